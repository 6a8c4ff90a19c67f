/*
 * Shows the shops of one category in a two-column grid, with an ad banner slider above it,
 * fetching both from the backend as JSON POST requests. The fragment arguments supply the
 * category, and init starts the first shop-page request and the banner request. setData fills the
 * shared shopArrayList and installs a scroll listener that asks for later pages. A sort dialog
 * resets paging and reloads the list through filterdata, while the fields page, filter, loading
 * and sortGeneration keep paged requests in step with the chosen sort. Tapping a shop opens a
 * product list fragment through the hosting HomeActivity.
 */
package com.melbenix.sawa.fragments;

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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.ClothesAdapter;
import com.melbenix.sawa.adapters.HomeViewPagerAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentShopsBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.responses.ResponseAdBanner;
import com.melbenix.sawa.responses.ResponseCategory;
import com.melbenix.sawa.responses.ResponseGetShop;
import com.melbenix.sawa.responses.ResponseProductList;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class FragmentShops extends Fragment {
    /**
     * View binding created in onCreateView; every view this fragment touches is reached through
     * it, so it must exist before init or any network callback runs.
     */
    FragmentShopsBinding clothesBinding;
    View rootView;
    LinearLayoutManager layoutManager;
    ClothesAdapter clothesAdapter;
    /**
     * Stays 0 when the arguments lack the category keys, and in that case init sends no shop or
     * banner request.
     */
    int category_id;
    String category_image;
    String categoryName;
    HomeViewPagerAdapter viewPagerAdapter;
    ResponseAdBanner responseAdBanner;
    ResponseProductList responseProduct;
    /**
     * One dot view per banner; index i matches pager position i, so the array length must equal
     * the banner count.
     */
    private ImageView[] dotstopbanner = null;
    /**
     * Assigned in onAttach from the host context, which runs before onCreateView, so init can
     * already use it.
     */
    AdapterCallback adapterCallback;
    String lang;
    /**
     * Index of the chosen sort option in the dialog (0, 1 or 2); requests send it as filter + 1.
     */
    int filter = 0;
    /**
     * One-based page number sent to the server. A new sort resets it to 1, and the scroll listener
     * increments it just before each next-page request.
     */
    int page = 1;
    /**
     * Starts true so the scroll listener cannot request a second page before the first response
     * arrives. Once every shop is shown, the listener sets it true and leaves it there.
     */
    Boolean loading = true;
    /**
     * Counts sort requests, so a next-page response sent under an earlier sort is not appended.
     */
    int sortGeneration = 0;
    ResponseCategory responseCategory;
    /**
     * Owned by this fragment and handed to ClothesAdapter. It is changed in place (clear, addAll)
     * and the adapter is then notified, so it must never be replaced by a new list.
     */
    private ArrayList<ResponseGetShop.DataEntityOne> shopArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A language preference of "0" selects English; any other value selects Arabic.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        // The locale is set on the default and on the base context's resources before the layout
        // is inflated, so strings inflated below come out in the chosen language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        // Not attached to the container here; the fragment manager attaches the returned root.
        clothesBinding = FragmentShopsBinding.inflate(inflater, container, false);
        rootView = clothesBinding.getRoot();
        // Hidden until setData finds the list empty after a response.
        clothesBinding.tvNoItem.setVisibility(View.GONE);
        init();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("Bundle", "onViewStateRestored  ==> outState");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.e("Bundle", "onViewStateRestored  ==> onViewStateRestored");
    }

    private void init() {
        try {
            // Clicking a shop builds a FragmentProductList whose arguments carry the shop id and a
            // display name, then asks HomeActivity to add it. This assumes the host activity is a
            // HomeActivity.
            clothesAdapter = new ClothesAdapter(getActivity(), shopArrayList, new ClothesAdapter.AdapterCallback() {
                @Override
                public void onShopClick(ResponseGetShop.DataEntityOne data) {
                    FragmentProductList fragmentProductList = new FragmentProductList();
                    Bundle bundle = new Bundle();
                    // The numeric id is passed as a string, so the receiving fragment has to read
                    // it with getString.
                    bundle.putString(Constants.shop_id, String.valueOf(data.id));
                    // The language preference is read again at click time, and the name field
                    // matches that language, as in onCreateView.
                    if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                        bundle.putString(Constants.shop_name, data.shop_name);
                    } else {
                        bundle.putString(Constants.shop_name, data.shop_name_ar);
                    }
                    fragmentProductList.setArguments(bundle);
                    ((HomeActivity) getActivity()).addFragment(fragmentProductList);
                }
            });


            // Two columns; the scroll paging works through the NestedScrollView, not through this
            // layout manager.
            layoutManager = new GridLayoutManager(getActivity(), 2);
            clothesBinding.rvClothes.setLayoutManager(layoutManager);
            clothesBinding.rvClothes.setAdapter(clothesAdapter);

            // Both keys are required. Having only the id loads nothing.
            if (getArguments() != null && getArguments().containsKey(Constants.category_id) && getArguments().containsKey(Constants.category_name)) {
                category_id = getArguments().getInt(Constants.category_id);
                categoryName = getArguments().getString(Constants.category_name);
                // The first load always starts at page 1, whatever page held before.
                page = 1;
                // A second argument of 0 marks the first load: it shows the progress bar and
                // replaces the list instead of appending.
                setGetShopData(category_id, 0);
                getHomeBanner();
            }

            if (getArguments() != null && getArguments().containsKey(Constants.category_image)) {
                category_image = getArguments().getString(Constants.category_image);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo));
                requestOptions.transform(new RoundedCorners(20));
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

            }
            // The host gets the back-arrow icon and the category name, which is null when the
            // arguments carried no name.
            if (adapterCallback != null) {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, categoryName);
            }


            // The night-mode preference defaults to false, so the root turns black only when the
            // flag is stored as true.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                clothesBinding.clroot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            } else {
                clothesBinding.clroot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }


            // The sort bar opens the sort dialog. Exceptions are caught here so a failure to build
            // the dialog does not crash the click.
            clothesBinding.sortBar.clSearch.setOnClickListener(v -> {
                try {
                    showfilter();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showfilter() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle(getString(R.string.filters));
            // Three options are added in a fixed order, so the index passed to the click handler
            // is 0, 1 or 2 and maps straight onto filter.
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_singlechoice);
            new ArrayList<>();
            arrayAdapter.add(getString(R.string.atoz));
            arrayAdapter.add(getString(R.string.ztoa));
            arrayAdapter.add(getString(R.string.toprated));
            // Cancel only dismisses; filter and page keep their values.
            dialog.setNegativeButton(R.string.cancel, (dialog12, which) -> dialog12.dismiss());

            // With a filter of -1, the options are shown as a plain list with nothing checked.
            // Otherwise the current filter is shown checked.
            if (filter == -1) {
                dialog.setAdapter(arrayAdapter, (dialog1, which) -> {
                    try {
                        // A new sort resets page to 1 before filterdata, so the reload asks for
                        // the first page of the new order.
                        filter = which;
                        page = 1;
                        filterdata(which);
                        Log.e("Selected item : ", "" + which);
                        dialog1.cancel();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            } else {
                // The item at index filter is pre-checked, so the user sees the sort that is in
                // use.
                dialog.setSingleChoiceItems(arrayAdapter, filter, (dialog1, which) -> {
                    try {
                        // Same handling as the plain-list branch: store the choice, reset paging,
                        // reload, close.
                        filter = which;
                        page = 1;
                        filterdata(which);
                        Log.e("Selected item : ", "" + which);
                        dialog1.cancel();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void filterdata(int sortOption) {
        try {
            // Raised before the connection check, so even an offline sort attempt makes any
            // pending next-page response stale and setGetShopData drops it.
            sortGeneration++;
            if (!CommonFunction.checkConnection(getActivity())) {
                return;
            }
            // The progress bar shows on every sort request; both response paths call
            // destroyProgressBar.
            CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
            String url = SawaConfig.BASEURL + SawaConfig.getshop;
            JSONObject jsonObject = new JSONObject();
            // Guests send an empty customer_id.
            if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                jsonObject.put(Constants.customer_id, CommonFunction.getloginresponse(getActivity()).data.id);
                jsonObject.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
            } else {
                jsonObject.put(Constants.customer_id, "");
            }
            jsonObject.put(Constants.category_id, category_id);
            jsonObject.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
            jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
            jsonObject.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
            jsonObject.put(Constants.page, page);
            // The dialog index is shifted up by one for the server, e.g. the third option (index
            // 2) is sent as 3.
            jsonObject.put(Constants.shorting, sortOption + 1);
            jsonObject.put(Constants.time, CommonFunction.getshoptime());

            Log.e("url", url);
            Log.e("mParams", jsonObject.toString());

            AndroidNetworking.post(url)
                    .addJSONObjectBody(jsonObject)
                    .setTag(url)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Clearing loading lets the scroll listener installed by setData
                                // request page 2 of the new sort.
                                loading = false;
                                CommonFunction.destroyProgressBar();
                                Log.e("res", response.toString());
                                Gson gson = new Gson();
                                ResponseGetShop responseGetShop = gson.fromJson(response.toString(), ResponseGetShop.class);

                                if (responseGetShop.status.equalsIgnoreCase(Constants.true_)) {
                                    // A sort response replaces the list; setData only appends, so
                                    // the clear has to come first.
                                    shopArrayList.clear();
                                    setData(responseGetShop);
                                } else {
                                    // On a non-true status the server's message is shown and the
                                    // current list stays unchanged.
                                    Toast.makeText(getActivity(), responseGetShop.message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getHomeBanner() {
        try {
            // Offline, no banner request is made, and the pager keeps its layout visibility.
            if (!CommonFunction.checkConnection(getActivity())) {
                return;
            }
            CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
            String url = SawaConfig.BASEURL + SawaConfig.getadbanner;
            JSONObject jsonObject = new JSONObject();
            // A fixed category_type is sent together with the category and store ids to select
            // this screen's banners.
            jsonObject.put(Constants.category_type, "2");
            jsonObject.put(Constants.category_id, category_id);
            jsonObject.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
            jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
            Log.e("url", url);
            Log.e("mParams", String.valueOf(jsonObject));
            AndroidNetworking.post(url)
                    .addJSONObjectBody(jsonObject)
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
                                // Kept in a field because setHomeBanner and the page-change
                                // listener read its data list later.
                                responseAdBanner = gson.fromJson(response.toString(), ResponseAdBanner.class);
                                if (responseAdBanner.status.equalsIgnoreCase(Constants.true_)) {
                                    // The pager is shown only when there is at least one banner.
                                    // This also guarantees the first-dot access in setHomeBanner
                                    // has an element.
                                    if(responseAdBanner.data.size() > 0) {
                                        setHomeBanner();
                                        clothesBinding.clViewpager.setVisibility(View.VISIBLE);
                                    } else {
                                        clothesBinding.clViewpager.setVisibility(View.GONE);
                                    }
                                } else {
                                    Toast.makeText(getActivity(), responseAdBanner.message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                CommonFunction.destroyProgressBar();
                                Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setHomeBanner() {
        try {
            // A null list ends here before any adapter or dot is built.
            if (responseAdBanner.data == null) {
                return;
            }
            viewPagerAdapter = new HomeViewPagerAdapter(getActivity(), responseAdBanner.data);
            clothesBinding.homeViewPager.setAdapter(viewPagerAdapter);
            // Sized to the banner count, e.g. 4 banners give dots 0 to 3.
            dotstopbanner = new ImageView[responseAdBanner.data.size()];
            // Old dots are removed first so a repeated call does not leave extra dots beside the
            // new ones.
            clothesBinding.llSliderDots.removeAllViews();
            for (int i = 0; i < responseAdBanner.data.size(); i++) {
                dotstopbanner[i] = new ImageView(getActivity());
                dotstopbanner[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // LayoutParams margins are in pixels, so the 8-unit gap does not scale with screen
                // density.
                params.setMargins(8, 0, 8, 0);
                clothesBinding.llSliderDots.addView(dotstopbanner[i], params);
            }
            clothesBinding.homeViewPager.startAutoScroll();
            // Dot 0 is marked active to match the pager's starting page. An empty list would fail
            // here, which the caller's size check prevents.
            dotstopbanner[0].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));
            clothesBinding.homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // Every dot is reset and then the selected one is lit, so exactly one dot
                        // is active, e.g. selecting page 2 of 4 lights dot 2 only.
                        for (int i = 0; i < responseAdBanner.data.size(); i++) {
                            dotstopbanner[i].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_active_dot));
                        }
                        dotstopbanner[position].setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.active_dot));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts a request for one page of shops in category id. An i of 0 is the first load, which
     * replaces the list; any other value appends a next page.
     */
    private void setGetShopData(int id, int i) {
        try {
            if (!CommonFunction.checkConnection(getActivity())) {
                return;
            }
            String url = SawaConfig.BASEURL + SawaConfig.getshop;
            JSONObject jsonObject = new JSONObject();
            if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                jsonObject.put(Constants.customer_id, CommonFunction.getloginresponse(getActivity()).data.id);
                jsonObject.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
            } else {
                jsonObject.put(Constants.customer_id, "");
            }
            jsonObject.put(Constants.category_id, id);
            // These puts run for guests too and replace the keys set above, so every request here
            // carries the store ids, as filterdata's does.
            jsonObject.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
            jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
            jsonObject.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
            jsonObject.put(Constants.page, page);
            jsonObject.put(Constants.time, CommonFunction.getshoptime());
            // The current sort is sent as filter + 1, the same mapping filterdata uses, so later
            // pages follow the order of page 1.
            jsonObject.put(Constants.shorting, filter + 1);
            Log.e("url", url);
            Log.e("mParams", jsonObject.toString());

            // Only the first load shows the progress bar; next pages load in the background while
            // the user scrolls.
            if (i == 0) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
            }
            // The generation is captured when the request is sent. If a page-3 request goes out at
            // generation 0 and the user then sorts (generation 1), the late page-3 response fails
            // the check below and is not appended to the re-sorted list.
            final int generation = sortGeneration;
            AndroidNetworking.post(url)
                    .addJSONObjectBody(jsonObject)
                    .setTag(url)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                loading = false;
                                CommonFunction.destroyProgressBar();
                                Log.e("res", response.toString());
                                Gson gson = new Gson();
                                ResponseGetShop responseGetShop = gson.fromJson(response.toString(), ResponseGetShop.class);
                                if (responseGetShop.status.equalsIgnoreCase(Constants.true_)) {
                                    // A first-load response goes through setData, which also sets
                                    // the empty-state views and installs the scroll listener.
                                    if (i == 0) {
                                        shopArrayList.clear();
                                        setData(responseGetShop);
                                    } else if (generation == sortGeneration) {
                                        shopArrayList.addAll(responseGetShop.data.data1);
                                        clothesAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), responseGetShop.message, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                CommonFunction.destroyProgressBar();
                                Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // Cleared after a failure as well, so a later scroll to the bottom can
                            // try again.
                            loading = false;


                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The caller clears the list when a full replacement is wanted; this method only appends. A
     * null shop list returns early, adding nothing and only telling the adapter of the list's state.
     */
    private void setData(ResponseGetShop responseGetShop) {
        try {
            // The adapter is still notified so it shows whatever the caller left in the list, such
            // as an empty list after a clear.
            if (responseGetShop.data.data1 == null) {
                clothesAdapter.notifyDataSetChanged();
                return;
            }
            shopArrayList.addAll(responseGetShop.data.data1);

            // The empty-state check runs after the append, so it reflects the whole list and not
            // just this response.
            if (shopArrayList.isEmpty()) {
                clothesBinding.rvClothes.setVisibility(View.GONE);
                clothesBinding.tvNoItem.setVisibility(View.VISIBLE);
            } else {
                clothesBinding.rvClothes.setVisibility(View.VISIBLE);
                clothesBinding.tvNoItem.setVisibility(View.GONE);
            }

            // Load the next page when the scroll view reaches the bottom
            clothesBinding.nestedscroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Fires only when the scroll reaches the exact bottom, e.g. content 3000 px tall
                // in an 1800 px view triggers at scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // total comes from the response this listener was installed with, and it is
                    // compared with the adapter's item count, e.g. total 25 with 20 shown requests
                    // another page.
                    if (responseGetShop.data.total > clothesAdapter.getItemCount()) {
                        if (!loading) {
                            loading = true;
                            // The page is advanced before the request so the body carries the next
                            // page number; loading blocks further requests until a response
                            // arrives.
                            ++page;
                            setGetShopData(category_id, 1);
                        }
                    } else {
                        // When every shop is shown, loading is set true so further scrolling sends
                        // no request until a new sort response clears it.
                        loading = true;
                    }
                }

            });


            // The adapter is notified once after the list and the visibility are updated.
            clothesAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast without a check, so a host that does not implement
        // AdapterCallback throws a ClassCastException here.
        adapterCallback = ((AdapterCallback) context);
    }

    @Override
    public void onStart() {
        // Only the superclass behaviour runs; all loading starts from onCreateView.
        super.onStart();
    }
}
