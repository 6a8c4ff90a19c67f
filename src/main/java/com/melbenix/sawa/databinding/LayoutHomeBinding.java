/*
 * Binds the layout_home layout, a ConstraintLayout root that must contain an AppCompatImageView
 * with the id ivNavMenu. inflate creates the tree and calls bind, which finds that child and
 * throws a NullPointerException naming it if absent. A constructed instance therefore always has
 * ivNavMenu set.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class LayoutHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNavMenu;

  private LayoutHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNavMenu) {
    this.rootView = rootView;
    this.ivNavMenu = ivNavMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params, so the width and height in its XML do
    // not apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. Attaching is left to addView
    // below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id is written in camelCase in the layout, unlike the underscore ids elsewhere, so the
      // lookup uses R.id.ivNavMenu as it stands.
      id = R.id.ivNavMenu;
      AppCompatImageView ivNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMenu == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a non-ConstraintLayout root then throws
      // ClassCastException.
      return new LayoutHomeBinding((ConstraintLayout) rootView, ivNavMenu);
    }
    // A failed lookup here always yields a name of the form package:id/ivNavMenu in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
