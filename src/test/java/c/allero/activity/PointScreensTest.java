/*
 * Opens the air, oil-fume and grease point screens with point details built the same way the
 * project list builds them. It checks their titles, reading grids and one-day bar charts against
 * data fetched straight from the stub through the app's ApiService. One token, minted once for the
 * whole class, signs every call. series fetches the same one-day window a screen should request
 * and shows compares the chart to it, so each test awaits the chart until the screen's own request
 * has been answered. Day changes go through the screen's date dialog, which is expected to fetch
 * the chosen day.
 */
package c.allero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.allero.base.model.ProjectInfo;
import com.allero.myrecyclerview.Erji.TreeHelper;
import com.allero.myrecyclerview.Erji.TreeItem;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.DataSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import allero.utils.PrefsHelper;
import c.allero.ApiStandIn;
import c.allero.R;
import c.allero.adapter.AirQualityLevels;
import c.allero.air.beean.BeeanProjectItemInfo;
import c.allero.callback.ApiService;

/** The air, oil-fume and grease point screens, opened from the project list, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PointScreensTest {

    /**
     * Static because it is set once in the class-level setup and shared by every test.
     */
    private static String token;

    @BeforeClass
    public static void standIn() {
        token = ApiStandIn.server().newToken("13800000001");
    }

    private static ApiService api() {
        return App.getInstance().getRetrofit().create(ApiService.class);
    }

    /** The point the project list builds from the stand-in's project list, found by its region. */
    private static TreeItem.ItemDetail point(String region) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Also stored in the "main" preferences, where the screens opened afterwards read it.
        new PrefsHelper(context, "main").put("token", token);
        ProjectInfo projects = api().getProjectList(token, "1", "1", "0").execute().body();
        // The tree is built with a throwaway RecyclerView. Groups whose children are still loading
        // are skipped, and the first child whose region matches is returned.
        for (TreeItem group : new TreeHelper(new RecyclerView(context), context).loadData(projects).getItems()) {
            for (TreeItem child : group.isLoading() ? List.<TreeItem>of() : group.getChildren()) {
                if (child.getDetail().getRegion_name().equals(region)) {
                    return child.getDetail();
                }
            }
        }
        // With no matching child the test fails, with the region as the message.
        throw new AssertionError(region);
    }

    /** Starts the screen with the extras the project list's click sends. */
    private static <T extends Activity> T open(Class<T> screen, TreeItem.ItemDetail point) {
        Bundle bundle = new Bundle();
        // The point goes in as a serializable under data. The 0 is autoboxed to an Integer for
        // is_after_sales.
        bundle.putSerializable("data", point);
        bundle.putSerializable("is_after_sales", 0);
        return Robolectric.buildActivity(screen, new Intent().putExtras(bundle)).setup().get();
    }

    private static long midnight(int daysAgo) {
        // Returns local midnight, in the default zone, of the day daysAgo before today, as Unix
        // seconds. For example, daysAgo 1 at 15:20 gives 00:00:00 of the previous day. set leaves
        // the milliseconds as they were, so the division truncates them away.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return day.getTimeInMillis() / 1000;
    }

    /** The stand-in's hourly averages of flag at point mn over one day from start. */
    private static List<BeeanProjectItemInfo.DataInfo> series(String flag, String mn, long start) throws IOException {
        // The window runs from start to start plus 86400 seconds, which is one day. Every argument
        // is passed as a string.
        return api().getProjectInfo(token, "1", "1", flag, mn, "" + start, "" + (start + 86400), "0").execute().body().getInfo();
    }

    /** Whether the chart holds one entry per average of the series, in order. */
    private static boolean shows(Chart<?> chart, List<BeeanProjectItemInfo.DataInfo> series) {
        // No chart data yet means the screen's reply has not been bound.
        if (chart.getData() == null) {
            return false;
        }
        // Only the first data set is compared, and the Y values must equal the averages exactly,
        // so the chart has to carry them unchanged.
        List<?> entries = ((DataSet<?>) chart.getData().getDataSets().get(0)).getValues();
        boolean same = entries.size() == series.size();
        for (int i = 0; same && i < series.size(); i++) {
            same = ((Entry) entries.get(i)).getY() == series.get(i).getAvg_value();
        }
        return same;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the date picker with its button, picks the day daysAgo and confirms. */
    private static void chooseDay(Activity screen, int button, int daysAgo) {
        // Relies on the screen's date dialog exposing its DatePicker under android.R.id.input and
        // its confirm button as button1. The month goes in zero-based, just as Calendar gives it.
        screen.findViewById(button).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePicker) picker.findViewById(android.R.id.input)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void airPointShowsGaugeGridAndOneDayOfTheChosenPollutant() throws IOException {
        TreeItem.ItemDetail point = point("一楼大堂");
        ItemKongqiActivity screen = open(ItemKongqiActivity.class, point);
        Chart<?> chart = screen.findViewById(R.id.barChart_wuran_shang_airs);
        assertTrue(ApiStandIn.await(() -> chart.getData() != null));
        assertEquals("一楼大堂", text(screen.findViewById(R.id.act_kongqi_head_bar), R.id.toolbar_title));

        // Expectations come from the same point detail the screen was given, so the gauge text
        // must be the level word AirQualityLevels gives PM2.5 on scale 1.
        ProjectInfo.AirQuality now = point.getAirData().getData();
        AirQualityLevels levels = new AirQualityLevels();
        assertEquals(levels.getLevelText(1, now.getPm25()), text(screen.getWindow().getDecorView(), R.id.wuran_youliang_shang_air));
        // the grid: name, latest value, level word and colour of each reading on its own scale
        String[] names = {"温度", "湿度", "甲醛", "CO2", "PM10", "VOC"};
        String[] values = {"" + now.getTemp(), now.getHumidity(), now.getCh3oh(), now.getCo2(), now.getPm10(), "" + now.getVoc()};
        // Scale indices match the names in order. PM10 uses 7 and VOC uses 5, so both the grid's
        // order and its scales must agree.
        int[] scales = {1, 2, 3, 4, 7, 5};
        RecyclerView grid = screen.findViewById(R.id.recyclerView_fragment_item_wuran);
        // getChildCount counts laid-out children, so all six cells must fit on screen.
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(names[i], text(cell, R.id.zhonglei));
            assertEquals(values[i], text(cell, R.id.shuliang_item_wuranwu));
            assertEquals(levels.getIndexLabel(scales[i], values[i]), text(cell, R.id.textView7));
            assertEquals(levels.getIndexColor(scales[i], values[i]), ((ColorDrawable) cell.findViewById(R.id.view).getBackground()).getColor());
        }
        String mn = point.getAirData().getMn();
        // Before any choice is made, the chart shows today's PM2.5 from local midnight.
        assertTrue(shows(chart, series("pm25", mn, midnight(0))));

        // the pollutant picker: 湿度, then the date picker: yesterday, all 24 hours
        screen.findViewById(R.id.rightButton_airs).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(android.R.id.input)).setValue(2);
        picker.findViewById(android.R.id.button1).performClick();
        List<BeeanProjectItemInfo.DataInfo> humidity = series("humidity", mn, midnight(0));
        // The chart must switch to today's humidity, and the button label must change to the
        // chosen pollutant.
        assertTrue(ApiStandIn.await(() -> shows(chart, humidity)));
        assertEquals("湿度", text(screen.getWindow().getDecorView(), R.id.rightButton_airs));
        // each bar in the colour of its average's level on the humidity scale
        assertEquals(levels.getLevelColor(4, "" + humidity.get(0).getAvg_value()), ((DataSet<?>) chart.getData().getDataSets().get(0)).getColor(0));
        chooseDay(screen, R.id.leftButton_airs, 1);
        List<BeeanProjectItemInfo.DataInfo> yesterday = series("humidity", mn, midnight(1));
        // A finished past day in the stub has 24 hourly averages.
        assertEquals(24, yesterday.size());
        assertTrue(ApiStandIn.await(() -> shows(chart, yesterday)));

        // The toolbar back button finishes the screen.
        screen.findViewById(R.id.bt_bar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oilFumePointShowsItsGridAndOneDayOfConcentration() throws IOException {
        TreeItem.ItemDetail point = point("中餐厨房");
        ItemYouyanYouzhiActivity screen = open(ItemYouyanYouzhiActivity.class, point);
        Chart<?> chart = screen.findViewById(R.id.barChart_shangyong_wuran_fragment_item);
        // This screen takes its series id from the point's tgs data and asks for the yy flag.
        String mn = point.getTgsData().getMn();
        List<BeeanProjectItemInfo.DataInfo> today = series("yy", mn, midnight(0));
        assertTrue(ApiStandIn.await(() -> shows(chart, today)));
        assertEquals("中餐厨房", text(screen.getWindow().getDecorView(), R.id.youyan_title));

        RecyclerView grid = screen.findViewById(R.id.recclerview_jiancedian_gridview);
        ProjectInfo.DayStatus now = point.getTgsData().getData();
        assertEquals(6, grid.getChildCount());
        assertEquals("油烟浓度", text(grid.getChildAt(0), R.id.text_shangyong_jiancedian_gridview_name));
        assertEquals("" + now.getYy(), text(grid.getChildAt(0), R.id.text_shangyong_jiancedian_gridview_shuliang));
        // The second cell shows one of two words, depending on whether fj_state is "1".
        assertEquals(now.getFj_state().equals("1") ? "开启" : "关闭", text(grid.getChildAt(1), R.id.text_shangyong_jiancedian_gridview_shuliang));

        chooseDay(screen, R.id.bt_select_time, 1);
        List<BeeanProjectItemInfo.DataInfo> yesterday = series("yy", mn, midnight(1));
        assertTrue(ApiStandIn.await(() -> shows(chart, yesterday)));
        screen.findViewById(R.id.bt_youyan_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void greasePointShowsItsGridAndOneDayOfFlow() throws IOException {
        TreeItem.ItemDetail point = point("地下隔油间");
        ItemYouzhiActivity screen = open(ItemYouzhiActivity.class, point);
        Chart<?> chart = screen.findViewById(R.id.barChart_shangyong_wuran_fragment_item);
        // The grease screen uses the pgs data and the ssll flag, and shows the first reading's
        // string exactly as received.
        String mn = point.getPgsData().getMn();
        List<BeeanProjectItemInfo.DataInfo> today = series("ssll", mn, midnight(0));
        assertTrue(ApiStandIn.await(() -> shows(chart, today)));
        assertEquals("地下隔油间", text(screen.getWindow().getDecorView(), R.id.youyan_title));

        RecyclerView grid = screen.findViewById(R.id.recclerview_jiancedian_gridview);
        // All 14 cells must be laid out for getChildCount to reach 14.
        assertEquals(14, grid.getChildCount());
        assertEquals("瞬时流量", text(grid.getChildAt(0), R.id.text_shangyong_jiancedian_gridview_name));
        assertEquals(point.getPgsData().getData().getSsll(), text(grid.getChildAt(0), R.id.text_shangyong_jiancedian_gridview_shuliang));

        chooseDay(screen, R.id.bt_select_time, 1);
        List<BeeanProjectItemInfo.DataInfo> yesterday = series("ssll", mn, midnight(1));
        assertTrue(ApiStandIn.await(() -> shows(chart, yesterday)));
        screen.findViewById(R.id.bt_youyan_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDaysAnswerPassesThroughSerialization() throws Exception {
        String mn = point("中餐厨房").getTgsData().getMn();
        // Yesterday's reply is round-tripped through Java serialization. The copy must keep all 24
        // averages and the first value exactly, with a delta of 0.
        BeeanProjectItemInfo day = api().getProjectInfo(token, "1", "1", "yy", mn, "" + midnight(1), "" + (midnight(1) + 86400), "0").execute().body();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(day);
        BeeanProjectItemInfo copy = (BeeanProjectItemInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(24, copy.getInfo().size());
        assertEquals(day.getInfo().get(0).getAvg_value(), copy.getInfo().get(0).getAvg_value(), 0);
    }

    @Test
    public void aDayStartsAtLocalMidnightInAnyZone() throws IOException {
        // Between them these two zones differ from UTC's date at every hour of the day.
        TimeZone zone = TimeZone.getDefault();
        try {
            for (String id : new String[] {"Pacific/Kiritimati", "Etc/GMT+12"}) {
                // The default zone is switched before the point and the screen are built, so
                // midnight(0) and the screen both compute today in that zone.
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                TreeItem.ItemDetail point = point("宴会厅");
                ItemKongqiActivity screen = open(ItemKongqiActivity.class, point);
                Chart<?> chart = screen.findViewById(R.id.barChart_wuran_shang_airs);
                List<BeeanProjectItemInfo.DataInfo> today = series("pm25", point.getAirData().getMn(), midnight(0));
                assertTrue(id, ApiStandIn.await(() -> shows(chart, today)));
            }
        } finally {
            // The JVM default is restored, and android.icu's separate default zone is reset too,
            // so later tests don't see the switched zone.
            TimeZone.setDefault(zone);
            android.icu.util.TimeZone.setICUDefault(null);
        }
    }

    @Test
    public void aGaugeReadingAtABandsTopEdgeKeepsThatBandsLevel() {
        // setAqiLevel is called directly on a bare BaseAirActivity. The value 35 sits on the first
        // band's top edge and keeps that band's word and colour. The value 35.1 moves to the next
        // band, whose colour is the one scale 1 gives for 75.
        BaseAirActivity screen = Robolectric.buildActivity(BaseAirActivity.class).setup().get();
        TextView level = new TextView(screen);
        AirQualityLevels levels = new AirQualityLevels();
        screen.setAqiLevel(level, "35");
        assertEquals("优", level.getText().toString());
        assertEquals(levels.getLevelColor(1, "0"), level.getCurrentTextColor());
        screen.setAqiLevel(level, "35.1");
        assertEquals("良", level.getText().toString());
        assertEquals(levels.getLevelColor(1, "75"), level.getCurrentTextColor());
    }
}
