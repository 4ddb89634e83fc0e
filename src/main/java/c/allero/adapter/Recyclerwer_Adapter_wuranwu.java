/*
 * Binds pollutant and comfort readings, given as string maps, to rows of a RecyclerView that all
 * use one row layout. setData empties the current list with one removal notice per item and then
 * inserts a copy of the new list. onBindViewHolder reads "shuliang", "zhonglei" and
 * "zhongleis_int" from each map and asks a single AirQualityLevels helper for level text and
 * colour. The clickable flag chooses between graded text from getLevelTextLogged with
 * getAirQualityColor, and a unit mode that takes one unit per row from units with getIndexLabel
 * and getIndexColor. Unlike the after-sales adapter, this one never writes the side text view.
 */
package c.allero.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import c.allero.R;

import com.allero.base.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Recyclerwer_Adapter_wuranwu - 污染物、舒适度数据显示适配器
 * 
 * <p>数据结构：
 * - data: ArrayList<HashMap> 污染物数据列表，包含shuliang、zhonglei等字段
 * - sideData: ArrayList<String> 辅助数据列表
 * 
 * @see AirQualityLevels
 */
public class Recyclerwer_Adapter_wuranwu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 调试标签 **/
    private static final String TAG = "Recyclerwer_Adapter_wuranwu";
    
    /** 数据列表 - 每个HashMap包含shuliang(数量)、zhonglei(类型)等 **/
    private ArrayList<HashMap<String, String>> data = new ArrayList<>();
    
    /** true时显示优良差等级及颜色，false时显示单位和级别 **/
    private Boolean clickable = true;
    
    /** 辅助数据列表 **/
    private ArrayList<String> sideData = new ArrayList<>();
    
    /** 视图类型 - 为11时偶数位置的项目可点击 **/
    private int viewType = 10;
    
    /** 点击事件监听器 **/
    private ItemClickListener listener;
    
    /** 污染物详情URL数组 **/
    private String[] urls = {
            "http://www.air-quality.example/app/pm25.html?standard=aqi_cn", // PM2.5
            "http://www.air-quality.example/app/pm10.html?standard=aqi_cn", // PM10
            "http://www.air-quality.example/app/o3.html?standard=aqi_cn", // O3
            "http://www.air-quality.example/app/so2.html?standard=aqi_cn", // SO2
            "http://www.air-quality.example/app/no2.html?standard=aqi_cn", // NO2
            "http://www.air-quality.example/app/co.html?standard=aqi_cn", // CO
    };
    
    /** 单位数组（普通模式使用） **/
    private String[] units = {"℃³", "%RH", "ppb", "ppm", "μg/m³", "level", "℃³", "%RH", "ppb", "ppm", "μg/m³", "level"};
    
    /** 售后模式单位数组 **/
    private String[] afterSalesUnits = {"℃³", "%RH", "ppb", "ppm", "μg/m³", "μg/m³", "level", "℃³", "%RH", "ppb", "ppm", "μg/m³", "μg/m³", "level"};
    
    /** 侧边单位数组（第一套） **/
    private String[] sideUnits = {"μg/m³", "μg/m³", "", "μg/m³", "μg/m³","μg/m³", "μg/m³", "μg/m³", "", "μg/m³", "μg/m³","μg/m³"};
    
    /** 侧边单位数组（备份） **/
    private String[] sideUnitsBackup = {"μg/m³", "μg/m³", "", "μg/m³", "μg/m³","μg/m³", "μg/m³", "μg/m³", "", "μg/m³", "μg/m³","μg/m³"};
    
    /** 上下文 **/
    private Context context;
    
    /** 空气质量等级辅助类 - 处理等级判断和颜色映射 **/
    private AirQualityLevels helper;
    
    /**
     * 获取项目总数
     * 
     * @return 数据项数量
     */
    @Override
    public int getItemCount() {
        // The row count depends on data alone, so unit mode relies on positions staying within the
        // 12 entries of units.
        int size = data.size();
        DebugLog.log(TAG, "" + size);
        return size;

    }
    
    /**
     * 构造函数
     * 
     * <p>初始化Adapter并创建AirQualityLevels辅助类实例。
     * 
     * @param context 上下文
     * @param clickable true时显示优良差等级及颜色
     */
    public Recyclerwer_Adapter_wuranwu(Context context, Boolean clickable) {
        this.context = context;
        this.clickable = clickable;
        // Every bind reuses this single helper instance rather than creating one per row.
        helper = new AirQualityLevels(); // 初始化辅助类
    }

    /**
     * 设置点击事件监听器
     * 
     * @param listener 点击事件监听器
     */
    public void setListener(ItemClickListener listener) {
        // The listener may be left unset, because the click handler checks for null before calling
        // it.
        this.listener = listener;
    }
    
    /**
     * 点击事件监听器接口
     */
    public interface ItemClickListener {
        /**
         * 项目点击回调
         * 
         * @param position 点击的位置
         * @param name 污染物名称
         */
        void onItemClick(int position, String name);
    }

    /**
     * 设置数据并刷新列表
     * 
     * <p>核心功能：
     * 1. 清空原有数据
     * 2. 加载新数据到data列表
     * 3. 通知RecyclerView刷新
     * 
     * <p>数据格式要求：
     * - shuliang: 数值（如"28"）
     * - zhonglei: 类型名称
     * - zhongleis_int: 类型编号
     * 
     * @param strings 新数据列表，每个HashMap代表一个污染物或舒适度项
     */
    @SuppressLint("LongLogTag")
    public void setData(ArrayList<HashMap<String, String>> strings) {
        try {
            // 清空原有数据
            for (int i = data.size() - 1; i >= 0; i--) {
                data.remove(i);
                // Walking down from the end keeps lower indices valid for each removal notice.
                notifyItemRemoved(i); // 通知删除项目
            }

            // 加载新数据
            data = new ArrayList<HashMap<String, String>>(strings);
            Log.d(TAG, "addDatas 给Recyclerwer_Adapter_wuranwu 加载数据 mDatas " + data.toString());
            // The insertion is reported only after the copy succeeds; with a null argument the
            // exception skips this call and the list stays empty.
            notifyItemRangeInserted(0, data.size()); // 通知插入项目
        } catch (Exception e) {
            // Failures are only logged, so the caller gets no signal and the rows show whatever
            // the list holds at that point.
            Log.d(TAG, "addDatas error=" + e.getMessage());
        }
        Log.d(TAG, "addDatas 给Recyclerwer_Adapter_wuranwu 加载数据 mDatas.size = " + data.size());
    }


    /**
     * 获取项目类型
     * 
     * <p>目前只有一种类型（普通项目），因此返回固定值1。
     * 
     * @param position 项目位置
     * @return 项目类型编号
     */
    @Override
    public int getItemViewType(int position) {
                DebugLog.log(TAG, "getItemViewType 当前position类型 = " + position);
                return 1; // 普通项目类型

    }

    /**
     * 创建ViewHolder
     * 
     * <p>加载污染物列表项布局。
     * 
     * @param viewGroup 父容器
     * @param type 视图类型
     * @return ViewHolder实例
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        DebugLog.log(TAG, "onCreateViewHolder 当前type类型 = " + type);
        View view;
        // 加载普通污染物列表项布局
        try {
            // attachToRoot is false because the RecyclerView attaches the row itself; a failed
            // inflate is printed and leads to a holder whose view fields are all null.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fragment1_wuran_wuranwu_list, viewGroup, false);
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }


        return new PollutantViewHolder(view); // 普通污染物ViewHolder
    }

    /**
     * 绑定数据到ViewHolder
     * 
     * <p>核心逻辑：
     * 1. 获取项目数据（shuliang数值、zhonglei类型）
     * 2. 使用AirQualityLevels获取等级、颜色
     * 3. 设置ViewHolder显示数据
     * 4. viewType为11时为偶数位置设置点击事件
     * 
     * <p>clickable=true：
     * - 显示优良差等级
     * - 设置背景颜色
     * 
     * <p>clickable=false：
     * - 显示单位、级别和背景颜色
     * 
     * @param viewHolder ViewHolder实例
     * @param position 项目位置
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        DebugLog.log(TAG, "onBindViewHolder  shuliang = " );
        // position is below data.size() because getItemCount reports that size.
        final HashMap<String, String> item = data.get(position);
        final String shuliang = item.get("shuliang");
        DebugLog.log(TAG, "onBindViewHolder  shuliang = " + shuliang);

        if (viewHolder instanceof PollutantViewHolder) {
            DebugLog.log(TAG, "holdor 类型相同  position=" + position + "   值=" + shuliang);

            // The constructor's clickable flag, not viewType, chooses where the text and colour
            // come from.
            if (clickable) {
                // 显示等级和颜色
                DebugLog.log(TAG, "holdor 提供点击事件");
                // The type code must be an integer string; Integer.valueOf is outside any try, so
                // a missing or non-numeric value throws out of the bind.
                int zhongleis_int = Integer.valueOf((item.get("zhongleis_int")));
                DebugLog.log(TAG, "holdor zhongleis_int=" + zhongleis_int);
                PollutantViewHolder mHolder = (PollutantViewHolder)viewHolder;
                
                // 设置空气质量文本（优良差）
                setQualityText(mHolder.levelText, shuliang);

                // The helper text set below overwrites the word setQualityText put into levelText,
                // and it is computed twice, once for the log and once for the view.
                DebugLog.log(TAG, "holdor " + zhongleis_int + " 开始设置优良差=" +
                    helper.getLevelTextLogged(zhongleis_int, shuliang));
                mHolder.levelText.setText(helper.getLevelTextLogged(zhongleis_int, shuliang));

                // 使用辅助类获取污染物颜色
                DebugLog.log(TAG, "holdor 开始设置背景色=" + helper.getAirQualityColor(zhongleis_int, shuliang));
                mHolder.colorView.setBackgroundColor(helper.getAirQualityColor(zhongleis_int, shuliang));
            } else {
                // 显示单位、级别和颜色
                PollutantViewHolder mHolder = (PollutantViewHolder)viewHolder;
                // The row position indexes units directly, so position 4 reads "μg/m³", and the
                // entries cover positions 0 to 11.
                mHolder.unitText.setText(units[position]);

                DebugLog.log(TAG, "holdor 不 提供点击事件");
                int zhongleis_int = Integer.valueOf((item.get("zhongleis_int")));
                DebugLog.log(TAG, "种类为" + item.get("zhongleis_int"));
                
                // 使用辅助类获取级别描述
                DebugLog.log(TAG, "holdor " + zhongleis_int + "开始设置级别=" + helper.getIndexLabel(zhongleis_int, shuliang));
                // In unit mode, the label and colour come from getIndexLabel and getIndexColor
                // rather than the getLevel methods the after-sales adapter uses.
                mHolder.levelText.setText(helper.getIndexLabel(zhongleis_int, shuliang));
                DebugLog.log(TAG, "holdor 开始设置背景色=" + helper.getIndexColor(zhongleis_int, shuliang));
                mHolder.colorView.setBackgroundColor(helper.getIndexColor(zhongleis_int, shuliang));
            }
            // In both modes, the type name and the raw value string are shown as given.
            DebugLog.log(TAG, "holdor 开始设置种类=" + item.get("zhonglei") + " 种类" + Integer.valueOf((item.get("zhongleis_int"))));
            PollutantViewHolder mHolder = (PollutantViewHolder)viewHolder;
            mHolder.typeText.setText(item.get("zhonglei"));
            DebugLog.log(TAG, "holdor 开始设置数量=" + shuliang);
            mHolder.valueText.setText(shuliang);

            // 设置点击事件（仅viewType为11的偶数位置）
            if (viewType == 11
                    && position % 2 == 0 ) {
                // Only even positions get a listener, and it reports the position and map name
                // captured at this bind.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position, item.get("zhonglei"));
                        }
                    }
                });
            }


        }


    }

    /**
     * 根据数值设置空气质量文本
     * 
     * <p>等级判断规则（AQI标准）：
     * - 0-50：优
     * - 50-100：良
     * - 101-150：轻度污染
     * - 150-200：中度污染
     * - 201-300：重度污染
     * - >300：严重污染
     * 
     * @param levelText 目标TextView
     * @param shuliang 污染物数值
     */
    private void setQualityText(TextView levelText, String shuliang) {
        // Parses shuliang as a float and picks a word by range, so 30 gives "优" and 180 gives
        // "中度污染"; a negative value matches no branch, and a null or non-numeric string is caught
        // and logged, leaving the view's text as it was.
        DebugLog.log(TAG, "MyAdapter setColor num = " + shuliang);
        try {
            float value = Float.valueOf(shuliang);
            if (value >= 0 && value <= 50) {
                levelText.setText("优");
            } else if (value > 50 && value <= 100) {
                levelText.setText("良");
            } else if (value > 101 && value <= 150) {
                levelText.setText("轻度污染");
            } else if (value > 150 && value <= 200) {
                levelText.setText("中度污染");
            } else if (value > 201 && value <= 300) {
                levelText.setText("重度污染");
            } else if (value > 300) {
                levelText.setText("严重污染");
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "MyAdapter setColor Exception = " + e.getMessage());
        }
    }

    /**
     * 污染物ViewHolder内部类
     * 
     * <p>视图元素：
     * - rootView: 根视图
     * - qualityText: 质量文本
     * - levelText: 等级文本
     * - typeText: 类型名称（如"PM2.5"）
     * - unitText: 单位（如"μg/m³"）
     * - valueText: 数值
     * - colorView: 颜色背景视图
     */
    private class PollutantViewHolder extends RecyclerView.ViewHolder{
        View rootView; // 根视图
        TextView qualityText; // 质量文本
        TextView levelText; // 等级文本
        TextView typeText; // 类型文本
        TextView unitText; // 单位文本
        TextView valueText; // 数值文本
        View colorView; // 颜色背景视图

        public PollutantViewHolder(View itemView) {
            super(itemView);
            // 初始化所有视图引用
            if (itemView != null) {
                rootView = itemView;
                // Each id is looked up once here so that binds can reuse the references without
                // searching the row again.
                qualityText = itemView.findViewById(R.id.textView8);
                levelText = itemView.findViewById(R.id.textView7);
                typeText = itemView.findViewById(R.id.zhonglei);
                unitText = itemView.findViewById(R.id.danwei_textview_wuranwu);
                valueText = itemView.findViewById(R.id.shuliang_item_wuranwu);
                colorView = itemView.findViewById(R.id.view);
            }
        }
    }
}
