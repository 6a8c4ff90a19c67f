/*
 * Gives typed access to the item_request_state layout through final fields, so callers reach its
 * sixteen child views without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required child by id, stops at the first one absent, and
 * otherwise passes all of them to the private constructor. Because bind is the only path to the
 * constructor, an instance exists only when every listed view was found. clRoot is not looked up:
 * it is the root itself cast to ConstraintLayout, so clRoot and getRoot() return the same object.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemRequestStateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot so its static type
   * stays ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCartImg;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clShoppingCartData;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final CardView cvShoppingCart;

  @NonNull
  public final TextView deliveryTimeUpdate;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final ImageView ivRequestStatus;

  @NonNull
  public final LinearLayout llOrderNowDeliveryTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductBrand;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRequestStatus;

  private ItemRequestStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCartImg, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clShoppingCartData, @NonNull ConstraintLayout clStatus,
      @NonNull CardView cvShoppingCart, @NonNull TextView deliveryTimeUpdate,
      @NonNull ImageView ivProductImg, @NonNull ImageView ivRequestStatus,
      @NonNull LinearLayout llOrderNowDeliveryTime, @NonNull TextView tvDate,
      @NonNull TextView tvItemPrice, @NonNull TextView tvPrice, @NonNull TextView tvProductBrand,
      @NonNull TextView tvProductName, @NonNull TextView tvRate, @NonNull TextView tvRequestStatus) {
    this.rootView = rootView;
    this.clCartImg = clCartImg;
    this.clRoot = clRoot;
    this.clShoppingCartData = clShoppingCartData;
    this.clStatus = clStatus;
    this.cvShoppingCart = cvShoppingCart;
    this.deliveryTimeUpdate = deliveryTimeUpdate;
    this.ivProductImg = ivProductImg;
    this.ivRequestStatus = ivRequestStatus;
    this.llOrderNowDeliveryTime = llOrderNowDeliveryTime;
    this.tvDate = tvDate;
    this.tvItemPrice = tvItemPrice;
    this.tvPrice = tvPrice;
    this.tvProductBrand = tvProductBrand;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvRequestStatus = tvRequestStatus;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can add the root to a
   * container or use its layout APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means LayoutInflater builds no layout params for the root, so the XML width and
   * height on the root element are dropped; use the three-argument form when they matter.
   */
  @NonNull
  public static ItemRequestStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can create matching layout params. Attach is
   * always false there, and addView below does the attaching, so the inflater returns the item
   * root rather than the parent. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemRequestStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_request_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // stays attached to the parent.
    return bind(root);
  }

  /**
   * Also binds a tree that was inflated elsewhere, and it requires that tree's root to be a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemRequestStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the one reported is the
      // earliest here, beginning with cl_cart_img.
      id = R.id.cl_cart_img;
      ConstraintLayout clCartImg = ViewBindings.findChildViewById(rootView, id);
      if (clCartImg == null) {
        break missingId;
      }

      // Casting here means a root of another type throws ClassCastException, but only after
      // cl_cart_img was found. A missing cl_cart_img is reported first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_shopping_cart_data;
      ConstraintLayout clShoppingCartData = ViewBindings.findChildViewById(rootView, id);
      if (clShoppingCartData == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cv_shopping_cart;
      CardView cvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (cvShoppingCart == null) {
        break missingId;
      }

      id = R.id.deliveryTimeUpdate;
      TextView deliveryTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeUpdate == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.iv_request_status;
      ImageView ivRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestStatus == null) {
        break missingId;
      }

      id = R.id.ll_order_now_delivery_time;
      LinearLayout llOrderNowDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNowDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_brand;
      TextView tvProductBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBrand == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_request_status;
      TextView tvRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The second cast of rootView gives the same
      // object already stored as clRoot.
      return new ItemRequestStateBinding((ConstraintLayout) rootView, clCartImg, clRoot,
          clShoppingCartData, clStatus, cvShoppingCart, deliveryTimeUpdate, ivProductImg,
          ivRequestStatus, llOrderNowDeliveryTime, tvDate, tvItemPrice, tvPrice, tvProductBrand,
          tvProductName, tvRate, tvRequestStatus);
    }
    // Converts the int id left by the last failed lookup into its resource name of the form
    // package:id/entry. For example, a missing tv_date is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException when bind is called, not later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
