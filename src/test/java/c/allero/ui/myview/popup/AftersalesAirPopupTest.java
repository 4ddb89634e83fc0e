/*
 * Opens AftersalesAirPopup with five starting values, edits only the threshold field and presses
 * save. It then checks the title shown and the single list handed to the ResultCallback.
 */
package c.allero.ui.myview.popup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.allero.R;
import c.allero.callback.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AftersalesAirPopupTest {

    @Test
    public void saveHandsBackFiveValuesWithHintsForEmptyFields() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // The popup is shown at root, so root is first made the activity's content, which puts it
        // in a window.
        activity.setContentView(root);
        final ArrayList<ArrayList<String>> saved = new ArrayList<>();

        AftersalesAirPopup popup = new AftersalesAirPopup(activity);
        popup.setSaveListener(new ResultCallback() {
                    @Override
                    public void onResult(ArrayList<String> result) {
                        saved.add(result);
                    }
                })
                .setParams(new ArrayList<>(Arrays.asList("-", "10", "80", "5", "2")))
                .setTitle("PM2.5")
                .setType(0)
                .showAt(root);

        View content = popup.getContentView();
        assertEquals("PM2.5", ((TextView) content.findViewById(R.id.popup_type)).getText().toString());
        ((EditText) content.findViewById(R.id.edit_yuzhi)).setText("15");
        content.findViewById(R.id.bt_popup_aftersales_save).performClick();

        // operator, threshold, upper limit, lower limit, limit mode; the untouched limits keep their hints
        assertEquals(1, saved.size());
        // Worked through: params "-","10","80","5","2" with the threshold set to 15 give
        // "-","15","80","5","2", so each untouched field reports its starting value.
        assertEquals(Arrays.asList("-", "15", "80", "5", "2"), saved.get(0));
    }
}
