/*
 * Shows one monitoring point's daily history as a filled line chart, with a three-column grid of
 * its current readings and states. onCreate runs the base steps in a fixed order: initViews fills
 * items, setupChart binds the views and picks colors and labels by type, refreshUi configures the
 * chart, and loadData requests one day starting at dayStart. A successful, non-empty answer
 * reaches onProjectLoaded, which rebuilds the shared entries, itemNames and values and draws them.
 * Empty or failed answers go to showNoData. The date button opens a picker that sets dayStart and
 * calls loadData again, and dragging the chart shows the rightmost visible point in infoView.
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

/**
 * Implements the chart gesture and selection listeners, but only onChartTranslate does any work.
 * The View.OnClickListener part serves the status label.
 */
public class ItemYouyanYouzhiActivity extends BaseYouyanYouzhiActivity implements View.OnClickListener, OnChartGestureListener, OnChartValueSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initViews must fill items before setupChart hands them to gridAdapter,
        // and setupChart must find lineChart before refreshUi configures it. loadData runs last
        // because its callback draws into lineChart and infoView.
        super.onCreate(savedInstanceState);
        initContentView();
        DebugLog.log(TAG, "开始运行 子类 oncreate");
        loadBundleData();
        initViews();
        setupChart();
        initListeners();
        refreshUi();
        loadData();
    }

    /**
     * 设置初始值
     */
    @Override
    protected void initViews() {
        // Builds six grid cells in order: the yy value, then fj, jhq and yy states, where "1" and
        // "0" become on and off labels and other values show raw, then qj_state raw, then current,
        // with "-1" shown as a none label. If data is null, items keeps its old contents. Any
        // exception, such as a null state string, is logged and leaves items partly filled.
        try {
            if (data != null) {
                // Cleared first so a repeated call does not append a second set of cells.
                items.clear();
                items.add("" + data.getTgsData().getData().getYy());
                if (data.getTgsData().getData().getFj_state().equals("1")) {
                    items.add("开启");
                } else if (data.getTgsData().getData().getFj_state().equals("0")) {
                    items.add("关闭");
                } else {
                    items.add("" + data.getTgsData().getData().getFj_state());
                }
                if (data.getTgsData().getData().getJhq_state().equals("1")) {
                    items.add("开启");
                } else if (data.getTgsData().getData().getJhq_state().equals("0")) {
                    items.add("关闭");
                } else {
                    items.add("" + data.getTgsData().getData().getJhq_state());
                }
                if (data.getTgsData().getData().getYy_state().equals("1")) {
                    items.add("开启");
                } else if (data.getTgsData().getData().getYy_state().equals("0")) {
                    items.add("关闭");
                } else {
                    items.add("" + data.getTgsData().getData().getYy_state());
                }
                items.add("" + data.getTgsData().getData().getQj_state());
                if (data.getTgsData().getData().getCurrent().equals("-1")) {
                    items.add("暂无");
                } else {
                    items.add("" + data.getTgsData().getData().getCurrent());
                }
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "初始化 recydata 错误");
        }
    }

    /**
     * Both types show the same region time, and any other type leaves the text unchanged.
     */
    private void showRegionTime() {
        if (type.equals("tgs")) {
            timeView.setText(data.getRegion_time());
        } else if (type.equals("pgs")) {
            timeView.setText(data.getRegion_time());
        }
    }

    /**
     * Only the "pgs" label becomes clickable, and its clicks reach onClick of this activity.
     */
    private void setStatusLabel(String tvString) {
        if (type.equals("tgs")) {
            statusView.setText("当前状态");
        } else if (type.equals("pgs")) {
            statusView.setText("运行状态");
            statusView.setOnClickListener(this);
        }
    }

    @Override
    protected void setupChart() {

        lineChart = (LineChart) findViewById(R.id.barChart_shangyong_wuran_fragment_item);
        recyclerView = (RecyclerView) findViewById(R.id.recclerview_jiancedian_gridview);

        timeView = (TextView) findViewById(R.id.textView12);
        statusView = (TextView) findViewById(R.id.textView9);
        infoView = (TextView) findViewById(R.id.text_zhexianxinxi);
        backLayout = (LinearLayout) findViewById(R.id.bt_youyan_back);
        backLayout.setOnClickListener(clickListener);
        dateButton = (Button) findViewById(R.id.bt_select_time);
        // Calendar months are zero-based, so one is added, and no zero padding is applied: month
        // index 2, day 5 gives "…-3-5".
        String timeText = nowCalendar.get(Calendar.YEAR) + "-" + (nowCalendar.get(Calendar.MONTH) + 1) + "-" + nowCalendar.get(Calendar.DAY_OF_MONTH);
        Log.d(TAG, "timeText  -- " + timeText);
        dateButton.setText(timeText);
        dateButton.setOnClickListener(clickListener);
        titleView = (TextView) findViewById(R.id.youyan_title);
        titleView.setText(data.getRegion_name());
        //配置颜色和单位
        if (type.equals("tgs")) {//颜色 #85c3b6
            // Line and fill colors and the unit line depend on type. For any other type these
            // fields keep their base-class values and infoView is not set here.
            lineColor = Color.rgb(133, 195, 182);
            circleColor = Color.rgb(133, 195, 182);
            circleHoleColor = Color.WHITE;
            infoView.setText(concentrationPrefix + " " + unitText);
        } else if (type.equals("pgs")) {//颜色 #d0af4c
            lineColor = Color.rgb(208, 175, 76);
            circleColor = Color.rgb(208, 175, 76);
            circleHoleColor = Color.WHITE;
            infoView.setText(flowPrefix + " " + flowUnit);
        }
        //配置显示区域时间
        showRegionTime();
        //配置显示状态
        setStatusLabel(data.getRegion_name());

        // items must already be filled by initViews, because the adapter receives them here,
        // before it is attached.
        gridAdapter.addDatas(items);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(gridAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off, so the grid does not pass nested scroll events to its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        gridAdapter.setOnItemClickListener(new Recyclerwer_Adapter_wuranwu.ItemClickListener() {
            @Override
            public void onItemClick(int position, String tag) {
            }
        });

    }

    @Override
    protected void refreshUi() {

        // Registers this activity for chart gestures, which is how drags reach onChartTranslate.
        lineChart.setOnChartGestureListener(this);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.getDescription().setEnabled(false);
        // 设置启动触屏功能
        //是否可以触摸
        lineChart.setTouchEnabled(true);

        // 拖拽
        lineChart.setDragEnabled(true);
        // 是否可以缩放
        lineChart.setScaleEnabled(false);
        // With every scale axis disabled, the chart can only be dragged. The forced zoom comes
        // from setScaleMinima in onProjectLoaded.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        // x轴和y轴能否同时缩放
        lineChart.setPinchZoom(true);
        lineChart.getLegend().setEnabled(false);// 隐藏图例
        lineChart.setClickable(true);

        lineChart.getDescription().setEnabled(false);

        lineChart.animateY(1000);
        // This text shows until data arrives; showNoData later blanks it.
        lineChart.setNoDataText("正在加载数据。。。");
        MyMarkerView mv = new MyMarkerView(getApplicationContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(0);
        // Because x values are list indices, the label step is at least 1.5 data points.
        xAxis.setGranularity(1.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //左边的y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setZeroLineColor(ContextCompat.getColor(getApplicationContext(), R.color.touming));
        leftAxis.setAxisLineColor(0);
        leftAxis.resetAxisMinimum();
        // Y labels are drawn inside the plot area, and the right axis is disabled below, so the
        // line uses the full width.
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        //右边Y轴禁用
        lineChart.getAxisRight().setEnabled(false);
    }


    @Override
    protected void onProjectLoaded(BeeanProjectItemInfo beeanProjectItemInfo) {
        // Marks the load done, then clears entries and itemNames so a reload for a new day does
        // not append to the previous day.
        loaded = true;
        DebugLog.log(TAG, "  framgnet 获取到 data size =" + beeanProjectItemInfo.getInfo().size());
        entries.clear();
        itemNames.clear();
        ArrayList<ChartPoint> points = new ArrayList<>();
        //用来取 最大值 的
        ArrayList<Float> values = new ArrayList<>();
        try {
            for (int i = 0; i < beeanProjectItemInfo.getInfo().size(); i++) {
                ChartPoint chartPoint = new ChartPoint();
                chartPoint.setDate(beeanProjectItemInfo.getInfo().get(i).getTime());
                if (i / 10 == 1) {
                    chartPoint.setHour("");
                } else {
                    chartPoint.setHour("");
                }
                // A non-numeric avg_value throws and ends the loop through the catch. Points from
                // that index on are dropped. entries, itemNames and values are appended only after
                // the parse, so they stay the same length.
                float avg = Float.valueOf(beeanProjectItemInfo.getInfo().get(i).getAvg_value());
                values.add(avg);
                itemNames.add(beeanProjectItemInfo.getInfo().get(i).getTime());
                // The x value is the list index. showPointInfo uses the same index to look the
                // date up in itemNames.
                entries.add(new Entry(i, avg));
                points.add(chartPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The formatter receives the ChartPoint list built in the loop, so axis labels come from
        // the same indices as the entries.
        lineChart.getXAxis().setValueFormatter(new DateAxisFormatter(points));
        // MPAndroidChart clamps label counts to between 2 and 25, so a day with 40 points still
        // gets at most 25 x labels.
        lineChart.getXAxis().setLabelCount(entries.size());
        lineChart.getAxisLeft().resetAxisMaximum();
        lineChart.getAxisLeft().resetAxisMinimum();
        // The y range starts at zero and gets 25% headroom: a largest average of 80 gives a top of
        // 100. If the first value fails to parse, values is empty and Collections.max throws out
        // of this method.
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisLeft().setLabelCount(10);
        lineChart.getAxisLeft().setAxisMaximum(((float) Collections.max(values)) * 1.25f);

        // Before any drag, the info line shows the last parsed value. For values [3.0, 4.5] it
        // shows "4.5".
        showLatestInfo("" + values.get(values.size() - 1));

        // entries.size() / 20 is integer division before widening. 45 points give 2.0, so the
        // chart opens at least twice zoomed on x. Fewer than 20 give 0, which MPAndroidChart
        // raises to a minimum scale of 1, so there is no forced zoom.
        float ratio = entries.size() / 20;
        lineChart.setScaleMinima(ratio, 1f);

        // Resets pan and zoom to the identity matrix. The refresh then clamps it to the scale
        // minima just set, so the forced zoom applies at once and not on the next touch.
        lineChart.getViewPortHandler().refresh(new Matrix(), lineChart, true);

        DebugLog.log(TAG, "updataview ");
        // On a reload after a new date is picked, the existing data set gets the new entries. A
        // new data set is built only when the chart holds none: the first time, or after a day
        // with no data.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            set1.setDrawValues(false);
            lineChart.getData().notifyDataChanged();
        } else {

            // A new set is styled as a filled line without circles or value labels, with both
            // highlight lines on. The circle colors only matter if circles are turned on.
            LineDataSet mDataSet = new LineDataSet(entries, "");
            mDataSet.disableDashedLine();
            mDataSet.disableDashedHighlightLine();

            mDataSet.setDrawVerticalHighlightIndicator(true);
            mDataSet.setLineWidth(1.5f);
            mDataSet.setDrawCircles(false);
            mDataSet.setDrawCircleHole(false);
            mDataSet.setDrawValues(false);

            mDataSet.setDrawFilled(true);
            mDataSet.setDrawHorizontalHighlightIndicator(true);

            mDataSet.setColor(lineColor);
            mDataSet.setCircleColor(circleColor);
            mDataSet.setCircleColorHole(circleHoleColor);

            mDataSet.setCircleRadius(4f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(mDataSet);

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // The fill drawable is set on the same set after setData, and invalidate below redraws
            // with it.
            lineChart.setData(data);

//          下面是上下渐变透明的代码
            if (Utils.getSDKInt() >= 18) {

                // fill drawable only supported on api level 18 and above
                Drawable drawable = null;
                // For a type other than "tgs" or "pgs", drawable stays null.
                if (type.equals("tgs")) {
                    drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.fade_red_tgs);
                } else if (type.equals("pgs")) {
                    drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.fade_red_pgs);
                }
                mDataSet.setFillDrawable(drawable);
            } else {
                mDataSet.setFillColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            }
            lineChart.invalidate();
        }
        // Scrolls to x = entries.size(), past the last index, so the newest points are in view.
        lineChart.moveViewToX((float) entries.size());
        DebugLog.log(TAG, " ------------------- ************************ " + values.get(values.size() - 1));
    }

    private void showPointInfo(String value, int pos) {
        // pos must be a valid index into itemNames. Gesture handling passes the highest visible x
        // truncated to an int.
        String date = itemNames.get(pos);
        infoView.setVisibility(View.VISIBLE);
        // Unlike showLatestInfo, this prefixes the date of the point, taken from itemNames.
        if (type.equals("tgs")) {
            infoView.setText(date + " " + concentrationPrefix + " " + value + " " + unitText);
        } else if (type.equals("pgs")) {
            infoView.setText(date + " " + flowPrefix + " " + value + " " + flowUnit);
        }
    }

    private void showLatestInfo(String value) {
        infoView.setVisibility(View.VISIBLE);
        if (type.equals("tgs")) {
            infoView.setText(concentrationPrefix + " " + value + " " + unitText);
        } else if (type.equals("pgs")) {
            infoView.setText(flowPrefix + " " + value + " " + flowUnit);
        }
    }

    /**
     * Used for every non-data outcome of loadData: empty info, a "failed" result, a null body or
     * response, and transport failure.
     */
    private void showNoData() {
        if (lineChart != null) {
            // Clears the chart, and its "loading" text, so only the dialog reports the empty result.
            lineChart.setData(null);
            lineChart.invalidate();
            lineChart.setNoDataText("");
        }
        showNoDataDialog();
    }

    @Override
    protected void loadData() {
        String pwd_orign = "YOUR_PASSWORD";
        String pwd = AuthCodec.encodeLogged("YOUR_SECRET_KEY", pwd_orign);
        // The token comes from the "main" prefs. If none is saved, null is sent.
        PrefsHelper prefsHelper = new PrefsHelper(getApplicationContext(), "main");
        String token = prefsHelper.getString("token", null);
        // The query covers one day from dayStart, in seconds.
        projectCall = apiService.getProjectInfo(token, "1", pwd, tgsKey, data.getTgsData().getMn(), dayStart + "", (dayStart + 24 * 3600) + "", afterSalesFlag);

        final retrofit2.Callback<BeeanProjectItemInfo> cb = new retrofit2.Callback<BeeanProjectItemInfo>() {

            @Override
            public void onResponse(final retrofit2.Call<BeeanProjectItemInfo> call, final retrofit2.Response<BeeanProjectItemInfo> response) {
                Log.d(TAG, "获取项目信息  有返回啦");
                // An answer for a day picked before the latest pick is dropped.
                if (call != projectCall) {
                    return;
                }
                if (response != null) {
                    Log.d(TAG, "获取项目信息  开始解析body");
                    if (response.body() != null) {
                        BeeanProjectItemInfo data = response.body();
                        Log.d(TAG, "获取项目信息  body 不为空，开始判断数据" + data.getResult());
                        // Only "success" and "failed" are handled. Any other result string leaves
                        // the chart and info line unchanged.
                        if (data.getResult().equals("success")) {
                            Log.d(TAG, "获取消息成功 总条数=" + data.getInfo().size());
                            if (data.getInfo().size() == 0) {
                                showNoData();
                            } else {
                                onProjectLoaded(data);
                            }
                        } else if (data.getResult().equals("failed")) {
                            Log.d(TAG, "获取消息失败");
                            showNoData();
                        }
                    } else {
                        Log.d(TAG, "获取项目信息  body 数据为空" + String.valueOf(response.body()));
                        showNoData();
                    }

                } else {
                    Log.d(TAG, "获取项目信息  返回数据为空");
                    showNoData();
                }
            }

            // A transport failure shows the no-data dialog, as a failed answer does.
            @Override
            public void onFailure(final retrofit2.Call<BeeanProjectItemInfo> call, final Throwable t) {
                Log.d(TAG, "获取项目信息  post 失败啦");
                showNoData();
            }
        };

        // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure on the
        // main thread, so the callbacks may touch views.
        try {
            Log.d(TAG, "开始获取项目数据");
            projectCall.enqueue(cb);
        } catch (Exception e2) {
            Log.d(TAG, "异常  " + e2.getMessage());
        } finally {
            Log.d(TAG, "开始获取项目数据结束");
        }


    }

    /**
     * Handles the date button and the back layout, both registered in setupChart. The API level
     * annotation matches showDatePicker's.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        public void onClick(View v) {
            if (v.getId() == R.id.bt_select_time) {
                try {
                    showDatePicker();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (v.getId() == R.id.bt_youyan_back) {
                finish();
            }

        }
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showDatePicker() throws ParseException {
        // first_time is taken as seconds and multiplied to milliseconds for the picker's lower
        // bound. A non-numeric value throws NumberFormatException, which the ParseException catch
        // in the click handler does not catch.
        long timeStamp = new Long(data.getTgsData().getFirst_time());
        Date stopDate = new Date(System.currentTimeMillis());
        firstCalendar.setTimeInMillis(timeStamp * 1000);
        Calendar selectedCalendar = Calendar.getInstance();
        // Reopening the picker preselects the last chosen date, or the initial currentDate before
        // any choice.
        selectedCalendar.setTime(currentDate);
        Log.d(TAG, "时间  startDate=" + firstCalendar.getWeekYear() + "  " + timeStamp + "    stopDate=" + System.currentTimeMillis() + "  " + stopDate.toString());
        //时间选择器
        com.bigkoo.pickerview.TimePickerView pvTime = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Kept so the next opening of the picker starts on this date.
                currentDate = date;
                // Milliseconds become whole seconds, the same unit as dayStart in the query.
                int selectStartTime = Integer.valueOf(date.getTime() / 1000 + "");
                Log.d(TAG, "leftButton 选中了 " + date.getTime() + "起始时间" + selectStartTime);
                dayStart = selectStartTime;
                String timeString = formatDate(date);
                dateButton.setText(timeString);
                // Reloads with the new dayStart. The call check in onResponse drops answers for
                // earlier picks.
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
                .setTextColorCenter(0xFF000000)
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setRangDate(firstCalendar, nowCalendar)
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        pvTime.setDate(selectedCalendar);
        pvTime.show();

    }

    @Override
    public void onClick(View v) {
        // Reached only from the status label, which setStatusLabel registers for "pgs".
        if (v.getId() == R.id.textView9) {//设置状态
            updateLabels(1, new String[]{"123", "345"});
        }
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        try {

            // x values are list indices, so truncating the highest visible x gives the rightmost
            // visible point: 17.6 selects entry 17 and itemNames[17]. With no data, the exception
            // is caught and the info line stays as it is.
            int pos = (int) lineChart.getHighestVisibleX();
            showPointInfo("" + lineChart.getData().getDataSetByIndex(0).getEntryForIndex(pos).getY(), pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velX, float velY) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    protected String getDataKey() {
        // The base class receives a fixed "tgs" key here; the chart colors and texts follow type
        // instead.
        return "tgs";
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected int getLayoutId() {
        // Must contain every view id looked up in setupChart, or those lookups return null.
        return R.layout.activity_item;
    }
}
