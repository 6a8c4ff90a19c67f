/*
 * Fills the receipt from its arguments first, then replaces the lines and amounts with a server
 * reply, and turns a successful payment into a placed order. onCreateView applies the stored
 * language and inflates the binding; init reads the arguments, fills the address, date and name,
 * wires the pay views and calls loadLines. loadLines and placeOrder go through post and start from
 * userParams; the amount fields and lineCount are the state they share, written by loadLines and
 * read by pay and placeOrder. stripeLauncher is registered as a field so that it exists before the
 * fragment is created, as the Activity Result API requires.
 */
package com.melbenix.sawa.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.ShoppingCartAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentRecieptBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseCartList;
import com.melbenix.sawa.responses.ResponseOrderPlace;
import com.melbenix.sawa.ui.ActivityStripe;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last step of checkout: shows the cart lines read-only, the totals, the delivery address, the
 * delivery date and the user's name. The pay button opens ActivityStripe; when it returns
 * RESULT_OK the order is placed and the orders screen opens. FragmentRecieptReorder reuses this
 * screen for an earlier order and overrides the parts marked below.
 */
public class FragmentReciept extends Fragment {

    /**
     * Set in onCreateView before init runs; every method that touches a view reads it, including
     * the network replies.
     */
    FragmentRecieptBinding recieptBinding;
    /**
     * The host activity, taken in onAttach; a host that does not implement AdapterCallback makes
     * that cast throw ClassCastException.
     */
    AdapterCallback adapterCallback;
    /**
     * Copied from the arguments in init; any that were not passed stay null. date is expected in
     * yyyy-MM-dd HH:mm:ss form, the pattern it is parsed with for display.
     */
    String lang, city, street, mobileNumber, address, date;
    /**
     * Also copied from the arguments, 0 when absent; a shop_Id of 0 is later replaced by the shop
     * of the first cart line.
     */
    int shop_Id, storeId, areaId, address_id;
    boolean isPreOrder;
    /**
     * Start from the arguments; the reply that loads the lines replaces them.
     */
    double delivery_charge, service_tax, product_total, total_amount;
    /**
     * Number of lines shown. Paying is refused while it is 0.
     */
    int lineCount = 0;
    ResponseCartList cartList;
    ResponseOrderPlace responseOrderPlace;

