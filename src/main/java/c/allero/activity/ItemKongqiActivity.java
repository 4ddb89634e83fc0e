/*
 * Shows one air monitoring point on its own screen: a PM2.5 gauge, a grid of six current readings
 * and a bar chart of one pollutant over one day. onCreate reads the ItemDetail sent under the
 * intent extra "data", sets startTime to today's local midnight, builds the views and then
 * requests the day's series. fetchProjectData's callback feeds fillXLabels, configureAxis and
 * updateBarChart in that order. An empty list, a "failed" result, a missing body or a transport
 * failure goes to showNoData instead. The pollutant picker and the date picker change
 * selectedIndex or startTime and call fetchProjectData again, and only the response to the newest
 * call is drawn.
 */
package c.allero.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import c.allero.adapter.AirQualityLevels;
import c.allero.adapter.Recyclerwer_Adapter_wuranwu;
import c.allero.air.Data_Jsson_public_zhuzhuangtu_info_m_n_data;
import c.allero.air.Formatter.Base_Formatter;
import c.allero.air.Formatter.Co2_Formatter;
import c.allero.air.Formatter.Humi_Formatter;
import c.allero.air.Formatter.PM2_5__Forematter;
import c.allero.air.Formatter.Temp_Formatter;
import c.allero.air.Zhuzangtu_XAxisValueFormatter;
import c.allero.air.beean.BeeanProjectItemInfo;
import allero.utils.PrefsHelper;
import c.allero.utils.auth.AuthCodec;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.allero.base.DebugLog;
import com.allero.base.View.CircleBar;
import com.allero.base.View.MyBarChart;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * 空气的单独界面
 */
public class ItemKongqiActivity  extends BaseAirActivity implements View.OnClickListener, OnChartGestureListener {
    private MyBarChart barChart;
    /**
     * Epoch seconds of the start of the charted day; the request covers startTime to startTime +
     * 86400. It is set by initTime and by the date picker.
     */
    private int startTime;
    /**
     * Index into the parallel arrays labels, units, dataKeys and levelIds. configureAxis switches
     * on selectedIndex + 1, so index 0 takes case 1 and index 6 takes case 7.
     */
    private int selectedIndex = 0; //选中的index值 -------影响上面2个按钮的text. 跟按钮进行绑定->影响柱状图
    /**
     * Entries reused across loads. Each entry's x is its position in the list and its y is the
     * parsed average value.
     */
    private   ArrayList<BarEntry> barEntries=new ArrayList<>();
    /**
     * Bars sit one x unit apart, so a width of 0.9 leaves a gap of 0.1 between neighbours.
     */
    float barWidth = 0.9f;
    /**
     * Rows of the charted day, rebuilt by fillXLabels. The x-axis formatter and the drag handler
     * look rows up by bar index.
     */
    private ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> xLabelList = new ArrayList<>();
      private CircleBar circleBar;
    private Recyclerwer_Adapter_wuranwu pollutantAdapter;
    private RecyclerView pollutantList;
    private  Button leftButton;
    private  Button rightButton;
    protected  LinearLayout backLayout;
    private  TextView titleText;
    /**
     * The whole screen reads from this object: the region name for the title, the gauge and grid
     * readings, the MN code for requests and first_time for the date picker's lower bound.
     */
    private    com.allero.myrecyclerview.Erji.TreeItem.ItemDetail airInfo;
    private TextView infoText;
    /**
     * Maps a level id and a value to a bar colour. It is created in onCreate before any response
     * can arrive.
     */
    private AirQualityLevels colorProvider;
    private TextView pollutionLevelText;
    /**
     * Last pollutant chosen, passed to the picker builder as its initial selection.
     */
    private int pickerSelected=0;
 /**
  * Static, so every instance shares it. It is refilled from labels each time the picker opens,
  * which keeps picker positions equal to selectedIndex values.
  */
 private  static  final    List<String>   pickerItems = new ArrayList<> ();
    /**
     * The order matters. airInfo must be read before initViews sets the title from it. The views
     * must exist before the listeners, gauge, grid and chart are set up. startTime and the chart
     * must be ready before fetchProjectData, whose callback draws into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_kongqi);
        applyLightStatusBar();
        airInfo=(com.allero.myrecyclerview.Erji.TreeItem.ItemDetail)getIntent().getSerializableExtra("data");
        Log.d("ItemKongqiActivity__","获取到bundle 传递的数据"+airInfo.getAirData().getMn());
        colorProvider = new AirQualityLevels();
        initTime();
        initViews();
        bindListeners();
        updateCircleBar();
        initPollutantList();
        setupChart();
        fetchProjectData();
    }

    /**
     * Sets gestures and axis styling once. The data, the left-axis range and the labels are set on
     * each load by configureAxis and updateBarChart.
     */
    private void  setupChart(){
        barChart.setDrawBarShadow(false);//设置的每个柱值的阴影
        barChart.setDrawValueAboveBar(true);//柱子上面显示值
        barChart.setPinchZoom(false);//设置xy轴同时放大
        // Pinch and scale gestures are off, so the user can only drag horizontally, and that drag
        // reaches onChartTranslate.
        barChart.setScaleEnabled(false);//设置禁止缩放
        barChart.setDragEnabled(true);//设置右左拖动
        barChart.setHighlightPerDragEnabled(true);
        barChart.setDrawGridBackground(false);
        barChart.getDescription().setEnabled(false);
        barChart.getXAxis().setDrawGridLines(false);  //网格线


        // This text shows while the chart holds no data, before the first response arrives.
        barChart.setNoDataText("正在加载");
        // Chart gestures come to this activity's callbacks. Only onChartTranslate acts on them.
        barChart.setOnChartGestureListener(this);
        //设置x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setTextSize(10f);
        xAxis.setGranularityEnabled(false);
        xAxis.setDrawGridLines(false);
        // A granularity of one x unit per bar index maps each label to one row of xLabelList.
        xAxis.setGranularity(1f);
        YAxis leftY=barChart.getAxisLeft();
        leftY.setEnabled(true);
        leftY.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftY.setDrawAxisLine(false);//设置坐标轴最小和最大值内部缩放，不修改PyData
        leftY.setGranularityEnabled(false);
        leftY.setTextColor(Color.BLACK);  //左侧数值的颜色
        leftY.setAxisLineColor(0);
        barChart.getAxisRight().setEnabled(false);
    }

