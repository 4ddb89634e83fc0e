/*
 * Drives TestActivity's expandable list in rv_content. The test lays the list out tall enough to
 * hold every row, taps the first group twice, and checks the row count, the row texts and the
 * latest toast after each tap. Both tap and text need current view holders, so tap lays the list
 * out again after every click.
 */
package com.allero.core.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.allero.core.R;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that has no holder, so this throws
        // unless that row has been laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs whatever the click queued on the main looper before the list is laid out again.
        shadowOf(Looper.getMainLooper()).idle();
        layOutAllRows(list);
    }

    /** Tall enough for every row, so each one has a holder to read. */
    private static void layOutAllRows(RecyclerView list) {
        // Both specs are 0, which is UNSPECIFIED with no size; the layout call then fixes the
        // bounds at 480 by 4000.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }

    @Test
    public void tappingAGroupOpensAndClosesItsChildren() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        layOutAllRows(list);

        assertEquals(7, list.getChildCount());
        assertEquals("A", text(list, 0, android.R.id.text1));
        assertEquals("B", text(list, 1, android.R.id.text1));

        tap(list, 0);
        int rows = list.getChildCount();
        assertTrue(rows >= 8 && rows <= 12);
        assertEquals("A 展开", ShadowToast.getTextOfLatestToast());
        assertEquals("A", text(list, 1, android.R.id.text1));
        assertEquals("0", text(list, 1, android.R.id.text2));
        // Before the tap, B and five more rows followed A. With k children inserted, the list has
        // 7 + k rows and B moves to 1 + k, which is rows - 6; for example, 10 rows put B at 4.
        assertEquals("B", text(list, rows - 6, android.R.id.text1));

        tap(list, 0);
        assertEquals(7, list.getChildCount());
        assertEquals("A 收起", ShadowToast.getTextOfLatestToast());
        assertEquals("B", text(list, 1, android.R.id.text1));
    }
}
