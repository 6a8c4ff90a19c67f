/*
 * Drives the home screen. It sets the locale from a stored language id, inflates the layout, and
 * lets init either request categories, ad banners and product sections from the server or rebuild
 * them from responses already held in fields. Each product-section JSON object goes through
 * setpositionbydata, which fills one of four title-and-list slots chosen by its position. Taps on
 * items open detail fragments through HomeActivity. Add-to-cart taps post to the server and loop
 * through a clear-cart dialog and retry when the server asks for it. A local broadcast drops the
 * held responses and fetches everything again.
 */
package com.melbenix.sawa.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.HighlightAdapter;
import com.melbenix.sawa.adapters.HomeViewPagerAdapter;
import com.melbenix.sawa.adapters.NewOffersAdapter;
import com.melbenix.sawa.adapters.ProductSectionAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentHomeBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.models.BestOfferModel;
import com.melbenix.sawa.models.HomeProductResp;
import com.melbenix.sawa.models.HomeTitleResp;
import com.melbenix.sawa.models.NewOfferModel;
import com.melbenix.sawa.responses.GetNewShopResponse;
import com.melbenix.sawa.responses.GetStoreResponse;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAdBanner;
import com.melbenix.sawa.responses.ResponseAddToCart;
import com.melbenix.sawa.responses.ResponseCategory;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host activity must be a HomeActivity that also implements AdapterCallback. onAttach casts
 * the context to AdapterCallback, and onCreateView and the click handlers cast the activity to
 * HomeActivity to show the order status and load other fragments. The response fields outlive the
 * view, so when the fragment returns from the back stack and onCreateView runs again, init can
 * redraw from them without new requests.
 */
public class FragmentHome extends Fragment {
    /**
     * Replaced on each onCreateView. Network callbacks that finish later write into whatever
     * binding the field holds at that moment, so the views of the current layout are the ones
     * updated.
     */
    FragmentHomeBinding fragmentHomeBinding;

    View rootView;

    /**
     * Rebuilt on every setHomeBanner call from the current responseAdBanner.data list.
     */
    HomeViewPagerAdapter viewPagerAdapter;
    HighlightAdapter highlightAdapter;
    /**
     * Holds one dot per banner, in banner order, so index i of this array matches page i of the
     * banner pager. onPageSelected uses the selected page number directly as an index here.
     */
    private ImageView[] dotstopbanner = null;
    private ImageView[] dots_best_offer_banner = null;
    private ImageView[] dots_new_offere_banner = null;

    NewOffersAdapter newOffersAdapter;
    NewOffersAdapter getNewOffersAdapter;
    AlertDialog.Builder builder;


    ArrayList<BestOfferModel> bestOfferModels;
    NewOffersAdapter bestOfferAdapter;
    NewOffersAdapter saleforShopAdapter;
    NewOffersAdapter adsShopAdapter;
    GetStoreResponse getStoreResponse;
    GetNewShopResponse getOffersResponse;
    GetNewShopResponse saleforShopResp;
    GetNewShopResponse adsShopResp;
    GetNewShopResponse getNewShopResponse;
    /**
     * Held category response. Null means init must request it; non-null lets init rebuild the
     * category row without a request. getCategory assigns it before checking the status, so a
     * response with a false status is kept too.
     */
    ResponseCategory responseCategory;
    /**
     * Held banner response, with the same rule as responseCategory. Null triggers getHomeBanner,
     * and anything else is redrawn through setHomeBanner, including a response whose status was
     * not true.
     */
    ResponseAdBanner responseAdBanner;
    ResponseAddToCart responseAddToCart;
    ResponseClearCart clearCart;

    ArrayList<NewOfferModel> newOfferModels;

    /**
     * Language id read in onCreateView. "0", the default when nothing is stored, selects English,
     * and any other value selects Arabic.
     */
    String lang;
    RecyclerView rv_newOffers;
    RecyclerView rv_bestOffers;

    /**
     * Raw JSON of product slot 1, saved by setpositionbydata; the next three fields hold slots 2
     * to 4. init feeds them back into setpositionbydata while homeTitleResp is held, so the slots
     * redraw without a request.
     */
    JSONObject homeproductresp1;
    JSONObject homeproductresp2;
    JSONObject homeproductresp3;
    JSONObject homeproductresp4;
    /**
     * The whole last successful response of getproductresp. It is cleared by resetdata and by the
     * update receiver.
     */
    JSONObject product_response;
    /**
     * Parsed section for each slot, replaced every time setpositionbydata handles that slot. The
     * see-more listeners and startpager read these fields.
     */
    HomeProductResp product_sec_1, product_sec_2, product_sec_3, product_sec_4;
    /**
     * Titles from gethometitle, the only method that assigns it. While it is non-null, init takes
     * the cached path and replays up to four slots from homeproductresp1 to homeproductresp4. The
     * update receiver sets it back to null.
     */
    HomeTitleResp homeTitleResp;
    ProductSectionAdapter productSectionAdapter_1, productSectionAdapter_2, productSectionAdapter_3, productSectionAdapter_4;
    SnapHelper snapHelper;
    Timer timer;

