/*
 * Binds fragment_best_offer: a RecyclerView of offers, a sort bar and a no-item text under a
 * ConstraintLayout root. bind looks them up in that order and wraps the sort bar view in a nested
 * ItemSortBinding. It throws a NullPointerException with the first missing id's resource name.
 * inflate just inflates the layout and calls bind.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class FragmentBestOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBestOffer;

  /**
   * Exposed as an ItemSortBinding, so callers use the nested binding's members rather than a raw
   * View.
   */
  @NonNull
  public final ItemSortBinding sortBar;

  @NonNull
  public final TextView tvNoItem;

  private FragmentBestOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBestOffer, @NonNull ItemSortBinding sortBar,
      @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.rvBestOffer = rvBestOffer;
    this.sortBar = sortBar;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here returns the layout root itself for bind; with attachToParent true the root
    // is added to parent next, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_best_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestOfferBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_best_offer;
      RecyclerView rvBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (rvBestOffer == null) {
        break missingId;
      }

      // This layout uses the id sort_bar, unlike sortBar in the category binding, so the two
      // layouts' ids are not interchangeable.
      id = R.id.sort_bar;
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

      // The root cast needs a ConstraintLayout root; otherwise a ClassCastException is thrown even
      // after all three lookups succeed.
      return new FragmentBestOfferBinding((ConstraintLayout) rootView, rvBestOffer, binding_sortBar,
          tvNoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
