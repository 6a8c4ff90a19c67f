/*
 * Shows the user's saved delivery addresses in a list loaded from the server, and lets them add,
 * edit, delete or pick one. onCreateView applies the stored language, inflates the binding and
 * calls init. init copies checkout values from the arguments, starts the address-list request, and
 * wires the add button and the background color. When the request succeeds, setData builds the
 * adapter, whose callbacks open the edit screen, confirm and post a deletion and then reload the
 * list, or run a delivery-time dialog before recording the chosen address. After a choice the
 * fragment either goes back, when opened from settings, or passes the checkout totals and the
 * address on to the delivery-time screen.
 */
package com.melbenix.sawa.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.AddressListAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentAddressListBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddressList;
import com.melbenix.sawa.responses.ResponseDeleteAddress;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentAddressList extends Fragment {
    /**
     * Created in onCreateView and used by init and setData, so neither may run before the view is
     * inflated.
     */
    FragmentAddressListBinding addressListBinding;
    View rootView;
    /**
     * Holds the last parsed list response; setData hands its data list to the adapter.
     */
    ResponseAddressList addressList;
    ResponseDeleteAddress deleteAddress;
    AddressListAdapter addressListAdapter;
    LoginResponse loginResponse;
    /**
     * The host activity cast in onAttach; onStart uses it to set the toolbar icon and title.
     */
    AdapterCallback adapterCallback;
    /**
     * Checkout values read from the arguments in init and passed on unchanged to
     * FragmentDeliveryTime; any key that is absent leaves 0.
     */
    int shop_Id;
    double delivery_charge, service_tax, product_total, total_amount;
    int page = 1;
    String street, city, order_id;
    String address, mobileNumber;
    String floor, building, lang;
    int from = 1;
    /**
     * Read from the arguments and forwarded as the store id for the delivery-time screen.
     */
    int storeId;
    int areaId;
    String receiver_name;
    int address_id;
    /**
     * Decides what happens after an address is accepted: go back when true, otherwise open the
     * delivery-time screen.
     */
    private boolean isFromSetting = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement AdapterCallback, so
        // every host activity must implement it.
        adapterCallback = (AdapterCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A language preference of "0", which is also the default when unset, selects English; any
        // other value selects Arabic.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        if (lang.equalsIgnoreCase("0")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // The locale is applied to the base resources before inflation, so the layout's
            // strings resolve in the chosen language.
            getActivity().getBaseContext().getResources().updateConfiguration(config,
                    getActivity().getBaseContext().getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config,
                    getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        addressListBinding = FragmentAddressListBinding.inflate(inflater, container, false);
        rootView = addressListBinding.getRoot();
        init();
        return rootView;
    }

    private void init() {
        try {
            // Each value is copied only when its key is present, so a missing key leaves the
            // field's default: null for strings, 0 for numbers and false for the flag.
            if (getArguments() != null && getArguments().containsKey(Constants.city))
                city = getArguments().getString(Constants.city);
            if (getArguments() != null && getArguments().containsKey(Constants.isFromSetting)) {
                isFromSetting = getArguments().getBoolean(Constants.isFromSetting, false);
            }

            if (getArguments() != null && getArguments().containsKey(Constants.street))
                street = getArguments().getString(Constants.street);

            if (getArguments() != null && getArguments().containsKey(Constants.store_id))
                storeId = getArguments().getInt(Constants.store_id);

            if (getArguments() != null && getArguments().containsKey(Constants.area_id))
                areaId = getArguments().getInt(Constants.area_id);

            if (getArguments() != null && getArguments().containsKey(Constants.mobile))
                mobileNumber = getArguments().getString(Constants.mobile);

            if (getArguments() != null && getArguments().containsKey(Constants.address_name))
                address = getArguments().getString(Constants.address_name);

            if (getArguments() != null && getArguments().containsKey(Constants.building))
                building = getArguments().getString(Constants.building);

            if (getArguments() != null && getArguments().containsKey(Constants.floor))
                floor = getArguments().getString(Constants.floor);
            if (getArguments() != null && getArguments().containsKey(Constants.receiver_name))
                receiver_name = getArguments().getString(Constants.receiver_name);

            if (getArguments() != null && getArguments().containsKey(Constants.address_id))
                address_id = getArguments().getInt(Constants.address_id);
            if (getArguments() != null && getArguments().containsKey(Constants.shop_id)) {
                shop_Id = getArguments().getInt(Constants.shop_id);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.delivery_cost)) {
                delivery_charge = getArguments().getDouble(Constants.delivery_cost);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.service_tax)) {
                service_tax = getArguments().getDouble(Constants.service_tax);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.product_total)) {
                product_total = getArguments().getDouble(Constants.product_total);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.total_amount)) {
                total_amount = getArguments().getDouble(Constants.total_amount);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.order_id)) {
                order_id = getArguments().getString(Constants.order_id);
            }

        } catch (Exception e) {
            // An exception while reading the arguments is only logged, and the list request below
            // still runs with whatever fields were already set.
            e.printStackTrace();
        }
        // The request is asynchronous, so the layout manager set next is in place before the
        // response calls setData and attaches the adapter.
        setAddressListData();
        addressListBinding.rvAddressList.setLayoutManager(new LinearLayoutManager(getActivity()));
        try {
            addressListBinding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new address gets only the name, street, mobile and city prefill, not the
                    // checkout totals or store ids.
                    FragmentAddress fragmentaddress = new FragmentAddress();
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.address_name, address);
                    bundle.putString(Constants.street, street);
                    bundle.putString(Constants.mobile, mobileNumber);
                    bundle.putString(Constants.city, city);
                    fragmentaddress.setArguments(bundle);
                    ((HomeActivity) getActivity()).loadFragment(fragmentaddress);
                }
            });
            // The night-mode preference, false by default, picks a black root background;
            // otherwise it is white.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                addressListBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            } else {
                addressListBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAddressListData() {
        try {
            // With no connection nothing is requested and no message is shown, so the list stays
            // empty.
            if (CommonFunction.checkConnection(getActivity())) {
                // The progress dialog opened here is closed in both onResponse and onError.
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                // The login response is dereferenced only inside the logged-in branch, so a guest
                // never reads its id.
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.addresslist;
                JSONObject mParams = new JSONObject();
                // Logged-in users send their id plus the stored main and sub store ids, each
                // defaulting to 0; guests send an empty user_id and no store ids.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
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
                                    Log.e("resAddressList", response.toString());
                                    Gson gson = new Gson();
                                    addressList = gson.fromJson(response.toString(), ResponseAddressList.class);
                                    // The status is compared case-insensitively with
                                    // Constants.true_. A null status throws inside this try, so it
                                    // is only logged and no toast appears.
                                    if (addressList.status.equalsIgnoreCase(Constants.true_)) {

                                        try {
                                            // setData builds a new adapter on each successful
                                            // load, so a reload after a delete rebuilds the whole
                                            // list.
                                            setData();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), addressList.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // Any network or parse failure reported by the library closes
                                    // the progress dialog and shows the generic server-error
                                    // message.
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

            // Each callback receives the tapped row's entity, and the nested listeners capture it,
            // so a later response still refers to that same row.
            addressListAdapter = new AddressListAdapter(getActivity(), addressList.data, new AddressListAdapter.AdapterCallback() {
                @Override
                public void onEditClick(ResponseAddressList.DataEntity dataEntity) {
                    FragmentAddress fragmentaddress = new FragmentAddress();
                    Bundle bundle = new Bundle();
                    // Edit mode passes the id, a true isChangeAddress flag, the whole entity as
                    // JSON for prefilling, and its area id.
                    bundle.putInt(Constants.address_id, dataEntity.id);
                    bundle.putBoolean(Constants.isChangeAddress, true);
                    String response = new Gson().toJson(dataEntity);
                    bundle.putString(Constants.addressdata, response);
                    bundle.putInt(Constants.area_id, dataEntity.area_id);
                    fragmentaddress.setArguments(bundle);
                    ((HomeActivity) getActivity()).loadFragment(fragmentaddress);
                }

                @Override
                public void onDeleteClick(ResponseAddressList.DataEntity dataEntity) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // The dialog cannot be dismissed by tapping outside or pressing back, so the
                    // user must answer yes or no.
                    builder.setMessage(R.string.warning_dialog).setCancelable(false).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // As with loading, a missing connection makes the yes button do
                                // nothing.
                                if (CommonFunction.checkConnection(getActivity())) {
                                    CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));
                                    String url = SawaConfig.BASEURL + SawaConfig.addressdelete;
                                    JSONObject mparam = new JSONObject();
                                    // The delete request sends the row's address id with the same
                                    // stored store ids used for loading.
                                    mparam.put(Constants.address_id, dataEntity.id);
                                    mparam.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                                    mparam.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                                    Log.e("url", url);
                                    Log.e("mParams", mparam.toString());
                                    AndroidNetworking.post(url)
                                            .addJSONObjectBody(mparam)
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
                                                        deleteAddress = gson.fromJson(response.toString(), ResponseDeleteAddress.class);
                                                        if (deleteAddress.status.equalsIgnoreCase(Constants.true_)) {
                                                            try {
                                                                // When the deleted row is the address currently
                                                                // selected in HomeActivity, the selection is cleared
                                                                // with null so it does not keep pointing at a
                                                                // removed address.
                                                                if (HomeActivity.getAddress() != null && HomeActivity.getAddress().id == dataEntity.id) {
                                                                    HomeActivity.selectedAddress(getContext(), null);
                                                                }
                                                                // The list is fetched again from the server instead
                                                                // of removing the row locally, which shows a second
                                                                // progress dialog while it loads.
                                                                setAddressListData();
                                                                Toast.makeText(getActivity(), R.string.deleteaddress, Toast.LENGTH_SHORT).show();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            // A non-true status leaves the list as it was; only
                                                            // the server's message is shown.
                                                            try {
                                                                // On failure the server's message is shown.
                                                                Toast.makeText(getActivity(), deleteAddress.message, Toast.LENGTH_SHORT).show();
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
                                                        Toast.makeText(getActivity(), R.string.msg_server_error, Toast.LENGTH_SHORT).show();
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
                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    // An empty title keeps the dialog to the warning message and the two buttons.
                    alert.setTitle("");
                    alert.show();
                }

                @Override
                public void onAddressClick(ResponseAddressList.DataEntity dataEntity) {
                    // The row's fromTime and toTime go to the delivery-time dialog. The address is
                    // recorded only if the dialog calls acceptPreOrder, so dismissing it leaves
                    // the selection as it was.
                    CommonFunction.dialogOrderDeliveryTime(getContext(), dataEntity.fromTime, dataEntity.toTime, null, new AvailablePreOrderCallback() {
                        @Override
                        public void acceptPreOrder() {
                            // The choice is stored in HomeActivity first, and the adapter is then
                            // refreshed so the rows can redraw to show the new selection.
                            HomeActivity.selectedAddress(getContext(), dataEntity);
                            if (addressListAdapter != null) addressListAdapter.notifyDataSetChanged();
                            if (isFromSetting) {
                                // When opened from settings, accepting only records the address
                                // and returns to the previous screen.
                                requireActivity().onBackPressed();
                            } else {
                                // At checkout, the delivery-time screen receives the totals copied
                                // in init together with the chosen row's street, name, area,
                                // mobile and id.
                                FragmentDeliveryTime fragment = new FragmentDeliveryTime();
                                Bundle bundle = new Bundle();
                                bundle.putInt(Constants.shop_id, shop_Id);
                                bundle.putDouble(Constants.delivery_cost, delivery_charge);
                                bundle.putDouble(Constants.service_tax, service_tax);
                                bundle.putDouble(Constants.product_total, product_total);
                                bundle.putDouble(Constants.total_amount, total_amount);
                                bundle.putString(Constants.street, dataEntity.street);
                                bundle.putString(Constants.address_name, dataEntity.address_name);
                                bundle.putInt(Constants.store_id, storeId);
                                bundle.putInt(Constants.area_id, dataEntity.area_id);
                                bundle.putString(Constants.mobile, dataEntity.mobile);
                                // The row's street goes under both the street key and the address
                                // key, while the row's name goes under address_name.
                                bundle.putString(Constants.address, dataEntity.street);
                                bundle.putInt(Constants.address_id, dataEntity.id);
                                // Here isChangeAddress is stored as a string whose value is its
                                // own key, whereas the edit path stores it as a boolean.
                                bundle.putString(Constants.isChangeAddress, Constants.isChangeAddress);
                                fragment.setArguments(bundle);
                                ((HomeActivity) getActivity()).loadFragment(fragment);
                            }
                        }
                    });
                }
            });
            addressListBinding.rvAddressList.setAdapter(addressListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        // Each time the fragment becomes visible, the host toolbar is set to a back arrow with the
        // select-address title.
        super.onStart();
        if (adapterCallback != null)
            adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, getString(R.string.select_address) + "");
    }
}
