/*
 * Captures one address card's eleven child views from address_list_item1 so they are read without
 * repeated searches. inflate builds the layout, adds it to a parent if asked, and passes the root
 * to bind. bind looks up each id in field order and throws NullPointerException with the resource
 * name of the first view that is absent. When all are found, the private constructor stores them
 * alongside the root cast to LinearLayout. The same id names are looked up in fragment_checkout by
 * FragmentCheckoutBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * Binds one address_list_item1 card: the receiver heading, the address name, street and mobile
 * rows with their labels, and the edit and delete icons.
 */
public final class AddressListItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * ivLocation and the label and detail text pairs share their id names with
   * FragmentCheckoutBinding. R.id values are app-wide, so each name is one integer in both
   * layouts.
   */
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAddressEmpty;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCitydetails;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobiledetails;

  @NonNull
  public final TextView tvReciverinfomatin;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvStreetdetails;

  /**
   * Takes the eleven views in the order bind finds them, and bind is its only caller.
   */
  private AddressListItem1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull ImageView ivLocation, @NonNull TextView tvAddressEmpty,
      @NonNull TextView tvCity, @NonNull TextView tvCitydetails, @NonNull TextView tvMobile,
      @NonNull TextView tvMobiledetails, @NonNull TextView tvReciverinfomatin,
      @NonNull TextView tvStreet, @NonNull TextView tvStreetdetails) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivLocation = ivLocation;
    this.tvAddressEmpty = tvAddressEmpty;
    this.tvCity = tvCity;
    this.tvCitydetails = tvCitydetails;
    this.tvMobile = tvMobile;
    this.tvMobiledetails = tvMobiledetails;
    this.tvReciverinfomatin = tvReciverinfomatin;
    this.tvStreet = tvStreet;
    this.tvStreetdetails = tvStreetdetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not create layout params for the root, so the root's
    // layout width and height from the resource are not applied until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached here. When attachToParent is true it is added below, before bind, so
    // a lookup failure throws with the root already in parent.
    View root = inflater.inflate(R.layout.address_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, the exception names whichever
      // comes first, for example iv_delete before tv_street.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_address_empty;
      // The found view is cast to TextView without a check, so a view of another type under
      // tv_address_empty throws ClassCastException rather than the missing-view exception.
      TextView tvAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressEmpty == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_citydetails;
      TextView tvCitydetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCitydetails == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobiledetails;
      TextView tvMobiledetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMobiledetails == null) {
        break missingId;
      }

      id = R.id.tv_reciverinfomatin;
      TextView tvReciverinfomatin = ViewBindings.findChildViewById(rootView, id);
      if (tvReciverinfomatin == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_streetdetails;
      TextView tvStreetdetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetdetails == null) {
        break missingId;
      }

      // Reached only after eleven non-null lookups. The LinearLayout cast throws
      // ClassCastException for a root of another type.
      return new AddressListItem1Binding((LinearLayout) rootView, ivDelete, ivEdit, ivLocation,
          tvAddressEmpty, tvCity, tvCitydetails, tvMobile, tvMobiledetails, tvReciverinfomatin,
          tvStreet, tvStreetdetails);
    }
    // Reached only through a break, with id naming the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
