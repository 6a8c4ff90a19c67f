/*
 * Loads a list of shops for the stored main and sub store and shows it in a RecyclerView, or shows
 * a no-items view when the list is empty. The "from" argument picks the endpoint: the sale
 * endpoint when it equals "1" (ignoring case), the ads endpoint otherwise. Tapping a shop opens
 * FragmentProductList with that shop's id. The adapter calls back into this fragment to fill a
 * text view with the store name read from preferences at start-up.
 */
package com.melbenix.sawa.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.SaleforshopAdapterOne;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentNewOfferBinding;
import com.melbenix.sawa.responses.SaleforShopResp;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FragmentSaleForShop extends Fragment {

    View rootView;
    int storeId;
    /**
     * Read once in init and handed to the adapter through onSetText.
     */
    String storeName;
    FragmentNewOfferBinding fragmentNewOfferBinding;
    SaleforshopAdapterOne saleforshopAdapterOne;
    SaleforShopResp saleforShopResp;
    /**
     * Selects the endpoint in getnewoffer; it comes from the fragment arguments.
     */
    String from;

    public FragmentSaleForShop() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentNewOfferBinding = FragmentNewOfferBinding.inflate(inflater, container, false);
        rootView = fragmentNewOfferBinding.getRoot();
        init();
        return rootView;
    }

    private void init() {
        storeName = CommonFunction.getPreference(getActivity(), Constants.store_name, "");
        storeId = CommonFunction.getPreference(getActivity(), Constants.store_id, 0);
        // The arguments must be set, with a from value, before the view is created.
        from = getArguments().getString(Constants.from);
        getnewoffer();
    }

    private void getnewoffer() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = "";
                if (from.equalsIgnoreCase("1"))
                    url = SawaConfig.BASEURL + SawaConfig.getsaleshop;
                else
                    url = SawaConfig.BASEURL + SawaConfig.getadsshop;

                final JSONObject mParams = new JSONObject();
                // The body uses the main_store_id preference as store_id, not the store_id
                // preference held in storeId.
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));

                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));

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
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    saleforShopResp = gson.fromJson(response.toString(), SaleforShopResp.class);
                                    if (saleforShopResp.status.equalsIgnoreCase(Constants.true_)) {
                                        // An empty list hides the RecyclerView and shows the
                                        // no-items text; a non-empty one is handed to
                                        // setNewShopData.
                                        if (saleforShopResp.data.size() == 0) {
                                            fragmentNewOfferBinding.rvNewOffer.setVisibility(View.GONE);
                                            fragmentNewOfferBinding.tvNoItem.setVisibility(View.VISIBLE);
                                        } else {
                                            setNewShopData();
                                            fragmentNewOfferBinding.rvNewOffer.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // When the status is not true, the server's message is
                                        // shown and the list is left as it was.
                                        Toast.makeText(getActivity(), saleforShopResp.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // Any network failure shows the generic server-error message.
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
     * Builds the adapter from the latest response; it runs only after a successful reply with a
     * non-empty list.
     */
    private void setNewShopData() {
        try {
            if (saleforShopResp.data != null) {
                saleforshopAdapterOne = new SaleforshopAdapterOne(getActivity(), saleforShopResp.data, new SaleforshopAdapterOne.AdapterCallback() {
                    @Override
                    public void onItemClick(SaleforShopResp.DataEntity dataEntity) {
                        try {
                            FragmentProductList fragmentProductList = new FragmentProductList();
                            Bundle bundle = new Bundle();
                            // The shop id is stored as a String, so id 12 is passed as "12" under
                            // the shop_id key.
                            bundle.putString(Constants.shop_id, String.valueOf(dataEntity.id));
                            fragmentProductList.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(fragmentProductList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSetText(TextView textView) {
                        // The adapter supplies each text view to fill, and every one is given the
                        // same store name.
                        textView.setText(storeName);
                    }
                });
                // The adapter is attached only when there is at least one shop; otherwise the
                // no-items text is shown.
                if (saleforShopResp.data.size() > 0) {
                    fragmentNewOfferBinding.rvNewOffer.setAdapter(saleforshopAdapterOne);
                } else {
                    fragmentNewOfferBinding.tvNoItem.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
