/*
 * Holds one row view and its title text, and bind gives the row a look and behavior based on its
 * level. Level 1 gets a click listener. Level 2 is shown or hidden with a matching height and
 * weight. Level 3 gets the bottom background and the passed layout params.
 */
package com.allero.myrecyclerview.Holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allero.myrecyclerview.R;
import com.allero.myrecyclerview.entry.SimpleEntry;

/**
 * itemView 不能为空
 */
public class MyHolder extends RecyclerView.ViewHolder{
    public int viewType;
    public TextView titleView;
    public View rootView;
    /**
     * itemView 是已经 inflate 的 view，
     * 这里只绑定需要使用的 subView，不绑定任何数据。
     */
    public MyHolder(@NonNull View itemView,int viewType) {
        super(itemView);
        titleView = itemView.findViewById(R.id.textView____);
        this.viewType = viewType;
        this.rootView = itemView;
            Log.d("====","已经设置 textview 了 itemView="+itemView);

    }

    /**
     * The title always gets "===" appended. Params must be a fresh object because levels 1 and 2
     * clear its margins, level 2 also sets its height and weight, and only level 3 applies it to
     * the row. For level 2, visible rows get wrap-content height and weight -1, and hidden rows
     * get zero for both. Any level other than 1, 2 or 3 sets only the title.
     */
    public void bind(SimpleEntry entry,int type,LinearLayout.LayoutParams params,View.OnClickListener listener)
    {
        titleView.setText(entry.getTitle()+"===");
        if (type == 3){
            Log.d("====", "资源 id 为"+R.drawable.item_bg_bottom);
            setTopBackground();
            rootView.setLayoutParams(params);
        }else if (type==2){
            setVisible(entry.isVisible());
            if (entry.isVisible()) {
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = -1.0f;
            }else{
                params.height = 0;
                params.weight = 0.0f;
            }
            params.setMargins(0,0,0,0);
            setCenterBackground();
        }
        else if (type==1){
            params.setMargins(0,0,0,0);
            rootView.setOnClickListener(listener);
        }

    }



    private void setVisible(boolean isVisible) {
        // Uses GONE, not INVISIBLE, so a hidden row takes up no space.
        rootView.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    public void setTopBackground() {
        rootView.setBackgroundResource(R.drawable.item_bg_bottom);
    }

    public void setCenterBackground() {
        rootView.setBackgroundResource(R.drawable.item_bg_center_old);
    }
}
