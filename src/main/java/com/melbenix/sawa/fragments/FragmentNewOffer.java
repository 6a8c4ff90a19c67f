/*
 * Loads one product list from the server, shows it in a RecyclerView, and handles the actions on
 * each item: opening details, marking a favorite, and adding to the cart. The list is chosen by
 * the "from" argument. onCreateView inflates the binding, then init reads preferences and
 * arguments and calls getnewoffer. getnewoffer stores the parsed reply in getNewShopResponse,
 * which setNewShopData then reads to build the adapter. Adapter callbacks lead to
 * setFavoriteProduct or shopingdata. When an add is refused with the clear-cart message,
 * dialogClearCart can lead on to clearCart. Each request shows a shared progress bar before
 * posting, and its callbacks close it.
 */
package com.melbenix.sawa.fragments;

import android.app.AlertDialog;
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
import com.melbenix.sawa.adapters.NewOffersAdapterOne;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentNewOfferBinding;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.GetNewShopResponse;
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

/**
 * A fragment that keeps the last parsed reply of each request in a field, so the network callbacks
 * and helper methods can read it after the request returns.
 */
public class FragmentNewOffer extends Fragment {
    View rootView;
    /**
     * Read from the Constants.store_id preference. It is sent only as a form parameter, while the
     * JSON bodies take store_id from Constants.main_store_id.
     */
    int storeId;
    FragmentNewOfferBinding fragmentNewOfferBinding;
    NewOffersAdapterOne newOffersAdapterOne;
    /**
     * from picks the list endpoint in getnewoffer. storeName is written into item rows through the
     * adapter's onSetText callback.
     */
    String from, storeName;
    GetNewShopResponse getNewShopResponse;
    AlertDialog.Builder builder;
    ResponseClearCart clearCart;
    ResponseAddToCart responseAddToCart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        fragmentNewOfferBinding = FragmentNewOfferBinding.inflate(inflater, container, false);
        rootView = fragmentNewOfferBinding.getRoot();
        // init comes after the binding is set, because the callbacks started by getnewoffer write
        // to the binding's views.
        init();
        return rootView;
    }

    private void init() {
        storeName = CommonFunction.getPreference(getActivity(), Constants.store_name, "");
        storeId = CommonFunction.getPreference(getActivity(), Constants.store_id, 0);
        // Callers must pass arguments holding Constants.from with one of "1" to "4". Any other
        // value matches no branch in getnewoffer, so the url is not set to a list endpoint.
        from = getArguments().getString(Constants.from);
        getnewoffer();
    }

    private void getnewoffer() {
        try {
            // With no connection nothing is requested and no message is shown.
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = "";

                // "from" selects which product list is loaded
                if (from.equalsIgnoreCase("1")) {
                    url = SawaConfig.BASEURL + SawaConfig.getofferproduct;
                } else if (from.equalsIgnoreCase("2")) {
                    url = SawaConfig.BASEURL + SawaConfig.getnewproduct;
                } else if (from.equalsIgnoreCase("3")) {
                    url = SawaConfig.BASEURL + SawaConfig.getsaleproduct;
                } else if (from.equalsIgnoreCase("4")) {
                    url = SawaConfig.BASEURL + SawaConfig.getadsproduct;
                }
                JSONObject mParams = new JSONObject();
                // A logged-in user sends their id and both store ids. A guest sends an empty
                // user_id.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, CommonFunction.getloginresponse(getActivity()).data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                // The store ids are put again outside the branch, so guests send them too.
                // JSONObject.put replaces the value under the same key, so for a logged-in user
                // this writes the same values a second time.
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                // The currency id falls back to 231 when no preference is stored. It is turned
                // into a string by concatenation before being put.
                mParams.put(Constants.currency_id, ""+CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                // The request carries the JSON body plus form parameters built from the storeId
                // field and the currency preference. The url is the tag, so the request can be
                // found and cancelled by it.
                AndroidNetworking.post(url).addJSONObjectBody(mParams).addBodyParameter(Constants.store_id, "" + storeId).addBodyParameter(Constants.currency_id, ""+CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231))
                        .setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The progress bar is closed first, so it goes away even if parsing or
                            // the status check throws.
                            CommonFunction.destroyProgressBar();
                            Log.e("res", response.toString());
                            Gson gson = new Gson();
                            // The parsed reply goes into the field because setNewShopData reads it
                            // from there rather than taking a parameter.
                            getNewShopResponse = gson.fromJson(response.toString(), GetNewShopResponse.class);
                            if (getNewShopResponse.status.equalsIgnoreCase(Constants.true_)) {
                                // For an empty list the RecyclerView is hidden and the "no item"
                                // text is shown instead.
                                if (getNewShopResponse.data.size() == 0) {
                                    fragmentNewOfferBinding.rvNewOffer.setVisibility(View.GONE);
                                    fragmentNewOfferBinding.tvNoItem.setVisibility(View.VISIBLE);
                                } else {
                                    setNewShopData();
                                    fragmentNewOfferBinding.rvNewOffer.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // When status does not match Constants.true_ (case ignored), the
                                // server's own message is shown.
                                Toast.makeText(getActivity(), getNewShopResponse.message, Toast.LENGTH_SHORT).show();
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

    private void setNewShopData() {
        try {
            if (getNewShopResponse.data != null) {
                // The adapter gets the same list object held in getNewShopResponse. Its four
                // callbacks route item actions back into this fragment.
                newOffersAdapterOne = new NewOffersAdapterOne(getActivity(), getNewShopResponse.data, new NewOffersAdapterOne.AdapterCallback() {
                    @Override
                    public void onItemClick(GetNewShopResponse.DataEntity product) {
                        try {
                            // The details screen receives the product id, its category id and a
                            // localized title string, then HomeActivity swaps it in.
                            Fragment fragment = new ProductDetailsFragment();
                            Bundle b = new Bundle();
                            b.putInt(Constants.product_id, product.id);
                            b.putInt(Constants.category_id, product.categoryId);
                            b.putString(Constants.details, getString(R.string.details));
                            fragment.setArguments(b);
                            ((HomeActivity) getActivity()).loadFragment(fragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSetText(TextView textView) {
                        // Rows take the store name that init read from preferences, not a name
                        // from the product itself.
                        textView.setText(storeName);
                    }

                    @Override
                    public void onFavClick(GetNewShopResponse.DataEntity item, ImageView imgfav) {
                        setFavoriteProduct(item.id, imgfav);
                    }

                    @Override
                    public void onAddClick(GetNewShopResponse.DataEntity item) {

                        // A product with preOrder equal to 1 goes to the cart only after the user
                        // accepts the pre-order dialog. Any other value is added at once.
                        if(item.preOrder == 1 ){
                            CommonFunction.dialogAvailablePreOrder(getContext(), new AvailablePreOrderCallback() {
                                @Override
                                public void acceptPreOrder() {
                                    shopingdata(item);
                                }
                            });
                        }else {
                            shopingdata(item);
                        }
                    }
                });

                // getnewoffer already sends empty lists to its own branch, so this else is reached
                // only if setNewShopData is called by some other path.
                if (getNewShopResponse.data.size() > 0) {
                    fragmentNewOfferBinding.rvNewOffer.setAdapter(newOffersAdapterOne);
                } else {
                    fragmentNewOfferBinding.tvNoItem.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFavoriteProduct(int productId, ImageView imageView) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                // The stored user data JSON is parsed here. Unlike the list and cart requests,
                // this request has no guest branch, so it needs a stored login.
                LoginResponse loginResponse = new Gson().fromJson(
                        CommonFunction.getPreference(getActivity(), Constants.userdata, ""), LoginResponse.class);
                String url = SawaConfig.BASEURL + SawaConfig.favouriteproduct;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.product_id, productId);
                // If the stored data has no user, reading data.id throws. The outer catch then
                // also closes the progress bar that was just shown.
                mParams.put(Constants.user_id, loginResponse.data.id);
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("data", String.valueOf(mParams));
                AndroidNetworking.post(url).addJSONObjectBody(mParams).setTag(url)
                        .setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The reply is only logged after the progress bar closes. The passed
                            // ImageView is not touched here.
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
            // The bar may already be showing when an exception is thrown above, so it is closed
            // here as well.
            CommonFunction.destroyProgressBar();
            e.printStackTrace();
        }
    }

    private void shopingdata(GetNewShopResponse.DataEntity product) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;
                JSONObject mParams = new JSONObject();
                // The stored login is parsed before the isLogin check, but it is read only in the
                // logged-in branch.
                LoginResponse loginResponse = new Gson().fromJson(
                        CommonFunction.getPreference(getActivity(), Constants.userdata, ""),
                        LoginResponse.class);
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                // Each add sends one unit of the product, using the price and shop id from the
                // list item, an empty note, and the language preference (default "0").
                mParams.put(Constants.product_id, product.id);
                mParams.put(Constants.qty, Constants.one);
                // The action code "A" is sent as given.
                mParams.put(Constants.action, "A");
                mParams.put(Constants.price, product.price);
                mParams.put(Constants.shop_id, product.shopId);
                mParams.put(Constants.note, "");
                mParams.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0")
                );
                Log.e("url", url);
                Log.e("mParams", mParams.toString());
                AndroidNetworking.post(url).addJSONObjectBody(mParams).setTag(url)
                        .setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("res", response.toString());
                            Gson gson = new Gson();
                            // On success the app moves to the shopping cart. The product, user,
                            // price, shop and note it passes come from the server's reply, not
                            // from the tapped item.
                            responseAddToCart = gson.fromJson(response.toString(), ResponseAddToCart.class);
                            if (responseAddToCart.status.equalsIgnoreCase(Constants.true_)) {
                                Toast.makeText(getActivity(), R.string.cartadd, Toast.LENGTH_LONG).show();
                                Fragment fragment = new FragmentShoppingCart();
                                Bundle b = new Bundle();
                                b.putInt(Constants.product_id, responseAddToCart.data.product_id);
                                b.putInt(Constants.user_id, responseAddToCart.data.user_id);
                                b.putDouble(Constants.price, responseAddToCart.data.price);
                                b.putInt(Constants.shop_id, responseAddToCart.data.shop_id);
                                b.putString(Constants.note, responseAddToCart.data.note);
                                fragment.setArguments(b);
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
                            // A rejected add arrives here with a JSON error body. Only the message
                            // matching R.string.err_clearcart leads to the clear-cart prompt. Any
                            // other message is shown as a toast.
                            JSONObject jObjError = new JSONObject(error.getErrorBody());
                            if (jObjError.getString(Constants.message).equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                // Clearing the cart does not re-add this product, so the user has
                                // to tap add again after the cart is emptied.
                                dialogClearCart();

                            } else {
                                Toast.makeText(getActivity(), jObjError.getString(Constants.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This fallback runs only when the error body cannot be read as the
                            // expected JSON.
                            Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void dialogClearCart() {
        // The builder is kept in a field, and a new one is made each time the prompt is needed.
        builder = new AlertDialog.Builder(getActivity());

        // The dialog cannot be cancelled, so the user must pick yes or no. Only yes goes on to
        // clearCart, after the dialog is dismissed.
        builder.setMessage(getString(R.string.err_clearcart1)).setTitle(R.string.clear_cart1).setCancelable(false).setPositiveButton(R.string.yes,
                (dialog, id) -> {
                    dialog.cancel();
                    clearCart();
                }).setNegativeButton(R.string.no, (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void clearCart() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mParams = new JSONObject();
                // This uses the shared getloginresponse helper instead of parsing
                // Constants.userdata here. A guest sends an empty user_id and no store ids.
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                Log.e("url", url);
                Log.e("data", mParams.toString());
                AndroidNetworking.post(url).addJSONObjectBody(mParams).setTag(url)
                        .setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("res", response.toString());
                            Gson gson = new Gson();
                            clearCart = gson.fromJson(response.toString(), ResponseClearCart.class);
                            // Success only shows a confirmation; the list on screen is neither
                            // reloaded nor changed.
                            if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                Toast.makeText(getActivity(), R.string.clear_cart_sucess_message, Toast.LENGTH_SHORT).show();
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
                        // This callback checks for a detached fragment before showing the toast,
                        // while the other callbacks rely on try/catch.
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
