/*
 * Binds the fragment_product layout the same way: an inflated or ready root goes through bind,
 * which looks up every child in order and throws with the first missing id's name. One child,
 * sort_bar, is the root of a nested layout, so it is passed on to ItemSortBinding.bind and kept as
 * that nested binding rather than as a plain view. The root itself must be a ConstraintLayout and
 * doubles as clRoot.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;
import com.melbenix.sawa.utils.AutoScrollViewPager;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clViewpager;

  @NonNull
  public final AutoScrollViewPager homeViewPager;

  @NonNull
  public final LinearLayout llSliderDots;

  @NonNull
  public final LinearLayout llSortBar;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Nested binding for the sort_bar view; the views inside it are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ItemSortBinding sortBar;

  @NonNull
  public final TextView tvNoItem;

  private FragmentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clViewpager,
      @NonNull AutoScrollViewPager homeViewPager, @NonNull LinearLayout llSliderDots,
      @NonNull LinearLayout llSortBar, @NonNull ImageView pin, @NonNull RecyclerView rvProduct,
      @NonNull ItemSortBinding sortBar, @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clViewpager = clViewpager;
    this.homeViewPager = homeViewPager;
    this.llSliderDots = llSliderDots;
    this.llSortBar = llSortBar;
    this.pin = pin;
    this.rvProduct = rvProduct;
    this.sortBar = sortBar;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind gets the layout root; the parent only supplies
    // layout params and, when asked, receives the root afterwards.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException ahead of
      // every missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_viewpager;
      ConstraintLayout clViewpager = ViewBindings.findChildViewById(rootView, id);
      if (clViewpager == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      AutoScrollViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.ll_sliderDots;
      LinearLayout llSliderDots = ViewBindings.findChildViewById(rootView, id);
      if (llSliderDots == null) {
        break missingId;
      }

      id = R.id.ll_sort_bar;
      LinearLayout llSortBar = ViewBindings.findChildViewById(rootView, id);
      if (llSortBar == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sort_bar;
      // Kept as a plain View here since it is only handed to ItemSortBinding.bind below.
      View sortBar = ViewBindings.findChildViewById(rootView, id);
      if (sortBar == null) {
        break missingId;
      }
      // Runs before tv_no_item is checked, so the nested binding is built even when that later
      // lookup then fails.
      ItemSortBinding binding_sortBar = ItemSortBinding.bind(sortBar);

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      // rootView is passed cast twice, as the root and as clRoot, so both fields hold the same
      // view.
      return new FragmentProductBinding((ConstraintLayout) rootView, clRoot, clViewpager,
          homeViewPager, llSliderDots, llSortBar, pin, rvProduct, binding_sortBar, tvNoItem);
    }
    // id still holds the last id set before the break, which is the missing one, e.g. sort_bar
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
