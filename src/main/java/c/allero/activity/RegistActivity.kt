/*
 * Runs a phone-number registration screen: the user asks for a verification code, fills in phone,
 * password and code, and submits them through the Retrofit ApiService. onCreate opens the "main"
 * preferences, builds the 60-second CodeCountDownTimer and wires the views in bindListeners. This
 * must happen before any listener fires, because the click handlers and the timer use those
 * objects. A successful registration stores the phone number and token, then posts SUCCESS_WHAT to
 * the handler, whose callback starts ContextActivity. Before each request, the shared authCode
 * field is rewritten from AuthCodec.encodeLogged.
 */
package c.allero.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import c.allero.R
import c.allero.callback.ApiService
import allero.utils.PrefsHelper
import c.allero.utils.auth.AuthCodec
import c.allero.utils.data.BeeanVerficationData
import c.allero.utils.data.Entity
import c.allero.utils.data.TranslationRegisterBack
import allero.utils.isValidPhone
import allero.utils.showToast
import com.allero.base.RandomCodeGenerator

class RegistActivity : BaseActivity() {
    private val logTag = "LOG_RegisterActivity:";
    private val SUCCESS_WHAT = 0
    /**
     * This is built when the activity object is constructed, so App.getInstance() and its Retrofit
     * must already exist by then; checkRetrofit later only logs their state.
     */
    private val apiService = App.getInstance().getRetrofit().create(ApiService::class.java)
    /**
     * Both click handlers share this field; if encodeLogged throws, the earlier value (initially
     * empty) is sent instead.
     */
    private var authCode = ""
    private var inputEmpty: Boolean? = false
    private var extraFlag: Boolean? = false
    private var checkFlag: Boolean? = false
    private val preferences = PrefsHelper()

    /**
     * It is nullable because it is built in onCreate, and the send-code listener dereferences it
     * with !!, which relies on onCreate having run first.
     */
    private var countDownTimer: CodeCountDownTimer? = null
    /**
     * A message with what == SUCCESS_WHAT (0) opens ContextActivity, and any other value is only
     * logged; returning false also lets the Handler's own handleMessage run.
     */
    private val handler = Handler(Handler.Callback { msg ->
        Log.d(getRegisterLogTag(), " what ========= " + msg.what)

        when (msg.what) {
            SUCCESS_WHAT -> {
                print(msg.what)
                startActivity(Intent(applicationContext, ContextActivity::class.java))
            }

            else -> {
                print("")
            }

        }

        false
    })

    private val onClickListener_bt_registe_send_verfication_code = View.OnClickListener {
        // The countdown starts before the request is sent, so the button is locked for 60 seconds
        // whatever the request's outcome.
        countDownTimer!!.start()
        val phone_number_str = findViewById<EditText>(R.id.editText_register_phone_number)
            .getText()
            .toString();
        var userinfo = Entity().apply {
            this.code = "123456";
            this.token = "YOUR_TOKEN";
        };

        try {
            authCode =
                AuthCodec.encodeLogged("YOUR_AUTH_KEY", "EXAMPLEAPP")

        } catch (e: Exception) {
            Log.d(getRegisterLogTag(), "authcode have error" + e.message);
        }

        // This sends type "101" with the phone text exactly as typed, with none of the length or
        // format checks the register listener applies.
        apiService.register("101", phone_number_str, authCode)
            .enqueue(object : Callback<BeeanVerficationData> {
                override fun onResponse(
                    call: Call<BeeanVerficationData>,
                    response: Response<BeeanVerficationData>
                ) {
                    // A response with no body, for example a non-2xx status, is wrapped in
                    // HttpException and passed to onFailure, where it is only logged.
                    if (response.body() == null) return onFailure(call, HttpException(response))
                    response.body()!!.show();
                    // Only the literal result "success" counts; any other result shows a toast,
                    // and if data is present with error_code "10013" an extra log line is written.
                    if(response.body()!!.result == "success"){
                        Log.d(getRegisterLogTag(),"结果为成功");
                    }else {
                        Log.d(getRegisterLogTag(),"结果为失败");
                        if (response.body()!!.data != null) {
                            if(response.body()!!.data.error_code == "10013"){
                                Log.d(getRegisterLogTag(),"微信注册时，code码解析错误");
                            }
                        }
                        getApplication().showToast("手机号已经注册");
                    }
                }

                override fun onFailure(call: Call<BeeanVerficationData>, throwable: Throwable) {
                    Log.d(getRegisterLogTag(),"请求失败");
                    println("连接失败")
                }

            })
    }

