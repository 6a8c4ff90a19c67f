/*
 * Turns the new_offer_item1 layout into typed view references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up eleven children by ID and hands them to the
 * private constructor, with the root cast to ConstraintLayout. Because every path ends in bind, an
 * instance exists only once every required child has been found. Callers that already hold an
 * inflated view can call bind directly. All fields are final and set once, so a binding keeps
 * pointing at the same views for its whole life.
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

public final class NewOfferItem1Binding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot(); bind supplies it by casting the view it was
   * given, not by looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivOffer1;

  @NonNull
  public final TextView tvEyeView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvTiming;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; arguments are
   * stored as given, in lookup order.
   */
  private NewOfferItem1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBike, @NonNull ImageView ivEye, @NonNull ImageView ivHeart,
      @NonNull ImageView ivOffer1, @NonNull TextView tvEyeView, @NonNull TextView tvFrom,
      @NonNull TextView tvMrp, @NonNull TextView tvName, @NonNull TextView tvSp,
      @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBike = ivBike;
    this.ivEye = ivEye;
    this.ivHeart = ivHeart;
    this.ivOffer1 = ivOffer1;
    this.tvEyeView = tvEyeView;
    this.tvFrom = tvFrom;
    this.tvMrp = tvMrp;
    this.tvName = tvName;
    this.tvSp = tvSp;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOfferItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no layout params from a
    // parent; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOfferItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the parent only
    // supplies layout params. Attaching by hand below keeps root as the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.new_offer_item1, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOfferItem1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Each lookup searches the views under rootView and yields null when none has the ID; the
      // first null stops the sequence.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_Bike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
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

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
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

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eleven children were found. A root of
      // another type therefore fails with ClassCastException here, never with the missing-ID
      // error.
      return new NewOfferItem1Binding((ConstraintLayout) rootView, ivAdd, ivBike, ivEye, ivHeart,
          ivOffer1, tvEyeView, tvFrom, tvMrp, tvName, tvSp, tvTiming);
    }
    // Only the first missing ID in lookup order is reported, as a full resource name such as
    // "com.melbenix.sawa:id/iv_Bike". If iv_add and tv_sp are both absent, only iv_add is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
