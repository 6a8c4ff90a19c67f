/*
 * Gives typed access to the views of the fragment_select_address_dialog layout, whose root is a
 * RelativeLayout. The two inflate overloads inflate the layout and hand the root to bind, and
 * callers can also call bind directly. bind looks up six child ids in order and returns an
 * instance only when every one is present; otherwise it throws and names the first missing id.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class FragmentSelectAddressDialogBinding implements ViewBinding {
  /**
   * It is exposed only through getRoot, typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSkipBtn;

  private FragmentSelectAddressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddAddress, @NonNull ImageView imgLocation, @NonNull CardView mainCard,
      @NonNull RecyclerView rvAddressList, @NonNull TextView tvAddress,
      @NonNull TextView tvSkipBtn) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.imgLocation = imgLocation;
    this.mainCard = mainCard;
    this.rvAddressList = rvAddressList;
    this.tvAddress = tvAddress;
    this.tvSkipBtn = tvSkipBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, if main_card is missing, id is R.id.main_card and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_add_address;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.main_card;
      // The type is inferred from the variable, so a view with this id that is not a CardView
      // throws ClassCastException.
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_skip_btn;
      TextView tvSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipBtn == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentSelectAddressDialogBinding((RelativeLayout) rootView, btnAddAddress,
          imgLocation, mainCard, rvAddressList, tvAddress, tvSkipBtn);
    }
    // getResourceName converts the id left by the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
