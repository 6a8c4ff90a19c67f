/*
 * Shows one shop's products in a two-column grid that loads page by page from the product
 * endpoint, with a banner slider above it and a pin toggle for the shop. The shop id comes in
 * through the fragment arguments. init builds the adapter and starts the first product and banner
 * requests. When the first page arrives, setData attaches an endless-scroll listener that asks for
 * further pages while the server's total exceeds the adapter's item count. The sort dialog resets
 * page to 1 and reloads through filterdata. Adding to the cart posts to the add-to-cart endpoint;
 * when the server asks for the cart to be cleared first, a dialog clears it and then repeats the
 * add. The requests share page, loading, filterPerameter, productArrayList and responseProduct.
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.HomeViewPagerAdapter;
import com.melbenix.sawa.adapters.ProductAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivityProductNameBinding;
import com.melbenix.sawa.databinding.FragmentProductBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAdBanner;
import com.melbenix.sawa.responses.ResponseAddToCart;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.responses.ResponseFavouriteProduct;
import com.melbenix.sawa.responses.ResponseFavouriteProductsList;
import com.melbenix.sawa.responses.ResponseProductList;
import com.melbenix.sawa.ui.HomeActivity;
import com.melbenix.sawa.ui.WelcomeActivity;
import com.melbenix.sawa.utils.EndlessRecyclerOnScrollListener1;
import com.melbenix.sawa.utils.EqualSpaceItemDecoration;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentProductList extends Fragment {
    /**
     * Built once in init over productArrayList. Every product response changes that list and then
     * notifies this adapter, so the grid only shows what the list holds after a callback.
     */
    ProductAdapter productAdapter;
    ActivityProductNameBinding binding;
    View rootView;
    FragmentProductBinding productBinding;
    /**
     * The most recently parsed product response, replaced by each page. onLoadMore reads
     * data.total from it, so after a load-more it reflects the latest page, not the first.
     */
    ResponseProductList responseProduct;
    /**
     * Assigned in init to a two-column GridLayoutManager right after the first product request is
     * sent. setData later hands it to the scroll listener; that happens in a response callback, so
     * init has already set it by then.
     */
    LinearLayoutManager layoutManager;
    /**
     * Reloaded from CommonFunction.getloginresponse just before each use in pin, shopingdata and
     * setFavoriteProduct, rather than read once.
     */
    LoginResponse loginResponse;
    /**
     * One-based page number sent with each product request. It is set back to 1 when the shop
     * arguments are read or a sort is picked, and onLoadMore increments it before asking for the
     * next page.
     */
    int page = 1;
    HomeViewPagerAdapter viewPagerAdapter;
    ResponseAdBanner responseAdBanner;
    /**
     * One dot view per banner. The index matches the pager position, so onPageSelected can mark
     * dotstopbanner[position] active.
     */
    private ImageView[] dotstopbanner = null;
    /**
     * Read from the fragment arguments in init. shop_Id goes into the product, filter, banner and
     * pin requests; shop_name is passed to the host as the toolbar title.
     */
    String shop_Id, shop_name;
    /**
     * Gate for load-more. It starts true, becomes false when any product response arrives, and
     * onLoadMore sets it true before requesting the next page, so only one page request is pending
     * at a time. Once the total is reached, onLoadMore also leaves it true, so no further page is
     * asked for until another product response clears it.
     */
    Boolean loading = true;
    String lang;
    /**
     * The host activity, cast in onAttach. init uses it to show a back-arrow icon and the shop
     * name.
     */
    AdapterCallback adapterCallback;
    /**
     * Index of the chosen sort option in the dialog: 0 for the atoz string, 1 for ztoa, 2 for
     * toprated. It starts at 0, so the dialog first opens with the first option checked; -1
     * switches the dialog to a plain list with nothing checked.
     */
    int filter = 0;
    /**
     * Value sent as the sorting parameter, always filter + 1, so 1, 2 or 3 after a choice. It
     * starts at 1. setProductListData leaves the parameter out when this is -1, while filterdata
     * always sends it.
     */
    int filterPerameter = 1;
    int price;
    ResponseAddToCart responseAddToCart;
    ResponseClearCart clearCart;
    AlertDialog.Builder builder;
    /**
     * Local pin state for this shop. It starts false and is flipped only after the server reports
     * success, and it decides whether the next pin request says "pin" or "unpin".
     */
    boolean isChecked = false;
    ResponseFavouriteProduct responseFavouriteProduct;
    String product_id;
    /**
     * The adapter was constructed with this instance. It is cleared and appended in place, never
     * reassigned, so later changes go into the object the adapter received.
     */
    private final ArrayList<ResponseProductList.DataEntityOne> productArrayList = new ArrayList<>();
    ResponseFavouriteProductsList responseFavouriteProductsList;


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Applies the saved language before inflating, so the layout's strings resolve in English when
     * the language preference is "0" or missing, and in Arabic for any other value.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of "0" means a device with no saved language falls into the English branch.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        if (lang.equalsIgnoreCase("0")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Updates the configuration of the activity's base context, which the string lookups
            // in this fragment read from. Both branches differ only in the locale tag.
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        productBinding = FragmentProductBinding.inflate(inflater, container, false);
        rootView = productBinding.getRoot();
        // The empty-state text stays hidden until setData knows whether the first page returned
        // any items.
        productBinding.tvNoItem.setVisibility(View.GONE);
        // Only registers the click handler on the pin icon; no pin request is sent until the user
        // taps it.
        pin();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init reaches into productBinding, so it must run after onCreateView has inflated the
        // binding.
        init();
    }

    /**
     * Wires the adapter callbacks, starts the first product and banner loads when a shop id was
     * passed, sets the grid layout, the spacing and the background colour, and hooks up the sort
     * icon. The whole body is in one try, so an exception part-way leaves the rest of the setup
     * undone and is only logged.
     */
    private void init() {
        try {
            productAdapter = new ProductAdapter(getActivity(), productArrayList, new ProductAdapter.AdapterCallback() {
                @Override
                public void onProductClick(ResponseProductList.DataEntityOne dataEntityOne) {

                    // categoryType 2 opens RestaurantDetailFragment. Type 1 and every other value
                    // open ProductDetailsFragment. All three branches pass the same bundle:
                    // product id, category id and the details title string. The cast requires the
                    // host to be HomeActivity.
                    if (dataEntityOne.categoryType == 1) {
                        Fragment fragment = new ProductDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.product_id, dataEntityOne.id);
                        bundle.putInt(Constants.category_id, dataEntityOne.category_id);
                        bundle.putString(Constants.details, getString(R.string.details));
                        fragment.setArguments(bundle);
                        ((HomeActivity) getActivity()).addFragment(fragment);
                    } else if (dataEntityOne.categoryType == 2) {
                        Fragment fragment = new RestaurantDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.product_id, dataEntityOne.id);
                        bundle.putInt(Constants.category_id, dataEntityOne.category_id);
                        bundle.putString(Constants.details, getString(R.string.details));
                        fragment.setArguments(bundle);
                        ((HomeActivity) getActivity()).addFragment(fragment);
                    }else{
                        Fragment fragment = new ProductDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.product_id, dataEntityOne.id);
                        bundle.putInt(Constants.category_id, dataEntityOne.category_id);
                        bundle.putString(Constants.details, getString(R.string.details));
                        fragment.setArguments(bundle);
                        ((HomeActivity) getActivity()).addFragment(fragment);
                    }
                }

                @Override
                public void onFavClick(ResponseProductList.DataEntityOne dataEntityOne, ImageView img) {
                    // The tapped heart ImageView is passed along so the response handler can
                    // repaint that exact view without rebuilding the list.
                    setFavoriteProduct(dataEntityOne.id, img);
                }

                @Override
                public void onAddClick(ResponseProductList.DataEntityOne dataEntityOne) {
                    // Guests are sent to WelcomeActivity and nothing is posted. For a logged-in
                    // user, a product with preOrder 1 first shows the pre-order dialog, and
                    // shopingdata runs only if acceptPreOrder is called back.
                    if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                        if (dataEntityOne.preOrder == 1) {
                            CommonFunction.dialogAvailablePreOrder(getContext(), new AvailablePreOrderCallback() {
                                @Override
                                public void acceptPreOrder() {
                                    shopingdata(dataEntityOne);
                                }
                            });
                        } else {
                            shopingdata(dataEntityOne);
                        }
                    } else {
                        CommonFunction.changeactivity(getActivity(), WelcomeActivity.class);
                    }
                }
            });
            productBinding.rvProduct.setAdapter(productAdapter);

            // Without a shop_id argument, no product or banner request is made and the grid stays
            // empty. from 0 marks a first load: it shows the progress bar and replaces the list
            // instead of appending.
            if (getArguments() != null && getArguments().containsKey(Constants.shop_id)) {
                shop_Id = getArguments().getString(Constants.shop_id);
                shop_name = getArguments().getString(Constants.shop_name);
                page = 1;
                setProductListData(shop_Id, 0);
                getshopbanner();
            }
            // Passes the back-arrow drawable and the shop name so the host can set its toolbar for
            // this screen.
            if (adapterCallback != null)
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, shop_name);
            // Two columns. The same manager instance is later given to the endless-scroll listener
            // in setData.
            layoutManager = new GridLayoutManager(getActivity(), 2);
            productBinding.rvProduct.setLayoutManager(layoutManager);
            productBinding.rvProduct.addItemDecoration(new EqualSpaceItemDecoration(10));

            // The night-mode preference selects a black background; otherwise, or when it is
            // unset, the background is white.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                productBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            } else {
                productBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }

            // Errors while building the sort dialog are caught and logged, so a tap can show
            // nothing without crashing.
            productBinding.sortBar.icFilter.setOnClickListener(view -> {
                    try {
                        showfilter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On tap, a logged-in user's pin state is toggled on the server. The request type comes from
     * isChecked, and the local flag and icon change only after a successful reply. A network error
     * just closes the progress bar, leaving the icon as it was. Guests are sent to WelcomeActivity
     * instead.
     */
    public void pin() {
        productBinding.pin.setOnClickListener(view -> {
            if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                try {
                    CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                    loginResponse = CommonFunction.getloginresponse(getActivity());
                    JSONObject mParams = new JSONObject();
                    String url = SawaConfig.BASEURL + SawaConfig.shop_pin;
                    // isChecked false sends "pin" and true sends "unpin", so the request always
                    // asks for the opposite of the state currently shown.
                    mParams.put(Constants.type, isChecked ? "unpin" : "pin");
                    mParams.put(Constants.customer_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                    mParams.put(Constants.shop_id, shop_Id);
                    Log.e("params", mParams.toString());
                    AndroidNetworking.post(url)
                            .addJSONObjectBody(mParams)
                            .setTag(url)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    CommonFunction.destroyProgressBar();
                                    // A reply with no status field defaults to "false". The value
                                    // is lower-cased before comparing, so "TRUE" and "True" also
                                    // count as success.
                                    if (response.optString(Constants.status, "false").toLowerCase(Locale.ROOT).equals(Constants.true_)) {
                                        // The flip happens only here, so a failed or errored
                                        // request leaves isChecked and the icon in step with the
                                        // last confirmed state.
                                        isChecked = !isChecked;
                                        setPin();
                                        Log.e("res1234555", response.toString());
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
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

    // get slider banner shop wise
    private void getshopbanner() {
        // Loads the banner slider for this shop. The shop id is sent as a string, together with
        // the main and sub store ids from preferences, which default to 0. With no connection
        // nothing is sent and no progress bar appears.
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.getshopbanner;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.shop_id, "" + shop_Id);
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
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
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    responseAdBanner = gson.fromJson(response.toString(), ResponseAdBanner.class);
                                    if (responseAdBanner.status.equalsIgnoreCase(Constants.true_)) {
                                        // A successful reply with at least one banner builds the
                                        // slider and shows its container; an empty list hides the
                                        // container. A non-true status leaves the container as it
                                        // was and toasts the server's message.
                                        if (responseAdBanner.data.size() > 0) {
                                            setHomeBanner();
                                            productBinding.clViewpager.setVisibility(View.VISIBLE);
                                            productBinding.clViewpager.setVisibility(View.VISIBLE);
                                        } else {
                                            productBinding.clViewpager.setVisibility(View.GONE);
                                        }

                                    } else {
                                        Toast.makeText(getActivity(), responseAdBanner.message, Toast.LENGTH_SHORT).show();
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

    /**
     * Puts the banner list into the pager, builds one dot per banner with 8-pixel left and right
     * margins, marks dot 0 active, starts auto-scroll, and repaints the dots on each page change.
     * getshopbanner calls this only when the list has at least one entry, which dotstopbanner[0]
     * depends on.
     */
    private void setHomeBanner() {
        try {
            if (responseAdBanner.data != null) {
                viewPagerAdapter = new HomeViewPagerAdapter(getActivity(), responseAdBanner.data);
                productBinding.homeViewPager.setAdapter(viewPagerAdapter);
                productBinding.homeViewPager.setVisibility(View.VISIBLE);
                dotstopbanner = new ImageView[responseAdBanner.data.size()];
                // Clears dots from any earlier call, so a second banner load does not leave extra
                // dots beside the new ones.
                productBinding.llSliderDots.removeAllViews();
                for (int i = 0; i < responseAdBanner.data.size(); i++) {
                    dotstopbanner[i] = new ImageView(getActivity());
                    dotstopbanner[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(8, 0, 8, 0);
                    productBinding.llSliderDots.addView(dotstopbanner[i], params);
                }
                productBinding.homeViewPager.startAutoScroll();
                // Index 0 exists because the only caller checks that the list is not empty; an
                // empty list would throw here, and the catch below would only log it.
                dotstopbanner[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));

                // onPageSelected uses the pager position as an index into dotstopbanner, so the
                // pager's page count must equal the banner count. With 3 banners, selecting
                // position 2 greys dots 0 to 2 and then lights dot 2.
                productBinding.homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        try {
                            for (int i = 0; i < responseAdBanner.data.size(); i++) {
                                dotstopbanner[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                            }
                            dotstopbanner[position].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a sort dialog with three options, the atoz, ztoa and toprated strings. Picking option
     * i sets filter to i, page to 1 and filterPerameter to i + 1, then reloads through filterdata
     * with from 0, which replaces the list. For example, the third option gives filter 2 and sends
     * sorting 3.
     */
    private void showfilter() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.filters));
            final ArrayAdapter<String> aA = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_singlechoice);

            List<String> types = new ArrayList<String>();

            aA.add(getString(R.string.atoz));
            aA.add(getString(R.string.ztoa));
            aA.add(getString(R.string.toprated));
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // When filter is -1 the options show as a plain list with nothing checked. Otherwise
            // they show as single-choice items with the current filter checked. Both click
            // handlers do the same work.
            if (filter == -1) {
                builder.setAdapter(aA, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // page goes back to 1 because a new sort starts the listing over.
                            // Otherwise the next load-more would continue from a page of the
                            // previous ordering.
                            filter = which;
                            page = 1;
                            filterPerameter = which + 1;
                            filterdata(which, 0);
                            Log.e("Selected item : ", "" + which);
                            dialog.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                builder.setSingleChoiceItems(aA, filter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            filter = which;
                            page = 1;
                            filterPerameter = which + 1;
                            filterdata(which, 0);
                            Log.e("Selected item : ", "" + which);
                            dialog.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the product page for the current shop, page and sort, and always sends the sorting
     * parameter. from 0 shows a progress bar and replaces the list; any other value appends
     * silently. postion is not used in building the request.
     */
    private void filterdata(int postion, int from) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                if (from == 0) {
                    CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                }
                LoginResponse response = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.getproduct;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.shop_id, shop_Id);
                // A logged-in user's id goes in as both user id and customer id, along with the
                // main and sub store ids. Guests send empty ids and no store ids.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, response.data.id);
                    mParams.put(Constants.customer_id, response.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                    mParams.put(Constants.customer_id, "");
                }
                // The currency id comes from preferences, with 231 used when none is saved. The
                // page number is sent as a string.
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                mParams.put(Constants.page, String.valueOf(page));
                mParams.put(Constants.shorting, filterPerameter);
                mParams.put(Constants.time, CommonFunction.getshoptime());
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
                                    // Cleared before the status check, so even a reply with a
                                    // false status lets the scroll listener ask for more.
                                    loading = false;
                                    CommonFunction.destroyProgressBar();
                                    Log.e("resGetProduct", response.toString());
                                    Gson gson = new Gson();
                                    responseProduct = gson.fromJson(response.toString(), ResponseProductList.class);
                                    if (responseProduct.status.equalsIgnoreCase(Constants.true_)) {
                                        // For a first load the list is cleared and setData refills
                                        // it, which also updates the empty-state view. A later
                                        // page is appended here without touching the empty state.
                                        if (from == 0) {
                                            productArrayList.clear();
                                            setData();
                                        } else {
                                            productArrayList.addAll(responseProduct.data.data1);
                                            productAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), responseProduct.message, Toast.LENGTH_SHORT).show();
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

    /**
     * Same product request as filterdata, but for the given shop id, and it includes sorting only
     * when filterPerameter is not -1. init calls it with from 0 for page 1. The scroll listener
     * calls it with from 1 after incrementing page, which skips the progress bar and appends the
     * reply to the list.
     */
    private void setProductListData(String shop_id, int from) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                if (from == 0) {
                    CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                }
                LoginResponse response = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.getproduct;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.shop_id, shop_id);
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, response.data.id);
                    mParams.put(Constants.customer_id, response.data.id);

                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                    mParams.put(Constants.customer_id, "");
                }
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                mParams.put(Constants.page, String.valueOf(page));
                mParams.put(Constants.time, CommonFunction.getshoptime());
                // filterPerameter starts at 1, so the first load already sends sorting 1 unless
                // something sets it to -1.
                if (filterPerameter != -1)
                    mParams.put(Constants.shorting, filterPerameter);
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
                                    // Clearing loading here is what allows the next onLoadMore to
                                    // request another page.
                                    loading = false;
                                    CommonFunction.destroyProgressBar();
                                    Log.e("resGetProduct", response.toString());
                                    Gson gson = new Gson();
                                    responseProduct = gson.fromJson(response.toString(), ResponseProductList.class);
                                    if (responseProduct.status.equalsIgnoreCase(Constants.true_)) {
                                        if (from == 0) {
                                            productArrayList.clear();
                                            setData();
                                        } else {
                                            productArrayList.addAll(responseProduct.data.data1);
                                            productAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), responseProduct.message, Toast.LENGTH_SHORT).show();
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

    /**
     * Fills the list that the first-load path just cleared, swaps the grid for the empty-state
     * text when there are no items, and attaches the endless-scroll listener. A null data1 adds
     * nothing and leads to the empty state.
     */
    private void setData() {
        try {
            if (responseProduct.data.data1 != null)
                productArrayList.addAll(responseProduct.data.data1);

            if (productArrayList.isEmpty()) {
                productBinding.rvProduct.setVisibility(View.GONE);
                productBinding.tvNoItem.setVisibility(View.VISIBLE);
            } else {
                productBinding.rvProduct.setVisibility(View.VISIBLE);
                productBinding.tvNoItem.setVisibility(View.GONE);
            }
            // A listener is added on each call, so each first load or sort change attaches one
            // more listener to the grid.
            productBinding.rvProduct.addOnScrollListener(new EndlessRecyclerOnScrollListener1(layoutManager) {
                @Override
                public void onHide() {
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onLoadMore() {
                    Log.e("loading", "loading" + loading.toString());
                    Log.e("responseProduct.data.total", responseProduct.data.total + "");
                    Log.e("productAdapter.getItemCount()", productAdapter.getItemCount() + "");
                    // A new page is requested only while the server total exceeds what the adapter
                    // holds and no request is pending. For example, with a total of 25 and 10
                    // items per page: at 10 items page 2 is requested, at 20 page 3, and at 25 the
                    // check fails and loading is simply set true.
                    if (responseProduct.data.total > productAdapter.getItemCount() && !loading) {
                        loading = true;
                        page++;
                        setProductListData(shop_Id, 1);
                    } else {
                        loading = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the grid is refreshed even when setting up the listener threw.
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Posts a one-unit add to cart for the product, with action "A", the product's price and shop
     * id, the saved language id, and Constants.note as the note text. Success toasts and asks
     * HomeActivity to refresh its cart count. A failure whose message matches the err_clearcart
     * string opens the clear-cart dialog. A message equal to Constants.varient_error shows the
     * local variant error; any other message is toasted as the server sent it.
     */
    private void shopingdata(ResponseProductList.DataEntityOne dataEntityOne) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;
                JSONObject mParams = new JSONObject();
                loginResponse = CommonFunction.getloginresponse(getActivity());
                // Callers reach this only after the login check in onAddClick, so the guest branch
                // sends an empty user id.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                mParams.put(Constants.product_id, dataEntityOne.id);
                mParams.put(Constants.qty, Constants.one);
                mParams.put(Constants.action, "A");
                mParams.put(Constants.price, dataEntityOne.price);
                mParams.put(Constants.shop_id, dataEntityOne.shop_id);
                mParams.put(Constants.languageid, CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                mParams.put(Constants.note, Constants.note);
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
                                        Toast.makeText(getActivity(), R.string.cartadd, Toast.LENGTH_LONG).show();
                                        ((HomeActivity) getActivity()).getcartcount();

                                    } else {
                                        // The server message is compared with err_clearcart in the
                                        // current app language, so the dialog appears only when
                                        // the server's text matches that translation, ignoring
                                        // case.
                                        if (responseAddToCart.message.equalsIgnoreCase(getString(R.string.err_clearcart)))
                                            dialogClearCart(dataEntityOne);
                                        else if (responseAddToCart.message.equalsIgnoreCase(Constants.varient_error))
                                            Toast.makeText(getActivity(), R.string.err_varient, Toast.LENGTH_SHORT).show();
                                        else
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
                                    // The same clear-cart offer is made when the server answers
                                    // with an error body; another message is shown as a toast. A
                                    // body that is missing or not JSON shows the server error.
                                    String message = new JSONObject(error.getErrorBody()).getString(Constants.message);
                                    if (message.equalsIgnoreCase(getString(R.string.err_clearcart)))
                                        dialogClearCart(dataEntityOne);
                                    else
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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
     * Non-cancellable dialog: only Yes or No close it. Yes clears the cart and, through clearCart,
     * repeats the add for the same product; No drops the add.
     */
    private void dialogClearCart(ResponseProductList.DataEntityOne dataEntityOne) {
        // Stored in a field, and replaced each time the dialog is shown.
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.err_clearcart1).setTitle(R.string.clear_cart1).setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        clearCart(dataEntityOne);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Posts a clear-cart request for the logged-in user and store. Whatever the reply's status,
     * shopingdata is then called again for the same product, so a failed clear still repeats the
     * add; if the server again says the cart must be cleared, the dialog comes back.
     */
    private void clearCart(ResponseProductList.DataEntityOne dataEntityModel) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mParams = new JSONObject();
                LoginResponse response = CommonFunction.getloginresponse(getActivity());
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, response.data.id);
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
                                        Toast.makeText(getActivity(), R.string.clear_cart_sucess_message, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                    }
                                    // This repeat call is what completes the add that the
                                    // clear-cart dialog interrupted. The network-error path below
                                    // does not repeat it.
                                    shopingdata(dataEntityModel);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                CommonFunction.destroyProgressBar();
                                // The toast is skipped when the fragment is no longer attached,
                                // because getString needs an attached fragment.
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
     * Toggles a product's favourite state on the server and repaints the given heart view from the
     * reply. Data.Status 0 shows the unfavourite icon; any other value shows the favourite icon. A
     * message containing Constants.removed also toasts the removeproduct string. This reply type
     * uses the capitalised fields Status, Data and Message.
     */
    private void setFavoriteProduct(int productId, ImageView img) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.favouriteproduct;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.product_id, productId);
                // Reads the saved login's id with no login check here, so it relies on
                // getloginresponse returning a stored login.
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
                                        if (responseFavouriteProduct.Data.Status == 0) {
                                            img.setImageResource(R.drawable.ic_unfav);
                                        } else {
                                            img.setImageResource(R.drawable.ic_fav);
                                        }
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
            // The progress bar is closed here as well, so an exception after it was shown, for
            // example while building the parameters, does not leave it on screen.
            CommonFunction.destroyProgressBar();
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement AdapterCallback, or this cast throws when the fragment is
        // attached. init later uses this reference to set the back arrow and title.
        adapterCallback = (AdapterCallback) context;
    }

    /**
     * Shows pinchecked when isChecked is true and pin otherwise. It is called only after a
     * successful pin request, so the icon follows the state the server confirmed.
     */
    private void setPin() {
        if (isChecked)
            productBinding.pin.setImageResource(R.drawable.pinchecked);
        else
            productBinding.pin.setImageResource(R.drawable.pin);
    }
}
