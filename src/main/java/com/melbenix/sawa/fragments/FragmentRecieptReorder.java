package com.melbenix.sawa.fragments;

import android.util.Log;
import android.widget.Toast;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.ReorderDetailAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.responsepreorderdetails.Data;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The receipt for ordering an earlier order again (HomeActivity.reOrderId): the lines and amounts
 * come from that order's orderdetail reply, priced for the chosen address_id, payment says
 * isReorder, and placeorder gets its order_id. Everything else is FragmentReciept's.
 */
public class FragmentRecieptReorder extends FragmentReciept {

    Data data;

    @Override
    void loadLines() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.orderdetail;
                JSONObject jsonObject = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    jsonObject.put(Constants.user_id, loginResponse.data.id);
                    jsonObject.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    jsonObject.put(Constants.user_id, "");
                }
                jsonObject.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                jsonObject.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                jsonObject.put(Constants.order_id, "" + HomeActivity.reOrderId);
                jsonObject.put(Constants.address_id, address_id);
                Log.e("url", url);
                Log.e("data", jsonObject.toString());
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
                                    if (response.optString(Constants.status).equalsIgnoreCase(Constants.true_)) {
                                        data = new Gson().fromJson(response.getJSONObject(Constants.data).toString(), Data.class);
                                        if (data.getProduct() != null) {
                                            recieptBinding.rvShoppingCart.setAdapter(new ReorderDetailAdapter(getActivity(), data.getProduct(), new ReorderDetailAdapter.AdapterCallback() {
                                                @Override
                                                public void onItemClick(Data dataIn) {
                                                }
                                            }, 2));
                                            showLineCount(data.getProduct().size());
                                        }
                                        product_total = toDouble(data.getAmount());
                                        delivery_charge = toDouble(data.getDeliveryCharge());
                                        service_tax = toDouble(data.getServiceTax());
                                        total_amount = toDouble(data.getTotalAmount());
                                        setTotals();
                                    } else {
                                        Toast.makeText(getActivity(), response.optString(Constants.message), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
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

    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    boolean isReorder() {
        return true;
    }

    /**
     * A reorder leaves the cart alone; only the reorder id is done with.
     */
    @Override
    void onOrderPlaced() {
        HomeActivity.reOrderId = null;
    }
}
