/*
 * Registers an account from a phone number and SMS code, tied to an openId passed in by the
 * launching intent. onCreate calls initActivity, then readIntentExtras (openId and a 60-second
 * countdown), then bindListeners, which wires two text watchers and one shared click listener. The
 * send-code button checks the phone, starts the countdown and calls register with "101". The
 * countdown overrides lock the button and then unlock it. The register button checks the code and
 * phone, then calls registerByOpenId with "100", saves the returned token and opens
 * ContextActivity; authCode is re-encoded before each request.
 */
package c.allero.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import c.allero.R
import c.allero.callback.ApiService
import allero.utils.isValidPhone
import allero.utils.saveString
import allero.utils.showToast
import c.allero.utils.auth.AuthCodec
import c.allero.utils.data.BeeanVerficationData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RegisteWechatActivity : BaseActivity() {
    /**
     * Built once per activity from the app-wide Retrofit instance; both the SMS request and the
     * registration go through it.
     */
    private val apiService: ApiService = App.getInstance().retrofit.create(ApiService::class.java)
    private var openId: String = ""  // 从 LoginActivity 传递的 openid
    /**
     * Overwritten by AuthCodec.encodeLogged before each request; if encoding throws in
     * registerWechat, the previous value is sent unchanged.
     */
    private var authCode: String= ""
    /**
     * Stays null until readIntentExtras succeeds; cancelled in onDestroy.
     */
    private var countDownTimer: CountdownHelper? = null

    override fun getLayoutId(): Int {

        return R.layout.activity_retiste_wechat
    }

    override fun getLogTag(): String {
        return "ACTIVITY_REGISTE_WECHAT__LOG_TAG"
    }

    /**
     * millisUntilFinished is shown in whole seconds, so 59000 shows as "59秒后重新开始".
     */
    override fun onCountdownTick(millisUntilFinished: Long) {
        try {
            logMessage("开始tick")
            // Making the button unclickable blocks new code requests while the countdown runs;
            // onCountdownFinished restores it.
            findViewById<Button>(R.id.bt_regist_wechat_send_verfication_code).isClickable=(false)
            findViewById<Button>(R.id.bt_regist_wechat_send_verfication_code).text="${millisUntilFinished / 1000}秒后重新开始"
        }catch (error:Exception){
            println("tick  error=${ error.message}")
        }

    }

    override fun onCountdownFinished() {
        try {
            logMessage("tick结束")
            // Re-enables the send button and resets its label once the countdown ends.
            findViewById<Button>(R.id.bt_regist_wechat_send_verfication_code).isClickable=(true)
            findViewById<Button>(R.id.bt_regist_wechat_send_verfication_code).text="验证码"
        }catch (error:Exception){
            println("countdowntime_finsh  error=${ error.message}")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
        // readIntentExtras runs before bindListeners, so countDownTimer exists before the send
        // button can be tapped.
        readIntentExtras()
        bindListeners()
    }

    override fun onDestroy() {
        // ?. skips the cancel when readIntentExtras failed and the timer was never created.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * 读取 Intent 参数并初始化状态。
     */
    private fun readIntentExtras() {
        try {
            // !! throws when the extra is missing; the catch below logs it, openId keeps its
            // previous value, and the timer is not created.
            openId = intent.getStringExtra(LoginActivity.openIdKeyValue)!!
            logMessage("获取到的openid=${openId}")
            // 60000 ms in 1000 ms steps drives the per-second button label, for example 59000
            // shows as 59 seconds.
            countDownTimer = CountdownHelper(60000L, 1000L) // Total duration & interval
        } catch (e: Exception) {
            logMessage("初始化错误=${e.message}")
        }
    }

    /**
     * 绑定事件监听器。
     */
    private fun bindListeners() {
        // phoneWatcher only logs; codeWatcher also toggles the register button's enabled state.
        findViewById<EditText>(R.id.editText_regist_wechat_phone_number).addTextChangedListener(phoneWatcher)
        findViewById<EditText>(R.id.editText_regist_wechat_verficition_code).addTextChangedListener(codeWatcher)
        // Both buttons share clickListener, which picks its branch by view id.
        findViewById<Button>(R.id.bt_regist_wechat_send_verfication_code).setOnClickListener(clickListener)
        findViewById<Button>(R.id.bt_regist_wechat_registr).setOnClickListener(clickListener)
    }

    /**
     * 微信注册。
     */
    private fun registerWechat(phone_number :String,verficicion_code:String) {
        logMessage("开始注册了：手机号=${phone_number} 验证码=${verficicion_code}")
        try {
            // An encoding failure is only logged; the request below still goes out with the old
            // authCode.
            authCode = AuthCodec.encodeLogged("AUTH_KEY_PLACEHOLDER","AUTH_CHECK_PLACEHOLDER")
        }catch (er:Exception){
            logMessage("authcode have error"+er.message)
        }
        apiService.registerByOpenId("100",phone_number,openId,verficicion_code,authCode)
            .enqueue(object : Callback<BeeanVerficationData> {
                override fun onResponse(call: Call<BeeanVerficationData>, response: Response<BeeanVerficationData>) {
                    // Retrofit leaves body() null for non-2xx responses, so those are routed into
                    // onFailure and only logged.
                    if (response.body() == null) return onFailure(call, HttpException(response))
                    response.body()!!.show()
                    // Only the exact string "success" counts; any other result shows the
                    // already-bound message.
                    if (response.body()!!.result=="success"){
                        try {
                            logMessage("微信注册结果为成功")
                            application.showToast("微信注册成功")
                            // The token is stored under the key "token"; a null token throws at
                            // !!, the catch logs it, and ContextActivity is not started.
                            this@RegisteWechatActivity.saveString("token",response.body()!!.data.token!!)//保存token
                            // This activity is not finished, so it stays on the back stack under
                            // ContextActivity.
                            val thirdIntent = Intent(getApplicationContext(), ContextActivity::class.java);
                            startActivity(thirdIntent);
                        }catch (e:Exception){
                            logMessage("微信注册成功后使用时错误："+e.message)
                        }
                    }else{
                        logMessage("微信注册结果为失败")
                        application.showToast("微信号已经绑定手机号已经注册")
                    }
                }

                override fun onFailure(call: Call<BeeanVerficationData>, throwable: Throwable) {
                    // Failures are logged and printed; no toast is shown here.
                    logMessage("请求失败")
                    println("连接失败")
                }
            })
    }

    /**
     * 发送验证码。
     */
    private fun sendSmsCode(phone_number:String) {
        println("1111111111111111111111111111111111111111")
        try {
            println("1111111111111111111111111111111111111111")
            // Unlike registerWechat, an encoding failure here jumps to the outer catch and no SMS
            // request is sent.
            authCode = AuthCodec.encodeLogged("AUTH_KEY_PLACEHOLDER","AUTH_CHECK_PLACEHOLDER")
            apiService.register("101",phone_number,authCode)
                .enqueue(object : Callback<BeeanVerficationData> {
                    override fun onResponse(call: Call<BeeanVerficationData>, response: Response<BeeanVerficationData>) {
                        try {
                            // A null body makes !! throw; the catch below logs it and no toast is
                            // shown.
                            response.body()!!.show()
                            if (response.body()!!.result=="success"){
                                logMessage("发送验证码成功")
                            }else{
                                logMessage("发送验证码失败")
                                // type records whether a known error_code already produced a
                                // toast; for example "10004" shows the too-fast message and skips
                                // the generic one, while an unlisted code falls through to
                                // "请稍后再试".
                                var type = false
                                when(response.body()!!.data.error_code){
                                    "10003"->{
                                        logMessage("手机号已经注册：10003")
                                        type = true
                                        application.showToast("该手机号已经注册")
                                    }
                                    "10004"->{
                                        logMessage("发送间隔未到1分钟")
                                        type = true
                                        application.showToast("发送太快，稍后再试")
                                    }
                                    "10005"->{
                                        logMessage("发送验证码过多：10005")
                                        type = true
                                        application.showToast("今天发送验证码过多明天再试")
                                    }
                                }
                                if (!type){
                                    logMessage("发送验证码失败")
                                    application.showToast("请稍后再试")
                                }
                            }
                        }catch (e:Exception){
                            logMessage("发送验验证请求error:"+e.message)
                        }

                    }

                    override fun onFailure(call: Call<BeeanVerficationData>, throwable: Throwable) {
                        // The countdown was started before the request, so it keeps running after
                        // a network failure.
                        logMessage("请求失败")
                        println("sendVervimicationCode连接失败")
                    }
                })
        }catch (er:Exception){
            println("authcode have error"+er.message)
        }
    }

    // 监听器和事件处理
    private val phoneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Length 11 is only logged here; the click listener does the actual gating.
            if (s.toString().length == 11) {
                logMessage("手机号满足11位条件按，当前输入为：$s")
            } else {
                logMessage("手机号不满足11位条件按，当前输入为：$s")
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val codeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Exactly 6 characters enables registering; any other length, including deleting back
            // to 5, disables it again.
            if (s.toString().length == 6) {
                logMessage("验证码满足6位数，当前输入为：$s")
                findViewById<Button>(R.id.bt_regist_wechat_registr).isEnabled = true
            } else {
                logMessage("验证码不满足6位数，当前输入为：$s")
                findViewById<Button>(R.id.bt_regist_wechat_registr).isEnabled = false
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // Ids are looked up through findViewById on each click and compared with the clicked
            // view's id.
            findViewById<Button>(R.id.bt_regist_wechat_registr).id -> {
                logMessage("开始判断验证码是否符合规则")

                val codeStr = findViewById<EditText>(R.id.editText_regist_wechat_verficition_code).text.toString()
                val phoneNumberStr = findViewById<EditText>(R.id.editText_regist_wechat_phone_number).text.toString()

                // When the code is not 6 characters the click does nothing and no message is
                // shown.
                if (codeStr.length == 6) {
                    if (phoneNumberStr.length.equals(11)) {
                        registerWechat(phoneNumberStr, codeStr)
                    } else {
                        logMessage("手机号长度不够 = $phoneNumberStr")
                        this@RegisteWechatActivity.showToast("手机号不符合规则")
                    }
                }
            }
            findViewById<Button>(R.id.bt_regist_wechat_send_verfication_code).id -> {
                try {
                    logMessage("开始发送验证码111")
                    val phoneNumber = findViewById<EditText>(R.id.editText_regist_wechat_phone_number)
                        .text.toString()
                    logMessage("开始发送验证码222")

                    // The length check runs first, then isValidPhone; both must pass before
                    // anything is sent.
                    if (phoneNumber.length == 11) {
                        logMessage("开始发送验证码333")
                        if (this@RegisteWechatActivity.isValidPhone(phoneNumber)) {
                            logMessage("开始发送验证码")
                            // The countdown starts before the request, so the button locks even if
                            // sending fails; !! throws if the timer was never created, and that is
                            // caught below.
                            countDownTimer!!.start()
                            sendSmsCode(phoneNumber)
                        } else {
                            this@RegisteWechatActivity.showToast("手机号不符合规则")
                        }
                    } else {
                        logMessage("开始发送验证码444")
                        this@RegisteWechatActivity.showToast("手机号长度不够")
                    }
                } catch (error: Exception) {
                    println("发送验证码错误：${error.message}")
                }
            }
        }
    }
}
