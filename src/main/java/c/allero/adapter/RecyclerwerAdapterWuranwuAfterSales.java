/*
 * Binds a list of string maps to pollutant rows in a RecyclerView, where each row shows a type
 * name, a value, a level text and a colour bar. setData empties the current list with one removal
 * notice per item and then inserts a copy of the new list. onBindViewHolder reads the keys
 * "shuliang", "zhonglei" and "zhongleis_int" from each map and asks one shared AirQualityLevels
 * helper for the level text and colour. The constructor's clickable flag chooses between a graded
 * mode and a unit mode. Within unit mode, viewType 11 selects paired after-sales units and side
 * values from sideData on even rows, and in either mode it gives even rows a click listener; both
 * viewType and sideData are read only at bind time, so set them before rows are bound.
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
 * 污染物、舒适度数据Recyclerview适配器
 */

public class RecyclerwerAdapterWuranwuAfterSales extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "Recyclerwer_Adapter_wuranwu";
    /**
     * setData first empties this list and then swaps in a new copy, so a reference obtained
     * earlier from getData ends up empty rather than holding the new rows.
     */
    private ArrayList<HashMap<String, String>> data = new ArrayList<>(); // 各个view赋值数据
    private Boolean clickable = true; // true时显示优良差等级
    /**
     * Returns the live list rather than a copy, and no setter exists, so entries added through
     * this reference are what even after-sales rows show the next time they are bound.
     */
    public ArrayList<String> getSideData() {
        return sideData;
    }
    /**
     * Only stores the value and sends no notification, so rows already on screen keep their old
     * units, side text and click handling until they are rebound.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
    public int getViewType() {
        return viewType;
    }
    /**
     * Starts at 10; the value 11 switches unit mode to after-sales units and side values and makes
     * even rows clickable in both modes.
     */
    private int viewType = 10;
    /**
     * Stays null until setListener is called; the click handler checks for null, so earlier clicks
     * do nothing.
     */
    private ItemClickListener listener;
    private String[] urls = {
            "http://www.air-quality.example/app/pm25.html?standard=aqi_cn", // PM2.5
            "http://www.air-quality.example/app/pm10.html?standard=aqi_cn", // PM10
            "http://www.air-quality.example/app/o3.html?standard=aqi_cn", // O3
            "http://www.air-quality.example/app/so2.html?standard=aqi_cn", // SO2
            "http://www.air-quality.example/app/no2.html?standard=aqi_cn", // NO2
            "http://www.air-quality.example/app/co.html?standard=aqi_cn", // CO
    };
    /**
     * In unit mode with a viewType other than 11, the row position indexes this array directly, so
     * that mode expects at most 14 rows.
     */
    private String[] units = {"μg/m³", "μg/m³", "℃³", "%RH", "ppb", "ppm", "level", "μg/m³", "μg/m³", "℃³", "%RH", "ppb", "ppm", "level"}; // 默认单位
    /**
     * Indexed by position / 2, so each pair of rows shares one unit: rows 4 and 5 both read index
     * 2.
     */
    private String[] afterSalesUnits = {"μg/m³", "μg/m³", "℃³", "%RH", "ppb", "ppm", "level", "μg/m³", "μg/m³", "℃³", "%RH", "ppb", "ppm", "level"}; // 售后单位
    private String[] sideUnits = {"μg/m³", "μg/m³", "", "μg/m³", "μg/m³","μg/m³", "μg/m³", "μg/m³", "", "μg/m³", "μg/m³","μg/m³"};
    private String[] sideUnitsBackup = {"μg/m³", "μg/m³", "", "μg/m³", "μg/m³","μg/m³", "μg/m³", "μg/m³", "", "μg/m³", "μg/m³","μg/m³"};
    private Context context;
    private ArrayList<String> sideData = new ArrayList<>();
    /**
     * Created once in the constructor and reused by every bind for level texts and colours.
     */
    private AirQualityLevels helper;
    @Override
    public int getItemCount() {
        // The row count follows the data list alone; the unit arrays and sideData do not affect
        // it.
        int size = data.size();
        DebugLog.log(TAG, "" + size);
        return size;

    }
    public RecyclerwerAdapterWuranwuAfterSales(Context context, Boolean clickable) {
        this.context = context;
        this.clickable = clickable;
        helper = new AirQualityLevels();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the bound position and that map's "zhonglei" value, and only from even rows while
     * viewType is 11.
     */
    public interface ItemClickListener {
        void onItemClick(int position, String name);
    }
    public ArrayList<HashMap<String, String>> getData() {
        return data;
    }

    /**
     * 加载数据，替换原有数据
      */
    @SuppressLint("LongLogTag")
    public void setData(ArrayList<HashMap<String, String>> strings) {
        try {
            // Removing from the last index down keeps every remaining index valid, and each
            // removal is reported before the new items are inserted.
            for (int i = data.size() - 1; i >= 0; i--) {
                data.remove(i);
                notifyItemRemoved(i);
            }

            // The copy constructor makes a new list, so later changes to the caller's list do not
            // reach the rows, although the maps themselves are shared; a null argument throws here
            // and the catch leaves the emptied list with no insert notice.
            data = new ArrayList<HashMap<String, String>>(strings);
            Log.d(TAG, "addDatas 给Recyclerwer_Adapter_wuranwu 加载数据 mDatas " + data.toString());
            notifyItemRangeInserted(0, data.size());
        } catch (Exception e) {
            Log.d(TAG, "addDatas error=" + e.getMessage());
        }
        Log.d(TAG, "addDatas 给Recyclerwer_Adapter_wuranwu 加载数据 mDatas.size = " + data.size());
    }


    /**
     * 根据位置获取自定义的ViewType
     *
     * @param position 位置
     * @return 自定义的 ViewType
     */
    @Override

    public int getItemViewType(int position) {
                // Every position reports type 1, so onCreateViewHolder always inflates the same
                // row layout and only logs its type argument.
                DebugLog.log(TAG, "getItemViewType 当前position类型 = " + position);
                return 1;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        DebugLog.log(TAG, "onCreateViewHolder 当前type类型 = " + type);
        View view;
        try {
            // attachToRoot is false because the RecyclerView attaches the row itself; if inflation
            // throws, the holder is built around null and its view fields stay null.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fragment1_wuran_wuranwu_list, viewGroup, false);
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }
        return new PollutantViewHolder(view);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        DebugLog.log(TAG, "onBindViewHolder  shuliang = " );
        // position is always below data.size() because getItemCount reports that size.
        final HashMap<String, String> item = data.get(position);
        final String shuliang = item.get("shuliang");
        DebugLog.log(TAG, "onBindViewHolder  shuliang = " + shuliang);
        if (viewHolder instanceof PollutantViewHolder) {
            DebugLog.log(TAG, "holdor 类型相同  position=" + position + "   值=" + shuliang);
            ((PollutantViewHolder) viewHolder).qualityText.setText("");
            if (clickable) {
                DebugLog.log(TAG, "holdor 提供点击事件");
                // Each map must hold an integer string under "zhongleis_int"; Integer.valueOf is
                // outside any try, so a missing or non-numeric code throws out of the bind.
                int zhongleis_int = Integer.valueOf((item.get("zhongleis_int")));
                DebugLog.log(TAG, "holdor zhongleis_int=" + zhongleis_int);
                PollutantViewHolder mHolder = (PollutantViewHolder)viewHolder;
                //获取并设置空气质量文本
                setQualityText(mHolder.levelText, shuliang);
                DebugLog.log(TAG, "holdor 开始设置优良差=" +
                    helper.getLevelTextLogged(zhongleis_int, shuliang));
                // The helper's text replaces whatever setQualityText just wrote into the same
                // view, so the helper decides what is shown.
                mHolder.levelText.setText(helper.getLevelTextLogged(zhongleis_int, shuliang));

                // 使用辅助类获取污染物颜色
                DebugLog.log(TAG, "holdor 开始设置背景色=" + helper.getAirQualityColor(zhongleis_int, shuliang));
                mHolder.colorView.setBackgroundColor(helper.getAirQualityColor(zhongleis_int, shuliang));
            } else {
                // In unit mode, viewType 11 uses the paired after-sales units and side values, and
                // any other value uses one unit per row.
                if (viewType == 11) {
                    PollutantViewHolder mHolder = (PollutantViewHolder)viewHolder;
                    // For example, position 7 reads afterSalesUnits[3]; the 14 entries cover
                    // positions 0 to 27.
                    mHolder.unitText.setText(afterSalesUnits[position / 2]);
                    DebugLog.log(TAG, "holdor 不 提供点击事件");
                    int zhongleis_int = Integer.valueOf((item.get("zhongleis_int")));
                    DebugLog.log(TAG, "TYPE_ == TYPE_AFTERSALES    zhongleis_int  " + zhongleis_int);
                    DebugLog.log(TAG, "holdor 开始设置级别=" + helper.getLevelText(zhongleis_int, shuliang));
                    mHolder.levelText.setText(helper.getLevelText(zhongleis_int, shuliang));
                    DebugLog.log(TAG, "holdor 开始设置背景色=" + helper.getLevelColor(zhongleis_int, shuliang));
                    mHolder.colorView.setBackgroundColor(helper.getLevelColor(zhongleis_int, shuliang));
                    // With no side values, qualityText stays empty.
                    if (sideData.size() == 0) {
                        DebugLog.log(TAG, "holdor fz_data=0 为空");
                    } else {
                        // Only even rows show a side value, and odd rows keep the empty text set
                        // at the top of this method.
                        if (position % 2 == 0) {
                            Log.d(TAG, "开始左侧的设置 fz_data=" + sideData);
                            // The type code picks the side entry at index code minus one, so code
                            // 3 reads sideData.get(2); codes outside 1 to 7 leave the text empty,
                            // and sideData must hold at least as many entries as the code.
                            if (zhongleis_int == 1) {
                                mHolder.qualityText.setText(
                                        sideData.get(0));
                            } else if (zhongleis_int == 2) {
                                mHolder.qualityText.setText(
                                        sideData.get(1));
                            } else if (zhongleis_int == 3) {
                                mHolder.qualityText.setText(
                                        sideData.get(2));
                            } else if (zhongleis_int == 4) {
                                mHolder.qualityText.setText(
                                        sideData.get(3));
                            } else if (zhongleis_int == 5) {
                                mHolder.qualityText.setText(
                                        sideData.get(4));
                            } else if (zhongleis_int == 6) {
                                mHolder.qualityText.setText(
                                        sideData.get(5));
                            } else if (zhongleis_int == 7) {
                                mHolder.qualityText.setText(
                                        sideData.get(6));
                            }
                        }
                    }
                } else {
                    PollutantViewHolder mHolder = (PollutantViewHolder)viewHolder;
                    // One unit per row here, so position 2 reads units[2].
                    mHolder.unitText.setText(units[position]);

                    DebugLog.log(TAG, "holdor 不 提供点击事件");
                    int zhongleis_int = Integer.valueOf((item.get("zhongleis_int")));
                    DebugLog.log(TAG, "    zhongleis_int  " + zhongleis_int);
                    DebugLog.log(TAG, "holdor 开始设置级别=" + helper.getLevelDescription(zhongleis_int, shuliang));
                    // This branch takes its level text from getLevelDescription, while the colour
                    // comes from the same getLevelColor used by the after-sales branch.
                    mHolder.levelText.setText(helper.getLevelDescription(zhongleis_int, shuliang));
                    DebugLog.log(TAG, "holdor 开始设置背景色=" + helper.getLevelColor(zhongleis_int, shuliang));
                    mHolder.colorView.setBackgroundColor(helper.getLevelColor(zhongleis_int, shuliang));
                }
            }
            // In every mode, the type name and the raw value string are shown exactly as they
            // appear in the map.
            DebugLog.log(TAG, "holdor 开始设置种类=" + item.get("zhonglei") + " 种类" + Integer.valueOf((item.get("zhongleis_int"))));
            PollutantViewHolder mHolder = (PollutantViewHolder)viewHolder;
            mHolder.typeText.setText(item.get("zhonglei"));
            DebugLog.log(TAG, "holdor 开始设置数量=" + shuliang);
            mHolder.valueText.setText(shuliang);

            // 设置点击事件
            if (viewType == 11
                    && position % 2 == 0 ) {
                // The anonymous listener captures this bind's position and map, so a click reports
                // them as they were when the row was bound.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position, item.get("zhonglei"));
                        }
                    }
                });
            } else {
                // Clearing matters because holders are recycled; without it, an odd row could keep
                // the listener it had while showing an even row.
                viewHolder.itemView.setOnClickListener(null);
            }


        }


    }

    /**
     * Parses num as a float and picks a word by range, so 75 gives "良" and 350 gives "严重污染"; a
     * negative value matches no branch, and a null or non-numeric string is caught and logged,
     * leaving the text unchanged in both cases.
     */
    private void setQualityText(TextView text, String num) {
        DebugLog.log(TAG, "MyAdapter setColor num = " + num);
        try {
            float value = Float.valueOf(num);
            if (value >= 0 && value <= 50) {
                text.setText("优");
            } else if (value > 50 && value <= 100) {
                text.setText("良");
            } else if (value > 101 && value <= 150) {
                text.setText("轻度污染");
            } else if (value > 150 && value <= 200) {
                text.setText("中度污染");
            } else if (value > 201 && value <= 300) {
                text.setText("重度污染");
            } else if (value > 300) {
                text.setText("严重污染");
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "MyAdapter setColor Exception = " + e.getMessage());
        }
    }

    /**
     * 定义PollutantViewHolder及其视图
     */
    private class PollutantViewHolder extends RecyclerView.ViewHolder {
        // 视图元素
        View rootView;
        TextView typeText;      // 污染物类型（如PM2.5）
        TextView unitText;      // 单位（如μg/m³）
        TextView levelText;     // 等级文本（如"优"、"良"）
        TextView valueText;     // 数值文本
        View colorView;         // 颜色指示条
        TextView qualityText;   // 质量文本

        public PollutantViewHolder(View view) {
            super(view);
            // A null view, which comes from a failed inflate, leaves every field below null.
            if (view != null) {
                rootView = view;
                // The ids are looked up once here so that each bind reuses these references
                // instead of searching the row again.
                typeText = view.findViewById(R.id.zhonglei);
                unitText = view.findViewById(R.id.danwei_textview_wuranwu);
                levelText = view.findViewById(R.id.textView7);
                valueText = view.findViewById(R.id.shuliang_item_wuranwu);
                colorView = view.findViewById(R.id.view);
                qualityText = view.findViewById(R.id.textView8);
            }
        }
    }
}
