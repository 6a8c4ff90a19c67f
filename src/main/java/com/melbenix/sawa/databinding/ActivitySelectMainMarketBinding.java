/*
 * Binds a layout with a LinearLayout root holding an included app bar and a RecyclerView. inflate
 * builds R.layout.activity_select_main_market and delegates to bind. bind resolves the app bar
 * through CustomAppbarBinding, then the list, and throws with the first missing ID's name.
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

public final class ActivitySelectMainMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included app bar, not a raw view, so its children are reached as
   * customAppbar's own fields.
   */
  @NonNull
  public final CustomAppbarBinding customAppbar;

  @NonNull
  public final RecyclerView rvMainMarket;

  private ActivitySelectMainMarketBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySelectMainMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMainMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_main_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMainMarketBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_appbar;
      View customAppbar = ViewBindings.findChildViewById(rootView, id);
      if (customAppbar == null) {
        break missingId;
      }
      // The app bar's own bind runs before rv_main_market is looked up, so any failure inside the
      // app bar surfaces first.
      CustomAppbarBinding binding_customAppbar = CustomAppbarBinding.bind(customAppbar);

      id = R.id.rv_main_market;
      RecyclerView rvMainMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMarket == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySelectMainMarketBinding((LinearLayout) rootView, binding_customAppbar,
          rvMainMarket);
    }
    // id holds whichever of the two lookups returned null, and that ID is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
