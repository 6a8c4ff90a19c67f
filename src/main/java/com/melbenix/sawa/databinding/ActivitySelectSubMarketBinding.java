/*
 * Binds R.layout.activity_select_sub_market, a LinearLayout root with an included app bar and a
 * RecyclerView. It resolves the IDs custom_appbar and rv_main_market, so the list field is named
 * rvMainMarket even in this sub-market layout. bind builds the nested CustomAppbarBinding first,
 * then checks the list, and throws with the first missing ID's name.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ActivitySelectSubMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included app bar, wrapped in its own binding and built by CustomAppbarBinding.bind.
   */
  @NonNull
  public final CustomAppbarBinding customAppbar;

  @NonNull
  public final RecyclerView rvMainMarket;

  private ActivitySelectSubMarketBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppbarBinding customAppbar, @NonNull RecyclerView rvMainMarket) {
    this.rootView = rootView;
    this.customAppbar = customAppbar;
    this.rvMainMarket = rvMainMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSubMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSubMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or parent.addView fails.
    View root = inflater.inflate(R.layout.activity_select_sub_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSubMarketBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_appbar;
      View customAppbar = ViewBindings.findChildViewById(rootView, id);
      if (customAppbar == null) {
        break missingId;
      }
      // Runs after custom_appbar is found but before the list is checked, so problems inside the
      // app bar are met first.
      CustomAppbarBinding binding_customAppbar = CustomAppbarBinding.bind(customAppbar);

      id = R.id.rv_main_market;
      RecyclerView rvMainMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMarket == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a LinearLayout root.
      return new ActivitySelectSubMarketBinding((LinearLayout) rootView, binding_customAppbar,
          rvMainMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
