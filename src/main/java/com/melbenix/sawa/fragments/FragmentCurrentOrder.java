/*
 * Shows the user's in-progress orders in a list and lets them open an order's status or detail
 * screen. On view creation it applies the saved language to the activity's resources, inflates the
 * layout and builds the adapter over the fragment's own order list. It then starts a main-thread
 * task that refreshes the adapter every second and requests the orders from the server. Responses
 * refill the list in place, and checkOrderAvailable then chooses between the list and the
 * empty-state text. A rating dialog can post a review for an order and then reload the list, and
 * onDestroy stops the repeating refresh.
 */
package com.melbenix.sawa.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.CurrentOrderAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.DialogSuccessBinding;
import com.melbenix.sawa.databinding.FragmentCurrentOrderBinding;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseOrderList;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class FragmentCurrentOrder extends Fragment {

    public FragmentCurrentOrder() {
    }

    FragmentCurrentOrderBinding requestStateBinding;
    View rootView;
    /**
     * Passed to the adapter at construction and later refilled with clear and addAll instead of
     * being reassigned, so the instance given to the adapter is the one that changes;
     * checkOrderAvailable also reads it to decide what is shown.
     */
    ArrayList<ResponseOrderList.DataEntity> responseOrderList = new ArrayList<>();
    /**
     * lang holds the stored language id, where "0" means English and any other value means Arabic.
     */
    String lang, shop_id;
    CurrentOrderAdapter currentOrderAdapter;

    TableLayout tabLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        // The comparison ignores case, so only "0" gives "en", and every other stored id, such as
        // "1", gives "ar".
        String languageToLoad = lang.equalsIgnoreCase("0") ? "en" :
                "ar";
        Locale locale = new Locale(languageToLoad);
        // The default locale and the base context's resource configuration are both set before the
        // layout is inflated below, so the strings and layout direction it resolves follow the
        // chosen language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
        // Passing false for attachToParent leaves attaching the returned root to the fragment
        // machinery.
        requestStateBinding = FragmentCurrentOrderBinding.inflate(inflater, container, false);
        rootView = requestStateBinding.getRoot();
        currentOrderAdapter = new CurrentOrderAdapter(getActivity(), responseOrderList,
                new CurrentOrderAdapter.AdapterCallback() {
                    @Override
                    public void onrateclick(ResponseOrderList.DataEntity dataentity) {
                        try {
                            // The status screen gets the order id as text ("" + 42 gives "42"),
                            // the status name and the delivery time update stamp, then
                            // HomeActivity swaps it in; a ClassCastException from a host that is
                            // not a HomeActivity is caught and only printed.
                            FragmentOrderStatus fragmentHome = new FragmentOrderStatus();
                            Bundle bundle = new Bundle();
                            bundle.putString(Constants.order_id, "" + dataentity.id);
                            bundle.putString(Constants.status_name, dataentity.status_name);
                            bundle.putString(Constants.delivery_time_updated_at,
                                    dataentity.delivery_time_updated_at);
                            fragmentHome.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(fragmentHome);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onodrderdetail(ResponseOrderList.DataEntity dataentity) {
                        try {
                            // The detail screen is opened with the order id only.
                            openorderdetail(dataentity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The layout manager is set later in init, after the adapter.
        requestStateBinding.rvCurrentOrder.setAdapter(currentOrderAdapter);

        // refresh the list every second
        runnable = new Runnable() {
            // Runs on the main looper, rebinds the rows with notifyDataSetChanged, then posts
            // itself again 1000 ms later, so it repeats until removeCallbacks in onDestroy; the
            // repost sits outside the try, so a failing refresh does not stop the cycle.
            public void run() {
                try {
                    currentOrderAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.postDelayed(this, 1000);
            }
        };
        // Assigned before the first post below; run reads the handler field only when it executes,
        // so creating the runnable first is fine.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 1000);

        // The request starts inside init before the layout manager and background colours are
        // applied; its reply arrives through an asynchronous callback.
        init();
        return rootView;
    }

    @Override
    public void onAttach(
            @NonNull
                    Context context
    ) {
        super.onAttach(context);
    }

    /**
     * Starts loading the orders, attaches a vertical LinearLayoutManager and picks background
     * colours from the stored night mode flag, which defaults to false, giving the day look.
     */
    private void init() {
        requestStateData();
        requestStateBinding.rvCurrentOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
            requestStateBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            requestStateBinding.rvCurrentOrder.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.cardview1));
        } else {
            requestStateBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            requestStateBinding.rvCurrentOrder.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.cardview));
        }
    }

    /**
     * Posts the order list request with a progress bar shown; with no connection nothing is sent
     * and neither the list nor its visibility changes.
     */
    private void requestStateData() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());

                String request_state = SawaConfig.BASEURL + SawaConfig.orderlist;
                JSONObject mParams = new JSONObject();
                // A logged-in user sends their id, the stored main and sub store ids (default 0)
                // and order_type "inprogress"; otherwise only an empty user_id is sent, with no
                // store ids or order type.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(),
                            Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(),
                            Constants.sub_store_id, 0));
                    mParams.put("order_type", "inprogress");
                } else {
                    mParams.put(Constants.user_id, "");
                }
                // The language id and the stored default currency id are sent in both cases.
                mParams.put(Constants.languageid, CommonFunction.getPreference(getActivity(),
                        Constants.languageid, "0"));
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(),
                        Constants.default_currency_id, 231));
                Log.e("url", request_state);
                Log.e("data", String.valueOf(mParams));

                // The request is tagged with its own URL and given high priority.
                AndroidNetworking.post(request_state).addJSONObjectBody(mParams).setTag(request_state).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            CommonFunction.destroyProgressBar();
                            Gson gson = new Gson();
                            Log.e("res", "GetOrderData ==> " + response.toString());
                            // The whole JSON reply is mapped onto ResponseOrderList, and its
                            // status field is compared case-insensitively with Constants.true_.
                            ResponseOrderList responseOrderList1 = gson.fromJson(response.toString(),
                                    ResponseOrderList.class);
                            if (responseOrderList1.status.equalsIgnoreCase(Constants.true_)) {

                                // clear runs before addAll, so if data is null the addAll throws,
                                // the exception is caught, and the list stays empty, which
                                // checkOrderAvailable then shows as no orders.
                                responseOrderList.clear();
                                responseOrderList.addAll(responseOrderList1.data);
                                currentOrderAdapter.notifyDataSetChanged();
                            } else {

                                // On a non-true status the previous orders stay in the list and
                                // only a toast is shown.
                                Toast.makeText(getActivity(), R.string.noorder_found, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Placed outside the try, so the visibility is updated even when parsing
                        // or the status check throws.
                        checkOrderAvailable();
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {

                            // On a network or server error the list keeps its earlier contents; on
                            // a first load it is still empty, so the empty text appears.
                            CommonFunction.destroyProgressBar();
                            Toast.makeText(getActivity(),
                                    getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        checkOrderAvailable();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers failures while building the request, such as JSONException from put.
            checkOrderAvailable();
        }
    }


    /**
     * Opens the order detail screen with the order id converted to text, through
     * HomeActivity.loadFragment.
     */
    private void openorderdetail(ResponseOrderList.DataEntity data) {
        try {
            FragmentOrderDetail fragmentHome = new FragmentOrderDetail();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.order_id, "" + data.id);
            fragmentHome.setArguments(bundle);
            ((HomeActivity) getActivity()).loadFragment(fragmentHome);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a rating dialog for one order: back press cancels it, touches outside do not, and the
     * exit button closes it and sends the chosen stars and comment through senduserreview.
     */
    private void successdialog(
            ResponseOrderList.DataEntity dataEntity

    ) {
        try {
            DialogSuccessBinding dialogAddToCartBinding =
                    DialogSuccessBinding.inflate(LayoutInflater.from(getContext()));

            final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_No_Border);
            dialog.setContentView(dialogAddToCartBinding.getRoot());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copies the dialog's current window attributes first, so only the width (full screen)
            // and height (wrap content) are changed when they are set back.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int displayWidth = displayMetrics.widthPixels;
            int displayHeight = displayMetrics.heightPixels;

            dialog.getWindow().setAttributes(layoutParams);

            dialogAddToCartBinding.rbRate
                    .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(
                                RatingBar ratingBar, float rating, boolean fromUser
                        ) {
                            dialogAddToCartBinding.rbRate.setRating(rating);
                        }
                    });
            dialogAddToCartBinding.btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(
                        View v
                ) {
                    dialog.cancel();
                    // The float rating is cast to int, dropping any fraction, so 3.5 stars is sent
                    // as 3.
                    senduserreview((int) dialogAddToCartBinding.rbRate.getRating(),
                            dialogAddToCartBinding.etComment.getText().toString(), dataEntity);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a review for one order and reloads the order list on success; with no connection
     * nothing is sent.
     */
    private void senduserreview(
            final int ratingcnt, String comment, ResponseOrderList.DataEntity entity

    ) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                LoginResponse userModel = CommonFunction.getloginresponse(getActivity());

                String request_state = SawaConfig.BASEURL + SawaConfig.userreview;
                JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {

                    mParams.put(Constants.user_id, userModel.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(),
                            Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(),
                            Constants.sub_store_id, 0));
                } else {

                    mParams.put(Constants.user_id, "");

                }
                // JSONObject.put replaces an existing key, so the store_id sent is the order's own
                // store_id, not the stored preference put above for logged-in users.
                mParams.put(Constants.shop_id, entity.shop_id);
                // The star count goes as text, for example 4 becomes "4"; request_id carries the
                // order id.
                mParams.put(Constants.user_star, "" + ratingcnt);
                mParams.put(Constants.store_id, entity.store_id);
                mParams.put(Constants.request_id, entity.id);
                mParams.put(Constants.comment, comment);

                Log.e("url", request_state);
                Log.e("mParams", mParams.toString());
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                AndroidNetworking.post(request_state).addJSONObjectBody(mParams).setTag(request_state).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            CommonFunction.destroyProgressBar();
                            // A successful reply is not inspected; the order list is simply
                            // requested again so it reflects the new state.
                            requestStateData();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {

                            CommonFunction.destroyProgressBar();
                            // Shows the raw error body, then navigates to the home fragment.
                            Toast.makeText(getActivity(), "" + anError.getErrorBody(),
                                    Toast.LENGTH_SHORT).show();
                            ((HomeActivity) getActivity()).loadFragment(new FragmentHome());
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

    private Runnable runnable;
    private Handler handler;

    /**
     * Removing the pending callback ends the self-reposting refresh; without it the runnable would
     * keep running on the main looper after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }


    /**
     * Shows the list when it holds at least one order and the no-item text when it is empty, so
     * exactly one of the two views is visible.
     */
    private void checkOrderAvailable() {
        if (responseOrderList.isEmpty()) {
            requestStateBinding.rvCurrentOrder.setVisibility(View.GONE);
            requestStateBinding.tvNoItem.setVisibility(View.VISIBLE);
        } else {
            requestStateBinding.rvCurrentOrder.setVisibility(View.VISIBLE);
            requestStateBinding.tvNoItem.setVisibility(View.GONE);
        }
    }
}
