/*
 * Maps the receipt layout onto typed references for its cart list, price rows, coupon entry,
 * payment containers and checkout controls. Callers either use one of the two inflate overloads,
 * which both end in bind, or call bind on an existing root. bind resolves every required view in a
 * fixed order and only then calls the private constructor, so a returned holder never has a null
 * field. The first absent id aborts with a NullPointerException naming it. The root must be a
 * ConstraintLayout, since it is cast twice, once for clRoot and once for the private root.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

import company.tap.gosellapi.open.buttons.PayButtonView;

/**
 * The ViewBinding interface only requires getRoot; all other access goes through the public final
 * fields.
 */
public final class FragmentRecieptBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to clRoot; both come from casting the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final ConstraintLayout clCheckoutProcess;

  @NonNull
  public final ConstraintLayout clCouponCode;

  @NonNull
  public final ConstraintLayout clDeliveryCost;

  @NonNull
  public final ConstraintLayout clItemPrice;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clServiceTax;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final EditText edCouponCode;

  @NonNull
  public final FrameLayout flGoSell;

  @NonNull
  public final FrameLayout flPaypal;

  @NonNull
  public final FrameLayout flStripe;

  /**
   * Typed as TextView despite its prefix, so the element at img_stripe must be a TextView or a
   * subclass; an ImageView there would fail at the assignment in bind.
   */
  @NonNull
  public final TextView imgStripe;

  @NonNull
  public final ImageView ivPaypal;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final NestedScrollView nsView;

  /**
   * Resolved like the other views, so the layout must declare a PayButtonView under payButtonId or
   * binding fails.
   */
  @NonNull
  public final PayButtonView payButtonId;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvShoppingCart;

  @NonNull
  public final TextView tvCartBottom;

  @NonNull
  public final TextView tvClearCart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliveryCost;

  @NonNull
  public final TextView tvDeliveryCostBox;

  @NonNull
  public final TextView tvHaveACouponCode;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemPriceBox;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoItem;

  @NonNull
  public final TextView tvServiceTax;

  @NonNull
  public final TextView tvServiceTaxBox;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalBox;

  @NonNull
  public final TextView tvVerify;

  /**
   * Parameter order mirrors the field order and the argument list in bind; swapping two parameters
   * of the same type, such as two of the many TextViews, would still compile but wire the wrong
   * views.
   */
  private FragmentRecieptBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckout,
      @NonNull ConstraintLayout clCheckoutProcess, @NonNull ConstraintLayout clCouponCode,
      @NonNull ConstraintLayout clDeliveryCost, @NonNull ConstraintLayout clItemPrice,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clServiceTax,
      @NonNull ConstraintLayout clTotal, @NonNull EditText edCouponCode,
      @NonNull FrameLayout flGoSell, @NonNull FrameLayout flPaypal, @NonNull FrameLayout flStripe,
      @NonNull TextView imgStripe, @NonNull ImageView ivPaypal, @NonNull LinearLayout llProduct,
      @NonNull NestedScrollView nsView, @NonNull PayButtonView payButtonId,
      @NonNull RecyclerView rvShoppingCart, @NonNull TextView tvCartBottom,
      @NonNull TextView tvClearCart, @NonNull TextView tvDate, @NonNull TextView tvDeliveryCost,
      @NonNull TextView tvDeliveryCostBox, @NonNull TextView tvHaveACouponCode,
      @NonNull TextView tvItemPrice, @NonNull TextView tvItemPriceBox, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvNoItem, @NonNull TextView tvServiceTax,
      @NonNull TextView tvServiceTaxBox, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalBox, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.clCheckoutProcess = clCheckoutProcess;
    this.clCouponCode = clCouponCode;
    this.clDeliveryCost = clDeliveryCost;
    this.clItemPrice = clItemPrice;
    this.clRoot = clRoot;
    this.clServiceTax = clServiceTax;
    this.clTotal = clTotal;
    this.edCouponCode = edCouponCode;
    this.flGoSell = flGoSell;
    this.flPaypal = flPaypal;
    this.flStripe = flStripe;
    this.imgStripe = imgStripe;
    this.ivPaypal = ivPaypal;
    this.llProduct = llProduct;
    this.nsView = nsView;
    this.payButtonId = payButtonId;
    this.rvShoppingCart = rvShoppingCart;
    this.tvCartBottom = tvCartBottom;
    this.tvClearCart = tvClearCart;
    this.tvDate = tvDate;
    this.tvDeliveryCost = tvDeliveryCost;
    this.tvDeliveryCostBox = tvDeliveryCostBox;
    this.tvHaveACouponCode = tvHaveACouponCode;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceBox = tvItemPriceBox;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNoItem = tvNoItem;
    this.tvServiceTax = tvServiceTax;
    this.tvServiceTaxBox = tvServiceTaxBox;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalBox = tvTotalBox;
    this.tvVerify = tvVerify;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use constraint-specific calls on
   * the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes take effect only once some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_reciept, parent, false);
    // Attaching by hand after inflation keeps root as the value passed to bind; a true flag with a
    // null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the view is already in parent before bind checks it, so a missing-id failure
    // leaves it attached.
    return bind(root);
  }

  /**
   * Works on any root of this layout, including one inflated elsewhere; no state is kept between
   * calls, so each call builds a new holder.
   */
  @NonNull
  public static FragmentRecieptBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failure path leaves this block by break, so the statements after it run only when a
    // view is absent.
    missingId: {
      // Lookups follow field order, so with both btn_checkout and tv_verify absent the message
      // names btn_checkout alone.
      id = R.id.btn_checkout;
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      // Nested containers such as cl_checkout_process are found anywhere below the root, not only
      // among its direct children.
      id = R.id.cl_checkout_process;
      ConstraintLayout clCheckoutProcess = ViewBindings.findChildViewById(rootView, id);
      if (clCheckoutProcess == null) {
        break missingId;
      }

      id = R.id.cl_coupon_code;
      ConstraintLayout clCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (clCouponCode == null) {
        break missingId;
      }

      id = R.id.cl_delivery_cost;
      ConstraintLayout clDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryCost == null) {
        break missingId;
      }

      id = R.id.cl_item_price;
      ConstraintLayout clItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (clItemPrice == null) {
        break missingId;
      }

      // Sits between cl_item_price and cl_service_tax to keep field order, but it is the root cast
      // rather than a lookup, so it never sets id and never causes a missing-view break.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_service_tax;
      ConstraintLayout clServiceTax = ViewBindings.findChildViewById(rootView, id);
      if (clServiceTax == null) {
        break missingId;
      }

      id = R.id.cl_total;
      ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.ed_coupon_code;
      EditText edCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (edCouponCode == null) {
        break missingId;
      }

      // Resource ids keep their declared spelling, so fl_goSell mixes cases; renaming it in the
      // layout means changing this R.id reference too.
      id = R.id.fl_goSell;
      FrameLayout flGoSell = ViewBindings.findChildViewById(rootView, id);
      if (flGoSell == null) {
        break missingId;
      }

      id = R.id.fl_paypal;
      FrameLayout flPaypal = ViewBindings.findChildViewById(rootView, id);
      if (flPaypal == null) {
        break missingId;
      }

      id = R.id.fl_stripe;
      FrameLayout flStripe = ViewBindings.findChildViewById(rootView, id);
      if (flStripe == null) {
        break missingId;
      }

      // The generic lookup adapts to the declared TextView type, so a mismatched widget type
      // raises ClassCastException here rather than the missing-view error.
      id = R.id.img_stripe;
      TextView imgStripe = ViewBindings.findChildViewById(rootView, id);
      if (imgStripe == null) {
        break missingId;
      }

      id = R.id.iv_paypal;
      ImageView ivPaypal = ViewBindings.findChildViewById(rootView, id);
      if (ivPaypal == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      // ns_view is a NestedScrollView inside the ConstraintLayout root, unlike the receiver
      // address layout, where the scroll view is the root.
      id = R.id.ns_view;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.payButtonId;
      PayButtonView payButtonId = ViewBindings.findChildViewById(rootView, id);
      if (payButtonId == null) {
        break missingId;
      }

      id = R.id.rv_shopping_cart;
      RecyclerView rvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_bottom;
      TextView tvCartBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBottom == null) {
        break missingId;
      }

      id = R.id.tv_clear_cart;
      TextView tvClearCart = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCart == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_cost;
      TextView tvDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCost == null) {
        break missingId;
      }

      id = R.id.tv_delivery_cost_box;
      TextView tvDeliveryCostBox = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCostBox == null) {
        break missingId;
      }

      id = R.id.tv_have_a_coupon_code;
      TextView tvHaveACouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveACouponCode == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_price_box;
      TextView tvItemPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceBox == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      id = R.id.tv_service_tax;
      TextView tvServiceTax = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTax == null) {
        break missingId;
      }

      id = R.id.tv_service_tax_box;
      TextView tvServiceTaxBox = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTaxBox == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_box;
      TextView tvTotalBox = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBox == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root; both casts yield the same object, so
      // getRoot() and clRoot are interchangeable.
      return new FragmentRecieptBinding((ConstraintLayout) rootView, btnCheckout,
          clCheckoutProcess, clCouponCode, clDeliveryCost, clItemPrice, clRoot, clServiceTax,
          clTotal, edCouponCode, flGoSell, flPaypal, flStripe, imgStripe, ivPaypal, llProduct,
          nsView, payButtonId, rvShoppingCart, tvCartBottom, tvClearCart, tvDate, tvDeliveryCost,
          tvDeliveryCostBox, tvHaveACouponCode, tvItemPrice, tvItemPriceBox, tvMessage, tvName,
          tvNoItem, tvServiceTax, tvServiceTaxBox, tvTitle, tvTotal, tvTotalBox, tvVerify);
    }
    // getResourceName turns the failing int into a readable name such as package:id/tv_verify; it
    // can itself throw Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull contract of bind and both inflate
    // overloads holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
