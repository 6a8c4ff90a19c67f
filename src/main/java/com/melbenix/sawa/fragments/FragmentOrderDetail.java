/*
 * Shows the details of one past order and lets the user reorder it. onCreateView first applies the
 * stored language as the default locale and then inflates the binding. init reads the order id,
 * the reorder and pre-order flags and the order-list entry from the arguments, colours the screen
 * by the night-mode preference, sets the toolbar and wires the reorder button. getorderdetails
 * posts the order, user and store ids. On success, setdata fills the date, name, product list and
 * price boxes. Reordering goes through openOrderReceipt, which stores the order id in HomeActivity
 * statics and loads FragmentAddressList.
 */
package com.melbenix.sawa.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.OrderDetailProductAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentOrderDetailBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.models.OrderDetailResp;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseCartList;
import com.melbenix.sawa.responses.ResponseOrderList;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class FragmentOrderDetail extends Fragment {
    FragmentOrderDetailBinding fragmentOrderDetailBinding;
    /**
     * lang is "0" for English and any other value for Arabic. order_id comes from the arguments,
     * goes into the detail request and is passed on when reordering.
     */
    String lang, order_id, city, street;
    /**
     * Assigned in onAttach by casting the host context, so a host that does not implement
     * AdapterCallback makes onAttach throw ClassCastException.
     */
    AdapterCallback adapterCallback;
    OrderDetailProductAdapter orderDetailProductAdapter;
    /**
     * Replaced by each successful detail response; setdata reads all of its figures from here.
     */
    OrderDetailResp orderDetailResp;
    /**
     * Both flags default to false and stay false when the arguments lack them.
     */
    private boolean isReorder = false;
    private boolean isPreOrder = false;
    /**
     * The order-list entry from the arguments; only the reorder click reads it, for
     * shopActualStatus.
     */
    ResponseOrderList.DataEntity dataEntity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same preference is read again in getorderdetails and sent to the server, so the UI
        // language and the request language match.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale myLocale = null;
        if (lang.equalsIgnoreCase("0")) {
            myLocale = new Locale("en");
        } else {
            myLocale = new Locale("ar");
        }
        // The locale must be set before inflation so that strings resolved while inflating use the
        // chosen language. updateConfiguration on the activity's base context changes resources
        // for the whole activity, not only this fragment.
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        fragmentOrderDetailBinding = FragmentOrderDetailBinding.inflate(inflater, container, false);
        init();
        return fragmentOrderDetailBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so adapterCallback is normally set by the time init
        // uses it.
        adapterCallback = ((AdapterCallback) context);

    }

    private void init() {
        try {
            if (getArguments() != null) {
                // The detail request is only sent when an order id is present. Without one, the
                // layout shows no order data.
                if (getArguments().containsKey(Constants.order_id)) {
                    order_id = getArguments().getString(Constants.order_id);
                    isReorder = getArguments().getBoolean(Constants.isReorder, false);
                    isPreOrder = getArguments().getBoolean(Constants.isPreOrder, false);
                    // The request is asynchronous, so its response arrives after init() has
                    // finished.
                    getorderdetails();
                }
                // The order-list entry is read independently of order_id; a bundle may carry
                // either, both or neither.
                if (getArguments().containsKey(Constants.orderDetails)) {
                    dataEntity = getArguments().getParcelable(Constants.orderDetails);
                }
            }
            // Only the background and the four price boxes are recoloured. The default false keeps
            // the light colours.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                fragmentOrderDetailBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentOrderDetailBinding.tvServiceTaxBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentOrderDetailBinding.tvItemPriceBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentOrderDetailBinding.tvDeliveryCostBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentOrderDetailBinding.tvTotalBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentOrderDetailBinding.tvDeliveryCostBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                fragmentOrderDetailBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentOrderDetailBinding.tvServiceTaxBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentOrderDetailBinding.tvItemPriceBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentOrderDetailBinding.tvDeliveryCostBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentOrderDetailBinding.tvTotalBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentOrderDetailBinding.tvDeliveryCostBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String currentDate = df.format(c);
            // Puts a back arrow and the order-detail title on the host's toolbar.
            if (adapterCallback != null) {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + getString(R.string.orderdetail));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The reorder button and the verify text are shown or hidden together, driven only by the
        // isReorder argument.
        if (isReorder) {
            fragmentOrderDetailBinding.btnReorder.setVisibility(View.VISIBLE);
            fragmentOrderDetailBinding.tvVerify.setVisibility(View.VISIBLE);
        } else {
            fragmentOrderDetailBinding.btnReorder.setVisibility(View.GONE);
            fragmentOrderDetailBinding.tvVerify.setVisibility(View.GONE);
        }

        fragmentOrderDetailBinding.btnReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shopActualStatus 1 reorders at once. Status 2 shows the closed-store dialog and
                // reorders only if it is accepted. Status 3 shows the shop-busy message. Any other
                // value does nothing.
                if (dataEntity.shopActualStatus == 1) {
                    openOrderReceipt();
                } else if (dataEntity.shopActualStatus == 2) {
                    CommonFunction.dialogCloseStoreAndCustomerOrder(getContext(), new AvailablePreOrderCallback() {
                        @Override
                        public void acceptPreOrder() {
                            openOrderReceipt();
                        }
                    });
                } else if (dataEntity.shopActualStatus == 3) {
                    Toast toast = Toast.makeText(getContext(), getString(R.string.shopbusy), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    private void getorderdetails() {
        try {
            // Without a connection the method returns silently: no request, no progress bar and no
            // message.
            if (CommonFunction.checkConnection(getActivity())) {
                String url = SawaConfig.BASEURL + SawaConfig.orderdetail;
                JSONObject jsonObject = new JSONObject();
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                // A logged-in user sends the user id plus main and sub store ids, with 0 when
                // unset. A guest sends an empty user_id and no store ids. loginResponse is only
                // dereferenced on the logged-in path.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    jsonObject.put(Constants.user_id, loginResponse.data.id);
                    jsonObject.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    jsonObject.put(Constants.user_id, "");
                }
                jsonObject.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                // The currency id falls back to the fixed default when no currency preference is
                // stored.
                jsonObject.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                jsonObject.put(Constants.order_id, "" + order_id);
                Log.e("url", url);
                Log.e("data", jsonObject.toString());
                // Shown only when the request goes out; onResponse and onError both remove it.
                CommonFunction.createProgressBar(getActivity(), "" + getString(R.string.msg_please_wait));
                // The request is tagged with its URL and sent at high priority; the response is
                // delivered as a JSONObject to the listener below.
                AndroidNetworking.post(url)
                        .addJSONObjectBody(jsonObject)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    // The whole response is mapped to OrderDetailResp with Gson. A
                                    // missing status field makes the next comparison throw, and
                                    // the outer catch swallows it.
                                    orderDetailResp = gson.fromJson(response.toString(), OrderDetailResp.class);
                                    // Success is the status string matching Constants.true_
                                    // case-insensitively. Otherwise the server's message is shown
                                    // as a short toast.
                                    if (orderDetailResp.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            setdata();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            Toast.makeText(getActivity(), orderDetailResp.message, Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // Any network or server error gets the same generic message;
                                    // no retry is made.
                                    Toast.makeText(getActivity(), "" + getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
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

    private void setdata() {
        try {
            // createdAt is cut at "T" to keep its yyyy-MM-dd date part, which changeDateFormat
            // turns into day, short month name and year.
            String date = CommonFunction.changeDateFormat("yyyy-MM-dd", "dd MMM yyyy", orderDetailResp.data.createdAt.split("T")[0]);
            Log.e("date", date);
            fragmentOrderDetailBinding.tvDate.setText("" + date);
            // The name shown comes from the stored login response, not from the order data.
            fragmentOrderDetailBinding.tvName.setText("" + CommonFunction.getloginresponse(getActivity()).data.first_name);
            fragmentOrderDetailBinding.tvName.setText("" + CommonFunction.getloginresponse(getActivity()).data.first_name);
            // All four adapter callbacks are empty, so deletes, item clicks and quantity changes
            // in this list have no effect here.
            orderDetailProductAdapter = new OrderDetailProductAdapter(getActivity(), orderDetailResp.data.product, new OrderDetailProductAdapter.AdapterCallback() {
                @Override
                public void ondelete(ResponseCartList.DataEntity item, int pos, int i) {
                }

                @Override
                public void onItemClick(ResponseCartList.DataEntity item) {
                }

                @Override
                public void onQtyMinusClick(ResponseCartList.DataEntity item, int Position) {
                }

                @Override
                public void onQtyPlusClick(ResponseCartList.DataEntity item, int Position) {
                }
            }, 2);
            fragmentOrderDetailBinding.rvShoppingCart.setAdapter(orderDetailProductAdapter);
            // Item price and total are parsed as doubles and rounded through roundTwoDecimals.
            // Delivery charge and service tax are shown as received. Each figure gets the stored
            // currency symbol, or the dollar string resource when none is stored. A parse failure
            // jumps to the catch, leaving that box and the later ones unchanged.
            fragmentOrderDetailBinding.tvItemPriceBox.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(orderDetailResp.data.amount)) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
            fragmentOrderDetailBinding.tvDeliveryCostBox.setText(orderDetailResp.data.deliveryCharge + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
            fragmentOrderDetailBinding.tvServiceTaxBox.setText(orderDetailResp.data.serviceTax + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
            fragmentOrderDetailBinding.tvTotalBox.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(orderDetailResp.data.totalAmount)) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
            // The bottom bar repeats the rounded total.
            fragmentOrderDetailBinding.tvCartBottom.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(orderDetailResp.data.totalAmount)) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openOrderReceipt() {
        // For a pre-order, the availability dialog must be accepted before navigation; declining
        // leaves the user on this screen.
        if (isPreOrder) {
            CommonFunction.dialogAvailablePreOrder(getContext(), new AvailablePreOrderCallback() {
                @Override
                public void acceptPreOrder() {
                    // The static fields on HomeActivity carry the reorder id and the pre-order
                    // flag to the screens that follow.
                    HomeActivity.reOrderId = order_id;
                    HomeActivity.isPreOrder = isPreOrder;
                    Bundle bundle;
                    FragmentAddressList fragmentAddressList = new FragmentAddressList();
                    bundle = new Bundle();
                    // The address list also receives the order id in its own arguments.
                    bundle.putString(Constants.order_id, order_id);
                    fragmentAddressList.setArguments(bundle);
                    ((HomeActivity) getActivity()).loadFragment(fragmentAddressList);
                }
            });
        } else {
            // Same navigation as the accepted pre-order path, without a confirmation dialog.
            HomeActivity.reOrderId = order_id;
            HomeActivity.isPreOrder = isPreOrder;
            Bundle bundle;
            FragmentAddressList fragmentAddressList = new FragmentAddressList();
            bundle = new Bundle();
            bundle.putString(Constants.order_id, order_id);
            fragmentAddressList.setArguments(bundle);
            ((HomeActivity) getActivity()).loadFragment(fragmentAddressList);
        }
    }
}
