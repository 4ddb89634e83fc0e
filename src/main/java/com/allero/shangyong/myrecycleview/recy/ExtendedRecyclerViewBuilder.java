/*
 * Holds a text view id and an item decoration that gives every row except adapter position 0 a
 * one-pixel top inset. When drawing, the decoration reads that id through its builder reference
 * and looks up the text view in each attached child.
 */
package com.allero.shangyong.myrecycleview.recy;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ExtendedRecyclerViewBuilder {

    public int getTextViewId() {
        return textViewId;
    }

    private int textViewId;

    public class DividerItemDecoration extends RecyclerView.ItemDecoration{
        private float offset;
        ExtendedRecyclerViewBuilder builder;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) != 0){//除了头部的区块，其他皆添加分隔产生偏移
                // The first row gets no inset, so separators only appear between rows.
                outRect.top = 1;
                offset = 1;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Only children currently attached to the RecyclerView are visited, not every adapter
            // position.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++){
                View child = parent.getChildAt(i);
                String title = ((TextView)child.findViewById(builder.getTextViewId())).getText().toString();
            }
        }
    }
}
