/*
 * onCreate sets the subclass layout right after the base has registered the screen. An inner
 * CountdownHelper, tied to this activity, passes its timer events on to the abstract callbacks.
 */
package c.allero.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log

/**
 * Base of the account screens: sets the layout that getLayoutId names, logs under getLogTag, and
 * hands the ticks of a CountdownHelper to onCountdownTick and onCountdownFinished.
 */
abstract class BaseActivity : BaseAppCompat() {

    abstract fun getLayoutId(): Int

    abstract fun getLogTag(): String

    abstract fun onCountdownTick(millisUntilFinished: Long)

    abstract fun onCountdownFinished()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    /**
     * onCreate does not call this; subclasses call it themselves, and it logs before it changes
     * the status bar.
     */
    fun initActivity() {
        logMessage("initActivity")
        applyLightStatusBar()
    }

    fun logMessage(message: String) {
        Log.d(getLogTag(), message)
    }

    /**
     * It is inner so that it can call the activity's hooks. While the timer runs, it keeps a
     * reference to the activity.
     */
    inner class CountdownHelper(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            onCountdownTick(millisUntilFinished)
        }

        override fun onFinish() {
            onCountdownFinished()
        }
    }
}
