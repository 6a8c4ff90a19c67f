/*
 * Holds the order-status screen's three stage cards and its countdown text in final fields.
 * inflate builds activity_order_status and passes the root to bind. bind looks up the four ids in
 * field order and throws NullPointerException at the first absent one. Otherwise the private
 * constructor stores them, with the root cast to LinearLayout.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * Binds the activity_order_status layout: one CardView per order stage and the countdown text
 * below them.
 */
public final class ActivityOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three card fields share the type CardView and differ only by id. cv_inprogress,
   * cv_out_for_delivery and cv_received must each be present for bind to succeed.
   */
  @NonNull
  public final CardView cvInprogress;

  @NonNull
  public final CardView cvOutForDelivery;

  @NonNull
  public final CardView cvReceived;

  @NonNull
  public final TextView deliveryTimeUpdate;

  private ActivityOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull CardView cvInprogress,
      @NonNull CardView cvOutForDelivery, @NonNull CardView cvReceived,
      @NonNull TextView deliveryTimeUpdate) {
    this.rootView = rootView;
    this.cvInprogress = cvInprogress;
    this.cvOutForDelivery = cvOutForDelivery;
    this.cvReceived = cvReceived;
    this.deliveryTimeUpdate = deliveryTimeUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches the root itself. parent only supplies layout params,
    // and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_inprogress;
      // findChildViewById searches the root's descendants by way of its children, so a view
      // carrying this id on the root itself would not be found.
      CardView cvInprogress = ViewBindings.findChildViewById(rootView, id);
      if (cvInprogress == null) {
        break missingId;
      }

      id = R.id.cv_out_for_delivery;
      CardView cvOutForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cvOutForDelivery == null) {
        break missingId;
      }

      id = R.id.cv_received;
      CardView cvReceived = ViewBindings.findChildViewById(rootView, id);
      if (cvReceived == null) {
        break missingId;
      }

      id = R.id.delivery_time_update;
      TextView deliveryTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeUpdate == null) {
        break missingId;
      }

      // Reached only after four non-null lookups. A root that is not a LinearLayout fails this
      // cast.
      return new ActivityOrderStatusBinding((LinearLayout) rootView, cvInprogress, cvOutForDelivery,
          cvReceived, deliveryTimeUpdate);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
