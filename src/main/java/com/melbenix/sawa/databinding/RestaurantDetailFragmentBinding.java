/*
 * Gives typed, null-checked access to the views of the restaurant_detail_fragment layout. Callers
 * either inflate the layout through one of the inflate methods, both of which end in bind, or call
 * bind on a view tree they already have. bind looks up every required descendant by id in a fixed
 * order and wraps the included back action bar in its own BackActionbarBinding. Only then does it
 * call the private constructor, so every public field of a returned instance is non-null. If any
 * lookup fails, no instance is built and a NullPointerException names the resource id that was
 * missing.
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
 * Instances come only from bind, since the constructor is private; all fields are final, so a
 * binding keeps pointing at the views found at bind time and must be rebuilt if the layout is
 * inflated again.
 */
public final class RestaurantDetailFragmentBinding implements ViewBinding {
  /**
   * The inflated root; bind stores the same object here and in conRoot, and getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Holds a nested binding rather than a view; the included layout's own views are reached through
   * it.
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
   * Refers to the root view itself, the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView deliveryTimeUpdate;

  @NonNull
  public final TextView deliveryTiming;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout linearDeliveryTimer;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llProductName;

  @NonNull
  public final LinearLayout llSliderRectangle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView pinRestaurantDetails;

  @NonNull
  public final TextView places;

  @NonNull
  public final ViewPager productViewPager;

  @NonNull
  public final RecyclerView rvOtherItems;

  @NonNull
  public final RecyclerView rvProductVariant;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final TextView tvMrp;

  /**
   * An editable TextInputEditText, unlike the plain TextView fields around it, so text entered by
   * the user is read from this field.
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
   * Many parameters share a type, so swapping two TextViews or two ConstraintLayouts in the call
   * from bind would still compile and silently bind the wrong view; the order here and at that
   * call must stay in step.
   */
  private RestaurantDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull BackActionbarBinding backActionbar,
      @NonNull Button btnAddToCart, @NonNull ConstraintLayout clCartBtn,
      @NonNull ConstraintLayout clPriceCart, @NonNull ConstraintLayout clProduct,
      @NonNull ConstraintLayout clProductDelivery, @NonNull ConstraintLayout clProductDesc,
      @NonNull ConstraintLayout clRequest, @NonNull ConstraintLayout conRoot,
      @NonNull TextView deliveryTime, @NonNull TextView deliveryTimeUpdate,
      @NonNull TextView deliveryTiming, @NonNull ImageView ivClock, @NonNull ImageView ivFav,
      @NonNull ImageView ivGift, @NonNull ImageView ivMsg, @NonNull LinearLayout linearDeliveryTimer,
      @NonNull LinearLayout llDynamic, @NonNull LinearLayout llProductName,
      @NonNull LinearLayout llSliderRectangle, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView pinRestaurantDetails, @NonNull TextView places,
      @NonNull ViewPager productViewPager, @NonNull RecyclerView rvOtherItems,
      @NonNull RecyclerView rvProductVariant, @NonNull TextView tvCartTotal, @NonNull TextView tvMrp,
      @NonNull TextInputEditText tvNote, @NonNull TextView tvOtherRelatedItems,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvRequest,
      @NonNull TextView tvTotalPrice) {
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
    this.deliveryTime = deliveryTime;
    this.deliveryTimeUpdate = deliveryTimeUpdate;
    this.deliveryTiming = deliveryTiming;
    this.ivClock = ivClock;
    this.ivFav = ivFav;
    this.ivGift = ivGift;
    this.ivMsg = ivMsg;
    this.linearDeliveryTimer = linearDeliveryTimer;
    this.llDynamic = llDynamic;
    this.llProductName = llProductName;
    this.llSliderRectangle = llSliderRectangle;
    this.nestedScrollView = nestedScrollView;
    this.pinRestaurantDetails = pinRestaurantDetails;
    this.places = places;
    this.productViewPager = productViewPager;
    this.rvOtherItems = rvOtherItems;
    this.rvProductVariant = rvProductVariant;
    this.tvCartTotal = tvCartTotal;
    this.tvMrp = tvMrp;
    this.tvNote = tvNote;
    this.tvOtherRelatedItems = tvOtherRelatedItems;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvRequest = tvRequest;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Satisfies ViewBinding, so code that holds only the interface can still reach the root; this is
   * the same object as conRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_* attributes on the root in the XML
   * are not resolved against any container; use the three-argument form when the eventual parent
   * is known.
   */
  @NonNull
  public static RestaurantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root; with a null parent and false, this behaves like the one-argument form.
   */
  @NonNull
  public static RestaurantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so parent only supplies layout params and the add
    // happens explicitly below.
    View root = inflater.inflate(R.layout.restaurant_detail_fragment, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout lacking any required id fails here, right
    // after inflation.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate; the root must be a ConstraintLayout,
   * since it is cast to one, and each listed id must exist among its descendants with a compatible
   * type.
   */
  @NonNull
  public static RestaurantDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block: each break jumps past the return to the error code after the block, with id
    // still holding the id whose lookup just failed. For example, if tv_mrp and tv_note were both
    // absent, the break at tv_mrp fires first and tv_note is never checked.
    missingId: {
      id = R.id.address;
      // The view type is inferred from the variable; if the id belongs to a view of another class,
      // the assignment fails with ClassCastException instead of the missing-view error.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back_actionbar;
      // The included layout's root is taken as a plain View, leaving its concrete class to
      // BackActionbarBinding.
      View backActionbar = ViewBindings.findChildViewById(rootView, id);
      if (backActionbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that was
      // found.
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

      // The root is cast rather than looked up because conRoot names the root itself; a root that
      // is not a ConstraintLayout throws ClassCastException here, and only after the lookups above
      // have all succeeded.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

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

      id = R.id.ll_dynamic;
      LinearLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_product_name;
      LinearLayout llProductName = ViewBindings.findChildViewById(rootView, id);
      if (llProductName == null) {
        break missingId;
      }

      id = R.id.ll_sliderRectangle;
      LinearLayout llSliderRectangle = ViewBindings.findChildViewById(rootView, id);
      if (llSliderRectangle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pin_restaurant_details;
      ImageView pinRestaurantDetails = ViewBindings.findChildViewById(rootView, id);
      if (pinRestaurantDetails == null) {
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

      id = R.id.rv_other_items;
      RecyclerView rvOtherItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherItems == null) {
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

      id = R.id.tv_mrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tv_note;
      // The tv_note view must be a TextInputEditText or a subclass of it; a plain EditText with
      // that id would fail this assignment with ClassCastException.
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

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the rootView field,
      // so one object fills both rootView and conRoot.
      return new RestaurantDetailFragmentBinding((ConstraintLayout) rootView, address,
          binding_backActionbar, btnAddToCart, clCartBtn, clPriceCart, clProduct, clProductDelivery,
          clProductDesc, clRequest, conRoot, deliveryTime, deliveryTimeUpdate, deliveryTiming,
          ivClock, ivFav, ivGift, ivMsg, linearDeliveryTimer, llDynamic, llProductName,
          llSliderRectangle, nestedScrollView, pinRestaurantDetails, places, productViewPager,
          rvOtherItems, rvProductVariant, tvCartTotal, tvMrp, tvNote, tvOtherRelatedItems,
          tvProductDesc, tvProductName, tvProductPrice, tvRequest, tvTotalPrice);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // name of the form package:type/entry, such as one ending in id/tv_mrp, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no catch clause; the message
    // reads "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
