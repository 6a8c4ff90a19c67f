/*
 * Loads the signed-in user's cart from the server and binds it to a list. onCreateView first
 * applies the stored language to the activity's base resources, resets HomeActivity's reorder and
 * pre-order statics and sets the title, then inflates the layout and calls init, which starts
 * getCartList. A successful reply is kept in responseCartList, handed to setCartList to build
 * MyCartAdapter, and also decides HomeActivity.isPreOrder.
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
import com.melbenix.sawa.adapters.MyCartAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivityMyCartBinding;
import com.melbenix.sawa.models.MyCartModel;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseCartList;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class FragmentMyCart extends Fragment {
    /**
     * Stored language id read in onCreateView; "0" selects English and any other value Arabic.
     */
    String lang;
    View rootView;
    ActivityMyCartBinding myCartBinding;
    ArrayList<MyCartModel> myCartModels;
    MyCartAdapter myCartAdapter;
    /**
     * Last parsed cart reply; setCartList reads its data list from here.
     */
    ResponseCartList responseCartList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example a stored "1" gives the ar locale. The locale is applied before getString
        // below, so the title is read in the chosen language.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale myLocale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        // Both statics are cleared on every visit, so isPreOrder stays false unless a successful
        // cart reply sets it; a failed or errored load leaves it false.
        HomeActivity.reOrderId = null;
        HomeActivity.isPreOrder = false;
        ((HomeActivity) requireActivity()).sethometitle(getString(R.string.shopping_cart));
        myCartBinding = ActivityMyCartBinding.inflate(inflater, container, false);
        rootView = myCartBinding.getRoot();
        init();
        return rootView;
    }

    private void init() {

        getCartList();


    }

    /**
     * Posts the user id, store and sub-store ids (0 when unset), currency id and device type to
     * the cart-list endpoint. If reading the stored login id throws, the outer catch logs it and
     * dismisses the progress bar, which no callback would otherwise close.
     */
    private void getCartList() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.cartlist;
                Log.e("TAG", "LoginResponse:--" + url);
                JSONObject json = new JSONObject();
                json.put(Constants.user_id, loginResponse.data.id);
                json.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                json.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                json.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                json.put(Constants.device_type, Constants.android);
                Log.e("url", url);
                Log.e("mParams", json.toString());

                AndroidNetworking.post(url)
                        .addJSONObjectBody(json)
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

                                    responseCartList = gson.fromJson(response.toString(), ResponseCartList.class);
                                    // Status is compared with Constants.true_ ignoring case; any
                                    // other status only toasts the server's message and leaves the
                                    // list unbound.
                                    if (responseCartList.status.equalsIgnoreCase(Constants.true_)) {
                                        setCartList();
                                        // A closed shop or a pre-order item turns the order into a pre-order
                                        HomeActivity.isPreOrder = !responseCartList.shop_status || responseCartList.has_preorder;
                                    } else {
                                        Toast.makeText(getActivity(), responseCartList.message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onError(ANError error) {
                                try {
                                    Log.e("TAG", "error" + error.getErrorDetail());
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(getActivity(), R.string.msg_server_error, Toast.LENGTH_SHORT).show();

                                } catch (Exception e) {
                                    Log.e("TAG", "error" + error.getErrorDetail());
                                    e.printStackTrace();
                                }

                            }
                        });
            }
        } catch (Exception e) {
            Log.e("TAG", "error" + e.getMessage());
            e.printStackTrace();
            CommonFunction.destroyProgressBar();
        }

    }

    /**
     * Attaches MyCartAdapter when the reply has data, passing the whole reply along with the list;
     * both click callbacks do nothing. With null data the list is hidden instead, while an empty,
     * non-null list still gets an adapter.
     */
    private void setCartList() {
        try {
            if (responseCartList.data != null) {
                myCartAdapter = new MyCartAdapter(getActivity(), responseCartList.data, responseCartList, new MyCartAdapter.AdapterCallback() {

                    @Override
                    public void onSubcategoryClick(ResponseCartList.DataEntity subcategoryText) {

                    }

                    @Override
                    public void onSubcategoryViewAllClick(ResponseCartList.DataEntity subcategoryText) {


                    }
                }, "");
                myCartBinding.rvMyCart.setAdapter(myCartAdapter);
            } else {
                myCartBinding.rvMyCart.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
