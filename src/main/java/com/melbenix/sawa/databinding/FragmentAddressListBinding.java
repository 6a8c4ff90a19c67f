/*
 * Binds fragment_address_list: an add-address button, a RecyclerView for the list and an
 * empty-state text under a ConstraintLayout root. Both inflate forms end in bind. bind looks up
 * btn_add_address, rv_address_list and tv_empty in that order and reuses the root as clRoot. It
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddAddress;

  /**
   * Refers to the root view itself, the same object getRoot returns, so both names reach one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddAddress, @NonNull ConstraintLayout clRoot,
      @NonNull RecyclerView rvAddressList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.clRoot = clRoot;
    this.rvAddressList = rvAddressList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when parent is given; parent
    // then only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_address;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      // clRoot skips lookup; the cast throws ClassCastException when the root is not a
      // ConstraintLayout, before rv_address_list is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentAddressListBinding((ConstraintLayout) rootView, btnAddAddress, clRoot,
          rvAddressList, tvEmpty);
    }
    // Example: a layout without tv_empty gets past the first two lookups and leaves id at
    // R.id.tv_empty, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
