/*
 * Shows one product, lets the user pick its variants and adds it to the cart, along with a strip
 * of related products from the same category. The flow starts in onCreateView. It sets the locale
 * and runs init, which fetches the product details with setData, then draws them with setdata:
 * name, images, price, countdown, favourite and pin state, and variant groups. Picking a variant
 * calls addVariant, which calls getvarintdetail to get a pair id from the server, and
 * setVariantPrice then redraws the price. The add-to-cart button checks the store status from the
 * last details response and calls addtocart, which sends the distinct pair ids. If the server's
 * message matches the clear-cart text, a confirmation dialog clears the cart and repeats the add.
 * The related strip uses the same steps through the overloads that take a DataEntityone.
 */
package com.melbenix.sawa.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.ProductFlipperAdapter;
import com.melbenix.sawa.adapters.ProductViewPagerAdapter;
import com.melbenix.sawa.adapters.RelatedProductAdapter;
import com.melbenix.sawa.adapters.product_detail_varient.ProductVariantAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivityProductDetailsBinding;
import com.melbenix.sawa.databinding.ActivityProductNameBinding;
import com.melbenix.sawa.databinding.DialogAddToCartBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.interfac.ProductVariantInterface;
import com.melbenix.sawa.models.FavouriteItemModel;
import com.melbenix.sawa.models.VarientPairResp;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddToCart;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.responses.ResponseFavouriteProduct;
import com.melbenix.sawa.responses.ResponseProductDetails;
import com.melbenix.sawa.responses.ResponseProductDetails.ProductvariantEntity;
import com.melbenix.sawa.responses.ResponseProductDetails.VarinetDataEntity;
import com.melbenix.sawa.responses.ResponseRelatedProducts;
import com.melbenix.sawa.responses.ResponseRelatedProducts.DataEntityone;
import com.melbenix.sawa.ui.HomeActivity;
import com.melbenix.sawa.ui.WelcomeActivity;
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
 * Implements ProductVariantInterface so the variant adapter can call addVariant and removeVariant
 * on this fragment when an item is tapped.
 */
public class ProductDetailsFragment extends Fragment implements ProductVariantInterface {
    ActivityProductDetailsBinding productDetailsBinding;
    ActivityProductNameBinding binding;
    View rootView;
    int category_id;
    int product_id;
    /**
     * Holds the variant groups that the adapter shows. setdata fills it only with groups whose
     * data list is non-empty. It is final and is cleared and refilled rather than replaced,
     * because the adapter keeps this same reference.
     */
    private final ArrayList<ProductvariantEntity> productVariantArrayList = new ArrayList<>();
    /**
     * Holds the variants currently selected, shared by reference with the adapter. getvarintdetail
     * appends to it and removeVariant takes items out. setVariantPrice sums its prices, and
     * addtocart collects its distinct pairId values.
     */
    private final ArrayList<VarinetDataEntity> selectedProductVariantArrayList = new ArrayList<>();
    private ProductVariantAdapter productVariantAdapter;
    LinearLayout line_layout;
    TextView[] line;
    RelatedProductAdapter relatedProductAdapter;
    private ImageView[] dotstopbanner = null;
    ArrayList<Integer> productList;
    ResponseAddToCart responseAddToCart;
    ResponseClearCart clearCart;
    /**
     * Stays null until setData's response is parsed. The add-to-cart click, addtocart,
     * dialogClearCart's retry and setdata all read it.
     */
    ResponseProductDetails responseProductDetails;
    LoginResponse loginResponse;
    ResponseFavouriteProduct responseFavouriteProduct;
    ProductFlipperAdapter productFlipperAdapter;
    ProductViewPagerAdapter productViewPagerAdapter;
    ResponseRelatedProducts relatedProducts;
    VarientPairResp varientPairResp;
    AlertDialog.Builder builder;
    AdapterCallback adapterCallback;
    ArrayList<FavouriteItemModel> favouriteItemModels;
    TextView tv_product_price, tv_delivery_timing, tv_eye_view, tv_description, tv_product_name;
    RecyclerView rv_other_related_items;
    /**
     * Holds the base price chosen in setdata: the offer price when one applies, otherwise the
     * regular price. setVariantPrice adds the selected variant prices to it for display, and
     * addtocart sends it as the price field without those variant prices.
     */
    double finalPrice;
    int parentid = 0;
    int chidid = 0;
    boolean isfromhome = false;
    /**
     * Holds the toolbar title given to adapterCallback.changeImage. It comes first from the
     * details argument, and setdata later replaces it with the shop name, so later onResume and
     * onPause calls show the shop.
     */
    String details;
    /**
     * deliveryTimeCalendar, deliveryTimeHandler and deliveryTimeRunnable make up the countdown
     * started in setdata. The runnable posts itself every second until the target passes or
     * onDestroy removes it.
     */
    private Calendar deliveryTimeCalendar;
    private Handler deliveryTimeHandler;
    private Runnable deliveryTimeRunnable;

    /**
     * Holds the pin state. It is set from the server's isPin in setData and flipped only after a
     * successful pin request. It decides whether pin() sends "pin" or "unpin" and which icon
     * setPin draws.
     */
    boolean isChecked = false;

    String lang;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A languageid of "0" selects English and any other value selects Arabic. The locale is
        // set as the default and pushed into the activity's base resources before inflation, so
        // the layout and getString calls resolve in that language.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        final Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        productDetailsBinding = ActivityProductDetailsBinding.inflate(inflater, container, false);
        rootView = productDetailsBinding.getRoot();
        // init needs the binding created just above. It wires the listeners and starts the network
        // requests, so it must run before the view is returned.
        init();

