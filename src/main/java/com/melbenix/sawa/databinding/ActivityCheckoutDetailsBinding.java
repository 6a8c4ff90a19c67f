/*
 * Gives typed access to the four views of the checkout details layout. inflate builds the view
 * tree and then calls bind. bind looks up each required child id in a fixed order, stops at the
 * first one that is missing and throws with that view's resource name, and otherwise builds the
 * binding around a root that must be a LinearLayout.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * Binds the activity_checkout_details layout: the area spinner, the mobile and address fields, and
 * the next button.
 */
public final class ActivityCheckoutDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBtnNext;

  @NonNull
  public final Spinner spinnerStore;

  @NonNull
  public final EditText tvAddressdetails;

  @NonNull
  public final EditText tvMobilenumber;

  private ActivityCheckoutDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBtnNext, @NonNull Spinner spinnerStore,
      @NonNull EditText tvAddressdetails, @NonNull EditText tvMobilenumber) {
    this.rootView = rootView;
    this.clBtnNext = clBtnNext;
    this.spinnerStore = spinnerStore;
    this.tvAddressdetails = tvAddressdetails;
    this.tvMobilenumber = tvMobilenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that depend on a parent are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and addView is done separately.
    // Inflating with attach set to true would return the parent, not the layout's own root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_checkout_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last id that was tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_btn_next;
      ConstraintLayout clBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (clBtnNext == null) {
        break missingId;
      }

      id = R.id.spinner_store;
      Spinner spinnerStore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStore == null) {
        break missingId;
      }

      // The two tv fields are EditTexts: the screen reads what the user typed with getText.
      id = R.id.tv_addressdetails;
      EditText tvAddressdetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressdetails == null) {
        break missingId;
      }

      id = R.id.tv_mobilenumber;
      EditText tvMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilenumber == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws a ClassCastException.
      return new ActivityCheckoutDetailsBinding((LinearLayout) rootView, clBtnNext, spinnerStore,
          tvAddressdetails, tvMobilenumber);
    }
    // Turns the numeric id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception rather than by returning null, so a successful
    // bind has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
