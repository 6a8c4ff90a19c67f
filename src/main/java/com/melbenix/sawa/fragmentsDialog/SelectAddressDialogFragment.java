/*
 * Shows a bottom sheet listing the user's saved delivery addresses and lets the user pick, edit,
 * delete or add one. The sheet first renders the list passed into the constructor, so opening it
 * makes no network call. setData builds an AddressListAdapter whose callbacks do the work. Edit
 * and add open FragmentAddress in HomeActivity. Delete asks for confirmation, posts the deletion,
 * then re-fetches the list through setAddressListData, which calls setData again to redraw.
 * Picking an address runs a delivery-time dialog and, once accepted, stores the choice, notifies
 * the dismiss listener and closes the sheet.
 */
package com.melbenix.sawa.fragmentsDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.AddressListAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentSelectAddressDialogBinding;
import com.melbenix.sawa.fragments.FragmentAddress;
import com.melbenix.sawa.fragments.FragmentCheckout;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddressList;
import com.melbenix.sawa.responses.ResponseDeleteAddress;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class SelectAddressDialogFragment extends BottomSheetDialogFragment {

    /**
     * Inflated in onCreateView and read by onViewCreated and setData, so both depend on
     * onCreateView having run first.
     */
    private FragmentSelectAddressDialogBinding binding;
    AddressListAdapter addressListAdapter;
    private LoginResponse loginResponse;
    private ResponseDeleteAddress deleteAddress;
    /**
     * May be null; it is called only from the address-pick path, with the current dialog, just
     * before the sheet dismisses itself.
     */
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Starts as the list handed to the constructor and is replaced by every parsed fetch response;
     * setData always reads its data field.
     */
    private ResponseAddressList addressList;
    /**
     * Int values copied as they are into the checkout argument bundle when an address is picked.
     */
    int shop_Id, delivery_charge, product_total, total_amount;
    int service_tax;
    int areaId;
    int address_id;
    int storeId;

    /**
     * Keeps both references so the first render and the pick callback can use them later in the
     * fragment's life.
     */
    public SelectAddressDialogFragment(DialogInterface.OnDismissListener dismissListener
    ,ResponseAddressList addressList) {
        this.dismissListener = dismissListener;
        this.addressList = addressList;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectAddressDialogBinding.inflate(inflater);
        // Removes the title bar and stretches the window to full screen with no window background,
        // so only the card drawn by the layout is visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(null);

        // The night-mode preference defaults to false. Dark mode recolours the card, the address
        // text and the location icon tint, while day mode only sets the card to white.
        if (CommonFunction.getPreference(getContext(), Constants.isnightmode, false)) {
            binding.mainCard.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
            binding.tvAddress.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_CCCCCC, null));
            binding.imgLocation.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.color_CCCCCC, null)));
        } else {
            binding.mainCard.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A plain top-to-bottom, non-reversed list.
        binding.rvAddressList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Adding opens FragmentAddress with an empty argument bundle, unlike the edit path, which
        // passes the address id, the change flag and the address JSON.
        binding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                FragmentAddress fragmentAddress = new FragmentAddress();
                fragmentAddress.setArguments(new Bundle());
                ((HomeActivity) getActivity()).loadFragment(fragmentAddress);
                dismiss();
            }
        });

        // Skip only closes the dialog and never calls dismissListener, so the caller gets no
        // selection callback.
        binding.tvSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        // Renders the list supplied to the constructor straight away, with no request.
        setData();
    }

    /**
     * Re-fetches the address list from the server; in this class it runs only after a successful
     * delete. When checkConnection fails nothing happens: no progress bar, no request and no
     * message.
     */
    private void setAddressListData() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                // The progress bar is shown before the request, and both callbacks destroy it
                // first, so it is cleared on success, server failure and network error alike.
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));

                loginResponse = CommonFunction.getloginresponse(getActivity());
                final String url = SawaConfig.BASEURL + SawaConfig.addresslist;
                JSONObject mParams = new JSONObject();
                // A logged-in user sends their id plus the main and sub store ids from
                // preferences, defaulting to 0. A guest sends an empty user_id and no store ids.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0 ));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0 ));
                } else {
                    mParams.put(Constants.user_id, "");
                }

                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                // JSON-body POST tagged with its URL and sent at high priority through the
                // AndroidNetworking client.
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
                                    // The field is overwritten before the status check, so after a
                                    // failed response it holds that response even though the
                                    // visible list is not redrawn.
                                    addressList = gson.fromJson(response.toString(), ResponseAddressList.class);
                                    // The status is compared with Constants.true_ ignoring case.
                                    // On success setData builds a fresh adapter from the new data;
                                    // otherwise the server's message is shown.
                                    if (addressList.status.equalsIgnoreCase(Constants.true_)) {

                                        try {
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
     * Builds a new adapter on every call instead of updating the old one. If addressList or its
     * data is missing, the exception is caught below and the list keeps whatever adapter it had.
     */
    private void setData() {
        try {
            addressListAdapter = new AddressListAdapter(getActivity(), addressList.data, new AddressListAdapter.AdapterCallback() {
                @Override
                public void onEditClick(ResponseAddressList.DataEntity address) {

                    FragmentAddress fragmentAddress = new FragmentAddress();
                    Bundle args = new Bundle();
                    args.putInt(Constants.address_id, address.id);

                    args.putBoolean(Constants.isChangeAddress, true);

                    Gson gson = new Gson();
                    String myJson = gson.toJson(address);
                    args.putString(Constants.addressdata, myJson);
                    args.putInt(Constants.area_id, address.area_id);
                    fragmentAddress.setArguments(args);

                    ((HomeActivity) getActivity()).loadFragment(fragmentAddress);
                    dismiss();

                }

                @Override
                public void onDeleteClick(ResponseAddressList.DataEntity address) {
                    // The confirmation cannot be dismissed with back or an outside tap; only Yes
                    // sends the deletion and No cancels it.
                    AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.warning_dialog)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog,@SuppressWarnings("unused") final int id)
                                {
                                            try {
                                                // Offline, Yes just closes the confirmation without
                                                // any message.
                                                if (CommonFunction.checkConnection(getActivity())) {

                                                    CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));

                                                    final String url = SawaConfig.BASEURL + SawaConfig.addressdelete;

                                                    JSONObject mParams = new JSONObject();
                                                    // The address is identified by its id alongside the
                                                    // main and sub store ids, which default to 0 when
                                                    // unset.
                                                    mParams.put(Constants.address_id, address.id);
                                                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                                                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));

                                                    Log.e("url", url);
                                                    Log.e("mParams", mParams.toString());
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
                                                                        deleteAddress = gson.fromJson(response.toString(), ResponseDeleteAddress.class);
                                                                        if (deleteAddress.status.equalsIgnoreCase(Constants.true_)) {
                                                                            try {
                                                                                // Matching by id, if the deleted address is the one
                                                                                // HomeActivity holds as selected, the selection is
                                                                                // cleared with null so a removed address is not
                                                                                // kept.
                                                                                if (HomeActivity.getAddress() != null &&
                                                                                        HomeActivity.getAddress().id == address.id) {
                                                                                    HomeActivity.selectedAddress(getContext(), null);
                                                                                }
                                                                                // Reloads the list, which redraws through setData
                                                                                // when the fetch succeeds; the toast is shown right
                                                                                // away, before that fetch returns.
                                                                                setAddressListData();
                                                                                Toast.makeText(getActivity(), R.string.deleteaddress, Toast.LENGTH_SHORT).show();
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        } else {
                                                                            try {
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
                            }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
                            {
                                public void onClick(final DialogInterface dialog, final int id)
                                {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert=builder.create();
                    // An empty title keeps the dialog down to the warning message and the two
                    // buttons.
                    alert.setTitle("");
                    alert.show();


                }

                @Override
                public void onAddressClick(ResponseAddressList.DataEntity address) {
                    CommonFunction.dialogOrderDeliveryTime(getContext(), address.fromTime, address.toTime, null, new AvailablePreOrderCallback() {
                        @Override
                        public void acceptPreOrder() {
                            // The choice is recorded in two places, HomeActivity's selected
                            // address and the address_id preference.
                            HomeActivity.selectedAddress(getContext(), address);
                            FragmentCheckout fragmentCheckout = new FragmentCheckout();
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constants.shop_id, shop_Id);
                            bundle.putInt(Constants.delivery_cost, delivery_charge);
                            bundle.putInt(Constants.service_tax, service_tax);
                            bundle.putInt(Constants.product_total, product_total);
                            bundle.putInt(Constants.total_amount, total_amount);
                            bundle.putString(Constants.street, address.street);
                            bundle.putString(Constants.address_name, address.address_name);
                            bundle.putInt(Constants.store_id, storeId);
                            bundle.putInt(Constants.area_id, areaId);
                            bundle.putString(Constants.mobile, address.mobile);
                            bundle.putString(Constants.address, address.street);
                            bundle.putInt(Constants.address_id, address.id);
                            bundle.putString(Constants.isChangeAddress, Constants.isChangeAddress);
                            CommonFunction.setPreference(getContext(), Constants.address_id, address.id);
                            fragmentCheckout.setArguments(bundle);
                            // The listener is called before dismiss, with the still-attached
                            // dialog, so the caller can react to the stored selection.
                            if (dismissListener != null)
                                dismissListener.onDismiss(getDialog());
                            dismiss();
                        }
                    });
                }
            });
            binding.rvAddressList.setAdapter(addressListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
