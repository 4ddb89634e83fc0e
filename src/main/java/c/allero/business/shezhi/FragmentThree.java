/*
 * Shows the signed-in user's phone number and email, and opens the official site, user info and
 * after-sales screens from three tappable rows. Profile fields are kept in the "main" preferences
 * file. The view is first filled from those saved values. Then a user info request is sent with
 * the saved login token, and a successful reply overwrites the saved fields and fills the view
 * again. The request runs again each time the fragment is shown after being hidden. The
 * preferences must be opened and the views found before either filling step runs, because both
 * read them.
 */
package c.allero.business.shezhi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import c.allero.R;
import c.allero.activity.AftersalesActivity;
import c.allero.activity.App;
import c.allero.activity.UserInfoActivity;
import c.allero.activity.WebActivity;
import c.allero.callback.ApiService;
import allero.utils.PrefsHelper;
import c.allero.utils.auth.AuthCodec;
import c.allero.utils.data.BeeanUserInfoData;

import com.allero.base.DebugLog;

public class FragmentThree extends Fragment {




    private ConstraintLayout officialSiteLayout;
    private ConstraintLayout settingsLayout;

    private ConstraintLayout afterSalesLayout;
    /**
     * Created when the fragment is constructed, from the Retrofit instance returned by the
     * application object.
     */
    private ApiService userApi = App.getInstance().getRetrofit().create(ApiService.class);


    private TextView phoneText;
    private TextView emailText;


    private final PrefsHelper prefs = new PrefsHelper();
    /**
     * Holds the most recent user info call. Each loadUserInfo replaces it with a new call, because
     * a Retrofit call can only be enqueued once.
     */
    private Call<BeeanUserInfoData> infoCall;
    /**
     * The argument string is stored under the key "info" in the fragment's arguments bundle.
     */
    public static FragmentThree newInstance(String strArg) {
        Log.d("FragmentThree", "  FragmentThree");
        Bundle args = new Bundle();
        FragmentThree fragment = new FragmentThree();
        args.putString("info", strArg);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("FragmentThree", "  onCreateView");

        // Opens the preference file before bindSavedInfo and loadUserInfo read from it further
        // down.
        prefs.open(getContext(), "main");

        View v = inflater.inflate(R.layout.fragm_three, null);

        officialSiteLayout = v.findViewById(R.id.home_guanwang);

        settingsLayout = v.findViewById(R.id.setssss);

        phoneText = v.findViewById(R.id.text_phone_number);
        emailText = v.findViewById(R.id.text_youxiang);

        afterSalesLayout = v.findViewById(R.id.after_sales);

        // Each of the three rows starts its screen using the application context rather than the
        // activity.
        officialSiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext().getApplicationContext(), WebActivity.class);
                FragmentThree.this.startActivity(intent);
            }
        });

        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext().getApplicationContext(), UserInfoActivity.class);
                FragmentThree.this.startActivity(intent);
            }
        });

        afterSalesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext().getApplicationContext(), AftersalesActivity.class);
                FragmentThree.this.startActivity(intent);
            }
        });

        // Saved values are shown at once, so the rows are filled even if the request below fails
        // or is slow.
        bindSavedInfo();

        loadUserInfo();

        return v;
    }

    /**
     * Only a change to visible triggers a refresh; hiding the fragment only logs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("FragmentThree", "当前 HiddenChanged 显示隐藏状态" + hidden);
        // 重新显示时刷新用户信息
        if (!hidden) {
            Log.d("FragmentThree", "开始初始化网络数据" + hidden);
            loadUserInfo();
        }
    }

    /**
     * Sends the user info request with three values: the saved login token (null if none was
     * saved), the fixed value "1", and a token that AuthCodec.encodeLogged builds from two fixed
     * strings.
     */
    private void loadUserInfo() {
        String itoken = AuthCodec.encodeLogged( "YOUR_APP_KEY", "EXAMPLEBRAND");
        String btoken = prefs.getString("token",null);
        infoCall = userApi.getUserInfo(btoken,"1", itoken);
        Callback<BeeanUserInfoData> callback = new Callback<BeeanUserInfoData>() {
            @Override
            public void onResponse(Call<BeeanUserInfoData> call, Response<BeeanUserInfoData> response) {
                Log.d("FragmentThree","获取项目信息  有返回啦");
                if(response!=null)
                {
                    Log.d("FragmentThree","获取项目信息  开始解析body");
                    if(response.body()!=null)
                    {
                        BeeanUserInfoData result=response.body();
                        Log.d("FragmentThree","获取项目信息  body 不为空，开始判断数据"+result.getResult());
                        response.body().show();

                        // Only a "success" result with non-null data changes anything. A "failed"
                        // result, any other result and an empty body are only logged.
                        if(result.getResult().equals("success"))
                        {
                            Log.d("FragmentThree","获取消息成功");
                            if(result.getData()!=null)
                            {
                                DebugLog.log("FragmentThree","是否售后"+result.getData().getAfter_sales());
                                // Values are saved before bindSavedInfo runs, so it reads the new
                                // ones, and they stay in the preferences file for later launches.
                                prefs.put("iphone",result.getData().getIphone());
                                prefs.put("email",result.getData().getEmail());
                                prefs.put("name",result.getData().getName());
                                prefs.put("birthday",result.getData().getBirthday());
                                prefs.put("after_sales",result.getData().getAfter_sales());
                                prefs.put("xm",result.getData().getXm());
                                prefs.put("sex",result.getData().getSex());
                                bindSavedInfo();
                            }
                        }
                        else if(result.getResult().equals("failed"))
                        {
                            Log.d("FragmentThree","获取消息失败");
                        }
                    }
                    else
                    {
                        Log.d("FragmentThree","获取项目信息  body 数据为空"+response.body());
                    }
                }
                else
                {
                    Log.d("FragmentThree","获取项目信息  返回数据为空");
                }
            }
            @Override
            public void onFailure(Call<BeeanUserInfoData> call, Throwable throwable) {
                Log.d("FragmentThree","获取项目信息  post 失败啦");
            }
        };


        // Network and HTTP failures arrive through onFailure; this catch only covers an exception
        // thrown while enqueueing.
        try{
            Log.d("FragmentThree","开始获取项目数据");
            infoCall.enqueue(callback);
        }catch (Exception e)
        {
            Log.d("FragmentThree","异常  "+e.getMessage());
        }
        finally {
            Log.d("FragmentThree","开始获取项目数据结束");
        }
    }


    /**
     * Fills the rows from preferences, using an empty string when the phone or email is missing.
     */
    private void bindSavedInfo() {
        phoneText.setText(prefs.getString("iphone", ""));
        emailText.setText(prefs.getString("email", ""));
        String afterSalesText = prefs.getString("after_sales", "");
        DebugLog.log("FragmentThree","从xml文件中获取到的售后信息为"+afterSalesText);
        // The after-sales row is shown only when the saved value is exactly "true". A missing key
        // gives "" and hides the row, and so do "false" and "TRUE".
        if (afterSalesText == null || !afterSalesText.equals("true")) {
            afterSalesLayout.setVisibility(View.GONE);
        } else {
            DebugLog.log("FragmentThree","开始设置为显示状态");
            afterSalesLayout.setVisibility(View.VISIBLE);
        }
    }
}
