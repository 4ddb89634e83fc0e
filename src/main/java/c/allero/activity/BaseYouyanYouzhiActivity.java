/*
 * onCreate sets the layout, asks the subclass for its kind to build the grid adapter, and computes
 * dayStart for today. This class never calls loadBundleData or the abstract view, chart, listener
 * and data hooks; each subclass calls them in its own order.
 */
package c.allero.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allero.myrecyclerview.Erji.TreeItem;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import c.allero.adapter.Recy_Adapter__jiancedain_GridView;
import c.allero.air.beean.BeeanProjectItemInfo;
import retrofit2.Call;

/**
 * Base of the oil-fume ("tgs") and grease ("pgs") point screens: the point from the "data" extra,
 * its latest readings for the grid, the views of activity_item, one day's line chart of the
 * kind's key metric and the chosen day. onCreate sets the layout of getLayoutId() and the grid
 * adapter of getDataKey(); each subclass then runs its own hooks in its own order.
 */
public abstract class BaseYouyanYouzhiActivity extends BaseItemActivity {

    /**
     * The simple name of the running subclass, not of this base class.
     */
    protected String TAG = getClass().getSimpleName();
    protected Call<BeeanProjectItemInfo> projectCall;
    /**
     * Stays "0" until loadBundleData runs.
     */
    protected String afterSalesFlag = "0";

    /** The point, and its kind: "tgs" or "pgs". */
    protected TreeItem.ItemDetail data;
    /**
     * Set from getDataKey during onCreate, not from the intent extras.
     */
    protected String type;

    /** The metric each kind charts, sent as the series flag, with its name and unit. */
    protected String tgsKey = "yy";
    protected String pgsKey = "ssll";
    protected String concentrationPrefix = "油烟浓度";
    protected String unitText = "mg/m³";
    protected String flowPrefix = "瞬时流量";
    protected String flowUnit = "L/s";

    /** The grid's values, in the order of the adapter's names for the kind. */
    protected ArrayList<String> items = new ArrayList<>();
    protected Recy_Adapter__jiancedain_GridView gridAdapter;

    protected LineChart lineChart;
    protected RecyclerView recyclerView;
    /** The point's name, its latest reading's time, the state label and the chart's reading. */
    protected TextView titleView;
    protected TextView timeView;
    protected TextView statusView;
    protected TextView infoView;
    protected LinearLayout backLayout;
    protected Button dateButton;

    /** The chart's line, circle and circle hole colours. */
    protected int lineColor;
    protected int circleColor;
    protected int circleHoleColor;

    /** The chart's entries and their times, same indexes; loaded once a day has been drawn. */
    protected ArrayList<Entry> entries = new ArrayList<>();
    protected ArrayList<String> itemNames = new ArrayList<>();
    protected boolean loaded;

    /** The date picker's range, first reading to today, and the chosen day. */
    protected Calendar firstCalendar = Calendar.getInstance();
    protected Calendar nowCalendar = Calendar.getInstance();
    protected Date currentDate = new Date();
    /** Start of the chosen day, local midnight, in epoch seconds; the chart asks for one day from it. */
    protected int dayStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before type is read, so getLayoutId cannot depend on type.
        initContentView();
        type = getDataKey();
        // Needs context, which super.onCreate has just set, and type from the line above.
        gridAdapter = new Recy_Adapter__jiancedain_GridView(context, type);
        Calendar day = Calendar.getInstance();
        // clear removes the time fields, so only the date set below remains: midnight of today in
        // the default time zone.
        day.clear();
        // The date comes from nowCalendar, which holds the time the activity object was
        // constructed.
        day.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
        // Milliseconds become whole seconds; for example, a midnight 86,400,000 ms after the epoch
        // becomes 86400.
        dayStart = (int) (day.getTimeInMillis() / 1000);
    }

    /** Sets the layout of getLayoutId(). */
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    /** Reads the point and the after-sales flag from the extras the project list sends. */
    protected void loadBundleData() {
        // A missing extra leaves data null; an extra of another Serializable type makes the cast
        // throw.
        data = (TreeItem.ItemDetail) getIntent().getSerializableExtra("data");
        // A missing extra gives "0", as in BaseAirActivity.
        afterSalesFlag = "" + getIntent().getIntExtra("is_after_sales", 0);
    }

    /**
     * Does nothing here; subclasses override it when they need it.
     */
    protected void initRecyclerData() {
    }

    protected void refreshUi() {
    }

    /** Changes the labels of a grid row; the screens keep the adapter's labels. */
    protected void updateLabels(int index, String[] labels) {
    }

    /**
     * Called during super.onCreate, so it must not rely on anything the subclass sets after that
     * call.
     */
    protected abstract int getLayoutId();

    /**
     * Also called inside super.onCreate; the value becomes type and chooses the adapter's names
     * for "tgs" or "pgs".
     */
    protected abstract String getDataKey();

    protected abstract void initViews();

    protected abstract void setupChart();

    protected abstract void initListeners();

    protected abstract void loadData();

    protected abstract void onProjectLoaded(BeeanProjectItemInfo info);
}
