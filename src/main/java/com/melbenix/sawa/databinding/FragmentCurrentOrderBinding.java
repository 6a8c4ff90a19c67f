/*
 * Wraps an inflated fragment_current_order view tree and holds typed references to its root, list
 * and empty-text views. inflate builds the tree and hands it to bind; bind checks each required
 * child in turn and either returns a binding or throws naming the first id it could not find.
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
 * Binds the fragment_current_order layout: the current-order list and its empty text. clRoot is
 * the root itself.
 */
public final class FragmentCurrentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvCurrentOrder;

  @NonNull
  public final TextView tvNoItem;

  private FragmentCurrentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvCurrentOrder,
      @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvCurrentOrder = rvCurrentOrder;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so bind receives the
    // layout's own root rather than the parent; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_current_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentOrderBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns: any failed lookup breaks out past the
    // constructor to the throw below.
    missingId: {
      // clRoot is the root view, not a child, so it can never be reported missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rv_current_order;
      RecyclerView rvCurrentOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentOrder == null) {
        break missingId;
      }

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      return new FragmentCurrentOrderBinding((ConstraintLayout) rootView, clRoot, rvCurrentOrder,
          tvNoItem);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
