/*
 * Binds the related_n_favourites_item layout, whose root is a RelativeLayout holding a card, four
 * images, a LinearLayout and five TextViews. The inflate overloads inflate without attaching,
 * attach by hand when asked, and pass the root to bind. bind resolves ten children by ID in a
 * fixed order. The eleventh field, mainBg, is the root itself, so getRoot() and mainBg are the
 * same view. Any child that is not found ends in a NullPointerException naming the first missing
 * ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class RelatedNFavouritesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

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

  /**
   * Holds the same object as rootView, because bind casts the root rather than looking it up;
   * changes made through mainBg affect getRoot().
   */
  @NonNull
  public final RelativeLayout mainBg;

  @NonNull
  public final TextView tvClothesEyeView;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSp;

  /**
   * mainBg and rootView receive the same instance from bind.
   */
  private RelatedNFavouritesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardItem, @NonNull ImageView ivAdd, @NonNull ImageView ivClothes,
      @NonNull ImageView ivClothesEye, @NonNull ImageView ivFav,
      @NonNull LinearLayout llVisibleView, @NonNull RelativeLayout mainBg,
      @NonNull TextView tvClothesEyeView, @NonNull TextView tvMrp, @NonNull TextView tvName,
      @NonNull TextView tvShopName, @NonNull TextView tvSp) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivAdd = ivAdd;
    this.ivClothes = ivClothes;
    this.ivClothesEye = ivClothesEye;
    this.ivFav = ivFav;
    this.llVisibleView = llVisibleView;
    this.mainBg = mainBg;
    this.tvClothesEyeView = tvClothesEyeView;
    this.tvMrp = tvMrp;
    this.tvName = tvName;
    this.tvShopName = tvShopName;
    this.tvSp = tvSp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedNFavouritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedNFavouritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root stays the RelativeLayout root that bind expects; the addView
    // below attaches it to a non-null parent when asked.
    View root = inflater.inflate(R.layout.related_n_favourites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedNFavouritesItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.card_item;
      // Lookup order sets which ID is reported: card_item is checked first, so it is named
      // whenever it is absent.
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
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

      id = R.id.ll_visible_view;
      LinearLayout llVisibleView = ViewBindings.findChildViewById(rootView, id);
      if (llVisibleView == null) {
        break missingId;
      }

      // No lookup, so mainBg can never be missing. This cast runs midway, however: with a
      // non-RelativeLayout root, it throws ClassCastException after the six lookups above and
      // before the text lookups below.
      RelativeLayout mainBg = (RelativeLayout) rootView;

      // id is reassigned only at each lookup, so when a later lookup fails, id still names that
      // lookup and never mainBg.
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

      // This second cast of rootView repeats the one that produced mainBg, so by now it cannot
      // fail.
      return new RelatedNFavouritesItemBinding((RelativeLayout) rootView, cardItem, ivAdd,
          ivClothes, ivClothesEye, ivFav, llVisibleView, mainBg, tvClothesEyeView, tvMrp, tvName,
          tvShopName, tvSp);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null; for example,
    // a missing tv_sp yields its full package:id/tv_sp resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
