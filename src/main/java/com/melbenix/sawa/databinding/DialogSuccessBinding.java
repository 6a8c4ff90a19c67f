/*
 * Binds the dialog_success layout, which carries the same eight child ids and types as the rate-us
 * dialog binding: exit button, comment field, success image, rating bar and four text views under
 * a ConstraintLayout root. A binding is made either through inflate, which inflates and then calls
 * bind, or through bind directly on an existing view. bind fills every field or throws, so a
 * returned binding never holds a null view.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * Fields are final and set once in the private constructor, so a binding stays tied to the single
 * view tree it was bound to.
 */
public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RatingBar rbRate;

  @NonNull
  public final TextView tvPurchaseInCart;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWriteOpinion;

  private DialogSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull EditText etComment, @NonNull ImageView ivSuccess, @NonNull RatingBar rbRate,
      @NonNull TextView tvPurchaseInCart, @NonNull TextView tvRate, @NonNull TextView tvWarning,
      @NonNull TextView tvWriteOpinion) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.etComment = etComment;
    this.ivSuccess = ivSuccess;
    this.rbRate = rbRate;
    this.tvPurchaseInCart = tvPurchaseInCart;
    this.tvRate = tvRate;
    this.tvWarning = tvWarning;
    this.tvWriteOpinion = tvWriteOpinion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    // Inflating with attach false makes inflate return the layout's own root rather than parent,
    // which is what bind needs; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null: if et_comment and tv_rate are both missing, the block never
    // reaches tv_rate and the message names et_comment.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.tv_purchase_in_cart;
      TextView tvPurchaseInCart = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseInCart == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tv_write_opinion;
      TextView tvWriteOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOpinion == null) {
        break missingId;
      }

      // Reached only once all eight lookups returned non-null; the root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogSuccessBinding((ConstraintLayout) rootView, btnExit, etComment, ivSuccess,
          rbRate, tvPurchaseInCart, tvRate, tvWarning, tvWriteOpinion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException with its resource name appended, not
    // as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
