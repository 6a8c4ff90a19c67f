/*
 * Binds the select-market layout, whose root is a RelativeLayout, to 13 typed child views: arrow
 * and navigation images and labels, two LinearLayout rows and two RecyclerViews. inflate builds
 * R.layout.activity_selectmarket and passes the root to bind. bind resolves each ID in declaration
 * order and either returns a binding whose child fields are all non-null or throws with the name
 * of the first missing ID. The private constructor is reached only through bind.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ActivitySelectmarketBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout, reached from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clArrow;

  @NonNull
  public final ImageView imgArrowmarket;

  @NonNull
  public final ImageView imgArrowsubmarket;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPriv;

  /**
   * recycler_item_market and recycler_item_submarket are looked up directly in this layout as
   * LinearLayouts, so they are bound here as ordinary children and not through a nested binding.
   */
  @NonNull
  public final LinearLayout recyclerItemMarket;

  @NonNull
  public final LinearLayout recyclerItemSubmarket;

  @NonNull
  public final RecyclerView rvMarketList;

  @NonNull
  public final RecyclerView rvSubmarket;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPriv;

  @NonNull
  public final TextView tvSubmarketName;

  /**
   * Takes the root and the 13 child views in field order; all of them have already passed bind's
   * null checks.
   */
  private ActivitySelectmarketBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clArrow, @NonNull ImageView imgArrowmarket,
      @NonNull ImageView imgArrowsubmarket, @NonNull ImageView ivNext, @NonNull ImageView ivPriv,
      @NonNull LinearLayout recyclerItemMarket, @NonNull LinearLayout recyclerItemSubmarket,
      @NonNull RecyclerView rvMarketList, @NonNull RecyclerView rvSubmarket,
      @NonNull TextView tvMarketName, @NonNull TextView tvNext, @NonNull TextView tvPriv,
      @NonNull TextView tvSubmarketName) {
    this.rootView = rootView;
    this.clArrow = clArrow;
    this.imgArrowmarket = imgArrowmarket;
    this.imgArrowsubmarket = imgArrowsubmarket;
    this.ivNext = ivNext;
    this.ivPriv = ivPriv;
    this.recyclerItemMarket = recyclerItemMarket;
    this.recyclerItemSubmarket = recyclerItemSubmarket;
    this.rvMarketList = rvMarketList;
    this.rvSubmarket = rvSubmarket;
    this.tvMarketName = tvMarketName;
    this.tvNext = tvNext;
    this.tvPriv = tvPriv;
    this.tvSubmarketName = tvSubmarketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectmarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectmarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by hand below if requested,
    // which fails when parent is null.
    View root = inflater.inflate(R.layout.activity_selectmarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectmarketBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return, with id still set to
    // the failing ID.
    missingId: {
      // Order matters for error reporting: if both cl_arrow and tv_next were absent, only cl_arrow
      // would be named.
      id = R.id.cl_arrow;
      ConstraintLayout clArrow = ViewBindings.findChildViewById(rootView, id);
      if (clArrow == null) {
        break missingId;
      }

      id = R.id.img_arrowmarket;
      ImageView imgArrowmarket = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowmarket == null) {
        break missingId;
      }

      id = R.id.img_arrowsubmarket;
      ImageView imgArrowsubmarket = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowsubmarket == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_priv;
      ImageView ivPriv = ViewBindings.findChildViewById(rootView, id);
      if (ivPriv == null) {
        break missingId;
      }

      // Both row layouts must exist as children of this root; their absence throws like that of
      // any other required view.
      id = R.id.recycler_item_market;
      LinearLayout recyclerItemMarket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemMarket == null) {
        break missingId;
      }

      id = R.id.recycler_item_submarket;
      LinearLayout recyclerItemSubmarket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemSubmarket == null) {
        break missingId;
      }

      id = R.id.rv_market_list;
      RecyclerView rvMarketList = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketList == null) {
        break missingId;
      }

      id = R.id.rv_submarket;
      RecyclerView rvSubmarket = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmarket == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_priv;
      TextView tvPriv = ViewBindings.findChildViewById(rootView, id);
      if (tvPriv == null) {
        break missingId;
      }

      id = R.id.tv_submarket_name;
      TextView tvSubmarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmarketName == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivitySelectmarketBinding((RelativeLayout) rootView, clArrow, imgArrowmarket,
          imgArrowsubmarket, ivNext, ivPriv, recyclerItemMarket, recyclerItemSubmarket,
          rvMarketList, rvSubmarket, tvMarketName, tvNext, tvPriv, tvSubmarketName);
    }
    // Turns the int ID into its resource name, for example one ending in id/rv_submarket when that
    // list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
