/*
 * Binds fragment_about: a RelativeLayout root holding a NestedScrollView and an about text view.
 * inflate inflates the layout and calls bind. bind finds ns_view and tv_about under the root and
 * throws a NullPointerException naming the first one not found.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nsView;

  /**
   * Same object as the root returned by getRoot; it is the cast root view, not a found child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAbout;

  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull NestedScrollView nsView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAbout) {
    this.rootView = rootView;
    this.nsView = nsView;
    this.rlRoot = rlRoot;
    this.tvAbout = tvAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's root; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ns_view;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself serves as rlRoot, so a
      // non-RelativeLayout root throws ClassCastException at this cast before tv_about is
      // searched.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      return new FragmentAboutBinding((RelativeLayout) rootView, nsView, rlRoot, tvAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
