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

/**
 * Grid of measured values. dataList holds values in a fixed order, and each cell's position picks
 * its label and unit from the tgs or pgs tables chosen by type.
 */
public class Recy_Adapter__jiancedain_GridView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private ArrayList<String> dataList = new ArrayList<>();
    private int pageSize = 10;
    private String type = "";

    private ArrayList<String> extraList = new ArrayList<>();


    // tgs 数据项的名字
    private String[] tgsNames = {
            "油烟浓度",
            "风机状态",
            "净化器状态",
            "油烟状态",
            "清洁状态",
            "电流值"
    };
    // tgs 数据项的单位
    private String[] tgsUnits = {
            "mg/m³",
            "",
            "",
            "",
            "",
            "mA"
    };

    // pgs 数据项的名字
    private String[] pgsNames = {
            "瞬时流量",
            "累计流量",
            "油桶质量",
            "油脂温度",
            "油层高度",
            "渣桶质量",
            "自动除渣",
            "自动搅拌",
            "自动排油",
            "换渣桶提示",
            "换油桶提示",
            "电加热状态",
            "气浮状态",
            "反冲洗状态"
    };
    // pgs 数据项的单位
    private String[] pgsUnits = {
            "L/s³",
            "m³",
            "KG",
            "℃",
            "%",
            "KG",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };


    /**
     * type must be "pgs" or "tgs" for labels and units to be set. Any other value shows bare
     * values only.
     */
    public Recy_Adapter__jiancedain_GridView(Context context, String type) {
        this.context = context;
        this.type = type;
    }


    private Recyclerwer_Adapter_wuranwu.ItemClickListener itemClickListener;

    /**
     * 页面点击事件
     *
     * @param listener ItemClickListener
     */
    public void setOnItemClickListener(Recyclerwer_Adapter_wuranwu.ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Appends to the existing list rather than replacing it. It does not notify the adapter, so
     * the caller must refresh the view.
     */
    @SuppressLint("LongLogTag")
    public void addDatas(ArrayList<String> datas) {

        try {
            dataList.addAll(datas);
        } catch (Exception ex) {
            switch (ex.getMessage()) {
                case "1":
                    break;
            }
        }
        Log.d("Recyclerwer_Adapter_wuranwu", "addDatas 给MyAdapter加载数据 mDatas.size = " + dataList.size());
    }


    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DebugLog.log("Recyclerwer_Adapter_wuranwu", "onCreateViewHolder 当前type类型 = " + viewType);
        View view = null;
        try {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shangyong_jiancedain_gridview_, parent, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new GridItemHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the {@link ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        try {
            DebugLog.log("Recyclerwer_Adapter_wuranwu", "onBindViewHolder  当前type =  " + type);
            if (holder instanceof GridItemHolder) {
                try {
                    ((GridItemHolder) holder).countView.setText(dataList.get(position));
                    switch (type) {
                        case "pgs":
                            ((GridItemHolder) holder).nameView.setText(pgsNames[position]);
                            ((GridItemHolder) holder).unitView.setText(pgsUnits[position]);
                            break;
                        case "tgs":
                            ((GridItemHolder) holder).nameView.setText(tgsNames[position]);
                            ((GridItemHolder) holder).unitView.setText(tgsUnits[position]);
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Without a listener no click handler is attached. The listener can only be set
                // before binding to take effect on already shown cells.
                if (itemClickListener == null) {
                    return;
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every cell reports its bound position together with the same fixed text
                        // "测试数据".
                        itemClickListener.onItemClick(position, "测试数据");
                    }
                });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Single view type, so every cell uses GridItemHolder.
        return 1;
    }


    private class GridItemHolder extends RecyclerView.ViewHolder {

        TextView countView;
        TextView nameView;
        TextView unitView;

        public GridItemHolder(View itemView) {
            super(itemView);

            if (itemView != null) {
                nameView = (TextView) itemView.findViewById(R.id.text_shangyong_jiancedian_gridview_name);
                countView = (TextView) itemView.findViewById(R.id.text_shangyong_jiancedian_gridview_shuliang);
                unitView = (TextView) itemView.findViewById(R.id.text_shangyong_jiancedian_gridview_danwei);

            }
        }
    }
}
