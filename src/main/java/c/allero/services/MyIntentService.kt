/*
 * Intent service that runs each incoming intent on a worker thread, one at a time, and dispatches
 * it by action string to one of two handlers. Both handlers get the same two string extras read
 * from the intent.
 */
package c.allero.services

import android.app.IntentService
import android.content.Intent

class MyIntentService : IntentService("MyIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            // An intent with any other action, or with no action, matches no branch and is dropped
            // without any work.
            when (action) {
                "c.allero.activity.action.FOO" -> {
                    val param1 = intent.getStringExtra("c.allero.activity.extra.PARAM1")
                    val param2 = intent.getStringExtra("c.allero.activity.extra.PARAM2")
                    handleFoo(param1, param2)
                }
                "c.allero.activity.action.BAZ" -> {
                    val param1 = intent.getStringExtra("c.allero.activity.extra.PARAM1")
                    val param2 = intent.getStringExtra("c.allero.activity.extra.PARAM2")
                    handleBaz(param1, param2)
                }
            }
        }
    }

    private fun handleFoo(param1: String, param2: String) {
    }

    private fun handleBaz(param1: String, param2: String) {
    }

    companion object {
    }
}
