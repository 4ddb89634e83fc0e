/*
 * Lets the user pick a birthday with a year-month-day wheel picker and sends it to the server as a
 * user-info update with request type 103. The picker opens from the new-date button, or once on
 * resume when the inherited loadOnStart flag is set. Its selection callback formats the date as
 * yyyy-MM-dd and passes it to updateBirthday, which builds the call on the inherited apiService,
 * stores it in the inherited userInfoCall and enqueues it. On a "success" result the date is saved
 * under "birthday" in the "main" preferences and the screen closes.
 */
package c.allero.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import c.allero.R;
import allero.utils.PrefsHelper;
import c.allero.utils.data.BeeanUpdteUserInfoData;

import com.bigkoo.pickerview.TimePickerView;
import com.allero.base.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthdayActivity extends BaseUserActivity
{
    private String selectedDate = null;
    /**
     * Fixed at 103. It is sent as the request type string and selects both the value that is sent
     * and the preference key written on success.
     */
    private int requestType = 103;  // 103: birthday
    private Button newButton;
    /**
     * Captured once at construction and read only for its year, so the picker's years run from
     * that year minus 120 up to that year.
     */
    final Calendar calendar = Calendar.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        initBase();
        newButton = findViewById(R.id.birthday_new);
        // The picker is declared to throw ParseException; here that is only printed, and the
        // screen stays as it was.
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showDatePicker();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public String formatDate(Date date) {
        // A new formatter on each call. The pattern zero-pads month and day, so a four-digit year
        // always gives a ten-character string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loadOnStart) {  //进入页面立即加载
            try {
                showDatePicker();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Cleared after the first automatic show, so returning to this screen later does not
            // reopen the picker.
            loadOnStart = false;
        }
    }

    //时间选择器
    private void showDatePicker() throws ParseException {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        long time = System.currentTimeMillis()*1000;
        // 60*60*24*120 evaluates to 10,368,000, which is subtracted from time as a plain long.
        long timeg = time - (60*60*24*120);
        startDate.setTimeInMillis(timeg);
        endDate.setTimeInMillis(time);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date,View v) {
                selectedDate = formatDate(date);
                DebugLog.log("BirthdayActivity", "time = " + selectedDate);


                // Choosing a date in the picker submits it at once; there is no separate confirm
                // step on this screen.
                updateBirthday(selectedDate);

            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setCancelText("取消").setSubmitText("确定")
                .setSubCalSize(12).setContentSize(14).setTitleSize(12).setOutSideCancelable(true).isCyclic(false)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setRange(calendar.get(Calendar.YEAR) -120, calendar.get(Calendar.YEAR))
                .isCenterLabel(false)
                .build();
        // The picker initially shows the current day.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
    //更新信息(提交)
    private void updateBirthday(String params){
        // Computed on each submission and sent with the access token in the request.
        String ikey = c.allero.utils.auth.AuthCodec.encodeLogged("YOUR_SECRET_KEY", "SAMPLEAPP");
        PrefsHelper prefsHelper = new PrefsHelper(getApplicationContext().getApplicationContext(),"main");
        // When no "token" is stored, the null fallback is passed to updateUserInfo as it is.
        String access_token = prefsHelper.getString("token",null);

        String values = "";
        // Only case 103 fills values. Any other requestType would leave it as an empty string.
        switch (requestType) {
            case 103:
                values = params;
                break;
        }

        // The three empty strings fill the other profile slots of updateUserInfo, so only the last
        // argument carries the date.
        userInfoCall = apiService.updateUserInfo(access_token,"1","" + requestType,ikey,"","",  "", values);
        Callback<BeeanUpdteUserInfoData> apiCallback = new Callback<BeeanUpdteUserInfoData>() {
            @Override
            public void onResponse(Call<BeeanUpdteUserInfoData> call, Response<BeeanUpdteUserInfoData> response) {
                DebugLog.logDebug("BirthdayActivity", "获取项目信息  有返回啦");
                if (response != null) {

                    DebugLog.logDebug("BirthdayActivity", "获取项目信息  开始解析body");
                    if (response.body() != null) {
                        BeeanUpdteUserInfoData black = response.body();
                        DebugLog.logDebug("BirthdayActivity", "获取项目信息  body 不为空，开始判断数据" + black.getResult());

                        black.show();

                        if (black.getResult().equals("success")) {


                            DebugLog.logDebug("BirthdayActivity", "获取消息成功");
                            switch (requestType) {
                                case 103:
                                    // Writes through the prefsHelper local captured from the
                                    // enclosing method.
                                    prefsHelper.put("birthday", params);
                                    break;
                            }
                            // The screen closes only on success. A "failed" or any other result
                            // leaves it open so another date can be picked.
                            finish();
                        } else if (black.getResult().equals("failed")) {
                            DebugLog.logDebug("BirthdayActivity", "获取消息失败");
                        }
                    } else {
                        DebugLog.logDebug("BirthdayActivity", "获取项目信息  body 数据为空" + response.body());
                    }
                } else {
                    DebugLog.logDebug("BirthdayActivity", "获取项目信息  返回数据为空");
                }
            }

            @Override
            public void onFailure(Call<BeeanUpdteUserInfoData> call, Throwable t) {
                DebugLog.logDebug("BirthdayActivity", "获取项目信息  post 失败啦");
            }
        };
        try
        {

            DebugLog.logDebug("BirthdayActivity", "开始获取项目数据");
            // enqueue returns at once, so the finally log below runs before any response arrives.
            userInfoCall.enqueue(apiCallback);

        } catch (Exception e) {
            DebugLog.logDebug("BirthdayActivity", "异常  " + e.getMessage());
        } finally {
            DebugLog.logDebug("BirthdayActivity", "开始获取项目数据结束");
        }

    }


    public void click_birthday_back(View view){
        // Closes the screen without submitting anything.
        finish();
    }

}
