/*
 * Gives typed access to the views of the fragment_search layout, so callers do not look each one
 * up by id. Both inflate overloads end in bind, and bind also accepts a root that is already
 * inflated. bind checks eight child ids in a fixed order and builds the object only when all eight
 * are found, so every public field of an instance is non-null. clRoot and getRoot return the same
 * root object.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * It stays private and is exposed through getRoot. It is typed ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProduct;

  @NonNull
  public final Button btnShop;

  /**
   * This is not a child view. bind casts the root itself and assigns it here, so clRoot is the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvShopProduct;

  @NonNull
  public final TextView tvNoItem;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnProduct,
      @NonNull Button btnShop, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSearch,
      @NonNull EditText etSearchView, @NonNull ImageView ivSearch, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView rvShopProduct, @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.btnProduct = btnProduct;
    this.btnShop = btnShop;
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.etSearchView = etSearchView;
    this.ivSearch = ivSearch;
    this.llBtn = llBtn;
    this.rvShopProduct = rvShopProduct;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step. Passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if btn_product is found but btn_shop is absent, id holds R.id.btn_shop
    // and the message names that resource.
    missingId: {
      id = R.id.btn_product;
      // The result type is inferred from the variable. A view with this id but of another class
      // fails with ClassCastException instead of returning null.
      Button btnProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnProduct == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      Button btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, but only after
      // both buttons have been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_searchView;
      EditText etSearchView = ViewBindings.findChildViewById(rootView, id);
      if (etSearchView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rv_shop_product;
      RecyclerView rvShopProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvShopProduct == null) {
        break missingId;
      }

      id = R.id.tv_no_item;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, btnProduct, btnShop, clRoot,
          clSearch, etSearchView, ivSearch, llBtn, rvShopProduct, tvNoItem);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
