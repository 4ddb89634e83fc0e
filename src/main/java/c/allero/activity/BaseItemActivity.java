/*
 * Each screen makes its own ApiService from App's single Retrofit when the activity object is
 * constructed.
 */
package c.allero.activity;

import android.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import c.allero.callback.ApiService;

/**
 * Base of the point screens: the ApiService their calls go through, the no-data prompt and the
 * chosen day's text.
 */
public class BaseItemActivity extends BaseAppCompat {

    /**
     * This field initializer runs before onCreate, so App.onCreate must already have set the
     * instance.
     */
    protected ApiService apiService = App.getInstance().getRetrofit().create(ApiService.class);

    protected void showNoDataDialog() {
        new AlertDialog.Builder(this).setMessage("暂无数据").setPositiveButton("确定", null).show();
    }

    protected String formatDate(Date date) {
        // Month and day are not zero-padded, so the fifth of March shows as year-3-5.
        return new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).format(date);
    }
}
