/*
 * Binds the new_offer_item layout, whose root is a ConstraintLayout holding a CardView, four
 * ImageViews and five TextViews. Either inflate overload inflates the layout without attaching it,
 * optionally adds the root to the parent by hand, then calls bind. bind resolves each child by ID
 * in a fixed order and builds the binding only when all ten are present. Any absence becomes a
 * NullPointerException naming the first missing ID.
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

public final class NewOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivOffer1;

  @NonNull
  public final TextView tvEyeView;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSp;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private NewOfferItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItem,
      @NonNull ImageView ivAdd, @NonNull ImageView ivEye, @NonNull ImageView ivHeart,
      @NonNull ImageView ivOffer1, @NonNull TextView tvEyeView, @NonNull TextView tvMrp,
      @NonNull TextView tvName, @NonNull TextView tvShopName, @NonNull TextView tvSp) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivAdd = ivAdd;
    this.ivEye = ivEye;
    this.ivHeart = ivHeart;
    this.ivOffer1 = ivOffer1;
    this.tvEyeView = tvEyeView;
    this.tvMrp = tvMrp;
    this.tvName = tvName;
    this.tvShopName = tvShopName;
    this.tvSp = tvSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is left detached and the caller
    // must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root equal to the layout root. Inflating
    // with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.new_offer_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOfferItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.card_item;
      // The declared type is only an assignment target for the generic lookup. A view with this ID
      // but of another class fails with ClassCastException at this line rather than with the
      // missing-ID error.
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_offer1;
      ImageView ivOffer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer1 == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      // The root is cast only now, after all ten lookups, so a missing child is reported before a
      // wrong root type.
      return new NewOfferItemBinding((ConstraintLayout) rootView, cardItem, ivAdd, ivEye, ivHeart,
          ivOffer1, tvEyeView, tvMrp, tvName, tvShopName, tvSp);
    }
    // Names the first child that failed, in lookup order, e.g. "com.melbenix.sawa:id/card_item".
    // Children after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
