/*
 * Binds the pollutant-grid adapters directly, without a RecyclerView, to check what a cell shows,
 * how a reload is notified and which taps are taken. Each row is a map with the keys the adapters
 * read: a name, a value and a scale index held as a string. bind creates one holder inside a
 * throwaway FrameLayout and binds one position. notifiedCount follows insert and remove
 * notifications to see whether a reload leaves the observed count equal to the real one.
 */
package c.allero.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.allero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PollutantLevelTest {

    private static HashMap<String, String> reading(String name, String value, int scale) {
        HashMap<String, String> item = new HashMap<>();
        item.put("zhonglei", name);
        item.put("shuliang", value);
        // The scale index is stored as a string, like every other value in the map.
        item.put("zhongleis_int", "" + scale);
        return item;
    }

    private static RecyclerView.ViewHolder bind(Recyclerwer_Adapter_wuranwu adapter, Context context, int position) {
        // View type 1 is passed, and the FrameLayout only serves as the parent for inflation.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 1);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static int colour(RecyclerView.ViewHolder holder) {
        return ((ColorDrawable) holder.itemView.findViewById(R.id.view).getBackground()).getColor();
    }

    @Test
    public void airPointRowShowsIndexLevelWordAndColour() {
        Context context = RuntimeEnvironment.getApplication();
        // the air point's grid: not clickable, so the index scales (1 temperature ... 7 PM10) apply
        Recyclerwer_Adapter_wuranwu adapter = new Recyclerwer_Adapter_wuranwu(context, false);
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(reading("温度", "25", 1));
        rows.add(reading("湿度", "50", 2));
        rows.add(reading("甲醛", "50", 3));
        rows.add(reading("CO2", "400", 4));
        rows.add(reading("PM10", "200", 7));
        adapter.setData(rows);

        // Temperature 25 on scale 1 must give the unit, level word and green rgb(49, 204, 49)
        // shown below.
        RecyclerView.ViewHolder temperature = bind(adapter, context, 0);
        assertEquals("温度", text(temperature, R.id.zhonglei));
        assertEquals("25", text(temperature, R.id.shuliang_item_wuranwu));
        assertEquals("℃³", text(temperature, R.id.danwei_textview_wuranwu));
        assertEquals("舒适", text(temperature, R.id.textView7));
        assertEquals(Color.rgb(49, 204, 49), colour(temperature));

        // PM10 at 200 on scale 7 falls in the band coloured orange, rgb(231, 128, 2).
        RecyclerView.ViewHolder pm10 = bind(adapter, context, 4);
        assertEquals("μg/m³", text(pm10, R.id.danwei_textview_wuranwu));
        assertEquals("轻度污染", text(pm10, R.id.textView7));
        assertEquals(Color.rgb(231, 128, 2), colour(pm10));
    }

    /** Follows the adapter's notifications, as a RecyclerView does, to the count they add up to. */
    private static int[] notifiedCount(RecyclerView.Adapter<?> adapter) {
        // Starts from the current count and adjusts it by each inserted or removed range. A plain
        // notifyDataSetChanged leaves the count unchanged.
        int[] count = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int n) {
                count[0] += n;
            }

            @Override
            public void onItemRangeRemoved(int start, int n) {
                count[0] -= n;
            }
        });
        return count;
    }

    @Test
    public void reloadingAGridNotifiesEveryRowRemovedAndInserted() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(reading("温度", "25", 1));
        rows.add(reading("湿度", "50", 2));
        rows.add(reading("甲醛", "50", 3));

        Recyclerwer_Adapter_wuranwu air = new Recyclerwer_Adapter_wuranwu(context, false);
        // Setting the same three rows twice must end at 3. The second setData has to report the
        // three old rows removed as well as three inserted, or the total would read 6.
        int[] airCount = notifiedCount(air);
        air.setData(rows);
        air.setData(rows);
        assertEquals(3, airCount[0]);

        RecyclerwerAdapterWuranwuAfterSales afterSales = new RecyclerwerAdapterWuranwuAfterSales(context, false);
        // The after-sales adapter must follow the same rule.
        int[] afterSalesCount = notifiedCount(afterSales);
        afterSales.setData(rows);
        afterSales.setData(rows);
        assertEquals(3, afterSalesCount[0]);
    }

    @Test
    public void aThresholdCellRecycledToAnOddPositionTakesNoTap() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(reading("PM2.5", "30", 1));
        rows.add(reading("PM2.5", "35", 1));
        List<String> taps = new ArrayList<>();

        RecyclerwerAdapterWuranwuAfterSales air = new RecyclerwerAdapterWuranwuAfterSales(context, false);
        // View type 11 is set on both adapters. A cell bound at position 0 takes a tap, and the
        // same holder rebound at position 1 must not, so rebinding has to replace the earlier tap
        // handling.
        air.setViewType(11);
        air.setListener((position, name) -> taps.add("air " + position));
        air.setData(rows);
        RecyclerView.ViewHolder airCell = air.onCreateViewHolder(new FrameLayout(context), 1);
        air.onBindViewHolder(airCell, 0);
        airCell.itemView.performClick();
        air.onBindViewHolder(airCell, 1);
        airCell.itemView.performClick();

        Recy_Adapter__jiancedain_GridViewAftersalesPgs grease = new Recy_Adapter__jiancedain_GridViewAftersalesPgs(context, false);
        grease.setViewMode(11);
        grease.setOnItemClickListener((position, name) -> taps.add("grease " + position));
        grease.setDatas(rows);
        RecyclerView.ViewHolder greaseCell = grease.onCreateViewHolder(new FrameLayout(context), 1);
        grease.onBindViewHolder(greaseCell, 0);
        greaseCell.itemView.performClick();
        grease.onBindViewHolder(greaseCell, 1);
        greaseCell.itemView.performClick();

        // Exactly one tap per adapter is recorded, and both come from position 0.
        assertEquals(Arrays.asList("air 0", "grease 0"), taps);
    }
}
