/*
 * Holds typed references to each view that the product name layout must contain, all found by id
 * below the root. Both inflate methods end in bind, which checks the views in a fixed order and
 * throws at the first missing one. Otherwise it passes them all to the private constructor. Unlike
 * the product details binding, no field stands for the root; it is reached only through getRoot.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * All public fields are final and non-null once bind returns, so activity code can use them
 * without null checks.
 */
public final class ActivityProductNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout rather than a Button, so click handling is set on the layout as on
   * any other View.
   */
  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clProductDetails;

  @NonNull
  public final ConstraintLayout clProductName;

  @NonNull
  public final ConstraintLayout clRequest;

  @NonNull
  public final ImageView ivMinusqty;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ImageView pulsqty;

  @NonNull
  public final TextView tvCallus;

  /**
   * A Material TextInputEditText, so getText returns an Editable.
   */
  @NonNull
  public final TextInputEditText tvNote;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvRequest;

  /**
   * Called only from bind, after each argument has been checked non-null.
   */
  private ActivityProductNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnNext, @NonNull ConstraintLayout clProduct,
      @NonNull ConstraintLayout clProductDetails, @NonNull ConstraintLayout clProductName,
      @NonNull ConstraintLayout clRequest, @NonNull ImageView ivMinusqty, @NonNull ImageView ivMsg,
      @NonNull ImageView ivProductImg, @NonNull ImageView ivWhatsapp, @NonNull ImageView pulsqty,
      @NonNull TextView tvCallus, @NonNull TextInputEditText tvNote,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductQty, @NonNull TextView tvRequest) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clProduct = clProduct;
    this.clProductDetails = clProductDetails;
    this.clProductName = clProductName;
    this.clRequest = clRequest;
    this.ivMinusqty = ivMinusqty;
    this.ivMsg = ivMsg;
    this.ivProductImg = ivProductImg;
    this.ivWhatsapp = ivWhatsapp;
    this.pulsqty = pulsqty;
    this.tvCallus = tvCallus;
    this.tvNote = tvNote;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQty = tvProductQty;
    this.tvRequest = tvRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityProductNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent, if given, only supplies LayoutParams, and attaching
    // happens through addView.
    View root = inflater.inflate(R.layout.activity_product_name, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If btn_next and tv_note were both
      // absent, only btn_next would be named.
      id = R.id.btn_next;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.cl_product_details;
      ConstraintLayout clProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (clProductDetails == null) {
        break missingId;
      }

      id = R.id.cl_product_name;
      ConstraintLayout clProductName = ViewBindings.findChildViewById(rootView, id);
      if (clProductName == null) {
        break missingId;
      }

      id = R.id.cl_request;
      ConstraintLayout clRequest = ViewBindings.findChildViewById(rootView, id);
      if (clRequest == null) {
        break missingId;
      }

      id = R.id.iv_minusqty;
      ImageView ivMinusqty = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusqty == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.pulsqty;
      ImageView pulsqty = ViewBindings.findChildViewById(rootView, id);
      if (pulsqty == null) {
        break missingId;
      }

      id = R.id.tv_callus;
      TextView tvCallus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallus == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextInputEditText tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_qty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Here the root is cast to ConstraintLayout for
      // the first time.
      return new ActivityProductNameBinding((ConstraintLayout) rootView, btnNext, clProduct,
          clProductDetails, clProductName, clRequest, ivMinusqty, ivMsg, ivProductImg, ivWhatsapp,
          pulsqty, tvCallus, tvNote, tvProductName, tvProductPrice, tvProductQty, tvRequest);
    }
    // Turns the id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
