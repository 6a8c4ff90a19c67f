/*
 * Binds the item_notifications layout, a ConstraintLayout root with an inner container and two
 * text views, to public final fields. Both inflate overloads hand the inflated view to bind. bind
 * checks the three children in a fixed order and builds the instance only when all are present;
 * otherwise it throws with the name of the first missing ID.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotificationItem;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNewNotificationText;

  private ItemNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotificationItem, @NonNull TextView tvMessage,
      @NonNull TextView tvNewNotificationText) {
    this.rootView = rootView;
    this.clNotificationItem = clNotificationItem;
    this.tvMessage = tvMessage;
    this.tvNewNotificationText = tvNewNotificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done by addView, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the failing ID. If
    // cl_notification_item and tv_message resolve but tv_new_Notification_text does not, the
    // message names tv_new_Notification_text.
    missingId: {
      id = R.id.cl_notification_item;
      ConstraintLayout clNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationItem == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_new_Notification_text;
      TextView tvNewNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNotificationText == null) {
        break missingId;
      }

      // Only reached after all three views are found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemNotificationsBinding((ConstraintLayout) rootView, clNotificationItem,
          tvMessage, tvNewNotificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
