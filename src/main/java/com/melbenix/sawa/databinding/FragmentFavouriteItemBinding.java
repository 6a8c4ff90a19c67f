/*
 * Wraps an inflated fragment_favourite_item view tree with typed references to its root, grid list
 * and empty text. inflate creates the tree and passes it to bind, which finds the two required
 * children in turn and returns a binding, or throws naming the first id that is absent.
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

/**
 * Binds the fragment_favourite_item layout: the favourites grid and its empty text. clRoot is the
 * root itself.
 */
public final class FragmentFavouriteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvFavouriteItems;

  @NonNull
  public final TextView tvNoItem;

  private FragmentFavouriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvFavouriteItems,
      @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvFavouriteItems = rvFavouriteItems;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, since inflating with attach on would
    // return the parent instead of this layout's root; attaching is then done by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favourite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: a failed lookup breaks past the constructor
    // straight to the throw.
    missingId: {
      // clRoot is the root view, not a child, so it can never be reported missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rv_favourite_items;
      RecyclerView rvFavouriteItems = ViewBindings.findChildViewById(rootView, id);
      if (rvFavouriteItems == null) {
        break missingId;
      }

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      return new FragmentFavouriteItemBinding((ConstraintLayout) rootView, clRoot, rvFavouriteItems,
          tvNoItem);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
