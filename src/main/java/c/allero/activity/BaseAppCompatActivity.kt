/*
 * Base activity that logs each resume and pause and reports it to the Umeng analytics agent, so
 * subclasses calling super get session tracking.
 */
package c.allero.activity

import android.os.Bundle
import android.util.Log
import com.umeng.analytics.MobclickAgent

open class BaseAppCompatActivity : BaseAppCompat() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        Log.d("BaseAppCompanyActivity", "onResume")
        setActivityActive(false)
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        Log.d("BaseAppCompanyActivity", "onPause")
        // Pairs with MobclickAgent.onResume above; both report this activity as the context.
        MobclickAgent.onPause(this)
    }

    fun setActivityActive(bool: Boolean) {

    }
}
