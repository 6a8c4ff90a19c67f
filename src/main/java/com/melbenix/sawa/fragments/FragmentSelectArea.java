/*
 * Lists delivery areas from the server, filtered by the text in a search box, and applies
 * night-mode or day colours from a stored preference. The first request runs when the view is
 * created, and every later edit sends a new request carrying the full text of the box. A reply is
 * applied only if its keyword still matches the box, which keeps an older, slower reply from
 * overwriting a newer list. Picking an area broadcasts its name and id with the Constants.select
 * action, then asks HomeActivity to return home.
 */
package com.melbenix.sawa.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.AreaAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentSelectAreaBinding;
import com.melbenix.sawa.responses.GetAreaResponse;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentSelectArea extends Fragment {

    /**
     * lang holds the stored language id; "0" selects English and anything else Arabic.
     */
    String lang, search_keyword = "";
    View rootView;
    GetAreaResponse getAreaResponse;
    AreaAdapter areaAdapter;
    FragmentSelectAreaBinding fragmentSelectAreaBinding;

    public FragmentSelectArea() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        // The locale is set before inflation so the layout's strings resolve in the chosen
        // language.
        Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        fragmentSelectAreaBinding = FragmentSelectAreaBinding.inflate(inflater, container, false);
        rootView = fragmentSelectAreaBinding.getRoot();
        init();
        return rootView;
    }

    private void init() {
        // The first request sends whatever the search box holds at creation.
        getArea();

        fragmentSelectAreaBinding.etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit sends its own request with the full current text. The list shows only the
            // response for the text currently in the search box.
            @Override
            public void afterTextChanged(Editable s) {
                getArea();
            }
        });

        // Night mode uses a black background, white text and icon tint, and the stroke_bg_black1
        // drawable; day mode uses the reverse colours with stroke_bg_black. MULTIPLY tints the
        // search icon with the chosen colour.
        if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
            fragmentSelectAreaBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSelectAreaBinding.etSearchView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSelectAreaBinding.etSearchView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.stroke_bg_black1));
            fragmentSelectAreaBinding.ivSearch.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.MULTIPLY);
        } else {
            fragmentSelectAreaBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSelectAreaBinding.etSearchView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSelectAreaBinding.etSearchView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.stroke_bg_black));
            fragmentSelectAreaBinding.ivSearch.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.MULTIPLY);
        }
    }

    //....................get area......................//
    private void getArea() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                // Every call, including one per keystroke, opens a progress bar, and every reply
                // or error closes it.
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.getareas;
                final JSONObject mParams = new JSONObject();
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                // The keyword is captured when the request is sent so the reply can be matched
                // against the box later.
                final String keyword = fragmentSelectAreaBinding.etSearchView.getText().toString();
                mParams.put(Constants.keyword, keyword);
                Log.e("url", url);
                Log.e("mParamsGetAreas", mParams.toString());

                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // The progress bar is closed before the stale check, so a
                                    // discarded reply still dismisses it.
                                    CommonFunction.destroyProgressBar();
                                    // For example, typing "ab" sends requests for "a" and "ab"; if
                                    // the "a" reply arrives after the box already holds "ab", it
                                    // is dropped and the list waits for the "ab" reply.
                                    if (!keyword.equals(fragmentSelectAreaBinding.etSearchView.getText().toString())) {
                                        return;
                                    }
                                    Log.e("resGetAreas", response.toString());
                                    Gson gson = new Gson();
                                    getAreaResponse = gson.fromJson(response.toString(), GetAreaResponse.class);
                                    if (getAreaResponse.status.equalsIgnoreCase(Constants.true_)) {
                                        setData();
                                    } else {
                                        // When the status is not true, the server's message is
                                        // shown and the current list is kept.
                                        Toast.makeText(getActivity(), getAreaResponse.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // Errors are not checked against the keyword, so a failure of
                                    // an older request still shows the server-error toast.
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

    //............set area data on adapter.................//
    private void setData() {
        try {
            // Each accepted reply builds a new adapter; when data is null, the previous adapter,
            // or null on the first reply, is set again below.
            if (getAreaResponse.data != null) {
                areaAdapter = new AreaAdapter(getActivity(), getAreaResponse.data, new AreaAdapter.AdapterCallback() {
                    @Override
                    public void onItemClick(GetAreaResponse.DataEntity dataEntity) {
                        Intent intent = new Intent();
                        intent.setAction(Constants.select);
                        intent.putExtra(Constants.area_name, dataEntity.area_name);
                        intent.putExtra(Constants.area_id, dataEntity.id);
                        // The broadcast carries the area name and id under the area_name and
                        // area_id keys for any receiver registered for the select action; the cast
                        // then requires the host to be a HomeActivity.
                        getActivity().sendBroadcast(intent);
                        ((HomeActivity) getActivity()).gotoHome();
                    }
                });
            }
            // Replacing the adapter redraws the whole list rather than updating rows in place.
            fragmentSelectAreaBinding.rvSelectArea.setAdapter(areaAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
