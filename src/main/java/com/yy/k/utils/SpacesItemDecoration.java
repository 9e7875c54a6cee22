/*
 * Adds fixed spacing around each RecyclerView item, with separate handling for grid and linear
 * layouts, and any other layout manager gets no offsets. For grids, spacing goes on the edge of
 * the first row or column and is shared across columns or rows, so the outer edges and the inner
 * gaps all come out equal. For linear lists, every item gets a leading gap plus side gaps, and
 * only the last item also gets a trailing gap. RecyclerView calls getItemOffsets for each child,
 * and linear layouts are handed to applyLinearOffsets.
 */
package com.yy.k.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Both values go straight into the offset Rect as pixels, with no dp conversion. For example,
     * 15 means 15 px.
     */
    public int horizontalSpacing;
    public int verticalSpacing;

    public SpacesItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view);
            int spanCount = gridLayoutManager.getSpanCount(); //网格列的个数
            if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                // Only items in span group 0, the first row, get a top gap. Every row gets a
                // bottom gap, so rows are separated by exactly verticalSpacing.
                if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                    outRect.top = verticalSpacing; //表示网格移动方向的顶部添加间隔
                }
                outRect.bottom = verticalSpacing;
                // An item spanning every column gets the full spacing on both sides.
                if (layoutParams.getSpanSize() == spanCount) {
                    outRect.left = horizontalSpacing;
                    outRect.right = horizontalSpacing;
                } else {
                    // The left share shrinks and the right share grows across columns, so every
                    // gap sums to horizontalSpacing. With 3 columns and a spacing of 15, column 0
                    // gets 15 left and 5 right, column 1 gets 10 and 10, and column 2 gets 5 and
                    // 15, so each inner gap is 5+10=15.
                    outRect.left = (int) (((float) (spanCount - layoutParams.getSpanIndex()) / spanCount) * horizontalSpacing); //表示item所在列方向的左边添加间隔
                    outRect.right = (int) ((((float) horizontalSpacing * (spanCount + 1)) / spanCount) - outRect.left);
                }

            } else {
                // This mirrors the vertical case with axes swapped: the first column gets a left
                // gap, and top/bottom are split across rows by the same formula.
                if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                    outRect.left = horizontalSpacing;
                }
                outRect.right = horizontalSpacing;

                if (layoutParams.getSpanSize() == spanCount) {
                    //占满
                    outRect.top = verticalSpacing;
                    outRect.bottom = verticalSpacing;
                } else {
                    outRect.top = (int) (((float) (spanCount - layoutParams.getSpanIndex()) / spanCount) * verticalSpacing);
                    outRect.bottom = (int) ((((float) verticalSpacing * (spanCount + 1)) / spanCount) - outRect.top);
                }
            }

        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            applyLinearOffsets(outRect, view, parent, state);
        }
    }

    public final void applyLinearOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            //最后一个
            if (parent.getChildAdapterPosition(view) == (linearLayoutManager.getItemCount() - 1)) {
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        } else {
            //最后一个
            if (parent.getChildAdapterPosition(view) == (linearLayoutManager.getItemCount() - 1)) {
                outRect.right = horizontalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }
}
