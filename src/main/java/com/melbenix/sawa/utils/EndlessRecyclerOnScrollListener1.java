/*
 * Combines the paging of EndlessRecyclerOnScrollListener with show and hide callbacks for controls
 * that follow the scroll direction. Each onScrolled call first runs the paging check. It then
 * chooses onHide or onShow from the accumulated scroll distance, and last adds the current dy to
 * that distance. The subclass supplies all three callbacks.
 */
package com.melbenix.sawa.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener1 extends RecyclerView.OnScrollListener {
    RecyclerView.LayoutManager mLayoutManager;

    private int mPreviousTotal = 0;
    private boolean mLoading = true;

    public EndlessRecyclerOnScrollListener1(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    private static final int HIDE_THRESHOLD = 6;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (mLoading) {
            if (totalItemCount > mPreviousTotal) {
                mLoading = false;
                mPreviousTotal = totalItemCount;
            }
        }
        // Paging matches the other listener: it fires once when the item count minus the visible
        // count is at most the first visible position plus 5, then waits for the count to grow.
        if (!mLoading && (totalItemCount - visibleItemCount)
                <= (pastVisibleItems + 5)) {
            onLoadMore();
            mLoading = true;
        }

        int firstcompletelyvisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // At the top of the list the controls are shown whatever the distance; position 0 counts
        // even when only part of that item is on screen.
        if(firstcompletelyvisible==0){
            if(!controlsVisible) {
                controlsVisible = true;
                onShow();
            }
        }else{
            // The threshold is checked before this event's dy is added, so crossing it takes
            // effect on the next event. For example, while visible, dy 4 and then dy 4 give a
            // distance of 8, and the third event hides the controls and resets the distance to 0.
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                controlsVisible = false;
                onHide();
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                controlsVisible = true;
                onShow();
                scrolledDistance = 0;
            }
        }
        // Only movement that would flip the state is summed: downward while visible and upward
        // while hidden. Scrolling the other way therefore leaves the built-up distance unchanged.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onLoadMore();
    public abstract void onHide();
    public abstract void onShow();
}
