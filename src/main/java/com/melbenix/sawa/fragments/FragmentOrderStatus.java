/*
 * Shows an order's progress stage and, for orders in progress or out for delivery, a live
 * countdown to the delivery time. onCreateView applies the saved language and sets the host title.
 * It then calls init to read the status, order id and delivery time from the arguments, status to
 * highlight the matching stage card, and showDeliveryTime to start or hide the countdown. The
 * countdown runnable reposts itself every second on a main-looper Handler until the target time
 * passes, and onDestroyView removes it so it stops once the view is gone.
 */
package com.melbenix.sawa.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ActivityOrderStatusBinding;
import com.melbenix.sawa.ui.HomeActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class FragmentOrderStatus extends Fragment {
    ActivityOrderStatusBinding activityOrderStatusBinding;
    String  statusName, orderID, shop_id,lang;
    String deliverytime;
    View rootView;

    /**
     * The Handler, runnable and target calendar are shared by deliveryTime, the runnable's own
     * ticks and onDestroyView.
     */
    private Handler deliveryTimeHandler;
    private Runnable deliveryTimeRunnable;
    private Calendar deliveryTimeCalendar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale myLocal;
        // A language id of "0" selects English and any other value selects Arabic, applied before
        // the layout inflates.
        myLocal = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(myLocal);
        Configuration conf = new Configuration();
        conf.locale = myLocal;
        getActivity().getBaseContext().getResources().updateConfiguration(conf, getActivity().getBaseContext().getResources().getDisplayMetrics());
        activityOrderStatusBinding = ActivityOrderStatusBinding.inflate(inflater, container, false);
        rootView = activityOrderStatusBinding.getRoot();

        ((HomeActivity)requireActivity()).sethometitle(getString(R.string.order_status));

        init();
        status();
        showDeliveryTime();
        return rootView;
    }

    private void init() {
        // Each argument is optional. A missing key leaves its field null, which status and
        // showDeliveryTime treat as nothing to show.
        if (getArguments() != null && getArguments().containsKey(Constants.status_name)) {
            statusName = getArguments().getString(Constants.status_name);
        }

        if (getArguments() != null && getArguments().containsKey(Constants.order_id)) {
            orderID = getArguments().getString(Constants.order_id);
        }
        if (getArguments() != null && getArguments().containsKey(Constants.delivery_time_updated_at)) {
            deliverytime = getArguments().getString(Constants.delivery_time_updated_at);
        }
    }

    private void status() {
        if (statusName == null) {
            return;
        }
        // Matching here is exact and case-sensitive. "Pending" and "Received" both highlight the
        // received card, and any other status leaves every card plain.
        if (statusName.equals("In Progress")) {
            activityOrderStatusBinding.cvInprogress.setForeground(requireContext().getResources().getDrawable(R.drawable.order_status_bg));
            activityOrderStatusBinding.cvInprogress.setCardBackgroundColor(Color.WHITE);
        } else if (statusName.equals("Out For Delivery")) {
            activityOrderStatusBinding.cvOutForDelivery.setForeground(requireContext().getResources().getDrawable(R.drawable.order_status_bg));
            activityOrderStatusBinding.cvOutForDelivery.setCardBackgroundColor(Color.WHITE);
        } else if (statusName.equals("Pending") || statusName.equals("Received")) {
            activityOrderStatusBinding.cvReceived.setForeground(requireContext().getResources().getDrawable(R.drawable.order_status_bg));
            activityOrderStatusBinding.cvReceived.setCardBackgroundColor(Color.WHITE);
        }
    }

    private void showDeliveryTime() {
        if (deliverytime != null) {
            deliveryTime();
        }
        else {
            activityOrderStatusBinding.deliveryTimeUpdate.setVisibility(View.GONE);
        }
    }

    private void deliveryTime() {
        // Unlike status, this check ignores case, so "in progress" starts a countdown even though
        // no card is highlighted for it.
        if (deliverytime != null && statusName != null && (Objects.equals(statusName.toLowerCase(Locale.ROOT), ("In Progress").toLowerCase(Locale.ROOT)) || Objects.equals(statusName.toLowerCase(Locale.ROOT), ("Out For Delivery").toLowerCase(Locale.ROOT)))) {
            try {
                deliveryTimeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The delivery time must match "yyyy-MM-dd HH:mm:ss" and is measured
                        // against a fresh calendar from getShopCalendar on every tick.
                        SimpleDateFormat sdf = CommonFunction.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        deliveryTimeCalendar = CommonFunction.getShopCalendar();
                        Calendar currentTimeCalendar = CommonFunction.getShopCalendar();
                        Log.e("Data", "Delivery TimeUpdate ===>   " + deliverytime + "     " + sdf.format(deliveryTimeCalendar.getTime()));
                        try {
                            deliveryTimeCalendar.setTime(Objects.requireNonNull(sdf.parse(deliverytime)));
                            // For example, a 3,725,000 ms gap gives 1 hour. The 125,000 ms left
                            // over gives 2 minutes, and 3,725,000 % 60,000 leaves 5,000 ms, giving
                            // 5 seconds, shown through timePrefix.
                            long diffDate = (deliveryTimeCalendar.getTimeInMillis() - currentTimeCalendar.getTimeInMillis());
                            long diff = deliveryTimeCalendar.getTimeInMillis() - currentTimeCalendar.getTimeInMillis();
                            long remainingHours = diffDate / 3600000;
                            long gap = diffDate % 3600000;
                            long remainingMinutes = gap / (1000 * 60);
                            gap = diffDate % (1000 * 60);
                            long remainingSeconds = gap / 1000;
                            Log.e("Data", "Delivery TimeUpdate ===>  difference   " + diff);
                            // Once the delivery time has passed, the label shows zeros, any
                            // pending tick is dropped and the label is hidden, so the runnable
                            // stops reposting.
                            if (diff < 0) {
                                activityOrderStatusBinding.deliveryTimeUpdate.setText("00" + ":" + "00" + ":" + "00");
                                if (deliveryTimeHandler != null) {
                                    deliveryTimeHandler.removeCallbacks(this);
                                }
                                activityOrderStatusBinding.deliveryTimeUpdate.setVisibility(View.GONE);
                            } else {
                                activityOrderStatusBinding.deliveryTimeUpdate.setText(CommonFunction.timePrefix(remainingHours) + ":" + CommonFunction.timePrefix(remainingMinutes) + ":" + CommonFunction.timePrefix(remainingSeconds));
                                // Reposts itself one second later. deliveryTimeHandler is assigned
                                // before the first run is posted, so it is set on every tick.
                                deliveryTimeHandler.postDelayed(this, 1000);
                                activityOrderStatusBinding.deliveryTimeUpdate.setVisibility(View.VISIBLE);
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                };
                deliveryTimeHandler = new Handler(Looper.getMainLooper());
                // The first tick comes after half a second. The label is shown now, and that tick
                // hides it again if the time has already passed.
                deliveryTimeHandler.postDelayed(deliveryTimeRunnable, 500);
                activityOrderStatusBinding.deliveryTimeUpdate.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activityOrderStatusBinding.deliveryTimeUpdate.setVisibility(View.VISIBLE);
        } else {
            // Any other status, or a missing delivery time, hides the label.
            activityOrderStatusBinding.deliveryTimeUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        if (deliveryTimeHandler != null && deliveryTimeRunnable != null) {
            // Dropping pending ticks keeps the runnable from updating views after the view is
            // destroyed.
            deliveryTimeHandler.removeCallbacks(deliveryTimeRunnable);
        }
        super.onDestroyView();
    }
}
