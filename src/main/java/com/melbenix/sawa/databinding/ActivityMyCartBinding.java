/*
 * Binds the cart layout's root and its one RecyclerView, which bind looks up after either inflate
 * overload builds the layout. A missing list makes bind throw NullPointerException with the list's
 * resource name.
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

/**
 * Binds the activity_my_cart layout, a LinearLayout holding the single cart list rv_my_cart.
 */
public final class ActivityMyCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyCart;

  /**
   * Private, so instances come only from bind, which calls it after the lookup returned a non-null
   * list.
   */
  private ActivityMyCartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMyCart) {
    this.rootView = rootView;
    this.rvMyCart = rvMyCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. If attachToParent is true it is added to parent, and bind runs
    // on it either way, so a failed lookup throws with the root already attached.
    View root = inflater.inflate(R.layout.activity_my_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout sets a LinearLayoutManager on the list, since the screen sets none in code.
      id = R.id.rv_my_cart;
      RecyclerView rvMyCart = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCart == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityMyCartBinding((LinearLayout) rootView, rvMyCart);
    }
    // Only rv_my_cart can be missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
