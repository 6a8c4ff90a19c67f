/*
 * Holds typed references to each view that the product details layout must contain, so activity
 * code can reach them without repeated id lookups. A caller either inflates the layout through one
 * of the inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks each view up by id in a fixed order, wraps the included action bar in its
 * own binding, and hands every reference to the private constructor. After that the instance never
 * changes, since all fields are final. The layout root must be a ConstraintLayout, and getRoot
 * returns it.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding, so code that only knows the interface can still call getRoot, for
 * example to pass the root to setContentView.
 */
public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * The same object as conRoot. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Not a view but the binding of the included action bar. Its views are reached through that
   * binding's own fields, and its outer view through its getRoot.
   */
  @NonNull
  public final BackActionbarBinding backActionbar;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final ConstraintLayout clCartBtn;

  @NonNull
  public final ConstraintLayout clPriceCart;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clProductDelivery;

  @NonNull
  public final ConstraintLayout clProductDesc;

  @NonNull
  public final ConstraintLayout clRequest;

  /**
   * Not found by id. bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ConstraintLayout constraintOtherRelated;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView deliveryTimeUpdate;

  @NonNull
  public final TextView deliveryTiming;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout linearDeliveryTimer;

  @NonNull
  public final LinearLayout llProductName;

  @NonNull
  public final LinearLayout llSliderDots;

  @NonNull
  public final LinearLayout llVarient;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView places;

  /**
   * Typed as the androidx ViewPager, so its pages come from a PagerAdapter, not a RecyclerView
   * adapter.
   */
  @NonNull
  public final ViewPager productViewPager;

  @NonNull
  public final RecyclerView rvOtherRelatedItems;

  @NonNull
  public final RecyclerView rvProductVariant;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final TextView tvEyeView;

  @NonNull
  public final TextView tvMrp;

  /**
   * Typed as the Material TextInputEditText, so its content is read through getText, which returns
   * an Editable rather than a String.
   */
  @NonNull
  public final TextInputEditText tvNote;

  @NonNull
  public final TextView tvOtherRelatedItems;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this, after every reference has passed its null check, which is why each
   * parameter can be marked non-null. It just stores the arguments.
   */
  private ActivityProductDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull BackActionbarBinding backActionbar, @NonNull Button btnAddToCart,
      @NonNull ConstraintLayout clCartBtn, @NonNull ConstraintLayout clPriceCart,
      @NonNull ConstraintLayout clProduct, @NonNull ConstraintLayout clProductDelivery,
      @NonNull ConstraintLayout clProductDesc, @NonNull ConstraintLayout clRequest,
      @NonNull ConstraintLayout conRoot, @NonNull ConstraintLayout constraintOtherRelated,
      @NonNull TextView deliveryTime, @NonNull TextView deliveryTimeUpdate,
      @NonNull TextView deliveryTiming, @NonNull ImageView ivClock, @NonNull ImageView ivEye,
      @NonNull ImageView ivFav, @NonNull ImageView ivGift, @NonNull ImageView ivMsg,
      @NonNull LinearLayout linearDeliveryTimer, @NonNull LinearLayout llProductName,
      @NonNull LinearLayout llSliderDots, @NonNull LinearLayout llVarient,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView pin, @NonNull TextView places,
      @NonNull ViewPager productViewPager, @NonNull RecyclerView rvOtherRelatedItems,
      @NonNull RecyclerView rvProductVariant, @NonNull TextView tvCartTotal,
      @NonNull TextView tvEyeView, @NonNull TextView tvMrp, @NonNull TextInputEditText tvNote,
      @NonNull TextView tvOtherRelatedItems, @NonNull TextView tvProductDesc,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvRequest, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.address = address;
    this.backActionbar = backActionbar;
    this.btnAddToCart = btnAddToCart;
    this.clCartBtn = clCartBtn;
    this.clPriceCart = clPriceCart;
    this.clProduct = clProduct;
    this.clProductDelivery = clProductDelivery;
    this.clProductDesc = clProductDesc;
    this.clRequest = clRequest;
    this.conRoot = conRoot;
    this.constraintOtherRelated = constraintOtherRelated;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeUpdate = deliveryTimeUpdate;
    this.deliveryTiming = deliveryTiming;
    this.ivClock = ivClock;
    this.ivEye = ivEye;
    this.ivFav = ivFav;
    this.ivGift = ivGift;
    this.ivMsg = ivMsg;
    this.linearDeliveryTimer = linearDeliveryTimer;
    this.llProductName = llProductName;
    this.llSliderDots = llSliderDots;
    this.llVarient = llVarient;
    this.nestedScrollView = nestedScrollView;
    this.pin = pin;
    this.places = places;
    this.productViewPager = productViewPager;
    this.rvOtherRelatedItems = rvOtherRelatedItems;
    this.rvProductVariant = rvProductVariant;
    this.tvCartTotal = tvCartTotal;
    this.tvEyeView = tvEyeView;
    this.tvMrp = tvMrp;
    this.tvNote = tvNote;
    this.tvOtherRelatedItems = tvOtherRelatedItems;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvRequest = tvRequest;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout attributes get no parent to apply to. The
    // caller attaches the root itself, usually through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. The returned view is then the layout's
    // own root, and the parent only supplies LayoutParams; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The one-argument inflate always passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a view is missing the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. For example, if address
      // is found but back_actionbar is not, id stays R.id.back_actionbar and the message names
      // only that id, even if later views are also missing.
      id = R.id.address;
      // findChildViewById is generic, so its result is cast to the declared type. An id that sits
      // on a view of another type raises ClassCastException instead of the missing-view error.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back_actionbar;
      View backActionbar = ViewBindings.findChildViewById(rootView, id);
      if (backActionbar == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped in its own binding. That
      // binding's bind checks the action bar's own views and can throw for them before any later
      // lookup here runs.
      BackActionbarBinding binding_backActionbar = BackActionbarBinding.bind(backActionbar);

      id = R.id.btn_addToCart;
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.cl_cart_btn;
      ConstraintLayout clCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (clCartBtn == null) {
        break missingId;
      }

      id = R.id.cl_price_cart;
      ConstraintLayout clPriceCart = ViewBindings.findChildViewById(rootView, id);
      if (clPriceCart == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.cl_product_delivery;
      ConstraintLayout clProductDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clProductDelivery == null) {
        break missingId;
      }

      id = R.id.cl_product_desc;
      ConstraintLayout clProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (clProductDesc == null) {
        break missingId;
      }

      id = R.id.cl_request;
      ConstraintLayout clRequest = ViewBindings.findChildViewById(rootView, id);
      if (clRequest == null) {
        break missingId;
      }

      // The root is cast here rather than looked up by id, because this field stands for the root
      // itself. No null check is needed, since rootView is required non-null.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.constraint_other_related;
      ConstraintLayout constraintOtherRelated = ViewBindings.findChildViewById(rootView, id);
      if (constraintOtherRelated == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.delivery_time_update;
      TextView deliveryTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeUpdate == null) {
        break missingId;
      }

      id = R.id.delivery_timing;
      TextView deliveryTiming = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTiming == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.linear_delivery_timer;
      LinearLayout linearDeliveryTimer = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliveryTimer == null) {
        break missingId;
      }

      id = R.id.ll_product_name;
      LinearLayout llProductName = ViewBindings.findChildViewById(rootView, id);
      if (llProductName == null) {
        break missingId;
      }

      id = R.id.ll_sliderDots;
      LinearLayout llSliderDots = ViewBindings.findChildViewById(rootView, id);
      if (llSliderDots == null) {
        break missingId;
      }

      id = R.id.ll_varient;
      LinearLayout llVarient = ViewBindings.findChildViewById(rootView, id);
      if (llVarient == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.places;
      TextView places = ViewBindings.findChildViewById(rootView, id);
      if (places == null) {
        break missingId;
      }

      id = R.id.productViewPager;
      ViewPager productViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productViewPager == null) {
        break missingId;
      }

      id = R.id.rv_other_related_items;
      RecyclerView rvOtherRelatedItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherRelatedItems == null) {
        break missingId;
      }

      id = R.id.rv_product_variant;
      RecyclerView rvProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvProductVariant == null) {
        break missingId;
      }

      id = R.id.tv_cart_total;
      TextView tvCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTotal == null) {
        break missingId;
      }

      id = R.id.tv_eye_view;
      TextView tvEyeView = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeView == null) {
        break missingId;
      }

      id = R.id.tv_mrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextInputEditText tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_other_related_items;
      TextView tvOtherRelatedItems = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRelatedItems == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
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

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      // The last required lookup. Because every view above is required, no field of a built
      // binding can be null.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast a second time for the private
      // field, so rootView and conRoot end up as the same object.
      return new ActivityProductDetailsBinding((ConstraintLayout) rootView, address,
          binding_backActionbar, btnAddToCart, clCartBtn, clPriceCart, clProduct, clProductDelivery,
          clProductDesc, clRequest, conRoot, constraintOtherRelated, deliveryTime, deliveryTimeUpdate,
          deliveryTiming, ivClock, ivEye, ivFav, ivGift, ivMsg, linearDeliveryTimer, llProductName,
          llSliderDots, llVarient, nestedScrollView, pin, places, productViewPager,
          rvOtherRelatedItems, rvProductVariant, tvCartTotal, tvEyeView, tvMrp, tvNote,
          tvOtherRelatedItems, tvProductDesc, tvProductName, tvProductPrice, tvRequest, tvTotalPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
