/*
 * Gives typed access to the item_setting_market_select_layout: a check image and a market name
 * text under a RelativeLayout root. inflate builds the tree and hands it to bind, which finds both
 * children by id and throws on the first one absent. An instance therefore holds non-null
 * references to both.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemSettingMarketSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvMarketName;

  private ItemSettingMarketSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheck, @NonNull TextView tvMarketName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMarketSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without XML layout params, so its declared width and
    // height only take effect if a container supplies params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMarketSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this item's root. The addView below attaches on
    // request, and it fails with NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_setting_market_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMarketSelectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // img_check is looked up before tv_market_name, so it is the id reported if both are
      // missing.
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      // The cast is the last check: a non-RelativeLayout root fails with ClassCastException only
      // after both children were found.
      return new ItemSettingMarketSelectLayoutBinding((RelativeLayout) rootView, imgCheck,
          tvMarketName);
    }
    // The message carries the resource name in package:id/entry form, ending in id/img_check or
    // id/tv_market_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