    /**
     * Requests the selected pollutant's series for one day from startTime. The call is stored in
     * projectCall before it is enqueued, so the callback can tell whether it still belongs to the
     * newest request.
     */
    private void   fetchProjectData(){
        String auth_ver = AuthCodec.encodeLogged("AUTH_SECRET_PLACEHOLDER","ACMEAIR");
        // The token saved in the "main" preferences, or null when none has been stored.
        String  username= new PrefsHelper(getApplicationContext(), "main").getString("token", null);
        String field=String.valueOf("1");   //那个字段：空气

        // dataKeys is indexed like labels, so the picker position picks the series key.
        String value=  dataKeys[selectedIndex];
        String str_mn=airInfo.getAirData().getMn();
        // 86400 seconds is one day. With startTime 1,700,000,000 the window ends at 1,700,086,400.
        String endtimes=String.valueOf(startTime+86400 );   //结束时间  24小时
        String times=String.valueOf(startTime);

        // Overwriting projectCall here is what lets an older response be recognised and dropped in
        // onResponse.
        projectCall = apiService.getProjectInfo(username,field,auth_ver,value,str_mn,times,endtimes,afterSalesFlag);
        Callback restCallback = new Callback<BeeanProjectItemInfo>() {
            @Override
            public void onResponse(Call<BeeanProjectItemInfo> call, Response<BeeanProjectItemInfo> response) {
                Log.d("ItemKongqiActivity__","获取项目信息  有返回啦");
                // An answer to a query made before the latest pollutant or date pick is dropped.
                if (call != projectCall) {
                    return;
                }
                if (response != null) {
                    Log.d("ItemKongqiActivity__","获取项目信息  开始解析body");
                    if (response.body() != null) {
                        BeeanProjectItemInfo bean=response.body();
                        Log.d("ItemKongqiActivity__","获取项目信息  body 不为空，开始判断数据"+bean.getResult());
                        if(bean.getResult().equals("success")) {    //成功信息
                            Log.d("ItemKongqiActivity__", "获取消息成功 总条数=" + bean.getInfo().size());
                            // An empty list stops here: showNoData clears the chart, the info text
                            // keeps its previous content and the no-data prompt appears.
                            if (bean.getInfo().size() == 0) {
                                showNoData();   //总和为  0
                                return;
                            }
                            fillXLabels(bean);//填充标签数据
                            // configureAxis receives the list that fillXLabels has just rebuilt,
                            // and it sets the axis before drawing.
                            configureAxis(xLabelList);
                        } else if(bean.getResult().equals("failed")) {//失败后提示框
                            Log.d("ItemKongqiActivity__", "获取消息失败");

                            showNoData();
                        }
                    } else {
                        Log.d("ItemKongqiActivity__","获取项目信息  body 数据为空"+response.body());
                        showNoData();
                    }
                } else {
                    Log.d("ItemKongqiActivity__","获取项目信息  返回数据为空");
                    showNoData();
                }
            }
            // A transport failure shows the no-data prompt, as a failed answer does.
            @Override public void onFailure(Call<BeeanProjectItemInfo> call, Throwable error) {
                Log.d("ItemKongqiActivity__","获取项目信息  post 失败啦");
                showNoData();
            }
        };
        try{
            Log.d("ItemKongqiActivity__","开始获取项目数据");
            // The request runs asynchronously. An exception thrown by enqueue itself is only
            // logged.
            projectCall.enqueue(restCallback);
        }catch (Exception e ){
            Log.d("ItemKongqiActivity__","异常  "+e.getMessage());

        }finally {

            Log.d("ItemKongqiActivity__","开始获取项目数据结束");
        }

    }

