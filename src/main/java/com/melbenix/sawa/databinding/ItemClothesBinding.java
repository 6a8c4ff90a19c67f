/*
 * Binds the item_clothes layout, a ConstraintLayout root holding a nested ConstraintLayout, a
 * CardView, a plain View, an ImageView, a RatingBar and two TextViews, to typed final fields.
 * inflate builds R.layout.item_clothes and hands the root to bind. bind casts the root first, then
 * looks up the seven children in order and throws a NullPointerException naming the first one not
 * found. clClothesItem is the root itself, so it and getRoot() are the same object.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemClothesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from rootView in bind, not by id, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clClothesItem;

  /**
   * A separate ConstraintLayout found by id below the root, unlike clClothesItem.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CardView cvClothes;

  /**
   * Typed as plain View, so any view class carrying the id diablabe_view passes the lookup.
   */
  @NonNull
  public final View diablabeView;

  @NonNull
  public final ImageView ivJewellery;

  @NonNull
  public final RatingBar rbRate;

  @NonNull
  public final TextView tvShe;

  @NonNull
  public final TextView tvStatus;

  private ItemClothesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClothesItem, @NonNull ConstraintLayout constraintLayout2,
      @NonNull CardView cvClothes, @NonNull View diablabeView, @NonNull ImageView ivJewellery,
      @NonNull RatingBar rbRate, @NonNull TextView tvShe, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clClothesItem = clClothesItem;
    this.constraintLayout2 = constraintLayout2;
    this.cvClothes = cvClothes;
    this.diablabeView = diablabeView;
    this.ivJewellery = ivJewellery;
    this.rbRate = rbRate;
    this.tvShe = tvShe;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClothesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_clothes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClothesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id can be reported.
      ConstraintLayout clClothesItem = (ConstraintLayout) rootView;

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.cv_clothes;
      CardView cvClothes = ViewBindings.findChildViewById(rootView, id);
      if (cvClothes == null) {
        break missingId;
      }

      id = R.id.diablabe_view;
      View diablabeView = ViewBindings.findChildViewById(rootView, id);
      if (diablabeView == null) {
        break missingId;
      }

      id = R.id.iv_jewellery;
      ImageView ivJewellery = ViewBindings.findChildViewById(rootView, id);
      if (ivJewellery == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      // A view under rb_rate that is not a RatingBar fails with ClassCastException here rather
      // than with the missing-view message.
      RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.tv_she;
      TextView tvShe = ViewBindings.findChildViewById(rootView, id);
      if (tvShe == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root is passed twice, as rootView
      // and as clClothesItem.
      return new ItemClothesBinding((ConstraintLayout) rootView, clClothesItem, constraintLayout2,
          cvClothes, diablabeView, ivJewellery, rbRate, tvShe, tvStatus);
    }
    // id holds the lookup that failed, e.g. tv_she when everything up to rb_rate was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
