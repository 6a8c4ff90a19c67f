/*
 * Binds the item_cart layout, a ConstraintLayout root with a CardView, four ImageViews and six
 * TextViews, to typed final fields. inflate builds R.layout.item_cart and passes its root to bind.
 * bind looks up all eleven children in a fixed order and stops at the first one missing, throwing
 * a NullPointerException that names it. The private constructor is reached only after every lookup
 * has succeeded, so no field of a returned binding is null.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemCartBinding implements ViewBinding {
  /**
   * The root is not looked up by id; bind casts the passed view and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a different object from rootView.
   */
  @NonNull
  public final CardView cvShoppingCart;

  @NonNull
  public final ImageView ivCartProductImg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMinusQty;

  @NonNull
  public final ImageView ivPlusQty;

  @NonNull
  public final TextView tvCartPrice;

  @NonNull
  public final TextView tvCartProductName;

  @NonNull
  public final TextView tvProductMrp;

  @NonNull
  public final TextView tvProductQuantity;

  @NonNull
  public final TextView tvProductSp;

  @NonNull
  public final TextView tvVarient;

  /**
   * Private: callers get instances only from bind or inflate, which pass only non-null, already
   * type-checked views.
   */
  private ItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvShoppingCart,
      @NonNull ImageView ivCartProductImg, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMinusQty, @NonNull ImageView ivPlusQty, @NonNull TextView tvCartPrice,
      @NonNull TextView tvCartProductName, @NonNull TextView tvProductMrp,
      @NonNull TextView tvProductQuantity, @NonNull TextView tvProductSp,
      @NonNull TextView tvVarient) {
    this.rootView = rootView;
    this.cvShoppingCart = cvShoppingCart;
    this.ivCartProductImg = ivCartProductImg;
    this.ivDelete = ivDelete;
    this.ivMinusQty = ivMinusQty;
    this.ivPlusQty = ivPlusQty;
    this.tvCartPrice = tvCartPrice;
    this.tvCartProductName = tvCartProductName;
    this.tvProductMrp = tvProductMrp;
    this.tvProductQuantity = tvProductQuantity;
    this.tvProductSp = tvProductSp;
    this.tvVarient = tvVarient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so it has no container layout params and must be added to
    // one by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below and the first null breaks out; e.g. with iv_minus_qty and
    // tv_cart_price both absent, only iv_minus_qty is named.
    missingId: {
      id = R.id.cv_shopping_cart;
      CardView cvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (cvShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_cart_product_img;
      // Assignment to a typed local adds a cast, so a view under this id that is not an ImageView
      // throws ClassCastException rather than taking the missing-id path.
      ImageView ivCartProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCartProductImg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_minus_qty;
      ImageView ivMinusQty = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusQty == null) {
        break missingId;
      }

      id = R.id.iv_plus_qty;
      ImageView ivPlusQty = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusQty == null) {
        break missingId;
      }

      id = R.id.tv_cart_price;
      TextView tvCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartPrice == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_name;
      TextView tvCartProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_mrp;
      TextView tvProductMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvProductMrp == null) {
        break missingId;
      }

      id = R.id.tv_product_quantity;
      TextView tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_product_sp;
      TextView tvProductSp = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSp == null) {
        break missingId;
      }

      id = R.id.tv_varient;
      TextView tvVarient = ViewBindings.findChildViewById(rootView, id);
      if (tvVarient == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a wrong root type is seen only after
      // all eleven children were found.
      return new ItemCartBinding((ConstraintLayout) rootView, cvShoppingCart, ivCartProductImg,
          ivDelete, ivMinusQty, ivPlusQty, tvCartPrice, tvCartProductName, tvProductMrp,
          tvProductQuantity, tvProductSp, tvVarient);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
