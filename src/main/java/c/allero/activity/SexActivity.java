/*
 * Lets the user pick a sex from a two-option picker and sends the choice to the server through
 * apiService.updateUserInfo. The picker opens when the sex_new button is tapped, and also once on
 * resume when loadOnStart is set. A selection goes to updateSex, which turns the choice into a
 * code, reads the stored token and enqueues the request. On a "success" result, the choice is
 * saved under "sex" in the "main" preferences and the activity closes; UserInfoActivity reads that
 * key back in onStart.
 */
package c.allero.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import c.allero.R;
import allero.utils.PrefsHelper;
import c.allero.utils.auth.AuthCodec;
import c.allero.utils.data.BeeanUpdteUserInfoData;

import com.bigkoo.pickerview.OptionsPickerView;
import com.allero.base.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class SexActivity extends BaseUserActivity {


    private Button sexNewButton;

    /**
     * 102 is the sex field code, the same code UserInfoActivity passes for its sex entry;
     * updateSex fills xb and writes preferences only when this is 102.
     */
    private int requestType = 102;

    private List<String> options = new ArrayList<>();

    private int selectedSex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex);
        applyLightStatusBar();
        sexNewButton = findViewById(R.id.sex_new);
        sexNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexPicker();
            }
        });
    }

    public void click_sex_back(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the flag after the first automatic open stops later resumes, such as returning
        // from another screen, from reopening the picker.
        if (loadOnStart) {
            showSexPicker();
            loadOnStart = false;
        }
    }

    private void  showSexPicker(){
        // Clearing first keeps the list at exactly two entries, however many times the picker is
        // opened.
        options.clear();
        options.add("男");
        options.add("女");
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(
                this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1,
                          int options2, int options3, View v) {
                // options1 indexes the single column, so 0 gives the first entry and 1 the second;
                // options2 and options3 are not used.
                String value = options.get(options1);
                DebugLog.log("SexActivity","性别 = "+selectedSex);
                updateSex(value);
            }
        }).setSubCalSize(
                14)
                .setBackgroundId(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setContentTextSize(14)
                .setDividerColor(Color.BLACK)
                .isDialog(
                        false)
                .build();
        pvOptions.setPicker(options);
        // Preselects the first entry each time the picker is shown.
        pvOptions.setSelectOptions(0);
        pvOptions.show();

    }


    private void updateSex(final String value){
        final String requestFlag = AuthCodec.encodeLogged("YOUR_REQUEST_KEY","EXAMPLECO");
        PrefsHelper prefsHelper = new PrefsHelper(getApplicationContext().getApplicationContext(),"main");
        // Yields null when no token has been saved, and that null is passed into the request
        // unchanged.
        String token = prefsHelper.getString("token",null);
        String xb="";
        if(requestType == 102){
            // The first option (男) becomes "1", and anything else becomes "0"; for any other
            // requestType, xb stays "".
            xb = value.equals("男")?"1":"0";
        }
        // Integers are turned into strings by concatenation, so the second and third arguments are
        // "1" and "102".
        userInfoCall =  apiService.updateUserInfo(token,1+"",requestType+"",requestFlag,"","",xb,"");

        Callback<BeeanUpdteUserInfoData> userInfoCallback = new Callback<BeeanUpdteUserInfoData>(){

            @Override
            public void onResponse(Call<BeeanUpdteUserInfoData> call, Response<BeeanUpdteUserInfoData> response) {

                Log.d("SexActivity", "获取项目信息  有返回啦");
                if(response !=null)
                {
                    Log.d("SexActivity", "获取项目信息  开始解析body");
                    if(response.body()!=null){
                        BeeanUpdteUserInfoData result = response.body();

                        Log.d("SexActivity", "获取项目信息  body 不为空，开始判断数据"+result.getResult());
                        response.body().show();


                        // Only "success" saves the value and closes the screen; "failed" only
                        // logs, and any other result leaves the activity open with nothing stored.
                        if(result.getResult().equals("success")){
                            Log.d("SexActivity", "获取消息成功");
                            // 保存性别
                            if(requestType == 102){
                                // Stores the option text itself rather than the "1"/"0" code, so
                                // UserInfoActivity can show it as is.
                                prefsHelper.put("sex",value);
                            }

                            finish();

                        }else if(result.getResult().equals("failed")){
                            Log.d("SexActivity", "获取消息失败");

                        }


                    }else{
                        Log.d("SexActivity", "获取项目信息  body 数据为空"+String.valueOf(response.body()));
                    }

                }else{
                    Log.d("SexActivity", "获取项目信息  返回数据为空");
                }

            }
            @Override
            public void onFailure(Call<BeeanUpdteUserInfoData> call, Throwable t) {

                Log.d("SexActivity", "获取项目信息  post 失败啦");

            }
        };

        // enqueue returns at once and the callback runs later, so this catch only sees errors
        // thrown while enqueueing, and the finally log runs before any response arrives.
        try{
            Log.d("SexActivity", "开始获取项目数据");
            userInfoCall.enqueue(userInfoCallback);
        }catch(Exception ex){
            Log.d("SexActivity", "异常  "+ex.getMessage());
        }finally {
            Log.d("SexActivity", "开始获取项目数据结束");
        }

    }



}
