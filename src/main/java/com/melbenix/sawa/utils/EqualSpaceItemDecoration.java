package com.melbenix.sawa.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same gap on all four sides of every item, so neighbours are two gaps apart. The value
 * is used as raw pixels.
 */
public class EqualSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public EqualSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        outRect.bottom = space;
    }
}
