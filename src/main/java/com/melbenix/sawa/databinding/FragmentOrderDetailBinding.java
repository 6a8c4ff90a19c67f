/*
 * Binds the views of the fragment_order_detail layout into one object of final, non-null fields,
 * so callers reach each widget without doing their own lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass a root that is already
 * inflated straight to bind. bind looks up each required child by id in a fixed order, stops at
 * the first one it cannot find, and throws with that id's resource name. An instance therefore
 * exists only when every listed view was found. The root must be a ConstraintLayout, and it is
 * exposed both through getRoot and as the clRoot field.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * same views for as long as it lives.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot for the fragment to use as its view; bind
   * stores the same object in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final Button btnReorder;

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
  public final LinearLayout llProduct;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final PayButtonView payButtonId;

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
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself stores them without checks.
   */
  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckout,
      @NonNull Button btnReorder, @NonNull ConstraintLayout clCheckoutProcess,
      @NonNull ConstraintLayout clCouponCode, @NonNull ConstraintLayout clDeliveryCost,
      @NonNull ConstraintLayout clItemPrice, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clServiceTax, @NonNull ConstraintLayout clTotal,
      @NonNull EditText edCouponCode, @NonNull LinearLayout llProduct, @NonNull NestedScrollView nsView,
      @NonNull PayButtonView payButtonId, @NonNull RecyclerView rvShoppingCart,
      @NonNull TextView tvCartBottom, @NonNull TextView tvClearCart, @NonNull TextView tvDate,
      @NonNull TextView tvDeliveryCost, @NonNull TextView tvDeliveryCostBox,
      @NonNull TextView tvHaveACouponCode, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemPriceBox, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvNoItem, @NonNull TextView tvServiceTax, @NonNull TextView tvServiceTaxBox,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvTotalBox,
      @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnReorder = btnReorder;
    this.clCheckoutProcess = clCheckoutProcess;
    this.clCouponCode = clCouponCode;
    this.clDeliveryCost = clDeliveryCost;
    this.clItemPrice = clItemPrice;
    this.clRoot = clRoot;
    this.clServiceTax = clServiceTax;
    this.clTotal = clTotal;
    this.edCouponCode = edCouponCode;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root,
    // while attach is always false so that the returned view is the layout root rather than the
    // parent, and attaching happens at most once, below.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then the caller has to supply a non-null
      // parent.
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached, so a missing view throws after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Each lookup sets id first, so on any break id names exactly the view that was missing;
    // checks run top to bottom and stop at the first gap, e.g. with btn_checkout present and
    // btn_reorder absent the error names btn_reorder and no later view is searched.
    missingId: {
      id = R.id.btn_checkout;
      // The result is cast to Button at assignment, so a view with this id but of another type
      // fails with a ClassCastException rather than with the missing-view error.
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_reorder;
      Button btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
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

      // The root itself is not among the children the lookup searches, so it is cast here instead;
      // a root that is not a ConstraintLayout throws ClassCastException at this point, after the
      // six lookups above have passed.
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

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ns_view;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.payButtonId;
      // Declared as PayButtonView, so the view under this id must be that class or a subclass of
      // it.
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

      // Reached only after every lookup succeeded; rootView is cast again for the root field, so
      // rootView and clRoot refer to the same view.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, btnCheckout, btnReorder,
          clCheckoutProcess, clCouponCode, clDeliveryCost, clItemPrice, clRoot, clServiceTax,
          clTotal, edCouponCode, llProduct, nsView, payButtonId, rvShoppingCart, tvCartBottom,
          tvClearCart, tvDate, tvDeliveryCost, tvDeliveryCostBox, tvHaveACouponCode, tvItemPrice,
          tvItemPriceBox, tvMessage, tvName, tvNoItem, tvServiceTax, tvServiceTaxBox, tvTitle,
          tvTotal, tvTotalBox, tvVerify);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name of
    // package, type and entry, so the message names the view as it appears in the layout, and it
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