    /**
     * Page counters for slots 1 to 4 in order. startpager wraps each one to -1 once it equals the
     * size of its section's product list.
     */
    int currentPage = 0;
    int currentPage1 = 0;
    int currentPage2 = 0;
    int currentPage3 = 0;
    final long DELAY_MS = 1000;//delay in milliseconds before task is to be executed
    /**
     * Gap in milliseconds between runs of the startpager task after the first run has waited
     * DELAY_MS. With these values the task runs at 1 s, 6 s, 11 s and so on.
     */
    final long PERIOD_MS = 5000;

    String storeName;
    /**
     * Filled in init from the default_currency_id preference, falling back to 0, and sent by
     * getStore as the countries_id parameter.
     */
    int countryId;
    /**
     * The attached context, cast in onAttach. init uses it to set the menu icon and the
     * delivering-to label.
     */
    AdapterCallback adapterCallback;

    /**
     * The framework recreates fragments through a public no-argument constructor, so setup belongs
     * in the lifecycle methods rather than here.
     */
    public FragmentHome() {
        // Required empty public constructor
    }

    /**
     * The locale is applied before the binding inflates, so strings resolved during inflation and
     * later getString calls already use the chosen language. init needs the binding, so it runs
     * only after inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to "0" when no language has been stored, which leads to English below.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale locale;
        if (lang.equalsIgnoreCase("0")) {
            locale = new Locale("en");
        } else {
            locale = new Locale("ar");
        }

        // Locale.setDefault changes the default for the whole process, and updateConfiguration
        // rewrites the activity's base resources, so other screens reading those resources also
        // get the language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        ((HomeActivity) requireActivity()).showOrderStatus(true);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false);
        rootView = fragmentHomeBinding.getRoot();
        init();

        return rootView;
    }

    /**
     * For each block, a held response means redraw only and null means request. This split lets a
     * view recreated from the back stack show its data at once. Theme colours, the see-all link
     * and the receiver are set up on every call because the views are new each time.
     */
    public void init() {
        try {
            // countryId is read from the currency preference key, with 0 when unset.
            countryId = CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 0);
            storeName = CommonFunction.getPreference(getActivity(), Constants.store_name, "");
            // Null means the category list was never fetched or was cleared by resetdata or the
            // receiver. Otherwise only a new adapter is built for the new view.
            if (responseCategory == null) {
                getCategory();
            } else {
                setCategoryData();
            }
            if (responseAdBanner == null) {
                getHomeBanner();
            } else {
                setHomeBanner();
            }
            // Without held titles, products come from the single getproductresp call. That call
            // does not assign homeTitleResp, so this branch is taken again on each init unless
            // gethometitle has set it.
            if (homeTitleResp == null) {
                getproductresp();
            } else {
                // Maps each title index to slot index plus one and ignores entries after the
                // fourth. With three titles, slots 1 to 3 are redrawn from homeproductresp1 to
                // homeproductresp3, and slot 4 keeps its layout default.
                for (int i = 0; i < homeTitleResp.data.size(); i++) {
                    if (i == 0) {
                        setpositionbydata(homeproductresp1, (i + 1));
                    } else if (i == 1) {
                        setpositionbydata(homeproductresp2, (i + 1));
                    } else if (i == 2) {
                        setpositionbydata(homeproductresp3, (i + 1));
                    } else if (i == 3) {
                        setpositionbydata(homeproductresp4, (i + 1));
                    }
                }
            }
            // onAttach normally sets this, so the check matters only if init runs without an
            // attached context.
            if (adapterCallback != null) {
                adapterCallback.changeImage(R.drawable.ic_menu, getString(R.string.delivering_to));
            }
            // Night mode, default false, swaps the background and text between black and white.
            // Only the root, the four section titles and the see-all link are recoloured here.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                fragmentHomeBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentHomeBinding.tvProductSec1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentHomeBinding.tvProductSec2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentHomeBinding.tvProductSec3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentHomeBinding.tvProductSec4.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentHomeBinding.tvSeeall.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                fragmentHomeBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentHomeBinding.tvProductSec1.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentHomeBinding.tvProductSec2.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentHomeBinding.tvProductSec3.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentHomeBinding.tvProductSec4.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentHomeBinding.tvSeeall.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }
            // The see-all link opens FragmentCategory through HomeActivity. A failed cast or load
            // is only logged.
            fragmentHomeBinding.tvSeeall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ((HomeActivity) getActivity()).loadFragment(new FragmentCategory());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Any local broadcast with action Constants.update makes this fragment drop its caches
            // and fetch everything again; see updatedata. It stays registered once while the
            // fragment lives, also on the back stack, and is released in onDestroy.
            IntentFilter filter = new IntentFilter(Constants.update);
            // Unregistering the same receiver object first keeps init safe to call again on each
            // view recreation. LocalBroadcastManager ignores an unregister for a receiver it does
            // not hold, and the register then adds exactly one entry.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updatedata);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updatedata, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the list of section titles with a GET. When the status is true and the list is not
     * empty, it hands the titles to sethometitle, which starts one product request per title. The
     * progress bar opened here is closed on this response, and each per-title response calls
     * destroyProgressBar again.
     */
    private void gethometitle() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.gethometile;
                JSONObject mParams = new JSONObject();
                // Logged-in users send their id from the stored login response; guests send an
                // empty string.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, CommonFunction.getloginresponse(getActivity()).data.id);
                } else {
                    mParams.put(Constants.user_id, "");
                }
                mParams.put(Constants.time, CommonFunction.getshoptime());
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                // The currency id falls back to 231 when no default currency is stored. Every
                // request in this class that sends currency_id uses the same fallback.
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                // The URL doubles as the request tag, so requests can be told apart or cancelled
                // by endpoint.
                AndroidNetworking.get(url).setPriority(Priority.HIGH).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject res) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("res", res.toString());
                            // The status is compared to Constants.true_ ignoring case. Any other
                            // value only closes the progress bar.
                            if (res.getString(Constants.status).equalsIgnoreCase(Constants.true_)) {
                                Gson gson = new Gson();
                                homeTitleResp = gson.fromJson(res.toString(), HomeTitleResp.class);
                                // An empty title list keeps homeTitleResp set but starts no
                                // section requests.
                                if (homeTitleResp.data.size() > 0) {
                                    sethometitle();
                                }
                            } else {
                                CommonFunction.destroyProgressBar();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonFunction.destroyProgressBar();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        try {
                            CommonFunction.destroyProgressBar();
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
     * Starts one product request per title and passes its one-based position. With titles A, B and
     * C, requests go out for positions 1, 2 and 3. Their answers may come back in any order
     * because each callback keeps its own position.
     */
    private void sethometitle() {
        try {
            for (int i = 0; i < homeTitleResp.data.size(); i++) {
                gethomeproductdata(homeTitleResp.data.get(i), (i + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the products of one title by its set_no. On a true status it stores the full
     * response on that title entry and draws the response's data object into the slot given by
     * position.
     */
    private void gethomeproductdata(HomeTitleResp.DataEntity data, int position) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                String url = SawaConfig.BASEURL + SawaConfig.gethomeproduct;
                JSONObject mParams = new JSONObject();
                // Both branches end up sending store_id and sub_store_id, because those keys are
                // put again after the branch. Guests also send an empty customer_id.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, CommonFunction.getloginresponse(getActivity()).data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                    mParams.put(Constants.customer_id, "");
                }
                mParams.put(Constants.time, CommonFunction.getshoptime());
                // set_no comes from the title entry and is the only parameter that differs between
                // the per-title requests.
                mParams.put(Constants.set_no, data.setNo);
                mParams.put(Constants.time, CommonFunction.getshoptime());
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                AndroidNetworking.post(url).addJSONObjectBody(mParams).setPriority(Priority.HIGH).addBodyParameter(Constants.store_id, "" + CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0)).addBodyParameter(Constants.sub_store_id, "" + CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0)).addBodyParameter(Constants.currency_id, "" + CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231)).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject res) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("resHomeProduct", res.toString());
                            if (res.getString(Constants.status).equalsIgnoreCase(Constants.true_)) {
                                // position is one-based, so position - 1 is the index into
                                // homeTitleResp.data. If the update receiver has cleared
                                // homeTitleResp before this answer arrives, the access throws and
                                // the catch drops the answer.
                                homeTitleResp.data.get((position - 1)).jsondata = res;
                                setpositionbydata(res.getJSONObject(Constants.data), position);
                            } else {
                                CommonFunction.destroyProgressBar();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request leaves the slot as it was and shows no message.
                    @Override
                    public void onError(ANError error) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the category, banner and full product responses, so the next init requests categories
     * and banners again. homeTitleResp and the saved slot JSON are kept, so product slots can
     * still be redrawn from them.
     */
    public void resetdata() {
        try {
            responseCategory = null;
            responseAdBanner = null;
            product_response = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs on the main thread, where LocalBroadcastManager delivers, so it can start requests and
     * touch views directly. After clearing, homeTitleResp is null, so a later init requests
     * products instead of replaying the homeproductresp fields, which this receiver leaves in
     * place.
     */
    private final BroadcastReceiver updatedata = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(Constants.update)) {
                product_response = null;
                responseCategory = null;
                responseAdBanner = null;
                homeTitleResp = null;

                // Nulling the parsed sections makes startpager skip every slot until new data
                // arrives.
                product_sec_1 = null;
                product_sec_2 = null;
                product_sec_3 = null;
                product_sec_4 = null;
                // The three requests run side by side, and each one redraws its own part of the
                // screen when it answers.
                getproductresp();
                getCategory();
                getHomeBanner();
            }
        }
    };

    /**
     * Requests all home sections in one call, without set_no. On a true status it keeps the
     * response and lets setproductdata spread its groups over the slots. A false status shows the
     * server message, and a network error shows the generic server-error text.
     */
    private void getproductresp() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.gethomeproduct;
                JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, CommonFunction.getloginresponse(getActivity()).data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                mParams.put(Constants.time, CommonFunction.getshoptime());
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                AndroidNetworking.post(url).addJSONObjectBody(mParams).setPriority(Priority.HIGH).addBodyParameter(Constants.store_id, "" + CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0)).addBodyParameter(Constants.sub_store_id, "" + CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0)).addBodyParameter(Constants.currency_id, "" + CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231)).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject res) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("resHomeProduct", res.toString());
                            if (res.getString(Constants.status).equalsIgnoreCase(Constants.true_)) {
                                // Kept as the last good response; resetdata and the receiver clear
                                // it.
                                product_response = res;
                                setproductdata(res);
                            } else {
                                CommonFunction.destroyProgressBar();
                                Toast.makeText(getActivity(), res.getString(Constants.message), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonFunction.destroyProgressBar();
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
     * The data object must hold four objects under the ads, new_keyword, offer and sale keys, each
     * with an int position that picks its slot. The server decides the order, so a sale object
     * with position 1 fills the top slot. A missing key throws JSONException and stops the method
     * there: with no offer object, ads and new_keyword are drawn and sale is not.
     */
    private void setproductdata(JSONObject res_product) {
        try {

            JSONObject data = res_product.getJSONObject(Constants.data);
            JSONObject ads = data.getJSONObject(Constants.ads);
            JSONObject new_keyword = data.getJSONObject(Constants.new_keyword);
            JSONObject offer = data.getJSONObject(Constants.offer);
            JSONObject sale = data.getJSONObject(Constants.sale);
            setpositionbydata(ads, ads.getInt(Constants.position));
            setpositionbydata(new_keyword, new_keyword.getInt(Constants.position));
            setpositionbydata(offer, offer.getInt(Constants.position));
            setpositionbydata(sale, sale.getInt(Constants.position));
            CommonFunction.destroyProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves the raw JSON for the slot and parses it with Gson into HomeProductResp. It then either
     * builds a ProductSectionAdapter, title and see-more link, or hides the slot. The four
     * branches differ only in their views, fields and slot number. A position outside 1 to 4 does
     * nothing, and a null res_product throws on toString and is only logged.
     */
    private void setpositionbydata(JSONObject res_product, int position) {
        try {
            if (position == 1) {
                // Saved before the product check, so init later replays even an empty section.
                homeproductresp1 = res_product;
                product_sec_1 = new Gson().fromJson(res_product.toString(), HomeProductResp.class);
                // A missing or empty product list hides the title and the list instead of showing
                // an empty row.
                if (product_sec_1.product != null && product_sec_1.product.size() > 0) {
                    productSectionAdapter_1 = new ProductSectionAdapter(getActivity(), product_sec_1.product, new ProductSectionAdapter.AdapterCallback() {
                        @Override
                        public void onItemClick(HomeProductResp.DataEntity data) {
                            try {
                                // categoryType 2 opens RestaurantDetailFragment; 1 and every other
                                // value open ProductDetailsFragment. All three branches pass the
                                // same bundle: product id, category id, the details label, and
                                // isfromhome set to true.
                                if (data.categoryType == 1) {
                                    ProductDetailsFragment fragment = new ProductDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                } else if (data.categoryType == 2) {
                                    RestaurantDetailFragment fragment = new RestaurantDetailFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                } else {
                                    ProductDetailsFragment fragment = new ProductDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFavClick(HomeProductResp.DataEntity data, ImageView fav) {
                            try {
                                // Only the product id and the tapped heart view are passed on.
                                // setFavoriteProduct closes its progress bar on both a response
                                // and an error.
                                setFavoriteProduct(data.id, fav);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAddClick(HomeProductResp.DataEntity dataEntity) {
                            // Pre-order items, with preOrder 1, first show the pre-order dialog
                            // and are added only when the user accepts. Other items go to the cart
                            // straight away.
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
                        @Override
                        public void onSetText(TextView tvLabel) {

                        }
                    });
                    fragmentHomeBinding.rvProductSec1.setAdapter(productSectionAdapter_1);
                    // The title follows the current language preference: "0" shows title, and any
                    // other id shows titel_arabic. The string concatenation turns the value into
                    // text before setText.
                    if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                        fragmentHomeBinding.tvProductSec1.setText("" + product_sec_1.title);
                    } else {
                        fragmentHomeBinding.tvProductSec1.setText("" + product_sec_1.titel_arabic);
                    }
                    // The listener reads the product_sec_1 field at tap time, so it sends the
                    // section parsed last. The section is serialised back to JSON under
                    // Constants.data for FragmentHomeProduct.
                    fragmentHomeBinding.tvProductSec1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentHomeProduct fHomeProduct = new FragmentHomeProduct();
                            Bundle bundle = new Bundle();
                            bundle.putString(Constants.data, new Gson().toJson(product_sec_1));
                            fHomeProduct.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(fHomeProduct);
                        }
                    });
                    // Both views are made visible here because an earlier empty response may have
                    // hidden them.
                    fragmentHomeBinding.tvProductSec1.setVisibility(View.VISIBLE);
                    fragmentHomeBinding.rvProductSec1.setVisibility(View.VISIBLE);
                } else {
                    fragmentHomeBinding.tvProductSec1.setVisibility(View.GONE);
                    fragmentHomeBinding.rvProductSec1.setVisibility(View.GONE);
                }
            } else if (position == 2) {
                // Slot 2 repeats slot 1 with rvProductSec2, tvProductSec2 and product_sec_2. A
                // change to one slot's behaviour has to be made in all four branches.
                homeproductresp2 = res_product;
                product_sec_2 = new Gson().fromJson(res_product.toString(), HomeProductResp.class);
                if (product_sec_2.product != null && product_sec_2.product.size() > 0) {
                    productSectionAdapter_2 = new ProductSectionAdapter(getActivity(), product_sec_2.product, new ProductSectionAdapter.AdapterCallback() {
                        @Override
                        public void onItemClick(HomeProductResp.DataEntity data) {
                            try {
                                if (data.categoryType == 1) {
                                    ProductDetailsFragment fragment = new ProductDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                } else if (data.categoryType == 2) {
                                    RestaurantDetailFragment fragment = new RestaurantDetailFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                } else {
                                    ProductDetailsFragment fragment = new ProductDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFavClick(HomeProductResp.DataEntity data, ImageView fav) {
                            try {
                                setFavoriteProduct(data.id, fav);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAddClick(HomeProductResp.DataEntity dataEntity) {
                            // Logs a fixed text only; the tapped item's fields are not included.
                            Log.e("Data", "HomeProductResp.DataEntity " + " ==>" + "HomeProductResp.DataEntity");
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
                        @Override
                        public void onSetText(TextView tvLabel) {

                        }
                    });
                    fragmentHomeBinding.rvProductSec2.setAdapter(productSectionAdapter_2);
                    if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                        fragmentHomeBinding.tvProductSec2.setText("" + product_sec_2.title);
                    } else {
                        fragmentHomeBinding.tvProductSec2.setText("" + product_sec_2.titel_arabic);
                    }
                    fragmentHomeBinding.tvProductSec2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentHomeProduct fHomeProduct = new FragmentHomeProduct();
                            Bundle bundle = new Bundle();
                            // As in slot 1, the field is read when the title is tapped, so a
                            // refresh between drawing and tapping sends the newer section.
                            bundle.putString(Constants.data, new Gson().toJson(product_sec_2));
                            fHomeProduct.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(fHomeProduct);
                        }
                    });
                    fragmentHomeBinding.tvProductSec2.setVisibility(View.VISIBLE);
                    fragmentHomeBinding.rvProductSec2.setVisibility(View.VISIBLE);
                } else {
                    fragmentHomeBinding.tvProductSec2.setVisibility(View.GONE);
                    fragmentHomeBinding.rvProductSec2.setVisibility(View.GONE);
                }
            } else if (position == 3) {
                // Slot 3 follows the same steps with the third set of views and fields.
                homeproductresp3 = res_product;
                product_sec_3 = new Gson().fromJson(res_product.toString(), HomeProductResp.class);
                if (product_sec_3.product != null && product_sec_3.product.size() > 0) {
                    productSectionAdapter_3 = new ProductSectionAdapter(getActivity(), product_sec_3.product, new ProductSectionAdapter.AdapterCallback() {
                        @Override
                        public void onItemClick(HomeProductResp.DataEntity data) {
                            try {
                                if (data.categoryType == 1) {
                                    ProductDetailsFragment fragment = new ProductDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                } else if (data.categoryType == 2) {
                                    RestaurantDetailFragment fragment = new RestaurantDetailFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                } else {
                                    ProductDetailsFragment fragment = new ProductDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFavClick(HomeProductResp.DataEntity data, ImageView fav) {
                            try {
                                setFavoriteProduct(data.id, fav);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAddClick(HomeProductResp.DataEntity dataEntity) {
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
                        @Override
                        public void onSetText(TextView tvLabel) {

                        }
                    });
                    fragmentHomeBinding.rvProductSec3.setAdapter(productSectionAdapter_3);
                    if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                        fragmentHomeBinding.tvProductSec3.setText("" + product_sec_3.title);
                    } else {
                        fragmentHomeBinding.tvProductSec3.setText("" + product_sec_3.titel_arabic);
                    }
                    fragmentHomeBinding.tvProductSec3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentHomeProduct fHomeProduct = new FragmentHomeProduct();
                            Bundle bundle = new Bundle();
                            bundle.putString(Constants.data, new Gson().toJson(product_sec_3));
                            fHomeProduct.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(fHomeProduct);
                        }
                    });
                    fragmentHomeBinding.tvProductSec3.setVisibility(View.VISIBLE);
                    fragmentHomeBinding.rvProductSec3.setVisibility(View.VISIBLE);
                } else {
                    fragmentHomeBinding.tvProductSec3.setVisibility(View.GONE);
                    fragmentHomeBinding.rvProductSec3.setVisibility(View.GONE);
                }
            } else if (position == 4) {
                // Slot 4 is the last slot. Positions above 4 fall through every branch and change
                // nothing.
                homeproductresp4 = res_product;
                product_sec_4 = new Gson().fromJson(res_product.toString(), HomeProductResp.class);
                if (product_sec_4.product != null && product_sec_4.product.size() > 0) {
                    productSectionAdapter_4 = new ProductSectionAdapter(getActivity(), product_sec_4.product, new ProductSectionAdapter.AdapterCallback() {
                        @Override
                        public void onItemClick(HomeProductResp.DataEntity data) {
                            try {
                                if (data.categoryType == 1) {
                                    ProductDetailsFragment fragment = new ProductDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                } else if (data.categoryType == 2) {
                                    RestaurantDetailFragment fragment = new RestaurantDetailFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                } else {
                                    ProductDetailsFragment fragment = new ProductDetailsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(Constants.product_id, data.id);
                                    bundle.putInt(Constants.category_id, data.categoryId);
                                    bundle.putString(Constants.details, getString(R.string.details));
                                    bundle.putBoolean(Constants.isfromhome, true);
                                    fragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(fragment);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFavClick(HomeProductResp.DataEntity data, ImageView fav) {
                            try {
                                setFavoriteProduct(data.id, fav);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAddClick(HomeProductResp.DataEntity dataEntity) {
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
                        @Override
                        public void onSetText(TextView tvLabel) {

                        }
                    });
                    fragmentHomeBinding.rvProductSec4.setAdapter(productSectionAdapter_4);
                    if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                        fragmentHomeBinding.tvProductSec4.setText("" + product_sec_4.title);
                    } else {
                        fragmentHomeBinding.tvProductSec4.setText("" + product_sec_4.titel_arabic);
                    }
                    fragmentHomeBinding.tvProductSec4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentHomeProduct fHomeProduct = new FragmentHomeProduct();
                            Bundle bundle = new Bundle();
                            bundle.putString(Constants.data, new Gson().toJson(product_sec_4));
                            fHomeProduct.setArguments(bundle);
                            ((HomeActivity) getActivity()).loadFragment(fHomeProduct);
                        }
                    });
                    fragmentHomeBinding.tvProductSec4.setVisibility(View.VISIBLE);
                    fragmentHomeBinding.rvProductSec4.setVisibility(View.VISIBLE);
                } else {
                    fragmentHomeBinding.tvProductSec4.setVisibility(View.GONE);
                    fragmentHomeBinding.rvProductSec4.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests ad banners for category type "1" and the current store and sub-store, without a
     * progress bar. The response is held in responseAdBanner before the status check. A true
     * status with banners draws them and shows clViewpager, and a false status shows the server
     * message.
     */
    private void getHomeBanner() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                String url = SawaConfig.BASEURL + SawaConfig.getadbanner;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.category_type, "1");
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                AndroidNetworking.post(url).addJSONObjectBody(mParams).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject res) {
                        try {
                            Log.e("res", res.toString());
                            Gson gson = new Gson();
                            responseAdBanner = gson.fromJson(res.toString(), ResponseAdBanner.class);
                            if (responseAdBanner.status.equalsIgnoreCase(Constants.true_)) {
                                // An empty list hides clViewpager and skips setHomeBanner, which
                                // needs at least one banner for its first dot.
                                if (responseAdBanner.data.size() > 0) {
                                    setHomeBanner();
                                    fragmentHomeBinding.clViewpager.setVisibility(View.VISIBLE);
                                } else {
                                    fragmentHomeBinding.clViewpager.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(getActivity(), responseAdBanner.message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        try {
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
     * Ends what init and setHomeBanner started: it removes the update receiver registered in init
     * and stops the banner auto-scroll. onDestroy runs before onDetach, so requireContext still
     * finds a context here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updatedata);
        try {
            // Uses the binding of the last view. If no view was ever created, the null binding
            // throws and the error is only logged.
            fragmentHomeBinding.homeViewPager.stopAutoScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the pager a new adapter, rebuilds one dot per banner, starts auto-scroll with a 5000
     * ms interval, marks the first dot active, and moves the active dot on page changes. With
     * three banners and page 2 selected, dots 0 and 1 get non_active_dot and dot 2 gets
     * active_dot. An empty list makes dot 0 out of range, so the catch skips the listener and the
     * see-all link.
     */
    private void setHomeBanner() {
        try {
            if (responseAdBanner.data != null) {
                viewPagerAdapter = new HomeViewPagerAdapter(getActivity(), responseAdBanner.data);
                fragmentHomeBinding.homeViewPager.setAdapter(viewPagerAdapter);
                /**
                 * For Setup the dots in ViewPager
                 */
                dotstopbanner = new ImageView[responseAdBanner.data.size()];
                // Old dots are removed first, so a refresh after a broadcast does not leave extra
                // dots behind.
                fragmentHomeBinding.llSliderDots.removeAllViews();
                for (int i = 0; i < responseAdBanner.data.size(); i++) {
                    dotstopbanner[i] = new ImageView(getActivity());
                    dotstopbanner[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so the 8-pixel gap on each side is not scaled by
                    // screen density.
                    params.setMargins(8, 0, 8, 0);
                    fragmentHomeBinding.llSliderDots.addView(dotstopbanner[i], params);

                }

                fragmentHomeBinding.homeViewPager.startAutoScroll();
                fragmentHomeBinding.homeViewPager.setInterval(5000);

                dotstopbanner[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));

                // The listener reads responseAdBanner and dotstopbanner when a page changes, so
                // after a refresh it works on the newest list and dots.
                fragmentHomeBinding.homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        try {
                            // All dots are reset before the selected one is set, so exactly one
                            // dot is active after each page change.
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
                // The see-all link appears only once banners have been drawn.
                fragmentHomeBinding.tvSeeall.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens FragmentShops for the banner at postion and passes its category id, name and image.
     * postion must be a valid index into responseAdBanner.data; otherwise the exception is only
     * logged and nothing opens.
     */
    private void showallshop(int postion) {
        try {
            FragmentShops fragmentShops = new FragmentShops();
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.category_id, responseAdBanner.data.get(postion).category_id);
            bundle.putString(Constants.category_name, responseAdBanner.data.get(postion).categoryName);
            bundle.putString(Constants.category_image, "" + responseAdBanner.data.get(postion).bannerImage);
            Log.e("budle", bundle.toString());
            fragmentShops.setArguments(bundle);
            ((HomeActivity) getActivity()).loadFragment(fragmentShops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests categories of type 1 for the current store and sub-store. The response is kept
     * before the status check. A true status shows layoutMain and either fills rvHighlight or
     * hides it when the list is empty; a false status shows the server message.
     */
    private void getCategory() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                String url = SawaConfig.BASEURL + SawaConfig.getcategory;
                JSONObject mparms = new JSONObject();
                mparms.put(Constants.category_type, 1);
                mparms.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mparms.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mparms));

                AndroidNetworking.post(url).addJSONObjectBody(mparms).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject res) {
                        try {
                            Log.e("res", res.toString());
                            Gson gson = new Gson();
                            responseCategory = gson.fromJson(res.toString(), ResponseCategory.class);
                            if (responseCategory.Status.equalsIgnoreCase(Constants.true_)) {
                                fragmentHomeBinding.layoutMain.setVisibility(View.VISIBLE);
                                if (responseCategory.Data.size() == 0) {
                                    fragmentHomeBinding.rvHighlight.setVisibility(View.GONE);
                                } else {
                                    setCategoryData();
                                    fragmentHomeBinding.rvHighlight.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(getActivity(), responseCategory.Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        try {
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
     * Builds the category row from responseCategory.Data. A tap opens FragmentShops with the
     * category id, the name in the current language and the image.
     */
    private void setCategoryData() {
        try {
            if (responseCategory.Data != null) {
                highlightAdapter = new HighlightAdapter(getActivity(), responseCategory.Data, new HighlightAdapter.AdapterCallback() {
                    @Override
                    public void categoryOnClick(ResponseCategory.DataEntity category) {
                        FragmentShops fragmentShops = new FragmentShops();
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.category_id, category.Id);
                        // The name language is chosen at tap time from the preference: "0" gives
                        // Category_name, and any other id gives Category_name_ar.
                        if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                            bundle.putString(Constants.category_name, category.Category_name);
                        } else {
                            bundle.putString(Constants.category_name, category.Category_name_ar);
                        }
                        bundle.putString(Constants.category_image, "" + category.Category_image);
                        fragmentShops.setArguments(bundle);
                        ((HomeActivity) getActivity()).loadFragment(fragmentShops);
                    }

                });
                fragmentHomeBinding.rvHighlight.setAdapter(highlightAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the product id, user id and store ids to the favourite endpoint. The answer is logged
     * and the progress bar closed, and a network error shows the server-error text.
     */
    private void setFavoriteProduct(int product_id, ImageView ivfavoright) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                // The user id is read from the stored user data without checking the login flag;
                // without a saved login the catch below closes the progress bar.
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.favouriteproduct;
                JSONObject mparms = new JSONObject();
                mparms.put(Constants.product_id, product_id);
                mparms.put(Constants.user_id, loginResponse.data.id);
                mparms.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mparms.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("data", String.valueOf(mparms));
                AndroidNetworking.post(url).addJSONObjectBody(mparms).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject res) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("res", res.toString());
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
            CommonFunction.destroyProgressBar();
        }
    }

    /**
     * Adds one unit of the product to the cart with action "A", its price and its shop id. On a
     * true status it shows a centred toast and opens FragmentShoppingCart with the ids, price and
     * note returned by the server. Otherwise the server message is compared, ignoring case, with
     * this app's own strings in the current language. The clear-cart text opens dialogClearCart,
     * the variant text shows that string, and anything else is shown as is.
     */
    private void shopingdata(HomeProductResp.DataEntity data) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.addtocart;

                JSONObject mparms = new JSONObject();
                // Read before the login check but used only in the logged-in branch.
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mparms.put(Constants.user_id, loginResponse.data.id);
                    mparms.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mparms.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mparms.put(Constants.user_id, "");
                }
                mparms.put(Constants.product_id, data.id);
                // The quantity is Constants.one for every add made from the home screen.
                mparms.put(Constants.qty, Constants.one);
                mparms.put(Constants.action, "A");
                mparms.put(Constants.price, data.price);
                mparms.put(Constants.shop_id, data.shopId);
                mparms.put(Constants.note, Constants.note);
                Log.e("url", url);
                Log.e("mParams", mparms.toString());
                AndroidNetworking.post(url).addJSONObjectBody(mparms).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject res) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("res", res.toString());
                            Gson gson = new Gson();
                            responseAddToCart = gson.fromJson(res.toString(), ResponseAddToCart.class);
                            if (responseAddToCart.status.equalsIgnoreCase(Constants.true_)) {
                                Toast toast = Toast.makeText(getActivity(), R.string.addtocart_scuess, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                FragmentShoppingCart fShoppingCart = new FragmentShoppingCart();
                                Bundle bundle = new Bundle();
                                bundle.putInt(Constants.product_id, responseAddToCart.data.product_id);
                                bundle.putInt(Constants.user_id, responseAddToCart.data.user_id);
                                bundle.putDouble(Constants.price, responseAddToCart.data.price);
                                bundle.putInt(Constants.shop_id, responseAddToCart.data.shop_id);
                                bundle.putString(Constants.note, responseAddToCart.data.note);
                                fShoppingCart.setArguments(bundle);
                                ((HomeActivity) getActivity()).loadFragment(fShoppingCart);
                            } else {
                                // This match works only when the server sends exactly the text of
                                // the local string resource. Any other wording falls through to
                                // the plain toast.
                                if (responseAddToCart.message.equalsIgnoreCase(getString(R.string.err_clearcart))) {
                                    dialogClearCart(data);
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
                    public void onError(ANError error) {
                        try {
                            CommonFunction.destroyProgressBar();
                            // The error body is read as JSON with a message field. The clear-cart
                            // message leads to the dialog; other messages are shown as a toast.
                            String msg = new JSONObject(error.getErrorBody()).getString(Constants.message);
                            if (msg.equalsIgnoreCase(getString(R.string.err_clearcart))) {

                                dialogClearCart(data);
                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the error body is missing or is not JSON with a message, the
                            // catch shows the generic server-error text instead.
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
     * Asks before emptying the cart. setCancelable(false) blocks dismissal by back or outside
     * taps, so the user must pick yes, which clears the cart and retries the add, or no, which
     * only closes the dialog.
     */
    private void dialogClearCart(HomeProductResp.DataEntity dataEntity) {
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.err_clearcart1).setTitle(R.string.clear_cart1).setCancelable(false).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                clearCart(dataEntity);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Posts a clear-cart request for the user, shows the result, and then calls shopingdata again
     * with the same item. The full chain is: add, refused with the clear-cart message, dialog,
     * clear, add again. If the server still refuses, the dialog appears once more.
     */
    private void clearCart(HomeProductResp.DataEntity data) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mparms = new JSONObject();
                LoginResponse loginResponse = CommonFunction.getloginresponse(getActivity());
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mparms.put(Constants.user_id, loginResponse.data.id);
                    mparms.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mparms.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mparms.put(Constants.user_id, "");
                }
                Log.e("url", url);
                Log.e("data", mparms.toString());
                AndroidNetworking.post(url).addJSONObjectBody(mparms).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject reponse) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("res", reponse.toString());
                            Gson gson = new Gson();
                            clearCart = gson.fromJson(reponse.toString(), ResponseClearCart.class);
                            if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                Toast toast = Toast.makeText(getActivity(), R.string.clear_cart_sucess_message, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                Toast toast = Toast.makeText(getActivity(), clearCart.message, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                            // Runs for both status outcomes, so a failed clear is still followed
                            // by a new add attempt.
                            shopingdata(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        CommonFunction.destroyProgressBar();
                        // The fragment may be detached by the time the request fails, so the toast
                        // is shown only while an activity exists.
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
     * Posts countryId with the store ids. On a true status it hides layoutMain and fills
     * spinnerStore with the store_name of each entry in the data array, in server order, using a
     * dropdown item layout. A false status shows the server message.
     */
    private void getStore() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.getstore;
                JSONObject mparams = new JSONObject();
                mparams.put(Constants.countries_id, countryId);
                mparams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mparams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("mParams", mparams.toString());
                AndroidNetworking.post(url).addJSONObjectBody(mparams).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject res) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("res", res.toString());
                            Gson gson = new Gson();
                            getStoreResponse = gson.fromJson(res.toString(), GetStoreResponse.class);
                            if (getStoreResponse.status.equalsIgnoreCase(Constants.true_)) {
                                fragmentHomeBinding.layoutMain.setVisibility(View.GONE);
                                ArrayList<String> stringArrayList = new ArrayList<>();
                                JSONArray array = res.getJSONArray(Constants.data);
                                for (int i = 0; i < array.length(); i++) {
                                    stringArrayList.add(array.getJSONObject(i).getString(Constants.store_name));
                                }
                                ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_menu_popup_item, stringArrayList);
                                fragmentHomeBinding.spinnerStore.setAdapter(adapter);
                            } else {
                                Toast.makeText(getActivity(), getStoreResponse.message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Toast.makeText(getActivity(), getStoreResponse.message, Toast.LENGTH_SHORT).show();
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that does not implement AdapterCallback makes this cast throw
        // ClassCastException during attach.
        adapterCallback = (AdapterCallback) context;
    }

    /**
     * Starts a Timer whose background thread posts the Update runnable to handler, so the counter
     * checks run on the handler's thread. Each call creates a new Timer and overwrites the field.
     */
    public void startpager() {
        try {
            final Runnable Update = new Runnable() {
                public void run() {
                    // Wraps a counter only when its section has products and the counter equals
                    // the list size. With six products, currentPage 6 becomes -1, and any other
                    // value is left alone.
                    if (product_sec_1 != null && product_sec_1.product != null && product_sec_1.product.size() > 0) {
                        if (currentPage == product_sec_1.product.size()) {
                            currentPage = -1;
                        }
                    }
                    if (product_sec_2 != null && product_sec_2.product != null && product_sec_2.product.size() > 0) {
                        if (currentPage1 == product_sec_2.product.size()) {
                            currentPage1 = -1;
                        }
                    }
                    if (product_sec_3 != null && product_sec_3.product != null && product_sec_3.product.size() > 0) {
                        if (currentPage2 == product_sec_3.product.size()) {
                            currentPage2 = -1;
                        }
                    }
                    if (product_sec_4 != null && product_sec_4.product != null && product_sec_4.product.size() > 0) {
                        if (currentPage3 == product_sec_4.product.size()) {
                            currentPage3 = -1;
                        }

                    }

                }
            };
            // Runs the page-counter reset at a fixed interval.
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    // The TimerTask runs on the timer's own thread, so the work is handed to
                    // handler instead of running there.
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the no-argument constructor while the fragment is being constructed, so it
     * posts to the looper of the thread that built the fragment.
     */
    final Handler handler = new Handler();
}