    /**
     * Rebuilds xLabelList from the response, one row per info entry in response order. Numbers
     * become strings, and the single time value is copied into all three time fields.
     */
    private void   fillXLabels(BeeanProjectItemInfo bean){
        xLabelList.clear();
        for (BeeanProjectItemInfo.DataInfo info:bean.getInfo()){
            Data_Jsson_public_zhuzhuangtu_info_m_n_data entry=new Data_Jsson_public_zhuzhuangtu_info_m_n_data();
            entry.setAvg_percent(""+info.getAvg_percent());
            entry.setAvg_value(""+info.getAvg_value());
            entry.setBool(""+info.getBool());
            entry.setTime(info.getTime());
            entry.setTime1(info.getTime());
            entry.setTime2(info.getTime());
            xLabelList.add(entry);
        }
        Log.d("ItemKongqiActivity__","生成的 xlabel list 条数为="+xLabelList.size());
    }

    /**
     * Resets the left axis, then sets its range, label count, formatter and custom labels for the
     * selected pollutant, and hands the rows to updateBarChart. Resetting first stops one
     * pollutant's range from staying on after a switch.
     */
    private  void   configureAxis(ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> list){

        barChart.getAxisLeft().resetAxisMaximum();
        barChart.getAxisLeft().resetAxisMinimum();
        // customLabels is held by the left-axis renderer. Clearing it here means only cases 2, 6
        // and 1, which fill it, draw custom strings.
        barChart.getRendererLeftYAxis().customLabels=null;
        // selectedIndex + 1 picks the case. Any other value falls to default and keeps the reset
        // axis with its automatic range.
        switch (selectedIndex+1){
            case 7:
                // VOC
                {
                    String []vocLabels=new String[5];
                    vocLabels[0]="0";
                    vocLabels[1]="1";
                    vocLabels[2]="2";
                    vocLabels[3]="3";
                    vocLabels[4]="4";
                    Co2_Formatter  co2_formatter=new Co2_Formatter(vocLabels);
                    barChart.getAxisLeft().resetAxisMaximum();
                    barChart.getAxisLeft().resetAxisMinimum();
                    barChart.getAxisLeft().setAxisMinimum(0f);
                    barChart.getAxisLeft().setAxisMaximum(4f);//设置y轴的最大值
                    barChart.getAxisLeft().setValueFormatter(co2_formatter);
                    // A forced count of 5 spaces the labels evenly over 0..4, one per whole
                    // number, which matches the five strings given to the formatter.
                    barChart.getAxisLeft().setLabelCount(5,true);
                    DebugLog.log("ItemKongqiActivity__"," updataBarChartView2  VOC  case 5");
                    break;
                }
            case 2:
                // 温度
                {
                    DebugLog.log("ItemKongqiActivity__"," updataBarChartView2  温度  case 1");
                    Temp_Formatter  temp_formatter=new Temp_Formatter();
                    barChart.getAxisLeft().setValueFormatter(temp_formatter);
                    barChart.getAxisLeft().setLabelCount(7,true);
                    barChart.getAxisLeft().setAxisMaximum(50f);//设置y轴的最大值
                    barChart.getAxisLeft().setAxisMinimum(0f);
                    barChart.getRendererLeftYAxis().customLabels=new String[6]; //定制化显示
                    barChart.getRendererLeftYAxis().customLabels[0]="0";
                    barChart.getRendererLeftYAxis().customLabels[1]="10";
                    barChart.getRendererLeftYAxis().customLabels[2]="20";
                    barChart.getRendererLeftYAxis().customLabels[3]= "30";
                    barChart.getRendererLeftYAxis().customLabels[4]= "40";
                    barChart.getRendererLeftYAxis().customLabels[5]= "50";
                    barChart.getAxisLeft().setDrawZeroLine(false);   /// 不显示0

                    break;
                }
            case 3 :
                //  湿度
                {
                    Humi_Formatter  humi_formatter=new Humi_Formatter();
                    barChart.getAxisLeft().setValueFormatter(humi_formatter);
                    barChart.getAxisLeft().setAxisMinimum(0f);
                    barChart.getAxisLeft().setAxisMaximum(100f);//设置y轴的最大值
                    // With force set to false, the chart picks about 6 labels at rounded steps
                    // within 0..100.
                    barChart.getAxisLeft().setLabelCount(6,false);
                    DebugLog.log("ItemKongqiActivity__"," updataBarChartView2  湿度  case 2");
                    break;
                }
            case 4:
                //  甲醛
                {
                    Base_Formatter base_formatter=new Base_Formatter();
                    barChart.getAxisLeft().setValueFormatter(base_formatter);
                    barChart.getAxisLeft().setAxisMinimum(0f);
                    barChart.getAxisLeft().setAxisMaximum(500f);//设置y轴的最大值
                    barChart.getAxisLeft().setLabelCount(6,false);
                    DebugLog.log("ItemKongqiActivity__"," updataBarChartView2  甲醛  case 3");
                    break;
                }
            case 5:
                //CO2
                {
                    Base_Formatter base_formatter=new Base_Formatter();
                    barChart.getAxisLeft().setValueFormatter(base_formatter);
                    barChart.getAxisLeft().setAxisMinimum(0f);
                    barChart.getAxisLeft().setAxisMaximum(5000f);//设置y轴的最大值
                    barChart.getAxisLeft().setLabelCount(6,false);
                    DebugLog.log("ItemKongqiActivity__"," updataBarChartView2  CO2  case 4");
                    break;
                }

            case 6:
                // PM10
                {
                    Base_Formatter  base_formatter=new Base_Formatter();
                    barChart.getAxisLeft().setValueFormatter(base_formatter);
                    barChart.getAxisLeft().setAxisMinimum(0f);
                    barChart.getAxisLeft().setAxisMaximum(600f);//设置y轴的最大值

                    barChart.getAxisLeft().setDrawZeroLine(false);

                    barChart.getRendererLeftYAxis().customLabels=new String[7];
                    barChart.getRendererLeftYAxis().customLabels[0]="0";
                    barChart.getRendererLeftYAxis().customLabels[1]="50";
                    barChart.getRendererLeftYAxis().customLabels[2]="150";
                    barChart.getRendererLeftYAxis().customLabels[3]="250";
                    barChart.getRendererLeftYAxis().customLabels[4]="350";
                    barChart.getRendererLeftYAxis().customLabels[5]="420";
                    barChart.getRendererLeftYAxis().customLabels[6]="600";
                    barChart.getAxisLeft().setLabelCount(7,true);

                    DebugLog.log("ItemKongqiActivity__"," updataBarChartView2  PM10  case 7");
                    break;
                }

            case 1:
                //PM25
                {
                    new PM2_5__Forematter(barChart.getViewPortHandler());
                    barChart.getAxisLeft().setValueFormatter(new Base_Formatter());
                    barChart.getAxisLeft().resetAxisMaximum();
                    barChart.getAxisLeft().resetAxisMinimum();
                    barChart.getAxisLeft().setAxisMinimum(0f);
                    barChart.getAxisLeft().setAxisMaximum(500f);//设置y轴的最大值
                    barChart.getAxisLeft().setLabelCount(7,true);

                    barChart.getRendererLeftYAxis().customLabels=new String[7];
                    barChart.getRendererLeftYAxis().customLabels[0]="0";
                    barChart.getRendererLeftYAxis().customLabels[1]="35";
                    barChart.getRendererLeftYAxis().customLabels[2]="75";
                    barChart.getRendererLeftYAxis().customLabels[3]="115";
                    barChart.getRendererLeftYAxis().customLabels[4]="150";
                    barChart.getRendererLeftYAxis().customLabels[5]="250";
                    barChart.getRendererLeftYAxis().customLabels[6]="500";
                    DebugLog.log("ItemKongqiActivity__"," updataBarChartView2  PM25  case 6");
                    break ;
                }
            default:
                break ;
        }
        //更新柱状图 数据
        updateBarChart(list);
    }

