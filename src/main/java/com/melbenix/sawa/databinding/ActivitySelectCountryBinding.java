/*
 * Wraps the inflated select-country layout, whose root is a NestedScrollView, and exposes 22 of
 * its child views as final fields, so callers avoid repeated findViewById calls. Both inflate
 * overloads build R.layout.activity_select_country and pass the result to bind. bind is the only
 * caller of the private constructor. It looks up every required ID in a fixed order and either
 * returns a fully populated binding or throws with the name of the first ID it could not find, so
 * no child field is ever null.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;
import com.hbb20.CountryCodePicker;

/**
 * Every field is final and set once in the constructor, so each field keeps pointing at the same
 * view object for as long as the binding exists.
 */
public final class ActivitySelectCountryBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached from outside only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clArrow;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final ConstraintLayout clMarket;

  @NonNull
  public final ConstraintLayout clSelectcountry;

  @NonNull
  public final ConstraintLayout clSelectmarket;

  /**
   * A picker from the com.hbb20 library, resolved by R.id.countrycode in the same way as the
   * platform widgets.
   */
  @NonNull
  public final CountryCodePicker countrycode;

  @NonNull
  public final ImageView imgArrowcountry;

  @NonNull
  public final ImageView imgArrowmarket;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPriv;

  @NonNull
  public final ImageView ivSawa;

  @NonNull
  public final ConstraintLayout rlSawaBg;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final Spinner spinnerCountry;

  /**
   * spinner_market is typed as a TextView, while spinner_country above is a Spinner, so Spinner
   * methods are not available on this field without a cast.
   */
  @NonNull
  public final TextView spinnerMarket;

  @NonNull
  public final TextView tvBrcarful;

  @NonNull
  public final TextView tvBrcarfulmarket;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPriv;

  @NonNull
  public final TextView tvSelectcountry;

  @NonNull
  public final TextView tvSelectmarket;

  /**
   * Called only from bind, after every lookup has succeeded; the arguments come in the same order
   * as the field declarations.
   */
  private ActivitySelectCountryBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clArrow, @NonNull ConstraintLayout clCountry,
      @NonNull ConstraintLayout clMarket, @NonNull ConstraintLayout clSelectcountry,
      @NonNull ConstraintLayout clSelectmarket, @NonNull CountryCodePicker countrycode,
      @NonNull ImageView imgArrowcountry, @NonNull ImageView imgArrowmarket,
      @NonNull ImageView ivNext, @NonNull ImageView ivPriv, @NonNull ImageView ivSawa,
      @NonNull ConstraintLayout rlSawaBg, @NonNull RecyclerView rvCountry,
      @NonNull RecyclerView rvMarket, @NonNull Spinner spinnerCountry,
      @NonNull TextView spinnerMarket, @NonNull TextView tvBrcarful,
      @NonNull TextView tvBrcarfulmarket, @NonNull TextView tvNext, @NonNull TextView tvPriv,
      @NonNull TextView tvSelectcountry, @NonNull TextView tvSelectmarket) {
    this.rootView = rootView;
    this.clArrow = clArrow;
    this.clCountry = clCountry;
    this.clMarket = clMarket;
    this.clSelectcountry = clSelectcountry;
    this.clSelectmarket = clSelectmarket;
    this.countrycode = countrycode;
    this.imgArrowcountry = imgArrowcountry;
    this.imgArrowmarket = imgArrowmarket;
    this.ivNext = ivNext;
    this.ivPriv = ivPriv;
    this.ivSawa = ivSawa;
    this.rlSawaBg = rlSawaBg;
    this.rvCountry = rvCountry;
    this.rvMarket = rvMarket;
    this.spinnerCountry = spinnerCountry;
    this.spinnerMarket = spinnerMarket;
    this.tvBrcarful = tvBrcarful;
    this.tvBrcarfulmarket = tvBrcarfulmarket;
    this.tvNext = tvNext;
    this.tvPriv = tvPriv;
    this.tvSelectcountry = tvSelectcountry;
    this.tvSelectmarket = tvSelectmarket;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, the type that bind cast the root to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params for the root, but false stops it
    // from attaching; attaching is done by hand below. If attachToParent is true while parent is
    // null, the call fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, its views are resolved through bind, so a layout
    // missing any required ID fails here.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, leaving id set to
    // the missing view's ID. The label shares its name with the String below, which Java allows
    // because labels have their own namespace.
    missingId: {
      // Lookups run in declaration order, so if cl_arrow and cl_market were both absent, only
      // cl_arrow would be reported.
      id = R.id.cl_arrow;
      // findChildViewById returns a generically typed view. A view of the wrong class under this
      // ID therefore throws ClassCastException at this assignment, not the missing-view error.
      ConstraintLayout clArrow = ViewBindings.findChildViewById(rootView, id);
      if (clArrow == null) {
        break missingId;
      }

      id = R.id.cl_country;
      ConstraintLayout clCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.cl_market;
      ConstraintLayout clMarket = ViewBindings.findChildViewById(rootView, id);
      if (clMarket == null) {
        break missingId;
      }

      id = R.id.cl_selectcountry;
      ConstraintLayout clSelectcountry = ViewBindings.findChildViewById(rootView, id);
      if (clSelectcountry == null) {
        break missingId;
      }

      id = R.id.cl_selectmarket;
      ConstraintLayout clSelectmarket = ViewBindings.findChildViewById(rootView, id);
      if (clSelectmarket == null) {
        break missingId;
      }

      id = R.id.countrycode;
      CountryCodePicker countrycode = ViewBindings.findChildViewById(rootView, id);
      if (countrycode == null) {
        break missingId;
      }

      id = R.id.img_arrowcountry;
      ImageView imgArrowcountry = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowcountry == null) {
        break missingId;
      }

      id = R.id.img_arrowmarket;
      ImageView imgArrowmarket = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowmarket == null) {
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

      id = R.id.iv_sawa;
      ImageView ivSawa = ViewBindings.findChildViewById(rootView, id);
      if (ivSawa == null) {
        break missingId;
      }

      id = R.id.rl_sawa_bg;
      ConstraintLayout rlSawaBg = ViewBindings.findChildViewById(rootView, id);
      if (rlSawaBg == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.rv_market;
      RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMarket == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinner_market;
      TextView spinnerMarket = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMarket == null) {
        break missingId;
      }

      id = R.id.tv_brcarful;
      TextView tvBrcarful = ViewBindings.findChildViewById(rootView, id);
      if (tvBrcarful == null) {
        break missingId;
      }

      id = R.id.tv_brcarfulmarket;
      TextView tvBrcarfulmarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBrcarfulmarket == null) {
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

      id = R.id.tv_Selectcountry;
      TextView tvSelectcountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectcountry == null) {
        break missingId;
      }

      id = R.id.tv_Selectmarket;
      TextView tvSelectmarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectmarket == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The cast assumes the root is a
      // NestedScrollView and throws ClassCastException if bind is handed some other kind of root.
      return new ActivitySelectCountryBinding((NestedScrollView) rootView, clArrow, clCountry,
          clMarket, clSelectcountry, clSelectmarket, countrycode, imgArrowcountry, imgArrowmarket,
          ivNext, ivPriv, ivSawa, rlSawaBg, rvCountry, rvMarket, spinnerCountry, spinnerMarket,
          tvBrcarful, tvBrcarfulmarket, tvNext, tvPriv, tvSelectcountry, tvSelectmarket);
    }
    // Reached only through a break. getResourceName turns the int ID into a readable name, so if
    // tv_next were absent the message would end in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; its message is the only record of
    // which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
