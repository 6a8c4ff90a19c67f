/*
 * Binds the item_viewflipper layout, a LinearLayout root holding one required image, iv_contain.
 * inflate builds the tree and calls bind, which throws a NullPointerException naming iv_contain if
 * it is absent. When it is present, bind casts the root and returns the instance.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemViewflipperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContain;

  private ItemViewflipperBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContain) {
    this.rootView = rootView;
    this.ivContain = ivContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewflipperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewflipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root itself is returned; addView attaches it only on request and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_viewflipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewflipperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_contain;
      ImageView ivContain = ViewBindings.findChildViewById(rootView, id);
      if (ivContain == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a missing iv_contain is reported before a root that
      // is not a LinearLayout.
      return new ItemViewflipperBinding((LinearLayout) rootView, ivContain);
    }
    // With a single lookup, a failure always gives a name ending in id/iv_contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
