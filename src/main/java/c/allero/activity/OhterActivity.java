/*
 * Opens a screen with its second button disabled, builds an auth code and sends one asynchronous
 * activateUser request through the App's Retrofit instance. The null checks on App and Retrofit
 * only log, so if either is missing, the create call throws and the outer catch logs the message.
 * The reply is either handed to the body's show() or, when there is no body, treated as a failure.
 */
package c.allero.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import c.allero.R;
import c.allero.callback.ApiService;
import c.allero.utils.auth.AuthCodec;
import c.allero.utils.data.BeeanActiviteData;
import c.allero.utils.data.Entity;

import com.allero.base.DebugLog;

public class OhterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ohter);
        // The button starts disabled, and nothing in this class enables it.
        findViewById(R.id.otheractivity_button2).setEnabled(false);

        // If encodeLogged throws, authcode keeps this initial value and is still sent with the
        // request.
        String authcode = "";
        DebugLog.logDebug("LOG___OTHER_ACTIVITY ", "start oncreate");
        try {
            authcode = AuthCodec.encodeLogged("AUTH_KEY_PLACEHOLDER", "EXAMPLECO");

            DebugLog.logDebug("LOG___OTHER_ACTIVITY ", "authcode created");

        } catch (Exception e) {
            DebugLog.logDebug("LOG___OTHER_ACTIVITY ", "authcode have error" + e.getMessage());
        } finally {

        }
        DebugLog.logDebug("LOG___OTHER_ACTIVITY ", "start oncreate end");

        try {
            if(App.getInstance() == null){
                DebugLog.logDebug("LOG___OTHER_ACTIVITY ", "application ---------- 对象为空");
            }else{
                if(App.getInstance().getRetrofit() == null){
                    DebugLog.logDebug("LOG___OTHER_ACTIVITY ", "getRetrofit ---------- 对象为空");
                }else{
                    DebugLog.logDebug("LOG___OTHER_ACTIVITY ", "getRetrofit ---------- 对象不为空");
                }
            }

            final ApiService mlogin = App.getInstance().getRetrofit().create(ApiService.class);

            Entity user = new Entity();
            user.setCode("123456");
            user.setToken("ACTIVATION_TOKEN_PLACEHOLDER");

            Call<BeeanActiviteData> response = mlogin.activateUser("ACTIVATION_TOKEN_PLACEHOLDER", authcode);

            // enqueue runs the request off the main thread, and onCreate finishes without waiting
            // for the reply.
            response.enqueue(new Callback<BeeanActiviteData>() {

                @Override
                public void onResponse(Call<BeeanActiviteData> call, Response<BeeanActiviteData> response) {
                    DebugLog.logDebug("LOG___OTHER_ACTIVITY ", "请求成功");
                    // A non-success status comes with no body and is reported as a failed request.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    response.body().show();
                }

                @Override
                public void onFailure(Call<BeeanActiviteData> call, Throwable t) {
                    DebugLog.logDebug("LOG___OTHER_ACTIVITY ", "请求失败");
                    System.out.println("连接失败");
                }


            });
        } catch (Exception e) {

            DebugLog.logDebug("LOG___OTHER_ACTIVITY ", " request has error : " + e.getMessage());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        return super.onKeyDown(keyCode,event);
    }
}
