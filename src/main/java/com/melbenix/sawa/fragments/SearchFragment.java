/*
 * Runs a keyword search for either shops or products and shows the results in a two-column grid.
 * The shop and product buttons set currentmode (2 for shops, 1 for products). Its value is
 * captured when a search is sent, and it decides how the response is parsed and which adapter is
 * built. Product results page on scroll: the endless-scroll listener raises page and calls
 * setSearchData(1), and that response is appended to the existing adapter, with the loading flag
 * keeping requests from overlapping. A product card can open details, toggle a favourite or add to
 * the cart, and a clear-cart rejection leads to a confirmation dialog, a clear-cart request and a
 * repeat of the add.
 */
package com.melbenix.sawa.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.ClothesAdapter;
import com.melbenix.sawa.adapters.ProductAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentSearchBinding;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddToCart;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.responses.ResponseFavouriteProduct;
import com.melbenix.sawa.responses.ResponseGetShop;
import com.melbenix.sawa.responses.ResponseProductList;
import com.melbenix.sawa.ui.HomeActivity;
import com.melbenix.sawa.utils.EndlessRecyclerOnScrollListener;
import com.melbenix.sawa.utils.EqualSpaceItemDecoration;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class SearchFragment extends Fragment {

    /**
     * Latest parsed product search response. It is replaced on every product page, so the
     * load-more listener compares the newest data.total with the adapter's row count.
     */
    ResponseProductList responseProduct;
    /**
     * Latest parsed shop search response, read by setShopData to build the shop grid.
     */
    ResponseGetShop responseGetShop;
    FragmentSearchBinding searchBinding;
    /**
     * Created on a first-page product search only. Later pages are added to this same instance
     * through updatedata.
     */
    ProductAdapter productAdapter;
    ClothesAdapter clothesAdapter;
    ResponseFavouriteProduct responseFavouriteProduct;
    /**
     * Rebuilt each time dialogClearCart runs; the field only holds the most recent builder.
     */
    AlertDialog.Builder builder;
    ResponseAddToCart responseAddToCart;
    ResponseClearCart clearCart;
    /**
     * Holds the two-column GridLayoutManager created in init, which is a subclass of
     * LinearLayoutManager. The endless-scroll listener also receives it.
     */
    LinearLayoutManager layoutManager;
    /**
     * Search type sent as Constants.type: 2 means shops, which is the starting mode and matches
     * the shop button's handler, and 1 means products.
     */
    int currentmode = 2;
    /**
     * 1-based page number sent with each search. It is reset to 1 for a new search, raised by the
     * scroll listener and lowered again when a next-page request fails.
     */
    int page=1;
    /**
     * Load-more gate. It is set to true before a next-page request and cleared to false when any
     * search response arrives, so only one page request is pending at a time.
     */
    Boolean loading=true;
    /**
     * Language preference read on view creation: "0" selects English, and any other value selects
     * Arabic.
     */
    String lang;
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The locale is applied before the layout is inflated, so strings and resources in the new
        // view resolve in the chosen language.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale locale;
        if (lang.equalsIgnoreCase("0")) {
            locale = new Locale("en");
        } else {
            locale = new Locale("ar");
        }
        // Changes the process-wide default locale as well, which affects later default formatting.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updates the activity's base context resources, so later getString calls in this fragment
        // use the same language.
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
        searchBinding = FragmentSearchBinding.inflate(inflater, container, false);
        rootView = searchBinding.getRoot();
        // init works through the binding, so it has to run after inflation and before the view is
        // returned.
        init();
        return rootView;
    }


    /**
     * Wires the mode buttons and the keyboard search action, sets up the grid, and applies light
     * or night colours. An exception is printed, and every step after the failing one is skipped.
     */
    private void init() {
        try {
            searchBinding.btnShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected button gets the white background and the other gets the plain
                    // round one. Switching modes only changes the hint and the next search; the
                    // list already shown stays.
                    searchBinding.btnProduct.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.round_btn));
                    searchBinding.btnShop.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.round_btn_white));
                    currentmode = 2;
                    searchBinding.etSearchView.setHint(getString(R.string.searchshop));
                }
            });
            searchBinding.btnProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchBinding.btnShop.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.round_btn));
                    searchBinding.btnProduct.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.round_btn_white));
                    currentmode = 1;
                    searchBinding.etSearchView.setHint(getString(R.string.searchproduct));
                }
            });

            // Only the keyboard's search action starts a query and returns true to consume the
            // event. Any other action returns false and keeps its default handling.
            searchBinding.etSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        Log.i("TAG", "Here you can search the products and Shops.");
                        try {
                            // An empty field sends nothing. Text made only of spaces passes this
                            // check but is trimmed to an empty keyword in setSearchData.
                            if (v.getText() != null && v.length() > 0) {
                                // Argument 0 marks a fresh search: it shows the progress dialog,
                                // resets page to 1 and builds a new adapter from the response.
                                setSearchData(0);
                                CommonFunction.hideKeyboard(getActivity());
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                }
            });

            // Two columns per row; this manager also drives the endless-scroll listener added in
            // setProductData.
            layoutManager = new GridLayoutManager(getActivity(), 2);
            searchBinding.rvShopProduct.setLayoutManager(layoutManager);
            searchBinding.rvShopProduct.addItemDecoration(new EqualSpaceItemDecoration(10));

            // The night-mode preference defaults to false, so the light colours apply until it is
            // set.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                searchBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                searchBinding.etSearchView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                searchBinding.btnShop.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                searchBinding.tvNoItem.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                searchBinding.etSearchView.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                searchBinding.ivSearch.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.MULTIPLY);
            } else {
                searchBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                searchBinding.etSearchView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                searchBinding.btnShop.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                searchBinding.ivSearch.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.MULTIPLY);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Argument i is 0 for a new search and non-zero for a next-page request. Nothing is sent when
     * checkConnection reports no network. Responses come back through the listener, which
     * dispatches on the captured mode and on i.
     */
    private void setSearchData(int i) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                // Only a new search blocks the screen with a progress dialog; next-page requests
                // load in the background.
                if(i==0){

                    CommonFunction
                        .createProgressBar(getContext(), getString(R.string.msg_please_wait));
                }

                String url = SawaConfig.BASEURL + SawaConfig.searchproduct;
                final JSONObject mParams = new JSONObject();
                mParams.put(Constants.keyword, searchBinding.etSearchView.getText().toString().trim());
                mParams.put(Constants.type, currentmode);
                // The mode is captured here, so pressing a mode button while the request is in
                // flight does not change how this response is parsed.
                final int mode = currentmode;
                // Currency id comes from the stored default, with 231 used when no value has been
                // saved.
                mParams.put(Constants.currency_id,
                        CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                // A new search starts again from the first page; load-more asks for the next one.
                if (i == 0) {
                    page = 1;
                }
                // The page is sent as a string. For example, the second load-more after a search
                // sends "3".
                mParams.put(Constants.page, String.valueOf(page));
                // The request time is sent as shop time (GMT+03:00) from the device clock.
                mParams.put(Constants.time, CommonFunction.getshoptime());
                // The main and sub store ids fall back to 0 when no store has been stored.
                mParams.put(Constants.store_id , CommonFunction.getPreference(getActivity() , Constants.main_store_id , 0));
                mParams.put(Constants.sub_store_id , CommonFunction.getPreference(getActivity() , Constants.sub_store_id , 0));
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
                                // Called on every response, including next-page requests that
                                // never created a progress dialog.
                                CommonFunction.destroyProgressBar();
                                Log.e("res", response.toString());
                                Gson gson = new Gson();
                                // Cleared before parsing, so the scroll listener may request
                                // another page even if parsing below fails.
                                loading=false;

                                // Shop results are handled only for a new search; a non-zero i in
                                // shop mode gets no further handling here.
                                if (mode == 2) {
                                    if(i==0) {

                                        responseGetShop = gson.fromJson(response.toString(), ResponseGetShop.class);
                                        if (responseGetShop.status.equalsIgnoreCase(Constants.true_)) {
                                            setShopData();
                                        } else {
                                            Toast.makeText(getActivity(), responseGetShop.message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else if (mode == 1) {
                                        // Parsed for both first and later pages, so
                                        // responseProduct.data.total always reflects the most
                                        // recent response.
                                        responseProduct = gson.fromJson(response.toString(), ResponseProductList.class);
                                        if (responseProduct.status.equalsIgnoreCase(Constants.true_)) {
                                            if(i==0) {
                                                setProductData();
                                            }
                                            else
                                            {
                                                // Rows from a later page are passed to the existing
                                                // adapter through updatedata.
                                                productAdapter.updatedata(responseProduct.data.data1);
                                            }
                                        } else {
                                            // On a false status the server message is shown
                                            // together with the empty label; the rows already
                                            // shown are left in place.
                                            Toast.makeText(getActivity(), responseProduct.message, Toast.LENGTH_SHORT).show();
                                            searchBinding.tvNoItem.setVisibility(View.VISIBLE);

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
                                // A failed next-page request clears loading and undoes the page
                                // increment, so the next scroll asks for the same page again. For
                                // a new search, loading is left as it was.
                                if (i != 0) {
                                    loading = false;
                                    page -= 1;
                                }
                                // The error body is parsed as JSON. If it is empty or not JSON,
                                // the exception is caught below and no message is shown.
                                JSONObject error = new JSONObject(anError.getErrorBody());
                                Toast.makeText(getActivity(), "" + error.getString(Constants.message), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the shop grid from the parsed shop response. When data1 is null, no adapter is built
     * and whatever the grid already showed remains.
     */
    private void setShopData() {
        try {

            if (responseGetShop.data.data1 != null) {
                clothesAdapter =
                    new ClothesAdapter(getActivity(), responseGetShop.data.data1, new ClothesAdapter.AdapterCallback() {
                        @Override
                        public void onShopClick(ResponseGetShop.DataEntityOne dataEntityOne) {
                            FragmentProductList fragmentProductList = new FragmentProductList();
                            Bundle bundle = new Bundle();
                            bundle.putString(Constants.shop_id, String.valueOf(dataEntityOne.id));
                            if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0")
                                .equalsIgnoreCase("0")) {
                                bundle.putString(Constants.shop_name, dataEntityOne.shop_name);
                            } else {
                                bundle.putString(Constants.shop_name, dataEntityOne.shop_name_ar);

                            }
                            fragmentProductList.setArguments(bundle);
                            ((HomeActivity) getActivity()).addFragment(fragmentProductList);
                        }
                    });
                searchBinding.rvShopProduct.setAdapter(clothesAdapter);
                // An empty result hides the grid and shows the no-item label; any rows show the
                // grid and hide the label.
                if (clothesAdapter.getItemCount() == 0) {
                    searchBinding.rvShopProduct.setVisibility(View.GONE);
                    searchBinding.tvNoItem.setVisibility(View.VISIBLE);
                } else {
                    searchBinding.rvShopProduct.setVisibility(View.VISIBLE);
                    searchBinding.tvNoItem.setVisibility(View.GONE);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the product grid for a first-page result, then registers the load-more listener that
     * pages through further results.
     */
    private void setProductData() {
        try {
            if (responseProduct.data.data1 != null) {

                productAdapter =
                    new ProductAdapter(getActivity(), responseProduct.data.data1, new ProductAdapter.AdapterCallback() {
                        @Override
                        public void onProductClick(ResponseProductList.DataEntityOne dataEntityOne) {
                            // Category type 2 opens RestaurantDetailFragment. Type 1 and any other
                            // value open ProductDetailsFragment, with the same product id,
                            // category id and title arguments in every case.
                            if (dataEntityOne.categoryType==1) {
                                ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                                Bundle bundd = new Bundle();
                                bundd.putInt(Constants.product_id, dataEntityOne.id);
                                bundd.putInt(Constants.category_id, dataEntityOne.category_id);
                                bundd.putString(Constants.details, getString(R.string.details));
                                productDetailsFragment.setArguments(bundd);
                                ((HomeActivity) getActivity()).addFragment(productDetailsFragment);
                            }else  if (dataEntityOne.categoryType==2) {
                                RestaurantDetailFragment restaurantDetailFragment = new RestaurantDetailFragment();
                                Bundle bundd = new Bundle();
                                bundd.putInt(Constants.product_id, dataEntityOne.id);
                                bundd.putInt(Constants.category_id, dataEntityOne.category_id);
                                bundd.putString(Constants.details, getString(R.string.details));
                                restaurantDetailFragment.setArguments(bundd);
                                ((HomeActivity) getActivity()).addFragment(restaurantDetailFragment);
                            }else {
                                ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                                Bundle bundd = new Bundle();
                                bundd.putInt(Constants.product_id, dataEntityOne.id);
                                bundd.putInt(Constants.category_id, dataEntityOne.category_id);
                                bundd.putString(Constants.details, getString(R.string.details));
                                productDetailsFragment.setArguments(bundd);
                                ((HomeActivity) getActivity()).addFragment(productDetailsFragment);
                            }
                        }

                        @Override
                        public void onFavClick(ResponseProductList.DataEntityOne dataEntityOne, ImageView imgBtnFav) {

                            // The card's heart image is passed along so the favourite response can
                            // update it directly, without rebuilding the list.
                            setFavoriteProduct(dataEntityOne.id, imgBtnFav);

                        }

                        @Override
                        public void onAddClick(ResponseProductList.DataEntityOne dataEntityOne) {
                            // Pre-order items (preOrder 1) are added only after the user accepts
                            // the pre-order dialog; every other item is added at once.
                            if (dataEntityOne.preOrder==1) {
                                CommonFunction.dialogAvailablePreOrder(getContext(), new AvailablePreOrderCallback() {
                                    @Override
                                    public void acceptPreOrder() {
                                        shopingdata(dataEntityOne);
                                    }
                                });
                            }else {
                                shopingdata(dataEntityOne);
                            }
                        }

                    });

            }
            searchBinding.rvShopProduct.setAdapter(productAdapter);
            // Same empty-result rule as the shop grid: zero rows hide the grid and show the
            // no-item label.
            if (productAdapter.getItemCount() == 0) {
                searchBinding.rvShopProduct.setVisibility(View.GONE);
                searchBinding.tvNoItem.setVisibility(View.VISIBLE);
            } else {
                searchBinding.rvShopProduct.setVisibility(View.VISIBLE);
                searchBinding.tvNoItem.setVisibility(View.GONE);
            }

            // Calls onLoadMore when scrolling nears the end of the grid and decides there whether
            // another page is needed.
            searchBinding.rvShopProduct.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore() {

                    // Example: with a total of 45 and 20 rows shown while idle, loading becomes
                    // true, page goes from 1 to 2, and setSearchData(1) is called. When all rows
                    // are shown, for example 45 of 45, loading is set to true and no request is
                    // made.
                    if (responseProduct.data.total > productAdapter.getItemCount()&&!loading) {

                        loading=true;
                        page += 1;

                        setSearchData(1);

                    } else {
                        loading=true;
                    }

                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Toggles the favourite state of a product for the stored user. The user id is read from the
     * JSON saved under Constants.userdata, and the server's reply decides which heart icon is
     * shown.
     */
    private void setFavoriteProduct(int id, ImageView imgBtnFav) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                // A blocking progress dialog prevents repeated taps while the toggle request is
                // pending.
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                Gson gson = new Gson();
                LoginResponse modelcurr = gson.fromJson(CommonFunction
                    .getPreference(getActivity(), Constants.userdata, ""), LoginResponse.class);
                String checkUrl = SawaConfig.BASEURL + SawaConfig.favouriteproduct;
                final JSONObject mParams = new JSONObject();
                mParams.put(Constants.product_id, id);
                mParams.put(Constants.user_id, modelcurr.data.id);
                mParams.put(Constants.store_id , CommonFunction.getPreference(getActivity() , Constants.main_store_id , 0));
                mParams.put(Constants.sub_store_id , CommonFunction.getPreference(getActivity() , Constants.sub_store_id , 0));
                Log.e("url", checkUrl);
                Log.e("data", String.valueOf(mParams));

                AndroidNetworking.post(checkUrl)
                    .addJSONObjectBody(mParams)
                    .setTag(checkUrl)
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
                                    // A returned Data.Status of 0 shows the empty heart; any other
                                    // value shows the filled heart.
                                    if (responseFavouriteProduct.Data.Status == 0) {
                                        imgBtnFav.setImageResource(R.drawable.ic_unfav);
                                    } else {
                                        imgBtnFav.setImageResource(R.drawable.ic_fav);
                                    }
                                    // An extra confirmation toast appears only when the server
                                    // message contains Constants.removed.
                                    if (responseFavouriteProduct.Message.contains(Constants.removed)) {
                                        Toast.makeText(getActivity(), R.string.removeproduct, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(),
                                        responseFavouriteProduct.Message,
                                        Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                CommonFunction.destroyProgressBar();
                                // Any network or server failure shows the generic server-error
                                // text; the icon is left unchanged.
                                Toast.makeText(getActivity(), getString(R.string.msg_server_error),
                                    Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one unit of the product to the cart at the price from the search result. A clear-cart
     * answer, from either the success or the error path, opens the confirmation dialog instead of
     * a toast.
     */
    private void shopingdata(ResponseProductList.DataEntityOne dataEntityOne) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String checkUrl = SawaConfig.BASEURL + SawaConfig.addtocart;
                final JSONObject mParams = new JSONObject();
                Gson gson = new Gson();
                // The stored user is parsed before the login check, but its id is used only when
                // the isLogin preference is true.
                LoginResponse model = gson.fromJson(CommonFunction.getPreference(getActivity(), Constants.userdata, ""),
                    LoginResponse.class);
                // Logged-in users send their id and store ids; otherwise an empty user id is sent
                // and both store ids are left out.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, model.data.id);
                    mParams.put(Constants.store_id , CommonFunction.getPreference(getActivity() , Constants.main_store_id , 0));
                    mParams.put(Constants.sub_store_id , CommonFunction.getPreference(getActivity() , Constants.sub_store_id , 0));
                } else {
                    mParams.put(Constants.user_id,"");
                }
                mParams.put(Constants.product_id, dataEntityOne.id);
                mParams.put(Constants.qty,Constants.one);
                mParams.put(Constants.action, "A");
                mParams.put(Constants.price, dataEntityOne.price);
                // The shop id from the result row is sent along with the item.
                mParams.put(Constants.shop_id, dataEntityOne.shop_id);
                mParams.put(Constants.note, "");
                // The raw language preference, "0" or another value, is sent so the server can
                // reply in that language.
                mParams.put(Constants.languageid,
                    CommonFunction.getPreference(getActivity(), Constants.languageid, "0"));
                Log.e("url", checkUrl);

                Log.e("mParams", mParams.toString());
                AndroidNetworking.post(checkUrl)
                    .addJSONObjectBody(mParams)
                    .setTag(checkUrl)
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
                                // On success, HomeActivity is asked to refresh its cart count
                                // after the confirmation toast.
                                if (responseAddToCart.status.equalsIgnoreCase(Constants.true_)) {
                                    Toast.makeText(getActivity(), R.string.cartadd, Toast.LENGTH_LONG).show();
                                    ((HomeActivity) getActivity()).getcartcount();
                                } else if (responseAddToCart.message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                    dialogClearCart(dataEntityOne);
                                } else if (responseAddToCart.message.equalsIgnoreCase(Constants.varient_error)) {
                                    Toast.makeText(getActivity(), R.string.err_varient, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), responseAddToCart.message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                CommonFunction.destroyProgressBar();
                                // Error bodies get the same clear-cart check. A body that cannot
                                // be parsed falls to the catch, which shows the generic server
                                // error.
                                JSONObject error = new JSONObject(anError.getErrorBody());
                                if (error.getString(Constants.message)
                                    .equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                    dialogClearCart(dataEntityOne);
                                } else {
                                    Toast.makeText(getActivity(), error.getString(Constants.message), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks whether to clear the cart. The dialog cannot be dismissed by back or outside taps, so
     * one of the buttons must be chosen.
     */
    private void dialogClearCart(ResponseProductList.DataEntityOne dataEntityOne) {
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.err_clearcart1))
            .setTitle(R.string.clear_cart1)
            .setCancelable(false)
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id)
                {
                    // Yes closes the dialog and then clears the cart for the same product, which
                    // leads to the add being repeated.
                    dialog.cancel();
                    clearCart(dataEntityOne);
                }
            })
            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // No only closes the dialog; the product is not added.
                    dialog.cancel();
                }
            });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Empties the user's cart on the server, then repeats the add for the product. If that add is
     * rejected with the clear-cart message again, the dialog is shown again.
     */
    private void clearCart(ResponseProductList.DataEntityOne dataEntityOne) {

        try {
            if (CommonFunction.checkConnection(getActivity())) {

                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                final JSONObject mParams = new JSONObject();
                // The login response comes from CommonFunction.getloginresponse here rather than
                // from parsing the stored JSON as the other requests do.
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                // The same login rule as adding: the user id and store ids only when logged in,
                // otherwise an empty user id.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id , CommonFunction.getPreference(getActivity() , Constants.main_store_id , 0));
                    mParams.put(Constants.sub_store_id , CommonFunction.getPreference(getActivity() , Constants.sub_store_id , 0));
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
                                // The toast reflects the clear status, but the add below runs in
                                // both cases.
                                if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                    Toast.makeText(getActivity(), R.string.clear_cart_sucess_message,
                                        Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_SHORT).show();
                                }
                                // Retry adding the product once the cart has been cleared
                                shopingdata(dataEntityOne);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            CommonFunction.destroyProgressBar();
                            // The activity may be gone by the time the request fails, so the toast
                            // is shown only while the fragment is attached.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getString(R.string.msg_server_error),
                                    Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
