/*
 * Adapter with no items that also declares group and sub-item holder types. getItemCount returns
 * 0, so RecyclerView has no position to create or bind, and the null holder and empty bind are not
 * reached during normal layout.
 */
package c.allero.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class RecyLevelAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, which gives view type 0 for every position.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The base class returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewgroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {

        protected GroupItemViewHolder() {
            super(null);
        }
    }


    public static class SubItemViewHolder extends RecyclerView.ViewHolder {

        protected SubItemViewHolder() {
            super(null);
        }

    }

}
