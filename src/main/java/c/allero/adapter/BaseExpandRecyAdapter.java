/*
 * Empty abstract RecyclerView adapter base that MyRecyclerViewAdapter extends.
 */
package c.allero.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class BaseExpandRecyAdapter extends RecyclerView.Adapter{
}
