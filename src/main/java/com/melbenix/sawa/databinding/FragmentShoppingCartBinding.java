/*
 * Binds the fragment_shopping_cart layout to typed fields. An inflate overload builds the tree
 * from the layout resource and passes its root to bind, which resolves each required child by id
 * in a fixed order. bind throws at the first one it cannot find and otherwise hands all of them to
 * the private constructor. getRoot returns the same root that clRoot holds.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * bind is the only path to an instance, because the constructor is private, so all fields are
 * known to be non-null once an object exists.
 */
public final class FragmentShoppingCartBinding implements ViewBinding {
  /**
   * Same object as clRoot, since bind casts the root view for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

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
  public final NestedScrollView nestedscroll;

  @NonNull
  public final RecyclerView rvShoppingCart;

  @NonNull
  public final TextView tvClearCart;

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
  public final TextView tvNoItem;

  @NonNull
  public final TextView tvServiceTax;

  @NonNull
  public final TextView tvServiceTaxBox;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalBox;

  /**
   * Assigns fields only; validation of every reference is done beforehand in bind.
   */
  private FragmentShoppingCartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clCheckoutProcess, @NonNull ConstraintLayout clCouponCode,
      @NonNull ConstraintLayout clDeliveryCost, @NonNull ConstraintLayout clItemPrice,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clServiceTax,
      @NonNull ConstraintLayout clTotal, @NonNull EditText edCouponCode,
      @NonNull NestedScrollView nestedscroll, @NonNull RecyclerView rvShoppingCart,
      @NonNull TextView tvClearCart, @NonNull TextView tvDeliveryCost,
      @NonNull TextView tvDeliveryCostBox, @NonNull TextView tvHaveACouponCode,
      @NonNull TextView tvItemPrice, @NonNull TextView tvItemPriceBox, @NonNull TextView tvNoItem,
      @NonNull TextView tvServiceTax, @NonNull TextView tvServiceTaxBox, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalBox) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clCheckoutProcess = clCheckoutProcess;
    this.clCouponCode = clCouponCode;
    this.clDeliveryCost = clDeliveryCost;
    this.clItemPrice = clItemPrice;
    this.clRoot = clRoot;
    this.clServiceTax = clServiceTax;
    this.clTotal = clTotal;
    this.edCouponCode = edCouponCode;
    this.nestedscroll = nestedscroll;
    this.rvShoppingCart = rvShoppingCart;
    this.tvClearCart = tvClearCart;
    this.tvDeliveryCost = tvDeliveryCost;
    this.tvDeliveryCostBox = tvDeliveryCostBox;
    this.tvHaveACouponCode = tvHaveACouponCode;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceBox = tvItemPriceBox;
    this.tvNoItem = tvNoItem;
    this.tvServiceTax = tvServiceTax;
    this.tvServiceTaxBox = tvServiceTaxBox;
    this.tvTotal = tvTotal;
    this.tvTotalBox = tvTotalBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching happens only through the addView below; parent is
    // still given so the inflater can create matching layout params. If attachToParent is true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a missing view fails with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id is set before each lookup, so when a check breaks out, id names the failed view. Because
    // checks run top to bottom, a layout missing both cl_total and tv_no_item reports cl_total.
    // The lookup covers the root's children, not the root itself.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      // Root cast rather than looked up. A root of another class throws ClassCastException here,
      // but only after the five lookups above have succeeded.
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

      id = R.id.nestedscroll;
      // Typed lookup: if the layout gives this id a different view class, the assignment throws
      // ClassCastException instead of the missing-view error; the same holds for every typed
      // lookup in this method.
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.rv_shopping_cart;
      RecyclerView rvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_clear_cart;
      TextView tvClearCart = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCart == null) {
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

      // Every lookup succeeded. The root is cast again for rootView, so it and clRoot are the same
      // instance.
      return new FragmentShoppingCartBinding((ConstraintLayout) rootView, btnNext,
          clCheckoutProcess, clCouponCode, clDeliveryCost, clItemPrice, clRoot, clServiceTax,
          clTotal, edCouponCode, nestedscroll, rvShoppingCart, tvClearCart, tvDeliveryCost,
          tvDeliveryCostBox, tvHaveACouponCode, tvItemPrice, tvItemPriceBox, tvNoItem,
          tvServiceTax, tvServiceTaxBox, tvTotal, tvTotalBox);
    }
    // getResourceName returns "package:type/entry", so a missing tv_total reads
    // "com.melbenix.sawa:id/tv_total".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup failures are reported as NullPointerException even though nothing was dereferenced,
    // so that is the type a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
