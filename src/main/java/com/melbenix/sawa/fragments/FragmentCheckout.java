/*
 * Runs the checkout address step: it reads the order totals, store, area and any chosen address
 * from the fragment arguments, shows the delivery address, and forwards everything to
 * FragmentReciept. When the caller passes the isChangeAddress key, the address in the arguments is
 * shown as is. Otherwise setAddressListData fetches the user's saved addresses and takes the first
 * one as the default, filling the same fields. The next button reads these fields, so they must
 * hold a real address id (non-zero) before the user can go on. The language and night-mode
 * preferences decide the locale and the text colours.
 */
package com.melbenix.sawa.fragments;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentCheckoutBinding;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddressList;
import com.melbenix.sawa.responses.ResponseOrderPlace;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentCheckout extends Fragment {

    /**
     * View binding for the checkout layout; it is set in onCreateView before init runs, and both
     * init and the network callback write to its views.
     */
    FragmentCheckoutBinding checkoutBinding;
    View rootView;
    String lang;
    /**
     * Address and order details. They are filled from the arguments or from the first saved
     * address, and the next button copies them into the receipt bundle.
     */
    String city,street,mobileNumber,payment_method,address,date;
    /**
     * address_id starts at 0, which the next button treats as "no address chosen"; it turns
     * non-zero only from the arguments or from the address list response.
     */
    int  shop_Id,address_id=0,storeId,areaId;
    ResponseAddressList addressList;
    ResponseOrderPlace responseOrderPlace;
    /**
     * Money values taken from the arguments unchanged and passed on to the receipt; this fragment
     * never recomputes them.
     */
    double delivery_charge,service_tax,product_total,total_amount;
    boolean isPreOrder;
    boolean isVisaCard,isMasterCard,isPayPal,isCard,isCod;
    LoginResponse loginResponse;
    /**
     * Sets the locale before inflating, so the layout and every later getString use the chosen
     * language, then binds the view and wires it up in init.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        // Change locale settings in the app.
        Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The locale change goes to the activity's base context resources, so it also affects
        // other screens that share that context.
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
        checkoutBinding = FragmentCheckoutBinding.inflate(inflater,container,false);
        rootView = checkoutBinding.getRoot();
        init();
        return rootView;
    }

    /**
     * Copies each argument into its field only when its key is present, so a missing key leaves
     * the field at its default (null, 0, 0.0 or false). It then fills the address, sets the title
     * and colours, and attaches the two click handlers.
     */
    private void init() {
        // An exception anywhere in this block skips the rest of the argument reads and the
        // colouring. The click listeners below sit outside the try, so they are still attached.
        try{
            if(getArguments()!=null && getArguments().containsKey(Constants.city)){
                city = getArguments().getString(Constants.city);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.date)){
                date = getArguments().getString(Constants.date);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.isPreOrder)){
                isPreOrder = getArguments().getBoolean(Constants.isPreOrder,false);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.street)){
                street = getArguments().getString(Constants.street);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.store_id)){
                storeId = getArguments().getInt(Constants.store_id);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.area_id)){
                areaId = getArguments().getInt(Constants.area_id);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.mobile)){
                mobileNumber = getArguments().getString(Constants.mobile);
            }if(getArguments()!=null && getArguments().containsKey(Constants.address)){
                address = getArguments().getString(Constants.address);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.address_id)){
                address_id = getArguments().getInt(Constants.address_id);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.shop_id)){
                shop_Id = getArguments().getInt(Constants.shop_id);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.delivery_cost)){
                delivery_charge = getArguments().getDouble(Constants.delivery_cost);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.service_tax)){
                service_tax = getArguments().getDouble(Constants.service_tax);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.product_total)){
                product_total = getArguments().getDouble(Constants.product_total);
            }
            if(getArguments()!=null && getArguments().containsKey(Constants.total_amount)){
                total_amount = getArguments().getDouble(Constants.total_amount);
            }
            // Only whether the key exists matters, not its value. If it exists, the address passed
            // in is shown and no request is made. If not, the saved address list is fetched and
            // the first entry becomes the address.
            if(getArguments()!=null && getArguments().containsKey(Constants.isChangeAddress)){
                checkoutBinding.tvCitydetails.setText(city);
                checkoutBinding.tvStreetdetails.setText(street);
                checkoutBinding.tvMobiledetails.setText(mobileNumber);
            }else {
                setAddressListData();
            }
            ((HomeActivity) requireActivity()).sethometitle(getString(R.string.reciept));
            // The night-mode preference defaults to false, so the light colours apply when it was
            // never set. Only the light branch paints the root background.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                checkoutBinding.tvAddressEmpty.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                checkoutBinding.tvCity.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                checkoutBinding.tvReciverinfomatin.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                checkoutBinding.tvCitydetails.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                checkoutBinding.tvStreet.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                checkoutBinding.tvStreetdetails.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                checkoutBinding.tvMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                checkoutBinding.tvMobiledetails.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                // MULTIPLY tints the location icon with the chosen colour instead of replacing its
                // pixels.
                checkoutBinding.ivLocation.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            } else {
                checkoutBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                checkoutBinding.tvAddressEmpty.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                checkoutBinding.tvCity.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                checkoutBinding.tvReciverinfomatin.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                checkoutBinding.tvCitydetails.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                checkoutBinding.tvMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                checkoutBinding.tvMobiledetails.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                checkoutBinding.ivLocation.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Change (or "add address" when the list is empty) just goes back to the previous screen.
        // Any new address is expected to come back through the arguments.
        checkoutBinding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        checkoutBinding.clBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The address list request is asynchronous. A tap before it answers, or after
                    // it returned no addresses, still sees address_id 0 and only shows the toast.
                    if (address_id==0){
                        Toast.makeText(getActivity(),R.string.erorr_address1,Toast.LENGTH_SHORT).show();
                    }else {
                        // Passes every value this screen holds, including the unchanged totals, so
                        // the receipt screen needs no new request.
                        FragmentReciept fragmentReciept = new FragmentReciept();
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.shop_id, shop_Id);
                        bundle.putDouble(Constants.delivery_cost, delivery_charge);
                        bundle.putDouble(Constants.service_tax, service_tax);
                        bundle.putDouble(Constants.product_total, product_total);
                        bundle.putDouble(Constants.total_amount, total_amount);
                        bundle.putString(Constants.city, city);
                        bundle.putString(Constants.street, street);
                        bundle.putInt(Constants.store_id, storeId);
                        bundle.putInt(Constants.area_id, areaId);
                        bundle.putString(Constants.mobile, mobileNumber);
                        bundle.putString(Constants.address, address);
                        bundle.putInt(Constants.address_id, address_id);
                        bundle.putBoolean(Constants.isPreOrder,isPreOrder);
                        bundle.putString(Constants.date,date);
                        fragmentReciept.setArguments(bundle);
                        ((HomeActivity) getActivity()).loadFragment(fragmentReciept);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Posts the address list request and, on success, shows the first address or an empty state.
     * When checkConnection fails, nothing is sent and no message is shown.
     */
    private void setAddressListData() {
        try {
            if (CommonFunction.checkConnection( getActivity())) {
                // The progress bar opened here is closed first thing in both onResponse and
                // onError, so it is dismissed whether the call succeeds or fails.
                CommonFunction.createProgressBar( getActivity(), getString(R.string.msg_please_wait));
                loginResponse = CommonFunction.getloginresponse( getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.addresslist;
                JSONObject mParams = new JSONObject();
                // Only a logged-in user sends the user id, the main and sub store ids and the
                // device type; loginResponse.data is read only in that branch. A guest sends just
                // an empty user_id.
                if( CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(),Constants.main_store_id,0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(),Constants.sub_store_id,0));
                    mParams.put(Constants.device_type,Constants.android);
                }else{
                    mParams.put(Constants.user_id,"");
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
                                    // The status string is compared to Constants.true_ ignoring
                                    // case. Any other status shows the server message and leaves
                                    // the fields untouched.
                                    if (addressList.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            // An empty list hides the address block and location
                                            // icon, shows the empty-address text, and relabels the
                                            // Change button.
                                            if (addressList.data.size() == 0) {
                                                checkoutBinding.tvAddressEmpty.setVisibility(View.VISIBLE);
                                                checkoutBinding.tvChange.setText(getString(R.string.add_address));
                                                checkoutBinding.ivLocation.setVisibility(View.GONE);
                                                checkoutBinding.tvReciverinfomatin.setVisibility(View.GONE);
                                                checkoutBinding.clAddress.setVisibility(View.GONE);
                                            } else {
                                                // The first address (index 0) becomes the default:
                                                // it is handed to HomeActivity.selectedAddress and
                                                // copied into the fields. For example, with two
                                                // saved addresses only the first one's id, area,
                                                // name, street and mobile are used, and the next
                                                // button then passes its check.
                                                HomeActivity.selectedAddress(getContext(),addressList.data.get(0));
                                                checkoutBinding.tvAddressEmpty.setVisibility(View.GONE);
                                                checkoutBinding.tvChange.setText(getString(R.string.change));
                                                checkoutBinding.ivLocation.setVisibility(View.VISIBLE);
                                                checkoutBinding.tvReciverinfomatin.setVisibility(View.VISIBLE);
                                                checkoutBinding.clAddress.setVisibility(View.VISIBLE);
                                                checkoutBinding.tvCitydetails.setText(addressList.data.get(0).address_name);
                                                checkoutBinding.tvStreetdetails.setText(addressList.data.get(0).street);
                                                checkoutBinding.tvMobiledetails.setText(addressList.data.get(0).mobile);
                                                mobileNumber = addressList.data.get(0).mobile;
                                                address_id = addressList.data.get(0).id;
                                                areaId = addressList.data.get(0).area_id;
                                                city = addressList.data.get(0).address_name;
                                                street = addressList.data.get(0).street;
                                                // address takes the street value here, the same
                                                // value that is also stored in street.
                                                address = addressList.data.get(0).street;
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(),addressList.message,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                // On a network or server error, address_id keeps whatever value it
                                // had. If no address came in the arguments, the next button keeps
                                // refusing to go on.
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

}
