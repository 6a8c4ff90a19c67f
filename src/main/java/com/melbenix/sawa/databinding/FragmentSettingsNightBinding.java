/*
 * Gives typed access to the views of the fragment_settings_night layout. Either inflate overload
 * turns the layout resource into a view tree and hands its root to bind. bind looks up each
 * required child by id, throws at the first one that is absent, and otherwise passes every found
 * view to the private constructor. The object keeps those references in final fields, and getRoot
 * returns the tree's root.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * Instances come only from bind, because the constructor is private, so every field below has
 * already passed a null check in bind and can be used without another one.
 */
public final class FragmentSettingsNightBinding implements ViewBinding {
  /**
   * Root of the inflated tree; fragmentSettingsNight holds this same object, since bind casts the
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat appNotifications;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clNotifications;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final SwitchCompat darkLight;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSecondName;

  @NonNull
  public final ConstraintLayout fragmentSettingsNight;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final ImageView ivSpinnerArrow;

  @NonNull
  public final AppCompatSpinner spinnerCurrency;

  @NonNull
  public final TextView tvAppNotifications;

  @NonNull
  public final TextView tvDarkLightMode;

  @NonNull
  public final TextView tvLanguages;

  /**
   * Typed as ImageView to match its lookup in bind. The generic findChildViewById casts to the
   * variable's type, so if the layout changes this view to another class, bind throws
   * ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final ImageView tvLogout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvProfile;

  /**
   * Only stores references and does no lookups or checks of its own; bind has done all of them
   * before calling it.
   */
  private FragmentSettingsNightBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat appNotifications, @NonNull Button btnLogout, @NonNull Button btnSave,
      @NonNull ConstraintLayout clLogout, @NonNull ConstraintLayout clMore,
      @NonNull ConstraintLayout clNotifications, @NonNull ConstraintLayout clProfile,
      @NonNull SwitchCompat darkLight, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etNumber, @NonNull EditText etPassword, @NonNull EditText etSecondName,
      @NonNull ConstraintLayout fragmentSettingsNight, @NonNull ImageView ivMore,
      @NonNull ImageView ivNotifications, @NonNull ImageView ivProfile,
      @NonNull ImageView ivProfileImg, @NonNull ImageView ivSpinnerArrow,
      @NonNull AppCompatSpinner spinnerCurrency, @NonNull TextView tvAppNotifications,
      @NonNull TextView tvDarkLightMode, @NonNull TextView tvLanguages,
      @NonNull ImageView tvLogout, @NonNull TextView tvMore, @NonNull TextView tvNotifications,
      @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.appNotifications = appNotifications;
    this.btnLogout = btnLogout;
    this.btnSave = btnSave;
    this.clLogout = clLogout;
    this.clMore = clMore;
    this.clNotifications = clNotifications;
    this.clProfile = clProfile;
    this.darkLight = darkLight;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etNumber = etNumber;
    this.etPassword = etPassword;
    this.etSecondName = etSecondName;
    this.fragmentSettingsNight = fragmentSettingsNight;
    this.ivMore = ivMore;
    this.ivNotifications = ivNotifications;
    this.ivProfile = ivProfile;
    this.ivProfileImg = ivProfileImg;
    this.ivSpinnerArrow = ivSpinnerArrow;
    this.spinnerCurrency = spinnerCurrency;
    this.tvAppNotifications = tvAppNotifications;
    this.tvDarkLightMode = tvDarkLightMode;
    this.tvLanguages = tvLanguages;
    this.tvLogout = tvLogout;
    this.tvMore = tvMore;
    this.tvNotifications = tvNotifications;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not generated for any
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the view is added by the explicit addView below,
    // while passing parent still lets the inflater build layout params suited to it. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Each step writes id before searching, so on a break id holds the view that was not found.
    // Lookups run in the order written, so if both et_email and tv_more are absent the error names
    // et_email. findChildViewById searches the root's children, not the root itself.
    missingId: {
      id = R.id.app_notifications;
      SwitchCompat appNotifications = ViewBindings.findChildViewById(rootView, id);
      if (appNotifications == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.cl_notifications;
      ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clNotifications == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.dark_light;
      SwitchCompat darkLight = ViewBindings.findChildViewById(rootView, id);
      if (darkLight == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_second_name;
      EditText etSecondName = ViewBindings.findChildViewById(rootView, id);
      if (etSecondName == null) {
        break missingId;
      }

      // No lookup for this one, because the root itself is cast. A root that is not a
      // ConstraintLayout throws ClassCastException here, which can happen only after the thirteen
      // earlier lookups have succeeded.
      ConstraintLayout fragmentSettingsNight = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_notifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      // The constant keeps its trailing underscore, and tv_Profile further down keeps its capital
      // letter, so a rename in the layout must be matched exactly in these references.
      id = R.id.iv_profile_;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile_img;
      ImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      id = R.id.iv_spinner_arrow;
      ImageView ivSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.spinner_currency;
      AppCompatSpinner spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrency == null) {
        break missingId;
      }

      id = R.id.tv_app_notifications;
      TextView tvAppNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNotifications == null) {
        break missingId;
      }

      id = R.id.tv_dark_light_mode;
      TextView tvDarkLightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkLightMode == null) {
        break missingId;
      }

      id = R.id.tv_languages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      ImageView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_Profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again for the rootView field, so rootView and
      // fragmentSettingsNight end up as the same object.
      return new FragmentSettingsNightBinding((ConstraintLayout) rootView, appNotifications,
          btnLogout, btnSave, clLogout, clMore, clNotifications, clProfile, darkLight, etEmail,
          etFirstName, etNumber, etPassword, etSecondName, fragmentSettingsNight, ivMore,
          ivNotifications, ivProfile, ivProfileImg, ivSpinnerArrow, spinnerCurrency,
          tvAppNotifications, tvDarkLightMode, tvLanguages, tvLogout, tvMore, tvNotifications,
          tvProfile);
    }
    // Reached only by a break. getResourceName gives the "package:type/entry" form, so a missing
    // btn_save is reported as "com.melbenix.sawa:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException even though nothing was dereferenced, so a
    // caller that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
