/*
 * Shows one product passed in through the fragment arguments, lets the user pick a quantity, and
 * posts an add-to-cart request. A successful reply opens the shopping-cart fragment, with
 * arguments built from the data the server returns. If the error reply's message matches the
 * clear-cart string resource, a dialog offers to empty the cart through a second request. That
 * request resets the stored cart total to "0". Before the layout is inflated, the app language
 * preference sets the locale, so that screen's strings appear in English or Arabic.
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

import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivityProductNameBinding;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddToCart;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentProductName extends Fragment {

    View rootView;
    LoginResponse loginResponse;
    /**
     * Filled in init only when all six argument keys are present; otherwise they keep their
     * defaults of 0 (and null for the strings).
     */
    int product_id, user_id, shop_id;
    /**
     * Starts at 1, and the minus button never lets it fall below 1.
     */
    int quantity = 1;
    /**
     * price is the unit price from the arguments; finalPrice is quantity times price and is used
     * only for the on-screen total, while the request sends the unit price and the quantity
     * separately.
     */
    double price, finalPrice;
    AlertDialog.Builder builder;
    ResponseClearCart clearCart;
    String product_name, pro_img, lang;
    ResponseAddToCart responseAddToCart;
    ActivityProductNameBinding binding;

    public FragmentProductName() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored language id of "0" maps to English and any other value to Arabic; the default
        // locale and the base context's resources are updated before inflation so the layout
        // resolves its strings in that language.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        binding = ActivityProductNameBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        init();
        return rootView;
    }

    private void init() {
        // Either every field is read or none is: if any one key is missing, the name shows as null
        // text and the price as 0.0.
        if (getArguments() != null && getArguments().containsKey(Constants.user_id) && getArguments().containsKey(Constants.product_id) && getArguments().containsKey(Constants.price) && getArguments().containsKey(Constants.shop_id) && getArguments().containsKey(Constants.img) && getArguments().containsKey(Constants.product_name)) {
            user_id = getArguments().getInt(Constants.user_id);
            product_id = getArguments().getInt(Constants.product_id);
            price = getArguments().getDouble(Constants.price);
            shop_id = getArguments().getInt(Constants.shop_id);
            product_name = getArguments().getString(Constants.product_name);
            pro_img = getArguments().getString(Constants.img);
        }

        binding.tvProductName.setText(product_name);
        // The unit price is shown unrounded, followed by the stored currency symbol, or the
        // dollar-symbol resource when none is stored; for example, 5.0 shows as "5.0" plus the
        // symbol.
        binding.tvProductPrice.setText(String.valueOf(price) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));

        // Empty options, so Glide loads the image with its default settings.
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(getActivity())
                .load(pro_img)
                .apply(requestOptions)
                .into(binding.ivProductImg);

        binding.btnNext.setOnClickListener(v -> {
            setData();
        });

        // Raises the quantity, shows it, and shows the rounded total; for example, a price of 2.5
        // and a quantity going from 2 to 3 shows 7.5.
        binding.pulsqty.setOnClickListener(v -> {
            quantity = quantity + 1;
            display(quantity);
            finalPrice = quantity * price;
            binding.tvProductPrice.setText(String.valueOf(CommonFunction.roundTwoDecimals(finalPrice)) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
        });

        // Lowers the quantity but clamps it at 1, so pressing minus at 1 leaves the quantity at 1
        // and the total equal to the unit price.
        binding.ivMinusqty.setOnClickListener(v -> {
            quantity = quantity - 1;
            if (quantity < 1)
                quantity = 1;
            finalPrice = quantity * price;
            binding.tvProductPrice.setText(String.valueOf(finalPrice) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
            display(quantity);
        });
    }

    /**
     * The quantity text view is what setData parses for the quantity sent to the server, so it
     * must always hold a plain integer.
     */
    private void display(int number) {
        binding.tvProductQty.setText("" + number);
    }

    /**
     * Posts the add-to-cart request; when checkConnection reports no connection, nothing is sent
     * and no message is shown.
     */
    private void setData() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;

                final JSONObject mParams = new JSONObject();
                loginResponse = CommonFunction.getloginresponse(getActivity());
                // A logged-in user sends the stored user id plus the main and sub store ids, while
                // a guest sends an empty user id and no store ids.
                if ((CommonFunction.getPreference(getActivity(), Constants.isLogin, false))) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));

                } else {
                    mParams.put(Constants.user_id, "");
                }

                mParams.put(Constants.product_id, product_id);
                // Integer.parseInt throws if the text is not an integer; the outer catch then
                // swallows it, and the request is never built.
                mParams.put(Constants.qty, Integer.parseInt(binding.tvProductQty.getText().toString()));
                mParams.put(Constants.price, price);
                mParams.put(Constants.action, "A");
                mParams.put(Constants.shop_id, shop_id);
                mParams.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                // The note is sent as typed, and an empty box sends an empty string.
                mParams.put(Constants.note, binding.tvNote.getText().toString());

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
                                    // The progress bar is dismissed first, so it closes even when
                                    // parsing below throws.
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    responseAddToCart = gson.fromJson(response.toString(), ResponseAddToCart.class);

                                    // The status is compared case-insensitively with
                                    // Constants.true_. On success, the cart fragment gets the
                                    // product, user, price, shop and note from the server's reply
                                    // rather than from this fragment's fields, and the cast
                                    // requires the host activity to be a HomeActivity.
                                    if (responseAddToCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), R.string.cartadd, Toast.LENGTH_LONG).show();
                                        FragmentShoppingCart fragmentShoppingCart = new FragmentShoppingCart();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt(Constants.product_id, responseAddToCart.data.product_id);
                                        bundle.putInt(Constants.user_id, responseAddToCart.data.user_id);
                                        bundle.putDouble(Constants.price, responseAddToCart.data.price);
                                        bundle.putInt(Constants.shop_id, responseAddToCart.data.shop_id);
                                        bundle.putString(Constants.note, responseAddToCart.data.note);
                                        fragmentShoppingCart.setArguments(bundle);
                                        ((HomeActivity) getActivity()).loadFragment(fragmentShoppingCart);
                                    } else {
                                        // When the status is not true, the server's own message is
                                        // shown.
                                        Toast.makeText(getActivity(), responseAddToCart.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // The error body must be JSON with a message field. That
                                    // message has to equal the localized err_clearcart string,
                                    // ignoring case, before the dialog appears. Any other message
                                    // is ignored, and a body that is not JSON is caught and only
                                    // printed.
                                    JSONObject json = new JSONObject(anError.getErrorBody());
                                    String status = json.getString(Constants.message);
                                    if (status.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                        dialogClearCart();
                                    }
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

    //..............clear Cart Dialog.................//
    private void dialogClearCart() {
        // The dialog cannot be dismissed by tapping outside it. Yes closes it and clears the cart;
        // No only closes it. The product is not added again afterwards, so the user has to press
        // Next again.
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.err_clearcart1)
                .setTitle(R.string.clear_cart1).setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        clearCart();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    //.......................clear Cart..................//
    private void clearCart() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;

                // Sends the same identity fields as the add-to-cart request: user id and store ids
                // when logged in, an empty user id for a guest.
                final JSONObject mParams = new JSONObject();
                // This local variable shadows the field of the same name, so the field set in
                // setData is left untouched.
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                if ((CommonFunction.getPreference(getActivity(), Constants.isLogin, false))) {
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
                                    // Both branches show the server's message; only the toast text
                                    // reflects the outcome.
                                    if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                    }
                                    // The stored cart total is reset to "0" whatever the status,
                                    // as long as the reply parsed without throwing.
                                    CommonFunction.setPreference(getActivity(), Constants.cart_total, "0");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                CommonFunction.destroyProgressBar();
                                // The toast is shown only while the fragment is still attached to
                                // an activity.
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

}