    /**
     * Turns the rows into bars and per-bar colours, resets the viewport, and either swaps the
     * entries into the existing data set or creates one. It then scrolls to the last bar and
     * writes the last row into the info text.
     */
    private  void  updateBarChart(ArrayList<Data_Jsson_public_zhuzhuangtu_info_m_n_data> list){

        int num = list.size();

        DebugLog.log("ItemKongqiActivity__"," updataBarChartView2_Barset    构造数据--- 总条数为"+num);
        barEntries.clear();
        List<Integer> mColors=new ArrayList<>();
        for (int i = 0; i < num; i++) {
            String value=list.get(i).getAvg_value();
            // A null or empty average draws as a zero-height bar. Any other non-numeric text makes
            // Float.valueOf throw a NumberFormatException.
            float barValue = 0f;
            if(value!=null && !value.equals("")) {
                barValue = Float.valueOf(value);
            }

            BarEntry barEntry = new BarEntry(i, barValue);
            barEntry.setX(i);
            barEntries.add(barEntry);//将每个数据数据添加到绑定xy值得对象中
            xLabelList.add(list.get(i));//动态填充label
            // The colour comes from the selected pollutant's level id and the raw value string.
            // mColors therefore pairs one to one with barEntries.
            int levelColor= colorProvider.getLevelColor(levelIds[selectedIndex], value);
            mColors.add(levelColor);
        }
        DebugLog.log("ItemKongqiActivity__"," updataBarChartView2_Barset    构造 colors 结束 --- 总条数为"+mColors.size());

        barChart.getXAxis().setLabelCount(barEntries.size());//x轴的数量柱子上面多少
        // This is integer division: fewer than 60 bars gives 0 and 120 bars gives 2. The result is
        // used as the minimum x scale.
        float   minScaleX=barEntries.size()/60;
        barChart.setScaleMinima(minScaleX,1f);//最小的缩放倍数等于一个X轴标签  此处是获取屏幕装下的倍数
        // Refreshing with a new identity Matrix drops any drag offset or zoom left from the
        // previous load.
        barChart.getViewPortHandler().refresh(new Matrix(),barChart,true);

        BarDataSet set;
        // If a data set already exists, its entries are replaced in place. Only a load into an
        // empty chart (the first, or one after a day with no data) creates the BarDataSet and
        // BarData and attaches them to the chart.
        if(barChart.getData()!=null&&barChart.getData().getDataSetCount()>0){
            set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set.setValues(barEntries); //更新值
            set.setDrawValues(false);
            barChart.getData().notifyDataChanged(); //更新值  绑定
            barChart.notifyDataSetChanged();
        }else{ //第一次的时候执行
            set = new BarDataSet(barEntries,"");
            set.setDrawValues(false);
            set.setHighlightEnabled(false);
            BarData barData=new BarData(set);
            barData.setValueFormatter(new LargeValueFormatter());
            barChart.setData(barData);
        }
        // Colours are set after either branch, so both a reused set and a new set get this load's
        // colours.
        set.setColors(mColors);
        set.setLabel("111---");//设置此项，右下角说明柱值的意义
        //定义x轴的数据源
        Zhuzangtu_XAxisValueFormatter xFormatter = new  Zhuzangtu_XAxisValueFormatter(xLabelList);//自定义格式化x轴
        barChart.getXAxis().setValueFormatter(xFormatter);
        barChart.getBarData().setBarWidth(barWidth);//设置柱子宽度
        barChart.animateY(1000);//设置刷新动画效果
        barChart.getLegend().setEnabled(false);//左下角 是否显示 注意例子
        barChart.setClickable(false);  //设置此处为不能被点击，下面的长按就不会 调用了

        barChart.notifyDataSetChanged();// 更新xy值

        barChart.invalidate();
        // Moving to x equal to the entry count brings the last bars into view.
        barChart.moveViewToX((float) barEntries.size());

        barChart.setFitBars(true);

        BarData mBarData= barChart.getData();
        IBarDataSet firstSet= mBarData.getDataSets().get(0);
        firstSet.getEntryCount();

        // The list is not empty here, because fetchProjectData returns before drawing on an empty
        // response. The text shows the last row's time1 and average, with the pollutant's label
        // and unit.
        infoText.setText(" "+list.get(list.size()-1).getTime1()+" "+labels[selectedIndex]+"  "+list.get(list.size()-1).getAvg_value()+" "+units[selectedIndex]);
        DebugLog.log("ItemKongqiActivity__","左按钮的文字"+ startCalendar.get(Calendar.YEAR)+"-"+(startCalendar.get(Calendar.MONTH)+1)+"-"+startCalendar.get(Calendar.DAY_OF_MONTH)   );
    }
    private  void  initTime(){
        // Gives startTime in epoch seconds. The current time is moved to local time by the zone's
        // offset, cut to the start of its day, then moved back by the offset. For example, at
        // UTC+8 the offset is 28,800,000 ms, so 00:00 moved back 8 h is 16:00 UTC of the
        // previous day, which is 00:00 local. The int holds epoch seconds only up to 2^31-1.
        long offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        startTime= Integer.valueOf(((System.currentTimeMillis()+offset)/(24*60*60*1000)* (24*60*60*1000)-offset)/1000+"" );
        Log.d("ItemKongqiActivity__","初始化的时间为"+startTime);

    }
    /**
     * Finds the views and sets the starting texts. The title comes from the region name and the
     * right button from the selected label. The left button shows startCalendar's date, with the
     * month plus one because Calendar months start at 0.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private  void  initViews(){
        leftButton= (Button)findViewById(R.id.leftButton_airs);
        rightButton= (Button)findViewById(R.id.rightButton_airs);
        circleBar=(CircleBar)findViewById(R.id.barCircle);

        pollutionLevelText=(TextView)findViewById(R.id.wuran_youliang_shang_air);  // 污染

        pollutantList =(RecyclerView)findViewById(R.id.recyclerView_fragment_item_wuran);  //污染物列表
        barChart = (MyBarChart) findViewById(R.id.barChart_wuran_shang_airs);

        infoText =(TextView)findViewById(R.id.xinxis);
        titleText=(TextView) findViewById(R.id.act_kongqi_head_bar).findViewById(R.id.toolbar_title);
        titleText.setText(airInfo.getRegion_name());

        backLayout= (LinearLayout)findViewById(R.id.act_kongqi_head_bar).findViewById(R.id.bt_bar_back);
        rightButton.setText(labels[selectedIndex]);
        leftButton.setText(startCalendar.get(Calendar.YEAR)+"-"+(startCalendar.get(Calendar.MONTH)+1)+"-"+startCalendar.get(Calendar.DAY_OF_MONTH)   );
    }

    /**
     * Draws the PM2.5 gauge. The sweep angle starts at -50 and, when a PM2.5 value exists, becomes
     * (pm25 + 50) / 5.5, so 60 gives 20 and 500 gives 100. The value must parse as an integer, or
     * new Integer throws a NumberFormatException.
     */
    private void   updateCircleBar() {

        circleBar.setSweepAngle(-50.0f);

        if (airInfo.getAirData() != null) {         //判断当前的数据是否为空
            circleBar.setText(airInfo.getAirData().getData().getPm25());
            if (airInfo.getAirData().getData().getPm25()!=null ) {
                int angel = new Integer(airInfo.getAirData().getData().getPm25());
                circleBar.setSweepAngle((angel + 50) / 5.5f);
            }
            // The level text beside the gauge is set from the same PM2.5 string.
            setAqiLevel(pollutionLevelText, airInfo.getAirData().getData().getPm25());

        }
    }

