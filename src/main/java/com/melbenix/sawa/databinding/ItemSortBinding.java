/*
 * Gives typed access to the item_sort layout: a search container, filter and sort icons, and a
 * shops text under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * looks up each child by id, throws on the first one missing, and otherwise casts the root and
 * builds the instance.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView icFilter;

  @NonNull
  public final ImageView icSort;

  @NonNull
  public final TextView tvShops;

  private ItemSortBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSearch,
      @NonNull ImageView icFilter, @NonNull ImageView icSort, @NonNull TextView tvShops) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.icFilter = icFilter;
    this.icSort = icSort;
    this.tvShops = tvShops;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its XML sizes are ignored
    // until a container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes the inflater return the item root rather than the parent.
    // Attaching then happens through addView only when asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run cl_search, ic_filter, ic_sort, tv_shops in that order; the first absent one is
      // the only one reported, even if later ones are also missing.
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      ImageView icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }

      id = R.id.ic_sort;
      ImageView icSort = ViewBindings.findChildViewById(rootView, id);
      if (icSort == null) {
        break missingId;
      }

      id = R.id.tv_shops;
      TextView tvShops = ViewBindings.findChildViewById(rootView, id);
      if (tvShops == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new ItemSortBinding((ConstraintLayout) rootView, clSearch, icFilter, icSort, tvShops);
    }
    // Maps the failing id to a name of the form package:id/entry, for example one ending in
    // id/ic_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
