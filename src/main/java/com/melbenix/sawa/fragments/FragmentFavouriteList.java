/*
 * Shows the user's favourite products in a two-column grid and lets them open an item, unfavourite
 * it, or add it to the cart. Creating the view applies the saved language, inflates the binding
 * and calls init, which starts the list request; its response fills the adapter in setData.
 * Adapter callbacks send clicks to a details screen, to the favourite toggle (which reloads the
 * list), or to the add-to-cart request. If the cart call fails with the clear-cart message, a
 * confirmation dialog clears the cart and repeats the add. Each request builds a JSON body from
 * stored login and store preferences and shows a progress bar until a callback removes it.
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.FavouriteItemAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentFavouriteItemBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddToCart;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.responses.ResponseFavouriteProduct;
import com.melbenix.sawa.responses.ResponseFavouriteProductsList;
import com.melbenix.sawa.ui.HomeActivity;
import com.melbenix.sawa.ui.WelcomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentFavouriteList extends Fragment {
    View rootView;
    FragmentFavouriteItemBinding favouriteItemBinding;
    /**
     * Holds the most recent add-to-cart reply; each response to shopingdata overwrites it.
     */
    ResponseAddToCart responseAddToCart;
    RecyclerView rv_favourite_item;

    /**
     * Set from the host context in onAttach and used only to update the host's toolbar icon and
     * title.
     */
    AdapterCallback adapterCallback;
    /**
     * Holds the most recent favourite-toggle reply; each response overwrites it.
     */
    ResponseFavouriteProduct responseFavouriteProduct;
    LoginResponse loginResponse;
    /**
     * Each call to dialogClearCart replaces this with a new builder, so it only ever refers to the
     * latest dialog.
     */
    AlertDialog.Builder builder;
    String lang;
    FavouriteItemAdapter favouriteItemAdapter;
    /**
     * Holds the parsed list reply that setData reads; each list request overwrites it.
     */
    ResponseFavouriteProductsList favouriteProduct;
    /**
     * Holds the last clear-cart reply and is overwritten on each response.
     */
    ResponseClearCart clearCart;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement AdapterCallback, or this cast throws ClassCastException
        // and attaching fails.
        adapterCallback = (AdapterCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language id picks the locale: "0" (also the default when nothing is saved)
        // gives English, and any other value gives Arabic. For example, a stored "1" gives "ar".
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The base resources are updated before the binding is inflated, so the views and later
        // getString calls use the chosen language.
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());

        favouriteItemBinding = FragmentFavouriteItemBinding.inflate(inflater, container, false);
        rootView = favouriteItemBinding.getRoot();
        init();
        // The callback is null only if onAttach has not run. When present, it shows a back arrow
        // and the favourites title in the host.
        if (adapterCallback != null) {
            adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, getString(R.string.favourite));
        }
        return rootView;
    }

    private void init() {
        try {
            // The list request is asynchronous, so the layout manager and background set below are
            // in place before the response reaches setData.
            favouriteItemData(0);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            favouriteItemBinding.rvFavouriteItems.setLayoutManager(mLayoutManager);
            // The night-mode preference (off by default) chooses a black root background;
            // otherwise the background is white.
            if(CommonFunction.getPreference(getActivity(),Constants.isnightmode,false)){
                favouriteItemBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.black));
            }else{
                favouriteItemBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A pos of 0 shows a progress dialog while the list loads. Any other value loads without one,
     * but every call shown here passes 0.
     */
    private void favouriteItemData(int pos) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                if (pos == 0) {
                    CommonFunction.createProgressBar(getContext(),getString(R.string.msg_please_wait));
                }
                LoginResponse loginresponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.getfavouriteproductlist;
                JSONObject mparams = new JSONObject();
                // A logged-in user sends their id and the saved main and sub store ids (0 if
                // unset). A guest sends an empty user_id and no store ids.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mparams.put(Constants.user_id, loginresponse.data.id);
                    mparams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mparams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mparams.put(Constants.user_id, "");
                }
                // Only page Constants.one is requested, so the grid shows a single page of
                // results.
                mparams.put(Constants.page, Constants.one);
                mparams.put(Constants.time, CommonFunction.getshoptime());
                // The saved default currency id is sent, falling back to 231 when none is stored.
                mparams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                Log.e("url", url);
                Log.e("mParams", mparams.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mparams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                        // The progress bar is removed before parsing, so it is
                                        // gone even if parsing throws.
                                        CommonFunction.destroyProgressBar();
                                        Log.e("res", String.valueOf(response));
                                        Gson gson = new Gson();
                                        favouriteProduct = gson.fromJson(response.toString(), ResponseFavouriteProductsList.class);
                                        // The status string is compared case-insensitively with
                                        // Constants.true_. Any other status shows the server's
                                        // message and leaves the grid as it was.
                                        if (favouriteProduct.status.equalsIgnoreCase(Constants.true_)) {
                                            setData();
                                        } else {
                                            Toast.makeText(getActivity(), favouriteProduct.message, Toast.LENGTH_SHORT).show();
                                        }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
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

    private void setData() {
        try {
            // A reply with no data object changes nothing, so the empty-state text and the grid
            // keep their earlier visibility.
            if (favouriteProduct.data != null) {
                // An empty list shows the "no item" text in place of the grid. An adapter is still
                // attached below, with zero items.
                if (favouriteProduct.data.data.isEmpty()) {
                    favouriteItemBinding.tvNoItem.setVisibility(View.VISIBLE);
                    favouriteItemBinding.rvFavouriteItems.setVisibility(View.GONE);
                } else {
                    favouriteItemBinding.tvNoItem.setVisibility(View.GONE);
                    favouriteItemBinding.rvFavouriteItems.setVisibility(View.VISIBLE);
                }
                // A fresh adapter is built on every load, so after a favourite toggle the grid is
                // rebuilt from the new reply rather than patched.
                favouriteItemAdapter = new FavouriteItemAdapter(getActivity(), favouriteProduct.data.data, new FavouriteItemAdapter.AdapterCallback() {
                    @Override
                    public void onItemClick(ResponseFavouriteProductsList.DataEntityOne item) {
                        // Category type 2 opens the restaurant detail screen. Type 1 and every
                        // other value open product details. For example, type 3 goes to
                        // ProductDetailsFragment. Each screen gets the product id, category id and
                        // a details title.
                        if (item.categoryType == 1) {
                            ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constants.product_id, item.id);
                            bundle.putInt(Constants.category_id, item.category_id);
                            bundle.putString(Constants.details, getString(R.string.details));
                            productDetailsFragment.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(productDetailsFragment);
                        } else if (item.categoryType == 2) {
                            RestaurantDetailFragment restaurantDetailFragment = new RestaurantDetailFragment();
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt(Constants.product_id, item.id);
                            bundle1.putInt(Constants.category_id, item.category_id);
                            bundle1.putString(Constants.details, getString(R.string.details));
                            restaurantDetailFragment.setArguments(bundle1);
                            ((HomeActivity) getActivity()).loadFragment(restaurantDetailFragment);
                        } else {
                            ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt(Constants.product_id, item.id);
                            bundle2.putInt(Constants.category_id, item.category_id);
                            bundle2.putString(Constants.details, getString(R.string.details));
                            productDetailsFragment.setArguments(bundle2);
                            ((HomeActivity) getActivity()).loadFragment(productDetailsFragment);
                        }
                    }

                    @Override
                    public void onFavClick(ResponseFavouriteProductsList.DataEntityOne item, ImageView favImg) {
                        // Toggling the favourite reloads the whole list when it succeeds, so an
                        // unfavourited item leaves the grid.
                        setFavoriteProduct(item.id, favImg);
                    }

                    @Override
                    public void onAddClick(ResponseFavouriteProductsList.DataEntityOne dataEntity) {
                        // Guests are sent to the welcome screen instead of adding to the cart.
                        if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)){
                            // Items with preOrder equal to 1 need the user to accept the pre-order
                            // dialog first; the cart request runs only from acceptPreOrder.
                            if (dataEntity.preOrder==1) {
                                CommonFunction.dialogAvailablePreOrder(getContext(), new AvailablePreOrderCallback() {
                                    @Override
                                    public void acceptPreOrder() {
                                        shopingdata(dataEntity);
                                    }
                                });
                            }else {
                                shopingdata(dataEntity);
                            }
                        }else{
                            CommonFunction.changeactivity(getActivity(), WelcomeActivity.class);

                        }
                    }

                });
                favouriteItemBinding.rvFavouriteItems.setAdapter(favouriteItemAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one unit of the item to the cart. On success it opens the cart screen with the values
     * the server returned. A clear-cart refusal starts the clear-and-retry flow through
     * dialogClearCart.
     */
    private void shopingdata(ResponseFavouriteProductsList.DataEntityOne dataEntity) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;
                JSONObject mparams = new JSONObject();
                loginResponse=CommonFunction.getloginresponse(getActivity());

                if (CommonFunction.getPreference(getActivity(), Constants.isLogin,false)) {
                    mparams.put(Constants.user_id,loginResponse.data.id);
                    mparams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mparams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id,0));
                } else {
                    mparams.put(Constants.user_id, "");
                }
                mparams.put(Constants.product_id, dataEntity.id);
                // The body asks for a quantity of Constants.one with action "A", plus the item's
                // price and shop id.
                mparams.put(Constants.qty, Constants.one);
                mparams.put(Constants.action, "A");
                mparams.put(Constants.price, dataEntity.price);
                mparams.put(Constants.shop_id, dataEntity.shop_id);
                mparams.put(Constants.note, Constants.note);
                Log.e("url", url);
                Log.e("mParams", mparams.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mparams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", String.valueOf(response));
                                    Gson gson = new Gson();
                                    responseAddToCart = gson.fromJson(String.valueOf(response), ResponseAddToCart.class);
                                    // On success the cart fragment's arguments come from the
                                    // server reply, not from the tapped item.
                                    if (responseAddToCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), R.string.cartadd, Toast.LENGTH_LONG).show();
                                        FragmentShoppingCart fragmentShoppingCart = new FragmentShoppingCart();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt(Constants.product_id,responseAddToCart.data.product_id);
                                        bundle.putInt(Constants.user_id,responseAddToCart.data.user_id);
                                        bundle.putDouble(Constants.price,responseAddToCart.data.price);
                                        bundle.putInt(Constants.shop_id,responseAddToCart.data.shop_id);
                                        bundle.putString(Constants.note,responseAddToCart.data.note);
                                        fragmentShoppingCart.setArguments(bundle);
                                        ((HomeActivity) getActivity()).loadFragment(fragmentShoppingCart);
                                    }
                                    else {
                                        // The server message is compared, ignoring case, with the
                                        // err_clearcart string in the current locale. Only an
                                        // exact match opens the clear-cart dialog.
                                        if (responseAddToCart.message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                            dialogClearCart(dataEntity);
                                        } else {
                                            Toast.makeText(getActivity(), responseAddToCart.message, Toast.LENGTH_SHORT).show();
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
                                    // The same clear-cart message can also arrive in an HTTP error
                                    // body. If the body is not JSON or lacks the message key, the
                                    // server error message is shown. Other error messages are
                                    // shown as they are.
                                    JSONObject jsonObject=new JSONObject(anError.getErrorBody());
                                    String message=jsonObject.getString(Constants.message);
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
     * Shows a dialog that cannot be dismissed by tapping outside or pressing back. Yes clears the
     * cart and then retries adding dataEntity; No just closes the dialog.
     */
    private void dialogClearCart(ResponseFavouriteProductsList.DataEntityOne dataEntity) {
        builder = new AlertDialog.Builder(getActivity());
        //Setting message manually and performing action on button click
        builder.setMessage(R.string.err_clearcart1)
                .setTitle(R.string.clear_cart1)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        clearCart(dataEntity);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();
                    }
                });
        //Creating dialog box
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Empties the user's cart on the server. On success it calls shopingdata again with the same
     * item, so the add that was refused is repeated automatically.
     */
    private void clearCart(ResponseFavouriteProductsList.DataEntityOne dataEntity) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mparams = new JSONObject();
                LoginResponse loginresponse = CommonFunction.getloginresponse(getActivity());

                if (CommonFunction.getPreference(getActivity(), Constants.isLogin,false)) {
                    mparams.put(Constants.user_id,loginresponse.data.id);
                    mparams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mparams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id,0));
                } else {
                    mparams.put(Constants.user_id, "");
                }
                Log.e("url", url);
                Log.e("data", mparams.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mparams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", String.valueOf(response));
                                    Gson gson = new Gson();
                                    // Any status other than Constants.true_ shows the server's
                                    // message and does not retry the add.
                                    clearCart = gson.fromJson(response.toString(), ResponseClearCart.class);
                                    if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), R.string.clear_cart_sucess_message, Toast.LENGTH_SHORT).show();
                                        shopingdata(dataEntity);
                                    } else {
                                        Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                CommonFunction.destroyProgressBar();
                                // The activity is checked because the fragment may have been
                                // detached by the time the error arrives.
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
     * The server toggles that product's favourite state, and the
     * same call serves both adding and removing.
     */
    private void setFavoriteProduct(int productId, final ImageView favImg) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                loginResponse=CommonFunction.getloginresponse(getActivity());

                String url = SawaConfig.BASEURL + SawaConfig.favouriteproduct;
                JSONObject mparams = new JSONObject();
                mparams.put(Constants.product_id, productId);
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin,false)) {
                    mparams.put(Constants.user_id,loginResponse.data.id);
                    mparams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mparams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id,0));
                } else {
                    mparams.put(Constants.user_id, "");
                }
                Log.e("url", url);
                Log.e("data", String.valueOf(mparams));
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mparams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", String.valueOf(response));
                                    Gson gson = new Gson();
                                    responseFavouriteProduct = gson.fromJson(response.toString(), ResponseFavouriteProduct.class);
                                    // Status, Data and Message are capitalised in this reply type,
                                    // unlike the other replies here.
                                    if (responseFavouriteProduct.Status.equalsIgnoreCase(Constants.true_)) {
                                        int status = responseFavouriteProduct.Data.Status;
                                        // A successful toggle reloads the list with a progress
                                        // dialog. A message containing Constants.removed also
                                        // shows the "product removed" toast.
                                        favouriteItemData(0);
                                        if (responseFavouriteProduct.Message.contains(Constants.removed)) {
                                            Toast.makeText(getActivity(), R.string.removeproduct, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // A failed status shows the server's message and does not
                                        // reload the list.
                                        Toast.makeText(getActivity(), responseFavouriteProduct.Message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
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
