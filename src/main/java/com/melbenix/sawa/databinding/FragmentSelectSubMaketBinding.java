/*
 * Wraps the root of the fragment_select_sub_maket layout, a FrameLayout with no child view fields.
 * The inflate overloads inflate the layout and pass the root to bind, which only checks the root
 * and casts it, so no child ids are ever looked up.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbenix.sawa.R;

public final class FragmentSelectSubMaketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSelectSubMaketBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSubMaketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSubMaketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_sub_maket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSubMaketBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is rejected with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentSelectSubMaketBinding((FrameLayout) rootView);
  }
}
