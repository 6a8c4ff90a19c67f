/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes five descendants: two
 * AppCompatButton, a CardView, an AppCompatEditText and a LinearLayout. Either inflate overload
 * builds the tree from R.layout.dialog_forgot_password and ends in bind. bind resolves the five
 * IDs in a fixed order and throws on the first that is absent. Only bind calls the private
 * constructor, so every field of an instance is non-null.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSumbit;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final LinearLayout llEmail;

  private DialogForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSumbit,
      @NonNull CardView cardRoot, @NonNull AppCompatEditText etEmail, @NonNull LinearLayout llEmail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSumbit = btnSumbit;
    this.cardRoot = cardRoot;
    this.etEmail = etEmail;
    this.llEmail = llEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller gets a detached root and must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params for the root; attachment is done
    // separately below. Passing true with a null parent makes the addView call fail.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block keeps id equal to the last ID tried, so the throw below names the one that
    // failed. For example, with both buttons present but card_root absent, the break leaves id at
    // card_root, and et_email and ll_email are never searched.
    missingId: {
      id = R.id.btn_cancel;
      // The assignment is typed, so a view with this ID that is not an AppCompatButton throws
      // ClassCastException here rather than the missing-view message.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sumbit;
      AppCompatButton btnSumbit = ViewBindings.findChildViewById(rootView, id);
      if (btnSumbit == null) {
        break missingId;
      }

      id = R.id.card_root;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogForgotPasswordBinding((ConstraintLayout) rootView, btnCancel, btnSumbit,
          cardRoot, etEmail, llEmail);
    }
    // getResourceName gives the package:type/entry form, so a missing et_email yields a message
    // ending in ":id/et_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
