/*
 * Binds the bestoffer_item layout's image and name views. inflate builds the layout and passes the
 * root to bind. bind looks up iv_offer1 and then tv_book_table and throws NullPointerException at
 * the first one that is absent. Otherwise it returns a binding that holds both views with the
 * root.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * Binds the bestoffer_item card: the shop image and the shop name. The layout's tv_eye_view is
 * read with findViewById by the pager adapter and has no field here.
 */
public final class BestofferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOffer1;

  @NonNull
  public final TextView tvBookTable;

  /**
   * Called only from bind, after both views have been found.
   */
  private BestofferItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOffer1,
      @NonNull TextView tvBookTable) {
    this.rootView = rootView;
    this.ivOffer1 = ivOffer1;
    this.tvBookTable = tvBookTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestofferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestofferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here. Any attachment happens through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.bestoffer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestofferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_offer1;
      // The result is cast to ImageView without a check, so a view of another type with this id
      // throws ClassCastException.
      ImageView ivOffer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer1 == null) {
        break missingId;
      }

      id = R.id.tv_book_table;
      TextView tvBookTable = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTable == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after both lookups succeed.
      return new BestofferItemBinding((LinearLayout) rootView, ivOffer1, tvBookTable);
    }
    // The message names the first of iv_offer1 and tv_book_table that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
