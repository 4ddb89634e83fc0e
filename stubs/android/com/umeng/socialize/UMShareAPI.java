package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng socialize's UMShareAPI (com.umeng.socialize.UMShareAPI), the WeChat sign-in.
 * No WeChat app is reached: getPlatformInfo completes with the identity a test or a run has set
 * through setSignedInIdentity (a map holding at least "openid"), and reports an error while none
 * is set.
 */
public class UMShareAPI {
    /** The "get profile" action passed to the listener. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> signedInIdentity;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The profile the sign-in hands back (e.g. "openid", "name"); null for none. */
    public static void setSignedInIdentity(Map<String, String> identity) {
        signedInIdentity = identity;
    }

    /** Signs in on platform and hands its profile to listener, synchronously. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (signedInIdentity == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no signed-in identity"));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(signedInIdentity));
        }
    }
}
