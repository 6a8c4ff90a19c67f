/*
 * Feeds two order tabs to a ViewPager. Position 0 builds a FragmentCurrentOrder and position 1
 * builds a FragmentOrderHistory.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melbenix.sawa.fragments.FragmentCurrentOrder;
import com.melbenix.sawa.fragments.FragmentOrderHistory;

public class HistoryFragmentAdapter extends FragmentPagerAdapter {
    Context context;
    /**
     * getCount reports this number, but only positions 0 and 1 produce a fragment; any other
     * position returns null.
     */
    int totalTabs;

    public HistoryFragmentAdapter(Context c, @NonNull FragmentManager fm, int totalTabs) {
        super(fm);
        context = c;
        this.totalTabs = totalTabs;
    }

    /**
     * This constructor leaves totalTabs at 0 and context null, so getCount reports no pages.
     */
    public HistoryFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                FragmentCurrentOrder fragmentCurrentOrder = new FragmentCurrentOrder();
                return fragmentCurrentOrder;
            case 1:
                FragmentOrderHistory fragmentOrderHistory = new FragmentOrderHistory();
                return fragmentOrderHistory;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
