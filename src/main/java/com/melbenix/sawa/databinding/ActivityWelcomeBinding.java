/*
 * Binds the welcome layout, which has three buttons, two image views, three text views and two
 * ConstraintLayout containers, all under a ConstraintLayout root. Instances come only from bind,
 * reached directly or through either inflate overload. bind looks up the ten ids in declaration
 * order and throws NullPointerException on the first absent one, so no partly filled binding is
 * ever returned. getRoot returns the root view for the caller to install.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ConstraintLayout clPriv;

  @NonNull
  public final ImageView ivPriv;

  @NonNull
  public final ImageView ivSawa;

  /**
   * The lookup assigns to ConstraintLayout, so the view with id rl_sawa_bg must be of that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlSawaBg;

  @NonNull
  public final TextView tvPriv;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeQuote;

  /**
   * Private, so only bind builds instances. Each argument is stored unchanged in the field of the
   * same name.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
      @NonNull Button btnSignUp, @NonNull Button btnSkip, @NonNull ConstraintLayout clPriv,
      @NonNull ImageView ivPriv, @NonNull ImageView ivSawa, @NonNull ConstraintLayout rlSawaBg,
      @NonNull TextView tvPriv, @NonNull TextView tvWelcome, @NonNull TextView tvWelcomeQuote) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.btnSkip = btnSkip;
    this.clPriv = clPriv;
    this.ivPriv = ivPriv;
    this.ivSawa = ivSawa;
    this.rlSawaBg = rlSawaBg;
    this.tvPriv = tvPriv;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeQuote = tvWelcomeQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent. The root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent. The manual addView below then attaches it only on request, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so breaking out of this block leaves it holding the first
    // id, in this order, that had no view.
    missingId: {
      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cl_priv;
      ConstraintLayout clPriv = ViewBindings.findChildViewById(rootView, id);
      if (clPriv == null) {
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

      // Like the other lookups, a miss here skips the remaining three text views.
      id = R.id.rl_sawa_bg;
      ConstraintLayout rlSawaBg = ViewBindings.findChildViewById(rootView, id);
      if (rlSawaBg == null) {
        break missingId;
      }

      id = R.id.tv_priv;
      TextView tvPriv = ViewBindings.findChildViewById(rootView, id);
      if (tvPriv == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_welcome_quote;
      TextView tvWelcomeQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeQuote == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnSignIn, btnSignUp, btnSkip,
          clPriv, ivPriv, ivSawa, rlSawaBg, tvPriv, tvWelcome, tvWelcomeQuote);
    }
    // Produces a message like "Missing required view with ID: com.melbenix.sawa:id/tv_welcome_quote".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout and binding mismatch surface at the first
    // inflate or bind call, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
