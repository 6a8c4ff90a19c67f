/*
 * Binds the item_pro_size layout, a RelativeLayout root with two image views and two text views,
 * to public final fields. Both inflate overloads pass the inflated view to bind. bind resolves
 * each child by ID in a fixed order and constructs the binding only when none is missing. A
 * missing child ends in a NullPointerException naming its resource ID.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemProSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSizeType;

  private ItemProSizeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivDot1, @NonNull TextView tvPrice, @NonNull TextView tvSizeType) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivDot1 = ivDot1;
    this.tvPrice = tvPrice;
    this.tvSizeType = tvSizeType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Passing attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_pro_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProSizeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so breaking out on null leaves id pointing at the
    // failed view. For example, if iv_dot resolves and iv_dot1 does not, the exception names
    // iv_dot1 and tv_price is never looked up.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_dot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_size_type;
      TextView tvSizeType = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeType == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root must be a RelativeLayout or the cast
      // throws.
      return new ItemProSizeBinding((RelativeLayout) rootView, ivDot, ivDot1, tvPrice, tvSizeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
