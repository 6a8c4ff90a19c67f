/*
 * Shows server categories in a two-column grid, and tapping one opens the shop list for that
 * category. onAttach casts the host context to AdapterCallback, and init uses it to call
 * changeImage with a back-arrow drawable and empty text. onCreateView sets the locale, inflates,
 * hides the empty-state text and calls init, which starts the category request before setting up
 * the grid. A true status with a non-empty list goes through setCategoryData, which builds the
 * adapter whose tap handler picks the category name for the current language.
 */
package com.melbenix.sawa.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.HighlightAdapter1;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentAllCategoryBinding;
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
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentCategory extends Fragment {

    FragmentAllCategoryBinding binding;
    View rootView;
    String lang;
    /**
     * Set in onAttach, which runs before onCreateView, so it is normally non-null when init reads
     * it.
     */
    AdapterCallback adapterCallback;
    ResponseCategory responseCategory;
    HighlightAdapter1 highlightAdapter;
    LinearLayoutManager layoutManager;
    private ImageView[] dotstopbanner = null;
    ResponseGetShop responseGetShop;
    ResponseProductList responseProduct;
    ResponseAdBanner responseAdBanner;
    int filter = -1;
    int page = 1;
    Boolean loading = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // "0", also the value used when the preference is missing, selects English; anything else
        // selects Arabic. The locale is applied before the inflate so the layout's strings follow
        // it.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        if (lang.equalsIgnoreCase("0")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
        binding = FragmentAllCategoryBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // The empty-state text starts hidden, and nothing in this class shows it again; an empty
        // reply hides the grid instead.
        binding.tvNoItem.setVisibility(View.GONE);
        init();
        return rootView;
    }

    private void init() {
        try {
            // The request runs asynchronously, so the grid layout manager set further down is
            // normally in place before the adapter arrives.
            getCategory();
            if (adapterCallback != null) {
                // This calls the host activity through the cast interface, so the host decides how
                // the back-arrow drawable and empty string are shown.
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "");
            }
            // Night mode defaults to false, which gives the white background.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                binding.clroot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            } else {
                binding.clroot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
            // Two spans means categories are laid out two per row.
            layoutManager = new GridLayoutManager(getActivity(), 2);
            binding.rvCategory.setLayoutManager(layoutManager);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement AdapterCallback, so
        // this fragment can only attach to such an activity.
        adapterCallback = (AdapterCallback) context;
    }

    private void getCategory() {
        try {
            // Offline, nothing is sent and the grid stays empty with no message.
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.getcategory;
                JSONObject mParams = new JSONObject();
                // The body sends category_type 1 together with the main and sub store ids, each
                // defaulting to 0 when its preference is unset.
                mParams.put(Constants.category_type, 1);
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The progress dialog is dismissed before parsing, so it closes even
                            // if parsing throws.
                            CommonFunction.destroyProgressBar();
                            Log.e("res", response.toString());
                            Gson gson = new Gson();
                            responseCategory = gson.fromJson(response.toString(), ResponseCategory.class);
                            // This response class uses capitalized fields, Status, Data and
                            // Message, unlike the other responses in these fragments.
                            if (responseCategory.Status.equalsIgnoreCase(Constants.true_)) {
                                // An empty list hides the grid and creates no adapter. A non-empty
                                // list builds the adapter first and then makes the grid visible.
                                if (responseCategory.Data.size() == 0) {
                                    binding.rvCategory.setVisibility(View.GONE);
                                } else {
                                    setCategoryData();
                                    binding.rvCategory.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-true status shows the server's Message as a toast.
                                Toast.makeText(getActivity(), responseCategory.Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        try {
                            CommonFunction.destroyProgressBar();
                            // Every network or HTTP failure gives the same generic server-error
                            // toast.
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

    private void setCategoryData() {
        try {
            // The null check keeps a missing Data list from reaching the adapter constructor.
            if (responseCategory.Data != null) {
                highlightAdapter = new HighlightAdapter1(getActivity(), responseCategory.Data, new HighlightAdapter1.AdapterCallback() {
                    @Override
                    public void categoryOnClick(ResponseCategory.DataEntity dataEntity) {
                        FragmentShops fragmentShops = new FragmentShops();
                        Bundle bundle = new Bundle();
                        // The shop list receives the category id as an int, along with a name and
                        // an image value.
                        bundle.putInt(Constants.category_id, dataEntity.Id);
                        // The language preference is read again at tap time: "0" sends the English
                        // name, and any other value sends the Arabic name.
                        if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")){
                            bundle.putString(Constants.category_name,dataEntity.Category_name);
                        }else{
                            bundle.putString(Constants.category_name,dataEntity.Category_name_ar);
                        }
                        // Concatenating with an empty string turns a null image into the literal
                        // text "null" rather than passing null.
                        bundle.putString(Constants.category_image, dataEntity.Category_image + "");
                        fragmentShops.setArguments(bundle);
                        ((HomeActivity) getActivity()).addFragment(fragmentShops);
                    }
                });
                // A new adapter replaces any earlier one each time a successful response arrives.
                binding.rvCategory.setAdapter(highlightAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
