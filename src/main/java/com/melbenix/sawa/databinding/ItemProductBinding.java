/*
 * Binds the item_product layout, a ConstraintLayout root with three inner containers, four image
 * views, a LinearLayout and four text views, to public final fields. inflate always ends in bind,
 * and bind is also the entry point for an already inflated view. bind resolves the twelve children
 * in declaration order and builds the instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClothes;

  @NonNull
  public final ConstraintLayout clClothesEye;

  @NonNull
  public final ConstraintLayout clPriceLikeList;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClothes;

  @NonNull
  public final ImageView ivClothesEye;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout llVisibleView;

  @NonNull
  public final TextView tvClothesEyeView;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClothes, @NonNull ConstraintLayout clClothesEye,
      @NonNull ConstraintLayout clPriceLikeList, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClothes, @NonNull ImageView ivClothesEye, @NonNull ImageView ivFav,
      @NonNull LinearLayout llVisibleView, @NonNull TextView tvClothesEyeView,
      @NonNull TextView tvMrp, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clClothes = clClothes;
    this.clClothesEye = clClothesEye;
    this.clPriceLikeList = clPriceLikeList;
    this.ivAdd = ivAdd;
    this.ivClothes = ivClothes;
    this.ivClothesEye = ivClothesEye;
    this.ivFav = ivFav;
    this.llVisibleView = llVisibleView;
    this.tvClothesEyeView = tvClothesEyeView;
    this.tvMrp = tvMrp;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, so parent only shapes layout params.
    // addView below throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies the missing
    // view.
    int id;
    // Each step stores its ID in id, looks the view up, and breaks out on null. For example, if
    // the three containers and iv_add resolve but iv_clothes does not, id equals iv_clothes, the
    // later eight lookups are skipped, and the exception names iv_clothes.
    missingId: {
      id = R.id.cl_clothes;
      ConstraintLayout clClothes = ViewBindings.findChildViewById(rootView, id);
      if (clClothes == null) {
        break missingId;
      }

      id = R.id.cl_clothes_eye;
      ConstraintLayout clClothesEye = ViewBindings.findChildViewById(rootView, id);
      if (clClothesEye == null) {
        break missingId;
      }

      id = R.id.cl_price_like_list;
      ConstraintLayout clPriceLikeList = ViewBindings.findChildViewById(rootView, id);
      if (clPriceLikeList == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_clothes;
      ImageView ivClothes = ViewBindings.findChildViewById(rootView, id);
      if (ivClothes == null) {
        break missingId;
      }

      id = R.id.iv_clothes_eye;
      ImageView ivClothesEye = ViewBindings.findChildViewById(rootView, id);
      if (ivClothesEye == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      // If a view with this ID exists but is not a LinearLayout, the assignment throws
      // ClassCastException instead of reaching the missing-ID message.
      id = R.id.ll_visible_view;
      LinearLayout llVisibleView = ViewBindings.findChildViewById(rootView, id);
      if (llVisibleView == null) {
        break missingId;
      }

      id = R.id.tv_clothes_eye_view;
      TextView tvClothesEyeView = ViewBindings.findChildViewById(rootView, id);
      if (tvClothesEyeView == null) {
        break missingId;
      }

      id = R.id.tv_mrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Only reached once all twelve lookups return non-null. A root that is not a
      // ConstraintLayout fails this cast.
      return new ItemProductBinding((ConstraintLayout) rootView, clClothes, clClothesEye,
          clPriceLikeList, ivAdd, ivClothes, ivClothesEye, ivFav, llVisibleView, tvClothesEyeView,
          tvMrp, tvName, tvPrice);
    }
    // The numeric ID saved in id is turned into its resource name so the exception shows a
    // readable ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
