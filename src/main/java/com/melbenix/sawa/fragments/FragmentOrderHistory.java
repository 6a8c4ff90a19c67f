/*
 * Shows the signed-in user's completed orders in a list and lets them rate an order or open its
 * details. onCreateView applies the saved language, inflates the layout and calls init, which
 * posts the order-list request and styles the list for night or day mode. A successful response is
 * parsed into responseOrderList, which setData hands to RequestStateAdapter before
 * checkOrderAvailable switches between the list and the empty message. Rating an order opens a
 * dialog whose submit posts a review; success requests the list again, while a failed review sends
 * the user to FragmentHome.
 */
package com.melbenix.sawa.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.RequestStateAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivityRequestStateBinding;
import com.melbenix.sawa.databinding.DialogRateUsBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseOrderList;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentOrderHistory extends Fragment {
    /**
     * Set from the host activity in onAttach and used only in init to set the toolbar icon and
     * title.
     */
    AdapterCallback adapterCallback;
    /**
     * Holds the last parsed order-list response. The request callback writes it, and setData and
     * checkOrderAvailable read it, so both must run only after a successful response.
     */
    ResponseOrderList responseOrderList;
    ActivityRequestStateBinding requestStateBinding;
    RequestStateAdapter requestStateAdapter;
    TableLayout tabLayout;
    View rootView;
    String shop_id, lang;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A language id of "0" means English and any other stored value selects Arabic, so the
        // strings from getString below come out in that language.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale myLocal;
        myLocal = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(myLocal);
        Configuration conf = new Configuration();
        conf.locale = myLocal;
        // Updates the base context's resources before inflating, so the views created next use the
        // new locale.
        getActivity().getBaseContext().getResources().updateConfiguration(conf, getActivity().getBaseContext().getResources().getDisplayMetrics());
        requestStateBinding = ActivityRequestStateBinding.inflate(inflater, container, false);
        rootView = requestStateBinding.getRoot();
        // Clears the order-status flag and has HomeActivity hide its order-status indicator while
        // the history is shown.
        CommonFunction.setPreference(getContext(), Constants.isOrderStatus, false);
        ((HomeActivity) requireActivity()).showOrderStatus(false);
        init();
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement AdapterCallback.
        // onAttach runs before onCreateView, so init sees the callback already set.
        adapterCallback = (AdapterCallback) context;
    }

    private void init() {
        // The request only starts here and its response is handled after init returns, so the
        // layout manager set below is in place before setData attaches the adapter.
        requestStateData();

        requestStateBinding.rvRequestState.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Night mode pairs a black root with the cardview1 background, and day mode pairs white
        // with cardview.
        if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
            requestStateBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            requestStateBinding.rvRequestState.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.cardview1));
        } else {
            requestStateBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            requestStateBinding.rvRequestState.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.cardview));
        }

        if (adapterCallback != null) {
            // Shows a back arrow and the order history title in the host's toolbar.
            adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + getString(R.string.order_history));
        }

    }

    private void requestStateData() {
        try {
            // With no connection no request is sent, and the list keeps whatever it showed before.
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = (SawaConfig.BASEURL + SawaConfig.orderlist);
                JSONObject calldata = new JSONObject();
                // Only a logged-in user sends the store ids and the "completed" order type. A
                // guest sends an empty user_id and neither store field.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    calldata.put(Constants.user_id, loginResponse.data.id);
                    calldata.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    calldata.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                    calldata.put("order_type", "completed");
                } else {
                    calldata.put(Constants.user_id, "");
                }
                // Language and currency are sent in both cases, and the currency falls back to id
                // 231 when none is saved.
                calldata.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                calldata.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                Log.e("url", url);
                Log.e("data", String.valueOf(calldata));

                AndroidNetworking.post(url)
                        .addJSONObjectBody(calldata)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // The progress bar is removed before parsing, so it disappears
                                    // even when parsing or setData throws into the catch below.
                                    CommonFunction.destroyProgressBar();
                                    Gson gson = new Gson();
                                    Log.e("res", "GetOrderData ==> " + response.toString());
                                    responseOrderList = gson.fromJson(response.toString(), ResponseOrderList.class);
                                    // Any status other than Constants.true_ shows the no-orders
                                    // toast and leaves the current list and its visibility
                                    // unchanged.
                                    if (responseOrderList.status.equalsIgnoreCase(Constants.true_)) {
                                        setData();
                                    } else {
                                        Toast.makeText(getActivity(), R.string.noorder_found, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // A failed request only removes the spinner and shows a server
                                    // error, and the list is not cleared.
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

    private void setData() {
        try {
            // The adapter gets the response's data list and a callback. Each row's rate action
            // goes to successdialog and its detail action goes to openorderdetail.
            requestStateAdapter = new RequestStateAdapter(getActivity(), responseOrderList.data,
                    new RequestStateAdapter.AdapterCallback() {
                        @Override
                        public void onrateclick(ResponseOrderList.DataEntity responseModel) {
                            try {
                                successdialog(responseModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onodrderdetail(ResponseOrderList.DataEntity responseModel) {
                            try {
                                openorderdetail(responseModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            requestStateBinding.rvRequestState.setAdapter(requestStateAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the switch between list and empty state still happens if
        // building the adapter threw.
        checkOrderAvailable();
    }

    private void openorderdetail(ResponseOrderList.DataEntity responseModel) {
        try {
            FragmentOrderDetail fragmentOrderDetail = new FragmentOrderDetail();
            Bundle args = new Bundle();
            // The order id is passed as a string and isReorder is always true from this screen.
            // The whole entity also travels as a Parcelable alongside the preorder flag.
            args.putString(Constants.order_id, "" + responseModel.id);
            args.putBoolean(Constants.isReorder, true);
            args.putBoolean(Constants.isPreOrder, responseModel.hasPreorder);
            args.putParcelable(Constants.orderDetails, responseModel);
            fragmentOrderDetail.setArguments(args);
            ((HomeActivity) getActivity()).loadFragment(fragmentOrderDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void successdialog(ResponseOrderList.DataEntity order) {
        try {
            DialogRateUsBinding exitDialogBinding = DialogRateUsBinding.inflate(LayoutInflater.from(getContext()));
            final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_No_Border);
            dialog.setContentView(exitDialogBinding.getRoot());
            // Back dismisses the dialog, but a touch outside it does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // The dialog fills the screen width and wraps its content height. These attributes are
            // applied once the content view is set.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int displayWidth = displayMetrics.widthPixels;
            int displayHeight = displayMetrics.heightPixels;
            dialog.getWindow().setAttributes(layoutParams);
            exitDialogBinding.rbRate.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> exitDialogBinding.rbRate.setRating(rating));
            exitDialogBinding.btnExit.setOnClickListener(view -> {
                // The dialog closes first. The rating is cast to int, so half stars are dropped
                // (3.5 becomes 3), and the comment is sent as typed, even when empty.
                dialog.cancel();
                senduserreview((int) exitDialogBinding.rbRate.getRating(), exitDialogBinding.etComment.getText().toString(), order);
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void senduserreview(int numStars, String comment, ResponseOrderList.DataEntity order) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.userreview;
                JSONObject mParams = new JSONObject();
                // As in requestStateData, store ids go in only for a logged-in user. The order's
                // shop, id and the typed comment are added for every review.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                mParams.put(Constants.shop_id, order.shop_id);
                // Stars are sent as a string, so 4 becomes "4".
                mParams.put(Constants.user_star, "" + numStars);
                mParams.put(Constants.store_id, order.store_id);
                mParams.put(Constants.request_id, order.id);
                mParams.put(Constants.comment, comment);
                Log.e("url", url);
                Log.e("mParams", mParams.toString());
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
                                    Toast.makeText(getContext(), "Thanks for your submit", Toast.LENGTH_SHORT).show();
                                    // A successful review reloads the completed-order list through
                                    // the same request the screen started with.
                                    requestStateData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // The server's error body is shown as is, then HomeActivity
                                    // replaces this screen with FragmentHome.
                                    Toast.makeText(getActivity(), "" + anError.getErrorBody(), Toast.LENGTH_SHORT).show();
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

    private void checkOrderAvailable() {
        // An empty data list hides the RecyclerView and shows tvNoItem, and a non-empty one does
        // the reverse.
        if (responseOrderList.data.isEmpty()) {
            requestStateBinding.rvRequestState.setVisibility(View.GONE);
            requestStateBinding.tvNoItem.setVisibility(View.VISIBLE);
        } else {
            requestStateBinding.rvRequestState.setVisibility(View.VISIBLE);
            requestStateBinding.tvNoItem.setVisibility(View.GONE);
        }
    }
}
