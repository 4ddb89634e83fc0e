/*
 * Passes the context and layout straight to MarkerView and adds no drawing or content updates of
 * its own.
 */
package c.allero.zhexiantu;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * Marker of the line charts, made from layoutResource (custom_marker_view).
 */
public class MyMarkerView extends MarkerView {

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
