/*
 * Robolectric tests that build three shared widgets from code and check what they draw, show or
 * contain. They cover the CircleBar gauge after its animation has finished, the OkCancelDialog's
 * two labelled buttons and their listeners, and the LoadLayout refresh header's single child. Each
 * test makes its own view or activity, so the tests share no state.
 */
package c.allero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;

import com.allero.base.View.CircleBar;
import com.allero.base.dialog.OkCancelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import c.allero.R;
import c.allero.ui.myload.AnimatedSvgView;
import c.allero.ui.myload.LoadLayout;

/** The gauge, the two-button dialog and the refresh header's animated view. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {

    @Test
    public void gaugeEndsOnADecimalReading() {
        CircleBar bar = new CircleBar(RuntimeEnvironment.getApplication());
        bar.setText("35.6");
        Animation animation = bar.getAnimation();
        // Asking for the transformation at time 0 starts the animation, and asking at 5000 ms
        // moves it past its end, so draw sees the final value; the test relies on the animation
        // lasting less than 5000 ms.
        animation.getTransformation(0, new Transformation());
        animation.getTransformation(5000, new Transformation());

        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        // The first text drawn on the canvas is "35", so the reading "35.6" ends on its integer
        // part; a rounded reading would have been "36".
        assertEquals("35", shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    @Test
    public void twoButtonDialogShowsAndRunsBothButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ArrayList<String> clicked = new ArrayList<>();
        View.OnClickListener left = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add("left");
            }
        };
        View.OnClickListener right = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add("right");
            }
        };
        // Each button label is followed by the listener for that same button: "取消" with left, then
        // "确定" with right.
        OkCancelDialog dialog = new OkCancelDialog(activity, null, "删除?", "取消", left, "确定", right, 1);
        dialog.show();

        Button leftButton = (Button) dialog.findViewById(R.id.dialog_iosokcancle_left);
        Button rightButton = (Button) dialog.findViewById(R.id.dialog_iosokcancle_right);
        assertEquals("取消", leftButton.getText().toString());
        assertEquals("确定", rightButton.getText().toString());
        leftButton.performClick();
        rightButton.performClick();
        // Both listeners fired, once each, in the order the buttons were clicked.
        assertEquals("[left, right]", clicked.toString());
    }

    @Test
    public void refreshHeaderHoldsItsAnimatedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadLayout header = new LoadLayout(activity);
        assertEquals(1, header.getChildCount());
        assertTrue(header.getChildAt(0) instanceof AnimatedSvgView);
    }
}
