/*
 * Shows a flat list of TreeItem rows in a RecyclerView as group rows, child rows and loading rows,
 * supplying the view creation, binding and counting that ExpandableBaseAdapter calls.
 * getItemViewType maps each item to a view type: 3 when loading, 1 when not a group, and 2 for a
 * group. buildViewHolder inflates the layout for that type, and bindItem fills it in based on the
 * same type. A child row's name color comes from the fz_state of the data object chosen by its
 * item type, and mode changes that coloring. Taps are passed to the ItemClickListener set through
 * setListener, if one is set.
 */
package com.allero.myrecyclerview.Erji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allero.base.DebugLog;
import com.allero.myrecyclerview.Erji.TreeItem;
import com.allero.myrecyclerview.Erji.listener.ItemClickListener;
import com.allero.myrecyclerview.R;
import allero.utils.Toggles;

public class ExpandableAdapter extends ExpandableBaseAdapter<TreeItem> {

    private Context context;

    private LayoutInflater inflater;

    private ItemClickListener listener;

    /**
     * Compared only with Toggles.DISABLED. In that mode child names always end up black and the
     * debug log calls the screen the home page. Any other value lets online children show green.
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ExpandableAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Takes Object and casts it, so passing anything that is not an ItemClickListener throws
     * ClassCastException here rather than at tap time. Null is accepted and turns off click
     * callbacks.
     */
    public void setListener(Object listener){
        this.listener = (ItemClickListener) listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The loading check comes first, so a loading item gets type 3 even when it is also a
        // group.
        if (items.get(position).isLoading()) return 3;
        if (items.size()==0) return super.getItemViewType(position);
        if (!items.get(position).isGroup())return 1;//child
        return 2;//group

    }
    @Override
    ExpandableViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType==1){
            view = inflater.inflate(R.layout.child_layout,parent,false);
        } else if (viewType==3) {
            view = inflater.inflate(R.layout.buttom_layout,parent,false);
        }else {
            view = inflater.inflate(R.layout.item_layout,parent,false);
        }

        return new ExpandableViewHolder(view,viewType);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    void bindItem(final ExpandableViewHolder holder, final int position) {
        // The three colors are read from resources again on every bind.
        Resources resources = context.getResources();
        final int red = resources.getColor(R.color.text_noonline_red);//不在线为红色
        final int green = resources.getColor(R.color.text_online_green);//在线为绿色
        final int black = resources.getColor(R.color.black);
        int itemViewType = getItemViewType(position);
        final TreeItem item = items.get(position);
        if (itemViewType==1){
            final TreeItem.ItemDetail detail = item.getDetail();
            // A child without detail is left unbound, so a recycled holder keeps the text, color
            // and listener from its earlier bind.
            if (detail==null)   return;
            if (mode == Toggles.DISABLED){
                DebugLog.logDebug("ExpandableAdapter","是首页界面");
            }else {
                DebugLog.logDebug("ExpandableAdapter","是售后界面");
            }
            // The item type picks whose fz_state decides the name color: 10011 reads the pgs data,
            // 10012 the tgs data and 10013 the air data. An fz_state of "1" gives green, or black
            // when mode is Toggles.DISABLED. Null or any other string gives red. Other types, or a
            // missing data object, leave the color unchanged.
            switch (item.getItemType()){
                case 10011:
                    if (detail.getPgsData()!=null){
                        Log.d("ExpandableAdapter", "  pgs 的 fz=" + detail.getPgsData().getFz_state()+" 开始设置颜色"+red);
                       if (detail.getPgsData().getFz_state()==null){
                           holder.regionNameView.setTextColor(red);//为空时也设置为不在线
                       }else {
                           if (detail.getPgsData().getFz_state().equals("1")) {
                               if (mode==Toggles.DISABLED){
                                   holder.regionNameView.setTextColor(black);
                               }else {
                                   holder.regionNameView.setTextColor(green);
                               }
                           } else {
                               holder.regionNameView.setTextColor(red);
                           }
                       }
                    }
                    break;
                case 10012:
                    if (detail.getTgsData()!=null){
                        Log.d("ExpandableAdapter", "  tgs 的 fz=" + detail.getTgsData().getFz_state()+" 开始设置颜色"+red);
                        if (detail.getTgsData().getFz_state()==null){
                            holder.regionNameView.setTextColor(red);//为空时也设置为不在线
                        }else {
                            if (detail.getTgsData().getFz_state().equals("1")) {
                                if (mode==Toggles.DISABLED){
                                    holder.regionNameView.setTextColor(black);
                                }else {
                                    holder.regionNameView.setTextColor(green);
                                }
                            } else {
                                holder.regionNameView.setTextColor(red);
                            }
                        }
                    }
                    break;
                case 10013:
                    if (detail.getAirData()!=null){
                        Log.d("ExpandableAdapter", "  air 的 fz=" + detail.getAirData().getFz_state()+" 开始设置颜色"+red);
                        if (detail.getAirData().getFz_state()==null){
                            holder.regionNameView.setTextColor(red);//为空时也设置为不在线
                        }else {
                            if (detail.getAirData().getFz_state().equals("1")) {
                                if (mode==Toggles.DISABLED){
                                    holder.regionNameView.setTextColor(black);
                                }else {
                                    holder.regionNameView.setTextColor(green);
                                }
                            } else {
                                holder.regionNameView.setTextColor(red);
                            }
                        }
                    }
                    break;
            }
            // This runs after the switch, so in DISABLED mode it also overrides red. For example,
            // fz_state "0" first sets red, then this line sets black.
            if (mode==Toggles.DISABLED){
                holder.regionNameView.setTextColor(black);
            }
            holder.regionNameView.setText(detail.getRegion_name());
            holder.regionTimeView.setText(detail.getRegion_time());
            holder.regionDataView.setText(detail.getRegion_data());

            // The online icon depends only on the detail's boolean, independent of the name color
            // chosen above.
            if (detail.isOnline_state()) {
                holder.onlineStateView.setImageResource(R.drawable.online_true);
            } else {
                holder.onlineStateView.setImageResource(R.drawable.online_false);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // Passes the detail's own position value, not the adapter position,
                        // together with the tree item.
                        listener.onSubItemClick(v,detail.getPodition(),item);
                    }
                }
            });
        }else if (itemViewType==3){
            // Loading rows have no bound views (a type-3 holder looks none up), so only the detail
            // check runs and nothing from the item is drawn.
            final TreeItem.ItemDetail detail = item.getDetail();
            if (detail==null)   return;
        }else {
            // For a group row, the title is always set. Only the three known item types set an
            // icon and label, so a null or unknown type keeps those from an earlier bind.
            holder.parentTextView.setText(item.getTitle());
            //设置图标
            if (item.getItemType()!=null){
                switch (item.getItemType()){
                    case 10011:
                        holder.typeImageView.setBackgroundResource(R.drawable.youzhi);
                        holder.typeTextView.setText("油脂在线项目");
                        break;
                    case 10012:
                        holder.typeImageView.setBackgroundResource(R.drawable.youyan);
                        holder.typeTextView.setText("油烟在线项目");
                        break;
                    case 10013:
                        holder.typeImageView.setBackgroundResource(R.drawable.kongqi);
                        holder.typeTextView.setText("空气在线项目");
                        break;
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // Reports the position this row had when it was bound, not one read at tap
                        // time.
                        listener.onItemClick(v,position,item);
                    }
                }
            });
        }
    }

    @Override
    int getItemSize() {
        // The count is the list size, so rows inserted or removed through the base class count at
        // once.
        return items.size();
    }

}
