/*
 * Gives typed access to the views of the fragment_select_area layout, a ConstraintLayout root with
 * five required children. The two inflate overloads inflate the layout and pass the root to bind,
 * which callers may also call directly. bind casts the root first, then finds each child in a
 * fixed order, and either returns a complete instance or throws and names the first missing id.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class FragmentSelectAreaBinding implements ViewBinding {
  /**
   * It is returned by getRoot and is the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvSelectArea;

  @NonNull
  public final TextView tvNoItem;

  private FragmentSelectAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSearch,
      @NonNull EditText etSearchView, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvSelectArea, @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.etSearchView = etSearchView;
    this.ivSearch = ivSearch;
    this.rvSelectArea = rvSelectArea;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params and attaching is done separately, which means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAreaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each search, so a break leaves the id of the first absent view. For
    // example, if rv_select_area is missing, id is R.id.rv_select_area and tv_no_item is never
    // looked up.
    missingId: {
      // The root cast comes before any lookup. A root of another class therefore fails with
      // ClassCastException before missing children are reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_searchView;
      // The type is inferred from the variable, so a view with this id that is not an EditText
      // throws ClassCastException.
      EditText etSearchView = ViewBindings.findChildViewById(rootView, id);
      if (etSearchView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_select_area;
      RecyclerView rvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      return new FragmentSelectAreaBinding((ConstraintLayout) rootView, clRoot, clSearch,
          etSearchView, ivSearch, rvSelectArea, tvNoItem);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
