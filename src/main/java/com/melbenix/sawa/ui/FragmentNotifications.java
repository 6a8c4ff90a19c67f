/*
 * Shows a screen of new and old notifications fetched from the server. When the view is created,
 * init colours the root and headers for night or day mode, hides the root, and asks the host
 * activity through its callback to show a back arrow and the notification title. getnotification
 * posts the user, store and currency preferences as JSON. On a true status it stores the parsed
 * response in a field, and setnotification reads that field to fill two lists. The root becomes
 * visible only once at least one list has entries.
 */
package com.melbenix.sawa.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.NotificationsAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentNotificationsBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.models.NotificationResp;
import com.melbenix.sawa.models.NotificationsModel;
import com.melbenix.sawa.responses.LoginResponse;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentNotifications extends Fragment {

    /**
     * View binding inflated in onCreateView; every view lookup in this class goes through it.
     */
    FragmentNotificationsBinding notificationsBinding;
    View rootView;
    ArrayList<NotificationsModel> notificationsModels;
    /**
     * Host activity seen as a callback, assigned in onAttach.
     */
    AdapterCallback adapterCallback;
    /**
     * Last parsed server response, written in onResponse and read by setnotification.
     */
    NotificationResp notificationResp;
    /**
     * Adapters for the new and old lists, each replaced whenever its list is filled.
     */
    NotificationsAdapter notificationsAdapterNew, notificationsAdapterOld;

    /**
     * Inflates the binding without attaching it to the container, then runs init, so the binding
     * exists before init touches its views.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        notificationsBinding = FragmentNotificationsBinding.inflate(inflater, container, false);
        rootView = notificationsBinding.getRoot();
        init();
        return rootView;
    }

    private void init() {
        try {

            // Night mode comes from a stored boolean that defaults to false, so a missing
            // preference gives black text on a white root.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                notificationsBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                notificationsBinding.tvNewNotifications.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                notificationsBinding.tvOldNotifications.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                notificationsBinding.tvNewNotifications.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                notificationsBinding.tvNewNotifications.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                notificationsBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                notificationsBinding.tvNewNotifications.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                notificationsBinding.tvOldNotifications.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }

            // The request is asynchronous, so this returns before any response and the root is
            // hidden next. Only setnotification shows it again, which keeps an empty, failed or
            // offline screen blank.
            getnotification();
            notificationsBinding.clRoot.setVisibility(View.GONE);
            // Tells the host to swap its toolbar icon to a back arrow and show the notification
            // title.
            if (adapterCallback != null) {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + getString(R.string.notification));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement AdapterCallback; any other context makes this cast
        // throw ClassCastException.
        adapterCallback = (AdapterCallback) context;
    }

    private void getnotification() {
        try {
            // With no connection nothing is sent and no message is shown, so the root stays
            // hidden.
            if (CommonFunction.checkConnection(getActivity())) {

                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.notifiacation;

                JSONObject mParams = new JSONObject();
                // Logged-in users send their id and both store ids, each store id defaulting to 0
                // when unset; guests send only an empty user id plus the currency.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                // Currency falls back to 231 when no default currency preference is stored.
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));

                Log.e("url", url);
                Log.e("mParams", mParams.toString());

                // The progress bar is shown before the post, and each callback dismisses it first,
                // so either outcome clears it.
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));

                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {

                                    CommonFunction.destroyProgressBar();
                                    Log.e("response", "" + response);

                                    Gson gson = new Gson();
                                    // The result is kept in a field because setnotification reads
                                    // it from there rather than taking a parameter.
                                    notificationResp = gson.fromJson(response.toString(), NotificationResp.class);
                                    // Status is compared, ignoring case, against the stored true
                                    // constant. Any other value hides the root and shows an error
                                    // toast, and an exception while parsing is printed with the
                                    // screen left as it was.
                                    if (notificationResp.status.equalsIgnoreCase(Constants.true_)) {
                                        setnotification();
                                    } else {

                                        notificationsBinding.clRoot.setVisibility(View.GONE);
                                        Toast.makeText(getActivity(), R.string.error_notification, Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {

                                    CommonFunction.destroyProgressBar();
                                    // A network or server failure shows a toast but leaves the
                                    // root hidden as init set it.
                                    Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the two sections independently: a section gets its own adapter and is shown only when
     * its list is non-null and non-empty, otherwise its bell, header and list are hidden. Example:
     * three new and zero old items show the new section, hide the old one and make the root
     * visible.
     */
    private void setnotification() {
        try {

            if (notificationResp.data.newNotification != null && notificationResp.data.newNotification.size() > 0) {
                notificationsAdapterNew = new NotificationsAdapter(getActivity(), notificationResp.data.newNotification);
                notificationsBinding.rvNewNotifications.setAdapter(notificationsAdapterNew);
                notificationsBinding.ivNotificationBell.setVisibility(View.VISIBLE);
                notificationsBinding.tvNewNotifications.setVisibility(View.VISIBLE);
                notificationsBinding.rvNewNotifications.setVisibility(View.VISIBLE);
                // Either non-empty section reveals the root, so with both empty it keeps the
                // hidden state set in init.
                notificationsBinding.clRoot.setVisibility(View.VISIBLE);
            } else {
                notificationsBinding.ivNotificationBell.setVisibility(View.GONE);
                notificationsBinding.tvNewNotifications.setVisibility(View.GONE);
                notificationsBinding.rvNewNotifications.setVisibility(View.GONE);
            }

            if (notificationResp.data.old_notification != null && notificationResp.data.old_notification.size() > 0) {
                notificationsAdapterOld = new NotificationsAdapter(getActivity(), notificationResp.data.old_notification);
                notificationsBinding.rvOldNotifications.setAdapter(notificationsAdapterOld);
                notificationsBinding.ivOldNotificationBell.setVisibility(View.VISIBLE);
                notificationsBinding.tvOldNotifications.setVisibility(View.VISIBLE);
                notificationsBinding.rvOldNotifications.setVisibility(View.VISIBLE);
                notificationsBinding.clRoot.setVisibility(View.VISIBLE);
            } else {
                notificationsBinding.ivOldNotificationBell.setVisibility(View.GONE);
                notificationsBinding.tvOldNotifications.setVisibility(View.GONE);
                notificationsBinding.rvOldNotifications.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
