/*
 * Runs the login screen: phone-and-password login in two server rounds, plus WeChat login through
 * UMShareAPI. The login button checks the phone format and a six-character minimum password, then
 * fetchSaltAndLogin sends request "202" and saves the returned salt under "main". It then posts
 * msgLogin to the handler, which calls loginWithPassword to send the salted hash as request "200".
 * The WeChat button gets permissions first on API 23 and up, then starts authorization;
 * authListener hands the openid to loginWithWechat ("201"). Every successful path saves a token
 * and posts msgLoginSuccess, and the shared handler turns each message into an activity start.
 */
package c.allero.activity

import android.Manifest
import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.annotation.RequiresApi
import android.support.v4.app.ActivityCompat
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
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
import c.allero.utils.data.BeeanLoginBackData
import allero.utils.isValidPhone
import allero.utils.showToast

import com.allero.base.DebugLog
import com.allero.base.toast.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.json.JSONObject

class LoginActivity : BaseActivity(){
    /**
     * Countdown ticks from BaseActivity have no effect on this screen.
     */
    override fun onCountdownTick(millisUntilFinished: Long) {

    }

    override fun getLogTag(): String {
        return "ACTIVITY_SECONDE__LOG_TAG"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * The end of a countdown has no effect here either.
     */
    override fun onCountdownFinished() {

    }


    /**
     * Only defers to the superclass; the result is not inspected here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * The what codes the handler switches on; msgRegisterWechat opens registration,
     * msgLoginSuccess opens the main screen, msgLogin starts the salted login.
     */
    val msgRegisterWechat:Int = 1
    val msgLoginSuccess:Int = 2
    val msgLogin:Int = 3
    public companion object {
        private val debugFlag: Boolean = false
        /**
         * Used as the bundle and intent-extra key for the WeChat open id; it has the same text as
         * the key read from the authorization map in onComplete.
         */
        private var openIdKey: String="openid"
        /**
         * Together with debugFlag (false), this value (true) serves as the "shown" state in the
         * password toggle.
         */
        private var testFlag: Boolean = true
        private val wechatOpenIdKey:String="wechat_open_id"

        val openIdKeyValue:String
            get() {
                return openIdKey;
            }

        val isDebugMode:Boolean
            get(){
                return debugFlag;
            }


        val isTestMode:Boolean
            get() = testFlag
    }

    /**
     * Bound to the looper of the thread that builds the activity, so network callbacks post
     * messages here rather than starting activities themselves. Returning false lets Handler's own
     * handleMessage also run after this callback.
     */
    private val handler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            Log.d(tag, " what ========= " + msg.what)
            when (msg.what) {
                msgLoginSuccess -> {
                    startActivity(Intent(applicationContext, ContextActivity::class.java))
                    print(msg.what)
                }
                msgRegisterWechat -> {
                    val intent = Intent(applicationContext, RegisteWechatActivity::class.java)
                    // Reads the open id under the same key that loginWithWechat used when it
                    // filled the bundle.
                    val openId = msg.data.getString(openIdKeyValue)
                    intent.putExtra(openIdKeyValue, openId)
                    startActivity(intent)
                }
                // Both extras must be present; if either is missing the message is dropped and no
                // login request is sent.
                msgLogin -> {
                    val data = msg.data
                    logMessage2("开始 Login " + data.getString("phone_number"))
                    val phoneNumber = data.getString("phone_number")
                    if (phoneNumber != null) {
                        val password = data.getString("password")
                        if (password != null) {
                            loginWithPassword(password, phoneNumber)
                        }
                    }
                }
                else -> print("")
            }
            return false
        }
    })



    /**
     * The log tag used by every log call in this class; getLogTag returns a different string.
     */
    val tag = "TAG_LOGIN_ACTIVITY"
    /**
     * The login button is enabled only while both flags are true, and each text watcher recomputes
     * it on every edit.
     */
    var hasPhoneInput:Boolean = false; //是否已输入手机
    var hasPasswordInput:Boolean = false; //是否已输入密码
    /**
     * Refreshed by each request method before it sends; if encoding throws, the previous value
     * (initially empty) is sent.
     */
    private var authCode: String = "";


    /**
     * Starts equal to debugFlag (false), which means hidden; the toggle moves it between
     * isDebugMode and isTestMode.
     */
    var showPassword: Boolean = debugFlag
    private val prefsHelper = PrefsHelper()
    /**
     * Built when the activity object is constructed, so App.getInstance() must already hold a
     * Retrofit instance by then.
     */
    private val loginService = App.getInstance().getRetrofit().create(ApiService::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLightStatusBar()
        // Opens the "main" store that loginWithPassword later reads the salt from; saveSalt writes
        // under the same name.
        prefsHelper.open(applicationContext,"main")

        // clickListener is a property, so it is already initialized when onCreate runs even though
        // it is declared further down.
        findViewById<ImageButton>(R.id.bt_login_cancel).setOnClickListener(clickListener)
        findViewById<ImageButton>(R.id.bt_img_weixin).setOnClickListener(clickListener)
        findViewById<Button>(R.id.bt_login).setOnClickListener(clickListener)
        findViewById<Button>(R.id.bt_login_update_password).setOnClickListener(clickListener)
        findViewById<EditText>(R.id.edit_login_phonenumber_id).addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 1. 判断手机号码是否为空的 逻辑控制 Button 的按钮状态
                DebugLog.logDebug(tag,"正在修改字符 CharSequence="+s.toString())
                // For example, deleting the last digit makes the text empty, sets the flag to
                // false and disables the button.
                hasPhoneInput = s.toString() != ""
                findViewById<Button>(R.id.bt_login).setEnabled(hasPhoneInput&&hasPasswordInput)
            }
        })
        findViewById<EditText>(R.id.edit_text_password).addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 判断密码是否为空的 逻辑控制 Button 的按钮状态
                DebugLog.logDebug(tag,"正在修改字符 CharSequence="+s)
                hasPasswordInput = s.toString() != ""
                findViewById<Button>(R.id.bt_login).setEnabled(hasPhoneInput&&hasPasswordInput)
            }
        })
        //默认隐藏密码，点击按钮切换明文显示
        findViewById<EditText>(R.id.edit_text_password).setTransformationMethod(PasswordTransformationMethod.getInstance())
        findViewById<EditText>(R.id.edit_text_password).setSelection(findViewById<EditText>(R.id.edit_text_password).text.toString().length)
        findViewById<ImageButton>(R.id.show_or_hide).setOnClickListener(object : View.OnClickListener {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
            override fun onClick(view: View?) {
                DebugLog.log(tag,"显示状态  "+findViewById<EditText>(R.id.edit_text_password).hasTransientState())
                // Acts as a toggle: with showPassword false (isDebugMode), the text is shown and
                // the flag becomes true (isTestMode); the next click hides it and resets the flag
                // to false.
                if (showPassword == isDebugMode){
                    DebugLog.logDebug(tag,"当前状态"+isDebugMode+" 开始展示")
                    findViewById<EditText>(R.id.edit_text_password).setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    showPassword = isTestMode
                    findViewById<ImageButton>(R.id.show_or_hide).setBackgroundResource(R.drawable.show)
                }else{
                    DebugLog.logDebug(tag,"当前状态"+isTestMode)
                    findViewById<EditText>(R.id.edit_text_password).setTransformationMethod(PasswordTransformationMethod.getInstance())
                    findViewById<ImageButton>(R.id.show_or_hide).setBackgroundResource(R.drawable.hide)
                    showPassword = isDebugMode
                }
                findViewById<EditText>(R.id.edit_text_password).setSelection(findViewById<EditText>(R.id.edit_text_password).text.toString().length)
            }
        })
    }

    /**
     * Dispatches on the clicked view's id by comparing it with the ids of the views looked up from
     * the layout. The `!!` assumes the framework never passes a null view.
     */
    private val clickListener = View.OnClickListener { v ->
        val vid = v!!.id

        when(vid){
            findViewById<ImageButton>(R.id.bt_login_cancel).id -> finish()
            findViewById<Button>(R.id.bt_login_update_password).id-> startActivity(Intent(applicationContext,UpdatePasswordActivity::class.java))
            findViewById<ImageButton>(R.id.bt_img_weixin).id ->{
                DebugLog.logDebug(tag,"正在微信登陆")
                try {
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Request code 123 must match the check in onRequestPermissionsResult,
                        // which is where WeChat authorization starts on these devices.
                        val mPermissionList = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS)
                        ActivityCompat.requestPermissions(this@LoginActivity, mPermissionList, 123)
                    } else {
                        // Below API 23 no runtime request is made, so authorization starts
                        // immediately with authListener receiving the result.
                        UMShareAPI.get(this@LoginActivity).getPlatformInfo(
                                this@LoginActivity, SHARE_MEDIA.WEIXIN, authListener)
                    }
                }catch (exception:Exception){
                    println("微信登陆异常"+exception.message);
                }
            }
            findViewById<Button>(R.id.bt_login).id -> {
                if (v.id == findViewById<Button>(R.id.bt_login).id){
                    // 校验手机号格式和密码长度，通过后才请求 salt
                    var isDoing = true
                    try {
                        DebugLog.logDebug(tag,"start click listener")
                        val phone = findViewById<EditText>(R.id.edit_login_phonenumber_id).text.toString()
                        val password = findViewById<EditText>(R.id.edit_text_password).text.toString()
                        if (!isValidPhone(phone)) {
                            DebugLog.logDebug(tag,"手机号不符合规则")
                            this@LoginActivity.showToast("手机号不符合规则，请重新输入")
                            isDoing = false
                        } else {
                            DebugLog.logDebug(tag,"手机号符合规则，开始检测密码")
                            if (password.length < 6) {
                                isDoing = false
                            } else {
                                hasPhoneInput = true
                                DebugLog.logDebug(tag,"登陆时检测账号密码正常")
                            }
                        }
                    }catch (exception: Exception){
                        isDoing = false
                        DebugLog.logDebug(tag, exception.message!!)
                    }
                    if (isDoing){
                        DebugLog.logDebug(tag,"开始执行请求任务")
                        // The fields are read again here; the values from the validation block are
                        // scoped inside the try.
                        val password =  findViewById<EditText>(R.id.edit_text_password).text.toString();
                        var phone = findViewById<EditText>(R.id.edit_login_phonenumber_id).text.toString()
                        fetchSaltAndLogin(password,phone);
                        DebugLog.logDebug(tag,"未能请求is_doing "+"为"+isDoing)
                    }
                }

            }
        }
    }

    /**
     * Second step of phone login, reached only through the msgLogin handler after
     * fetchSaltAndLogin has stored a salt.
     */
    fun loginWithPassword(password: String, phone_number: String) {
        try {
            authCode =  AuthCodec.encodeLogged("YOUR_AUTH_KEY","EXAMPLEAPP");
            DebugLog.logDebug(tag, authCode)
        }catch (exception: Exception){
            DebugLog.logDebug(tag, "authcode have error"+exception.message)
        }
        val salt = prefsHelper.getString("salt","")
        // With no stored salt the method returns quietly, with no request and no toast.
        if (salt.equals("")){
            return;
        }
        // The password is hashed with the stored salt, and only this hash leaves the device.
        val md5AdSalt = AuthCodec.md5Salted(password,salt)
        DebugLog.logDebug(tag, " md5 " + "第一次加密 salt="+salt)
        DebugLog.logDebug(tag, "加密后密码为 ")
        // "200" selects this request type, next to "202" for the salt request and "201" for WeChat
        // login.
        val call = loginService.login("200",phone_number,md5AdSalt,authCode);
        call.enqueue(object : Callback<BeeanLoginBackData>{
            override fun onFailure(call: Call<BeeanLoginBackData>?, t: Throwable?) {
                DebugLog.logDebug(tag,"登陆时错误")
                ToastUtils.showToast(context, "101")
            }
            override fun onResponse(
                call: Call<BeeanLoginBackData>?,
                response: Response<BeeanLoginBackData>?
            ) {
                if (response != null) {
                    // A response with no body is sent through onFailure with an HttpException, so
                    // the user sees the same "101" toast as for a network error.
                    val beeanLoginBackData = response.body() ?: return onFailure(call, HttpException(response))

                    if (beeanLoginBackData!!.result== "success"){
                        beeanLoginBackData.show();
                        DebugLog.logDebug(tag, "手机登陆成功，开始进入主界面")
                        try{
                            // A failure to store the token is only logged; navigation to the main
                            // screen still happens.
                            saveToken(response.body()!!.data!!.token)
                        }catch (excption: Exception){
                            Log.e(tag,"写入 token出错"+excption)
                        }
                        handler.sendEmptyMessage(msgLoginSuccess)
                    }
                    else {
                        beeanLoginBackData.show();
                        DebugLog.logDebug(tag, "手机登陆失败")

                        // A server error code is shown only when both the data object and its
                        // error_code are present; otherwise the failure stays silent.
                        if (response.body()!!.data!=null &&
                                response.body()!!.data!!.error_code!=null){
                            ToastUtils.showToast(context, response.body()!!.data!!.error_code)
                        }
                    }
                }

            }
        })
    }

    /**
     * First step of phone login: it sends the md5Decimal hash of the password as request "202" and
     * expects a salt in the reply.
     */
    fun fetchSaltAndLogin(password: String, phone_number: String) {
        try {
            authCode =  AuthCodec.encodeLogged("YOUR_AUTH_KEY","EXAMPLEAPP");
            DebugLog.logDebug(tag, "code 码 $authCode")
        }catch (exception: Exception){
            DebugLog.logDebug(tag, "authcode have error"+exception.message)
        }
        val call = loginService.loginWithPassword("202",phone_number, AuthCodec.md5Decimal(password),authCode);
        call.enqueue(object : Callback<BeeanLoginBackData>{
            override fun onFailure(call: Call<BeeanLoginBackData>?, t: Throwable?) {
                ToastUtils.showToast(context, "101")
                DebugLog.logDebug(tag,"获取salt时出错了")
            }
            override fun onResponse(
                    call: Call<BeeanLoginBackData>?,
                    response: Response<BeeanLoginBackData>?
            ) {
                if (response != null) {
                    val beeanLoginBackData = response.body()
                    // A null body matches neither branch, so nothing is shown to the user.
                    if (beeanLoginBackData != null && beeanLoginBackData.result== "success"){
                        beeanLoginBackData.show();
                        if (beeanLoginBackData.data.salt!=null){
                            // saveSalt uses commit, which writes synchronously, so the salt is
                            // stored before the msgLogin message below is queued.
                            saveSalt(beeanLoginBackData.data.salt.toString());
                            DebugLog.logDebug(tag, "手机登陆成功，开始进入主界面")
                            val message = handler.obtainMessage()
                            message.what = msgLogin
                            val bundle = Bundle()
                            // These keys must match the ones the msgLogin branch of the handler
                            // reads.
                            bundle.putString("password",password)
                            bundle.putString("phone_number",phone_number)
                            message.data = bundle
                            handler.sendMessage(message)

                        }else{
                            DebugLog.logDebug(tag," salt 为空")
                        }

                    }
                    else if(beeanLoginBackData!= null){
                        beeanLoginBackData.show();
                        DebugLog.logDebug(tag, "手机登陆失败")

                        if (beeanLoginBackData.data.error_code!=null){
                            ToastUtils.showToast(context, beeanLoginBackData.data.error_code)
                        }
                    }
                }

            }
        })
    }

    /**
     * Writes with commit, so the value is persisted before the call returns.
     */
    fun saveToken(token:String){
        DebugLog.logDebug(tag,"写入了token:")
        val mainSharePreferences = getSharedPreferences("main", MODE_PRIVATE)
        val edit =  mainSharePreferences.edit();
        edit.putString("token",token)
        edit.commit();
    }

    fun saveSalt(salt:String){
        // Called between the salt request and the salted login; the log text mentions a token, but
        // the value is stored under "salt".
        DebugLog.logDebug(tag,"写入了token:"+salt)
        val mainSharePreferences = getSharedPreferences("main", MODE_PRIVATE)
        val edit =  mainSharePreferences.edit();
        edit.putString("salt",salt)
        edit.commit();
    }

    /**
     * Sends the open id and the whole authorization map, serialized to JSON, as request "201".
     */
    fun loginWithWechat(open_id:String,data:Map<String,String>) {
        try {
            authCode =  AuthCodec.encodeLogged("YOUR_AUTH_KEY","EXAMPLEAPP");
            DebugLog.logDebug(tag, authCode)
        }catch (exception: Exception){
            DebugLog.logDebug(tag, "authcode have error"+exception.message)
        }

        try {
            var jsonObject =JSONObject(data)
            var beanCall= loginService.loginWithOpenId("201",open_id,jsonObject.toString(),authCode)
            beanCall.enqueue(object :Callback<BeeanLoginBackData>{
                override fun onFailure(call: Call<BeeanLoginBackData>?, t: Throwable?) {
                   // Network failures are only logged; the user gets no toast on this path.
                   Log.d(tag, "注册时网络连接出问题")

                }
                override fun onResponse(
                        call: Call<BeeanLoginBackData>?,
                        response: Response<BeeanLoginBackData>?
                ) {
                    if (response != null) {
                        // A missing body also goes to onFailure, so it is only logged.
                        val beeanLoginBackData = response.body() ?: return onFailure(call, HttpException(response))
                        if (beeanLoginBackData!!.result== "success"){
                            beeanLoginBackData.show();

                            Log.d(tag,  "微信登陆成功，开始进入主界面")

                            // Stores the token through a new PrefsHelper on "main" instead of
                            // saveToken; the main screen still opens when the data object is null.
                            val prefsHelper = PrefsHelper(applicationContext,"main")

                            if (response.body()!!.getData()!=null){
                                prefsHelper.put("token",response.body()!!.getData().token)
                                Log.d(tag,  "微信登陆成功，开始进入主界面当前写入的token =")

                            }
                            handler.sendEmptyMessage(msgLoginSuccess)

                        }
                        else {
                            beeanLoginBackData.show();
                            Log.d(tag, "微信登陆失败")
                            val message = handler.obtainMessage()
                            message.what = msgRegisterWechat
                            var bundle = Bundle()
                            bundle.putString(openIdKeyValue,open_id)
                            message.setData(bundle)
                            handler.sendMessage(message)

                        }
                    }


                }
            })

        }catch (exception:Exception){
            Log.d(tag, "微信登陆异常:"+exception.message)
        }
    }


    /**
     * Receives the result of getPlatformInfo from both the click handler and
     * onRequestPermissionsResult.
     */
    val authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            DebugLog.logDebug(tag,  "开始授权回调")
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            try {
                DebugLog.logDebug(tag,  "友盟回调成功")
                DebugLog.logDebug(tag,  "返回数据为"+data.toString())
                // A missing or empty "openid" leaves the map unused, and no login request is made.
                var openId= data["openid"] ?: ""
                if(openId!="")
                    loginWithWechat(openId,data);
            }catch (exception: Exception){
                println("异常"+exception.message)
            }

        }

        // Errors and cancellations are only logged; the screen stays as it is.
        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
            DebugLog.logDebug(tag,  "授权回调失败")
        }

        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
            DebugLog.logDebug(tag,  "授权回调取消了")
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Starts WeChat authorization whatever grantResults contains, so denying some permissions
        // does not block the attempt.
        if (requestCode==123){
            try {
                UMShareAPI.get(this).getPlatformInfo(
                        this, SHARE_MEDIA.WEIXIN, authListener)
            }catch (exception: Exception){
                println(" 权限回调异常 ${exception.message}")
            }
        }
    }
    /**
     * Defers all key handling to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        return super.onKeyDown(keyCode, event)
    }
    /**
     * Logs at debug level under the activity tag; only the msgLogin branch of the handler uses it.
     */
    private fun logMessage2(msg:String){
        Log.d(tag,msg)
    }
}
