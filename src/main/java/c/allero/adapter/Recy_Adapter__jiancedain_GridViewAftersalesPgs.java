/*
 * Binds a list of string maps to grid cells, each showing a name from "zhonglei", a reading from
 * "shuliang", a unit and a side value, with one layout and one view type. Callers pass rows
 * through setDatas, which copies the list and redraws the grid, and may fill the list from
 * getSideData and call setViewMode before binding. When clickable is set at construction, the bind
 * only parses the level. Otherwise units come from fixed tables, and in viewMode 11 cells pair up:
 * even cells show the side value picked by level, and only even cells forward clicks. Every row
 * ends with an empty level text, the view_shense background and the raw reading.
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

public class Recy_Adapter__jiancedain_GridViewAftersalesPgs extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private Recyclerwer_Adapter_wuranwu.ItemClickListener listener;
    /**
     * Rows shown by the grid; setDatas replaces the whole list.
     */
    private ArrayList<HashMap<String, String>> items  = new ArrayList<>();
    private Boolean clickable = true;

    /**
     * Callers fill this through the reference getSideData returns. Entry level−1 goes to the even
     * cell of a pair in viewMode 11 and is read at the next bind.
     */
    private ArrayList<String> sideData = new ArrayList<>();

    public ArrayList<String> getSideData() {
        return sideData;
    }
    /**
     * The value 11 selects paired units and side values. Any other value, the default 10 included,
     * selects units[position].
     */
    private int viewMode = 10;

    //重新注入外界设定的viewMode
    public void setViewMode(int viewMode){
        this.viewMode = viewMode;
    }

    public void setOnItemClickListener(Recyclerwer_Adapter_wuranwu.ItemClickListener listener) {
        this.listener = listener;
    }


    //私有的描述 html 页信息
    private String[] urls = new String[]{"http://www.airmonitor.example/app/pm25.html?standard=aqi_cn",
            "http://www.airmonitor.example/app/pm10.html?standard=aqi_cn",
            "http://www.airmonitor.example/app/o3.html?standard=aqi_cn",
            "http://www.airmonitor.example/app/so2.html?standard=aqi_cn",
            "http://www.airmonitor.example/app/no2.html?standard=aqi_cn",
            "http://www.airmonitor.example/app/co.html?standard=aqi_cn"};

    /**
     * Its 32 entries are read as units[position] outside viewMode 11 when the adapter is not
     * clickable, so positions must stay below 32.
     */
    private String[] units = new String[]{
            "L/s","m³",
            "KG","KG",
             "%","℃",


            "KG","KG",
            "","",

            "","",
            "","",

            "","",

            "L/s","m³",
            "KG","KG",
            "%","℃",

            "KG","KG",
            "","",

            "","",
            "","",

            "","",
    };

    /**
     * Indexed by position/2 in viewMode 11, so cells pair up. Position 5 reads index 2, "KG", and
     * position 7 reads index 3, "KG". Positions from 32 up keep their old unit text.
     */
    private String[] unitsAlt = new String[]{
            "L/s","m³",
            "KG","KG",
            "%","℃",

            "KG","KG",
            "","",

            "","",
            "","",

            "","",

            "L/s","m³",
            "KG","KG",
            "%","℃",

            "KG","KG",
            "","",

            "","",
            "","",

            "","",
    };

    //空气质量信息辅助类
    private AirQualityLevels helper;
    /**
     * @param clickable 是都提供，每条数据的点击事件
     */
    public Recy_Adapter__jiancedain_GridViewAftersalesPgs(Context context, Boolean clickable){
        this.context = context;
        this.clickable = clickable;
        this.helper = new AirQualityLevels();
    }

    /**
     * Copies the rows, so later adds or removes on the caller's list do not reach the adapter. A
     * null list throws in the copy; the exception is caught and logged, the old rows stay and no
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
     * Inflates one row layout for every view type. If inflation throws, the error is printed and
     * the holder gets a null view.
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
     * Clears side text left by a recycled holder and reads the level on every path. It then fills
     * unit and side text by mode, and finally sets title, gray background, empty level text, value
     * and click listener.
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
                    // The clickable path reads only the level. Unit and side text are left as is,
                    // so a recycled holder keeps its previous unit text.
                    level = Integer.valueOf(bean.get("zhongleis_int"));
                }else {

                    if(viewMode == 11){
                        if(position<unitsAlt.length){
                            ((ItemHolder) holdor).unitView.setText(unitsAlt[position/2]);
                        }
                        DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 不 提供点击事件");
                        level = Integer.valueOf(bean.get("zhongleis_int"));
                        // With no side data the side text stays empty.
                        if(sideData.size() == 0){
                            DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor fz_data=0 为空");
                        }else if(position % 2 == 0){
                            Log.d("Recyclerwer_Adapter_wuranwu","开始左侧的设置 fz_data="+sideData);
                            // Levels 1 to 6 read entry level−1 after checking only that the list
                            // is not empty. sideData therefore needs at least level entries, or
                            // get throws IndexOutOfBoundsException; for example, level 3 with two
                            // entries throws. Levels above 8 or below 1 leave the text empty.
                            if(level==1){
                                ((ItemHolder) holdor).sideValueView.setText(sideData.get(0));
                            }else if(level == 2 ){
                                ((ItemHolder) holdor).sideValueView.setText(sideData.get(1));
                            }else if(level == 3 ){
                                ((ItemHolder) holdor).sideValueView.setText(sideData.get(2));
                            }else if(level == 4 ){
                                ((ItemHolder) holdor).sideValueView.setText(sideData.get(3));
                            }else if(level == 5 ){
                                ((ItemHolder) holdor).sideValueView.setText(sideData.get(4));
                            }else if(level == 6 ){
                                ((ItemHolder) holdor).sideValueView.setText(sideData.get(5));
                            }else if(level == 7 ){
                                // Level 7 needs more than 6 entries to read index 6.
                                if(sideData.size()>6){
                                    ((ItemHolder) holdor).sideValueView.setText(sideData.get(6));
                                }
                            }else if(level == 8 ){
                                if(sideData.size()>7){
                                    ((ItemHolder) holdor).sideValueView.setText(sideData.get(7));
                                }
                            }
                        }
                    }else{
                        ((ItemHolder) holdor).unitView.setText(units[position]);
                        DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 不 提供点击事件");
                        level = Integer.valueOf(bean.get("zhongleis_int"));
                    }


                }
                // Integer.valueOf throws NumberFormatException when "zhongleis_int" is missing or
                // not a whole number, and nothing here catches it.
                DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 开始设置种类="+bean.get("zhonglei")+" 种类"+Integer.valueOf(bean.get("zhongleis_int")));
                ((ItemHolder) holdor).titleView.setText(bean.get("zhonglei"));
                //颜色灰色背景
                ((ItemHolder) holdor).levelView.setText("");
                ((ItemHolder) holdor).colorView.setBackgroundColor(context.getResources().getColor(R.color.view_shense));
                // The reading is shown as stored, with no substitution for "-1".
                DebugLog.log("Recyclerwer_Adapter_wuranwu","holdor 开始设置数量="+shuliang);
                ((ItemHolder) holdor).valueView.setText(shuliang);

                // Only even cells in viewMode 11 get a listener. Other cells clear it, so a
                // recycled holder does not keep an earlier cell's click. The listener receives the
                // bind-time position and the cell's "zhonglei".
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
     * 获取Adapetr需要绑定资源的总个数
     */
    @Override
    public int getItemCount() {
        // Equals the row count from the last setDatas call that did not throw, or zero before any.
        int length = items.size();
        DebugLog.log("Recyclerwer_Adapter_wuranwu","" + length);
        return length;
    }

    /**
     * All positions share one type, so onCreateViewHolder always receives 1.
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
         * Finds each child view once so binding need not search again. A null view leaves every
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
