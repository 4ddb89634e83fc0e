/*
 * Tests TreeHelper and MyAdapterErji. The first test parses a ProjectInfo from JSON with Gson and
 * lets TreeHelper.loadData build the item list. It then checks the groups, children, child flags,
 * online flags and, after a layout, the first row's texts. The second test feeds a four-row
 * DataSource to MyAdapterErji, taps the top row, and checks that the two rows below it are gone
 * both on screen and from the backing list.
 */
package com.allero.myrecyclerview.Erji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allero.base.model.ProjectInfo;
import com.allero.myrecyclerview.DataSource;
import com.allero.myrecyclerview.Recy.MyAdapterErji;
import com.allero.myrecyclerview.entry.BaseEntry;
import com.allero.myrecyclerview.entry.SimpleEntry;
import com.allero.myrecyclerview.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TreeHelperTest {

    /**
     * Formats a local time that many seconds before now in the same pattern as the JSON dates, so
     * freshness is tested relative to the clock.
     */
    private static String secondsAgo(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - seconds * 1000L));
    }

    @Test
    public void oneGroupPerProjectAndKindWithPointsOnlineForFiveMinutes() {
        // P1 has air points A1 (60 s old, fz_state 1) and A2 (600 s old) and tgs point T1 with an
        // empty date. P2 has only pgs point G1, read just now. Every other list is empty.
        String json = "{\"result\":\"success\",\"info\":["
                + "{\"project_name\":\"P1\",\"project_id\":1,\"pgs\":[],"
                + "\"air\":[{\"region_name\":\"A1\",\"fz_state\":\"1\",\"data\":{\"pm25\":\"30\",\"date\":\"" + secondsAgo(60) + "\"}},"
                + "{\"region_name\":\"A2\",\"data\":{\"pm25\":\"40\",\"date\":\"" + secondsAgo(600) + "\"}}],"
                + "\"tgs\":[{\"region_name\":\"T1\",\"data\":{\"yy\":1.5,\"date\":\"\"}}]},"
                + "{\"project_name\":\"P2\",\"project_id\":2,\"air\":[],\"tgs\":[],"
                + "\"pgs\":[{\"region_name\":\"G1\",\"data\":{\"djr\":\"1\",\"date\":\"" + secondsAgo(0) + "\"}}]}]}";
        ProjectInfo info = new Gson().fromJson(json, ProjectInfo.class);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        TreeHelper helper = new TreeHelper(list, activity).setupRecyclerView(list)
                .setItems(new ArrayList<TreeItem>()).loadData(info);

        // groups in flag order air, oil fume, grease; each followed by a loading row; no empty kinds
        List<TreeItem> items = helper.getItems();
        // Three groups, each followed by its loading row, make 6 items; P1's empty pgs list and
        // P2's empty air and tgs lists add nothing.
        assertEquals(6, items.size());
        assertGroup(items.get(0), "P1", 10013, "A1", "A2");
        assertGroup(items.get(2), "P1", 10012, "T1");
        assertGroup(items.get(4), "P2", 10011, "G1");
        assertTrue(items.get(1).isLoading() && items.get(3).isLoading() && items.get(5).isLoading());

        // The child flag differs per kind: 2 under the air group, 1 under tgs and 3 under pgs.
        assertEquals(2, items.get(0).getChildren().get(0).getDetail().getChildFlag());
        assertEquals(1, items.get(2).getChildren().get(0).getDetail().getChildFlag());
        assertEquals(3, items.get(4).getChildren().get(0).getDetail().getChildFlag());
        // online: a reading within the last five minutes; an older or missing date is offline
        assertTrue(items.get(0).getChildren().get(0).getDetail().isOnline_state());
        // A2's reading is 600 s old, past the 300 s window, while A1's 60 s falls inside it.
        assertFalse(items.get(0).getChildren().get(1).getDetail().isOnline_state());
        assertFalse(items.get(2).getChildren().get(0).getDetail().isOnline_state());
        assertTrue(items.get(4).getChildren().get(0).getDetail().isOnline_state());

        // Exact 480 by 800 specs make the list create views for its first rows, so child 0 is the
        // row of P1's air group.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View firstRow = list.getChildAt(0);
        assertEquals("P1", ((TextView) firstRow.findViewById(R.id.parent_item_text)).getText().toString());
        assertEquals("空气在线项目", ((TextView) firstRow.findViewById(R.id.item_text_type)).getText().toString());
    }

    private static void assertGroup(TreeItem group, String project, int type, String... points) {
        assertTrue(group.isGroup());
        assertEquals(project, group.getTitle());
        assertEquals(Integer.valueOf(type), group.getItemType());
        assertEquals(points.length, group.getChildren().size());
        for (int i = 0; i < points.length; i++) {
            assertEquals(points[i], group.getChildren().get(i).getDetail().getRegion_name());
        }
    }

    @Test
    public void tappingALevelOneRowRemovesTheTwoRowsAfterIt() {
        List<BaseEntry> rows = new ArrayList<>();
        // Levels 1, 2, 2, 1 give one top row with two level-2 rows under it, then another top row.
        for (int lv : new int[] {1, 2, 2, 1}) {
            // An anonymous SimpleEntry subclass sets the inherited level and title fields in its
            // initializer; lv is effectively final on each pass, so the initializer can read it.
            rows.add(new SimpleEntry() {{ level = lv; title = "row"; }});
        }
        // getData returns the test's own list, so removals made through the adapter show up in
        // rows.
        DataSource source = new DataSource() {
            public List<BaseEntry> getData() {
                return rows;
            }

            public int getCount() {
                return rows.size();
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, removed rows are detached at once, so the second layout counts
        // only the rows that remain.
        list.setItemAnimator(null);
        list.setAdapter(new MyAdapterErji(activity, source));
        activity.setContentView(list);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(list);
        assertEquals(2, list.getChildCount());
        // rows now holds levels 1 and 1: both level-2 entries were removed from the shared list.
        assertEquals(1, ((SimpleEntry) rows.get(1)).getLevel());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
