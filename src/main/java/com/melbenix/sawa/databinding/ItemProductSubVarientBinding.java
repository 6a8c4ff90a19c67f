/*
 * Binds the item_product_sub_varient layout, a RelativeLayout root holding a LinearLayout and a
 * text view, to public final fields. Both inflate overloads pass the inflated view to bind. bind
 * checks the two children in order and returns a binding only if both exist. Otherwise it throws a
 * NullPointerException with the missing ID's name.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemProductSubVarientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final TextView tvSizeType;

  private ItemProductSubVarientBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llItemView, @NonNull TextView tvSizeType) {
    this.rootView = rootView;
    this.llItemView = llItemView;
    this.tvSizeType = tvSizeType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSubVarientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSubVarientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater only uses parent for layout params. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_product_sub_varient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSubVarientBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the missing view. If ll_item_view
    // is absent, tv_size_type is never looked up and the exception names ll_item_view.
    missingId: {
      id = R.id.ll_item_view;
      LinearLayout llItemView = ViewBindings.findChildViewById(rootView, id);
      if (llItemView == null) {
        break missingId;
      }

      id = R.id.tv_size_type;
      TextView tvSizeType = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeType == null) {
        break missingId;
      }

      // Both children were found by this point. The root must be a RelativeLayout or the cast
      // throws.
      return new ItemProductSubVarientBinding((RelativeLayout) rootView, llItemView, tvSizeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
