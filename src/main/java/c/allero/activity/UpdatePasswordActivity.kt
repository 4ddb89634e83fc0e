/*
 * Runs the password reset screen. Three text fields feed one watcher that enables the commit
 * button only when each input has a valid length. The send button checks the phone number, starts
 * a 60-second countdown and requests a verification code through apiService.register. The commit
 * button stores the entered code and a fresh authCode in fields, then calls updatePassword, which
 * reads them. That method sends a salted MD5 of the password, and on success saves phone, token
 * and salt into the "main" prefs store and opens ContextActivity.
 */
package c.allero.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import c.allero.R
import c.allero.callback.ApiService
import c.allero.utils.auth.AuthCodec
import allero.utils.isValidPhone
import allero.utils.showToast
import allero.utils.PrefsHelper
import c.allero.utils.data.BeeanVerficationData
import c.allero.utils.data.TranslationRegisterBack
import com.allero.base.DebugLog
import com.allero.base.RandomCodeGenerator
import com.allero.base.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_update_password.*

/**
 * 用于修改密码的界面
 */
class UpdatePasswordActivity : BaseActivityBase() {
    val TAG = "LOG__UpdatePasswordActivity"

    // Stays null until initCountDownTimer runs in onCreate, so it exists before any click can
    // reach the send button's countDownTimer!!.start().
    private var countDownTimer: VerificationCountDown? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)
        // The "main" store is opened here, before any callback in updatePassword writes
        // phone_number, token or salt to it.
        sharedPrefs.open(applicationContext,"main")
        initBase()
        initCountDownTimer()
        bindListeners()
    }

    override fun onDestroy() {
        // Cancelling stops further onTick/onFinish calls, which would otherwise keep updating the
        // send button after the screen is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    // Filled from the code field on each commit click; updatePassword turns a null into "" before
    // sending it.
    var verificationCode: String? = null   //验证码

    val sharedPrefs = PrefsHelper()

    private fun initCountDownTimer() {
        // 60000 ms total with a 1000 ms step, so the button label counts down once per second; a
        // tick at 45300 ms left shows 45300/1000 = 45.
        countDownTimer = VerificationCountDown(60000,1000)
    }

    private fun bindListeners() {
        bt_update_password_commit.setOnClickListener(clickListener)
        bt_updatepassword_send_verificationcode.setOnClickListener(clickListener)

        edit_updatepassword_password.addTextChangedListener(textWatcher)
        edit_updatepassword_phonenumber.addTextChangedListener(textWatcher)
        edit_updatepassword_verificationcode.addTextChangedListener(textWatcher)
        button_updatepassword_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    // Evaluated when the activity object is constructed, before onCreate, so
    // App.getInstance().retrofit must already be usable by then.
    private val apiService:ApiService = App.getInstance().retrofit.create(ApiService::class.java)

    // Shared by both click branches and updatePassword. It keeps its previous value, initially
    // empty, whenever encodeLogged throws.
    private var authCode = ""

    private val textWatcher = object :TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        @SuppressLint("LongLogTag")
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // 只输出长度，避免把输入的密码打印出来
            println("---- " + s.length)
            // Empty checks run on every keystroke in any of the three fields, so the button state
            // always reflects all of them together.
            val isPasswordHas = edit_updatepassword_password.text.toString() != ""
            val isPhoneNumberHas = edit_updatepassword_phonenumber.text.toString() != ""
            val isVerificationHas = edit_updatepassword_verificationcode.text.toString() != ""
            if(isPasswordHas && isPhoneNumberHas && isVerificationHas){
                // Limits are inclusive, with 6 to 32 password characters, exactly 11 phone digits
                // and exactly 6 code characters. For example, a 5-character password keeps the
                // button disabled even when the other two fields are valid.
                val passwordTextLengthInline = edit_updatepassword_password.text.toString().length in 6..32
                val phoneNumberLengthInline = edit_updatepassword_phonenumber.text.toString().length == 11
                val verificationCodeInline = edit_updatepassword_verificationcode.text.toString().length == 6
                if(passwordTextLengthInline && phoneNumberLengthInline && verificationCodeInline){
                    Log.d(TAG,"满足条件，开始设置button为可以点击")
                    // isEnabled is written only when it differs from the wanted state, so repeated
                    // keystrokes don't reset it.
                    if(bt_update_password_commit.isEnabled == false){
                        bt_update_password_commit.isEnabled = true
                    }
                }else{
                    Log.d(TAG,"输入手机号或验证码不规范,设置按钮不可点击")
                    if(bt_update_password_commit.isEnabled){
                        bt_update_password_commit.isEnabled = false
                    }
                }
            }else{
                if(bt_update_password_commit.isEnabled ){
                    bt_update_password_commit.isEnabled = false
                }
                Log.d(TAG,"password phonmber verification is  null on ence，s设置 button为不能点击")
            }
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    private val clickListener = object : View.OnClickListener{
        @SuppressLint("LongLogTag")
        override fun onClick(v:View?) {
            // Both buttons share this listener, so the branch is chosen by comparing the clicked
            // view's id.
            val id = v!!.id
            if(id == bt_update_password_commit.id){
                val password   = edit_updatepassword_password.text.toString()
                val phoneNumber = edit_updatepassword_phonenumber.text.toString()
                // Stored in the field rather than passed on, because updatePassword reads
                // verificationCode itself.
                verificationCode = edit_updatepassword_verificationcode.text.toString()
                try {
                    val t = "AUTH_KEY_PLACEHOLDER"
                    // Since this call sits in the same try as updatePassword, an exception here
                    // skips the reset request entirely and is only logged.
                    authCode = AuthCodec.encodeLogged(t,"AUTH_CHECK_PLACEHOLDER")
                    Log.d(TAG,authCode)
                    updatePassword(phoneNumber,password)
                }catch (e:Exception)
                {
                    Log.d(TAG,"authcode have error"+e.message)
                }
            }else{
                //发送验证码
                val buttonSendVerificationCodeId = bt_updatepassword_send_verificationcode.id
                if(id == buttonSendVerificationCodeId ){

                    val phoneNumberString = edit_updatepassword_phonenumber.text.toString()
                    // The cheap length test runs first, and isValidPhone is consulted only for
                    // 11-character input.
                    if(phoneNumberString.length == 11){
                        Log.d(TAG,"发送验证码按钮:手机号 满足 11 位条件")
                        if(this@UpdatePasswordActivity.isValidPhone(phoneNumberString)){
                            Log.d(TAG,"发送验证码按钮:手机号 符合手机号规则")
                            // The countdown starts before the request is sent and runs whatever
                            // the outcome. Each tick makes the button unclickable, which blocks
                            // repeat sends for 60 seconds.
                            countDownTimer!!.start()
                            try {
                                val t = "AUTH_KEY_PLACEHOLDER"
                                // Unlike the commit branch, a failure here does not stop the
                                // request, which then goes out with the previous authCode.
                                authCode = AuthCodec.encodeLogged(t,"AUTH_CHECK_PLACEHOLDER")
                                Log.d(TAG,authCode)
                            }catch (e:Exception)
                            {
                                Log.d(TAG,"authcode have error"+e.message)
                            }
                            apiService.register("102",phoneNumberString,authCode).enqueue(object:
                                Callback<BeeanVerficationData> {
                                override fun onResponse(call:Call<BeeanVerficationData>, response:Response<BeeanVerficationData>) {
                                    // A missing body, as on a non-2xx reply, is routed to
                                    // onFailure with an HttpException, so the user sees the same
                                    // "101" toast as for a network error.
                                    val body:BeeanVerficationData = response.body() ?: return onFailure(call, HttpException(response))
                                    if (body.data!=null)
                                    {
                                        val data: BeeanVerficationData.Data = body.data
                                        if (data.error_code!=null)
                                        {
                                            // The server's error_code string is shown directly as
                                            // the toast text.
                                            ToastUtils.showToast(context,body.data.error_code)
                                        }
                                    }
                                    // The result only decides which log line is written, and
                                    // nothing in the UI changes here.
                                    if(body.result == "success" )
                                    {
                                        Log.d(TAG,"结果为成功")
                                    }else{
                                        Log.d(TAG,"结果为失败")
                                    }
                                }
                                override fun onFailure(call: Call<BeeanVerficationData>, throwable: Throwable) {
                                    Log.d(TAG,"请求失败")
                                    println("连接失败")
                                    ToastUtils.showToast(context,"101")
                                }
                            })
                        }else{
                            Log.d(TAG,"发送验证码按钮:手机号 不符合手机号规则")
                        }
                    }else{
                        Log.d(TAG,"发送验证码按钮:不够11位所以未发送")
                    }
                }
            }
        }
    }

    // Declared inner so its callbacks can reach the activity's synthetic button view.
    inner class VerificationCountDown(millisInFuture:Long,countDownInterval:Long) :CountDownTimer(millisInFuture,countDownInterval){
        override fun onTick(millisUntilFinished: Long) {
            bt_updatepassword_send_verificationcode.isClickable = false
            bt_updatepassword_send_verificationcode.text = "${millisUntilFinished/1000}秒后重新开始"
        }

        override fun onFinish() {
            bt_updatepassword_send_verificationcode.isClickable = true
            // Restores clickability and the original label once the full 60 seconds have elapsed.
            bt_updatepassword_send_verificationcode.setText(R.string.bt_send_verfication_code)
        }
    }

    fun updatePassword(phonenumber_text:String,password_text:String){
        // A new 6-character salt is generated for every call. The same salt is sent alongside the
        // hash and, on success, saved to prefs, so the stored salt matches the hash on the server.
        var salt_str = RandomCodeGenerator.generateRandomString(6)
        // The field is only null if updatePassword runs before any commit click, and the ""
        // fallback keeps the later !! from throwing.
        if(verificationCode == null ){
            verificationCode = ""
        }
        val passwordMd5Insalt = AuthCodec.md5Salted(password_text,salt_str)
        apiService.resetPassword(phonenumber_text,passwordMd5Insalt, salt_str,verificationCode!!,authCode)
            .enqueue(object :Callback<TranslationRegisterBack> {
                override fun onFailure(call: Call<TranslationRegisterBack>?, throwable: Throwable?) {
                    DebugLog.log(TAG, "注册时网络连接出问题")
                    ToastUtils.showToast(context, "101")
                }

                override fun onResponse(
                    call: Call<TranslationRegisterBack>?,
                    response: Response<TranslationRegisterBack>?
                ) {
                    // This callback declares the response as nullable, so a null response is
                    // ignored without any toast.
                    if (response != null) {
                        try {
                            // A null body is handed to onFailure with an HttpException and
                            // reported as the "101" toast.
                            val translationRegisterBack  = response.body() ?: return onFailure(call, HttpException(response))
                            if (translationRegisterBack.result != null) {
                                if (translationRegisterBack.result == "success") {
                                    translationRegisterBack.show()

                                    DebugLog.log(TAG,"修改密码成功")
                                    // 储存手机号码 token salt，并跳转至 ContextActivity
                                    sharedPrefs.put("phone_number", phonenumber_text)
                                    if (translationRegisterBack.data != null) {
                                        val data = translationRegisterBack.data
                                        // 不把 token 内容写进日志
                                        DebugLog.log(TAG, "获取的token为 ***")
                                        // Only written when data is present, so any token already
                                        // saved stays in place otherwise.
                                        sharedPrefs.put("token", data.token)
                                    } else {
                                        DebugLog.log(TAG,"获取的token为 空")
                                    }
                                    sharedPrefs.put("salt",salt_str)
                                    // ContextActivity is opened without calling finish(), so this
                                    // screen stays on the back stack.
                                    val intent = Intent(applicationContext, ContextActivity::class.java)
                                    startActivity(intent)

                                } else {
                                    // 操作失败信息获取并提示
                                    if (translationRegisterBack.data!=null)
                                    {
                                        val data =  translationRegisterBack.data
                                        if (data.error_code!=null)
                                        {
                                            // On a non-success result, the server's error_code,
                                            // when present, is shown as a toast before show()
                                            // runs.
                                            ToastUtils.showToast(context,data.error_code)
                                        }
                                    }
                                    translationRegisterBack.show()
                                    DebugLog.log(TAG,"修改密码失败")
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while handling the response is only logged, and the
                            // user gets no toast.
                            DebugLog.log(TAG, e.message)
                        }
                    }
                }
            })
    }
}
