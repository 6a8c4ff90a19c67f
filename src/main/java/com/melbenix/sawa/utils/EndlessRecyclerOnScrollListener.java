/*
 * Triggers paging when a list using a LinearLayoutManager nears its end. On every scroll,
 * onScrolled reads the item count and the first visible position and calls the subclass's
 * onLoadMore once. It then waits until the item count rises above the count last seen before it
 * can fire again.
 */
package com.melbenix.sawa.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    RecyclerView.LayoutManager mLayoutManager;

    private int mPreviousTotal = 0;
    private boolean mLoading = true;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // The cast requires the list's own layout manager to be a LinearLayoutManager, whatever
        // manager the constructor was given.
        int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        // mLoading starts true with mPreviousTotal at 0, so the first scroll over a non-empty list
        // only records the count. If a load adds no items, the flag stays true and onLoadMore is
        // not called again.
        if (mLoading) {
            if (totalItemCount > mPreviousTotal) {
                mLoading = false;
                mPreviousTotal = totalItemCount;
            }
        }
        // Fires when five or fewer items lie beyond the visible ones: with 20 items, 6 visible and
        // the first at position 9, 20 - 6 = 14 <= 9 + 5, so it loads.
        if (!mLoading && (totalItemCount - visibleItemCount)
                <= (pastVisibleItems + 5)) {
            onLoadMore();
            mLoading = true;
        }
    }

    public abstract void onLoadMore();
}
