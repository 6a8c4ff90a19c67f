/*
 * Collects the checkout fragment's address block, next control and text views, thirteen fields in
 * all, in one pass of lookups. inflate builds fragment_checkout and passes the root to bind. bind
 * looks up each child id in field order, casting the root for clRoot partway through. It throws
 * NullPointerException with the first missing view's resource name. When all are found, the
 * private constructor stores them with the root. The address rows use the same id names as
 * address_list_item1, which AddressListItem1Binding binds.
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

/**
 * Binds the fragment_checkout layout: the chosen address block with its change link, the
 * empty-address text and the next button. clRoot is the root itself.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a child by the id cl_address, whereas the clAddress in AddressListItemBinding is that
   * layout's root.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  /**
   * Typed ConstraintLayout rather than Button, so bind throws ClassCastException if cl_btn_next is
   * another view type.
   */
  @NonNull
  public final ConstraintLayout clBtnNext;

  /**
   * Public and the same object as the private root, so the root is reachable through this field as
   * well as through getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAddressEmpty;

  @NonNull
  public final TextView tvChange;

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

  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clBtnNext,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivLocation,
      @NonNull TextView tvAddressEmpty, @NonNull TextView tvChange, @NonNull TextView tvCity,
      @NonNull TextView tvCitydetails, @NonNull TextView tvMobile,
      @NonNull TextView tvMobiledetails, @NonNull TextView tvReciverinfomatin,
      @NonNull TextView tvStreet, @NonNull TextView tvStreetdetails) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clBtnNext = clBtnNext;
    this.clRoot = clRoot;
    this.ivLocation = ivLocation;
    this.tvAddressEmpty = tvAddressEmpty;
    this.tvChange = tvChange;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the root detached. When attachToParent is true it is added below, so
    // bind runs on an attached root and a missing view throws after the add.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children, and its result is cast to ConstraintLayout
      // without a check, so a wrong-typed view throws ClassCastException instead of breaking out.
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      // The root cast comes right after this lookup. With a root of the wrong type, a missing
      // cl_address or cl_btn_next still gives the missing-view exception. In every other case the
      // result is ClassCastException, whichever later views are missing.
      id = R.id.cl_btn_next;
      ConstraintLayout clBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (clBtnNext == null) {
        break missingId;
      }

      // clRoot is the root view, so it is cast rather than looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_address_empty;
      TextView tvAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressEmpty == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // tv_city through tv_streetdetails match the ids bound in AddressListItem1Binding. Because
      // R.id is app-wide, each name maps to the same integer in both layouts.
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

      // rootView is passed both as the private root and as clRoot.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, clAddress, clBtnNext, clRoot,
          ivLocation, tvAddressEmpty, tvChange, tvCity, tvCitydetails, tvMobile, tvMobiledetails,
          tvReciverinfomatin, tvStreet, tvStreetdetails);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, which getResourceName returns
    // in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
