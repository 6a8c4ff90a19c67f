/*
 * Gives typed access to the item_select_market layout: a LinearLayout, a nested RecyclerView and a
 * market name text. inflate creates the tree and passes it to bind. bind looks up each child by
 * id, throws on the first one missing, and otherwise casts the root to RelativeLayout and builds
 * the instance.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemSelectMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found by the id recycler_item_market; it is not itself a RecyclerView, and the
   * nested list is rvSubmarket.
   */
  @NonNull
  public final LinearLayout recyclerItemMarket;

  @NonNull
  public final RecyclerView rvSubmarket;

  @NonNull
  public final TextView tvMarketName;

  private ItemSelectMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout recyclerItemMarket, @NonNull RecyclerView rvSubmarket,
      @NonNull TextView tvMarketName) {
    this.rootView = rootView;
    this.recyclerItemMarket = recyclerItemMarket;
    this.rvSubmarket = rvSubmarket;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent here, so the sizes set on the root element in
    // the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time. The root, not the parent, comes back and is attached
    // afterwards only when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_select_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so a layout lacking both recycler_item_market and
      // tv_market_name reports recycler_item_market.
      id = R.id.recycler_item_market;
      LinearLayout recyclerItemMarket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemMarket == null) {
        break missingId;
      }

      id = R.id.rv_submarket;
      RecyclerView rvSubmarket = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmarket == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      // Runs only after all three views were found; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemSelectMarketBinding((RelativeLayout) rootView, recyclerItemMarket, rvSubmarket,
          tvMarketName);
    }
    // Turns the failing int id into a name of the form package:id/entry so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
