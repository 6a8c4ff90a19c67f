/*
 * Adds a fixed right-hand gap in pixels after every item of a RecyclerView, including the last.
 */
package com.melbenix.sawa.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalMarginItemDecoration extends RecyclerView.ItemDecoration {
    Activity activity;
    int horizontalMarginInPx;

    public HorizontalMarginItemDecoration(Activity activity, int horizontalMarginInPx) {
        this.activity = activity;

        this.horizontalMarginInPx = horizontalMarginInPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The base call sets all four offsets to 0, so only the right edge gets a gap; the value
        // is used as given, with no dp conversion.
        outRect.right = horizontalMarginInPx;
    }
}
