/*
 * Shows one product loaded from the server and lets the user choose its variant options, pin it,
 * favourite it and add it to the cart, with a horizontal strip of related products that can be
 * favourited or added directly. onCreateView applies the saved language and inflates the binding,
 * then init reads the arguments and fires the detail request (setData) and, when a category is
 * given, the related-products request. Each reply is parsed with Gson into a field that later
 * click handlers read. Variant taps arrive from ProductVariantAdapter through addVariant and
 * removeVariant, which edit the two lists the adapter holds by reference; getvarintdetail asks the
 * server for a pair id, and setVariantPrice redraws the price from finalPrice plus the selected
 * options. Adding to cart needs restaurantDetailResponse to be loaded already, and a clear-cart
 * reply opens a confirmation whose yes button empties the cart and then repeats the same add.
 */
package com.melbenix.sawa.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.ProductDetailFlipperAdapter;
import com.melbenix.sawa.adapters.RelatedProductAdapter;
import com.melbenix.sawa.adapters.resturant_varient.ProductVariantAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.DialogAddToCartBinding;
import com.melbenix.sawa.databinding.RestaurantDetailFragmentBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.interfac.RestaurantVariantInterface;
import com.melbenix.sawa.models.VarientPairResp;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddToCart;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.responses.ResponseFavouriteProduct;
import com.melbenix.sawa.responses.ResponseRelatedProducts;
import com.melbenix.sawa.responses.RestaurantDetailResponse;
import com.melbenix.sawa.ui.HomeActivity;
import com.melbenix.sawa.ui.WelcomeActivity;
import com.melbenix.sawa.utils.EqualSpaceItemDecoration;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RestaurantVariantInterface so the variant adapter can report option taps back here;
 * the fragment, not the adapter, owns the selection state and the network calls that follow a tap.
 */
public class RestaurantDetailFragment extends Fragment implements RestaurantVariantInterface {
    String lang;
    /**
     * Both ids come from the fragment arguments in init; product_id is sent in the detail, pin,
     * pair and add-to-cart requests, so it stays 0 if the arguments lack it.
     */
    int product_id, category_id;
    RestaurantDetailFragmentBinding restaurantDetailFragmentBinding;
    View rootView;
    /**
     * Null until the detail request succeeds and Gson fills it; the add-to-cart click handler and
     * addtocart dereference it, so they rely on the detail reply having arrived first.
     */
    RestaurantDetailResponse restaurantDetailResponse;
    /**
     * Variant groups that have at least one option, refilled by setProductsBanner; the adapter
     * holds this same list, so it is cleared and filled in place and never reassigned.
     */
    private final ArrayList<RestaurantDetailResponse.Productvariant> productVariantArrayList = new ArrayList<>();
    /**
     * Options the user has chosen across all groups, also shared with the adapter. Order matters:
     * element 0 is sent as the parent in the pair request and receives the pair links in
     * getvarintdetail.
     */
    private final ArrayList<RestaurantDetailResponse.Data1> selectedProductVariantArrayList = new ArrayList<>();
    /**
     * One dot view per banner image, indexed like the pager pages so onPageSelected can highlight
     * dot i for page i.
     */
    private ImageView[] dotstopbanner = null;
    LoginResponse loginResponse;
    String details;
    AlertDialog.Builder builder;
    RelatedProductAdapter relatedProductAdapter;
    ProductDetailFlipperAdapter productDetailFlipperAdapter;
    ResponseFavouriteProduct responseFavouriteProduct;
    ResponseRelatedProducts relatedProducts;
    ResponseAddToCart responseAddToCart;
    LinearLayoutManager layoutManager;
    AdapterCallback adapterCallback;
    ResponseClearCart clearCart;
    VarientPairResp varientPairResp;
    /**
     * Current pin state as last confirmed by the server; it decides whether the next pin tap sends
     * "pin" or "unpin".
     */
    boolean isChecked = false;
    /**
     * Read from the arguments; after a successful add it picks between going back and opening the
     * shop's product list.
     */
    boolean isfromhome = false;
    private ProductVariantAdapter productVariantAdapter;
    /**
     * Base unit price, either the offer price or the list price, set in setData. The price sent to
     * the cart is this value, while the price on screen adds the selected option prices to it.
     */
    double finalPrice;
    /**
     * Timer state for the delivery-time loop; the handler and runnable are kept as fields so the
     * runnable can reschedule itself and onDestroyView can cancel it.
     */
    private Calendar deliveryTimeCalendar;
    private Handler deliveryTimeHandler;
    private Runnable deliveryTimeRunnable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement AdapterCallback; any other host makes this cast throw
        // during attach.
        adapterCallback = (AdapterCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A stored language id of "0" selects English and any other value selects Arabic; the
        // default "0" means English when nothing is saved.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale locale;
        if (lang.equalsIgnoreCase("0")) {
            locale = new Locale("en");
        } else {
            locale = new Locale("ar");
        }
        // The default locale and the base context's configuration are changed before inflation so
        // the layout inflated just below resolves its strings in the chosen language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        restaurantDetailFragmentBinding = RestaurantDetailFragmentBinding.inflate(inflater, container, false);
        rootView = restaurantDetailFragmentBinding.getRoot();
        // Asks the host to show a back-arrow icon with an empty title while this screen is open.
        if (adapterCallback != null) {
            adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "");
        }

        // init fires the requests and wires the listeners; pin only adds the pin click listener,
        // so the two can run in either order as long as both run after the binding exists.
        init();
        pin();