        pin();
        return rootView;
    }


    private void init() {
        try {


            // The content stays hidden until setData's response has status true and setdata has
            // filled it. If the request fails or returns false, it stays hidden.
            productDetailsBinding.conRoot.setVisibility(View.GONE);
            // The adapter gets both lists by reference plus this fragment as its callback, so
            // addVariant and removeVariant can change what it draws and then notify it.
            productVariantAdapter = new ProductVariantAdapter(productVariantArrayList, selectedProductVariantArrayList, this);
            productDetailsBinding.rvProductVariant.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            productDetailsBinding.rvProductVariant.setAdapter(productVariantAdapter);
            // Details are fetched only when both the product_id and the details keys are present.
            // Related items also need category_id. Without the details key nothing loads and the
            // root stays hidden.
            if (getArguments() != null) {
                if (getArguments().containsKey(Constants.product_id)) {
                    if (getArguments().containsKey(Constants.details)) {
                        product_id = getArguments().getInt(Constants.product_id);
                        details = getArguments().getString(Constants.details, "");
                        setData();
                        if (getArguments() != null) {
                            if (getArguments().containsKey(Constants.category_id)) {
                                category_id = getArguments().getInt(Constants.category_id);

                                getRelatedItems(category_id);
                            }
                        }
                    }
                }
            }

            // isfromhome decides what addtocart does after a successful add: pop back when it is
            // false, or open the shop's product list when it is true.
            if (getArguments() != null) {
                if (getArguments().containsKey(Constants.isfromhome)) {
                    isfromhome = getArguments().getBoolean(Constants.isfromhome);
                }
            }


            // Opens the shopping cart through the host. The cast to HomeActivity throws if the
            // fragment sits in another activity, and the catch only prints that.
            productDetailsBinding.clCartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FragmentShoppingCart cart = new FragmentShoppingCart();
                        ((HomeActivity) getActivity()).loadFragment(cart);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Without a login the tap goes to WelcomeActivity. With a login the store status in
            // the last details response picks the path. Status 1 adds at once, or first shows the
            // pre-order dialog when preOrder is 1. Status 2 marks the order as a pre-order and
            // shows the closed-store dialog before adding. Status 3 shows the shop-busy toast. Any
            // other status does nothing.
            productDetailsBinding.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                        // The isPreOrder flag is reset on every tap, so only the status 2 branch
                        // leaves it true for the add that follows.
                        CommonFunction.setPreference(getContext(), Constants.isPreOrder, false);
                        if (responseProductDetails.data.status == 1) {
                            if (responseProductDetails.data.preOrder == 1) {
                                CommonFunction.dialogAvailablePreOrder(getContext(), new AvailablePreOrderCallback() {
                                    @Override
                                    public void acceptPreOrder() {
                                        addtocart();
                                    }
                                });
                            }else {
                                addtocart();
                            }
                        } else if (responseProductDetails.data.status == 2) {
                            CommonFunction.setPreference(getContext(), Constants.isPreOrder, true);
                            CommonFunction.dialogCloseStoreAndCustomerOrder(getContext(), new AvailablePreOrderCallback() {
                                @Override
                                public void acceptPreOrder() {
                                    addtocart();
                                }
                            });
                        } else if (responseProductDetails.data.status == 3) {
                            Toast toast = Toast.makeText(getActivity(), getActivity().getString(R.string.shopbusy), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else {
                        CommonFunction.changeactivity(getActivity(), WelcomeActivity.class);
                    }

                }
            });

            // Only the layout manager is set here. The adapter is attached in setRelatedProdData
            // once the related-products response arrives.
            productDetailsBinding.rvOtherRelatedItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            productDetailsBinding.ivFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Toggles this product's favourite on the server. setFavoriteProduct then sets
                    // the icon from the status in the reply, not from the icon's current look.
                    setFavoriteProduct(product_id, productDetailsBinding.ivFav);
                }
            });

            // The stored cart_total defaults to 0. Concatenating with "" turns the int into a
            // String, so setText(CharSequence) is used and not setText(int), which would treat the
            // number as a resource id.
            productDetailsBinding.tvCartTotal.setText("" + CommonFunction.getPreference(getActivity(), Constants.cart_total, 0));

            // adapterCallback is set in onAttach from the host activity. Both language branches
            // pass the same back arrow and title, and the host's cart control is shown.
            if (adapterCallback != null) {

                if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                    adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + details);
                } else {
                    adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + details);
                }
                adapterCallback.showcart();
            }


            // Night mode comes from a stored flag and swaps the page background and text colours
            // between black and white.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {

                productDetailsBinding.conRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                productDetailsBinding.tvProductDesc.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                productDetailsBinding.tvNote.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                productDetailsBinding.tvEyeView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                productDetailsBinding.tvOtherRelatedItems.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                productDetailsBinding.tvProductPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                productDetailsBinding.tvTotalPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                // The MULTIPLY filter tints the eye icon with the text colour so it matches the
                // view count beside it.
                productDetailsBinding.ivEye.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.MULTIPLY);
                productDetailsBinding.tvRequest.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));



            } else {
                productDetailsBinding.conRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                productDetailsBinding.tvProductDesc.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                productDetailsBinding.tvNote.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                productDetailsBinding.tvEyeView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                productDetailsBinding.tvOtherRelatedItems.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                productDetailsBinding.tvProductPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                productDetailsBinding.tvTotalPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                productDetailsBinding.ivEye.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.MULTIPLY);
                productDetailsBinding.tvRequest.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }

        } catch (Exception e) {
            // Any exception thrown during setup skips the remaining steps of init. The only trace
            // is the printed stack.
            e.printStackTrace();
        }
    }


    /**
     * Wires the pin toggle. A logged-out user is sent to WelcomeActivity. Otherwise the current
     * state decides whether to send "pin" or "unpin", and the local state changes only when the
     * server answers with status true.
     */
    public void pin() {
        productDetailsBinding.pin.setOnClickListener(view -> {
            if (!CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                CommonFunction.changeactivity(getActivity(), WelcomeActivity.class);
                return;
            }

            try {

                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                loginResponse = CommonFunction.getloginresponse(getActivity());
                JSONObject mParams = new JSONObject();
                String mUrl = SawaConfig.BASEURL + SawaConfig.product_pin;
                // Example: with isChecked true the request sends type "unpin", and on success
                // isChecked becomes false and setPin draws the unchecked icon.
                mParams.put(Constants.type,isChecked?"unpin":"pin");
                mParams.put(Constants.customer_id, loginResponse.data.id);
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                mParams.put(Constants.product_id, product_id);
                Log.e("params", mParams.toString());

                AndroidNetworking.post(mUrl)
                        .addJSONObjectBody(mParams)
                        .setTag(mUrl)
                        .setPriority(Priority.HIGH)
                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                // A missing status reads as "false". The value is lowercased with
                                // Locale.ROOT before it is compared, so casing from the server
                                // does not matter.
                                if (response.optString(Constants.status, "false").toLowerCase(Locale.ROOT).equals(Constants.true_)) {

                                    // The state flips only after the server confirms, so the icon
                                    // never shows a pin the server rejected. A non-true reply
                                    // leaves both the state and the icon as they were.
                                    isChecked=!isChecked;
                                    setPin();
                                    Log.e("res1234555", response.toString());
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // On a network error only the progress bar is closed, and the pin
                                // state is left unchanged.
                                com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                            }
                        });

            } catch (JSONException e) {
                 // put throws JSONException only on invalid values, such as non-finite numbers.
                 // The progress bar opened above is closed here so it does not stay on screen.
                 com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                e.printStackTrace();
            }


        });

    }

    /**
     * Checks the required variant groups, builds the request body from the selected pair ids and
     * the base price, and posts it. A success refreshes the host's cart count and leaves the page.
     * A clear-cart message opens the confirmation dialog. Nothing is sent without a connection.
     */
    private void addtocart() {
        try {

            if (CommonFunction.checkConnection(getActivity())) {

                // Stops before any request when a group has items, has is_required equal to 1, and
                // none of its items has isselect set. It shows the varint_error toast and returns
                // without adding.
                if (responseProductDetails.data.productvariant != null && responseProductDetails.data.productvariant.size() > 0) {
                    for (int i = 0; i < responseProductDetails.data.productvariant.size(); i++) {
                        ProductvariantEntity productvariantEntity = responseProductDetails.data.productvariant.get(i);
                        String select_variant = "";
                        for (int k = 0; k < productvariantEntity.data.size(); k++) {
                            VarinetDataEntity varinetDataEntity = productvariantEntity.data.get(k);
                            if (varinetDataEntity.isselect) {
                                // select_variant is only tested for being empty below, so keeping
                                // just the last selected id is enough for that test.
                                select_variant = varinetDataEntity.id + ",";
                            }
                        }
                        if (!productvariantEntity.data.isEmpty()) {
                            if (productvariantEntity.is_required == 1) {
                                if (select_variant.length() == 0) {

                                    String msg = getString(R.string.varint_error);
                                    Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    return;
                                }
                            }
                        }

                    }
                }
                // Selected variants that share a pair id add it only once. Example: two selected
                // items both with pairId 17 give "17", and items with pairIds 17 and 22 give
                // "17,22". An empty selection sends an empty string.
                List<Integer> pairvarint = new ArrayList<>();

                selectedProductVariantArrayList.forEach(data -> {

                    if (!pairvarint.contains(data.pairId)) {
                        pairvarint.add(data.pairId);
                    }
                });

                String varintId = TextUtils.join(",", pairvarint);
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;
                JSONObject mParams = new JSONObject();
                loginResponse = CommonFunction.getloginresponse(getActivity());


                // On this path the add-to-cart click has already checked the login. The guest
                // branch would send an empty user_id and no store ids.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                mParams.put(Constants.product_id, product_id);
                mParams.put(Constants.qty, Constants.one);
                // variant_id holds the joined pair ids, not the ids of the variant items
                // themselves.
                mParams.put(Constants.variant_id, "" + varintId);
                mParams.put(Constants.price, "" + finalPrice);
                mParams.put(Constants.action, "A");
                mParams.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                mParams.put(Constants.shop_id, responseProductDetails.data.shopId);
                // The note is taken from the tvNote text at the moment of the request.
                mParams.put(Constants.note, "" + productDetailsBinding.tvNote.getText().toString());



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
                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());

                                    Gson gson = new Gson();
                                    responseAddToCart = gson.fromJson(response.toString(), ResponseAddToCart.class);
                                    // On success the code shows a toast and asks the host to
                                    // refresh its cart count. It then pops back when the page was
                                    // not opened from home, or otherwise loads the shop's product
                                    // list, passing shop_id and shop_name as strings.
                                    if (responseAddToCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast toast = Toast.makeText(getActivity(), R.string.cartadd, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        ((HomeActivity) getActivity()).getcartcount();
                                        if (!isfromhome) {
                                            ((HomeActivity) getActivity()).onBackPressed();
                                        } else {
                                            FragmentProductList fragmentProductList = new FragmentProductList();
                                            Bundle bundle = new Bundle();
                                            bundle.putString(Constants.shop_id, "" + responseProductDetails.data.shopId);
                                            bundle.putString(Constants.shop_name, "" + responseProductDetails.data.shopName);
                                            fragmentProductList.setArguments(bundle);
                                            ((HomeActivity) getActivity()).loadFragment(fragmentProductList);
                                        }

                                    } else {

                                        // The clear-cart dialog appears only when the server's
                                        // message equals the localized err_clearcart string,
                                        // ignoring case. Any other message is shown as it came.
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

                                    // The progress bar is closed first. The error body has to be
                                    // JSON with a message field. If it is not, parsing throws into
                                    // the catch, and the lines below are skipped.
                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                    JSONObject object = new JSONObject(anError.getErrorBody());
                                    String message = object.getString(Constants.message);
                                    if (message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                        dialogClearCart();
                                    } else {
                                        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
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
     * Builds a full-width dialog with go-to-cart and exit buttons. The back key can cancel it but
     * a tap outside cannot.
     */
    private void dialogCart() {
        try {

            final DialogAddToCartBinding dialogAddToCartBinding = DialogAddToCartBinding.inflate(LayoutInflater.from(getContext()));
            final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_No_Border);
            dialog.setContentView(dialogAddToCartBinding.getRoot());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // The current window attributes are copied first, so only width and height change and
            // the dialog theme's other settings stay.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            dialog.getWindow().setAttributes(lp);


            dialogAddToCartBinding.btnGoToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // gotocart builds the cart fragment from the last responseAddToCart. It runs
                    // before the dialog is cancelled, while that response is still in place.
                    gotocart();
                    dialog.cancel();
                }
            });

            dialogAddToCartBinding.btnExit.setOnClickListener(new View.OnClickListener() {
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
     * Opens the shopping cart with the product, user, price, shop and note from the last
     * add-to-cart response. If no such response exists, the exception is caught and nothing opens.
     */
    public void gotocart() {

        try {

            FragmentShoppingCart cart = new FragmentShoppingCart();
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.product_id, responseAddToCart.data.product_id);
            bundle.putInt(Constants.user_id, responseAddToCart.data.user_id);
            bundle.putDouble(Constants.price, responseAddToCart.data.price);
            bundle.putInt(Constants.shop_id, responseAddToCart.data.shop_id);
            bundle.putString(Constants.note, responseAddToCart.data.note);
            cart.setArguments(bundle);
            ((HomeActivity) getActivity()).loadFragment(cart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a confirmation that cannot be dismissed by back or by tapping outside. Yes runs
     * clearCart(), which repeats addtocart afterwards. No closes the dialog, and the product is
     * not added.
     */
    private void dialogClearCart() {
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.err_clearcart1)
                .setTitle(R.string.clear_cart1)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        clearCart();
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * The same confirmation for a related product. Yes clears the cart and then repeats addToCart
     * with the same DataEntityone.
     */
    private void dialogClearCart(DataEntityone dataEntity) {
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.err_clearcart1)
                .setTitle(R.string.clear_cart1)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        clearCart(dataEntity);
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Clears the cart for the current user and stores, then repeats the related-product add. The
     * body carries only user and store ids.
     */
    private void clearCart(DataEntityone dataEntity) {
        try {

            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mParams = new JSONObject();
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

                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {

                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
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
                                    // The retry runs after any parsed response, whether the clear
                                    // succeeded or not. If the cart is still not empty, the server
                                    // may answer with the clear-cart message again and the dialog
                                    // reappears.
                                    addToCart(dataEntity);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                // The reply can arrive after the fragment has left its activity,
                                // so the toast is shown only while getActivity() is not null.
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
     * Clears the cart before repeating the main product's add. It sends product, time and currency
     * along with the user and store ids.
     */
    private void clearCart() {
        try {

            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mParams = new JSONObject();
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());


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
                mParams.put(Constants.time, CommonFunction.getshoptime());
                // These puts use keys already set for logged-in users. JSONObject.put replaces the
                // value, so the body holds each key once, with these values.
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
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

                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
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
                                    // The retry goes through addtocart again, so the
                                    // required-variant check and the pair ids are rebuilt from the
                                    // current selection.
                                    addtocart();


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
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
     * Fetches the product by product_id and, on a true status, reveals the page and hands off to
     * setdata. It is called once from init.
     */
    private void setData() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {

                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.productdetail;
                JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");

                }
                mParams.put(Constants.product_id, product_id);
                mParams.put(Constants.time, CommonFunction.getshoptime());
                // This store_id comes from the store_id preference and, for logged-in users,
                // replaces the main_store_id value put above. sub_store_id stays.
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.store_id, 0));
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                Log.e("url", url);
                Log.e("mParams", mParams.toString());
                // The progress bar is opened only after the body is built. An exception while
                // building it skips both the bar and the request.
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {

                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                    Log.e("responseProductDetail", "" + response);

                                    Gson gson = new Gson();
                                    responseProductDetails = gson.fromJson(response.toString(), ResponseProductDetails.class);

                                    // The pin and gift-wrap state are applied before the status
                                    // check, so they show even when the status is not true. If
                                    // data is null, the exception is caught below and the
                                    // server-error toast appears.
                                    isChecked = responseProductDetails.data.isPin;
                                    setPin();

                                    if (responseProductDetails.data.is_gift_wrapping == 0) {
                                        productDetailsBinding.ivGift.setVisibility(View.GONE);
                                    } else {
                                        productDetailsBinding.ivGift.setVisibility(View.VISIBLE);
                                    }
                                    // Only a true status reveals the page and calls setdata.
                                    // Otherwise the server's message is shown and the page stays
                                    // hidden.
                                    if (responseProductDetails.status.equalsIgnoreCase(Constants.true_)) {
                                        productDetailsBinding.conRoot.setVisibility(View.VISIBLE);
                                        setdata();
                                    } else {
                                        Toast.makeText(getActivity(), responseProductDetails.message, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    // A parse failure or a crash in the lines above ends here. The
                                    // progress bar was already closed at the top of the try block.
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(), R.string.msg_server_error, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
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
     * Fills the page from responseProductDetails. Language "0" shows productName and any other
     * value shows productNameAr, while the description is the same field in both cases.
     */
    private void setdata() {
        try {
            if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                productDetailsBinding.tvProductName.setText(responseProductDetails.data.productName);
            } else {
                productDetailsBinding.tvProductName.setText(responseProductDetails.data.productNameAr);
            }

            if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                productDetailsBinding.tvProductDesc.setText(responseProductDetails.data.description);
            } else {
                productDetailsBinding.tvProductDesc.setText(responseProductDetails.data.description);
            }

            productDetailsBinding.tvEyeView.setText(String.valueOf(responseProductDetails.data.productView));

            // The banner is built before the price, so an exception in price parsing below does
            // not stop the images from showing.
            setProductsBanner();

            // The offer applies only when offerPrice is non-null, non-empty and not "0", and offer
            // is not "0". Example: offerPrice "8.5", price "10", offer "1" sets finalPrice to 8.5
            // and shows 10 in tvMrp. With offerPrice "0", finalPrice is 10 and tvMrp is hidden.
            if ((responseProductDetails.data.offerPrice != null) && (!responseProductDetails.data.offerPrice.isEmpty()) && (!(responseProductDetails.data.offerPrice.equals("0"))) && (!(Objects.equals(responseProductDetails.data.offer, "0")))) {
                finalPrice = Double.parseDouble(responseProductDetails.data.offerPrice);
                productDetailsBinding.tvProductPrice.setText(String.valueOf(CommonFunction.roundTwoDecimals(Double.parseDouble(responseProductDetails.data.offerPrice))) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
                productDetailsBinding.tvMrp.setText(String.valueOf(CommonFunction.roundTwoDecimals(Double.parseDouble(responseProductDetails.data.price)) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol))));
                productDetailsBinding.tvMrp.setVisibility(View.VISIBLE);
            } else {
                // A price that is not a number makes parseDouble throw. The catch at the end then
                // skips the timer, favourite, variants and title.
                finalPrice = Double.parseDouble(responseProductDetails.data.price);
                productDetailsBinding.tvProductPrice.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(responseProductDetails.data.price)) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));
                productDetailsBinding.tvMrp.setText("");
                productDetailsBinding.tvMrp.setVisibility(View.GONE);
            }
            // The countdown runs only when deliveryTimeUpdateAt is non-null and non-empty.
            // Otherwise the timer row is hidden.
            if (responseProductDetails.data.deliveryTimeUpdateAt != null) {
                if (!responseProductDetails.data.deliveryTimeUpdateAt.isEmpty()) {
                    try {
                        deliveryTimeRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // The target is parsed as "yyyy-MM-dd HH:mm:ss" in the device's
                                // default time zone, and the result is compared with the current
                                // time on each tick.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                deliveryTimeCalendar = Calendar.getInstance();
                                Calendar now = Calendar.getInstance();

                                try {
                                    deliveryTimeCalendar.setTime(sdf.parse(responseProductDetails.data.deliveryTimeUpdateAt));
                                    long diffInMillis = deliveryTimeCalendar.getTimeInMillis() - now.getTimeInMillis();

                                    // Convert milliseconds to hours, minutes, and seconds
                                    long days = diffInMillis / (24 * 60 * 60 * 1000);
                                    // Each %= leaves the part left over after the larger unit.
                                    // Example: 90,061,000 ms gives 1 day, then 3,661,000 ms, 1
                                    // hour, 61,000 ms, 1 minute, 1,000 ms and 1 second, displayed
                                    // as "25:01:01" because days fold into hours.
                                    diffInMillis %= (24 * 60 * 60 * 1000);
                                    long hours = diffInMillis / (60 * 60 * 1000);
                                    diffInMillis %= (60 * 60 * 1000);
                                    long minutes = diffInMillis / (60 * 1000);
                                    diffInMillis %= (60 * 1000);
                                    long seconds = diffInMillis / 1000;

                                    // Java's % keeps the sign of the dividend, so a past target
                                    // leaves a negative or zero remainder here. A negative
                                    // remainder stops the loop and keeps the last text shown.
                                    if (diffInMillis < 0) {
                                        deliveryTimeHandler.removeCallbacks(deliveryTimeRunnable);
                                    } else {
                                        productDetailsBinding.deliveryTimeUpdate.setText(timePrefix(days * 24 + hours) + ":" + timePrefix(minutes) + ":" + timePrefix(seconds));
                                        // this is the runnable itself, so each tick queues the
                                        // next one a second later on the same handler.
                                        deliveryTimeHandler.postDelayed(this, 1000);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        // The handler runs on the main looper, so the runnable can update views
                        // directly. The first tick comes after one second, and until then the
                        // timer shows the layout's own text.
                        deliveryTimeHandler = new Handler(Looper.getMainLooper());
                        deliveryTimeHandler.postDelayed(deliveryTimeRunnable, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The timer row is made visible even if parsing the date later fails inside
                    // the runnable.
                    productDetailsBinding.linearDeliveryTimer.setVisibility(View.VISIBLE);
                } else {
                    productDetailsBinding.linearDeliveryTimer.setVisibility(View.GONE);
                }
            } else {
                productDetailsBinding.linearDeliveryTimer.setVisibility(View.GONE);
            }

            // A favouriteProduct of 0 draws the outline icon, and any other value draws the filled
            // icon.
            if (responseProductDetails.data.favouriteProduct == 0) {
                productDetailsBinding.ivFav.setImageResource(R.drawable.ic_unfav);
            } else {
                productDetailsBinding.ivFav.setImageResource(R.drawable.ic_fav);
            }


            productDetailsBinding.llVarient.setVisibility(View.VISIBLE);
            // Both lists are cleared before refilling, so a reload starts with no variant
            // selected. The adapter is notified only inside the branch below, when productvariant
            // has entries.
            productVariantArrayList.clear();
            selectedProductVariantArrayList.clear();
            if (responseProductDetails.data.productvariant != null && responseProductDetails.data.productvariant.size() > 0) {
                for (ProductvariantEntity productvariantEntity : responseProductDetails.data.productvariant) {
                    if (productvariantEntity.data != null && !productvariantEntity.data.isEmpty()) {
                        productVariantArrayList.add(productvariantEntity);
                    }
                }
                productVariantAdapter.notifyDataSetChanged();
            }
            // The shop name replaces the title text so later toolbar updates show it, and the
            // host's home title is set to it as well.
            details = "" + responseProductDetails.data.shopName;
            ((HomeActivity) getActivity()).sethometitle("" + responseProductDetails.data.shopName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for a pair id for a newly tapped variant. isPossible is true when a rival
     * item from the same group is the only selection. Example: A (id 5) is selected and B (id 6)
     * is tapped in A's group, which sends parent 6 and child 0. Tapping size S (id 9) instead
     * sends parent 5 and child 9.
     */
    private void getvarintdetail(VarinetDataEntity varinetDataEntity, ArrayList<VarinetDataEntity> removeVariantArrayList) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                // the single selected variant is about to be replaced, so the new one starts a fresh pair
                boolean isPossible = false;
                for (VarinetDataEntity entity : removeVariantArrayList) {
                    for (VarinetDataEntity itemVarient : selectedProductVariantArrayList) {
                        if (itemVarient.id == entity.id) {
                            if (selectedProductVariantArrayList.size() < 2) {
                                isPossible = true;
                            }
                        }

                    }
                }

                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.getpair;
                JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                // With nothing selected the new item is sent as parent with child 0. Otherwise the
                // first selected item becomes the parent, unless isPossible starts a new pair.
                if (!selectedProductVariantArrayList.isEmpty()) {

                    if (isPossible) {
                        mParams.put(Constants.parent_id, varinetDataEntity.id);
                        mParams.put(Constants.child_id, 0);
                    } else {
                        mParams.put(Constants.parent_id, selectedProductVariantArrayList.get(0).id);
                        mParams.put(Constants.child_id, varinetDataEntity.id);
                    }

                } else {
                    mParams.put(Constants.parent_id, varinetDataEntity.id);
                    mParams.put(Constants.child_id, 0);
                }
                mParams.put(Constants.product_id, product_id);
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                Log.e("url", url);
                Log.e("mParams", mParams.toString());
                // The local selection is not changed here. Every change happens in the response
                // below, so a failed request leaves the selection as it was.
                CommonFunction.createProgressBar(getActivity(),getString(R.string.pleasewait));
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
                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                    varientPairResp = new Gson().fromJson(response.toString(), VarientPairResp.class);
                                    if (varientPairResp.status.equalsIgnoreCase(Constants.true_)) {
                                        if (!varientPairResp.data.isEmpty()) {
                                            // Rivals from the tapped group are dropped first. The
                                            // group argument is null, so the partner search in
                                            // removeVariant matches no group, and only each rival
                                            // itself is unselected and removed.
                                            for (VarinetDataEntity itemVarinet : removeVariantArrayList) {
                                                removeVariant(null, itemVarinet);
                                            }
                                            // When something is still selected, the first selected
                                            // item and the new item record each other's id in
                                            // itemWithPairId and take the returned pair id.
                                            // removeVariant uses this link to drop both together.
                                            if (!selectedProductVariantArrayList.isEmpty()) {
                                                selectedProductVariantArrayList.get(0).itemWithPairId = varinetDataEntity.id;
                                                varinetDataEntity.itemWithPairId = selectedProductVariantArrayList.get(0).id;
                                                selectedProductVariantArrayList.get(0).pairId = varientPairResp.data.get(0).id;
                                                varinetDataEntity.pairId = varientPairResp.data.get(0).id;
                                            }

                                            // The new item is marked and appended with the first
                                            // returned pair id, which addtocart later collects
                                            // into variant_id.
                                            varinetDataEntity.isselect = true;
                                            varinetDataEntity.pairId = varientPairResp.data.get(0).id;
                                            selectedProductVariantArrayList.add(varinetDataEntity);
                                            productVariantAdapter.notifyDataSetChanged();
                                        } else {
                                            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                        }
                                        // The price is redrawn for any true status, even when the
                                        // data was empty. A false status changes nothing and shows
                                        // no message.
                                        setVariantPrice();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    // On a network error only the progress bar is closed, and the
                                    // previous selection stays.
                                    CommonFunction.destroyProgressBar();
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
     * Feeds the product images to the pager and builds one indicator dot per image. A page
     * listener keeps exactly one dot drawn as active.
     */
    private void setProductsBanner() {
        try {

            if (responseProductDetails.data != null) {
                if (responseProductDetails.data.product_img != null) {

                    productFlipperAdapter = new ProductFlipperAdapter(getActivity(), responseProductDetails.data.product_img);
                    productDetailsBinding.productViewPager.setAdapter(productFlipperAdapter);


                    dotstopbanner = new ImageView[responseProductDetails.data.product_img.size()];
                    for (int i = 0; i < responseProductDetails.data.product_img.size(); i++) {
                        dotstopbanner[i] = new ImageView(getActivity());
                        dotstopbanner[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // setMargins takes pixels, so the 8-pixel gap between dots looks narrower
                        // on dense screens.
                        params.setMargins(8, 0, 8, 0);
                        productDetailsBinding.llSliderDots.addView(dotstopbanner[i], params);

                    }

                    // The first dot starts active to match page 0. With an empty image list the
                    // array is empty, this line throws, and the catch skips the page listener.
                    dotstopbanner[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));

                    productDetailsBinding.productViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Every dot is reset before the selected one is marked, so only the
                            // dot at the current position looks active.
                            for (int i = 0; i < responseProductDetails.data.product_img.size(); i++) {
                                dotstopbanner[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                            }
                            dotstopbanner[position].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {
                        }
                    });

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the first page of products in the given category. On a true status it hands them to
     * setRelatedProdData.
     */
    private void getRelatedItems(int category_id) {
        try {

            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());

                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = com.melbenix.sawa.config.SawaConfig.BASEURL + com.melbenix.sawa.config.SawaConfig.getrelatedproduct;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.category_id, category_id);
                mParams.put(Constants.page, Constants.one);
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                // user_id is put without the login check that the other requests make. If reading
                // loginResponse.data throws, the outer catch also closes the progress bar opened
                // above.
                mParams.put(Constants.user_id, loginResponse.data.id);
                mParams.put(Constants.time, CommonFunction.getshoptime());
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

                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());

                                    Gson gson = new Gson();
                                    relatedProducts = gson.fromJson(response.toString(), ResponseRelatedProducts.class);
                                    // A false status shows the server's message and the related
                                    // list stays empty.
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
                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                    Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


            }
        } catch (Exception e) {
            com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Attaches the related-products adapter. Its callbacks open a product, toggle a favourite, or
     * add an item to the cart, all through this fragment.
     */
    private void setRelatedProdData() {
        try {

            if (relatedProducts.data != null) {

                relatedProductAdapter = new RelatedProductAdapter(getActivity(), relatedProducts.data.data, new RelatedProductAdapter.AdapterCallback() {

                    @Override
                    public void onItemClick(DataEntityone entity) {
                        // The related product opens in a new instance of this fragment. Without an
                        // isfromhome argument that flag stays false, so a successful add there
                        // pops back.
                        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.product_id, entity.id);
                        bundle.putInt(Constants.category_id, entity.category_id);
                        bundle.putString(Constants.details, getString(R.string.details));
                        productDetailsFragment.setArguments(bundle);
                        ((HomeActivity) getActivity()).addFragment(productDetailsFragment);
                    }

                    @Override
                    public void onFavClick(DataEntityone dataEntity, ImageView imageView) {
                        // The icon of the tapped row is passed in, so the favourite reply updates
                        // that row and not the main product's icon.
                        setFavoriteProduct(dataEntity.id, imageView);
                    }

                    @Override
                    public void onAddClick(DataEntityone dataEntity) {
                        // Related items are added directly, with no variant check and no pair ids.
                        addToCart(dataEntity);
                    }
                });
                productDetailsBinding.rvOtherRelatedItems.setAdapter(relatedProductAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a related product using its own id, price and shop, with an empty note and no
     * variant_id. A clear-cart message opens the dialog overload that repeats this add.
     */
    private void addToCart(DataEntityone dataEntity) {
        try {

            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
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
                mParams.put(Constants.product_id, dataEntity.id);
                mParams.put(Constants.qty, Constants.one);
                mParams.put(Constants.action, "A");
                mParams.put(Constants.price, dataEntity.price);
                mParams.put(com.melbenix.sawa.config.Constants.shop_id, dataEntity.shop_id);
                mParams.put(com.melbenix.sawa.config.Constants.note, "");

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

                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());

                                    Gson gson = new Gson();
                                    responseAddToCart = gson.fromJson(response.toString(), ResponseAddToCart.class);
                                    if (responseAddToCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast toast = Toast.makeText(getActivity(), R.string.addtocart_scuess, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {

                                        if (responseAddToCart.message.equalsIgnoreCase(getString(R.string.err_clearcart))) {


                                            dialogClearCart(dataEntity);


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
                                    com.melbenix.sawa.config.CommonFunction.destroyProgressBar();
                                    // The error body must be JSON with a message field. Otherwise
                                    // parsing throws, and the catch only prints it.
                                    JSONObject jsonObject = new JSONObject(anError.getErrorBody());
                                    String message = jsonObject.getString(Constants.message);
                                    if (message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                        dialogClearCart(dataEntity);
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
     * Toggles a favourite on the server and sets the given icon from the returned status. It also
     * sends a broadcast so other screens can update. The request always reads
     * loginResponse.data.id.
     */
    private void setFavoriteProduct(int productId, ImageView favIcon) {

        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(),getString(R.string.msg_please_wait));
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
                                    // This response class uses the capitalised fields Status, Data
                                    // and Message, unlike the other response types in this file.
                                    if (responseFavouriteProduct.Status.equalsIgnoreCase(Constants.true_)) {


                                        // A Data.Status of 0 means the reply turned the favourite
                                        // off. The broadcast carries the product id under the
                                        // isNotFav action, and the outline icon is drawn.
                                        if (responseFavouriteProduct.Data.Status == 0) {
                                            Intent intent = new Intent();
                                            intent.setAction(Constants.isNotFav);
                                            intent.putExtra(Constants.isNotFav, responseFavouriteProduct.Data.Product_id);
                                            // An implicit broadcast with the action string lets
                                            // any receiver registered for that action update its
                                            // own favourite state.
                                            getActivity().sendBroadcast(intent);
                                            favIcon.setImageResource(R.drawable.ic_unfav);
                                        } else {

                                            Intent intent = new Intent();
                                            intent.setAction(Constants.isFav);
                                            intent.putExtra(Constants.isFav, responseFavouriteProduct.Data.Product_id);
                                            getActivity().sendBroadcast(intent);
                                            favIcon.setImageResource(R.drawable.ic_fav);

                                        }

                                        // The removed toast appears only when the server's message
                                        // contains the Constants.removed text. Adding a favourite
                                        // shows no toast.
                                        if (responseFavouriteProduct.Message.contains(Constants.removed)) {
                                            Toast.makeText(getActivity(), R.string.removeproduct, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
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
            // This catch also closes the progress bar, since an exception after createProgressBar
            // would otherwise leave it open.
            CommonFunction.destroyProgressBar();
            e.printStackTrace();

        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement AdapterCallback. Otherwise the cast throws
        // ClassCastException when the fragment attaches.
        adapterCallback = (AdapterCallback) context;
    }

    /**
     * Draws the pin icon from isChecked. pin() and setData call it after they change the state.
     */
    private void setPin() {
        if (isChecked) {
            productDetailsBinding.pin.setImageResource(R.drawable.pinchecked);
        } else {
            productDetailsBinding.pin.setImageResource(R.drawable.pin);
        }

    }

    /**
     * Pads single-digit values with a leading zero: 7 gives "07", 25 stays "25", and 123 stays
     * "123".
     */
    private String timePrefix(long timeUnit) {
        String timeUnitStr = String.valueOf(timeUnit);
        if (timeUnitStr.length() < 2)
            timeUnitStr = "0" + timeUnitStr;
        return timeUnitStr;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the queued runnable stops the countdown from posting again after the fragment
        // is destroyed. The handler is cleared only when both objects exist.
        if (deliveryTimeHandler != null && deliveryTimeRunnable != null) {
            deliveryTimeHandler.removeCallbacks(deliveryTimeRunnable);
            deliveryTimeHandler = null;
        }
    }

    /**
     * Collects every other item of the tapped group, compared by object identity with the groups
     * in productVariantArrayList, and passes them as rivals to getvarintdetail. The notify and
     * price redraw below run at once, before the response, so they still show the old selection.
     */
    @Override
    public void addVariant(ProductvariantEntity productvariantEntity, VarinetDataEntity varinetDataEntity) {
        ArrayList<VarinetDataEntity> removeVariantArrayList = new ArrayList<>();

        for (ProductvariantEntity item : productVariantArrayList) {
            if (productvariantEntity == item) {
                for (VarinetDataEntity entity : productvariantEntity.data) {
                    if (entity.id == varinetDataEntity.id) {

                    } else {
                        removeVariantArrayList.add(entity);
                    }
                }
            }

        }

        getvarintdetail(varinetDataEntity, removeVariantArrayList);
        productVariantAdapter.notifyDataSetChanged();
        setVariantPrice();
    }

    /**
     * Unselects an item together with any selected partner whose itemWithPairId belongs to the
     * given group. Example: A (id 5) and S (id 9) are paired. Removing S from the size group finds
     * A, whose partner 9 is a size, so both are removed and the price is redrawn.
     */
    @Override
    public void removeVariant(ProductvariantEntity productvariantEntity, VarinetDataEntity varinetDataEntity) {

        ArrayList<VarinetDataEntity> removeVariantArrayList = new ArrayList<>();

        for (VarinetDataEntity itemVarient : selectedProductVariantArrayList) {

            if (itemVarient.itemWithPairId != 0) {
                for (ProductvariantEntity item : productVariantArrayList) {
                    if (productvariantEntity == item) {
                        for (VarinetDataEntity entity : productvariantEntity.data) {
                            if (entity.id == itemVarient.itemWithPairId) {
                                removeVariantArrayList.add(itemVarient);
                            }
                        }
                    }

                }

            }
        }

        // The removals happen after the loop above, because changing
        // selectedProductVariantArrayList while iterating over it would throw
        // ConcurrentModificationException.
        for (int i = 0; i < removeVariantArrayList.size(); i++) {
            VarinetDataEntity varinetDataEntity1 = removeVariantArrayList.get(i);
            varinetDataEntity1.isselect = false;
            selectedProductVariantArrayList.remove(varinetDataEntity1);

        }
        varinetDataEntity.isselect = false;
        selectedProductVariantArrayList.remove(varinetDataEntity);

        productVariantAdapter.notifyDataSetChanged();
        setVariantPrice();
    }

    /**
     * Shows finalPrice plus the prices of all selected variants. Example: finalPrice 10.0 with
     * selected prices 2.5 and 1.0 shows 13.5 and the currency symbol. An empty selection shows
     * finalPrice alone.
     */
    private void setVariantPrice() {
        double varintprice = 0;
        for (VarinetDataEntity varinetDataEntity : selectedProductVariantArrayList) {
            varintprice = varintprice + varinetDataEntity.price;
        }
        productDetailsBinding.tvProductPrice.setText(String.valueOf(CommonFunction.roundTwoDecimals(finalPrice + varintprice)) + CommonFunction.getPreference(getActivity(), Constants.default_currency_symbole, getString(R.string.dollar_symbol)));

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Data", "jnfje  ==>  123" + details);
        if (adapterCallback != null) {
            if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + details);
            } else {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + details);
            }
            adapterCallback.showcart();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Data", "jnfje  ==>  12334343" + details + "   " + adapterCallback);
        if (adapterCallback != null) {
            if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + details);
            } else {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + details);
            }
            adapterCallback.showcart();
        }
    }
}
