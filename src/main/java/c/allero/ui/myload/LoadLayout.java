/*
 * Serves as a SmartRefreshLayout pull-to-refresh header that shows an animated SVG drawing. Every
 * constructor leads into the three-argument one, so the layout and its single AnimatedSvgView
 * child are set up once, whichever way the view is created. The drawing's glyphs, colors and
 * viewport come from the GOOGLE entry of LoadStyle, and its animation starts during construction.
 * None of the header callbacks touch the SVG view, so pulling, releasing and state changes leave
 * its animation as it is.
 */
package c.allero.ui.myload;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新用的布局，内含一个 AnimatedSvgView
 */
public class LoadLayout extends LinearLayout implements RefreshHeader {
    private AnimatedSvgView svgView;

    /**
     *代码创建的时候 会自动调一次
     */
    public LoadLayout(Context context) {
        // Passes null attributes on to the two-argument constructor.
        this(context, null);
    }


    /**
     *xml创建的时候会自动调一次
     */
    public LoadLayout(Context context, AttributeSet attrs) {
        // Passes a default style attribute of 0.
        this(context, attrs, 0);
    }

    /**
     * 这个应该是其他创建例如style时候自动调一次
     */
    public LoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 初始化构造 对svgView 进行一些属性的初始化
     */
    private void initView(Context context)
    {

        // Vertical orientation with horizontal centering keeps the SVG view centered across the
        // header's width.
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
        svgView = new AnimatedSvgView(context);
        LoadStyle builtSvgStyle = LoadStyle.GOOGLE;

        // Fill colors and trace colors both use the style's color list, and the viewport uses the
        // style's own width and height so the glyph paths scale to the view.
        svgView.setGlyphStrings(builtSvgStyle.glyphs);
        svgView.setFillColors(builtSvgStyle.colors);
        svgView.setViewportSize(builtSvgStyle.width, builtSvgStyle.height);
        svgView.setTraceResidueColor(0x32000000);
        svgView.setTraceColors(builtSvgStyle.colors);
        // The animation starts here, before the view is attached, and setState(1) is applied right
        // after. Nothing else in this class changes that state.
        svgView.start();

        svgView.setState(1);
        addView(svgView);



    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns 0 whether or not the refresh succeeded.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports no horizontal drag support, which matches the empty onHorizontalDrag.
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return null;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onRefreshReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    /**
     * @param oldState   刷新前的状态
     * @param newState   刷新后的状态
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @NonNull
    @Override
    public View getView() {
        // The header view is this layout itself, so SmartRefreshLayout places it together with its
        // SVG child.
        return this;
    }
}
