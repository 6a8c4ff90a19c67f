/*
 * Looks up the complete-profile screen's seven child views once and keeps them in final fields.
 * Either inflate overload builds activity_complete_profile and passes the root to bind, or an
 * already inflated root goes to bind directly. bind checks each id in a fixed order and stops at
 * the first one it cannot find. When all seven are present, the private constructor stores them
 * with the root.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;
import com.hbb20.CountryCodePicker;

/**
 * Binds the activity_complete_profile layout: name, email and phone fields with their country code
 * picker, a back arrow and the update button.
 */
public final class ActivityCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CountryCodePicker countrycode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFname;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final EditText etSname;

  @NonNull
  public final ImageView ivBack;

  private ActivityCompleteProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnUpdate,
      @NonNull CountryCodePicker countrycode, @NonNull EditText etEmail, @NonNull EditText etFname,
      @NonNull EditText etPhoneNo, @NonNull EditText etSname, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.countrycode = countrycode;
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etPhoneNo = etPhoneNo;
    this.etSname = etSname;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false keeps the
    // root detached until the addView below. Both paths then go through the same bind.
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id on the view that failed. The
    // label and the later String can both be called missingId, because Java keeps labels in their
    // own namespace.
    missingId: {
      id = R.id.btn_update;
      // findChildViewById searches below the root, not the root itself. Its result is cast to
      // Button without a check, so a view of another type under this id throws ClassCastException
      // instead of breaking out.
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.countrycode;
      CountryCodePicker countrycode = ViewBindings.findChildViewById(rootView, id);
      if (countrycode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fname;
      EditText etFname = ViewBindings.findChildViewById(rootView, id);
      if (etFname == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      EditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_sname;
      EditText etSname = ViewBindings.findChildViewById(rootView, id);
      if (etSname == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityCompleteProfileBinding((ScrollView) rootView, btnUpdate, countrycode,
          etEmail, etFname, etPhoneNo, etSname, ivBack);
    }
    // The first missing view in the order above is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
