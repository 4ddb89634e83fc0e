package c.allero.activity;

import c.allero.callback.ApiService;

/**
 * Base of the oil-fume and grease after-sales screens: the ApiService their calls go through.
 */
public class BaseItemActivity extends BaseAppCompat {

    protected ApiService apiService = App.getInstance().getRetrofit().create(ApiService.class);
}