        return rootView;
    }

    private void init() {

        try {
            // Clearing before the adapter is built keeps a recreated view from showing options or
            // selections left over from an earlier view of the same fragment instance.
            productVariantArrayList.clear();
            selectedProductVariantArrayList.clear();
            productVariantAdapter = new ProductVariantAdapter(productVariantArrayList, selectedProductVariantArrayList, this);
            restaurantDetailFragmentBinding.rvProductVariant.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            restaurantDetailFragmentBinding.rvProductVariant.setAdapter(productVariantAdapter);

            // The content stays hidden until the detail reply arrives and setData makes it
            // visible, so the user never sees empty labels.
            restaurantDetailFragmentBinding.conRoot.setVisibility(View.GONE);

            // The product is fetched only when both the product id and the details string were
            // passed; a category id is optional and only adds the related-products request.
            if ((getArguments() != null && getArguments().containsKey(Constants.product_id)) && (getArguments() != null && getArguments().containsKey(Constants.details))) {
                product_id = getArguments().getInt(Constants.product_id);
                details = getArguments().getString(Constants.details);

                setData();
                if ((getArguments() != null && getArguments().containsKey(Constants.category_id))) {
                    category_id = getArguments().getInt(Constants.category_id);
                    getRelatedItems(category_id);
                }

            }
            // Read after the requests are sent, but their replies are delivered later through
            // callbacks, so the flag is set before any add-to-cart reply uses it.
            if ((getArguments() != null && getArguments().containsKey(Constants.isfromhome))) {
                isfromhome = getArguments().getBoolean(Constants.isfromhome);
            }

            restaurantDetailFragmentBinding.ivFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setFavoriteProduct(product_id, restaurantDetailFragmentBinding.ivFav);
                }
            });

            restaurantDetailFragmentBinding.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Guests are sent to WelcomeActivity instead of adding. For logged-in users
                    // the branch depends on the shop status in the detail reply: 1 adds at once,
                    // or after a pre-order dialog when preOrder is 1; 2 stores the pre-order flag
                    // and adds once the closed-store dialog is accepted; 3 stores the flag and
                    // only shows a busy toast. Any other status does nothing.
                    if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {

                        if (restaurantDetailResponse.data.status == 1) {
                            if (restaurantDetailResponse.data.preOrder == 1) {
                                CommonFunction.dialogAvailablePreOrder(getContext(), new AvailablePreOrderCallback() {
                                    @Override
                                    public void acceptPreOrder() {
                                        addtocart();
                                    }
                                });
                            } else {
                                addtocart();
                            }
                        } else if (restaurantDetailResponse.data.status == 2) {
                            // The pre-order preference is written before the dialog appears, so it
                            // stays true even if the user never accepts.
                            CommonFunction.setPreference(getContext(), Constants.isPreOrder, true);

                            CommonFunction.dialogCloseStoreAndCustomerOrder(getContext(), new AvailablePreOrderCallback() {
                                @Override
                                public void acceptPreOrder() {
                                    addtocart();
                                }
                            });
                        } else if (restaurantDetailResponse.data.status == 3) {
                            CommonFunction.setPreference(getContext(), Constants.isPreOrder, true);
                            Toast text1 = Toast.makeText(getActivity(), getActivity().getString(R.string.shopbusy), Toast.LENGTH_LONG);
                            text1.setGravity(Gravity.CENTER, 0, 0);
                            text1.show();
                        }


                    } else {
                        CommonFunction.changeactivity(getActivity(), WelcomeActivity.class);

                    }
                }
            });

            // Opens the cart with no arguments; a host that is not HomeActivity makes the cast
            // throw, and the catch only logs it.
            restaurantDetailFragmentBinding.clCartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        FragmentShoppingCart fs = new FragmentShoppingCart();
                        ((HomeActivity) getActivity()).loadFragment(fs);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // Shows the cart total cached in preferences, or 0 when none is stored; it is not
            // refreshed after an add on this screen.
            restaurantDetailFragmentBinding.tvCartTotal.setText("" + CommonFunction.getPreference(getActivity(), Constants.cart_total, 0));

            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            restaurantDetailFragmentBinding.rvOtherItems.setLayoutManager(layoutManager);

            // Adds equal spacing between the related-product cards; the binding is new on each
            // view creation, so the decoration is not stacked on an old list.
            restaurantDetailFragmentBinding.rvOtherItems.addItemDecoration(new EqualSpaceItemDecoration(10));

            // Night mode swaps the background and the main text colours; both branches set the
            // same seven views, so the saved preference fully decides their colours.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                restaurantDetailFragmentBinding.conRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                restaurantDetailFragmentBinding.tvProductDesc.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                restaurantDetailFragmentBinding.tvNote.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                restaurantDetailFragmentBinding.tvOtherRelatedItems.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                restaurantDetailFragmentBinding.tvProductPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                restaurantDetailFragmentBinding.tvTotalPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                restaurantDetailFragmentBinding.tvRequest.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));


            } else {
                restaurantDetailFragmentBinding.conRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                restaurantDetailFragmentBinding.tvProductDesc.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                restaurantDetailFragmentBinding.tvNote.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                restaurantDetailFragmentBinding.tvOtherRelatedItems.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                restaurantDetailFragmentBinding.tvProductPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                restaurantDetailFragmentBinding.tvTotalPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                restaurantDetailFragmentBinding.tvRequest.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            }
        } catch (Exception e) {
            // Any failure in the setup above is only logged, so later listeners or colours in the
            // block may be left unset.
            e.printStackTrace();
        }

    }

    public void pin() {

        // Each tap sends the opposite of the current state, for example "unpin" when isChecked is
        // true, and flips isChecked only after the server reports success. A failed or errored
        // call leaves the icon as it was.
        restaurantDetailFragmentBinding.pinRestaurantDetails.setOnClickListener(v -> {
            if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                try {
                    CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                    JSONObject mParams = new JSONObject();
                    String url = SawaConfig.BASEURL + SawaConfig.product_pin;
                    loginResponse = CommonFunction.getloginresponse(getActivity());
                    mParams.put(Constants.type, isChecked ? "unpin" : "pin");
                    mParams.put(Constants.customer_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                    mParams.put(Constants.product_id, product_id);
                    Log.e("params", mParams.toString());
                    AndroidNetworking.post(url).addJSONObjectBody(mParams).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            CommonFunction.destroyProgressBar();
                            // The status is read as text with "false" as the default, lower-cased,
                            // and compared with Constants.true_, so a missing status counts as
                            // failure.
                            if (response.optString(Constants.status, "false").toLowerCase(Locale.ROOT).equals(Constants.true_)) {
                                isChecked = !isChecked;
                                setPin();
                                Log.e("res1234555", response.toString());
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            // On a network error only the progress bar is hidden; the pin state
                            // and icon are not changed.
                            CommonFunction.destroyProgressBar();
                        }
                    });
                } catch (JSONException e) {
                    CommonFunction.destroyProgressBar();
                    e.printStackTrace();
                }

            } else {
                CommonFunction.changeactivity(getActivity(), WelcomeActivity.class);


            }

        });
    }

    private void getRelatedItems(int category_id) {
        try {

            // With no connection nothing is requested and no message is shown here, so the related
            // strip stays empty.
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                CommonFunction.getloginresponse(getActivity());

                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());


                String url = SawaConfig.BASEURL + SawaConfig.getrelatedproduct;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.category_id, category_id);
                mParams.put(Constants.page, Constants.one);
                // The shop time and currency are sent with the category so the server can filter
                // and price the related items; the currency falls back to a fixed default id when
                // no preference is stored.
                mParams.put(Constants.time, CommonFunction.getshoptime());
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                // Guests send an empty user id in place of a numeric one.
                mParams.put(Constants.user_id, loginResponse != null ? loginResponse.data.id : "");
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("data", String.valueOf(mParams));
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
                                    relatedProducts = gson.fromJson(response.toString(), ResponseRelatedProducts.class);

                                    // Only a status equal to Constants.true_ (any case) fills the
                                    // strip; other statuses show the server message.
                                    if (relatedProducts.status.equalsIgnoreCase(Constants.true_)) {
                                        setRelatedProdData();
                                    } else {
                                        Toast.makeText(getActivity(), relatedProducts.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // The progress bar is dismissed before the toast, so a toast
                                    // failure caught below cannot leave the bar showing.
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

    private void setRelatedProdData() {
        try {
            // A successful reply with no data object leaves the strip without an adapter.
            if (relatedProducts.data != null) {

                relatedProductAdapter = new RelatedProductAdapter(getActivity(), relatedProducts.data.data, new RelatedProductAdapter.AdapterCallback() {
                    @Override
                    public void onItemClick(ResponseRelatedProducts.DataEntityone dataEntityone) {
                        // Tapping a related card opens ProductDetailsFragment, not another
                        // instance of this class, with that product's id, category and the details
                        // label.
                        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.product_id, dataEntityone.id);
                        bundle.putInt(Constants.category_id, dataEntityone.category_id);
                        bundle.putString(Constants.details, getString(R.string.details));
                        productDetailsFragment.setArguments(bundle);
                        ((HomeActivity) getActivity()).addFragment(productDetailsFragment);
                    }

                    @Override
                    public void onFavClick(ResponseRelatedProducts.DataEntityone dataEntityone, ImageView iv_fav) {
                        // Reuses the same favourite call as the main product but passes the card's
                        // own icon, so only that card's icon changes.
                        setFavoriteProduct(dataEntityone.id, iv_fav);

                    }

                    @Override
                    public void onAddClick(ResponseRelatedProducts.DataEntityone dataEntityone) {
                        // Related items go through the variant-free addToCart overload, which
                        // sends no variant ids and no language id.
                        addToCart(dataEntityone);
                    }
                });

                restaurantDetailFragmentBinding.rvOtherItems.setAdapter(relatedProductAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles a favourite on the server; the server decides the new state, and Data.Status 0 means
     * the product is now not a favourite. A stored login response is required, since its id is
     * read without a check; otherwise the outer catch hides the progress bar created just above.
     */
    private void setFavoriteProduct(int productId, ImageView favIcon) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.favouriteproduct;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.product_id, productId);
                mParams.put(Constants.user_id, loginResponse.data.id);
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));

                Log.e("url", url);
                Log.e("data", String.valueOf(mParams));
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
                                    responseFavouriteProduct = gson.fromJson(response.toString(), ResponseFavouriteProduct.class);

                                    if (responseFavouriteProduct.Status.equalsIgnoreCase(Constants.true_)) {

                                        // Besides updating the given icon, a broadcast carrying
                                        // the product id is sent with the isNotFav or isFav action
                                        // so other registered screens can update the same product.
                                        if (responseFavouriteProduct.Data.Status == 0) {

                                            Intent intent = new Intent();
                                            intent.setAction(Constants.isNotFav);
                                            intent.putExtra(Constants.isNotFav, responseFavouriteProduct.Data.Product_id);
                                            getActivity().sendBroadcast(intent);
                                            favIcon.setImageResource(R.drawable.ic_unfav);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setAction(Constants.isFav);
                                            intent.putExtra(Constants.isFav, responseFavouriteProduct.Data.Product_id);
                                            getActivity().sendBroadcast(intent);
                                            favIcon.setImageResource(R.drawable.ic_fav);
                                        }
                                        // The "removed" toast depends on the server message
                                        // containing Constants.removed, not on the status value
                                        // checked above.
                                        if (responseFavouriteProduct.Message.contains(Constants.removed)) {
                                            Toast.makeText(getContext(), R.string.removeproduct, Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        Toast.makeText(getContext(), responseFavouriteProduct.Message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(getContext(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });
            }
        } catch (Exception e) {
            CommonFunction.destroyProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Requests the product detail. Logged-in users send their id as both user and customer plus
     * the store ids; guests send empty ids and no store ids. The reply drives almost the whole
     * screen: visibility, gift icon, pin state, name, description, banner, variant list, prices,
     * favourite icon and the host title.
     */
    private void setData() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {

                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                final String url = SawaConfig.BASEURL + SawaConfig.productdetail;
                final JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.customer_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));

                } else {
                    mParams.put(Constants.user_id, "");
                    mParams.put(Constants.customer_id, "");

                }
                mParams.put(Constants.product_id, product_id);
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                mParams.put(Constants.time, CommonFunction.getshoptime());
                Log.e("url", url);
                Log.e("mParams", mParams.toString());
                // The progress bar is created only after the parameters are built, so a JSON error
                // while building them never leaves a bar showing.
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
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
                                    Log.e("responseProductDetail", response.toString());
                                    Gson gson = new Gson();

                                    // The content is shown before the status check, so a failed
                                    // reply still shows the layout next to the error toast.
                                    restaurantDetailFragmentBinding.conRoot.setVisibility(View.VISIBLE);
                                    restaurantDetailResponse = gson.fromJson(response.toString(), RestaurantDetailResponse.class);

                                    // The null check comes first because a failed reply may have
                                    // no data; the gift icon is hidden then and whenever
                                    // is_gift_wrapping is 0.
                                    if (restaurantDetailResponse.data == null || restaurantDetailResponse.data.is_gift_wrapping == 0) {

                                        restaurantDetailFragmentBinding.ivGift.setVisibility(View.GONE);
                                    } else {
                                        restaurantDetailFragmentBinding.ivGift.setVisibility(View.VISIBLE);

                                    }

                                    if (restaurantDetailResponse.status.equalsIgnoreCase(Constants.true_)) {
                                        restaurantDetailFragmentBinding.conRoot.setVisibility(View.VISIBLE);
                                        // The pin state from the server seeds isChecked, so the
                                        // first pin tap sends the opposite of this value.
                                        isChecked = restaurantDetailResponse.data.isPin;
                                        setPin();
                                        // Language id "0" shows product_name and any other id
                                        // shows product_name_ar; the description has one field and
                                        // is used for both.
                                        if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {

                                            restaurantDetailFragmentBinding.tvProductName.setText(restaurantDetailResponse.data.product_name);
                                        } else {
                                            restaurantDetailFragmentBinding.tvProductName.setText(restaurantDetailResponse.data.product_name_ar);

                                        }
                                        restaurantDetailFragmentBinding.tvProductDesc.setText(restaurantDetailResponse.data.description);

                                        // Builds the image pager and also refills the variant
                                        // list, so the variant options appear only after this
                                        // reply.
                                        setProductsBanner();

                                        // The offer price is used when it is present, not empty,
                                        // not "0", and the offer flag is not "0"; a null offer
                                        // flag passes that last test. Example: offer_price "8.5"
                                        // with price "10" sets finalPrice to 8.5, shows 8.5 as the
                                        // price and 10 in the MRP label.
                                        if (restaurantDetailResponse.data.offer_price != null && !restaurantDetailResponse.data.offer_price.isEmpty() && !restaurantDetailResponse.data.offer_price.equals("0") && !Objects.equals(restaurantDetailResponse.data.offer, "0")) {
                                            finalPrice = Double.parseDouble(restaurantDetailResponse.data.offer_price);
                                            restaurantDetailFragmentBinding.tvProductPrice.setText(String.valueOf(CommonFunction.roundTwoDecimals(Double.parseDouble(restaurantDetailResponse.data.offer_price))) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));

                                            restaurantDetailFragmentBinding.tvMrp.setText(String.valueOf(CommonFunction.roundTwoDecimals(Double.parseDouble(restaurantDetailResponse.data.price))) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
                                            restaurantDetailFragmentBinding.tvMrp.setVisibility(View.VISIBLE);
                                        } else {
                                            // Without a valid offer the list price becomes
                                            // finalPrice and the MRP label is emptied and hidden.
                                            finalPrice = Double.parseDouble(restaurantDetailResponse.data.price);
                                            restaurantDetailFragmentBinding.tvProductPrice.setText(String.valueOf(CommonFunction.roundTwoDecimals(Double.parseDouble(restaurantDetailResponse.data.price))) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));

                                            restaurantDetailFragmentBinding.tvMrp.setText("");
                                            restaurantDetailFragmentBinding.tvMrp.setVisibility(View.GONE);
                                        }
                                        // The runnable reparses the stored delivery time each
                                        // second and measures how far it lies from now; the timer
                                        // row is set to GONE in both branches.
                                        if (restaurantDetailResponse.data.deliveryTimeUpdateAt != null) {
                                            try {
                                                deliveryTimeRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The timestamp must be in "yyyy-MM-dd HH:mm:ss"
                                                        // form; any other format throws ParseException,
                                                        // which is only logged, and the loop is not
                                                        // rescheduled.
                                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                        deliveryTimeCalendar = Calendar.getInstance();
                                                        Calendar currentCalendar = Calendar.getInstance();
                                                        try {

                                                            deliveryTimeCalendar.setTime(sdf.parse(restaurantDetailResponse.data.deliveryTimeUpdateAt));
                                                            long diff = deliveryTimeCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis();

                                                            // Splits the gap in milliseconds into days, hours,
                                                            // minutes and seconds. Example: a gap of 90,061,000
                                                            // ms gives 1 day, a remainder of 3,661,000 that
                                                            // gives 1 hour, a remainder of 61,000 that gives 1
                                                            // minute, and a remainder of 1,000 that gives 1
                                                            // second.
                                                            long diffInDays = diff / (1000 * 60 * 60 * 24);
                                                            long diffToHours = diff % (1000 * 60 * 60 * 24);
                                                            long hours = diffToHours / (1000 * 60 * 60);
                                                            long diffToMin = diffToHours % (1000 * 60 * 60);
                                                            long min = diffToMin / (1000 * 60);
                                                            long diffcond = diffToMin % (1000 * 60);
                                                            long sec = diffcond / 1000;

                                                            // Keep ticking every second until the delivery time has passed
                                                            if (diffcond < 0) {
                                                                // Java's remainder keeps the sign of diff, so once
                                                                // the time is past, diffcond is negative whenever
                                                                // diff is not a whole number of minutes, and the
                                                                // loop stops.
                                                                deliveryTimeHandler.removeCallbacks(deliveryTimeRunnable);
                                                            } else {
                                                                deliveryTimeHandler.postDelayed(deliveryTimeRunnable, 1000);
                                                            }
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                };
                                                // The handler uses the main looper, so every tick
                                                // runs on the UI thread; it is assigned after the
                                                // runnable is built, which works because the
                                                // runnable reads the field only when it runs.
                                                deliveryTimeHandler = new Handler(Looper.getMainLooper());
                                                // The first tick happens one second after the reply,
                                                // not at once.
                                                deliveryTimeHandler.postDelayed(deliveryTimeRunnable, 1000);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            restaurantDetailFragmentBinding.linearDeliveryTimer.setVisibility(View.GONE);
                                        } else {
                                            restaurantDetailFragmentBinding.linearDeliveryTimer.setVisibility(View.GONE);
                                        }
                                        // A favourite_product value of 0 shows the empty heart and
                                        // any other value shows the filled one.
                                        if (restaurantDetailResponse.data.favourite_product == 0) {
                                            restaurantDetailFragmentBinding.ivFav.setImageResource(R.drawable.ic_unfav);
                                        } else {
                                            restaurantDetailFragmentBinding.ivFav.setImageResource(R.drawable.ic_fav);
                                        }

                                        ((HomeActivity) getActivity()).sethometitle(restaurantDetailResponse.data.shop_name + "");

                                    } else {
                                        Toast.makeText(getActivity(), restaurantDetailResponse.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // A parse or view error here shows the generic server-error
                                    // toast; the progress bar has already been dismissed at the
                                    // top of the callback.
                                    e.printStackTrace();
                                    Toast.makeText(getContext(), R.string.msg_server_error, Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(getContext(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();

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

    @Override
    public void onDestroyView() {
        // Stops the pending tick so the self-posting runnable does not keep running after the view
        // is destroyed.
        if (deliveryTimeHandler != null && deliveryTimeRunnable != null) {
            deliveryTimeHandler.removeCallbacks(deliveryTimeRunnable);
        }
        super.onDestroyView();
    }

    private void setPin() {
        // Maps the pin state to its icon; called after the detail reply and after each confirmed
        // pin toggle.
        if (isChecked) {
            restaurantDetailFragmentBinding.pinRestaurantDetails.setImageResource(R.drawable.pinchecked);
        } else {
            restaurantDetailFragmentBinding.pinRestaurantDetails.setImageResource(R.drawable.pin);

        }
    }

    private void setProductsBanner() {
        try {

            // The pager adapter and the dots are built from the same product_img list, so dot
            // index i always matches page i.
            if (restaurantDetailResponse.data != null) {
                productDetailFlipperAdapter = new ProductDetailFlipperAdapter(getActivity(), restaurantDetailResponse.data.product_img);
                restaurantDetailFragmentBinding.productViewPager.setAdapter(productDetailFlipperAdapter);

                // Example: three images give three grey dots with 8 px side margins, and the first
                // is then drawn active because the pager starts on page 0.
                dotstopbanner = new ImageView[restaurantDetailResponse.data.product_img.size()];

                for (int i = 0; i < restaurantDetailResponse.data.product_img.size(); i++) {

                    dotstopbanner[i] = new ImageView(getActivity());
                    dotstopbanner[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(8, 0, 8, 0);

                    restaurantDetailFragmentBinding.llSliderRectangle.addView(dotstopbanner[i], params);
                }

                if (dotstopbanner.length > 0) {
                    dotstopbanner[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));
                }
                restaurantDetailFragmentBinding.productViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Every dot is reset before the selected one is marked, so exactly one dot
                        // is active after each page change.
                        for (int j = 0; j < restaurantDetailResponse.data.product_img.size(); j++) {
                            dotstopbanner[j].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                        }
                        dotstopbanner[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }
            // Selections are cleared together with the groups, so a reload never keeps options
            // chosen from an earlier reply.
            productVariantArrayList.clear();
            selectedProductVariantArrayList.clear();

            if (restaurantDetailResponse.data.productvariant != null && restaurantDetailResponse.data.productvariant.size() > 0) {

                for (RestaurantDetailResponse.Productvariant productvariant : restaurantDetailResponse.data.productvariant) {
                    // Groups whose option list is null or empty are skipped, so the adapter never
                    // renders a group header with no options.
                    if (productvariant.data1 != null && !productvariant.data1.isEmpty()) {
                        productVariantArrayList.add(productvariant);

                    }

                }

            }
            // The list the adapter holds was edited in place, so it only needs this refresh and no
            // new adapter.
            productVariantAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server for the pair id that links the tapped option (data1) with the current
     * selection. removeVariantArrayList holds the tapped option's siblings from the same group,
     * which are deselected once the server answers.
     */
    private void getvarintdetail(RestaurantDetailResponse.Data1 data1, ArrayList<RestaurantDetailResponse.Data1> removeVariantArrayList) {
        try {

            if (CommonFunction.checkConnection(getActivity())) {

                // Set when the only current selection is a sibling from the same variant group
                boolean hasOtherSelection = false;

                // Example: with only A1 selected and A2 tapped from the same group, A1 is found
                // among the siblings while one item is selected, so the flag is set and A2 is sent
                // as parent with child 0. With B1 selected from another group and A2 tapped, the
                // flag stays false and B1 is sent as parent with A2 as child.
                for (RestaurantDetailResponse.Data1 varientList1 : removeVariantArrayList) {

                    for (RestaurantDetailResponse.Data1 selectedVariant : selectedProductVariantArrayList) {

                        if (selectedVariant.id == varientList1.id) {
                            if (selectedProductVariantArrayList.size() < 2) {
                                hasOtherSelection = true;
                            }
                            break;
                        }
                    }
                }


                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                final String url = SawaConfig.BASEURL + SawaConfig.getpair;
                final JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);

                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));


                } else {
                    mParams.put(Constants.user_id, "");

                }
                // With no current selection the tapped option is sent alone as the parent with
                // child 0.
                if (!selectedProductVariantArrayList.isEmpty() && !hasOtherSelection) {

                    mParams.put(Constants.parent_id, selectedProductVariantArrayList.get(0).id);
                    mParams.put(Constants.child_id, data1.id);
                } else {
                    mParams.put(Constants.parent_id, data1.id);
                    mParams.put(Constants.child_id, 0);
                }
                mParams.put(Constants.product_id, product_id);
                // The pair request uses the same currency preference and fallback as the detail
                // request.
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));

                Log.e("url", url);
                Log.e("mParams", mParams.toString());
                CommonFunction.createProgressBar(getActivity(), getString(R.string.pleasewait));
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    Log.e("response", "response" + response);
                                    CommonFunction.destroyProgressBar();
                                    varientPairResp = new Gson().fromJson(response.toString(), VarientPairResp.class);
                                    if (varientPairResp.status.equalsIgnoreCase(Constants.true_)) {

                                        // A success with an empty data list shows a generic toast
                                        // and changes no selection.
                                        if (!varientPairResp.data.isEmpty()) {


                                            // Passing null as the group makes the partner search
                                            // in removeVariant match no group, so each sibling
                                            // alone is deselected and removed, without its linked
                                            // partners.
                                            for (RestaurantDetailResponse.Data1 item : removeVariantArrayList) {
                                                removeVariant(null, item);
                                            }

                                            // When another option is still selected, the first one
                                            // and the tapped one are linked both ways through
                                            // itemWithPairId and given the first returned pair id;
                                            // removeVariant later uses these links to drop both
                                            // together.
                                            if (!selectedProductVariantArrayList.isEmpty()) {

                                                selectedProductVariantArrayList.get(0).itemWithPairId = data1.id;
                                                data1.itemWithPairId = selectedProductVariantArrayList.get(0).id;
                                                selectedProductVariantArrayList.get(0).pairId = varientPairResp.data.get(0).id;
                                                data1.pairId = varientPairResp.data.get(0).id;
                                            }


                                            // The tapped option is appended after the link step,
                                            // so the earlier selection stays at index 0 and
                                            // remains the parent for the next pair request.
                                            data1.isselect = true;
                                            data1.pairId = varientPairResp.data.get(0).id;
                                            selectedProductVariantArrayList.add(data1);
                                            productVariantAdapter.notifyDataSetChanged();


                                        } else {
                                            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                        }

                                        // Runs for every success status, including an empty data
                                        // list; a failure status or a network error leaves the
                                        // price as it was.
                                        setVariantPrice();



                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // Errors are only logged; the tapped option stays unselected
                                    // because it is added only on success.
                                    Log.e("anError", "" + anError.getErrorDetail());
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
     * Adds the current product once. Each required group that has options must have a selected
     * option, otherwise a centred toast is shown and nothing is sent. The variant ids sent are the
     * distinct pair ids of the selected options, and the price sent is finalPrice without option
     * prices.
     */
    private void addtocart() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {

                String variant = "";
                boolean requiredd = false;

                if (restaurantDetailResponse.data.productvariant != null && restaurantDetailResponse.data.productvariant.size() > 0) {
                    for (int i = 0; i < restaurantDetailResponse.data.productvariant.size(); i++) {
                        RestaurantDetailResponse.Productvariant productvariant = restaurantDetailResponse.data.productvariant.get(i);
                        // The string is reset for each group and overwritten by each selected
                        // option, so it ends as the last selected id plus a comma, or empty when
                        // none is selected.
                        variant = "";

                        for (int j = 0; j < productvariant.data1.size(); j++) {
                            RestaurantDetailResponse.Data1 data = productvariant.data1.get(j);
                            if (data.isselect) {
                                variant = data.id + ",";


                            }
                        }

                        if (!productvariant.data1.isEmpty() && productvariant.is_required == 1) {
                            // Example: a group with is_required 1 and options A1, A2, neither
                            // selected, leaves the string empty, so the check fails and the method
                            // returns before any progress bar is created.
                            requiredd = variant.length() == 0;

                            if (requiredd) {
                                String error = getString(R.string.varint_error);
                                Toast toastt = Toast.makeText(getActivity(), error, Toast.LENGTH_LONG);
                                toastt.setGravity(Gravity.CENTER, 0, 0);
                                toastt.show();

                                return;
                            }
                        }
                    }
                }


                List<Integer> pairIds = new ArrayList<>();

                // Paired options share one pair id, so each id is listed once. Example: two
                // options with pair id 42 and one with pair id 17 give "42,17".
                selectedProductVariantArrayList.forEach(selectedItem -> {
                    if (!pairIds.contains(selectedItem.pairId)) {
                        pairIds.add(selectedItem.pairId);
                    }
                });
                String product_variant_ids = TextUtils.join(",", pairIds);


                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;
                JSONObject mParams = new JSONObject();
                loginResponse = CommonFunction.getloginresponse(getActivity());

                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));

                } else {
                    mParams.put(Constants.user_id, "");

                }
                mParams.put(Constants.product_id, product_id);
                // Quantity is always one and the action is "A"; the note is taken from the note
                // view's current text.
                mParams.put(Constants.qty, Constants.one);
                mParams.put(Constants.variant_id, product_variant_ids + "");
                mParams.put(Constants.price, finalPrice + "");
                mParams.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                mParams.put(Constants.action, "A");
                mParams.put(Constants.shop_id, restaurantDetailResponse.data.shop_id);
                mParams.put(Constants.note, restaurantDetailFragmentBinding.tvNote.getText().toString());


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
                                        Toast toast = Toast.makeText(getActivity(), R.string.cartadd, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        ((HomeActivity) getActivity()).getcartcount();
                                        if (!isfromhome) {

                                            ((HomeActivity) getActivity()).onBackPressed();

                                        } else {
                                            FragmentProductList restaurantsDetailFragment = new FragmentProductList();
                                            Bundle bundle = new Bundle();
                                            // Both language branches pass the same shop_name
                                            // field, so the list screen gets that name in every
                                            // language.
                                            bundle.putString(Constants.shop_id, restaurantDetailResponse.data.shop_id + "");
                                            if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {

                                                bundle.putString(Constants.shop_name, restaurantDetailResponse.data.shop_name + "");
                                            } else {
                                                bundle.putString(Constants.shop_name, restaurantDetailResponse.data.shop_name + "");

                                            }
                                            restaurantsDetailFragment.setArguments(bundle);
                                            ((HomeActivity) getActivity()).loadFragment(restaurantsDetailFragment);
                                        }
                                    } else {

                                        // Only a message equal to the err_clearcart string in the
                                        // current language opens the clear-cart dialog, so the
                                        // server text has to match that resource.
                                        if (responseAddToCart.message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                            dialogClearCart();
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
                                    // A failed call carries the message in the error body; a body
                                    // that is not JSON or lacks a message lands in the catch and
                                    // is only logged.
                                    String message = new JSONObject(anError.getErrorBody()).getString(Constants.message);
                                    if (message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                        dialogClearCart();

                                    } else {
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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

    /**
     * Builds a full-width, content-height dialog that closes with back but not by touching
     * outside; "go to cart" opens the cart before cancelling it, and "exit" only cancels it.
     */
    private void dialogCart() {
        try {
            DialogAddToCartBinding dbinding = DialogAddToCartBinding.inflate(LayoutInflater.from(getContext()));

            final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_No_Border);
            dialog.setContentView(dbinding.getRoot());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The window's existing attributes are copied first so only width and height change.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int displayWidth = displayMetrics.widthPixels;
            int displayHeight = displayMetrics.heightPixels;

            dialog.getWindow().setAttributes(layoutParams);


            dbinding.btnGoToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotocart();
                    dialog.cancel();
                }
            });
            dbinding.btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the cart with fields from the last add-to-cart reply, so it needs responseAddToCart to
     * be set; if it is not, the exception is caught and only logged.
     */
    public void gotocart() {
        try {
            FragmentShoppingCart fs = new FragmentShoppingCart();

            Bundle bundle = new Bundle();
            bundle.putInt(Constants.product_id, responseAddToCart.data.product_id);
            bundle.putInt(Constants.user_id, responseAddToCart.data.user_id);
            bundle.putDouble(Constants.price, responseAddToCart.data.price);
            bundle.putInt(Constants.shop_id, responseAddToCart.data.shop_id);
            bundle.putString(Constants.note, responseAddToCart.data.note);

            fs.setArguments(bundle);
            ((HomeActivity) getActivity()).loadFragment(fs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a related product in one step with its own price and shop and an empty note; the
     * request has no variant or language fields. On success only a toast is shown and the screen
     * stays open.
     */
    private void addToCart(ResponseRelatedProducts.DataEntityone dataEntityone) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));


                String url = SawaConfig.BASEURL + SawaConfig.addtocart;
                JSONObject mParams = new JSONObject();
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {

                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));


                } else {
                    mParams.put(Constants.user_id, "");

                }
                mParams.put(Constants.product_id, dataEntityone.id);
                mParams.put(Constants.qty, Constants.one);
                mParams.put(Constants.action, "A");
                mParams.put(Constants.price, dataEntityone.price);
                mParams.put(Constants.shop_id, dataEntityone.shop_id);
                mParams.put(Constants.note, "");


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
                                        Toast toast = Toast.makeText(getActivity(), R.string.addtocart_scuess, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();

                                    } else {

                                        if (responseAddToCart.message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                            dialogClearCart(dataEntityone);
                                        } else if (responseAddToCart.message.equalsIgnoreCase(getString(R.string.err_varient))) {
                                            Toast.makeText(getActivity(), R.string.err_varient, Toast.LENGTH_SHORT).show();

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

                                    // Reads the message from the error body; a clear-cart message
                                    // opens the dialog tied to this related item, so the retry
                                    // adds the same item.
                                    String message = new JSONObject(anError.getErrorBody()).getString(Constants.message);
                                    if (message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                        dialogClearCart(dataEntityone);
                                    } else {
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Unlike the main add, a failure to read the error body also
                                    // shows the generic server-error toast.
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
     * Non-cancelable confirmation for the main product; "yes" empties the cart and then repeats
     * addtocart, "no" only closes the dialog and nothing is added.
     */
    private void dialogClearCart() {
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.err_clearcart1)).setTitle(R.string.clear_cart1).setCancelable(false).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                clearCart();
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same confirmation for a related item; "yes" passes the item on so clearCart can retry
     * addToCart with it.
     */
    private void dialogClearCart(ResponseRelatedProducts.DataEntityone dataEntityone) {
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.err_clearcart1).setTitle(R.string.clear_cart1).setCancelable(false).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                clearCart(dataEntityone);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Empties the cart on the server, shows the outcome and then retries adding the related item.
     * The retry runs whether or not clearing succeeded, so a second clear-cart reply opens the
     * dialog again.
     */
    private void clearCart(ResponseRelatedProducts.DataEntityone dataEntityone) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));


                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mParams = new JSONObject();
                LoginResponse loginsResponse = CommonFunction.getloginresponse(getActivity());

                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {

                    mParams.put(Constants.user_id, loginsResponse.data.id);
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


                                    if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast toast = Toast.makeText(getActivity(), R.string.clear_cart_sucess_message, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        Toast toast = Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                    addToCart(dataEntityone);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // On a network error no retry is made; the toast is skipped when
                                // the fragment is no longer attached.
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

    /**
     * Empties the cart, then repeats addtocart for this product with the same selections,
     * finalPrice and note. Both status branches show the server message before the retry.
     */
    private void clearCart() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mParams = new JSONObject();
                LoginResponse loginsResponse = CommonFunction.getloginresponse(getActivity());

                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {

                    mParams.put(Constants.user_id, loginsResponse.data.id);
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


                                    if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                    }

                                    addtocart();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // A network error ends the chain here: no retry, and a toast only
                                // while still attached.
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

    /**
     * Collects every option in the tapped option's group except the tapped one itself, then hands
     * them to the pair request. Example: group {A1, A2, A3} with A2 tapped gives [A1, A3]. Groups
     * are matched by reference, so only a group object from productVariantArrayList matches.
     */
    @Override
    public void addVariant(RestaurantDetailResponse.Productvariant productvariantcat, RestaurantDetailResponse.Data1 datas) {

        ArrayList<RestaurantDetailResponse.Data1> removeVariantArrayList = new ArrayList<>();


        for (RestaurantDetailResponse.Productvariant productvariant : productVariantArrayList) {
            if (productvariantcat == productvariant) {

                for (RestaurantDetailResponse.Data1 varientList2 : productvariantcat.data1) {
                    if (varientList2.id == datas.id) {
                        continue;
                    }
                    removeVariantArrayList.add(varientList2);
                }
            }
        }
        // The pair request is asynchronous, so the refresh and price update below show the old
        // selection; the reply calls setVariantPrice again once the new option is added.
        getvarintdetail(datas, removeVariantArrayList);
        productVariantAdapter.notifyDataSetChanged();
        setVariantPrice();
    }

    /**
     * Removes an option and, for a real group, any selected option linked to it. Example: B1
     * paired with A2 has itemWithPairId equal to A2's id; removing A2 with group A finds A2 in
     * that group, so B1 is removed as well.
     */
    @Override
    public void removeVariant(RestaurantDetailResponse.Productvariant productvariantcat, RestaurantDetailResponse.Data1 data) {
        ArrayList<RestaurantDetailResponse.Data1> removeVariantArrayList = new ArrayList<>();
        for (RestaurantDetailResponse.Data1 selectedVariant : selectedProductVariantArrayList) {

            // Only linked selections are checked; an itemWithPairId of 0 means no partner, and a
            // null group matches no group, so just the passed option is removed.
            if (selectedVariant.itemWithPairId != 0) {
                for (RestaurantDetailResponse.Productvariant productvariant : productVariantArrayList) {
                    if (productvariantcat == productvariant) {
                        for (RestaurantDetailResponse.Data1 mainVariant : productvariantcat.data1) {

                            if (mainVariant.id == selectedVariant.itemWithPairId) {
                                removeVariantArrayList.add(selectedVariant);
                            }
                        }
                    }
                }

            }
        }

        // Removal uses the list's equality lookup, and the selected flag is cleared so the adapter
        // stops drawing these options as checked.
        for (RestaurantDetailResponse.Data1 item : removeVariantArrayList) {
            item.isselect = false;
            selectedProductVariantArrayList.remove(item);
        }
        data.isselect = false;
        selectedProductVariantArrayList.remove(data);

        productVariantAdapter.notifyDataSetChanged();
        setVariantPrice();
    }

    /**
     * Shown price = finalPrice + sum of selected option prices. Example: finalPrice 8.5 with
     * options at 1.0 and 2.25 shows 11.75 followed by the stored currency symbol.
     */
    private void setVariantPrice() {
        double variantPrice = 0;
        for (RestaurantDetailResponse.Data1 item : selectedProductVariantArrayList) {
            variantPrice += item.price;
        }
        restaurantDetailFragmentBinding.tvProductPrice.setText(String.valueOf(CommonFunction.roundTwoDecimals(finalPrice + variantPrice)) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
    }

}
