/*
 * Shows a form for creating or editing a delivery address and posts it to the server. onCreateView
 * applies the stored language, inflates the binding and calls init. init reads the arguments,
 * wires the save and area-picker clicks, registers a receiver for picked areas, colours the form
 * for night or day, fills the fields when editing, and then calls getArea. The save click runs
 * saveAddressData, which validates the fields and hands off to setData for the request. The field
 * areaid is shared state: arguments, the receiver and getArea write it, and validation and setData
 * read it.
 */
package com.melbenix.sawa.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentReceiverAddressBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.responses.GetAreaResponse;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddressList;
import com.melbenix.sawa.responses.ResponseAddress_Add_Edit;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentAddress extends Fragment {
    View rootView;
    FragmentReceiverAddressBinding binding;
    /**
     * Set in onAttach by casting the host context, and used in onStart to set the host's header
     * icon and title.
     */
    AdapterCallback adapterCallback;
    LoginResponse loginResponse;
    GetAreaResponse getAreaResponse;
    ResponseAddress_Add_Edit add_edit;
    /**
     * Zero means no area is chosen, and saveAddressData refuses to save while it is zero. It is
     * written by the area_id argument, by the select broadcast and by getArea, and sent as area_id
     * by setData.
     */
    int areaid;
    String area_name;
    ResponseAddressList.DataEntity addressList;
    String street, mobile;
    /**
     * Sent as address_id in every save request, and stays 0 when the address_id argument is
     * absent.
     */
    int addressId;
    String addAddress, lang;
    /**
     * Filled only in edit mode, by parsing the addressdata argument with Gson, and used only to
     * prefill the input fields.
     */
    ResponseAddressList.DataEntity oldAddressdataEntity;
    /**
     * Created and registered in init on each view creation, and unregistered in onDestroyView, so
     * each view has exactly one registration.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The cast needs the hosting activity to implement AdapterCallback, otherwise attaching
        // throws ClassCastException.
        adapterCallback = ((AdapterCallback) context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The language preference defaults to "0", which selects English, and any other stored
        // value selects Arabic.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");

        Locale locale;
        if (lang.equalsIgnoreCase("0")) {
            locale = new Locale("en");
        } else {
            locale = new Locale("ar");
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity()
                .getBaseContext()
                .getResources()
                .updateConfiguration(config,
                        getActivity().getBaseContext().getResources().getDisplayMetrics());

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentReceiverAddressBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // init reads binding, so it must run after the binding is inflated.
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init; without it a receiver would stay registered on the
        // activity after the view is gone and would still write to the old binding.
        requireActivity().unregisterReceiver(broadcastReceiver);
    }

    private void init() {
        // Each key is checked on its own, so any subset of arguments works: a missing address_id
        // leaves 0, a missing street or mobile leaves null.
        if (getArguments() != null && getArguments().containsKey(Constants.address_id)) {
            addressId = getArguments().getInt(Constants.address_id);
        }

        if (getArguments() != null && getArguments().containsKey(Constants.street)) {
            street = getArguments().getString(Constants.street);
        }
        if (getArguments() != null && getArguments().containsKey(Constants.mobile)) {
            mobile = getArguments().getString(Constants.mobile);
        }
        if (getArguments() != null && getArguments().containsKey(Constants.area_id)) {
            areaid = getArguments().getInt(Constants.area_id);
        } else {
            // Reset explicitly, so a view recreated without area_id starts with no area, even if
            // an earlier view's broadcast had set one on this same instance.
            areaid = 0;
        }

        binding.btnSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions from validation or the request setup are printed and swallowed, so a
                // failed save leaves the user on the form.
                try {
                    saveAddressData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The picked area reaches this fragment only through this broadcast. The local area_name
        // shadows the field of the same name, so only the label and areaid change. An intent
        // without an area_id extra sets areaid to 0, and the next save then shows the area error.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    if (intent.getAction().equals(Constants.select)) {
                        String area_name = intent.getStringExtra(Constants.area_name);
                        areaid = intent.getIntExtra(Constants.area_id, 0);
                        binding.touchSelectArea.setText(area_name);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(Constants.select);
        // The receiver is registered on the activity rather than the fragment, and released in
        // onDestroyView.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from delivering an area id here.
        ContextCompat.registerReceiver(getActivity(), broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The cast requires HomeActivity as host, and the picker is added as a separate fragment
        // while this one keeps its state.
        binding.touchSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).addFragment(new FragmentSelectArea());
            }
        });


        // The night-mode preference defaults to false, so day colours apply unless it is set. Both
        // branches colour the same views: background, tv labels, et inputs, and the input
        // underline tints. A new field has to be added to both branches or it keeps the layout
        // colour in one mode.
        if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
            binding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvAddressName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvBuilding.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvFloor.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvHouse.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvReceiverName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvSelectArea.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvStreet.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvSpecialMarks.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvFlat.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.etAddressName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.etBuilding.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.etFloor.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.etHouse.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.etMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.etReceiverName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.etStreet.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.etSpecialMarks.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.etFlat.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            // The tint is applied to each input's background drawable, so the underline matches
            // the text colour of the current mode.
            DrawableCompat.setTint(binding.etAddressName.getBackground(), ContextCompat.getColor(getActivity(), R.color.white));
            DrawableCompat.setTint(binding.etBuilding.getBackground(), ContextCompat.getColor(getActivity(), R.color.white));
            DrawableCompat.setTint(binding.etFloor.getBackground(), ContextCompat.getColor(getActivity(), R.color.white));
            DrawableCompat.setTint(binding.etHouse.getBackground(), ContextCompat.getColor(getActivity(), R.color.white));
            DrawableCompat.setTint(binding.etMobile.getBackground(), ContextCompat.getColor(getActivity(), R.color.white));
            DrawableCompat.setTint(binding.etReceiverName.getBackground(), ContextCompat.getColor(getActivity(), R.color.white));
            DrawableCompat.setTint(binding.etStreet.getBackground(), ContextCompat.getColor(getActivity(), R.color.white));
            DrawableCompat.setTint(binding.etSpecialMarks.getBackground(), ContextCompat.getColor(getActivity(), R.color.white));
            DrawableCompat.setTint(binding.etFlat.getBackground(), ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            // Same set of views as the night branch, with the colours swapped.
            binding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvAddressName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvBuilding.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvFloor.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvHouse.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvReceiverName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvSelectArea.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvStreet.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvSpecialMarks.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvFlat.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.etAddressName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.etBuilding.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.etFloor.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.etHouse.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.etMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.etReceiverName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.etStreet.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.etSpecialMarks.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.etFlat.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            DrawableCompat.setTint(binding.etAddressName.getBackground(), ContextCompat.getColor(getActivity(), R.color.black));
            DrawableCompat.setTint(binding.etBuilding.getBackground(), ContextCompat.getColor(getActivity(), R.color.black));
            DrawableCompat.setTint(binding.etFloor.getBackground(), ContextCompat.getColor(getActivity(), R.color.black));
            DrawableCompat.setTint(binding.etHouse.getBackground(), ContextCompat.getColor(getActivity(), R.color.black));
            DrawableCompat.setTint(binding.etMobile.getBackground(), ContextCompat.getColor(getActivity(), R.color.black));
            DrawableCompat.setTint(binding.etReceiverName.getBackground(), ContextCompat.getColor(getActivity(), R.color.black));
            DrawableCompat.setTint(binding.etStreet.getBackground(), ContextCompat.getColor(getActivity(), R.color.black));
            DrawableCompat.setTint(binding.etSpecialMarks.getBackground(), ContextCompat.getColor(getActivity(), R.color.black));
            DrawableCompat.setTint(binding.etFlat.getBackground(), ContextCompat.getColor(getActivity(), R.color.black));
        }

        // Prefill happens only when isChangeAddress is present and true and addressdata holds a
        // JSON address. Without addressdata the form stays empty, even in edit mode.
        if(getArguments() != null && getArguments().containsKey(Constants.isChangeAddress) && getArguments().getBoolean(Constants.isChangeAddress) ) {
            if (getArguments() != null && getArguments().containsKey(Constants.addressdata)) {
                Gson gson = new Gson();
                // Gson maps the JSON keys onto the fields of DataEntity, and a key missing from
                // the JSON leaves that field at its Java default.
                oldAddressdataEntity = gson.fromJson(getArguments().getString(Constants.addressdata), ResponseAddressList.DataEntity.class);
                // Prefixing with an empty string turns each field, whatever its type, into text
                // for setText. The area is not prefilled here, because it comes from the area_id
                // argument and is resolved to a name by getArea.
                binding.etAddressName.setText("" + oldAddressdataEntity.address_name);
                binding.etReceiverName.setText("" +oldAddressdataEntity.receiver_name);
                binding.etMobile.setText("" + oldAddressdataEntity.mobile);
                binding.etStreet.setText("" + oldAddressdataEntity.street);
                binding.etBuilding.setText("" + oldAddressdataEntity.building);
                binding.etFloor.setText("" + oldAddressdataEntity.floor);
                binding.etHouse.setText("" +oldAddressdataEntity.house);
                binding.etSpecialMarks.setText("" + oldAddressdataEntity.special_marks);
                binding.etFlat.setText("" +oldAddressdataEntity.flat);
            }
        }
        // Called last, so binding, areaid and the registered receiver all exist before the area
        // list can arrive.
        getArea();
    }

    /**
     * Fields are checked in a fixed order and only the first failure is shown. For example, name
     * "Home" and receiver "  " trims to empty and shows only the receiver-name error. Flat is
     * never checked, so it may be blank. Only when every check passes does setData send the
     * request.
     */
    private void saveAddressData(){
        try {
            // Trimming makes whitespace-only input count as empty, while setData still sends the
            // untrimmed text.
            if (binding.etAddressName.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.erorr_address),
                        Toast.LENGTH_SHORT).show();
            } else if (binding.etReceiverName.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.erorr_receiver_name), Toast.LENGTH_SHORT).show();
            } else if (binding.etMobile.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_phone_no), Toast.LENGTH_SHORT).show();
            } else if (areaid == 0) {
                Toast.makeText(getActivity(), getString(R.string.area_address), Toast.LENGTH_SHORT).show();
            } else if (binding.etHouse.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_house), Toast.LENGTH_SHORT).show();
            } else if (binding.etStreet.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_street), Toast.LENGTH_SHORT).show();
            } else if (binding.etBuilding.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_building), Toast.LENGTH_SHORT).show();
            } else if (binding.etFloor.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_floor), Toast.LENGTH_SHORT).show();
            } else if (binding.etSpecialMarks.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_special_marks), Toast.LENGTH_SHORT).show();
            } else if (areaid == 0) {
                Toast.makeText(getActivity(), getString(R.string.area_address), Toast.LENGTH_SHORT).show();
            } else {
                setData();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON body from the form and posts it to the add/edit endpoint only when
     * CommonFunction.checkConnection reports a connection. Otherwise this method sends nothing.
     * address_id decides the mode: it is 0 when the argument is absent and the stored id when
     * editing.
     */
    private void setData(){
        try{
            if(CommonFunction.checkConnection(getActivity())){
                // Loaded before the branch, but its data.id is read only when the isLogin
                // preference is true.
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.address_add_edit;
                JSONObject mParams = new JSONObject();
                // A logged-in user sends the user id plus the main and sub store ids, which
                // default to 0 when unset. A guest sends an empty user_id and no store ids at all.
                if(CommonFunction.getPreference(getActivity(),Constants.isLogin,false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                mParams.put(Constants.address_id, addressId);
                mParams.put(Constants.address_name, binding.etAddressName.getText().toString());
                mParams.put(Constants.receiver_name, binding.etReceiverName.getText().toString());
                mParams.put(Constants.area_id, areaid);
                mParams.put(Constants.mobile, binding.etMobile.getText().toString());
                mParams.put(Constants.street, binding.etStreet.getText().toString());
                mParams.put(Constants.building, binding.etBuilding.getText().toString());
                mParams.put(Constants.floor, binding.etFloor.getText().toString());
                mParams.put(Constants.house, binding.etHouse.getText().toString());
                mParams.put(Constants.flat, binding.etFlat.getText().toString());
                mParams.put(Constants.special_marks, binding.etSpecialMarks.getText().toString());

                Log.e("url",url);
                Log.e("mParams",mParams.toString());
                // The progress dialog opens before the request and is dismissed first thing in
                // both onResponse and onError, so neither path leaves it on screen.
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                // The request is tagged with its URL, so it shares that tag with any other request
                // to the same endpoint.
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
                                    // The response is parsed into ResponseAddress_Add_Edit, and
                                    // status is compared with Constants.true_ ignoring case.
                                    add_edit = gson.fromJson(response.toString(), ResponseAddress_Add_Edit.class);
                                    if (add_edit.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            // On success the server's message is shown and
                                            // HomeActivity.gotoHome leaves the form. This try
                                            // catches failures such as a null or non-HomeActivity
                                            // host when the callback arrives after the fragment
                                            // has left its activity.
                                            Toast.makeText(getActivity(),add_edit.message,Toast.LENGTH_SHORT).show();
                                            ((HomeActivity)getActivity()).gotoHome();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            // On failure only the server's message is shown, and
                                            // the form stays open with its input, so the user can
                                            // correct it and save again.
                                            Toast.makeText(getActivity(),add_edit.message,Toast.LENGTH_SHORT).show();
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
                                    // Any network or parse error reported by the library gets the
                                    // same generic server-error toast, and no field is
                                    // highlighted.
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(getActivity(), getString(R.string.msg_server_error),
                                            Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the area list for the stored main and sub store, with an empty keyword, to turn a
     * preset areaid into a visible name. The progress dialog opens before the body is built, and
     * the whole request is skipped when there is no connection.
     */
    private void getArea(){
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.getareas;
                JSONObject mParamsGetAreas = new JSONObject();
                mParamsGetAreas.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParamsGetAreas.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                mParamsGetAreas.put(Constants.keyword, "");
                Log.e("url", url);
                Log.e("mParamsGetAreas", mParamsGetAreas.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParamsGetAreas)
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
                                    if (getAreaResponse.status.equalsIgnoreCase(Constants.true_)) {
                                        // Matching runs only when the list is non-empty and an
                                        // area is already chosen. With areaid 0 the label keeps
                                        // its layout text.
                                        if(getAreaResponse.data.size() > 0 && areaid != 0){
                                            // A linear scan with no early exit, so if ids repeat,
                                            // the last match sets the label. For example, areaid 7
                                            // against ids 3, 7 and 9 shows the name of the entry
                                            // with id 7. An areaid missing from the list leaves
                                            // the label unchanged, but areaid keeps its value.
                                            for(int j = 0; j < getAreaResponse.data.size(); j++){
                                                if(getAreaResponse.data.get(j).id == areaid) {
                                                    areaid = getAreaResponse.data.get(j).id;
                                                    binding.touchSelectArea.setText(getAreaResponse.data.get(j).area_name);
                                                }
                                            }
                                        }
                                    } else {
                                        // A non-true status shows the server's message, and areaid
                                        // and the label are not touched.
                                        Toast.makeText(getActivity(), getAreaResponse.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    // On a network error the dialog is closed and a generic
                                    // message is shown, and the area label keeps whatever text it
                                    // had.
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adapterCallback != null) {
            // Runs each time the fragment starts, setting the host's back-arrow icon and the
            // add-address title through the callback captured in onAttach.
            adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + getString(R.string.add_address));
        }
    }
}
