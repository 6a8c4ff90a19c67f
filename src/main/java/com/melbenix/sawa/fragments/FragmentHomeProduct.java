/*
 * Shows a product list passed in as a JSON argument and turns taps on its rows into navigation,
 * favourite requests and add-to-cart requests. onCreateView inflates the layout and calls init,
 * which parses the argument into homeProductResp and hands it to setNewShopData to build the
 * adapter. The adapter callback sends a row tap to a detail screen chosen by category type, a
 * heart tap to setFavoriteProduct, and an add tap, after an optional pre-order confirmation, to
 * shopingdata. When adding fails with the clear-cart message, dialogClearCart asks the user,
 * clearCart empties the cart on the server, and shopingdata is then called again for the same
 * product. Every network call shows the shared progress bar before sending and dismisses it in its
 * callbacks.
 */
package com.melbenix.sawa.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.ProductSectionAdapterOne;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentNewOfferBinding;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.models.HomeProductResp;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddToCart;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FragmentHomeProduct extends Fragment {
    View rootView;
    FragmentNewOfferBinding fragmentNewOfferBinding;

    /**
     * Parsed argument payload that setNewShopData reads its product list from; it stays null when
     * no argument was given.
     */
    HomeProductResp homeProductResp;
    ProductSectionAdapterOne productSectionAdapterOne;
    /**
     * storeName is the text onSetText writes into whatever view the adapter passes it.
     */
    String from, storeName;
    int storeId;

    /**
     * Last add-to-cart reply, replaced on each response and read straight away to build the cart
     * screen's arguments.
     */
    ResponseAddToCart responseAddToCart;

    /**
     * dialogClearCart assigns a new builder here on every call.
     */
    AlertDialog.Builder builder;

    /**
     * Last clear-cart reply, set in clearCart's response handler before its status is checked.
     */
    ResponseClearCart clearCart;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The binding is created with attachToRoot false, so the fragment manager attaches the
        // view later; init runs after this so setNewShopData can reach rvNewOffer and tvNoItem.
        fragmentNewOfferBinding = FragmentNewOfferBinding.inflate(inflater, container, false);
        rootView = fragmentNewOfferBinding.getRoot();
        init();

        return rootView;
    }

    /**
     * Reads the product list from the arguments under Constants.data. With no arguments, no such
     * key or a parse failure, nothing is bound: the list gets no adapter and tvNoItem keeps its
     * layout visibility.
     */
    private void init() {
        try {
            if (getArguments() != null) {
                if (getArguments().containsKey(Constants.data)) {
                    // Gson fills HomeProductResp from the JSON string; a malformed string throws
                    // here and lands in the catch below.
                    homeProductResp = new Gson().fromJson(getArguments().getString(Constants.data), HomeProductResp.class);
                    setNewShopData();

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getnewoffer() {
        try {

            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = "";
                if (from.equalsIgnoreCase("1")) {
                    url = SawaConfig.BASEURL + SawaConfig.getofferproduct;
                } else if (from.equalsIgnoreCase("2")) {
                    url = SawaConfig.BASEURL + SawaConfig.getnewproduct;
                } else if (from.equalsIgnoreCase("3")) {
                    url = SawaConfig.BASEURL + SawaConfig.getsaleproduct;
                } else if (from.equalsIgnoreCase("4")) {
                    url = SawaConfig.BASEURL + SawaConfig.getadsproduct;
                }
                JSONObject json = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    json.put(Constants.user_id, CommonFunction.getloginresponse(getActivity()).data.id);
                    json.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    json.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    json.put(Constants.user_id, "");
                }

                json.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                json.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                json.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231) + "");

                Log.e("url", url);
                Log.e("mParams", String.valueOf(json));
                AndroidNetworking.post(url)
                        .addJSONObjectBody(json)
                        .addBodyParameter(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0) + "")
                        .addBodyParameter(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0) + "")
                        .addBodyParameter(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231) + "")
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build().
                        getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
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
     * Builds the adapter over homeProductResp.product and wires its callbacks. If product is null
     * nothing happens. If it is empty the adapter is built but never attached, and the empty-state
     * text is shown instead. A null homeProductResp throws and is caught.
     */
    private void setNewShopData() {
        try {
            if (homeProductResp.product != null) {
                productSectionAdapterOne = new ProductSectionAdapterOne(getActivity(), homeProductResp.product,
                        new ProductSectionAdapterOne.AdapterCallback() {
                            @Override
                            public void onItemClick(HomeProductResp.DataEntity dataEntity) {
                                // Each branch casts the host to HomeActivity to swap fragments; if
                                // the host is another activity the cast throws, the catch prints
                                // it and the tap does nothing.
                                try {

                                    // categoryType 2 opens RestaurantDetailFragment, while 1 and
                                    // any other value open ProductDetailsFragment. All three
                                    // branches pass the same product id, category id and details
                                    // title.
                                    if (dataEntity.categoryType == 1) {
                                        ProductDetailsFragment fragment = new ProductDetailsFragment();
                                        Bundle args = new Bundle();
                                        args.putInt(Constants.product_id, dataEntity.id);
                                        args.putInt(Constants.category_id, dataEntity.categoryId);
                                        args.putString(Constants.details, getString(R.string.details));
                                        fragment.setArguments(args);
                                        ((HomeActivity) getActivity()).loadFragment(fragment);
                                    } else if (dataEntity.categoryType == 2) {
                                        RestaurantDetailFragment fragment = new RestaurantDetailFragment();
                                        Bundle args = new Bundle();
                                        args.putInt(Constants.product_id, dataEntity.id);
                                        args.putInt(Constants.category_id, dataEntity.categoryId);
                                        args.putString(Constants.details, getString(R.string.details));
                                        fragment.setArguments(args);
                                        ((HomeActivity) getActivity()).loadFragment(fragment);
                                    } else {
                                        ProductDetailsFragment fragment = new ProductDetailsFragment();
                                        Bundle args = new Bundle();
                                        args.putInt(Constants.product_id, dataEntity.id);
                                        args.putInt(Constants.category_id, dataEntity.categoryId);
                                        args.putString(Constants.details, getString(R.string.details));
                                        fragment.setArguments(args);
                                        ((HomeActivity) getActivity()).loadFragment(fragment);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSetText(TextView textView) {
                                textView.setText(storeName);
                            }

                            @Override
                            public void onFavClick(HomeProductResp.DataEntity dataEntity, ImageView imageView) {
                                setFavoriteProduct(dataEntity.id, imageView);
                            }

                            @Override
                            public void onAddClick(HomeProductResp.DataEntity dataEntity) {
                                // With preOrder equal to 1 the shared pre-order dialog is shown,
                                // and the add request is sent only from its acceptPreOrder
                                // callback. Any other value, such as 0, adds at once.
                                if (dataEntity.preOrder == 1) {
                                    CommonFunction.dialogAvailablePreOrder(getContext(), new AvailablePreOrderCallback() {
                                        @Override
                                        public void acceptPreOrder() {
                                            shopingdata(dataEntity);
                                        }
                                    });
                                } else {
                                    shopingdata(dataEntity);

                                }


                            }
                        });
                if (homeProductResp.product.size() > 0) {
                    fragmentNewOfferBinding.rvNewOffer.setAdapter(productSectionAdapterOne);
                } else {
                    fragmentNewOfferBinding.tvNoItem.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the product id, the stored user id and the store and sub-store ids (0 when unset) to
     * the favourite endpoint. The reply is logged and the progress bar dismissed; a network error
     * shows the server-error toast.
     */
    private void setFavoriteProduct(int product_id, ImageView imageView) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.favouriteproduct;
                JSONObject json = new JSONObject();
                json.put(Constants.product_id, product_id);
                json.put(Constants.user_id, loginResponse.data.id);
                json.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                json.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("data", String.valueOf(json));
                AndroidNetworking.post(url)
                        .addJSONObjectBody(json)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build().
                        getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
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
            // The progress bar is shown before the request is built, and no callback runs when
            // building throws, so it has to be dismissed here or it would stay on screen.
            CommonFunction.destroyProgressBar();

        }
    }

    /**
     * Adds a product to the server cart with quantity Constants.one. A true status toasts and
     * opens FragmentShoppingCart; any other status toasts the server's message. HTTP and transport
     * failures reach onError, where the clear-cart case is handled.
     */
    private void shopingdata(HomeProductResp.DataEntity dataEntity) {

        try {
            // Offline, nothing is sent and the progress bar is never shown.
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;
                JSONObject json = new JSONObject();
                // The login response is read for every call, but its id is used only inside the
                // isLogin branch. A signed-out request sends an empty user id and no store or
                // sub-store ids.
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    json.put(Constants.user_id, loginResponse.data.id);
                    json.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    json.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    json.put(Constants.user_id, "");
                }
                json.put(Constants.product_id, dataEntity.id);
                json.put(Constants.qty, Constants.one);
                json.put(Constants.action, "A");
                // Price, delivery time and shop id are copied from the tapped row; the note is
                // empty and the language id defaults to "0".
                json.put(Constants.price, dataEntity.price);
                json.put(Constants.delivery_time, dataEntity.delivery_time);
                json.put(Constants.shop_id, dataEntity.shopId);
                json.put(Constants.note, "");
                json.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                Log.e("url", url);
                Log.e("mParams", json.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(json)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build().
                        getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    responseAddToCart = gson.fromJson(response.toString(), ResponseAddToCart.class);
                                    // Status is compared with Constants.true_ ignoring case. A
                                    // reply that parses but has no status throws here, and the
                                    // catch only prints it, so no toast appears.
                                    if (responseAddToCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), R.string.cartadd, Toast.LENGTH_LONG).show();
                                        // The cart screen's arguments come from the server's
                                        // reply, not from the tapped row.
                                        FragmentShoppingCart fragment = new FragmentShoppingCart();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt(Constants.product_id, responseAddToCart.data.product_id);
                                        bundle.putInt(Constants.user_id, responseAddToCart.data.user_id);
                                        bundle.putDouble(Constants.price, responseAddToCart.data.price);
                                        bundle.putInt(Constants.shop_id, responseAddToCart.data.shop_id);
                                        bundle.putString(Constants.note, responseAddToCart.data.note);
                                        fragment.setArguments(bundle);
                                        ((HomeActivity) getActivity()).loadFragment(fragment);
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
                                    // The server refuses items from another shop until the cart is cleared
                                    String resp = error.getErrorBody();
                                    // The error body must be JSON with a message field. Anything
                                    // else throws and the server-error toast is shown.
                                    JSONObject jsonObject = new JSONObject(resp);
                                    String message = jsonObject.getString(Constants.message);
                                    // This match is against the localized err_clearcart string,
                                    // ignoring case. The dialog appears only if the server's text
                                    // equals that resource in the current app language. Any other
                                    // error message is shown as a toast.
                                    if (message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                        dialogClearCart(dataEntity);
                                    } else {
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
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
     * Asks whether to clear the cart. setCancelable(false) stops the back key or an outside tap
     * from closing it, so the user must choose. Yes closes the dialog and passes the same product
     * to clearCart so it can be added again; no only closes it, and the product is not added.
     */
    private void dialogClearCart(HomeProductResp.DataEntity dataEntity) {
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.err_clearcart1).setTitle(R.string.clear_cart1).setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        clearCart(dataEntity);

                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Posts a clear-cart request, building the user and store fields by the same signed-in and
     * signed-out rules as shopingdata. Once the reply parses with a status, it toasts success or
     * the server's message and then calls shopingdata for the same product in both cases. A
     * network error only toasts, with no retry.
     */
    private void clearCart(HomeProductResp.DataEntity dataEntity) {
        try {

            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject json = new JSONObject();

                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    json.put(Constants.user_id, loginResponse.data.id);
                    json.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    json.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    json.put(Constants.user_id, "");
                }


                Log.e("url", url);
                Log.e("data", json.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(json)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build().
                        getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();

                                    clearCart = gson.fromJson(response.toString(), ResponseClearCart.class);
                                    if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), R.string.clear_cart_sucess_message, Toast.LENGTH_SHORT).show();

                                    } else {
                                        Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                    }
                                    // Retry adding the product once the cart has been cleared
                                    shopingdata(dataEntity);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(ANError error) {
                                // getString needs the fragment to be attached, so the toast is
                                // skipped when the host has gone while the request was running.
                                CommonFunction.destroyProgressBar();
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
