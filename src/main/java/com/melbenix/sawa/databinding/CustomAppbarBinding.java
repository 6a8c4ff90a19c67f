/*
 * Wraps a view tree whose root is a FrameLayout and exposes seven of its descendants as final
 * public fields, so callers reach them without repeated lookups. Either inflate overload builds
 * the tree from R.layout.custom_appbar and hands it to bind. bind resolves the seven IDs in a
 * fixed order and then either constructs the binding or throws, naming the first ID it could not
 * find. The constructor is private, so every instance comes from bind with all fields non-null.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class CustomAppbarBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed FrameLayout because bind casts the incoming root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCartBtn;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final TextView tvDelivering;

  @NonNull
  public final TextView tvTest;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded, so no field is ever
   * null.
   */
  private CustomAppbarBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCartBtn, @NonNull ImageView ivSearch, @NonNull ImageView menu,
      @NonNull TextView tvAddress, @NonNull TextView tvCartTotal, @NonNull TextView tvDelivering,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.clCartBtn = clCartBtn;
    this.ivSearch = ivSearch;
    this.menu = menu;
    this.tvAddress = tvAddress;
    this.tvCartTotal = tvCartTotal;
    this.tvDelivering = tvDelivering;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params for the root, with attachment held
    // back until the next step. A caller that asks for attachment must pass a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAppbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump to the throw below while id still holds the
    // ID that failed. For example, if tv_address is absent, cl_cart_btn, iv_search and menu were
    // found, the break leaves id at tv_address, and tv_cart_total onward are never searched.
    missingId: {
      id = R.id.cl_cart_btn;
      ConstraintLayout clCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (clCartBtn == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cart_total;
      TextView tvCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTotal == null) {
        break missingId;
      }

      id = R.id.tv_delivering;
      TextView tvDelivering = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivering == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even when every child was
      // found.
      return new CustomAppbarBinding((FrameLayout) rootView, clCartBtn, ivSearch, menu, tvAddress,
          tvCartTotal, tvDelivering, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // ":id/tv_test" rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
