/*
 * Binds the fragment_new_offer layout: a RecyclerView, a text view, and a sort bar that is itself
 * wrapped in an ItemSortBinding. The inflate overloads go through bind. bind checks the three IDs
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class FragmentNewOfferBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNewOffer;

    @NonNull
    public final ItemSortBinding sortBar;

    @NonNull
    public final TextView tvNoItem;

    private FragmentNewOfferBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.recyclerview.widget.RecyclerView rvNewOffer, @NonNull ItemSortBinding sortBar,
            @NonNull TextView tvNoItem) {
        this.rootView = rootView;
        this.rvNewOffer = rvNewOffer;
        this.sortBar = sortBar;
        this.tvNoItem = tvNoItem;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewOfferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_new_offer;
            androidx.recyclerview.widget.RecyclerView rvNewOffer = ViewBindings.findChildViewById(rootView, id);
            if (rvNewOffer == null) {
                break missingId;
            }

            id = R.id.sort_bar;
            // Taken as a plain View because sort_bar is a whole sub-layout. Its own children are
            // reached through the nested binding built below.
            View sortBar = ViewBindings.findChildViewById(rootView, id);
            if (sortBar == null) {
                break missingId;
            }
            // Runs before tv_no_item is checked. Any exception from this call propagates first,
            // and tv_no_item is then never looked up.
            ItemSortBinding binding_sortBar = ItemSortBinding.bind(sortBar);

            id = R.id.tv_no_item;
            TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItem == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups have passed. A root that is not
            // a ConstraintLayout then fails with a ClassCastException, not the missing-view
            // message.
            return new FragmentNewOfferBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rvNewOffer,
                    binding_sortBar, tvNoItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
