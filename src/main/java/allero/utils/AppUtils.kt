/*
 * Context extension helpers that show a toast, check a phone number against a fixed pattern, and
 * write one string into the private "main" preferences file.
 */
package allero.utils

import android.content.Context
import android.widget.Toast
import java.util.regex.Pattern

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.isValidPhone(num: String): Boolean {
    // Only exactly eleven digits match: one of the listed prefixes, then eight more digits; spaces
    // or a leading plus fail.
    return Pattern.compile("^((13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-8])|(14[5-9])|(166)|(19[89]))\\d{8}\$").matcher(num).matches()
}

fun Context.saveString(key: String, value: String) {
    val preferences = getSharedPreferences("main",
            Context.MODE_PRIVATE)
            .edit()
    preferences.putString(key, value)
    preferences.commit()
}
