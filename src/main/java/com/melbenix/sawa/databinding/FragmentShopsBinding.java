/*
 * Binds the fragment_shops layout to typed fields, including a nested binding for an included sort
 * bar. inflate builds the tree and passes its root to bind. bind resolves each child by id, throws
 * at the first one missing, and otherwise constructs the object through the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;
import com.melbenix.sawa.utils.AutoScrollViewPager;

/**
 * Built only through bind, so every field is non-null once an instance exists.
 */
public final class FragmentShopsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clViewpager;

  /**
   * Same object as rootView and as the value of getRoot, because bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout clroot;

  @NonNull
  public final AutoScrollViewPager homeViewPager;

  @NonNull
  public final LinearLayout llSliderDots;

  @NonNull
  public final LinearLayout llSortbarTop;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final RecyclerView rvClothes;

  /**
   * A binding rather than a view: it wraps the layout found under the sortBar id.
   */
  @NonNull
  public final ItemSortBinding sortBar;

  @NonNull
  public final TextView tvNoItem;

  private FragmentShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewpager, @NonNull ConstraintLayout clroot,
      @NonNull AutoScrollViewPager homeViewPager, @NonNull LinearLayout llSliderDots,
      @NonNull LinearLayout llSortbarTop, @NonNull NestedScrollView nestedscroll,
      @NonNull ImageView pin, @NonNull RecyclerView rvClothes, @NonNull ItemSortBinding sortBar,
      @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.clViewpager = clViewpager;
    this.clroot = clroot;
    this.homeViewPager = homeViewPager;
    this.llSliderDots = llSliderDots;
    this.llSortbarTop = llSortbarTop;
    this.nestedscroll = nestedscroll;
    this.pin = pin;
    this.rvClothes = rvClothes;
    this.sortBar = sortBar;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then relies on addView below, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id is updated before each lookup, so on a break it holds the view that was missing. Lookups
    // search the root's children in the order written.
    missingId: {
      id = R.id.cl_viewpager;
      ConstraintLayout clViewpager = ViewBindings.findChildViewById(rootView, id);
      if (clViewpager == null) {
        break missingId;
      }

      // Root cast instead of looked up, so a non-ConstraintLayout root throws ClassCastException,
      // which can happen only after cl_viewpager has been found.
      ConstraintLayout clroot = (ConstraintLayout) rootView;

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

      id = R.id.ll_sortbar_top;
      LinearLayout llSortbarTop = ViewBindings.findChildViewById(rootView, id);
      if (llSortbarTop == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.rv_clothes;
      RecyclerView rvClothes = ViewBindings.findChildViewById(rootView, id);
      if (rvClothes == null) {
        break missingId;
      }

      id = R.id.sortBar;
      // Found as a plain View, then handed to ItemSortBinding.bind; the binding it returns is what
      // the sortBar field stores.
      View sortBar = ViewBindings.findChildViewById(rootView, id);
      if (sortBar == null) {
        break missingId;
      }
      ItemSortBinding binding_sortBar = ItemSortBinding.bind(sortBar);

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      // Every lookup succeeded, so the root is cast once more for rootView, the same instance as
      // clroot.
      return new FragmentShopsBinding((ConstraintLayout) rootView, clViewpager, clroot,
          homeViewPager, llSliderDots, llSortbarTop, nestedscroll, pin, rvClothes,
          binding_sortBar, tvNoItem);
    }
    // Reached only via break; names the first missing id, e.g. "com.melbenix.sawa:id/pin".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
