/*
 * Shows the user's cart as fetched from the server, lets them raise or lower a line's quantity,
 * delete a line or empty the cart, and then moves on to address choice or delivery time.
 * onCreateView applies the stored language, inflates the binding and calls init, which reads the
 * arguments, wires the buttons and starts shoppingCartData. That request's reply is parsed into
 * cartList, which setData turns into a new list adapter and the cart badge count, while the reply
 * handler fills the price boxes. clearCart, deleteqty and setQty each post JSON to the server and
 * then call shoppingCartData again: clearCart after any parsed reply, the other two only when the
 * reply status is true. cartList is shared state read by the clear and next buttons, so those
 * behave as intended only after a cart reply has arrived.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.ShoppingCartAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentShoppingCartBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddToCart;
import com.melbenix.sawa.responses.ResponseAddressList;
import com.melbenix.sawa.responses.ResponseCartList;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class FragmentShoppingCart extends Fragment {

    /**
     * Set in onCreateView before init runs; every method and server callback below writes to views
     * through it.
     */
    FragmentShoppingCartBinding shoppingCartBinding;

    View rootView;

    RecyclerView rv_shopping_cart;
    ShoppingCartAdapter shoppingCartAdapter;

    /**
     * Last parsed cart reply. It stays null until the first shoppingCartData reply arrives and is
     * replaced on every reply, even one whose status is not true.
     */
    ResponseCartList cartList;
    /**
     * The host activity, cast directly, so onAttach throws ClassCastException if the activity does
     * not implement AdapterCallback.
     */
    AdapterCallback adapterCallback;

    /**
     * product_id, user_id and shop_id are copied from the arguments in init only when their keys
     * are present; otherwise they stay 0.
     */
    int product_id, user_id, shop_id, areaId, address_id;
    double price;
    /**
     * Taken from the arguments and sent by setQty; it stays null when no note argument is given.
     */
    String note;
    /**
     * Starts from the stored store_id preference and is overwritten by a store_id argument. Both
     * reads happen only when arguments exist, so with no arguments it stays 0 and the Next button
     * forwards 0.
     */
    int storeId;
    /**
     * Holds the parsed reply of both the clear-cart and the delete-line requests.
     */
    ResponseClearCart clearCart;
    AlertDialog.Builder builder;
    /**
     * Parsed from a String argument, not read as a double.
     */
    double deliveryCost;
    String address, mobileNumber;
    /**
     * Parsed reply of the quantity change request in setQty.
     */
    ResponseAddToCart responseAddToCart;
    /**
     * Filled by deleteqty and setQty from the stored user JSON; clearCart and shoppingCartData use
     * a local variable of the same name instead.
     */
    LoginResponse loginResponse;
    ResponseAddressList addressList;
    /**
     * "0" selects English; any other stored value selects Arabic.
     */
    String lang;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        adapterCallback = ((AdapterCallback) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The locale is applied before inflation so the layout and the getString calls below
        // resolve in the chosen language.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");

        Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        shoppingCartBinding = FragmentShoppingCartBinding.inflate(inflater, container, false);
        rootView = shoppingCartBinding.getRoot();

        // Switches the host's toolbar to a back arrow and the cart title.
        if (adapterCallback != null) {
            adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, getString(R.string.shopping_cart));
        }

        // Must run after inflation because init writes straight into the binding's views.
        init();

        return rootView;

    }
    private void init() {
        // Clears static pre-order and reorder state each time the cart opens; a successful cart
        // reply sets isPreOrder again.
        HomeActivity.isPreOrder = false;
        HomeActivity.reOrderId = null;
        try {
            if (getArguments() != null) {
                storeId = CommonFunction.getPreference(getActivity(), Constants.store_id, 0);
                if (getArguments().containsKey(Constants.product_id)) {
                    product_id = getArguments().getInt(Constants.product_id);
                }
                if (getArguments().containsKey(Constants.user_id)) {
                    user_id = getArguments().getInt(Constants.user_id);
                }
                if (getArguments().containsKey(Constants.price)) {
                    price = getArguments().getDouble(Constants.price);
                }
                if (getArguments().containsKey(Constants.shop_id)) {
                    shop_id = getArguments().getInt(Constants.shop_id);
                }
                if (getArguments().containsKey(Constants.note)) {
                    note = getArguments().getString(Constants.note);
                }
                if (getArguments().containsKey(Constants.store_id)) {
                    storeId = getArguments().getInt(Constants.store_id);

                }
                if (getArguments().containsKey(Constants.delivery_cost)) {
                    // A missing or non-numeric value throws here, and the outer catch then skips
                    // everything after it, including the cart request and both button listeners.
                    // For "5" the box reads 5.0 followed by the currency symbol until the cart
                    // reply overwrites it with the rounded charge.
                    deliveryCost = Double.parseDouble(getArguments().getString(Constants.delivery_cost));
                    shoppingCartBinding.tvDeliveryCostBox.setText(deliveryCost + "" + CommonFunction
                            .getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
                }
            }
            // The service tax box shows zero until the cart reply gives the tax.
            shoppingCartBinding.tvServiceTaxBox.setText(Constants.zero + CommonFunction
                    .getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));

            // The request is asynchronous, so the list and totals are filled later in its reply
            // handler.
            shoppingCartData();

            shoppingCartBinding.tvClearCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no reply yet or an empty list, only a toast is shown and no dialog
                    // opens.
                    if (cartList != null && cartList.data.size() > 0) {
                        dialogClearCart();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.already_cart_clear), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Next takes shop_id and total from the first cart line; with a null cartList or an
            // empty list, get(0) throws, the catch prints it and no screen opens.
            shoppingCartBinding.btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.shop_id, cartList.data.get(0).shop_id);
                        bundle.putDouble(Constants.delivery_cost, cartList.delivery_chrage);
                        bundle.putDouble(Constants.product_total, cartList.pro_total);
                        bundle.putDouble(Constants.total_amount, cartList.data.get(0).total);
                        bundle.putInt(Constants.store_id, storeId);
                        // With no address chosen in HomeActivity, the address list opens in
                        // selection mode; otherwise the delivery time screen opens with that
                        // address's fields added to the bundle.
                        if (HomeActivity.getAddress() == null) {
                            bundle.putBoolean(Constants.isSelectAddress, true);
                            FragmentAddressList fragment = new FragmentAddressList();
                            fragment.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(fragment);
                        } else {
                            FragmentDeliveryTime fragment = new FragmentDeliveryTime();
                            bundle.putString(Constants.street, HomeActivity.getAddress().street);
                            bundle.putString(Constants.address_name, HomeActivity.getAddress().address_name);
                            bundle.putInt(Constants.area_id, HomeActivity.getAddress().area_id);
                            bundle.putString(Constants.mobile, HomeActivity.getAddress().mobile);
                            // The address key is given the street value, the same as the street
                            // key.
                            bundle.putString(Constants.address, HomeActivity.getAddress().street);
                            bundle.putInt(Constants.address_id, HomeActivity.getAddress().id);
                            // The flag's value is simply the constant's own string; the receiver
                            // can test for its presence.
                            bundle.putString(Constants.isChangeAddress, Constants.isChangeAddress);
                            fragment.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(fragment);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The night-mode preference picks the root background and the total's text colour;
            // defaults to day colours when unset.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                shoppingCartBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                shoppingCartBinding.tvTotalBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                shoppingCartBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                shoppingCartBinding.tvTotalBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }
        } catch (Exception e) {
            // Any exception in init is only printed, leaving the steps after the failing one
            // undone.
            e.printStackTrace();
        }
    }

    /**
     * Builds a confirmation that cannot be dismissed by tapping outside; only the Yes button goes
     * on to clearCart.
     */
    private void dialogClearCart() {
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.err_clearcart1))
                .setTitle(R.string.clear_cart1)
                .setCancelable(false)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                clearCart();
                            }
                        })
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sends the clear-cart request and, on any parsed reply, reloads the cart and resets the
     * stored badge count.
     */
    private void clearCart() {
        try {
            // Without a connection nothing is sent and nothing is shown from here.
            if (CommonFunction.checkConnection(getActivity())) {
                // The progress bar opened here is closed at the start of both callbacks.
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.device_type, Constants.android);
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());

                // A logged-in user sends their id and the stored main and sub store ids; a guest
                // sends only an empty user_id.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                Log.e("url", url);
                Log.e("data", mParams.toString());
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
                                    clearCart = gson.fromJson(response.toString(), ResponseClearCart.class);
                                    // The status string is compared with Constants.true_ ignoring
                                    // case; any other value shows the server's message.
                                    if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), R.string.clear_cart_sucess_message, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                    }
                                    // The cart is reloaded whatever the status, then the stored
                                    // badge count is set to the string "0".
                                    shoppingCartData();
                                    CommonFunction.setPreference(getActivity(), Constants.cart_total, "0");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                CommonFunction.destroyProgressBar();
                                // The fragment may already be detached when the error arrives, so
                                // the toast is only shown while an activity is present.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the cart list request and, on a true status, rebuilds the list and all four price
     * boxes from the reply.
     */
    private void shoppingCartData() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.cartlist;
                JSONObject mParams = new JSONObject();
                // Same login split as clearCart: user and store ids when logged in, an empty
                // user_id otherwise.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                // The request carries the current shop time (GMT+03:00) from CommonFunction.getshoptime.
                mParams.put(Constants.time, CommonFunction.getshoptime());
                // Falls back to 231 when no currency id is stored.
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                // Sends the stored address id, 0 when none has been stored.
                mParams.put(Constants.address_id, CommonFunction.getPreference(getActivity(), Constants.address_id, 0));
                mParams.put(Constants.device_type, Constants.android);
                Log.e("url", url);
                Log.e("data", mParams.toString());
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
                                    // Replaces cartList before the status check, so a failed reply
                                    // also becomes what the buttons read.
                                    cartList = gson.fromJson(response.toString(), ResponseCartList.class);
                                    if (cartList.status.equalsIgnoreCase(Constants.true_)) {
                                        Log.e("data", "anfhwebh  ==>  " + (!cartList.shop_status || cartList.has_preorder) + "  " + (cartList.shop_status || cartList.has_preorder));
                                        // Pre-order mode is on when the shop is closed or the cart
                                        // already holds pre-order items; for example shop_status
                                        // true and has_preorder false gives false, shop_status
                                        // false gives true.
                                        HomeActivity.isPreOrder = !cartList.shop_status || cartList.has_preorder;
                                        try {
                                            // setData rebuilds the list first; an exception in it
                                            // is caught inside setData, so the totals below are
                                            // still written.
                                            setData();
                                            // The boxes show the reply's product total, delivery
                                            // charge and service tax, rounded to two decimals, and
                                            // the total of the three.
                                            String symbol = CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol));
                                            // The three amounts are added before rounding, so 10.0
                                            // + 2.5 + 0.75 gives 13.25, which is then rounded and
                                            // followed by the symbol.
                                            shoppingCartBinding.tvTotalBox.setText(CommonFunction.roundTwoDecimals(cartList.pro_total + cartList.delivery_chrage + cartList.service_tax) + symbol);
                                            shoppingCartBinding.tvItemPriceBox.setText(CommonFunction.roundTwoDecimals(cartList.pro_total) + symbol);
                                            shoppingCartBinding.tvDeliveryCostBox.setText(CommonFunction.roundTwoDecimals(cartList.delivery_chrage) + symbol);
                                            shoppingCartBinding.tvServiceTaxBox.setText(CommonFunction.roundTwoDecimals(cartList.service_tax) + symbol);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // On a non-true status only the server's message is shown;
                                        // list and boxes keep their earlier content.
                                        Toast.makeText(getActivity(), cartList.message, Toast.LENGTH_SHORT).show();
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
     * Rebuilds the adapter from cartList.data and updates the badge; a null data list changes
     * nothing at all.
     */
    private void setData() {
        try {
            if (cartList.data != null) {
                // An empty list hides the scroll area and shows the no-items text, but an adapter
                // is still set and the badge count becomes 0.
                if (cartList.data.isEmpty()) {
                    shoppingCartBinding.nestedscroll.setVisibility(View.GONE);
                    shoppingCartBinding.tvNoItem.setVisibility(View.VISIBLE);
                } else {
                    shoppingCartBinding.nestedscroll.setVisibility(View.VISIBLE);
                    shoppingCartBinding.tvNoItem.setVisibility(View.GONE);
                }
                // A new adapter is created on every cart reply; its callbacks route the list's
                // buttons to the server methods below.
                shoppingCartAdapter = new ShoppingCartAdapter(getActivity(), cartList.data, new ShoppingCartAdapter.AdapterCallback() {
                    @Override
                    public void onQtyPlusClick(ResponseCartList.DataEntity dataEntity, int qty) {
                        // "P" is sent to the server as the action for an increase.
                        setQty("P", qty, dataEntity);
                    }

                    @Override
                    public void onQtyMinusClick(ResponseCartList.DataEntity dataEntity, int qty) {
                        // When the adapter reports qty 1, minus is ignored, so such a line can
                        // only be removed through delete.
                        if (qty == 1) {
                            return;
                        } else {
                            setQty("M", qty, dataEntity);
                        }
                    }

                    @Override
                    public void ondelete(ResponseCartList.DataEntity dataEntity, int qty, int position) {
                        // The position is passed on but deleteqty does not use it.
                        deleteqty(dataEntity, qty, position);
                    }

                    @Override
                    public void onItemClick(ResponseCartList.DataEntity products) {

                    }
                }, 1);
                shoppingCartBinding.rvShoppingCart.setAdapter(shoppingCartAdapter);
                // The badge count is the number of cart lines, not the sum of quantities: three
                // lines of two items each store 3.
                CommonFunction.setPreference(getActivity(), Constants.cart_total, cartList.data.size());
                ((HomeActivity) getActivity()).updatecardvalue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to remove one cart line through the add-to-cart endpoint with the delete
     * action, then reloads the cart on success.
     */
    private void deleteqty(ResponseCartList.DataEntity dataEntity, int qty, int position) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));

                ArrayList<String> ids = new ArrayList<String>();
                // Gathers the pair_id of every entry in every variant group of the line, later
                // joined with commas, so pair ids 4 and 9 give "4,9" and a line without variants
                // gives an empty string.
                if (dataEntity.productvariant != null) {
                    if (dataEntity.productvariant.size() > 0) {
                        for (int i = 0; i < dataEntity.productvariant.size(); i++) {
                            ResponseCartList.ProductvariantEntity productvariantEntity = dataEntity.productvariant.get(i);
                            for (int l = 0; l < productvariantEntity.data.size(); l++) {
                                ids.add(productvariantEntity.data.get(l).pair_id + "");
                            }
                        }
                    }
                }
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;
                JSONObject mParams = new JSONObject();
                // Gson returns null for an empty string, so loginResponse is null when no user is
                // stored; it is dereferenced only when isLogin is true.
                String json = CommonFunction.getPreference(getActivity(), Constants.userdata, "");
                Gson gson = new Gson();
                loginResponse = gson.fromJson(json, LoginResponse.class);

                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                // Ids, price and note are sent as strings here, while setQty sends the numbers
                // themselves.
                mParams.put(Constants.product_id, dataEntity.id + "");
                mParams.put(Constants.cart_id, dataEntity.cart_id + "");
                mParams.put(Constants.variant_id, String.join(",", ids));
                mParams.put(Constants.qty, qty);
                mParams.put(Constants.price, dataEntity.price + "");
                // The delete action is what makes the add-to-cart endpoint remove the line rather
                // than change it.
                mParams.put(Constants.action, Constants.delete_action);
                mParams.put(Constants.shop_id, dataEntity.shop_id + "");
                mParams.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                // The note comes from the cart line itself; a null note is sent as the text "null"
                // because of string concatenation.
                mParams.put(Constants.note, dataEntity.note + "");
                mParams.put(Constants.device_type, Constants.android);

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
                                    // The reply is read with the clear-cart response type, which
                                    // supplies only status and message here.
                                    clearCart = gson.fromJson(response.toString(), ResponseClearCart.class);
                                    if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), R.string.deletecart, Toast.LENGTH_SHORT).show();
                                        // The cart is reloaded only on success; a failure shows
                                        // the server's message and leaves the list as it was.
                                        shoppingCartData();
                                    } else {
                                        Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                CommonFunction.destroyProgressBar();
                                Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a quantity change for one cart line with action "P" or "M" and reloads the cart when
     * the server accepts it.
     */
    private void setQty(String action, int qty, ResponseCartList.DataEntity dataEntity) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {

                // Same variant pair id collection as in deleteqty.
                ArrayList<String> ids = new ArrayList<String>();
                if (dataEntity.productvariant != null) {
                    if (dataEntity.productvariant.size() > 0) {
                        for (int i = 0; i < dataEntity.productvariant.size(); i++) {
                            ResponseCartList.ProductvariantEntity productvariantEntity = dataEntity.productvariant.get(i);
                            for (int l = 0; l < productvariantEntity.data.size(); l++) {
                                ids.add(productvariantEntity.data.get(l).pair_id + "");
                            }
                        }
                    }
                }
                // The progress bar is shown only after the connection check and the id collection,
                // and both callbacks close it.
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;
                JSONObject mParams = new JSONObject();
                String json = CommonFunction.getPreference(getActivity(), Constants.userdata, "");
                Gson gson = new Gson();
                loginResponse = gson.fromJson(json, LoginResponse.class);

                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                // Unlike deleteqty, these values are put as numbers rather than strings.
                mParams.put(Constants.cart_id, dataEntity.cart_id);
                mParams.put(Constants.product_id, dataEntity.id);
                mParams.put(Constants.qty, qty);
                mParams.put(Constants.variant_id, String.join(",", ids));
                // price comes from the cart line; note comes from the fragment's arguments.
                mParams.put(Constants.price, dataEntity.price);
                // The action is "P" or "M", as passed from the adapter callbacks in setData.
                mParams.put(Constants.action, action);
                mParams.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                mParams.put(Constants.shop_id, dataEntity.shop_id);
                mParams.put(Constants.note, note);
                mParams.put(Constants.device_type, Constants.android);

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
                                    responseAddToCart = gson.fromJson(response.toString(), ResponseAddToCart.class);
                                    if (responseAddToCart.status.equalsIgnoreCase(Constants.true_)) {
                                        // Success reloads the whole cart so line totals and the
                                        // price boxes reflect the new quantity; a failure shows
                                        // the server's message without reloading.
                                        shoppingCartData();
                                    } else {
                                        Toast.makeText(getActivity(), responseAddToCart.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // As in the other error handlers, the progress bar is closed
                                    // before the server error toast.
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
