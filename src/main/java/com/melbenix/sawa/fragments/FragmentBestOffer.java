/*
 * Loads the offers for the current main and sub store into a recycler, and opening an offer shows
 * a product list for that offer's id. onCreateView forces the locale from the language preference
 * before inflating, then init starts a single POST. Its callback parses the reply into
 * getOffersResponse, sets the recycler's visibility from the list size and calls setOfferData.
 * When the status is not the true constant, the same JSON is parsed again as a category response
 * only to read its message for a toast.
 */
package com.melbenix.sawa.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.BestOfferAdapterOne;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentBestOfferBinding;
import com.melbenix.sawa.responses.GetOffersResponse;
import com.melbenix.sawa.responses.ResponseCategory;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentBestOffer extends Fragment {

    View rootView;
    FragmentBestOfferBinding fragmentBestOfferBinding;
    String lang;
    /**
     * Filled in init from the store_id preference, with 0 when it is unset.
     */
    int storeId;
    GetOffersResponse getOffersResponse;
    /**
     * Used only on the failure path, to read the Message field from the reply.
     */
    ResponseCategory responseCategory;
    BestOfferAdapterOne bestOfferAdapterOne;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // A missing preference gives "0" and English; any other value gives Arabic. The locale is
        // applied before the inflate below so its strings resolve in that language.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        if (lang.equalsIgnoreCase("0")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
        fragmentBestOfferBinding = FragmentBestOfferBinding.inflate(inflater, container, false);
        rootView = fragmentBestOfferBinding.getRoot();
        init();
        return rootView;
    }

    private void init() {
        // The request body below reads main_store_id and sub_store_id from preferences on its own,
        // each defaulting to 0.
        storeId = CommonFunction.getPreference(getActivity(), Constants.store_id, 0);
        getbestoffer();
    }

    private void getbestoffer() {
        try {
            // Offline, no request is made and the list stays empty with no message.
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.getoffershop;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The progress dialog is dismissed before parsing, so it closes even
                            // when parsing throws into the catch.
                            CommonFunction.destroyProgressBar();
                            Log.e("res", response.toString());
                            Gson gson = new Gson();
                            getOffersResponse = gson.fromJson(response.toString(), GetOffersResponse.class);
                            if (getOffersResponse.status.equalsIgnoreCase(Constants.true_)) {
                                // A null data list throws here and lands in the catch, so neither
                                // the visibility nor an adapter is set. For example, size 0 hides
                                // the recycler and setOfferData then shows tvNoItem, while size 3
                                // shows the recycler and attaches the adapter.
                                if(getOffersResponse.data.size()==0){
                                    fragmentBestOfferBinding.rvBestOffer.setVisibility(View.GONE);
                                }else{
                                    fragmentBestOfferBinding.rvBestOffer.setVisibility(View.VISIBLE);
                                }
                                setOfferData();
                            } else {
                                // The failure reply is parsed again into a class whose message
                                // field is capitalized, and that text is shown as a toast.
                                responseCategory = gson.fromJson(response.toString(), ResponseCategory.class);
                                Toast.makeText(getActivity(), responseCategory.Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        try {
                            CommonFunction.destroyProgressBar();
                            // Every network or HTTP failure shows the same generic server-error
                            // toast.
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

    private void setOfferData() {
        try {
            // The adapter is built even for an empty list, but it is attached only when there is
            // at least one offer.
            if (getOffersResponse.data != null) {
                bestOfferAdapterOne = new BestOfferAdapterOne(getActivity(), getOffersResponse.data, new BestOfferAdapterOne.AdapterCallback() {
                    @Override
                    public void onItemClick(GetOffersResponse.DataEntity dataEntity) {
                        try {
                            FragmentProductList fragmentShopProductList = new FragmentProductList();
                            Bundle bundle = new Bundle();
                            // The offer id goes to the product list as a String under the shop_id
                            // key, not as an int.
                            bundle.putString(Constants.shop_id, String.valueOf(dataEntity.id));
                            fragmentShopProductList.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(fragmentShopProductList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                if (getOffersResponse.data.size() > 0) {
                    fragmentBestOfferBinding.rvBestOffer.setAdapter(bestOfferAdapterOne);
                } else {
                    // tvNoItem is only ever made visible here, never hidden again, during this
                    // view's life.
                    fragmentBestOfferBinding.tvNoItem.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
