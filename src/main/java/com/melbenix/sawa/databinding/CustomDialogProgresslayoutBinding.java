/*
 * Wraps a view tree whose root is a RelativeLayout and exposes only that root, with no child
 * fields. inflate builds the tree from R.layout.custom_dialog_progresslayout and passes it to
 * bind, which just checks for null and casts.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbenix.sawa.R;

public final class CustomDialogProgresslayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomDialogProgresslayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogProgresslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogProgresslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_progresslayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogProgresslayoutBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name when a caller ignores the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here.
    return new CustomDialogProgresslayoutBinding((RelativeLayout) rootView);
  }
}
