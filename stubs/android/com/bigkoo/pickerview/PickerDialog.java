/*
 * Builds and shows the dialog that both pickers use: a row of cancel button, weighted title and
 * confirm button above the given picker. The builders set its texts, sizes, colours, outside-touch
 * cancelling and bottom or centred placement beforehand.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the stand-in for bigkoo Android-PickerView: the plain dialog both pickers show. A bar
 * (cancel button, title, confirm button) above the picker view. Framework ids make the parts
 * findable: confirm {@code android.R.id.button1}, cancel {@code android.R.id.button2}, title
 * {@code android.R.id.title}, picker {@code android.R.id.input}.
 */
class PickerDialog {
    String title = "";
    String cancelText = "取消";
    String submitText = "确定";
    int titleSize = 18;
    int buttonSize = 16;
    int titleColor = 0xFF000000;
    int cancelColor = 0xFF000000;
    int submitColor = 0xFF000000;
    boolean outsideCancelable = true;
    boolean isDialog = false;

    /** Shows picker in a dialog; confirm closes the dialog, then runs onSubmit. */
    void show(Context context, View picker, final View.OnClickListener onSubmit) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(context, android.R.id.button2, cancelText, cancelColor);
        bar.addView(cancel);
        TextView titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button submit = button(context, android.R.id.button1, submitText, submitColor);
        bar.addView(submit);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        picker.setId(android.R.id.input);
        root.addView(picker);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit.onClick(v);
        });
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        if (!isDialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private Button button(Context context, int id, String text, int color) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonSize);
        return button;
    }
}
