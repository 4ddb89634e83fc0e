/*
 * Start-up screen that routes the user after a fixed wait. It reads a saved token from the "main"
 * preferences; with no token it schedules SecondActivity, and with one it builds an auth code and
 * posts activateUser, whose callback schedules ContextActivity or SecondActivity. Each route is a
 * delayed handler message, so the handler callback does the navigation on the main thread, and
 * onDestroy drops any message still pending.
 */
package c.allero.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import c.allero.R
import c.allero.callback.ApiService
import allero.utils.SocketConfig
import c.allero.utils.auth.AuthCodec
import c.allero.utils.data.BeeanActiviteData
import allero.utils.showToast
import com.allero.base.DebugLog

class MainActivity : BaseActivity() {
    var context2: Context? = null
    override fun getLogTag(): String
        = "ACTIVITY_MAIN__LOG_TAG"
    val logTag2 = "LOG____MAIN"


    override fun getLayoutId(): Int
        = R.layout.activity_main

    private var savedFlag: Boolean = false
    private var token: String = ""
    private var authCode = ""
    /**
     * Built when the activity is constructed, from the application's shared Retrofit instance, so
     * ApiService paths resolve against that instance's base URL.
     */
    private val apiService = App.getInstance().retrofit.create(ApiService::class.java)
    /**
     * Message codes for handler: mainMsg opens ContextActivity, secondMsg opens SecondActivity,
     * loginMsg opens LoginActivity, updateMsg only touches a Retrofit builder.
     */
    val loginMsg = 1
    val mainMsg = 2
    val updateMsg = 3
    val secondMsg = 4
    /**
     * Wait in milliseconds before each navigation message is delivered, so this screen stays up
     * about 3 seconds.
     */
    val delayMillis: Long = 3000

    /**
     * Created without an explicit Looper, it binds to the thread that constructs the activity, the
     * main thread, so startActivity runs there. Returning false lets Handler.handleMessage run
     * too, which does nothing on a plain Handler.
     */
    private val handler = Handler(Handler.Callback { msg ->
        DebugLog.logDebug(logTag2, " what ========= " + msg.what)
        if (msg.what == updateMsg) {
            Retrofit.Builder().baseUrl(SocketConfig.baseUrl + SocketConfig.port)
            System.out.print(msg.what)

        } else if (msg.what == mainMsg) {
            openContextPage()
        } else if (msg.what == loginMsg) {
            openLoginPage()
        } else if (msg.what == secondMsg) {
            openSecondPage()
        } else {
            System.out.print("")
        }


        false
    })
    private val permissionRequestCode = 1
    private val storagePermissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context2 = this

        logMessage("进入界面")

        val sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.commit()
        savedFlag = sharedPreferences.getBoolean("abc", false)
        // A missing token comes back as the "" default, which takes the no-token branch below.
        token = sharedPreferences.getString("token", "")!!

        initialize()
        // Posted with no delay, before the token check, so it is delivered ahead of the 3-second
        // navigation messages.
        handler.sendEmptyMessageDelayed(updateMsg, 0)

        if (token != "") {
            DebugLog.logDebug(logTag2, "有token，进入")
            try {
                // If encoding throws, authCode stays "" and activateUser is still sent with that
                // empty code.
                authCode = AuthCodec.encodeLogged("AUTH_KEY_PLACEHOLDER", "EXAMPLECORP")
                DebugLog.logDebug(logTag2, authCode)
            } catch (e: Exception) {
                DebugLog.logDebug(logTag2, "authcode have error" + e.message)
            }



            // Callbacks arrive asynchronously. A null response schedules no navigation; every other
            // outcome schedules one.
            apiService.activateUser(token, authCode).enqueue(object : Callback<BeeanActiviteData> {

                // A network or conversion failure falls back to SecondActivity after the usual
                // delay.
                override fun onFailure(call: Call<BeeanActiviteData>, t: Throwable) {

                    DebugLog.logDebug(logTag2, "注册时网络连接出问题")

                    handler.sendEmptyMessageDelayed(secondMsg, delayMillis)
                }

                override fun onResponse(call: Call<BeeanActiviteData>, response: Response<BeeanActiviteData>?) {
                    if (response != null) {
                        try {
                            // Any result other than "success" shows the body, toasts that login is
                            // barred and routes to SecondActivity. A null body makes !! throw,
                            // which the catch below turns into the same route.
                            if (response.body()!!.result == "success") {

                                // Success without data also routes to SecondActivity.
                                if (response.body()!!.data == null) {

                                    DebugLog.logDebug(logTag2,"data为空")
                                    handler.sendEmptyMessageDelayed(secondMsg, delayMillis)


                                } else {
                                    if (response.body()!!.result == "failed" || response.body()!!.data == null) {


                                        response.body()!!.show()
                                        DebugLog.logDebug(logTag2,"获取token的活跃状态为failed")


                                    } else if (response.body()!!.data != null) {
                                        // Only activite_state "1" opens ContextActivity: result
                                        // "success" with state "1" posts mainMsg, while "0" or any
                                        // other value posts secondMsg.
                                        if (response.body()!!.data!!.activite_state == "1") {
                                           //有token，直接进入主界面
                                            DebugLog.logDebug(logTag2,"该用户token活跃状态为：1，可以进入登陆界面")
                                            handler.sendEmptyMessageDelayed(mainMsg, delayMillis)


                                        } else {
                                            //token未激活 进入登陆界面
                                            DebugLog.logDebug(logTag2,"该用户token活跃状态为：0，进入登陆界面")

                                            handler.sendEmptyMessageDelayed(secondMsg, delayMillis)
                                        }

                                    }

                                }
                            } else {
                                //进入登陆界面
                                response.body()!!.show()
                                DebugLog.logDebug(logTag2,"token未绑定，进入登陆界面")


                                application.showToast("该账号禁止登陆")
                                handler.sendEmptyMessageDelayed(secondMsg, delayMillis)

                            }

                        } catch (e: Exception) {

                            println("接受网络请求错误" + e.message)
                            handler.sendEmptyMessageDelayed(secondMsg, delayMillis)
                        }

                    }
                }
            })
        } else {
            DebugLog.logDebug(logTag2,"没有token进入登陆界面")
            handler.sendEmptyMessageDelayed(secondMsg, delayMillis)

        }






    }

    override fun onDestroy() {
        // Clears every pending message before teardown; without this, leaving during the 3-second
        // wait would still start the next activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onCountdownFinished() {

    }

    override fun onCountdownTick(millisUntilFinished: Long) {

    }

    private fun initialize() {


    }


    private fun openLoginPage() {
        val i = Intent(applicationContext, LoginActivity::class.java)
        startActivity(i)
    }


    private fun openSecondPage() {
        val i = Intent(applicationContext, SecondActivity::class.java)
        startActivity(i)
    }


    private fun openContextPage() {
        // payMode 1 goes along as an extra; if ContextActivity cannot be resolved, the exception
        // is only logged and the user stays here.
        try {
            val i = Intent(applicationContext, ContextActivity::class.java)
            i.putExtra("payMode", 1)
            startActivity(i)

        } catch (ex: ActivityNotFoundException) {
            DebugLog.logDebug(logTag2, ex.message)
        }

    }

    companion object {
        @JvmField var EXIST: String = "exist"
    }

}
