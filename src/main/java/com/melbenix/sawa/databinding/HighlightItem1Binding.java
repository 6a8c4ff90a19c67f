/*
 * Binds the highlight_item1 layout, a ConstraintLayout root with an ImageView and a TextView, to
 * typed final fields. inflate builds R.layout.highlight_item1 and passes its root to bind. bind
 * casts the root, looks up iv_prod then tv_prod, and either constructs the binding or throws a
 * NullPointerException naming the first id not found. clHighlight and rootView refer to the same
 * root object.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class HighlightItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from rootView itself in bind, never looked up by id, so it is the object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clHighlight;

  @NonNull
  public final ImageView ivProd;

  @NonNull
  public final TextView tvProd;

  private HighlightItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHighlight, @NonNull ImageView ivProd, @NonNull TextView tvProd) {
    this.rootView = rootView;
    this.clHighlight = clHighlight;
    this.ivProd = ivProd;
    this.tvProd = tvProd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.highlight_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightItem1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before either id is checked.
      ConstraintLayout clHighlight = (ConstraintLayout) rootView;

      id = R.id.iv_prod;
      ImageView ivProd = ViewBindings.findChildViewById(rootView, id);
      if (ivProd == null) {
        break missingId;
      }

      id = R.id.tv_prod;
      TextView tvProd = ViewBindings.findChildViewById(rootView, id);
      if (tvProd == null) {
        break missingId;
      }

      return new HighlightItem1Binding((ConstraintLayout) rootView, clHighlight, ivProd, tvProd);
    }
    // id holds the last id tried, e.g. tv_prod when iv_prod was found but tv_prod was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
