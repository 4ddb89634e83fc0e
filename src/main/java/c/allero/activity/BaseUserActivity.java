/*
 * Holds fields only; the ApiService is created along with the activity object, from App's shared
 * Retrofit.
 */
package c.allero.activity;

import c.allero.callback.ApiService;
import c.allero.utils.data.BeeanUpdteUserInfoData;
import retrofit2.Call;

/**
 * Base of the profile edit screens: the ApiService they send updateUserInfo through, the call
 * under way, and loadOnStart, which is true until the screen has opened its picker once.
 */
public class BaseUserActivity extends BaseActivityBase {

    protected boolean loadOnStart = true;
    protected ApiService apiService = App.getInstance().getRetrofit().create(ApiService.class);
    protected Call<BeeanUpdteUserInfoData> userInfoCall;
}
