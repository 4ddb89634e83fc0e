/*
 * Binds a list of string maps to grid cells, each showing a name from "zhonglei", a reading from
 * "shuliang", a unit and a side value, all with one layout and one view type. Callers pass rows
 * through setDatas, which copies the list and redraws the grid. Before rows are bound, callers may
 * fill the list returned by getSideData and call setViewMode. The clickable flag, fixed at
 * construction, picks the bind path: one rates the reading through setQualityLevel and the
 * AirQualityLevels helper, the other takes units from fixed tables. In viewMode 11 cells pair up
 * two by two, even cells get side values, and only even cells forward clicks to the listener.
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

public class Recy_Adapter__jiancedain_GridViewAftersales extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private Recyclerwer_Adapter_wuranwu.ItemClickListener listener;
    /**
     * Rows shown by the grid. setDatas replaces the whole list, and nothing here changes it in
     * place.
     */
    private ArrayList<HashMap<String, String>> items  = new ArrayList<>();
    private Boolean clickable = true;

    /**
     * Side values read by index on even cells in viewMode 11. Nothing here adds to the list, so
     * callers fill it through the reference getSideData returns, and changes appear only at the
     * next bind.
     */
    private ArrayList<String> sideData = new ArrayList<>();

    public ArrayList<String> getSideData() {
        return sideData;
    }
    /**
     * The value 11 selects the paired layout in onBindViewHolder. The default 10, like any other
     * value, selects the per-position units table.
     */
    private int viewMode = 10;

    public void setViewMode(int viewMode){
        this.viewMode = viewMode;
    }

    public void setOnItemClickListener(Recyclerwer_Adapter_wuranwu.ItemClickListener listener) {
        this.listener = listener;
    }

    //私有的描述 html 页信息
    private String[] urls = new String[]{"http://www.airmonitor.example/app/pm25.html?standard=aqi_cn","http://www.airmonitor.example/app/pm10.html?standard=aqi_cn",
            "http://www.airmonitor.example/app/o3.html?standard=aqi_cn","http://www.airmonitor.example/app/so2.html?standard=aqi_cn",
            "http://www.airmonitor.example/app/no2.html?standard=aqi_cn","http://www.airmonitor.example/app/co.html?standard=aqi_cn"};

    /**
     * Read as units[position] when the adapter is not clickable and viewMode is not 11, so
     * positions must stay below its 12 entries.
     */
    private String[] units = new String[]{
            "mg/m³","mA",
            "","",
            "","",
            "mg/m³","mA",
            "","",
            "","",
    };

    private String[] unitsAlt = new String[]{
            "mg/m³","mA",
            "","",
            "","",
            "mg/m³","mA",
            "","",
            "","",
    };

    private String[] microgramUnits = new String[]{
            "μg/m³","μg/m³",
            "","μg/m³",
            "μg/m³","μg/m³",
            "μg/m³","μg/m³",
            "","μg/m³",
            "μg/m³","μg/m³",
    };

    private String[] microgramUnitsAlt = new String[]{
            "μg/m³","μg/m³",
            "","μg/m³",
            "μg/m³","μg/m³",
            "μg/m³","μg/m³",
            "","μg/m³",
            "μg/m³","μg/m³",
    };

    //空气质量信息辅助类
    private AirQualityLevels helper;
    /**
     * @param clickable 是都提供，每条数据的点击事件
     */
    public Recy_Adapter__jiancedain_GridViewAftersales(Context context,Boolean clickable){
        this.context = context;
        this.clickable = clickable;
        this.helper = new AirQualityLevels();
    }

    /**
     * Copies the rows, so later adds or removes on the caller's list do not reach the adapter. A
     * null list makes the copy throw; the exception is caught and logged, the old rows stay and no
     * refresh happens.
     */
    @SuppressLint("LongLogTag")
    public void setDatas(ArrayList<HashMap<String, String>> mData) {
        try {
            //用法线加载数据，不用 items=mdata；
            items = new ArrayList<>(mData);
            Log.d("Recyclerwer_Adapter_wuranwu", "addDatas 给Recyclerwer_Adapter_wuranwu 加载数据 mDatas " + items.toString());
            notifyDataSetChanged();
        }catch (Exception e){
            Log.d("Recyclerwer_Adapter_wuranwu", "addDatas error="+e.getMessage());
        }
        Log.d("Recyclerwer_Adapter_wuranwu", "addDatas 给Recyclerwer_Adapter_wuranwu 加载数据 mDatas.size = " + items.size());
    }



    /**
     * Inflates the same row layout for every view type. If inflation throws, the error is printed
     * and the holder is built with a null view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DebugLog.log("Recyclerwer_Adapter_wuranwu","onCreateViewHolder 当前type类型 = "+ viewType);
        View itemview = null;
        try {
            itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment1_wuran_wuranwu_list
                    , parent, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        ItemHolder itemHolder = new ItemHolder(itemview);
        return itemHolder;
    }

    /**
     * Clears the side text left by a recycled holder and parses "zhongleis_int" as the level on
     * every path. It then fills unit and side text by mode, and finally sets title, value,
     * background and click listener.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holdor, final int position) {
        DebugLog.log("Recyclerwer_Adapter_wuranwu","onBindViewHolder  position = " + position);
        final HashMap<String, String> bean = items.get(position);
        String shuliang = bean.get("shuliang");
        DebugLog.log("Recyclerwer_Adapter_wuranwu","onBindViewHolder  shuliang = " + shuliang);

            if (holdor instanceof ItemHolder) {
                DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 类型相同  position="+ position +"   值="+ shuliang);
                int level = 0;
                ((ItemHolder) holdor).sideValueView.setText("");
                if(clickable){
                    DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 提供点击事件");
                    // Integer.valueOf throws NumberFormatException when "zhongleis_int" is missing
                    // or not a whole number, and nothing here catches it.
                    level = Integer.valueOf(bean.get("zhongleis_int"));
                    DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor zhongleis_int="+ level);

                    ItemHolder holder = (ItemHolder) holdor;
                    // setQualityLevel writes a rating word first, and the helper's text then
                    // replaces it. This text and the color below are overwritten further down,
                    // where every bound row gets the view_shense background and an empty level
                    // text.
                    setQualityLevel(holder.levelView, shuliang);
                    DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 开始设置优良差="+helper.getLevelTextLogged(level,shuliang));
                    holder.levelView.setText(helper.getLevelTextLogged(level, shuliang));
                    DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 开始设置背景色="+helper.getAirQualityColor(level, shuliang));
                    holder.colorView.setBackgroundColor(helper.getAirQualityColor(level, shuliang));
                }else {

                    if(viewMode == 11){
                        // Positions 0 to 11 read indices 0 to 5, so positions 6 and 7 both show
                        // index 3. From position 12 on, the unit text stays as the recycled holder
                        // had it.
                        if(position<unitsAlt.length){
                            ((ItemHolder) holdor).unitView.setText(unitsAlt[position/2]);
                        }
                        DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 不 提供点击事件");
                        level = Integer.valueOf(bean.get("zhongleis_int"));
                        // An empty sideData leaves the side text empty.
                        if(sideData.size() == 0){
                            DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor fz_data=0 为空");
                        }else if(position % 2 == 0){
                            Log.d("Recyclerwer_Adapter_wuranwu","开始左侧的设置 fz_data="+sideData);
                            // Level 1 needs one entry, which the size check above ensures. Level 2
                            // needs two. Other levels leave the side text empty.
                            if(level==1){
                                ((ItemHolder) holdor).sideValueView.setText(sideData.get(0));
                            }else if(level == 2 && sideData.size()>=level){
                                ((ItemHolder) holdor).sideValueView.setText(sideData.get(1));
                            }
                        }
                    }else{
                        ((ItemHolder) holdor).unitView.setText(units[position]);
                        DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 不 提供点击事件");
                        level = Integer.valueOf(bean.get("zhongleis_int"));
                    }


                }
                DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 开始设置种类="+bean.get("zhonglei")+" 种类"+Integer.valueOf(bean.get("zhongleis_int")));
                ((ItemHolder) holdor).titleView.setText(bean.get("zhonglei"));
                //判定浓度为-1
                DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 开始设置数量="+shuliang);
                ((ItemHolder) holdor).valueView.setText(shuliang);
                // A reading of exactly "-1" shows 暂无 instead of the number; any other value passes
                // through unchanged.
                if(shuliang!=null && shuliang.equals("-1"))((ItemHolder) holdor).valueView.setText("暂无");


                    ((ItemHolder) holdor).colorView.setBackgroundColor(context.getResources().getColor(R.color.view_shense));
                    ((ItemHolder) holdor).levelView.setText("");

                // Only even cells in viewMode 11 get a listener. All other cells clear it, so a
                // recycled holder does not keep an earlier cell's click. The listener receives the
                // position captured at bind time and the cell's "zhonglei".
                if(viewMode == 11 && position % 2 == 0)
                    holdor.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(position, bean.get("zhonglei"));
                            }
                        }
                    });
                else
                    holdor.itemView.setOnClickListener(null);
            }

    }

    /**
     * Parses num as a float and writes a rating by range: 0 to 50 gives 优, above 50 to 100 gives
     * 良, up to 严重污染 above 300. Readings in (100, 101], in (200, 201] or below 0 match no branch
     * and leave the text as it was. For example, "75" gives 良 and "100.5" changes nothing. A null
     * or non-numeric num throws inside the try and is only logged.
     */
    private void setQualityLevel(TextView textLevel, String num){
        DebugLog.log("Recyclerwer_Adapter_wuranwu","MyAdapter setColor num = " + num);
        try{
            float f = Float.valueOf(num);
            if( f >=0 && f<=50) textLevel.setText("优");
            else if(f>50 && f<=100)textLevel.setText("良");
            else if(f>101 && f<=150)textLevel.setText("轻度污染");
            else if(f>150 && f<=200)textLevel.setText("中度污染");
            else if(f>201 && f<=300)textLevel.setText("重度污染");
            else if(f>300)textLevel.setText("严重污染");
        }catch(Exception e){
            DebugLog.log("Recyclerwer_Adapter_wuranwu","MyAdapter setColor Exception = "+e.getMessage());
        }
    }

    /**
     * 获取Adapetr需要绑定资源的总个数
     */
    @Override
    public int getItemCount() {
        int length = items.size();
        DebugLog.log("Recyclerwer_Adapter_wuranwu","" + length);
        return length;
    }

    /**
     * Every position has the same type, so onCreateViewHolder always receives 1.
     */
    @Override
    public int getItemViewType(int position){
        return 1;
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        //每一个item
        View rootView;
        //传感器名称
        TextView titleView;
        //数量
        TextView valueView;
        //优良
        TextView levelView;
        //单位
        TextView unitView;
        //颜色
        View colorView;
        //左侧数据
        TextView sideValueView;
        /**
         * Looks up each child view once so binding need not search again. A null view leaves every
         * field null.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            if (itemView != null) {
                rootView = itemView;
                titleView = (TextView) itemView.findViewById(R.id.zhonglei);
                unitView = (TextView) itemView.findViewById(R.id.danwei_textview_wuranwu);
                levelView = (TextView) itemView.findViewById(R.id.textView7);
                valueView = (TextView) itemView.findViewById(R.id.shuliang_item_wuranwu);
                colorView = itemView.findViewById(R.id.view);
                sideValueView = (TextView) itemView.findViewById(R.id.textView8);
            }
        }
    }

}
