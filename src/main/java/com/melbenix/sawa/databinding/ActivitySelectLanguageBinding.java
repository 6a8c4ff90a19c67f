/*
 * Binds the select-language layout, whose root is a ConstraintLayout, to typed fields for its two
 * buttons, an image, an inner ConstraintLayout and a heading TextView. inflate builds
 * R.layout.activity_select_language and delegates to bind. bind checks each ID in turn and either
 * returns a complete binding or throws with the first missing ID's resource name.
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

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnArabic;

  @NonNull
  public final Button btnEnglish;

  @NonNull
  public final ImageView ivSawa;

  @NonNull
  public final ConstraintLayout rlSawaBg;

  @NonNull
  public final TextView tvSelectLangs;

  /**
   * Private, so a binding exists only after bind has confirmed that all five views are present.
   */
  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnArabic, @NonNull Button btnEnglish, @NonNull ImageView ivSawa,
      @NonNull ConstraintLayout rlSawaBg, @NonNull TextView tvSelectLangs) {
    this.rootView = rootView;
    this.btnArabic = btnArabic;
    this.btnEnglish = btnEnglish;
    this.ivSawa = ivSawa;
    this.rlSawaBg = rlSawaBg;
    this.tvSelectLangs = tvSelectLangs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment happens below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // The labelled block lets any null lookup jump straight to the error path with id still
    // holding the failing ID; for example, a missing btn_english leaves id equal to
    // R.id.btn_english.
    missingId: {
      id = R.id.btn_arabic;
      Button btnArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btn_english;
      Button btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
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

      id = R.id.tv_SelectLangs;
      TextView tvSelectLangs = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLangs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, btnArabic, btnEnglish,
          ivSawa, rlSawaBg, tvSelectLangs);
    }
    // Reached only by a break from the block above; the resource name makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
