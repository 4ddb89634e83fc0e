/*
 * Shows a centered, full-width popup where the user picks an operator and a limit mode, enters a
 * threshold and upper and lower limits, and saves them to a callback. Callers chain the setters
 * and then call showAt, which binds the current params and title into the views held by
 * PopupHolder before showing. A five-element params list in the order operator, threshold, upper,
 * lower, mode prefills the form. The save button reports values in that same order, so a saved
 * list can be passed straight back in as params. The back key dismisses the popup while it is
 * showing.
 */
package c.allero.ui.myview.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import c.allero.R;
import c.allero.air.aftersales.BeeanAftersales;
import c.allero.callback.ResultCallback;

import com.allero.base.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 售后 统一的弹窗
 * 加入参数设置功能，供用户传值，会显示相应的数据
 * <p>
 * 加入 回调接口， 可提供给 外部 保存 时，做后续相关事件
 */

public class AftersalesAirPopup extends PopupWindow implements View.OnTouchListener, View.OnKeyListener {
    private Context context;
    private View contentView;
    private PopupHolder holder;
    private ArrayList<String> params; //弹窗中需要填写的数据
    private BeeanAftersales aftersales;//外部设置的 售后数据
    private ResultCallback saveListener;
    private int type;
    protected String title;

    /**
     * Setters return this for chaining and only store values; title and params are read when
     * showAt binds, so set them before showAt.
     */
    public AftersalesAirPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public AftersalesAirPopup setType(int type) {
        this.type = type;
        return this;
    }

    public AftersalesAirPopup setSaveListener(ResultCallback listener) {
        this.saveListener = listener;
        return this;
    }


    public AftersalesAirPopup setParams(ArrayList<String> list) {
        this.params = list;
        return this;
    }

    public AftersalesAirPopup setAftersales(BeeanAftersales aftersales) {
        this.aftersales = aftersales;
        return this;
    }


    /**
     * Builds the views at once, so the popup exists before any setter is called; the setters only
     * change what the next showAt binds.
     */
    public AftersalesAirPopup(Context context) {
        super();
        this.context = context;
        this.initView();
    }

    /**
     * Calling this again inflates a fresh layout and replaces the holder, which discards any
     * values bound earlier.
     */
    public AftersalesAirPopup initView() {
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_popupwindow_mypopup, null);
        this.holder = new PopupHolder(this.contentView);
        this.setContentView(this.contentView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input focus and key events can reach the content view's
        // OnKeyListener.
        this.setFocusable(true);
        this.contentView.setOnTouchListener(this);
        this.contentView.setOnKeyListener(this);
        this.contentView.setFocusable(true);//如果不加上这句，OnKeyListener不起作用。
        this.contentView.setFocusableInTouchMode(true);
        return this;
    }

    /**
     * 在中央显示
     *
     * @param view
     * @return
     */
    public AftersalesAirPopup showAt(View view) {
        // Binding runs on every show, so values set before showAt take effect, while values
        // changed after showing wait until the next showAt.
        holder.bindData();
        this.showAtLocation(view, Gravity.CENTER, 0, 0);

        return this;
    }

