/*
 * Gathers the login screen's eight child views into final fields in a single pass of lookups.
 * inflate builds activity_login and passes its root to bind. bind looks up each id in field order,
 * stops at the first one that is absent and throws NullPointerException with that view's resource
 * name. Only when all eight are found does the private constructor store them, with the root cast
 * to ScrollView.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * Binds the activity_login layout: a ScrollView root holding the email and password fields, the
 * login button and the links and social sign-in rows.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Typed ConstraintLayout, so bind throws ClassCastException if the layout gives cl_facebook
   * another view type. The same holds for clGoogle.
   */
  @NonNull
  public final ConstraintLayout clFacebook;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivPriv;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvForgetPassword;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clGoogle,
      @NonNull EditText etEmail, @NonNull EditText etPwd, @NonNull ImageView ivPriv,
      @NonNull TextView tvCreateAccount, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clFacebook = clFacebook;
    this.clGoogle = clGoogle;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.ivPriv = ivPriv;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to build for the root, so the width and
    // height attributes on the layout's root are not applied until some parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      // The lookup result is cast to Button without a check, so a view with this id but of another
      // type throws ClassCastException and never reaches the null test. The same holds for each
      // lookup below.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_facebook;
      ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clFacebook == null) {
        break missingId;
      }

      id = R.id.cl_google;
      ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_priv;
      ImageView ivPriv = ViewBindings.findChildViewById(rootView, id);
      if (ivPriv == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The ScrollView cast fails with
      // ClassCastException for a root of another type.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, clFacebook, clGoogle,
          etEmail, etPwd, ivPriv, tvCreateAccount, tvForgetPassword);
    }
    // Reached only through a break. id names the first view, in the order above, that the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
