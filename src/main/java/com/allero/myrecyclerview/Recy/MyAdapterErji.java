/*
 * Shows the entries of a DataSource as MyHolder rows, using each entry's level as the view type.
 * Every bind builds fresh layout params and a fresh click listener and hands them to
 * MyHolder.bind, which attaches the listener only to level-1 rows. Tapping such a row removes the
 * two entries that follow it. The row count comes from dataSource.getCount(), while rows are read
 * from getData().
 */
package com.allero.myrecyclerview.Recy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allero.base.View.CircleBar;
import com.allero.myrecyclerview.DataSource;
import com.allero.myrecyclerview.Holder.MyHolder;
import com.allero.myrecyclerview.R;
import com.allero.myrecyclerview.entry.SimpleEntry;

public class MyAdapterErji extends RecyclerView.Adapter {


    private DataSource dataSource;

    private Context context;

    public MyAdapterErji(Context context, DataSource dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder.
        bindHolder((MyHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public MyHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Every level inflates the same layout. Only MyHolder.bind makes the levels look
        // different.
        View view = LayoutInflater.from(context).inflate(R.layout.my_holder,parent,false);
        return new MyHolder(view,viewType);
    }

    public void bindHolder(@NonNull final MyHolder holder, final int position) {
        Log.d("====", "开始设置数据 长度为"+dataSource.getData().size() + " "+((SimpleEntry) dataSource.getData().get(position)).getLevel()+ holder.titleView);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, as rows shift after a removal. The two rows after
                // it leave the data first; the second argument is their count.
                int at = holder.getAdapterPosition();
                // Needs at least two rows after the tapped one, since with fewer, subList throws
                // IndexOutOfBoundsException.
                dataSource.getData().subList(at+1,at+3).clear();
                notifyItemRangeRemoved(at+1,2);
            }
        };
        holder.bind((SimpleEntry) dataSource.getData().get(position),getItemViewType(position),createItemLayoutParams(),listener);
    }
    /**
     * Built anew on every bind because MyHolder.bind changes this object.
     */
    private LinearLayout.LayoutParams createItemLayoutParams(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 16 dp bottom margin is converted to pixels for this context by CircleBar.dpToPx.
        int margin = CircleBar.dpToPx(context, 16.0F);
        params.setMargins(0, 0, 0, margin);
        return params;
    }
    @Override
    public int getItemViewType(int position) {
        // The entry's level serves both as the view type and as the type passed to MyHolder.bind.
        return ((SimpleEntry) dataSource.getData().get(position)).getLevel();
    }

    @Override
    public int getItemCount() {
        // A null data list gives zero rows. Otherwise the count is dataSource.getCount().
        if (dataSource.getData() == null) {
            Log.d("====", "数据为空");
            return 0;
        }
        Log.d("====", "Adapter中 data size = "+dataSource.getData().size());
        return dataSource.getCount();
    }
}