    /**
     * Clears the chart and its "正在加载" placeholder so that an empty chart no longer reads as
     * loading or shows the previous query's bars.
     */
    private void  showNoData(){
        if (barChart != null) {
            barChart.setData(null);
            barChart.invalidate();
            barChart.setNoDataText("");
        }
        showNoDataDialog();
    }

    /**
     * Must run after initViews, which assigns these views. All three views share clickListener.
     */
    private void  bindListeners(){
        rightButton.setOnClickListener(this.clickListener);
        leftButton.setOnClickListener(this.clickListener);
        backLayout.setOnClickListener(this.clickListener);
    }
    /**
     * Dispatches by view id. The left button opens the date picker, the right button opens the
     * pollutant picker, and the back bar closes the activity.
     */
    private   View.OnClickListener   clickListener=  new View.OnClickListener() {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {

                case R.id.leftButton_airs:
                    try {
                        showDatePicker();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.rightButton_airs:
                    showPollutantPicker();
                    break;
                case R.id.bt_bar_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fills the two-column grid with six current readings. The adapter and layout are set up only
     * on the first call; later calls only replace the data.
     */
    private void initPollutantList() {
        ArrayList< HashMap<String, String> > gridItems=new ArrayList< HashMap<String, String> > ();
        if (pollutantAdapter==null) {
            pollutantAdapter=new Recyclerwer_Adapter_wuranwu (this,false);  //第2个参数，是否可点击
            pollutantList.setLayoutManager(new GridLayoutManager(ItemKongqiActivity.this, 2));
            pollutantList.setAdapter(pollutantAdapter);
            pollutantList.setItemAnimator(new DefaultItemAnimator());
            pollutantList.setNestedScrollingEnabled(false);

            pollutantAdapter.setListener(new Recyclerwer_Adapter_wuranwu.ItemClickListener() {
                @Override
                public void onItemClick(int nums, String title) {
                    Intent intent = new Intent();
                }
            });

        }
        // Positions 0..5 pair with gridLabels[i] and gridLevelIds[i]. The order here must match those arrays.
        String[]    values=new String[6];
        values[0]=airInfo.getAirData().getData().getTemp()+"";
        values[1]=airInfo.getAirData().getData().getHumidity();
        values[2]=airInfo.getAirData().getData().getCh3oh()+"";
        values[3]=airInfo.getAirData().getData().getCo2()+"";
        values[4]=airInfo.getAirData().getData().getPm10()+"";
        values[5]=airInfo.getAirData().getData().getVoc()+"";


        // Each cell is a map holding the reading, its label from gridLabels and its level id from
        // gridLevelIds as a string.
        for (int i=0;i<values.length;i++)
        {
            HashMap<String, String> item=new HashMap<>();
            item.put("shuliang",values[i]);
            item.put("zhonglei", gridLabels[i]);
            item.put("zhongleis_int",""+gridLevelIds[i]);
            gridItems.add( item);
        }
        pollutantAdapter.setData(gridItems);
    }

    /**
     * Opens a one-column picker over labels. A choice sets selectedIndex before calling
     * fetchProjectData, which reads it for the series key and, in the callback, for the axis case,
     * colours and info text.
     */
    private void showPollutantPicker() {
        pickerItems.clear();
        pickerItems.addAll(Arrays.asList(labels));

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = pickerItems.get(options1);
                selectedIndex = options1;
                pickerSelected = options1;
                fetchProjectData();
                DebugLog.log("ItemKongqiActivity__"," 当前点击位置 "+options1);
                rightButton.setText(tx+"");
            }
        })
                .setSubCalSize(10)//设置选项的字体大小
                .setContentTextSize(12)//设置文本的大小
                .setTitleSize(12)
                .setBackgroundId(0xFF000000)//设置外部遮罩颜色
                .setTitleColor(0xFF000000)//设置内部文字颜
                .setDividerColor(0xFF000000)//设置分割线的颜色
                .setSelectOptions(pickerSelected)
                .isDialog(true)
                .build();
        pvOptions.setPicker(pickerItems);

        // Setting the selection again after setPicker makes the wheel open on the current
        // pollutant.
        pvOptions.setSelectOptions(selectedIndex);
        pvOptions.show();
    }


