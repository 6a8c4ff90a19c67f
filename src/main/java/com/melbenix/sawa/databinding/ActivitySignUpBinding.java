/*
 * Holds typed references to the views of the sign-up layout so callers can reach them without
 * their own id lookups. An instance comes from bind, either directly on an already inflated view
 * or through one of the two inflate overloads, which both end in bind. bind looks up 29 ids under
 * the root in a fixed order and throws on the first one that is absent. The private constructor is
 * called only from bind, so a returned instance has every field set. The root itself is kept
 * privately and handed out through getRoot.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;
import com.hbb20.CountryCodePicker;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout. It is the top of the hierarchy rather
   * than a looked-up child, so it has no public field of its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CheckBox ckTermCondition;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clFacebook;

  @NonNull
  public final ConstraintLayout clFirstName;

  @NonNull
  public final ConstraintLayout clGoogle;

  /**
   * Typed as plain View, unlike the other cl fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View clLoginBg;

  @NonNull
  public final ConstraintLayout clNumber;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clSecondName;

  /**
   * A widget from the imported com.hbb20 library, found by id in the same way as the platform
   * widgets.
   */
  @NonNull
  public final CountryCodePicker countrycode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFname;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFacebookSignup;

  @NonNull
  public final ImageView ivFisrtName;

  @NonNull
  public final ImageView ivGoogleSignup;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivSecondName;

  @NonNull
  public final LinearLayout llTc;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvTermCondition;

  /**
   * Private, so bind is the sole way to build an instance. Arguments are stored exactly as given,
   * in the same order as the field declarations.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignup,
      @NonNull CheckBox ckTermCondition, @NonNull ConstraintLayout clEmail,
      @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clFirstName,
      @NonNull ConstraintLayout clGoogle, @NonNull View clLoginBg,
      @NonNull ConstraintLayout clNumber, @NonNull ConstraintLayout clPassword,
      @NonNull ConstraintLayout clSecondName, @NonNull CountryCodePicker countrycode,
      @NonNull EditText etEmail, @NonNull EditText etFname, @NonNull EditText etPhoneNo,
      @NonNull EditText etPwd, @NonNull EditText etSname, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmail, @NonNull ImageView ivFacebookSignup,
      @NonNull ImageView ivFisrtName, @NonNull ImageView ivGoogleSignup,
      @NonNull ImageView ivNumber, @NonNull ImageView ivPassword, @NonNull ImageView ivPerson,
      @NonNull ImageView ivSecondName, @NonNull LinearLayout llTc, @NonNull TextView tvFacebook,
      @NonNull TextView tvGoogle, @NonNull TextView tvTermCondition) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.ckTermCondition = ckTermCondition;
    this.clEmail = clEmail;
    this.clFacebook = clFacebook;
    this.clFirstName = clFirstName;
    this.clGoogle = clGoogle;
    this.clLoginBg = clLoginBg;
    this.clNumber = clNumber;
    this.clPassword = clPassword;
    this.clSecondName = clSecondName;
    this.countrycode = countrycode;
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etPhoneNo = etPhoneNo;
    this.etPwd = etPwd;
    this.etSname = etSname;
    this.ivBack = ivBack;
    this.ivEmail = ivEmail;
    this.ivFacebookSignup = ivFacebookSignup;
    this.ivFisrtName = ivFisrtName;
    this.ivGoogleSignup = ivGoogleSignup;
    this.ivNumber = ivNumber;
    this.ivPassword = ivPassword;
    this.ivPerson = ivPerson;
    this.ivSecondName = ivSecondName;
    this.llTc = llTc;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvTermCondition = tvTermCondition;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created with no parent, so it gets no parent-supplied layout params and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout params. It also makes
    // the inflater return the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from the sign-up layout. rootView must be a RelativeLayout,
   * or the cast in the return throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. When a lookup returns null and breaks out of this
    // block, id still names the view that was missing, and the lookups after it do not run.
    missingId: {
      id = R.id.btn_signup;
      // findChildViewById returns null when nothing matches, and its result takes the type of the
      // assigned variable. A view that has this id but a different class therefore fails here with
      // a ClassCastException, not a null.
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.ck_term_condition;
      CheckBox ckTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (ckTermCondition == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.clFacebook;
      ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clFacebook == null) {
        break missingId;
      }

      id = R.id.cl_first_name;
      ConstraintLayout clFirstName = ViewBindings.findChildViewById(rootView, id);
      if (clFirstName == null) {
        break missingId;
      }

      id = R.id.cl_google;
      ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.cl_login_bg;
      // Declared as View, so a view of any class with this id is accepted.
      View clLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (clLoginBg == null) {
        break missingId;
      }

      id = R.id.cl_number;
      ConstraintLayout clNumber = ViewBindings.findChildViewById(rootView, id);
      if (clNumber == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_second_name;
      ConstraintLayout clSecondName = ViewBindings.findChildViewById(rootView, id);
      if (clSecondName == null) {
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

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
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

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_facebook_signup;
      ImageView ivFacebookSignup = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookSignup == null) {
        break missingId;
      }

      id = R.id.iv_fisrt_name;
      ImageView ivFisrtName = ViewBindings.findChildViewById(rootView, id);
      if (ivFisrtName == null) {
        break missingId;
      }

      id = R.id.iv_google_signup;
      ImageView ivGoogleSignup = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleSignup == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_second_name;
      ImageView ivSecondName = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondName == null) {
        break missingId;
      }

      id = R.id.ll_tc;
      LinearLayout llTc = ViewBindings.findChildViewById(rootView, id);
      if (llTc == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      // The last lookup. A miss here still reports tv_term_condition, since id was set just before
      // the search.
      id = R.id.tv_term_condition;
      TextView tvTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondition == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view.
      return new ActivitySignUpBinding((RelativeLayout) rootView, btnSignup, ckTermCondition,
          clEmail, clFacebook, clFirstName, clGoogle, clLoginBg, clNumber, clPassword, clSecondName,
          countrycode, etEmail, etFname, etPhoneNo, etPwd, etSname, ivBack, ivEmail,
          ivFacebookSignup, ivFisrtName, ivGoogleSignup, ivNumber, ivPassword, ivPerson,
          ivSecondName, llTc, tvFacebook, tvGoogle, tvTermCondition);
    }
    // Produces the full "package:type/entry" name. For example, an absent et_pwd gives "Missing
    // required view with ID: com.melbenix.sawa:id/et_pwd".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
