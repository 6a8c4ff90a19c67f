/*
 * Looks up the views of the fragment_home layout once and keeps them in final fields, so callers
 * reach every widget without calling findViewById again. Both inflate overloads inflate that
 * layout and hand the root to bind. bind finds each required child by ID in a fixed order and
 * calls the private constructor only when every lookup succeeded. The first ID that cannot be
 * found stops binding with a NullPointerException that names the resource. clRoot is not a
 * separate child: it is the root view itself.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;
import com.melbenix.sawa.utils.AutoScrollViewPager;

/**
 * The type Fragment home binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The top view of the bound layout, returned by getRoot. bind passes the same object as
     * clRoot, so both refer to one ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Cl product sec 1.
     */
    @NonNull
    public final ConstraintLayout clProductSec1;
    /**
     * The Cl product sec 2.
     */
    @NonNull
    public final ConstraintLayout clProductSec2;

    /**
     * The Cl product sec 3.
     */
    @NonNull
    public final ConstraintLayout clProductSec3;

    /**
     * The Cl product sec 4.
     */
    @NonNull
    public final ConstraintLayout clProductSec4;
    /**
     * The Cl root.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * The Cl viewpager.
     */
    @NonNull
    public final LinearLayout clViewpager;

    /**
     * The Home view pager.
     */
    @NonNull
    public final AutoScrollViewPager homeViewPager;

    /**
     * The Layout main.
     */
    @NonNull
    public final ConstraintLayout layoutMain;

    /**
     * The Ll best offer slider dots.
     */
    @NonNull
    public final LinearLayout llBestOfferSliderDots;

    /**
     * The Ll new offer slider dots.
     */
    @NonNull
    public final LinearLayout llNewOfferSliderDots;

    /**
     * The Ll saleforshop slider dots.
     */
    @NonNull
    public final LinearLayout llSaleforshopSliderDots;

    /**
     * The Ll slider dots.
     */
    @NonNull
    public final LinearLayout llSliderDots;
    /**
     * The Rv highlight.
     */
    @NonNull
    public final RecyclerView rvHighlight;

    /**
     * The Rv product sec 1.
     */
    @NonNull
    public final RecyclerView rvProductSec1;

    /**
     * The Rv product sec 2.
     */
    @NonNull
    public final RecyclerView rvProductSec2;

    /**
     * The Rv product sec 3.
     */
    @NonNull
    public final RecyclerView rvProductSec3;

    /**
     * The Rv product sec 4.
     */
    @NonNull
    public final RecyclerView rvProductSec4;
    /**
     * The Spinner store.
     */
    @NonNull
    public final Spinner spinnerStore;
    /**
     * The Tv product sec 1.
     */
    @NonNull
    public final TextView tvProductSec1;
    /**
     * The Tv product sec 2.
     */
    @NonNull
    public final TextView tvProductSec2;

    /**
     * The Tv product sec 3.
     */
    @NonNull
    public final TextView tvProductSec3;

    /**
     * The Tv product sec 4.
     */
    @NonNull
    public final TextView tvProductSec4;

    /**
     * The Tv seeall.
     */
    @NonNull
    public final TextView tvSeeall;

    /**
     * Only bind calls this, and only after every lookup returned a view, so no field can be null.
     * The argument order must match the call in bind exactly, because several parameters share a
     * type and a swap would still compile.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clProductSec1,
            @NonNull ConstraintLayout clProductSec2, @NonNull ConstraintLayout clProductSec3,
            @NonNull ConstraintLayout clProductSec4, @NonNull ConstraintLayout clRoot,
            @NonNull LinearLayout clViewpager, @NonNull AutoScrollViewPager homeViewPager,
            @NonNull ConstraintLayout layoutMain, @NonNull LinearLayout llBestOfferSliderDots,
            @NonNull LinearLayout llNewOfferSliderDots, @NonNull LinearLayout llSaleforshopSliderDots,
            @NonNull LinearLayout llSliderDots, @NonNull RecyclerView rvHighlight, @NonNull RecyclerView rvProductSec1,
            @NonNull RecyclerView rvProductSec2, @NonNull RecyclerView rvProductSec3,
            @NonNull RecyclerView rvProductSec4, @NonNull Spinner spinnerStore, @NonNull TextView tvProductSec1,
            @NonNull TextView tvProductSec2, @NonNull TextView tvProductSec3, @NonNull TextView tvProductSec4,
            @NonNull TextView tvSeeall) {
        this.rootView = rootView;
        this.clProductSec1 = clProductSec1;
        this.clProductSec2 = clProductSec2;
        this.clProductSec3 = clProductSec3;
        this.clProductSec4 = clProductSec4;
        this.clRoot = clRoot;
        this.clViewpager = clViewpager;
        this.homeViewPager = homeViewPager;
        this.layoutMain = layoutMain;
        this.llBestOfferSliderDots = llBestOfferSliderDots;
        this.llNewOfferSliderDots = llNewOfferSliderDots;
        this.llSaleforshopSliderDots = llSaleforshopSliderDots;
        this.llSliderDots = llSliderDots;
        this.rvHighlight = rvHighlight;
        this.rvProductSec1 = rvProductSec1;
        this.rvProductSec2 = rvProductSec2;
        this.rvProductSec3 = rvProductSec3;
        this.rvProductSec4 = rvProductSec4;
        this.spinnerStore = spinnerStore;
        this.tvProductSec1 = tvProductSec1;
        this.tvProductSec2 = tvProductSec2;
        this.tvProductSec3 = tvProductSec3;
        this.tvProductSec4 = tvProductSec4;
        this.tvSeeall = tvSeeall;
    }

    /**
     * Returns the view that was passed to bind. A caller attaches or returns this view; the other
     * fields point to views inside it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment home binding.
     *
     * @param inflater the inflater
     * @return the fragment home binding
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach. The returned root has no layout params
        // taken from a parent, and the caller must add it to a view group itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment home binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment home binding
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params that
        // suit parent, and leaves attaching to the step below. With a null parent, the root's
        // layout attributes have no parent to create params from.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Precondition: when attachToParent is true, parent must not be null, or parent.addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the view was added. If a required ID is absent, the exception is
        // thrown while root is already a child of parent.
        return bind(root);
    }

    /**
     * Bind fragment home binding.
     *
     * @param rootView the root view
     * @return the fragment home binding
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it still holds the ID that
        // failed. The error path reads it to build the message.
        int id;
        // Every break jumps past the return to the error path below. The block ends normally only
        // through the return, so leaving it without a break cannot happen.
        missingId: {
            // Lookups run in a fixed order and the first failure wins. For example, if both
            // cl_product_sec_2 and tv_seeall are absent, the message names cl_product_sec_2 and
            // tv_seeall is never checked.
            id = R.id.cl_product_sec_1;
            // findChildViewById is generic and takes its return type from the variable. A view of
            // another class under this ID causes a ClassCastException here, not the missing-view
            // message.
            ConstraintLayout clProductSec1 = ViewBindings.findChildViewById(rootView, id);
            if (clProductSec1 == null) {
                break missingId;
            }

            id = R.id.cl_product_sec_2;
            ConstraintLayout clProductSec2 = ViewBindings.findChildViewById(rootView, id);
            if (clProductSec2 == null) {
                break missingId;
            }

            id = R.id.cl_product_sec_3;
            ConstraintLayout clProductSec3 = ViewBindings.findChildViewById(rootView, id);
            if (clProductSec3 == null) {
                break missingId;
            }

            id = R.id.cl_product_sec_4;
            ConstraintLayout clProductSec4 = ViewBindings.findChildViewById(rootView, id);
            if (clProductSec4 == null) {
                break missingId;
            }

            // Not looked up: the root is cast directly, so this field can never be reported
            // missing. A root that is not a ConstraintLayout throws a ClassCastException here, and
            // only after the four section lookups above have succeeded.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.cl_viewpager;
            LinearLayout clViewpager = ViewBindings.findChildViewById(rootView, id);
            if (clViewpager == null) {
                break missingId;
            }

            id = R.id.homeViewPager;
            // The view with this ID must be an AutoScrollViewPager or a subclass of it. A plain
            // ViewPager would fail this assignment.
            AutoScrollViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (homeViewPager == null) {
                break missingId;
            }

            id = R.id.layout_main;
            ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.ll_best_offer_sliderDots;
            LinearLayout llBestOfferSliderDots = ViewBindings.findChildViewById(rootView, id);
            if (llBestOfferSliderDots == null) {
                break missingId;
            }

            id = R.id.ll_new_offer_sliderDots;
            LinearLayout llNewOfferSliderDots = ViewBindings.findChildViewById(rootView, id);
            if (llNewOfferSliderDots == null) {
                break missingId;
            }

            id = R.id.ll_saleforshop_sliderDots;
            LinearLayout llSaleforshopSliderDots = ViewBindings.findChildViewById(rootView, id);
            if (llSaleforshopSliderDots == null) {
                break missingId;
            }

            id = R.id.ll_sliderDots;
            LinearLayout llSliderDots = ViewBindings.findChildViewById(rootView, id);
            if (llSliderDots == null) {
                break missingId;
            }

            id = R.id.rv_highlight;
            RecyclerView rvHighlight = ViewBindings.findChildViewById(rootView, id);
            if (rvHighlight == null) {
                break missingId;
            }

            id = R.id.rv_product_sec_1;
            RecyclerView rvProductSec1 = ViewBindings.findChildViewById(rootView, id);
            if (rvProductSec1 == null) {
                break missingId;
            }

            id = R.id.rv_product_sec_2;
            RecyclerView rvProductSec2 = ViewBindings.findChildViewById(rootView, id);
            if (rvProductSec2 == null) {
                break missingId;
            }

            id = R.id.rv_product_sec_3;
            RecyclerView rvProductSec3 = ViewBindings.findChildViewById(rootView, id);
            if (rvProductSec3 == null) {
                break missingId;
            }

            id = R.id.rv_product_sec_4;
            RecyclerView rvProductSec4 = ViewBindings.findChildViewById(rootView, id);
            if (rvProductSec4 == null) {
                break missingId;
            }

            id = R.id.spinner_store;
            Spinner spinnerStore = ViewBindings.findChildViewById(rootView, id);
            if (spinnerStore == null) {
                break missingId;
            }

            id = R.id.tv_product_sec_1;
            TextView tvProductSec1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProductSec1 == null) {
                break missingId;
            }

            id = R.id.tv_product_sec_2;
            TextView tvProductSec2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProductSec2 == null) {
                break missingId;
            }

            id = R.id.tv_product_sec_3;
            TextView tvProductSec3 = ViewBindings.findChildViewById(rootView, id);
            if (tvProductSec3 == null) {
                break missingId;
            }

            id = R.id.tv_product_sec_4;
            TextView tvProductSec4 = ViewBindings.findChildViewById(rootView, id);
            if (tvProductSec4 == null) {
                break missingId;
            }

            id = R.id.tv_seeall;
            TextView tvSeeall = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeall == null) {
                break missingId;
            }

            // The first argument and clRoot are the same root object, cast twice.
            return new FragmentHomeBinding((ConstraintLayout) rootView, clProductSec1, clProductSec2, clProductSec3,
                    clProductSec4, clRoot, clViewpager, homeViewPager, layoutMain, llBestOfferSliderDots,
                    llNewOfferSliderDots, llSaleforshopSliderDots, llSliderDots, rvHighlight, rvProductSec1,
                    rvProductSec2, rvProductSec3, rvProductSec4, spinnerStore, tvProductSec1, tvProductSec2,
                    tvProductSec3, tvProductSec4, tvSeeall);
        }
        // Turns the numeric ID left by the failed step into its resource name, so the message
        // shows a readable identifier instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull return contract. No partly
        // filled binding is ever created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
