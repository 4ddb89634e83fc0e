/*
 * Shows a long-duration toast with a custom layout pinned to the top of the screen, its text
 * looked up from a fixed table of error codes. showToast inflates the layout and pads its top by
 * the height from getStatusBarHeight. It then sizes the layout to the display width and shows it
 * full-screen. The code table lives in the nested ErrorMessages holder, which builds it on the
 * first lookup and reuses it afterwards.
 */
package com.allero.base.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allero.base.R;

import java.util.WeakHashMap;

public class ToastUtils {

    public static void showToast(Context context, String code) {

        View layout = LayoutInflater.from(context).inflate(R.layout.toast_xml, null);
        // The toast is laid out full-screen further down, so this top padding keeps the text below
        // the status bar.
        layout.setPadding(0, getStatusBarHeight(context), 0, 0);
        TextView text = (TextView) layout.findViewById(R.id.text);
        // The shown text comes from the table entry for the code; the code itself is only used as
        // a map key.
        text.setText("" + ErrorMessages.getMessages().get(code));
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels of the default display; together with FILL_HORIZONTAL gravity it makes
        // the toast span the screen.
        int width = wm.getDefaultDisplay().getWidth();
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Lets the toast view extend behind the status bar, which is why the status-bar padding
        // was applied above.
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        toast.show();

    }

    /**
     * Looks up the platform dimension status_bar_height by name in the "android" package.
     * getIdentifier returns 0 when no such resource exists, and in that case the result stays 0;
     * otherwise it is the dimension in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static class ErrorMessages {
        private static WeakHashMap<String, String> messages;

        /**
         * Builds the code-to-message map on the first call and returns that same map on every
         * later call. Several codes share one text, for example 10001 and 10002.
         */
        public static WeakHashMap<String, String> getMessages() {
            if (messages == null) {
                messages = new WeakHashMap<>();
                messages.put("10001", "手机号或密码未输入");
                messages.put("10002", "手机号或密码未输入");
                messages.put("10003", "手机号已被注册");
                messages.put("10004", "验证码发送频率太快，请稍后再试");
                messages.put("10005", "一天最多获取10条验证码");
                messages.put("10006", "验证码已过期");
                messages.put("10007", "验证码错误");
                messages.put("10008", "非正常访问,密文错误");
                messages.put("10009", "密码或验证码未输入");
                messages.put("10010", "请求类型错误");
                messages.put("10011", "验证码错误，手机未获取过验证码");
                messages.put("10012", "手机或账号密码为空");
                messages.put("10013", "验证错误");
                messages.put("10014", "手机号未注册");
                messages.put("10015", "微信信息为空");
                messages.put("10016", "微信用户未注册");
                messages.put("10017", "微信没有绑定");
                messages.put("10018", "请求类型错误");
                messages.put("10019", "密码错误");
                messages.put("10020", "该用户禁止登录");
                messages.put("10021", "没有找到该用户");
                messages.put("10022", "该手机号尚未注册");
                messages.put("10023", "该手机号尚未注册");
                messages.put("10024", "手机验证码未填写");
                messages.put("10025", "验证码错误");
                messages.put("10026", "该微信尚未绑定手机号");
                messages.put("10027", "该手机号已绑定过微信");
                messages.put("10028", "微信与手机号绑定失败，请重新绑定");
                // Three-digit codes are kept in the same map as the five-digit ones.
                messages.put("101", "网络连接错误");
                messages.put("102", "手机号错误");
                messages.put("103", "");
                messages.put("104", "姓名为空");
            }
            return messages;
        }
    }
}
