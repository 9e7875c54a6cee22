/*
 * Spaces RecyclerView items by filling each item's offset rectangle from two public spacing
 * fields, which start at zero and so must be set before layout. getItemOffsets picks the rule from
 * the parent's layout manager: grid layouts spread the gap across spans, and other linear layouts
 * go to applyLinearOffsets. Drawing is left to the base class.
 */
package com.yy.editinformation.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WB_RecyclerViewItem extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The grid test must come first because GridLayoutManager is itself a LinearLayoutManager
        // and would otherwise take the linear branch.
        if(parent.getLayoutManager() instanceof GridLayoutManager){
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view);
            int spanCount = layoutManager.getSpanCount();

            if(layoutManager.getOrientation() == RecyclerView.VERTICAL){
                // Only the first row gets a top gap, while every item gets a bottom gap, so each
                // gap between rows is one verticalSpacing and not two.
                if(layoutManager.getSpanSizeLookup().getSpanGroupIndex(position,spanCount) == 0){
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
                // An item spanning the whole row gets the full spacing on both sides.
                if(params.getSpanSize() == spanCount){
                    outRect.right = outRect.left = horizontalSpacing;

                }else{
                    // The left inset shrinks and the right grows with the span index so every
                    // column ends with the same content width. With spanCount 3 and spacing 30,
                    // each item takes 30*4/3 = 40 in total: index 0 gets 30 and 10, index 1 gets
                    // 20 and 20, index 2 gets 10 and 30.
                    outRect.left = (int) ((float) (spanCount - params.getSpanIndex()) / (float) spanCount * horizontalSpacing);
                    outRect.right = (int) (horizontalSpacing * (spanCount + 1) / (float) spanCount - outRect.left);
                }
            }else{
                if(layoutManager.getSpanSizeLookup().getSpanGroupIndex(position,spanCount) == 0){
                    outRect.left = horizontalSpacing;
                }
                outRect.right = horizontalSpacing;
                if(params.getSpanSize() == spanCount){
                    outRect.bottom = outRect.top = verticalSpacing;

                }else{
                    // This is the same split as the vertical case, applied to top and bottom along
                    // the span axis.
                    outRect.top = (int) ((float) (spanCount - params.getSpanIndex()) / (float) spanCount * verticalSpacing);
                    outRect.bottom = (int) (verticalSpacing * (spanCount + 1) / (float) spanCount - outRect.top);
                }
            }
        }else if(parent.getLayoutManager() instanceof  LinearLayoutManager){
            applyLinearOffsets(outRect,view,parent,state);
        }
    }

    public final void applyLinearOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if(layoutManager.getOrientation() == RecyclerView.VERTICAL){
            // Only the last adapter position gets a bottom gap, while every item gets a top gap,
            // so the list ends with spacing below the final item.
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount()- 1){
                outRect.bottom = verticalSpacing;

            }
            outRect.top = verticalSpacing;
            outRect.right = outRect.left = horizontalSpacing;
        }else{
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1){
                outRect.right = horizontalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }
}
