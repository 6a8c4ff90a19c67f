/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes two Button and three TextView
 * descendants as final public fields. The inflate overloads build the tree from
 * R.layout.dialog_add_to_cart and pass it to bind. bind looks up the five IDs in a fixed order and
 * then either constructs the binding or throws, naming the first ID it could not find. The private
 * constructor makes bind the only way to get an instance, so its fields are never null.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class DialogAddToCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnGoToCart;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPurchaseInCart;

  @NonNull
  public final TextView tvWarning;

  private DialogAddToCartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnGoToCart, @NonNull TextView tvOr, @NonNull TextView tvPurchaseInCart,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnGoToCart = btnGoToCart;
    this.tvOr = tvOr;
    this.tvPurchaseInCart = tvPurchaseInCart;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; adding it happens on the next
    // step. Asking for attachment therefore requires a non-null parent, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.dialog_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToCartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If btn_go_to_cart is missing, btn_exit has already been found, the break leaves id at
    // btn_go_to_cart, and tv_or, tv_purchase_in_cart and tv_warning are not searched. A view
    // present with the wrong class fails with ClassCastException at its typed assignment instead.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_go_to_cart;
      Button btnGoToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCart == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_purchase_in_cart;
      TextView tvPurchaseInCart = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseInCart == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // All five children were found, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogAddToCartBinding((ConstraintLayout) rootView, btnExit, btnGoToCart, tvOr,
          tvPurchaseInCart, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
