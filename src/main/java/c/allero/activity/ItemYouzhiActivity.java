/*
 * Shows the detail screen for one monitoring point: a three-column grid of its latest readings and
 * a line chart of one day of average values fetched from the server. onCreate reads the passed-in
 * data into grid strings, binds the views, styles the chart and then calls loadData. The date
 * picker sets dayStart and currentDate and calls loadData again. The Retrofit callback keeps only
 * the answer to the newest projectCall and hands non-empty rows to onProjectLoaded, which rebuilds
 * entries, itemNames and the axis scale. Dragging the chart reads the rightmost visible entry and
 * its time into the info text. Most shared state, such as data, type, items, entries, lineChart
 * and the colours, is held in inherited fields.
 */
package c.allero.activity;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import c.allero.R;
import c.allero.adapter.Recyclerwer_Adapter_wuranwu;
import c.allero.air.beean.BeeanProjectItemInfo;
import allero.utils.PrefsHelper;
import c.allero.utils.auth.AuthCodec;
import c.allero.zhexiantu.ChartPoint;
import c.allero.zhexiantu.DateAxisFormatter;
import c.allero.zhexiantu.MyMarkerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import com.allero.base.DebugLog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class ItemYouzhiActivity extends BaseYouyanYouzhiActivity implements View.OnClickListener, OnChartGestureListener, OnChartValueSelectedListener {

    /**
     * Serves both the back layout and the date button, while statusView is wired to the activity's
     * own onClick instead. A ParseException from showDatePicker is only printed, so the picker
     * simply does not open.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        // Mirrors the API requirement declared on showDatePicker, which this method calls.
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.bt_select_time) {

                try {
                    showDatePicker();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.bt_youyan_back) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The order below matters. Grid items are built before initViews hands items to
        // gridAdapter. setupChart needs lineChart, which initViews assigns. loadData runs last
        // because its callback writes into the chart.
        super.onCreate(savedInstanceState);
        // TAG is set only after super.onCreate returns, so any logging inside the base onCreate
        // uses the value TAG held before this line.
        TAG = "ItemYouzhiActivity";
        applyLightStatusBar();
        DebugLog.log(TAG, "开始运行 子类 oncreate");

        loadBundleData();
        initRecyclerData();
        initViews();
        initListeners();
        setupChart();

        // 根据外层的信息，加载数据信息
        loadData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_item;
    }

    @Override
    protected String getDataKey() {
        return "pgs";
    }

    /**
     * Fills items with fourteen strings in a fixed order, and grid cells show them in that order.
     * The "" + concatenation turns a null reading into the text "null" rather than failing.
     */
    @Override
    protected void initRecyclerData() {
        // If any getter throws, for example when getPgsData() is null, the catch only logs it.
        // Because items was cleared first, the grid then shows just the values added before the
        // failure.
        try {
            if (data != null) {
                // Cleared first so that a repeated call replaces the list instead of appending a
                // second set of fourteen.
                items.clear();

                items.add("" + data.getPgsData().getData().getSsll());
                items.add("" + data.getPgsData().getData().getLjll());
                items.add("" + data.getPgsData().getData().getYtzl());
                items.add("" + data.getPgsData().getData().getJrwd());
                items.add("" + data.getPgsData().getData().getYcgd());
                items.add("" + data.getPgsData().getData().getZtzl());
                items.add("" + data.getPgsData().getData().getZdcz());
                items.add("" + data.getPgsData().getData().getZdjb());
                items.add("" + data.getPgsData().getData().getZdpy());
                items.add("" + data.getPgsData().getData().getHztts());
                items.add("" + data.getPgsData().getData().getHytts());
                items.add("" + data.getPgsData().getData().getDjr());
                items.add("" + data.getPgsData().getData().getQf());
                items.add("" + data.getPgsData().getData().getFcx());
            }

        } catch (Exception e) {
            DebugLog.log(TAG, "初始化 recydata 错误");
        }
    }

    @Override
    protected void initListeners() {

    }

    // 显示区域相关信息
    private void showRegionTime() {

        // Types other than "tgs" and "pgs" leave the time view unchanged, and a null type throws
        // here.
        if (type.equals("tgs")) {
            timeView.setText(data.getRegion_time());
        } else if (type.equals("pgs")) {
            timeView.setText(data.getRegion_time());
        }

    }

    // 设置状态文字
    private void setStatusText(String statusText) {
        // Only for "pgs" is the activity registered as the status view's click listener, which is
        // how taps reach onClick at the end of this class.
        if (type.equals("tgs")) {
            statusView.setText("当前状态");
        } else if (type.equals("pgs")) {
            statusView.setText("运行状态");
            statusView.setOnClickListener(this);
        }
    }

    // 显示没有数据
    private void showNoData() {

        // Clears the data and then sets an empty no-data text, so the chart is left blank rather
        // than still showing the loading text from setupChart.
        if (lineChart != null) {
            lineChart.setData(null);
            lineChart.invalidate();
            lineChart.setNoDataText("");
        }
        showNoDataDialog();
    }

    @Override
    protected void loadData() {
        // Builds a fresh request token on every load.
        final String token = AuthCodec.encodeLogged("AUTH_KEY_PLACEHOLDER", "EXAMPLECO");
        // Reads the saved "token" value from the "main" preferences, which is null if it was never
        // stored, and passes it on unchanged.
        String keyCode = new PrefsHelper(getApplicationContext(), "main").getString("token", null);

        // mn comes from the same pgs data that fills the grid, so it selects the point this screen
        // was opened for.
        String mn = data.getPgsData().getMn();

        // The query covers one day from dayStart, in seconds: a start of 1000 gives an end of
        // 87400.
        String perKeys = pgsKey;
        // 查询所选日期起一天内的数据
        projectCall = apiService.getProjectInfo(
                keyCode,
                "1",
                token,
                perKeys,
                mn,
                dayStart + "",
                (dayStart + 24 * 3600) + "",
                afterSalesFlag);

        // Only a non-null body whose result is "success" with at least one row reaches
        // onProjectLoaded. An empty list, "failed" or a transport failure shows the no-data state.
        // Any other result or a null body only logs, so the chart keeps its loading text.
        final Callback<BeeanProjectItemInfo> projectInfoApiCallback = new Callback<BeeanProjectItemInfo>() {
            @Override
            public void onResponse(Call<BeeanProjectItemInfo> call, Response<BeeanProjectItemInfo> response) {

                Log.d(TAG, "获取项目信息  有返回啦");
                // An answer for a day picked before the latest pick is dropped.
                if (call != projectCall) {
                    return;
                }
                // Retrofit does not pass a null response in practice, so the body check below is
                // where an empty answer usually ends up.
                if (response != null) {

                    Log.d(TAG, "获取项目信息  开始解析body");
                    if (response.body() != null) {

                        BeeanProjectItemInfo bodyInfo = response.body();
                        Log.d(TAG, "获取项目信息  body 不为空，开始判断数据" + bodyInfo.getResult());
                        // A body whose result is "success" but whose info list is empty is routed
                        // to showNoData, just like "failed".
                        if (bodyInfo.getResult().equals("success")) {

                            Log.d(TAG, "获取消息成功 总条数=" + bodyInfo.getInfo().size());
                            if (bodyInfo.getInfo().size() == 0) {

                                showNoData();
                            } else {
                                onProjectLoaded(bodyInfo);
                            }

                        } else if (bodyInfo.getResult().equals("failed")) {
                            Log.d(TAG, "获取消息失败");
                            showNoData();
                        }

                    } else {
                        Log.d(TAG, "获取项目信息  body 数据为空" + response.body());
                    }

                } else {
                    Log.d(TAG, "获取项目信息  返回数据为空");
                }
            }

            @Override
            public void onFailure(Call<BeeanProjectItemInfo> call, Throwable t) {
                Log.d(TAG, "获取项目信息  post 失败啦");
                showNoData();
            }
        };


        try {
            Log.d(TAG, "开始获取项目数据");
            // enqueue returns at once and the callback runs later. An exception while enqueueing
            // is only logged, so the chart keeps its loading text.
            projectCall.enqueue(projectInfoApiCallback);

        } catch (Exception e) {

            Log.d(TAG, "异常  " + e.getMessage());
        } finally {
            Log.d(TAG, "开始获取项目数据结束");
        }

    }

    /**
     * Opens a day-only picker limited to the range from firstCalendar to nowCalendar and
     * preselects currentDate. Confirming a day stores its epoch seconds in dayStart, shows it on
     * dateButton and reloads the chart for that day.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showDatePicker() throws ParseException {

        // first_time is in seconds and is scaled to milliseconds for the calendar. firstCalendar
        // then holds the earliest selectable day and is passed first to the range below.
        long first_user = new Long(data.getPgsData().getFirst_time());
        Date stopDate = new Date(System.currentTimeMillis());

        firstCalendar.setTimeInMillis(first_user * 1000);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(currentDate);

        Log.d(TAG, "时间  startDate=" + firstCalendar.getWeekYear() + "  " + first_user + "    stopDate=" + System.currentTimeMillis() + "  " + stopDate.toString());
        com.bigkoo.pickerview.TimePickerView pvTime;
        pvTime = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {

                // Milliseconds are divided down to epoch seconds, so a pick of 1,700,000,000,000
                // ms gives 1,700,000,000. Values must fit in an int, or Integer.valueOf throws for
                // anything above Integer.MAX_VALUE.
                int time = Integer.valueOf(date.getTime() / 1000 + "");

                Log.d(TAG, "leftButton 选中了 " + date.getTime() + "起始时间" + time);
                dayStart = time;

                String current = formatDate(date);
                dateButton.setText(current);
                // currentDate is kept so that the next time the picker opens it starts on this
                // day.
                currentDate = date;

                // loadData replaces projectCall, so if an earlier request answers late, its
                // callback sees a different call and returns without drawing.
                loadData();
            }
        }).setType(com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setTitleText("选择日期")
                .setSubmitText("确定")
                .setSubCalSize(10)
                .setContentSize(12)
                .setTitleSize(12)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setRangDate(firstCalendar, nowCalendar)//起始终止
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // Set after build so the dialog opens on the last picked day instead of its default.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }


    @Override
    protected void initViews() {

        lineChart = (LineChart) findViewById(R.id.barChart_shangyong_wuran_fragment_item);
        recyclerView = (RecyclerView) findViewById(R.id.recclerview_jiancedian_gridview);
        timeView = (TextView) findViewById(R.id.textView12);
        statusView = (TextView) findViewById(R.id.textView9);
        infoView = (TextView) findViewById(R.id.text_zhexianxinxi);
        backLayout = (LinearLayout) findViewById(R.id.bt_youyan_back);
        backLayout.setOnClickListener(clickListener);

        dateButton = (Button) findViewById(R.id.bt_select_time);
        // Calendar.MONTH is zero-based, hence the +1: month index 2 is shown as 3. No zero padding
        // is added, so day 5 appears as 5.
        String currentData = nowCalendar.get(Calendar.YEAR) + "-" + (nowCalendar.get(Calendar.MONTH) + 1) + "-" + nowCalendar.get(Calendar.DAY_OF_MONTH);
        dateButton.setText(currentData);

        dateButton.setOnClickListener(clickListener);

        titleView = (TextView) findViewById(R.id.youyan_title);
        titleView.setText(data.getRegion_name()); //大标题 区域名称

        // Line and circle colours and the info prefix depend on type, and any other type leaves
        // the colours at their earlier values.
        if (type.equals("tgs")) {
            lineColor = Color.rgb(133, 195, 182);
            circleColor = Color.rgb(133, 195, 182);
            circleHoleColor = Color.WHITE;
            infoView.setText(concentrationPrefix + " " + unitText);
        } else if (type.equals("pgs")) {
            lineColor = Color.rgb(208, 175, 76);
            circleColor = Color.rgb(208, 175, 76);
            circleHoleColor = Color.WHITE;
            infoView.setText(flowPrefix + " " + flowUnit);
        }

        showRegionTime();

        setStatusText(data.getRegion_name());

        gridAdapter.addDatas(items);

        // With three columns, the fourteen items fill five rows, and the last row holds two cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(gridAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Turns off nested scrolling so the grid moves with its scrolling parent instead of
        // scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);

        // 注册监听
        gridAdapter.setOnItemClickListener(new Recyclerwer_Adapter_wuranwu.ItemClickListener() {
            @Override
            public void onItemClick(int position, String v) {
            }
        });

    }

    @Override
    protected void setupChart() {
        // Registers this activity for gesture and value callbacks. Of these, only onChartTranslate
        // does any work.
        lineChart.setOnChartGestureListener(this);
        lineChart.setOnChartValueSelectedListener(this);

        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        // With scaling off, a user can only drag the chart sideways, and each drag triggers
        // onChartTranslate. Any horizontal zoom comes from setScaleMinima in onProjectLoaded.
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(true);

        lineChart.getLegend().setEnabled(false);
        lineChart.setClickable(true);
        lineChart.getDescription().setEnabled(false);
        lineChart.animateY(1000);
        // This text stays visible until onProjectLoaded sets data or showNoData replaces it with
        // an empty string.
        lineChart.setNoDataText("正在加载数据。。。");
        MyMarkerView mv = new MyMarkerView(getApplicationContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart);


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(0);
        // Keeps neighbouring x labels at least 1.5 index units apart, which thins out the labels
        // when there are many rows.
        xAxis.setGranularity(1.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setZeroLineColor(ContextCompat.getColor(getApplicationContext(), R.color.touming));
        leftAxis.setAxisLineColor(0);
        leftAxis.resetAxisMinimum();
        // Draws the left-axis labels inside the plot area, so they take no extra margin.
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

        YAxis rightAxis = lineChart.getAxisRight();
        // The right axis is disabled, so the left axis alone carries the scale set in
        // onProjectLoaded.
        rightAxis.setEnabled(false);

    }

    /**
     * position must be a valid index into itemNames. Because entries are built with x equal to
     * their row index, the times in itemNames and the chart entries line up one to one.
     */
    private void showPointInfo(String point_value, int position) {

        // 时间
        String point_time = itemNames.get(position);

        infoView.setVisibility(View.VISIBLE);
        if (type.equals("tgs")) {
            infoView.setText(point_time + " " + concentrationPrefix + " " + point_value + " " + unitText);
        } else if (type.equals("pgs")) {
            infoView.setText(point_time + " " + flowPrefix + " " + point_value + " " + flowUnit);
        }

    }

    /**
     * Shows a value without a time. It is used once per load to display the newest reading.
     */
    private void showValueInfo(String result) {
        infoView.setVisibility(View.VISIBLE);

        if (type.equals("tgs")) {
            infoView.setText(concentrationPrefix + " " + result + " " + unitText);
        } else if (type.equals("pgs")) {
            infoView.setText(flowPrefix + " " + result + " " + flowUnit);
        }
    }

    @Override
    protected void onProjectLoaded(BeeanProjectItemInfo bodyInfo) {

        // Resets the zoom minimum before rebuilding, so the previous day's minimum does not limit
        // the new data.
        loaded = true;
        this.lineChart.setScaleMinima(1, 1);

        DebugLog.log(TAG, "  framgnet 获取到 data size =" + bodyInfo.getInfo().size());

        // Both lists are cleared so a new day replaces the old one. entries is the same list that
        // is given to the reused data set further down.
        entries.clear();
        itemNames.clear();
        ArrayList<ChartPoint> points = new ArrayList<>();
        ArrayList<Float> values = new ArrayList<>();


        try {
            // Float.valueOf throws before anything is added for that row. A bad value therefore
            // ends the loop, but values, itemNames, entries and points keep equal lengths.
            for (int i = 0; i < bodyInfo.getInfo().size(); i++) {
                ChartPoint point = new ChartPoint();
                point.setDate(bodyInfo.getInfo().get(i).getTime());

                if ((i / 10) == 1) {
                    point.setHour("");
                } else {
                    point.setHour("");
                }
                // 获取均值
                float val = Float.valueOf(bodyInfo.getInfo().get(i).getAvg_value());
                values.add(val);
                DebugLog.log(TAG, bodyInfo.getInfo().get(i).getTime() + "  " + val);
                itemNames.add(bodyInfo.getInfo().get(i).getTime());

                entries.add(new Entry(i, val));
                points.add(point);
            }
        } catch (Exception e) {
            DebugLog.log(TAG, " 生成折线图数据时 报错" + e.getMessage());
            e.printStackTrace();
        }

        try {

            DebugLog.log(TAG, "设置x轴样式 ");
            // The x-axis labels come from the ChartPoint list built above, with one point per
            // drawn entry.
            lineChart.getXAxis().setValueFormatter(new DateAxisFormatter(points));

            DebugLog.log(TAG, "设置x轴长度 ");
            lineChart.getXAxis().setLabelCount(entries.size());

            DebugLog.log(TAG, "重置 left 最大数量 ");
            lineChart.getAxisLeft().resetAxisMaximum();
            DebugLog.log(TAG, "重置 left 最小数量 ");
            lineChart.getAxisLeft().resetAxisMinimum();

            DebugLog.log(TAG, "设置最小 left 值 ");
            // The left axis always starts at zero, so a day of readings is never drawn against a
            // raised baseline.
            lineChart.getAxisLeft().setAxisMinimum(0f);
            DebugLog.log(TAG, "设置lable left 数量 ");
            lineChart.getAxisLeft().setLabelCount(10);

            DebugLog.log(TAG, "重置最大 left 数量 ");
            lineChart.getAxisLeft().resetAxisMaximum();

            float axisMax;
            float headroom = 1.25f;
            // If values is empty, for example because the first row failed to parse,
            // Collections.max throws. The outer catch then leaves the chart as it was, apart from
            // the zoom reset above.
            axisMax = Collections.max(values);
            DebugLog.log(TAG, "数据最大值 " + axisMax);

            // An all-zero day would give an empty axis span, so the maximum falls back to 1.
            // Otherwise 25% headroom is added: a maximum of 8 becomes 10.
            if (axisMax == 0f) {
                axisMax = 1f;
            } else {
                axisMax = axisMax * headroom;
            }

            lineChart.getAxisLeft().setAxisMaximum(axisMax);

            // The info text starts out showing the last row, which is the newest average of the
            // day.
            showValueInfo(values.get(values.size() - 1) + "");

            // This is integer division before the conversion to float. 45 entries give 2, so about
            // half the day fits the width, while fewer than 20 entries give 0, which forces no
            // zoom.
            float setCount = entries.size() / 20;
            lineChart.setScaleMinima(setCount, 1);

            // Replaces the view transform with an identity matrix, so any earlier drag or zoom is
            // dropped and the new minima take effect at once.
            lineChart.getViewPortHandler().refresh(new Matrix(), lineChart, true);

            DebugLog.log(TAG, "updataview ");
            // On later loads the existing data set is kept and only given the new entries, so the
            // styling in the else branch is applied just once.
            if (lineChart.getData() != null &&
                    lineChart.getData().getDataSetCount() > 0) {
                DebugLog.log(TAG, "SetCount 大于0 ");
                LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                set1.setValues(entries);

                set1.setDrawValues(false);
                lineChart.getData().notifyDataChanged();


            } else {
                DebugLog.log(TAG, "SetCount  = 0 ");
                LineDataSet set1 = new LineDataSet(entries, "");
                set1.disableDashedLine();
                set1.disableDashedHighlightLine();
                set1.setDrawVerticalHighlightIndicator(true);
                set1.setLineWidth(1.5f);

                set1.setDrawCircles(false);

                set1.setDrawCircleHole(false);
                set1.setDrawValues(false);
                set1.setDrawFilled(true);
                set1.setDrawHorizontalHighlightIndicator(true);

                set1.setColor(lineColor);
                set1.setCircleColor(circleColor);
                set1.setCircleColorHole(circleHoleColor);

                set1.setCircleRadius(4f);

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);

                LineData lineData = new LineData(dataSets);

                lineChart.setData(lineData);

                // 设置样式 ，并开启渐变
                if (Utils.getSDKInt() >= 18) {

                    Drawable drawable = null;

                    if (type.equals("tgs")) {
                        drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.fade_red_tgs);
                    } else if (type.equals("pgs")) {
                        drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.fade_red_pgs);
                    }
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                }
                lineChart.invalidate();
            }
            // Scrolls to the end so the newest readings are in view after each load.
            lineChart.moveViewToX((float) entries.size());
            lineChart.notifyDataSetChanged();

            DebugLog.log(TAG, " ------------------- ************************ " + values.get(values.size() - 1));
        } catch (Exception e) {
            DebugLog.log(TAG, " 更新折线图报错 " + e.getMessage());
        }

    }

    /**
     * Reads the rightmost visible x as an entry index; for example, a view spanning 20 to 39.6
     * gives 39. It then shows that entry's value and time. An index out of range or missing data
     * is caught and only logged.
     */
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

        try {
            int position = (int) lineChart.getHighestVisibleX();
            String value = lineChart.getData().getDataSetByIndex(0).getEntryForIndex(position).getY() + "";

            showPointInfo(value, position);
        } catch (Exception e) {
            DebugLog.log(TAG, "错误" + e.getMessage());
        }
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    /**
     * Reached only from statusView, which setStatusText registers for the "pgs" type, and it
     * passes fixed values to updateLabels.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.textView9) {
            updateLabels(1, new String[]{"123", "345"});

        }


    }

    @Override
    public void onNothingSelected() {

    }
}
