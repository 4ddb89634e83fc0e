/*
 * Builds a modal confirm dialog in one of four layouts, chosen in onCreate by the style code
 * passed to a constructor. The constructors only store texts and listeners, and views are inflated
 * when the dialog is first created, so which stored fields are used depends on style. Button
 * clicks go straight to the supplied listeners, and nothing in this class calls dismiss. show()
 * refuses to display for a finishing Activity or when already showing, then sizes the window to
 * its content, dims what is behind it and turns off cancel-on-outside-touch.
 */
package com.allero.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allero.base.R;

public class OkCancelDialog extends Dialog {
    /**
     * Kept for inflating layouts in onCreate and for the Activity finishing check in show().
     */
    private Context context;
    private String title;
    private String content;
    private String leftText;
    private String rightText;
    private String centerText;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    private View.OnClickListener centerListener;
    private TextView contentView;
    /**
     * Style 1 gives content with two buttons, 2 gives title, content and a center button, and 3
     * gives content with a center button. Any other value, including 0, falls through to the
     * titled two-button layout. Only style 0 lets wrapLayoutHeights act.
     */
    private int style;
    private LinearLayout topLayout;
    private LinearLayout buttonLayout;
    /**
     * Read only by wrapLayoutHeights, and only when style is 0; the default false keeps the layout
     * heights from the XML.
     */
    private boolean wrapHeight = false;

    /**
     * Single-button constructor: the left and right texts and listeners stay null, so it fits
     * styles 2 and 3. With another style the two buttons get null text and no listener.
     */
    public OkCancelDialog(Context context, String title, String content, String centerText,
                          View.OnClickListener centerListener, int style) {
        // Every instance uses the okcancledialog theme, whichever constructor is used.
        super(context, R.style.okcancledialog);
        this.context = context;
        this.content = content;
        this.title = title;
        this.centerText = centerText;
        this.centerListener = centerListener;
        this.style = style;
    }

    /**
     * The left and right texts and listeners, for the styles that build two buttons.
     */
    public OkCancelDialog(Context context, String title, String content, String leftText,
                          View.OnClickListener leftListener, String rightText,
                          View.OnClickListener rightListener, int style) {
        // Delegates with a null center text and listener, then fills the two-button fields. The
        // style argument still decides the layout, so passing 2 or 3 here gives a center button
        // with no text or listener.
        this(context, title, content, null, null, style);
        this.leftText = leftText;
        this.leftListener = leftListener;
        this.rightText = rightText;
        this.rightListener = rightListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: style 1 builds content plus left and right buttons with no title view, and
        // style 0 or 7 reaches the else branch.
        if (style == 1) {
            setContentView(buildTwoButtonView(context));
        } else if (style == 2) {
            setContentView(buildTitleOkView(context));
        } else if (style == 3) {
            setContentView(buildOkView(context));
        } else {
            setContentView(buildTitleView(context));
        }
    }

    // 创建通用样式按钮的对话框
    private View buildTitleView(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_iostitleokcancle, null);
        TextView titleView = (TextView) view
                .findViewById(R.id.dialog_iosokcancle_titile);

        topLayout = (LinearLayout) view
                .findViewById(R.id.dialog_iostitleokcanccle_top_lin);

        buttonLayout = (LinearLayout) view
                .findViewById(R.id.dialog_iostitleokcancle_two_lin);

        titleView.setText(title);

        contentView = (TextView) view
                .findViewById(R.id.dialog_iosokcancle_content_neirong);
        contentView.setText(content);

        Button buttonleft = (Button) view
                .findViewById(R.id.dialog_iosokcancle_left);
        buttonleft.setText(leftText);
        buttonleft.setOnClickListener(leftListener);

        Button buttonright = (Button) view
                .findViewById(R.id.dialog_iosokcancle_right);
        buttonright.setText(rightText);
        buttonright.setOnClickListener(rightListener);

        // Must come after the three fields are looked up above, because wrapLayoutHeights
        // dereferences them.
        wrapLayoutHeights(wrapHeight);
        return view;
    }

    // 创建通常样式对话框
    private View buildTwoButtonView(Context context) {
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_iosokcancle, null);

        // A local that shadows the field, so the contentView field stays null for style 1.
        TextView contentView = (TextView) layout
                .findViewById(R.id.dialog_iosokcancle_content_neirong);
        contentView.setText(content);

        Button buttonleft = (Button) layout
                .findViewById(R.id.dialog_iosokcancle_left);
        buttonleft.setText(leftText);
        buttonleft.setOnClickListener(leftListener);

        Button buttonright = (Button) layout
                .findViewById(R.id.dialog_iosokcancle_right);
        buttonright.setText(rightText);
        buttonright.setOnClickListener(rightListener);
        return layout;
    }

    // 创建带标题中间按钮的按钮的对话框
    private View buildTitleOkView(Context context) {
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_iostitleok_more, null);
        TextView titleView = (TextView) layout
                .findViewById(R.id.dialog_iosokcancle_titile);
        titleView.setText(title);

        TextView contentView = (TextView) layout
                .findViewById(R.id.dialog_iosokcancle_content_neirong);
        contentView.setText(content);

        Button button = (Button) layout.findViewById(R.id.dialog_iosokcenter);
        button.setText(centerText);
        button.setOnClickListener(centerListener);
        return layout;
    }

    // 创建中间按钮的对话框
    private View buildOkView(Context context) {
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_iosok, null);

        TextView contentView = (TextView) layout
                .findViewById(R.id.dialog_iosokcancle_content_neirong);
        contentView.setText(content);

        Button button = (Button) layout.findViewById(R.id.dialog_iosokcenter);

        button.setText(centerText);
        button.setOnClickListener(centerListener);
        return layout;
    }

    @Override
    public void show() {
        // Showing a dialog for an Activity that is finishing can throw a window token error, so in
        // that case the call returns without showing.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // Repeated calls while the dialog is visible do nothing, including the window setup below.
        if (isShowing()) {
            return;
        }
        super.show();
        // The window attributes are changed after super.show(), so they override what the theme
        // set for this showing.
        Window dialogWindow = getWindow();
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams pl = dialogWindow
                .getAttributes();
        pl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        pl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Dims the content behind the dialog to 70 percent; FLAG_DIM_BEHIND above is what makes
        // dimAmount take effect.
        pl.dimAmount = 0.7f;
        dialogWindow.setAttributes(pl);
        // Touches outside the dialog do not close it; setCancelable is not called here.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sets the top section, button row and content text to wrap their content. It acts only when
     * wrapHeight is true and style is 0, which is the only case where buildTitleView has filled
     * the three fields it dereferences.
     */
    private void wrapLayoutHeights(boolean wrapHeight) {
        if (wrapHeight) {
            if (style == 0) {
                ViewGroup.LayoutParams topLayoutParams = topLayout
                        .getLayoutParams();
                topLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                topLayout.setLayoutParams(topLayoutParams);
                ViewGroup.LayoutParams buttonLayoutParams = buttonLayout
                        .getLayoutParams();
                buttonLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                buttonLayout.setLayoutParams(buttonLayoutParams);

                ViewGroup.LayoutParams contentParams = contentView
                        .getLayoutParams();
                contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                contentView.setLayoutParams(contentParams);
            }
        }
    }

}
