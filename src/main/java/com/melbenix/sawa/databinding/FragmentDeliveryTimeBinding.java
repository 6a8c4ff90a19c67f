/*
 * Wraps an inflated fragment_delivery_time view tree and holds typed references to its root, two
 * inner LinearLayouts, two radio buttons, four labels and the next button. inflate creates the
 * tree and hands it to bind; bind looks up the nine required children one after another and
 * returns a binding only when all are found. The first absent id stops the search and is named in
 * the thrown NullPointerException.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * Binds the fragment_delivery_time layout: the now and later choices, the date and time fields of
 * the later choice, and the next button. mainBg is the root itself.
 */
public final class FragmentDeliveryTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llLaterTime;

  @NonNull
  public final LinearLayout llOrderNowDeliveryTime;

  @NonNull
  public final LinearLayout mainBg;

  @NonNull
  public final RadioButton rbCheckLater;

  @NonNull
  public final RadioButton rbCheckNow;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectTime;

  private FragmentDeliveryTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout llLaterTime, @NonNull LinearLayout llOrderNowDeliveryTime,
      @NonNull LinearLayout mainBg, @NonNull RadioButton rbCheckLater,
      @NonNull RadioButton rbCheckNow, @NonNull TextView tvLater, @NonNull TextView tvNow,
      @NonNull TextView tvSelectDate, @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llLaterTime = llLaterTime;
    this.llOrderNowDeliveryTime = llOrderNowDeliveryTime;
    this.mainBg = mainBg;
    this.rbCheckLater = rbCheckLater;
    this.rbCheckNow = rbCheckNow;
    this.tvLater = tvLater;
    this.tvNow = tvNow;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is this layout's root and
    // not the parent; when attachToParent is set the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_delivery_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTimeBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, after a break, it names the lookup that failed.
    int id;
    // Acts as a block of early exits: any null lookup breaks past the constructor to the throw.
    missingId: {
      // Lookups run in constructor order apart from mainBg, so the reported id depends on this
      // order: with both btn_next and tv_now absent, btn_next is named.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ll_later_time;
      LinearLayout llLaterTime = ViewBindings.findChildViewById(rootView, id);
      if (llLaterTime == null) {
        break missingId;
      }

      // The cast of the root comes after these three lookups, so a missing one of them is reported
      // before a root of the wrong type is noticed.
      id = R.id.ll_order_now_delivery_time;
      LinearLayout llOrderNowDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNowDeliveryTime == null) {
        break missingId;
      }

      // mainBg is the root view, so it is cast instead of looked up. A root of another type throws
      // ClassCastException.
      LinearLayout mainBg = (LinearLayout) rootView;

      // The two radio buttons sit in no RadioGroup: the fragment keeps them exclusive itself.
      id = R.id.rb_check_later;
      RadioButton rbCheckLater = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckLater == null) {
        break missingId;
      }

      id = R.id.rb_check_now;
      RadioButton rbCheckNow = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckNow == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private root field; it is the same object
      // passed as mainBg.
      return new FragmentDeliveryTimeBinding((LinearLayout) rootView, btnNext, llLaterTime,
          llOrderNowDeliveryTime, mainBg, rbCheckLater, rbCheckNow, tvLater, tvNow, tvSelectDate,
          tvSelectTime);
    }
    // Reached only through a break. The message names the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
