/*
 * Binds the item_product_varient layout, a LinearLayout root holding a RecyclerView and a label
 * text view, to public final fields. Both inflate overloads pass the inflated view to bind. bind
 * finds both children by ID in a fixed order and builds the binding only when neither is missing.
 * If one is missing, it throws a NullPointerException naming that ID. The RecyclerView reference
 * is handed out as is, with no adapter or layout manager set here.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemProductVarientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVarientItem;

  @NonNull
  public final TextView tvLabelText;

  private ItemProductVarientBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVarientItem, @NonNull TextView tvLabelText) {
    this.rootView = rootView;
    this.rvVarientItem = rvVarientItem;
    this.tvLabelText = tvLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVarientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVarientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent only supplies layout
    // params. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_product_varient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVarientBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so breaking out leaves the failing ID in place. If
    // rv_varient_item resolves but tv_label_text does not, the message names tv_label_text.
    missingId: {
      id = R.id.rv_varient_item;
      RecyclerView rvVarientItem = ViewBindings.findChildViewById(rootView, id);
      if (rvVarientItem == null) {
        break missingId;
      }

      id = R.id.tv_label_text;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      // Reached only with both views found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemProductVarientBinding((LinearLayout) rootView, rvVarientItem, tvLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