    /**
     * ActivityStripe answers RESULT_OK with the extra "paymentMethod" once paid. Any other result
     * (back, failure) leaves the receipt as it is.
     */
    ActivityResultLauncher<Intent> stripeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Both a RESULT_OK code and a returned Intent are required, since the payment
                    // method is read from that Intent's extras.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        placeOrder(result.getData().getStringExtra("paymentMethod"));
                    }
                }
            });

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        adapterCallback = ((AdapterCallback) context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        // Language id "0" selects English and any other stored value Arabic; for example "1" gives
        // the locale "ar".
        Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // This runs before the binding is inflated and before the title string is read, so those
        // later lookups come after the switch.
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        recieptBinding = FragmentRecieptBinding.inflate(inflater, container, false);
        if (adapterCallback != null) {
            adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, getString(R.string.reciept));
        }
        init();
        return recieptBinding.getRoot();
    }

    private void init() {
        // An exception anywhere in filling the views is only logged and skips the remaining steps,
        // but loadLines still runs since it sits after the try.
        try {
            Bundle args = getArguments();
            // Without arguments the fields keep their defaults: the address is empty, today's date
            // is shown, the amounts start at 0 and shop_Id is left for the cart reply.
            if (args != null) {
                shop_Id = args.getInt(Constants.shop_id);
                delivery_charge = args.getDouble(Constants.delivery_cost);
                service_tax = args.getDouble(Constants.service_tax);
                product_total = args.getDouble(Constants.product_total);
                total_amount = args.getDouble(Constants.total_amount);
                city = args.getString(Constants.city);
                street = args.getString(Constants.street);
                mobileNumber = args.getString(Constants.mobile);
                address = args.getString(Constants.address);
                storeId = args.getInt(Constants.store_id);
                areaId = args.getInt(Constants.area_id);
                address_id = args.getInt(Constants.address_id);
                isPreOrder = args.getBoolean(Constants.isPreOrder, false);
                // Absent (or null) when the order is for now.
                date = args.getString(Constants.date);
            }

            // Address: "city, street" on one line and the mobile number below.
            StringBuilder sb = new StringBuilder();
            if (city != null && !city.isEmpty()) sb.append(city);
            // A non-null address is shown in place of street; an empty address then adds nothing,
            // as the check below skips empty text.
            String streetText = address != null ? address : street;
            // Separators are added only after earlier text: city "A", address "B" and mobile "C"
            // give "A, B" with "C" on the next line, while with no city the text starts at "B".
            if (streetText != null && !streetText.isEmpty()) sb.append(sb.length() > 0 ? ", " : "").append(streetText);
            if (mobileNumber != null && !mobileNumber.isEmpty()) sb.append(sb.length() > 0 ? "\n" : "").append(mobileNumber);
            recieptBinding.tvMessage.setText(sb.toString());

            if (date != null && !date.isEmpty()) {
                // A set date is parsed with its server pattern and shown with day, month name,
                // year and 12-hour time.
                recieptBinding.tvDate.setText(CommonFunction.changeDateFormat("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a", date));
            } else {
                // An order for now shows today's date without a time, formatted in the default
                // locale set above.
                recieptBinding.tvDate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()));
            }
            LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
            // Skipped when nobody is logged in, leaving the name view as the layout has it.
            if (loginResponse != null && loginResponse.data != null) {
                recieptBinding.tvName.setText("" + loginResponse.data.first_name);
            }

            // The receipt offers Stripe only; clearing the cart and coupons belong to other screens.
            recieptBinding.tvClearCart.setVisibility(View.GONE);
            recieptBinding.clCouponCode.setVisibility(View.GONE);
            recieptBinding.flPaypal.setVisibility(View.GONE);
            recieptBinding.flGoSell.setVisibility(View.GONE);

            // Night mode switches the root background and the four amount texts between black and
            // white; other views keep their layout colors.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                recieptBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                recieptBinding.tvItemPriceBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                recieptBinding.tvDeliveryCostBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                recieptBinding.tvServiceTaxBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                recieptBinding.tvTotalBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                recieptBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                recieptBinding.tvItemPriceBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                recieptBinding.tvDeliveryCostBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                recieptBinding.tvServiceTaxBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                recieptBinding.tvTotalBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }

            // The Stripe frame, its image and the checkout button share this one listener, so all
            // three lead to pay.
            View.OnClickListener payClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pay();
                }
            };
            recieptBinding.flStripe.setOnClickListener(payClick);
            recieptBinding.imgStripe.setOnClickListener(payClick);
            recieptBinding.btnCheckout.setOnClickListener(payClick);

            // A layout manager is added only when the layout did not already set one.
            if (recieptBinding.rvShoppingCart.getLayoutManager() == null) {
                recieptBinding.rvShoppingCart.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            // Shows the argument amounts at once; a successful loadLines reply overwrites them and
            // calls this again.
            setTotals();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadLines();
    }

    /**
     * Writes the four amounts with the stored currency symbol, as the cart and order detail do.
     */
    void setTotals() {
        // The symbol follows the number; without a stored symbol the dollar string resource is
        // used.
        String symbol = CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol));
        recieptBinding.tvItemPriceBox.setText(CommonFunction.roundTwoDecimals(product_total) + symbol);
        recieptBinding.tvDeliveryCostBox.setText(CommonFunction.roundTwoDecimals(delivery_charge) + symbol);
        recieptBinding.tvServiceTaxBox.setText(CommonFunction.roundTwoDecimals(service_tax) + symbol);
        recieptBinding.tvTotalBox.setText(CommonFunction.roundTwoDecimals(total_amount) + symbol);
        // The bottom bar repeats the grand total.
        recieptBinding.tvCartBottom.setText(CommonFunction.roundTwoDecimals(total_amount) + symbol);
    }

    /**
     * Empty list: the no-item text replaces the scroll view.
     */
    void showLineCount(int count) {
        // The only place lineCount is set, and pay reads it, so nothing can be paid until a reply
        // with lines has arrived.
        lineCount = count;
        recieptBinding.nsView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        recieptBinding.tvNoItem.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * What each request of this screen starts with: the logged-in user and the markets.
     */
    JSONObject userParams() throws JSONException {
        JSONObject params = new JSONObject();
        // Logged out, only an empty user_id is sent and no store ids; logged in, both store ids
        // default to 0 when not stored.
        if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
            params.put(Constants.user_id, CommonFunction.getloginresponse(getActivity()).data.id);
            params.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
            params.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
        } else {
            params.put(Constants.user_id, "");
        }
        return params;
    }

    /**
     * The part of a reply that differs per request.
     */
    interface Reply {
        /**
         * Declared to throw Exception so reply code can parse and read JSON without its own try;
         * post catches and logs whatever it throws.
         */
        void onResponse(JSONObject response) throws Exception;
    }

    /**
     * Posts params with the progress bar up, when connected. The reply goes to reply; a failed
     * request shows the server-error toast.
     */
    void post(String url, JSONObject params, Reply reply) {
        // Offline, the request is dropped without a progress bar, and the reply is never called.
        if (!CommonFunction.checkConnection(getActivity())) {
            return;
        }
        // The progress bar is shown before sending and removed first in both callbacks, before any
        // reply code can fail.
        CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
        Log.e("url", url);
        Log.e("data", params.toString());
        AndroidNetworking.post(url)
                .addJSONObjectBody(params)
                .setTag(url)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("res", response.toString());
                            // A reply handler that throws is logged only, with no toast and the
                            // screen left as it was.
                            reply.onResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        try {
                            CommonFunction.destroyProgressBar();
                            // Every transport or HTTP error gets the same generic toast; the error
                            // body is not read.
                            Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the cart (same request as FragmentShoppingCart) and takes the lines and amounts from
     * the reply. FragmentRecieptReorder loads the earlier order instead.
     */
    void loadLines() {
        try {
            JSONObject mParams = userParams();
            mParams.put(Constants.time, CommonFunction.getshoptime());
            mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
            mParams.put(Constants.address_id, address_id);
            mParams.put(Constants.device_type, Constants.android);
            post(SawaConfig.BASEURL + SawaConfig.cartlist, mParams, response -> {
                cartList = new Gson().fromJson(response.toString(), ResponseCartList.class);
                // Success needs the status to equal Constants.true_ ignoring case and a non-null
                // list; otherwise the server message is toasted and the argument amounts stay.
                if (cartList.status.equalsIgnoreCase(Constants.true_) && cartList.data != null) {
                    // The four callbacks are left empty, so this screen reacts to none of the
                    // adapter's item, quantity or delete events.
                    recieptBinding.rvShoppingCart.setAdapter(new ShoppingCartAdapter(getActivity(), cartList.data, new ShoppingCartAdapter.AdapterCallback() {
                        @Override
                        public void onItemClick(ResponseCartList.DataEntity item) {
                        }

                        @Override
                        public void onQtyPlusClick(ResponseCartList.DataEntity item, int qty) {
                        }

                        @Override
                        public void onQtyMinusClick(ResponseCartList.DataEntity item, int qty) {
                        }

                        @Override
                        public void ondelete(ResponseCartList.DataEntity item, int qty, int position) {
                        }
                    }, 2));
                    showLineCount(cartList.data.size());
                    // shop_Id is taken from the first line only if the arguments gave none (0); an
                    // empty list leaves it at 0.
                    if (!cartList.data.isEmpty() && shop_Id == 0) {
                        shop_Id = cartList.data.get(0).shop_id;
                    }
                    product_total = cartList.pro_total;
                    delivery_charge = cartList.delivery_chrage;
                    service_tax = cartList.service_tax;
                    // The total is rebuilt from the three parts instead of read from the reply: 20
                    // + 5 + 1.5 gives 26.5.
                    total_amount = product_total + delivery_charge + service_tax;
                    setTotals();
                } else {
                    Toast.makeText(getActivity(), cartList.message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook for the reorder subclass, which returns true; it sets the Stripe extra and whether
     * placeorder gets an order_id.
     */
    boolean isReorder() {
        return false;
    }

    void pay() {
        // Zero lines covers an empty cart, a failed or unfinished load and a reply without lines;
        // each is refused with a toast and no Stripe screen opens.
        if (lineCount == 0) {
            Toast.makeText(getActivity(), getString(R.string.already_cart_clear), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), ActivityStripe.class);
        // The Stripe screen receives the same total the receipt shows, as a double.
        intent.putExtra("final_amount", total_amount);
        intent.putExtra(Constants.isReorder, isReorder());
        stripeLauncher.launch(intent);
    }

    /**
     * Sends the paid order to placeorder. On success the order is in the server's current orders,
     * so the back stack is unwound to home and the orders screen opens on top of it.
     */
    void placeOrder(String paymentMethod) {
        try {
            // Amounts are sent as they stand after loadLines, not recomputed here.
            JSONObject mParams = userParams();
            mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
            mParams.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
            mParams.put(Constants.address_id, address_id);
            mParams.put(Constants.area_id, areaId);
            mParams.put(Constants.shop_id, shop_Id);
            // An empty delivery_time marks an order for now, matching a missing date argument.
            mParams.put(Constants.delivery_time, date != null ? date : "");
            // is_preorder goes as 1 or 0 rather than a JSON boolean.
            mParams.put("is_preorder", isPreOrder ? 1 : 0);
            mParams.put("payment_method", paymentMethod);
            mParams.put(Constants.product_total, product_total);
            mParams.put(Constants.delivery_cost, delivery_charge);
            mParams.put(Constants.service_tax, service_tax);
            mParams.put(Constants.total_amount, total_amount);
            if (isReorder()) {
                mParams.put(Constants.order_id, HomeActivity.reOrderId);
            }
            post(SawaConfig.BASEURL + SawaConfig.placeorder, mParams, response -> {
                responseOrderPlace = new Gson().fromJson(response.toString(), ResponseOrderPlace.class);
                // The server message is toasted whether or not the order went through; on failure
                // the receipt simply stays open.
                Toast.makeText(getActivity(), responseOrderPlace.message, Toast.LENGTH_SHORT).show();
                if (responseOrderPlace.status.equalsIgnoreCase(Constants.true_)) {
                    // The hook runs before the back stack is touched.
                    onOrderPlaced();
                    HomeActivity homeActivity = (HomeActivity) getActivity();
                    // With flags 0 the entry whose id is 0 stays; only the entries above it are
                    // popped, and the pop itself is queued rather than immediate.
                    homeActivity.getSupportFragmentManager().popBackStack(0, 0);
                    homeActivity.loadFragment(new FragmentHistory());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server emptied the cart, so the badge goes to 0.
     */
    void onOrderPlaced() {
        // The stored count is written before the activity is asked to refresh its badge.
        CommonFunction.setPreference(getActivity(), Constants.cart_total, 0);
        ((HomeActivity) getActivity()).updatecardvalue();
    }
}
