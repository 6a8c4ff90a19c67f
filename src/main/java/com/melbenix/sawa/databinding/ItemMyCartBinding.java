/*
 * Binds the item_my_cart layout, a ConstraintLayout root holding a card, two inner containers, a
 * product image and nine text views, to public final fields. Both inflate overloads end in bind,
 * which looks up every child by ID and builds the instance only once all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing ID. The private constructor
 * means every instance comes from bind, so no field is ever null.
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

public final class ItemMyCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCartImg;

  @NonNull
  public final ConstraintLayout clShoppingCartData;

  @NonNull
  public final CardView cvShoppingCart;

  @NonNull
  public final ImageView ivCartProductImg;

  @NonNull
  public final TextView tvCartProductName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemBrand;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final TextView tvNumberOfItems;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemMyCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCartImg, @NonNull ConstraintLayout clShoppingCartData,
      @NonNull CardView cvShoppingCart, @NonNull ImageView ivCartProductImg,
      @NonNull TextView tvCartProductName, @NonNull TextView tvDate, @NonNull TextView tvItemBrand,
      @NonNull TextView tvItemNumber, @NonNull TextView tvItemPrice, @NonNull TextView tvItemSize,
      @NonNull TextView tvNumberOfItems, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clCartImg = clCartImg;
    this.clShoppingCartData = clShoppingCartData;
    this.cvShoppingCart = cvShoppingCart;
    this.ivCartProductImg = ivCartProductImg;
    this.tvCartProductName = tvCartProductName;
    this.tvDate = tvDate;
    this.tvItemBrand = tvItemBrand;
    this.tvItemNumber = tvItemNumber;
    this.tvItemPrice = tvItemPrice;
    this.tvItemSize = tvItemSize;
    this.tvNumberOfItems = tvNumberOfItems;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params. Attachment happens
    // through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_my_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCartBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step assigns id before looking the view up, then breaks out of the block on null. For
    // example, if cl_cart_img is found but cl_shopping_cart_data is not, id stays at
    // cl_shopping_cart_data and the exception names it. Lookups run in this fixed order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.cl_cart_img;
      ConstraintLayout clCartImg = ViewBindings.findChildViewById(rootView, id);
      if (clCartImg == null) {
        break missingId;
      }

      id = R.id.cl_shopping_cart_data;
      ConstraintLayout clShoppingCartData = ViewBindings.findChildViewById(rootView, id);
      if (clShoppingCartData == null) {
        break missingId;
      }

      id = R.id.cv_shopping_cart;
      CardView cvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (cvShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_cart_product_img;
      ImageView ivCartProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCartProductImg == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_name;
      TextView tvCartProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_item_brand;
      TextView tvItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBrand == null) {
        break missingId;
      }

      // The IDs for the item number and item price end in an underscore. Renaming them in the
      // layout means renaming them here too.
      id = R.id.tv_item_number_;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_price_;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_size;
      TextView tvItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tv_number_of_items;
      TextView tvNumberOfItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfItems == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemMyCartBinding((ConstraintLayout) rootView, clCartImg, clShoppingCartData,
          cvShoppingCart, ivCartProductImg, tvCartProductName, tvDate, tvItemBrand, tvItemNumber,
          tvItemPrice, tvItemSize, tvNumberOfItems, tvPrice);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. An ID the
    // resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
