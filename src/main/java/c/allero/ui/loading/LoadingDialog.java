/*
 * Shows loading dialogs that hold an animated indicator, and closes all of them at once.
 * showLoading builds a new dialog on every call and records it in a static list. dismissAll
 * cancels every recorded dialog and empties the list, so each shown dialog stays until a later
 * dismissAll.
 */
package c.allero.ui.loading;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import c.allero.R;
import allero.utils.ScreenUtils;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * 加载对话框
 */
public class LoadingDialog {
    private static final String defaultIndicator = IndicatorType.BallClipRotatePulseIndicator.name();
    /**
     * Every shown dialog is appended here until dismissAll cancels it and empties the list.
     */
    private static final ArrayList<AppCompatDialog> dialogs = new ArrayList<>();

    /**
     * Passes the enum constant's name, which IndicatorFactory looks up in the library's indicators
     * package.
     */
    public static void showLoadingType(Context context, Enum<IndicatorType> indicator) {
        showLoading(context, indicator.name());
    }

    public static void showLoading(Context context, String indicator) {
        System.out.println("正在 showLoading 。。。");
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.avload_dialog);
        // The indicator is tinted with the loading color and drawn at 80% of its size.
        AVLoadingIndicatorView view = IndicatorFactory.createLoadingView(indicator, context);
        view.setIndicatorColor(ContextCompat.getColor(context, R.color.loading));
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        dialog.setContentView(view);
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        //设置对话框宽高
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With integer arithmetic on a 1080 by 1920 screen, the width is 135 - 1 = 134 and the
            // height is 240 + 192 = 432.
            lp.width = screenWidth/8-screenHeight/screenWidth;
            lp.height = screenHeight/8;
            lp.height+=screenHeight/10;
            lp.gravity = Gravity.CENTER;
            System.out.println("正在 dialogWindow 设置属性完毕");
        }
        else
        {
            System.out.println("正在 dialogWindow = null");
        }
        // Calling showLoading twice stacks two dialogs; the second does not replace the first.
        dialogs.add(dialog);
        dialog.show();

    }

    public static void dismissAll() {
        // Uses cancel rather than dismiss, so any cancel listener set on a dialog also runs.
        for (AppCompatDialog dialog : dialogs) {
            if (dialog != null) {
                dialog.cancel();
            }
        }
        dialogs.clear();
    }
}
