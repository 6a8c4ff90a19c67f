/*
 * Binds one address_list_item row by casting its root and looking up four children. inflate builds
 * the layout and passes the root to bind. bind takes the root as clAddress, then looks up each
 * child id in field order and throws NullPointerException naming the first one that is missing.
 * When all four are found, the private constructor stores them, so the root is held twice:
 * privately for getRoot and publicly as clAddress.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * Binds one address_list_item row: the radio button, the address name and the edit and delete
 * icons. clAddress is the root itself.
 */
public final class AddressListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final TextView tvHome;

  private AddressListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull RadioButton rbCheck, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rbCheck = rbCheck;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached during inflation. The addView below attaches it only when asked, and
    // bind runs either way.
    View root = inflater.inflate(R.layout.address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clAddress is the root view, not a child, so it cannot be reported missing. A root of
      // another type throws ClassCastException here.
      ConstraintLayout clAddress = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      // Searching starts at the root's children, and the result is cast to ImageView without a
      // check, so a wrong-typed view with this id throws ClassCastException.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rb_check;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // The root is cast again for the private field. The earlier cast to clAddress has already
      // thrown if the type was wrong.
      return new AddressListItemBinding((ConstraintLayout) rootView, clAddress, ivDelete, ivEdit,
          rbCheck, tvHome);
    }
    // The numeric id becomes its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
