/*
 * Holds typed references to the views of the item_currency layout, whose root LinearLayout also
 * serves as the row. Callers either inflate the layout, which then runs bind, or call bind on a
 * view inflated elsewhere. bind fails at once if the text view is absent.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TextView tvCurrency;

  private ItemCurrencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRow,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.llRow = llRow;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params.
    // Attaching is done separately below, and a null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // The row is the root itself, so llRow and getRoot return the same object. A root that is not
    // a LinearLayout throws ClassCastException.
    LinearLayout llRow = (LinearLayout) rootView;

    TextView tvCurrency = ViewBindings.findChildViewById(rootView, R.id.tv_currency);
    if (tvCurrency == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_currency);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCurrencyBinding((LinearLayout) rootView, llRow, tvCurrency);
  }
}
