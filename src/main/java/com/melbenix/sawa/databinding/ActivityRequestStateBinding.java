/*
 * Binds the request state layout, whose root ConstraintLayout holds a RecyclerView and a TextView.
 * Both inflate methods end in bind, which casts the root and checks the two child views before
 * building the instance. A missing child ends in a NullPointerException that names it.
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

public final class ActivityRequestStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvRequestState;

  @NonNull
  public final TextView tvNoItem;

  private ActivityRequestStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvRequestState,
      @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvRequestState = rvRequestState;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before either child is checked. clRoot and rootView are the same
      // object.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rv_request_state;
      RecyclerView rvRequestState = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestState == null) {
        break missingId;
      }

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      // Reached only when both children were found, so every field is non-null.
      return new ActivityRequestStateBinding((ConstraintLayout) rootView, clRoot, rvRequestState,
          tvNoItem);
    }
    // id holds whichever lookup failed first, rv_request_state before tv_no_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