    private val onClickListener_bt_registe_regist = View.OnClickListener {
        val phone_number = findViewById<EditText>(R.id.editText_register_phone_number).getText().toString();
        // A fresh 6-character salt is made on every click and sent with the request, so the server
        // gets both the salted hash and the salt used to build it.
        val password_salt = RandomCodeGenerator.generateRandomString(6);
        val password =
            findViewById<EditText>(R.id.editText_registe_password).getText().toString();
        val verfidcationCode =
            findViewById<EditText>(R.id.editText_registe_verficition_code).getText().toString();
        // The guard returns without a request unless the phone has 11 digits and passes
        // isValidPhone and the code has exactly 6 characters; for example "1380013800" (10 digits)
        // stops here.
        if(phone_number.length != 11 || verfidcationCode.length != 6 || !isValidPhone(phone_number) || password == null) return@OnClickListener;
        try {
            authCode =
                AuthCodec.encodeLogged("YOUR_AUTH_KEY", "EXAMPLEAPP")

        } catch (e: Exception) {
            Log.d(getRegisterLogTag(), "authcode have error" + e.message);
        }
        // The typed password is hashed with the salt here, and only this hash, not the raw
        // password, goes to registerWithPassword.
        val passwordAddSalt = AuthCodec.md5Salted(password, password_salt)
        val auth_str = authCode;
        // The arguments in order are type "100", phone, salted hash, verification code, auth code
        // and salt.
        apiService.registerWithPassword("100",
            phone_number, passwordAddSalt, verfidcationCode, auth_str, password_salt)
            .enqueue(object : Callback<TranslationRegisterBack> {
                override fun onResponse(
                    call: Call<TranslationRegisterBack>?,
                    response: Response<TranslationRegisterBack>?
                ) {
                    // The callback parameters are nullable, so a null response is ignored silently
                    // and never reaches onFailure.
                    if(response != null) {
                        if (response.body() == null) return onFailure(call, HttpException(response))
                        if (response.body()!!.result == "success") {
                            response.body()!!.show();
                            run {
                                val data = response.body();
                                // The phone number is stored even when the body has no data, while
                                // the token is written only when getData() is non-null.
                                preferences.put("phone_number",phone_number);
                                if(data != null){
                                    if(data.getData() != null) {
                                        val getData = data.getData();
                                        preferences.put("token",getData.getToken());
                                    }
                                }
                                Log.d(getRegisterLogTag(),"注册结果结果为成功，开始进入其他界面");
                                // Navigation goes through the handler, which then calls
                                // startActivity from its own callback rather than from here.
                                handler.sendEmptyMessage(SUCCESS_WHAT)
                            }
                        } else {
                            response.body()!!.show();
                            Log.d(getRegisterLogTag(),"注册结果为失败");
                            getApplication().showToast("注册失败");
                        }
                    }
                }

                // Network or conversion errors and bodiless responses forwarded from onResponse
                // end here with only a log line and no toast.
                override fun onFailure(call: Call<TranslationRegisterBack>?, throwable: Throwable?) {
                    Log.d(getRegisterLogTag(),"注册时网络连接出问题");
                }
            })

    }

