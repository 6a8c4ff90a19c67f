/*
 * Lets the user pick a delivery area from a spinner filled by a server request, then opens
 * FragmentShoppingCart with the chosen store, area and delivery cost. getArea loads the area names
 * into the spinner. The selection listener maps each spinner position back to the matching entry
 * of the parsed response, which updates storeId, areaId and deliveryCost. The next button reads
 * those fields together with the mobile and address text views. The locale is set from the
 * language preference before the layout is inflated.
 */
package com.melbenix.sawa.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivityCheckoutDetailsBinding;
import com.melbenix.sawa.responses.GetAreaResponse;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentCheckoutDetails extends Fragment {
    
    View rootView;
    /**
     * Binding for the area-selection layout; it is created in onCreateView before init runs.
     */
    ActivityCheckoutDetailsBinding checkoutDetailsBinding;
    String lang;
    /**
     * storeId starts from the stored store_id preference. It and areaId are then replaced by the
     * area the user selects; areaId stays 0 until a selection happens.
     */
    int storeId,areaId;
    String mobileNumber,address;
    GetAreaResponse getAreaResponse;
    /**
     * Delivery cost of the selected area; it stays 0.0 until an area is selected.
     */
    double deliveryCost;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        // Change locale settings in the app.
        Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
        checkoutDetailsBinding = ActivityCheckoutDetailsBinding.inflate(inflater,container,false);
        rootView = checkoutDetailsBinding.getRoot();
        init();
        return rootView;
    }

    /**
     * Registers the next button, starts the area request, and attaches the spinner listener. The
     * request is asynchronous, so the listener is in place before the adapter is set.
     */
    private void init() {
        try {
            storeId = CommonFunction.getPreference(getActivity(),Constants.store_id,0);
            checkoutDetailsBinding.clBtnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentShoppingCart fragmentShoppingCart = new FragmentShoppingCart();
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constants.store_id,storeId);
                    bundle.putInt(Constants.area_id,areaId);
                    bundle.putString(Constants.mobile,checkoutDetailsBinding.tvMobilenumber.getText().toString());
                    bundle.putString(Constants.address,checkoutDetailsBinding.tvAddressdetails.getText().toString());
                    // The delivery cost is sent as a String built by concatenation, for example
                    // 5.0 becomes "5.0", not as a double.
                    bundle.putString(Constants.delivery_cost,deliveryCost+"");
                    fragmentShoppingCart.setArguments(bundle);
                    ((HomeActivity)getActivity()).loadFragment(fragmentShoppingCart);
                }
            });
            getArea();
            checkoutDetailsBinding.spinnerStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position is an index into the spinner adapter. The adapter was built from
                    // the same "data" array in the same order, so position 2 takes the store id,
                    // area id and cost of the third area.
                    storeId = getAreaResponse.data.get(position).store_id;
                    areaId = getAreaResponse.data.get(position).id;
                    deliveryCost = getAreaResponse.data.get(position).delivery_cost;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the main and sub store ids (default 0) to the areas endpoint and fills the spinner
     * with the returned area names. Without a connection nothing is sent or shown.
     */
    private void getArea() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar( getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.getareas;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.store_id,CommonFunction.getPreference(getActivity(),Constants.main_store_id,0));
                mParams.put(Constants.sub_store_id,CommonFunction.getPreference(getActivity(),Constants.sub_store_id,0));
                Log.e("url", url);
                Log.e("mParamsGetAreas", mParams.toString());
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
                                    Log.e("resGetAreas", response.toString());
                                    Gson gson = new Gson();
                                    getAreaResponse = gson.fromJson(response.toString(), GetAreaResponse.class);
                                    // The status is compared to Constants.true_ ignoring case.
                                    // Otherwise the server message is shown and the spinner keeps
                                    // its previous adapter.
                                    if(getAreaResponse.status.equalsIgnoreCase(Constants.true_)){
                                        List<String> arrayList = new ArrayList<>();
                                        // Names are read from the raw JSON "data" array, while the
                                        // selection listener reads the Gson-parsed list. Both come
                                        // from the same array, so their indices line up.
                                        JSONArray jsonArray=response.getJSONArray(Constants.data);
                                        for(int i=0;i<jsonArray.length();i++){
                                            JSONObject jsonObjectData=jsonArray.getJSONObject(i);
                                            arrayList.add(jsonObjectData.getString(Constants.area_name));
                                        }
                                       // A new adapter replaces the whole spinner list on each
                                       // successful response. An empty data array leaves the
                                       // spinner with no items, so no area gets selected.
                                       ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_menu_popup_item, arrayList);
                                        checkoutDetailsBinding.spinnerStore.setAdapter(dataAdapter);
                                    }
                                    else{
                                        Toast.makeText(getActivity(),getAreaResponse.message,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // No area response exists yet when the request fails, so show the generic server error.
                                    Toast.makeText(getActivity(),getString(R.string.msg_server_error),Toast.LENGTH_SHORT).show();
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
}
