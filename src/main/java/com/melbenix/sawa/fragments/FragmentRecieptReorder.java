package com.melbenix.sawa.fragments;

import android.widget.Toast;

import com.melbenix.sawa.adapters.ReorderDetailAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.responses.responsepreorderdetails.Data;
import com.melbenix.sawa.ui.HomeActivity;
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
            JSONObject jsonObject = userParams();
            jsonObject.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
            jsonObject.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
            jsonObject.put(Constants.order_id, "" + HomeActivity.reOrderId);
            jsonObject.put(Constants.address_id, address_id);
            post(SawaConfig.BASEURL + SawaConfig.orderdetail, jsonObject, response -> {
                // optString returns an empty string when status is missing, so such a reply takes
                // the failure branch and its message is toasted.
                if (response.optString(Constants.status).equalsIgnoreCase(Constants.true_)) {
                    data = new Gson().fromJson(response.getJSONObject(Constants.data).toString(), Data.class);
                    // Without products no adapter is set and lineCount stays 0, so pay refuses
                    // even though the totals below are still written.
                    if (data.getProduct() != null) {
                        recieptBinding.rvShoppingCart.setAdapter(new ReorderDetailAdapter(getActivity(), data.getProduct(), new ReorderDetailAdapter.AdapterCallback() {
                            @Override
                            public void onItemClick(Data dataIn) {
                            }
                        }, 2));
                        showLineCount(data.getProduct().size());
                    }
                    // Unlike the cart path, all four amounts are taken as sent, the total
                    // included; none is rebuilt from the others.
                    product_total = toDouble(data.getAmount());
                    delivery_charge = toDouble(data.getDeliveryCharge());
                    service_tax = toDouble(data.getServiceTax());
                    total_amount = toDouble(data.getTotalAmount());
                    setTotals();
                } else {
                    Toast.makeText(getActivity(), response.optString(Constants.message), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any text Double.parseDouble rejects, null included, becomes 0: "12.50" gives 12.5 and "abc"
     * gives 0.
     */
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
