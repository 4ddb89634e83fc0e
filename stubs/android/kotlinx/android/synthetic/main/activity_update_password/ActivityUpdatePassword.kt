// Stand-in for the kotlin-android-extensions synthetic view accessors of layout
// activity_update_password (kotlinx.android.synthetic.main.activity_update_password.*): one
// property per view, looked up by its id in the activity's content.
package kotlinx.android.synthetic.main.activity_update_password

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import c.allero.R

/**
 * Looked up on every access; the library caches each view on the activity after the first lookup.
 */
val Activity.button_updatepassword_back: Button
    get() = findViewById(R.id.button_updatepassword_back)!!

val Activity.edit_updatepassword_phonenumber: EditText
    get() = findViewById(R.id.edit_updatepassword_phonenumber)!!

val Activity.edit_updatepassword_verificationcode: EditText
    get() = findViewById(R.id.edit_updatepassword_verificationcode)!!

val Activity.bt_updatepassword_send_verificationcode: Button
    get() = findViewById(R.id.bt_updatepassword_send_verificationcode)!!

val Activity.edit_updatepassword_password: EditText
    get() = findViewById(R.id.edit_updatepassword_password)!!

val Activity.bt_update_password_commit: Button
    get() = findViewById(R.id.bt_update_password_commit)!!
