/*
 * Shows order history as two swipeable tabs, current orders and completed. HistoryFragmentAdapter
 * supplies the pages, and two listeners keep the tab strip and the pager in step in both
 * directions.
 */
package com.melbenix.sawa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.HistoryFragmentAdapter;
import com.melbenix.sawa.databinding.FragmentHistoryBinding;
import com.melbenix.sawa.ui.HomeActivity;
import com.google.android.material.tabs.TabLayout;

public class FragmentHistory extends Fragment {
    FragmentHistoryBinding fragmentHistoryBinding;
    View rootView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
           fragmentHistoryBinding= FragmentHistoryBinding.inflate(inflater,container,false);
        rootView=fragmentHistoryBinding.getRoot();
        ((HomeActivity) requireActivity()).sethometitle(getString(R.string.order_history));
        fragmentHistoryBinding.tabLayout.addTab(fragmentHistoryBinding.tabLayout.newTab().setText(R.string.current_orders));
        fragmentHistoryBinding.tabLayout.addTab(fragmentHistoryBinding.tabLayout.newTab().setText(R.string.completed));
        fragmentHistoryBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count comes from the tab layout, so it is 2 here and must match the tabs added
        // above.
        final HistoryFragmentAdapter adapter = new HistoryFragmentAdapter(getContext(), getChildFragmentManager(), fragmentHistoryBinding.tabLayout.getTabCount());
        fragmentHistoryBinding.viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab.
        fragmentHistoryBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(fragmentHistoryBinding.tabLayout));
        fragmentHistoryBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same index. Reselecting or unselecting a
                // tab does nothing.
                fragmentHistoryBinding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return rootView;
    }
}
