/*
 * One edit screen serves several profile fields. The integer flag passed in the intent extras
 * under "data" picks the field: 100 name, 101 email, 102 sex, 103 birthday. The current value
 * comes in under "parms". initView sets the title and any prefill for the flag and wires the
 * confirm button. That button checks name and email input, then calls submitValue. submitValue
 * puts the value into the matching argument of updateUserInfo and enqueues the request. On a
 * "success" result it stores the value under the flag's preference key in "main" and closes the
 * screen.
 */
package c.allero.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import c.allero.R;
import allero.utils.PrefsHelper;
import c.allero.utils.data.BeeanUpdteUserInfoData;

import com.allero.base.DebugLog;
import com.allero.base.FormatChecker;
import com.allero.base.toast.ToastUtils;

public class EmailActivity extends BaseUserActivity{
    /**
     * Replaced in onCreate. With 0 or any unlisted value the title is left unchanged and the
     * confirm switch matches no case, so nothing is submitted.
     */
    private int flag = 0;

    private TextView titleView;     //标题控件
    private TextView tipView;
    private LinearLayout bankLayout;
    private EditText inputEdit;
    private Button confirmButton;
    private String params;
    /**
     * Opened on "main" in initView. submitValue declares its own local PrefsHelper with the same
     * name, which hides this field there.
     */
    private final PrefsHelper prefsHelper = new PrefsHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        initBase();
        //获取上层页面传递过来的值(flag, params)
        Bundle bundle = this.getIntent().getExtras();
        // The starting intent must carry extras with an Integer under "data"; unboxing a missing
        // value throws.
        this.flag = (int) bundle.get("data");
        this.params = bundle.getString("parms");
        //初始化页面控件
        initView();
    }

    //初始化控件
    private void initView(){
        titleView = findViewById(R.id.act_email_title);      //标题
        tipView = findViewById(R.id.act_email_tishi);        //提示
        bankLayout = findViewById(R.id.email_bank);      //返回
        confirmButton = findViewById(R.id.exist_email);        //确定按钮
        inputEdit = findViewById(R.id.youxiang_new);         //信息填写框

        prefsHelper.open(getApplicationContext(), "main");

        //判断数据类别（flag）
        DebugLog.log("EmailActivity", "接收到flag为：" + flag);
        // Only name (100) and email (101) prefill the input box with params; sex (102) and
        // birthday (103) set just the title.
        if(this.flag != 0) {
            if (this.flag == 100){          //修改姓名
                titleView.setText("姓名");
                inputEdit.setText(this.params);
                tipView.setText("请输入您的真实姓名");
            } else if (this.flag == 102){   //修改性别
                titleView.setText("性别");
            } else if (this.flag == 101){   //修改电子邮箱
                inputEdit.setText(this.params);
                titleView.setText("邮箱");
            } else if (this.flag == 103){   //修改生日
                titleView.setText("生日");
            }
        }

        //确定按钮事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (flag){
                    case 100:
                        String strName = inputEdit.getText().toString();
                        // toString on the editor text gives a String here, so this test in effect
                        // rejects an empty name. An empty name is not sent; ToastUtils is called
                        // with "104" instead.
                        if(strName != null && !strName.equals("")) {
                            submitValue(strName);
                        }else{
                            ToastUtils.showToast(context, "104");
                        }
                        break;
                    case 101:
                        String strEmail = inputEdit.getText().toString();
                        if(strEmail != null){
                            // FormatChecker.isEmail decides. Input it rejects gets a local toast,
                            // and no request is made.
                            if(FormatChecker.isEmail(strEmail)){
                                submitValue(strEmail);
                            }else{
                                Toast.makeText(getApplicationContext(),"输入的不是 E-mail 格式", Toast.LENGTH_SHORT).show();
                            }

                        }
                        break;
                    case 102:
                        // Sex and birthday both submit an empty string. On success that empty
                        // string is what gets stored under their keys.
                        submitValue("");
                        break;
                    case 103:
                        submitValue("");
                        break;
                }
            }
        });

        //返回按钮
        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



    //更新信息(提交)
    private void submitValue(String value){
        String ikey = c.allero.utils.auth.AuthCodec.encodeLogged("YOUR_SECRET_KEY", "SAMPLEAPP");
        PrefsHelper prefsHelper = new PrefsHelper(getApplicationContext().getApplicationContext(),"main");
        String access_token = prefsHelper.getString("token",null);

        String icardno = "", flag103 = "";
        String xingming = "", sex = "";
        // Each flag fills exactly one of the four slots and the rest stay empty. For example, flag
        // 100 with value "x" sends xingming="x" and "" for the other three.
        switch (this.flag) {
            case 100:
                xingming = value;
                break;
            case 101:
                icardno = value;
                break;
            case 102:
                sex = value;
                break;
            case 103:
                flag103 = value;
                break;
        }

        // Argument order is token, "1", the flag as a string, ikey, then icardno, xingming, sex
        // and flag103. So an email travels in the fifth argument.
        userInfoCall = apiService.updateUserInfo(access_token,"1","" + flag,ikey, icardno ,xingming,  sex, flag103);
        Callback<BeeanUpdteUserInfoData> apiCallback = new Callback<BeeanUpdteUserInfoData>() {
            @Override
            public void onResponse(Call<BeeanUpdteUserInfoData> call, Response<BeeanUpdteUserInfoData> response) {
                DebugLog.logDebug("EmailActivity", "获取项目信息  有返回啦");
                if (response != null) {

                    DebugLog.logDebug("EmailActivity", "获取项目信息  开始解析body");
                    if (response.body() != null) {
                        BeeanUpdteUserInfoData black = response.body();
                        DebugLog.logDebug("EmailActivity", "获取项目信息  body 不为空，开始判断数据" + black.getResult());

                        black.show();

                        if (black.getResult().equals("success")) {


                            DebugLog.logDebug("EmailActivity", "获取消息成功");
                            // Preference keys per flag are "xm", "email", "sex" and "birthday".
                            // They are written through the local prefsHelper captured above, not
                            // the field.
                            switch (flag) {
                                case 100:
                                    prefsHelper.put("xm", value);
                                    break;
                                case 101:
                                    prefsHelper.put("email", value);
                                    break;
                                case 102:
                                    prefsHelper.put("sex", value);
                                    break;
                                case 103:
                                    prefsHelper.put("birthday", value);
                                    break;
                            }
                            // The screen closes only on success. A "failed" or any other result
                            // keeps it open for another attempt.
                            finish();
                        } else if (black.getResult().equals("failed")) {
                            DebugLog.logDebug("EmailActivity", "获取消息失败");
                        }
                    } else {
                        DebugLog.logDebug("EmailActivity", "获取项目信息  body 数据为空" + response.body());
                    }
                } else {
                    DebugLog.logDebug("EmailActivity", "获取项目信息  返回数据为空");
                }
            }

            @Override
            public void onFailure(Call<BeeanUpdteUserInfoData> call, Throwable t) {
                DebugLog.logDebug("EmailActivity", "获取项目信息  post 失败啦");
            }
        };
        try
        {

            DebugLog.logDebug("EmailActivity", "开始获取项目数据");
            // The request runs asynchronously. The catch covers only errors thrown while
            // scheduling it, not errors from the network call itself.
            userInfoCall.enqueue(apiCallback);

        } catch (Exception e) {
            DebugLog.logDebug("EmailActivity", "异常  " + e.getMessage());
        } finally {
            DebugLog.logDebug("EmailActivity", "开始获取项目数据结束");
        }

    }

}
