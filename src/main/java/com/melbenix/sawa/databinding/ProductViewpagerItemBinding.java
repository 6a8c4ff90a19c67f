/*
 * Binds the product_viewpager_item layout, which holds one image, iv_pd_product, under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which finds that image and wraps
 * it together with the root. A missing image ends in a NullPointerException naming its ID.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ProductViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; it is non-null once construction succeeds, since bind rejects a null
   * lookup.
   */
  @NonNull
  public final ImageView ivPdProduct;

  private ProductViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPdProduct) {
    this.rootView = rootView;
    this.ivPdProduct = ivPdProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root even when a parent is given;
    // addView attaches it by hand if requested.
    View root = inflater.inflate(R.layout.product_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewpagerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_pd_product;
      // A view with this ID that is not an ImageView throws ClassCastException at this assignment.
      ImageView ivPdProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivPdProduct == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookup, so a missing image is reported ahead of
      // a wrong root type.
      return new ProductViewpagerItemBinding((ConstraintLayout) rootView, ivPdProduct);
    }
    // The message carries the full name, e.g. "com.melbenix.sawa:id/iv_pd_product".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