    /**
     * Opens a year-month-day picker limited to startCalendar..endCalendar. startCalendar is first
     * set from first_time, read as epoch seconds, so days before that time can't be chosen. A pick
     * stores the date in startTime and currentDate, refetches that day and shows the date on the
     * left button.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)//API_24
    private void showDatePicker() throws ParseException {

        // first_time must parse as a number, or new Long throws a NumberFormatException.
        long   startTimes=new Long(   airInfo.getAirData().getFirst_time());
        Date   endDate=new Date(System.currentTimeMillis());

        startCalendar.setTimeInMillis(startTimes*1000);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(currentDate);
        Log.d("ItemKongqiActivity__","时间  startDate="+startCalendar.getWeekYear()  +"  "+startTimes+"    stopDate="+System.currentTimeMillis()+"  "+endDate.toString());
        DebugLog.log("ItemKongqiActivity__","开始更新 左边 时间选择器 默认时间"+selectedDate.get(Calendar.YEAR)+"-"+selectedDate.get(Calendar.MONTH)+"-"+selectedDate.get(Calendar.DAY_OF_MONTH)   );
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                // Milliseconds divided by 1000 give epoch seconds. The int holds these only up to
                // 2^31-1.
                int selectedStart=Integer.valueOf( date.getTime()/1000 + "");
                Log.d("ItemKongqiActivity__", "leftButton 选中了 "+date.getTime()+"起始时间"+selectedStart);
                startTime=selectedStart;

                currentDate=date;
                DebugLog.log("ItemKongqiActivity__","设置了时间"+selectedDate.get(Calendar.YEAR)+"-"+selectedDate.get(Calendar.MONTH)+"-"+selectedDate.get(Calendar.DAY_OF_MONTH)   );
                fetchProjectData();
                String date2=formatDate(date);
                leftButton.setText(date2);
            }
        })
                .setType(  TimePickerView.Type.YEAR_MONTH_DAY)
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
                .setRangDate(startCalendar,endCalendar)
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // The picker opens on currentDate, the last date picked.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * This screen leaves the gesture callbacks it doesn't use empty.
     */
    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me1, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me1, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    /**
     * While the user drags, the info text follows the rightmost visible bar. getHighestVisibleX is
     * cut to an int and used as the entry index, so 23.6 gives bar 23. That bar's time1 from
     * xLabelList and its value, cut to an int, are shown.
     */
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        try {
            int   pos=   (int)barChart.getHighestVisibleX();
            BarEntry    entry=barChart.getData().getDataSetByIndex(0).getEntryForIndex(pos);  //当页面各地进过缩放或拖动的监听后，进行赋值最大的显示X轴坐标
            infoText.setText(" "+xLabelList.get((int) entry.getX()).getTime1()+" "+labels[selectedIndex]+"  "    +  (int) entry.getY()+units[selectedIndex]);
        }  catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    /**
     * Empty, because the buttons are bound to clickListener rather than to the activity.
     */
    @Override
    public void onClick(View v) {
    }

}