    // 三个输入框都不为空时注册按钮才可点击
    private val onTextChangeListener_register =
        object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // This records only whether the field that just changed is empty; the button state
                // below is worked out again from all three fields on every edit.
                inputEmpty = p0.toString() == "";
                // The first empty field found disables the button and returns, so the order of
                // these checks only decides which early return fires.
                if("" == findViewById<EditText>(R.id.editText_registe_password).getText().toString()) { findViewById<Button>(R.id.bt_registe_registr).setEnabled(false); return; }
                if("" == findViewById<EditText>(R.id.editText_registe_verficition_code).getText().toString()) { findViewById<Button>(R.id.bt_registe_registr).setEnabled(false); return; }
                if("" == findViewById<EditText>(R.id.editText_register_phone_number).getText().toString()) { findViewById<Button>(R.id.bt_registe_registr).setEnabled(false); return; }
                Log.d(getRegisterLogTag(),"符合条件，设置 注册按钮可以点击");
                findViewById<Button>(R.id.bt_registe_registr).setEnabled(true);
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        }

    /**
     * The back button just finishes the activity and returns to the previous screen.
     */
    private val backClickListener = View.OnClickListener{
        finish();
    }

    /**
     * These BaseActivity hooks are left empty, because CodeCountDownTimer updates the button
     * itself.
     */
    override fun onCountdownTick(millisUntilFinished: Long) {
    }

    override fun onCountdownFinished() {
    }

    /**
     * This returns a different tag from getRegisterLogTag(), which is the one all logging in this
     * class uses.
     */
    override fun getLogTag(): String {
        return "ACTIVITY_REGISTE__LOG_TAG";
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState);
        // This must run before either listener calls preferences.put for the phone number or
        // token.
        preferences.open(getApplicationContext(),"main");
        // The timer runs 60000 ms with 1000 ms ticks; the label uses integer division, so 59999 ms
        // left shows as 59.
        countDownTimer = CodeCountDownTimer(60000,1000);
        checkRetrofit()
        bindListeners()
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks, so onTick and onFinish don't touch views after the
        // activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_regist;
    }

    fun getRegisterLogTag(): String{
        return logTag;
    }

    /**
     * This only logs whether App.getInstance() and its Retrofit are null; it changes no state, and
     * any exception is caught and logged.
     */
    private fun checkRetrofit(){
        try{
            if(App.getInstance() == null){
                Log.d(logTag,"application ---------- 对象为空");
            }else {
                var application = App.getInstance();
                if (application.getRetrofit() == null) {
                    Log.d(logTag, "getRetrofit ---------- 对象为空");
                }else{
                    Log.d(logTag, "getRetrofit ---------- 对象不为空");
                }
            }
        }catch ( e:Exception){
            Log.d(logTag," request has error : " + e.message)
        }
    }


    /**
     * One TextWatcher instance is attached to all three fields, so an edit in any of them
     * re-checks all three.
     */
    private fun bindListeners(){
        findViewById<Button>(R.id.bt_registe_send_verfication_code).setOnClickListener(onClickListener_bt_registe_send_verfication_code)
        findViewById<EditText>(R.id.editText_register_phone_number).addTextChangedListener(onTextChangeListener_register);
        findViewById<EditText>(R.id.editText_registe_password).addTextChangedListener(onTextChangeListener_register);
        findViewById<EditText>(R.id.editText_registe_verficition_code).addTextChangedListener(onTextChangeListener_register);
        findViewById<Button>(R.id.bt_registe_registr).setOnClickListener(onClickListener_bt_registe_regist);
        findViewById<ImageButton>(R.id.imgbt_register_back).setOnClickListener(backClickListener);
    }

    /**
     * The timer is inner so it can reach the activity's findViewById; onTick locks the send button
     * and onFinish unlocks it.
     */
    inner class CodeCountDownTimer(millisInFuture:Long, countDownInterval : Long) : CountDownTimer(millisInFuture,countDownInterval){
        override fun onTick(millisUntilFinished: Long) {
            // Clicks are disabled again on every tick, so the button stays blocked for the whole
            // countdown; with 42500 ms left the label starts with 42.
            findViewById<Button>(R.id.bt_registe_send_verfication_code).setClickable(false);
            findViewById<Button>(R.id.bt_registe_send_verfication_code).setText((millisUntilFinished/1000).toString()  + "秒后重新开始");
        }

        override fun onFinish() {
            // When the countdown ends, clicks are enabled again and the button's original label is
            // restored.
            findViewById<Button>(R.id.bt_registe_send_verfication_code).setClickable(true);
            findViewById<Button>(R.id.bt_registe_send_verfication_code).setText("获取验证码");
        }

    }


}
