/*
 * Keeps the row list for a RecyclerView adapter and routes RecyclerView's create, bind and count
 * calls to three abstract methods that a subclass supplies. Each mutator changes the list first
 * and then sends the matching change notification, so the list and the RecyclerView stay in step.
 * ExpandableViewHolder looks up either child-row or group-row views, depending on the view type it
 * is built with.
 */
package com.allero.myrecyclerview.Erji.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allero.myrecyclerview.R;

import java.util.ArrayList;
import java.util.List;

abstract public class ExpandableBaseAdapter<T> extends RecyclerView.Adapter{

    /**
     * Owned by the adapter. Changes made through setItems, insertItems and removeItems are each
     * followed by a notification.
     */
    protected List<T> items;

    public ExpandableBaseAdapter() {
        // No initializer runs before this, so items is always null here and a fresh list is
        // created.
        if (items==null){
            this.items = new ArrayList<>();
        }
    }

    public void setItems(List<T> items){
        // Copies the elements into the adapter's own list, so later changes to the passed list do
        // not reach the rows. A full refresh follows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void insertItems(int index,List<T> insertItems){
        items.addAll(index,insertItems);
        // Sends one notification per new row. For example, inserting two rows at index 3 notifies
        // 3, then 4.
        for (int indexInsert = 0;indexInsert<insertItems.size();indexInsert++){
            notifyItemInserted(index+indexInsert);
        }
    }
    public void removeItems(int index,List<T> removeItems){

        // Only the size of removeItems is used. Each pass removes whatever element is now at
        // index, so later rows shift into that slot. Removing two at index 3 takes the original
        // rows 3 and 4, each announced as removed at 3. A null at index is not removed but still
        // uses up a pass.
        for (int indexRemove = 0;indexRemove < removeItems.size();indexRemove++){
            if (items.get(index) != null) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    public ExpandableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent,viewType);
    }
    public void bindViewHolder(ExpandableViewHolder holder, int position) {
        bindItem(holder,position);
    }

    @Override
    public int getItemCount() {
        return getItemSize();
    }

    static public class ExpandableViewHolder extends RecyclerView.ViewHolder{

        public ExpandableViewHolder(View itemView, int viewType) {
            super(itemView);
            // Type 1 binds the four child-row views, type 3 binds none, and any other type binds
            // the three group-row views. Fields for the other layouts stay null.
            if (viewType==1){
                regionNameView = itemView.findViewById(R.id.region_name);
                regionDataView = itemView.findViewById(R.id.region_data);
                regionTimeView = itemView.findViewById(R.id.regin_time);
                onlineStateView = itemView.findViewById(R.id.online_state);
            } else if (viewType!=3){
                parentTextView = itemView.findViewById(R.id.parent_item_text);
                typeImageView = itemView.findViewById(R.id.item_img_type);
                typeTextView = itemView.findViewById(R.id.item_text_type);
            }
        }
        //子类布局
        public TextView regionNameView;
        public TextView regionDataView;
        public TextView regionTimeView;

        public ImageView onlineStateView;
        /**
         * 父布局
         */
        public TextView parentTextView;

        public ImageView typeImageView;
        public TextView typeTextView;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindViewHolder((ExpandableViewHolder) holder, position);
    }

    abstract ExpandableViewHolder buildViewHolder(ViewGroup parent, int viewType);
    abstract void bindItem(ExpandableViewHolder holder, int position);
    abstract int getItemSize();
}
