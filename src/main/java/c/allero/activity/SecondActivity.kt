/*
 * Start screen offering login or registration: each button starts LoginActivity or RegistActivity
 * through one shared click listener. The back key opens the device home screen, and the countdown
 * overrides are empty because this screen has no countdown.
 */
package c.allero.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import c.allero.R

class SecondActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_second
    }

    override fun getLogTag(): String {
        return "ACTIVITY_SECONDE__LOG_TAG"
    }

    /**
     * Left empty because this screen never runs a countdown.
     */
    override fun onCountdownTick(millisUntilFinished: Long) {

    }

    override fun onCountdownFinished() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
        bindClicks()
        initViews()
    }

    private fun bindClicks() {
        findViewById<Button>(R.id.bt_seconde_login).setOnClickListener(clickListener)
        findViewById<Button>(R.id.bt_seconde_regist).setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener { view ->
        if (view != null) {
            // Matches the clicked view's id against both button ids; clicks on any other view are
            // ignored.
            when (view.id) {
                findViewById<Button>(R.id.bt_seconde_login).id -> {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
                findViewById<Button>(R.id.bt_seconde_regist).id -> {
                    startActivity(Intent(this, RegistActivity::class.java))
                }
            }
        }
    }

    /**
     * Empty; called last in onCreate.
     */
    private fun initViews() {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 如果是返回键
            // Builds a launcher intent (ACTION_MAIN with CATEGORY_HOME) so back shows the home
            // screen.
            val home = Intent()
            home.action = Intent.ACTION_MAIN
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        }
        // super still runs, so the platform's default back handling also follows the home intent.
        return super.onKeyDown(keyCode, event)
    }
}