    /**
     * Returning false lets touch events continue on to the child views instead of being consumed
     * here.
     */
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * 返回键取消弹出框
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes the back key only while showing; otherwise it returns false so other handlers
        // still receive the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.isShowing()) {
            this.dismiss();
            return true;


        } else {
            return false;
        }
    }

    /**
     * 持有类
     */
    class PopupHolder {
        Spinner operatorSpinner;//运算方式
        EditText thresholdEdit;//阈值数值填写
        EditText upperLimitEdit;//上限数值填写
        EditText lowerLimitEdit;//下限数值填写
        Spinner limitModeSpinner;//开启上下值 的模式选择
        Button saveButton;//保存按钮
        TextView typeText;//类型


        final String[] operators = {"+", "-", "*", "/"};//运算方式
        /**
         * Indexed by the limit-mode spinner's position, so it must keep the same length and order
         * as limitModes; position 2 saves "2".
         */
        final String[] limitModeValues = {"0", "1", "2", "3"};//开启模式 数值对应 ， 这些值会保存为 参数
        final String[] limitModes = {"同时关闭", "开启上限", "开启下限", "同时开启"};//开启上下值 的模式选择

        /**
         * A null view leaves every widget reference null; the constructor always passes the
         * freshly inflated layout.
         */
        public PopupHolder(View v) {
            if (v != null) {
                operatorSpinner = v.findViewById(R.id.spinner_yunsuanfangshi);
                thresholdEdit = v.findViewById(R.id.edit_yuzhi);
                upperLimitEdit = v.findViewById(R.id.edit_shangxianzhi);
                lowerLimitEdit = v.findViewById(R.id.edit_xiaxianzhi);
                limitModeSpinner = v.findViewById(R.id.edit_xianzhifangshi);
                saveButton = v.findViewById(R.id.bt_popup_aftersales_save);
                typeText = v.findViewById(R.id.popup_type);
            }
        }


        /**
         * 填充数据
         */
        public void bindData() {
            // Without params nothing is wired: the spinners get no adapters and the save button
            // has no click handler.
            if (params != null) {//不为空数据
                DebugLog.logDebug("MyPopup", "fz_data_List =" + params.size());
                typeText.setText(title);
                // setOnClickListener replaces the handler from any earlier show, so exactly one
                // handler runs per click.
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The operator is the label text itself, taken from operators, while the
                        // mode is mapped by spinner position through limitModeValues.
                        String operator = operatorSpinner.getSelectedItem().toString();//运算方式
                        String limitModeValue = limitModeValues[limitModeSpinner.getSelectedItemPosition()];//开启模式 数值对应 ， 这些值会保存为 参数
                        String threshold = thresholdEdit.getText().toString();//阈值
                        String upperLimit = upperLimitEdit.getText().toString();//上限值
                        String lowerLimit = lowerLimitEdit.getText().toString();//下限值
                        // Prefilled values are set as hints rather than text, so an empty field
                        // falls back to its hint and untouched fields save the prefilled or
                        // default "0" values; for example, a hint of "30" with nothing typed saves
                        // "30".
                        if (threshold == null || threshold.equals("")) {
                            threshold = thresholdEdit.getHint().toString();
                        }
                        if (upperLimit == null || upperLimit.equals("")) {
                            upperLimit = upperLimitEdit.getHint().toString();
                        }
                        if (lowerLimit == null || lowerLimit.equals("")) {
                            lowerLimit = lowerLimitEdit.getHint().toString();
                        }


                        DebugLog.logDebug("MyPopup", " 点击事件获取的 控件数据 " + operator + " " + limitModeValue + " " + threshold + " " + upperLimit + " " + lowerLimit);

                        // Without a listener the collected values are only logged.
                        if (saveListener != null) {//接口不为空
                            DebugLog.logDebug("MyPopup", "开始执行 onSaveListener 事件");
                            //运算方式, 阈值, 上限值, 下限值, 模式(0,1,2,3)
                            //0:同时关闭,1:开启上限,2:开启下限,3:同时开启
                            ArrayList<String> list = new ArrayList<>(Arrays.asList(operator, threshold, upperLimit, lowerLimit, limitModeValue));
                            DebugLog.logDebug("MyPopup", "开始执行 生成了数组 " + list.toString());
                            // The list order is operator, threshold, upper, lower, mode, which
                            // matches the params layout bindData reads, so for params
                            // ["-","5","30","10","2"] saved untouched the callback receives the
                            // same five strings.
                            saveListener.onResult(list);
                            DebugLog.logDebug("MyPopup", "已经调用了 ");

                        } else
                            DebugLog.logDebug("MyPopup", "接口为空，没有执行 onSave 事件");
                    }
                });
                //运算方式 设置
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_aftersales_air_item, operators);
                adapter.setDropDownViewResource(R.layout.spinner_aftersales_air_item);
                // Adapters are rebuilt on each bind, before any selection is set, because
                // setSelection positions refer to the adapter's items.
                operatorSpinner.setAdapter(adapter);

                //开启模式 设置
                ArrayAdapter<String> adapter2 = new ArrayAdapter<>(context, R.layout.spinner_aftersales_air_item, limitModes);
                adapter2.setDropDownViewResource(R.layout.spinner_aftersales_air_item);
                limitModeSpinner.setAdapter(adapter2);

                //判断集合的数目
                if (params.size() == 5) {//填充数据

                    //填充运算方式
                    switch (params.get(0)) {
                        // Reached only when params has exactly five entries; any other size,
                        // including empty, falls to defaults of operator "+", mode position 0 and
                        // hints of "0". Each symbol selects its index in operators, so "-" selects
                        // 1, and an unknown symbol leaves the selection unchanged.
                        case "+":
                            operatorSpinner.setSelection(0);
                            break;
                        case "-":
                            operatorSpinner.setSelection(1);
                            break;
                        case "*":
                            operatorSpinner.setSelection(2);
                            break;
                        case "/":
                            operatorSpinner.setSelection(3);
                            break;
                    }
                    //填充阈值
                    thresholdEdit.setHint(params.get(1));

                    //填充上限值
                    upperLimitEdit.setHint(params.get(2));


                    //填充下限值
                    lowerLimitEdit.setHint(params.get(3));

                    //开启模式
                    switch (params.get(4)) {
                        // Mode strings "0" to "3" select the matching limitModes position; any
                        // other string leaves the current selection.
                        case "0":
                            limitModeSpinner.setSelection(0);
                            break;
                        case "1":
                            limitModeSpinner.setSelection(1);
                            break;
                        case "2":
                            limitModeSpinner.setSelection(2);
                            break;
                        case "3":
                            limitModeSpinner.setSelection(3);
                            break;
                    }

                } else {//无数据，则填写默认值
                    //填充运算方式
                    operatorSpinner.setSelection(0);
                    //填充阈值
                    thresholdEdit.setHint("0");
                    //填充上限值
                    upperLimitEdit.setHint("0");
                    //填充下限值
                    lowerLimitEdit.setHint("0");
                    //开启模式
                    limitModeSpinner.setSelection(0);
                }
            } else DebugLog.logDebug("MyPopup", "fz_data_List = 空");

        }
    }

}
