/*
 * Shows the user's saved addresses in a vertical list and lets them add, edit or delete an entry.
 * onCreateView forces the locale to English or Arabic from a stored preference, inflates the
 * layout and calls init, which reads the optional arguments and starts the list request. The
 * layout manager, add button and background are set up after that request starts. The list request
 * posts user and store ids, and when the parsed status matches the true constant, setData builds
 * an adapter whose callbacks open the address form or confirm and post a delete. A successful
 * delete runs the list request again, so the adapter is rebuilt from fresh server data rather than
 * changed in place.
 */
package com.melbenix.sawa.fragments;

import android.app.AlertDialog;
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
import com.melbenix.sawa.adapters.AddressViewAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentAddressListBinding;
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

public class FragmentAddressView extends Fragment {

    FragmentAddressListBinding addressListBinding;
    /**
     * Last parsed list response, written in the list callback and read by setData to build the
     * adapter.
     */
    ResponseAddressList addressList;
    AddressViewAdapter addressViewAdapter;
    /**
     * Last parsed delete response; only its status and message are read.
     */
    ResponseDeleteAddress deleteAddress;
    LoginResponse loginResponse;
    View rootView;
    String lang;
    int page = 1;
    /**
     * Defaults to 1 and is replaced only when the arguments carry the Constants.from key.
     */
    int from = 1;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // A missing preference falls back to "0", which selects English; any other stored value
        // selects Arabic.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        if (lang.equalsIgnoreCase("0")) {
            Locale locale = new Locale("en");
            // Sets the process-wide default locale and updates the base context's resources, so
            // layouts inflated afterwards resolve strings in that language. It must run before the
            // inflate below for the layout text to follow the choice.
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

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        addressListBinding = FragmentAddressListBinding.inflate(inflater, container, false);
        rootView = addressListBinding.getRoot();
        init();
        return rootView;
    }


    private void init() {
        try {
            // getInt returns 0 for an absent key, so the containsKey check keeps the default of 1
            // when the argument was not passed.
            if (getArguments() != null && getArguments().containsKey(Constants.from)) {
                from = getArguments().getInt(Constants.from);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is asynchronous, so the layout manager set just below is normally attached
        // before setData installs the adapter.
        setAddressListData();

        addressListBinding.rvAddressList.setLayoutManager(new LinearLayoutManager(getActivity()));

        try {
            addressListBinding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentAddress fragmentAddress = new FragmentAddress();
                    // The empty bundle carries no address id and no isChangeAddress flag, unlike
                    // the edit path in setData.
                    fragmentAddress.setArguments(new Bundle());
                    ((HomeActivity) getActivity()).loadFragment(fragmentAddress);
                }
            });
            // Night mode defaults to false, so a missing preference gives the white background.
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
            // When there is no connection nothing is sent and no message is shown. The progress
            // dialog opened next is closed in both onResponse and onError.
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                // The stored login response is read again on every call, so a reload after a
                // delete picks up the current user.
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.addresslist;
                JSONObject mParams = new JSONObject();
                // A guest sends only an empty user_id and no store ids. A logged-in user sends
                // their id and both store ids, each defaulting to 0 when the preference is unset.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                // The request is tagged with its own URL, so AndroidNetworking can cancel it by
                // that tag.
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The dialog is dismissed before parsing, so it closes even if Gson or
                            // the status check throws into the catch below.
                            CommonFunction.destroyProgressBar();
                            Log.e("resAddressList", response.toString());
                            Gson gson = new Gson();
                            addressList = gson.fromJson(response.toString(), ResponseAddressList.class);
                            // The status string is compared case-insensitively with the true
                            // constant. Any other value shows the server's message instead of the
                            // list.
                            if (addressList.status.equalsIgnoreCase(Constants.true_)) {
                                try {
                                    // Each successful response builds a new adapter, so repeated
                                    // loads replace the list rather than append to it.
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
                    public void onError(ANError error) {
                        try {
                            CommonFunction.destroyProgressBar();
                            // Any network or HTTP failure gives the same generic server-error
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

    /**
     * A new adapter is created over addressList.data on every call. Its callbacks hold the entry
     * they were tapped for, so edit and delete always act on that entry's id.
     */
    private void setData() {
        try {
            addressViewAdapter = new AddressViewAdapter(getActivity(), addressList.data, new AddressViewAdapter.AdapterCallback() {
                @Override
                public void onEditClick(ResponseAddressList.DataEntity data) {
                    FragmentAddress fragmentAddress = new FragmentAddress();
                    // For an edit, the bundle holds the address id, area id, the isChangeAddress
                    // flag set to true, and the whole entry serialized to JSON with Gson.
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constants.address_id, data.id);
                    bundle.putInt(Constants.area_id, data.area_id);
                    bundle.putBoolean(Constants.isChangeAddress, true);
                    bundle.putString(Constants.addressdata, new Gson().toJson(data));
                    bundle.putInt(Constants.area_id, data.area_id);
                    fragmentAddress.setArguments(bundle);
                    ((HomeActivity) getActivity()).loadFragment(fragmentAddress);
                }

                @Override
                public void onDeleteClick(ResponseAddressList.DataEntity data) {
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, so only Yes or No can end it.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.warning_dialog)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // Without a connection, Yes just closes the dialog and
                                        // nothing is sent.
                                        if (CommonFunction.checkConnection(getActivity())) {
                                            CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));
                                            String url = SawaConfig.BASEURL + SawaConfig.addressdelete;
                                            JSONObject mParams = new JSONObject();
                                            // The delete body carries the address id and both
                                            // store ids, but no user id.
                                            mParams.put(Constants.address_id, data.id);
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
                                                        // This progress dialog is closed first, and the
                                                        // reload below opens its own dialog for the list
                                                        // request.
                                                        CommonFunction.destroyProgressBar();
                                                        Log.e("res", response.toString());
                                                        Gson gson = new Gson();
                                                        deleteAddress = gson.fromJson(response.toString(), ResponseDeleteAddress.class);
                                                        if (deleteAddress.status.equalsIgnoreCase(Constants.true_)) {
                                                            try {
                                                                // On success the whole list is fetched again instead
                                                                // of removing the row locally, then the delete
                                                                // confirmation toast is shown.
                                                                setAddressListData();
                                                                Toast.makeText(getActivity(), R.string.deleteaddress, Toast.LENGTH_SHORT).show();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            try {
                                                                // A non-true status shows the server's message, and
                                                                // the list stays as it was.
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
                                                public void onError(ANError error) {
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
                            })
                            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // No only dismisses the dialog; no request is made.
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.setTitle("");
                    alert.show();
                }

                // Tapping an address row does nothing on this screen.
                @Override
                public void onAddressClick(ResponseAddressList.DataEntity data) {
                }
            });
            // Setting the adapter replaces any earlier one on the same RecyclerView.
            addressListBinding.rvAddressList.setAdapter(addressViewAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
