/*
 * Binds fragment_all_category: a ConstraintLayout root holding a view-pager container, an
 * AutoScrollViewPager, a dots row, a category RecyclerView, a sort bar and a no-item text. bind
 * looks up six children in field order and reuses the root as clroot. It turns the sort bar view
 * into a nested ItemSortBinding, so callers reach the sort bar through sortBar rather than a raw
 * View. Any missing child stops binding with a NullPointerException naming its id.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAllCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clViewpager;

  @NonNull
  public final ConstraintLayout clroot;

  @NonNull
  public final AutoScrollViewPager homeViewPager;

  @NonNull
  public final LinearLayout llSliderDots;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * A nested binding rather than a View, built from the view found under R.id.sortBar.
   */
  @NonNull
  public final ItemSortBinding sortBar;

  @NonNull
  public final TextView tvNoItem;

  private FragmentAllCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewpager, @NonNull ConstraintLayout clroot,
      @NonNull AutoScrollViewPager homeViewPager, @NonNull LinearLayout llSliderDots,
      @NonNull RecyclerView rvCategory, @NonNull ItemSortBinding sortBar,
      @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.clViewpager = clViewpager;
    this.clroot = clroot;
    this.homeViewPager = homeViewPager;
    this.llSliderDots = llSliderDots;
    this.rvCategory = rvCategory;
    this.sortBar = sortBar;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return this layout's root, which bind casts; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_viewpager;
      ConstraintLayout clViewpager = ViewBindings.findChildViewById(rootView, id);
      if (clViewpager == null) {
        break missingId;
      }

      // The root itself serves as clroot without a lookup, so clroot and getRoot() are the same
      // object.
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

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.sortBar;
      // Fetched as a plain View because it is only passed on to ItemSortBinding.bind, which builds
      // the nested binding from it.
      View sortBar = ViewBindings.findChildViewById(rootView, id);
      if (sortBar == null) {
        break missingId;
      }
      ItemSortBinding binding_sortBar = ItemSortBinding.bind(sortBar);

      // tv_no_item is checked last; with both the dots row and tv_no_item absent, the message
      // names ll_sliderDots.
      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      return new FragmentAllCategoryBinding((ConstraintLayout) rootView, clViewpager, clroot,
          homeViewPager, llSliderDots, rvCategory, binding_sortBar, tvNoItem);
    }
    // id is whichever lookup came back null; getResourceName gives its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
