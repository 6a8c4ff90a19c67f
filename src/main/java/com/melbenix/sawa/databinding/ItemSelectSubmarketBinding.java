/*
 * Binds the item_select_submarket layout, whose single required child is the tv_submarket text
 * view under a RelativeLayout root. inflate builds the tree and calls bind. bind throws a
 * NullPointerException naming tv_submarket if that child is absent, and throws ClassCastException
 * if the root has another type.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemSelectSubmarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSubmarket;

  private ItemSelectSubmarketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSubmarket) {
    this.rootView = rootView;
    this.tvSubmarket = tvSubmarket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSubmarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so its XML width and
    // height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSubmarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns this root; addView attaches it when requested,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.item_select_submarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSubmarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_submarket;
      TextView tvSubmarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmarket == null) {
        break missingId;
      }

      // Only reached when tv_submarket exists; the root is cast after that check, so a missing
      // child is reported before a wrong root type.
      return new ItemSelectSubmarketBinding((RelativeLayout) rootView, tvSubmarket);
    }
    // For the one lookup here, a failure always gives a name ending in id/tv_submarket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
