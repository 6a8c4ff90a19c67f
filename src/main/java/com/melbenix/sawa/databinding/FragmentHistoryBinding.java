package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The type Fragment history binding.
 */
public final class FragmentHistoryBinding implements ViewBinding {
    /**
     * Root of fragment_history as inflated. getRoot returns it, and the other three fields are
     * descendants found under it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Rl tablayout.
     */
    @NonNull
    public final RelativeLayout rlTablayout;
    /**
     * The Tab layout.
     */
    @NonNull
    public final TabLayout tabLayout;
    /**
     * The View pager.
     */
    @NonNull
    public final ViewPager viewPager;

    private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTablayout,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.rlTablayout = rlTablayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment history binding.
     *
     * @param inflater the inflater
     * @return the fragment history binding
     */
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment history binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment history binding
     */
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false, so it only supplies layout params for the
        // root. Attaching is done by hand below, so bind always sees the same root either way.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        // Passing true with a null parent throws NullPointerException here, because nothing checks
        // parent first.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment history binding.
     *
     * @param rootView the root view
     * @return the fragment history binding
     */
    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. A break therefore leaves id naming the
        // first view, in this order, that was not found.
        missingId: {
            id = R.id.rl_tablayout;
            RelativeLayout rlTablayout = ViewBindings.findChildViewById(rootView, id);
            if (rlTablayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentHistoryBinding((LinearLayout) rootView, rlTablayout, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
