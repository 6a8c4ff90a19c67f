/*
 * Gives typed access to the item_rest_detail_choice layout: a dropdown image, a nested
 * RecyclerView and a label text. inflate builds the tree and passes it to bind, which finds each
 * child by id and throws on the first one missing. A constructed instance therefore has all three
 * fields set, and its root must be a RelativeLayout.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemRestDetailChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final RecyclerView rvVarientItem;

  @NonNull
  public final TextView tvLabelText;

  private ItemRestDetailChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDropdown, @NonNull RecyclerView rvVarientItem,
      @NonNull TextView tvLabelText) {
    this.rootView = rootView;
    this.ivDropdown = ivDropdown;
    this.rvVarientItem = rvVarientItem;
    this.tvLabelText = tvLabelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestDetailChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params from its XML, so width and
    // height set there take no effect until a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestDetailChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this item's root, not the parent. The optional
    // addView then attaches it, and it throws NullPointerException when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.item_rest_detail_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestDetailChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one is absent;
      // iv_dropdown is checked first.
      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even though all three children were found.
      return new ItemRestDetailChoiceBinding((RelativeLayout) rootView, ivDropdown, rvVarientItem,
          tvLabelText);
    }
    // The name has the form package:id/entry, for example one ending in id/rv_varient_item, which
    // makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
