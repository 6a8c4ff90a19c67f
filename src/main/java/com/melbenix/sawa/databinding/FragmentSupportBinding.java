/*
 * Holds typed references to the views of the fragment_support layout: a ConstraintLayout root,
 * four EditText inputs, a CountryCodePicker, a Button, four plain View dividers, a LinearLayout
 * and four TextViews. inflate builds R.layout.fragment_support and hands its root to bind. bind
 * can also be called directly on a tree that is already inflated. bind looks up each required
 * child by id in a fixed order and passes the results to the private constructor, or throws naming
 * the first child it cannot find. All fields are final, so a binding always points at the tree it
 * was bound to.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;
import com.hbb20.CountryCodePicker;

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind fills clRoot with this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Not a child lookup: bind sets this from rootView itself, so clRoot == getRoot() always holds.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CountryCodePicker countrycode;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  /**
   * The hr_line fields are typed as plain View, so a view of any class carrying these ids passes
   * the lookup.
   */
  @NonNull
  public final View hrLine;

  @NonNull
  public final View hrLine0;

  @NonNull
  public final View hrLine2;

  @NonNull
  public final View hrLine3;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to create a binding, and bind calls it only after every
   * lookup has returned non-null.
   */
  private FragmentSupportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clRoot, @NonNull CountryCodePicker countrycode,
      @NonNull EditText etEmailAddress, @NonNull EditText etMessage, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull View hrLine, @NonNull View hrLine0,
      @NonNull View hrLine2, @NonNull View hrLine3, @NonNull LinearLayout llMobile,
      @NonNull TextView tvEmail, @NonNull TextView tvMessage, @NonNull TextView tvMobile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clRoot = clRoot;
    this.countrycode = countrycode;
    this.etEmailAddress = etEmailAddress;
    this.etMessage = etMessage;
    this.etMobile = etMobile;
    this.etName = etName;
    this.hrLine = hrLine;
    this.hrLine0 = hrLine0;
    this.hrLine2 = hrLine2;
    this.hrLine3 = hrLine3;
    this.llMobile = llMobile;
    this.tvEmail = tvEmail;
    this.tvMessage = tvMessage;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container; the
    // caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; when
    // attaching is wanted, addView does it below.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // A true attachToParent needs a non-null parent, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found;
    // e.g. with both et_email_address and et_message absent, the message names et_email_address.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here; because this follows
      // the btn_submit lookup, a missing button is reported first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.countrycode;
      // findChildViewById is generic, so a view under this id that is not a CountryCodePicker
      // fails with ClassCastException instead of taking the missing-id path.
      CountryCodePicker countrycode = ViewBindings.findChildViewById(rootView, id);
      if (countrycode == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.hr_line;
      View hrLine = ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.hr_line_0;
      View hrLine0 = ViewBindings.findChildViewById(rootView, id);
      if (hrLine0 == null) {
        break missingId;
      }

      id = R.id.hr_line2;
      View hrLine2 = ViewBindings.findChildViewById(rootView, id);
      if (hrLine2 == null) {
        break missingId;
      }

      id = R.id.hr_line3;
      View hrLine3 = ViewBindings.findChildViewById(rootView, id);
      if (hrLine3 == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, as rootView and as
      // clRoot.
      return new FragmentSupportBinding((ConstraintLayout) rootView, btnSubmit, clRoot, countrycode,
          etEmailAddress, etMessage, etMobile, etName, hrLine, hrLine0, hrLine2, hrLine3, llMobile,
          tvEmail, tvMessage, tvMobile, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
