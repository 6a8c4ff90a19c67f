/*
 * Binds the splash layout, which has a single required child, a PayButtonView with id payButtonId,
 * beside its ConstraintLayout root. Both inflate overloads end in bind, which either returns a
 * binding with that field set or throws NullPointerException naming the missing id.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

import company.tap.gosellapi.open.buttons.PayButtonView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only looked-up view. bind fails if the layout has no view with this id.
   */
  @NonNull
  public final PayButtonView payButtonId;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull PayButtonView payButtonId) {
    this.rootView = rootView;
    this.payButtonId = payButtonId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done explicitly below,
    // and only if attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, this is the only id that can end up in the failure message.
      id = R.id.payButtonId;
      PayButtonView payButtonId = ViewBindings.findChildViewById(rootView, id);
      if (payButtonId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, payButtonId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
