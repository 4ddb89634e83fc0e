/*
 * Shows a flat list of ExpandItem entries as an expandable list, where type 1 items are groups and
 * type 2 items are children. The item type is also the view type: onCreateViewHolder builds a
 * GroupViewHolder or ChildViewHolder from the same layout, and binding casts the holder by that
 * type. Tapping a child passes its position to OnItemClickListener. Tapping a group flips its
 * state between 1 and 2 and notifies OnGroupToggleListener; the adapter itself never adds or
 * removes items.
 */
package c.allero.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import c.allero.R;

import com.allero.core.view.recy.expandrecy.ExpandItem;
import com.allero.core.view.recy.expandrecy.OnGroupToggleListener;
import com.allero.core.view.recy.expandrecy.OnItemClickListener;

import java.util.List;

public class MyRecyclerViewAdapter extends BaseExpandRecyAdapter {



    /**
     * Held by reference and read on every call, so the caller's changes to this list appear once
     * RecyclerView is notified.
     */
    private List<ExpandItem> items;

    private OnGroupToggleListener groupToggleListener;

    private OnItemClickListener itemClickListener;

    public MyRecyclerViewAdapter(List<ExpandItem> items, OnGroupToggleListener groupToggleListener, OnItemClickListener itemClickListener) {
        this.items = items;
        this.groupToggleListener = groupToggleListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewgroup, int viewType) {

        // Any view type other than 1 or 2 leaves this null.
        RecyclerView.ViewHolder holder = null;

        if (viewType == 2) {
            //child
            View view = LayoutInflater.from(viewgroup.getContext())
                    .inflate(R.layout.item_fm_notifi, viewgroup, false);

            holder = new ChildViewHolder(view);

        } else if (viewType == 1) {
            //group
            View view = LayoutInflater.from(viewgroup.getContext())
                    .inflate(R.layout.item_fm_notifi, viewgroup, false);

            holder = new GroupViewHolder(view);
        }
        return holder;

}

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // flag is used only for logging: it stays -1 for children and becomes -2 when reading a
        // group's flag throws.
        int flag = -1;
        if(items.get(position).getType() == 1){
            try{
             flag = items.get(position).getGroup().getFlag();
            }catch(Exception ex){
                Log.d("MyRecyclerViewAdapter","error"+ex.getMessage());
                if(items.get(position).getChild()!=null){
                    Log.d("MyRecyclerViewAdapter","当前 child 不为空"+items.get(position).getChild().getData());
                }
                flag = -2;
            }

        }
        Log.d("MyRecyclerViewAdapter","绑定 position="+position+"  当前type"+items.get(position).getType()+"  flag="+flag);
        try {
            // Both branches test the same type value; a child with data "abc" at position 3 shows
            // "abc  position=3".
            if(items.get(position).getType() == 2){
                Log.d("MyRecyclerViewAdapter","  当前data="+items.get(position).getChild().getData());
                ( (ChildViewHolder)holder).title.setText(items.get(position).getChild().getData()+"  position="+position);

            }else if(getItemViewType(position) == 1){
                (( GroupViewHolder)holder).title.setText(items.get(position).getGroup().getTitle()+"  position="+position);
            }

            // The listener uses the position captured at bind time, so the same holder is rebound
            // with a fresh listener whenever it shows another item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(items.get(position).getType() == 2){
                        if(itemClickListener !=null){
                            itemClickListener.onItemClick(view,position);
                            Log.d("MyRecyclerViewAdapter","点击了"+position);
                        }

                    }else if(items.get(position).getType() == 1){
                        // 1: 收起状态，点击展开；2: 展开状态，点击收起
                        switch (items.get(position).getGroup().getState()) {
                            // Setting state 2 before onExpand, and calling onCollapse before
                            // resetting to 1, means the listener sees state 2 in both cases. For
                            // example, 1 becomes 2 and then onExpand runs, while onCollapse runs
                            // at 2 and the state becomes 1 after. Any state other than 1 or 2 does
                            // nothing.
                            case 1:
                                try {
                                    items.get(position).getGroup().setState(2);
                                } catch (Exception ex) {
                                    // A failed setState is only logged, and onExpand is still
                                    // called.
                                    Log.d("MyRecyclerViewAdapter", "设置类型报错了" + ex);
                                }
                                groupToggleListener.onExpand(items.get(position).getGroup(), position);
                                break;
                            case 2:
                                // onCollapse is called first, then the group's state is set back
                                // to 1.
                                groupToggleListener.onCollapse(items.get(position).getGroup(), position);
                                try {
                                    items.get(position).getGroup().setState(1);
                                } catch (Exception ex) {
                                    Log.d("MyRecyclerViewAdapter", ex.getMessage());
                                }
                                break;
                        };
                    }


                }
            });
        } catch (Exception ex) {
            // An exception from a wrong cast or a missing child is logged, which can leave the
            // holder showing text from an earlier bind.
            Log.d("MyRecyclerViewAdapter","bind的时候出错了"+ex.getMessage());
        } finally {
            Log.d("MyRecyclerViewAdapter","onBindViewHolder"+position);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must be 1 or 2 for onCreateViewHolder to return a holder.
        return items.get(position).getType();
    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    /**
     * Both holder types find the same item_tx view; the separate classes only let onBindViewHolder
     * tell groups and children apart by cast.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        GroupViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_tx);
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ChildViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_tx);
        }
    }




}
