/*
 * Binds the highlight_item layout, a RelativeLayout root with an ImageView and a TextView, to
 * typed final fields. inflate builds R.layout.highlight_item and hands the root to bind. bind
 * casts the root, then requires iv_prod and tv_prod in that order, throwing a NullPointerException
 * that names the first missing one. The child ids match those used by HighlightItem1Binding, but
 * the root here must be a RelativeLayout.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class HighlightItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from rootView in bind rather than by id lookup, so it is the same RelativeLayout
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout clHighlight;

  @NonNull
  public final ImageView ivProd;

  @NonNull
  public final TextView tvProd;

  private HighlightItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clHighlight, @NonNull ImageView ivProd, @NonNull TextView tvProd) {
    this.rootView = rootView;
    this.clHighlight = clHighlight;
    this.ivProd = ivProd;
    this.tvProd = tvProd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back; with attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.highlight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root of any other class, such as the ConstraintLayout of highlight_item1, fails here
      // with ClassCastException before the id lookups.
      RelativeLayout clHighlight = (RelativeLayout) rootView;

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

      return new HighlightItemBinding((RelativeLayout) rootView, clHighlight, ivProd, tvProd);
    }
    // Reports whichever of iv_prod or tv_prod was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
