/*
 * Shows the about and privacy text in English or Arabic, chosen from the stored language id.
 * onCreateView first sets the app locale from that id, then inflates the layout and calls init.
 * init colours the view for night or day mode, sets the host's back icon and title through
 * AdapterCallback, and fetches the text with the store ids as query parameters. On a true status
 * the parsed reply is kept in a field and setdata puts the matching description into the text
 * view.
 */
package com.melbenix.sawa.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentAboutBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.models.AboutResponse;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class FragmentAbout extends Fragment {
    View rootView;
    /**
     * "0" selects English; any other stored value selects Arabic.
     */
    String lang;
    FragmentAboutBinding fragmentAboutBinding;
    AboutResponse aboutResponse;
    AdapterCallback adapterCallback;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        // The default locale and the base context's configuration are changed before the layout is
        // inflated, so the strings loaded into it come from the chosen language.
        Locale myLocale = null;
        if (lang.equalsIgnoreCase("0")) {

            myLocale = new Locale("en");
        } else {
            myLocale = new Locale("ar");
        }
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());


        fragmentAboutBinding = FragmentAboutBinding.inflate(inflater, container, false);
        rootView = fragmentAboutBinding.getRoot();
        init();

        return rootView;
    }

    /**
     * The host activity must implement AdapterCallback or this cast throws. onAttach runs before
     * onCreateView, so the callback is already set when init uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        adapterCallback = (AdapterCallback) context;
    }

    private void init() {
        try {
            // Night mode gives a black background with white text; otherwise the colours are
            // reversed.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                fragmentAboutBinding.nsView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                fragmentAboutBinding.tvAbout.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                fragmentAboutBinding.nsView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                fragmentAboutBinding.tvAbout.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }
            if (adapterCallback != null) {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + getString(R.string.about_privacy));
            }

            if (CommonFunction.checkConnection(getActivity())) {

                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));

                CommonFunction.getloginresponse(getActivity());

                String url = SawaConfig.BASEURL + SawaConfig.getaboutprivcy;
                //Create params

                Map<String, String> mParams = new HashMap<>();
                // Store ids go out as string query parameters and fall back to 0 when none are
                // stored.
                mParams.put(Constants.store_id, String.valueOf(CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0)));
                mParams.put(Constants.sub_store_id, String.valueOf(CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0)));
                Log.e("url", url);
                Log.e("mParams", mParams.toString());
                AndroidNetworking.get(url)
                        .addQueryParameter(mParams)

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
                                    // Kept in a field because setdata reads its data after this
                                    // callback returns.
                                    aboutResponse = gson.fromJson(response.toString(), AboutResponse.class);
                                    if (aboutResponse.status.equalsIgnoreCase(Constants.true_)) {

                                        setdata();
                                    } else {
                                        Toast.makeText(getActivity(), aboutResponse.message, Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                // handle error
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(getActivity(), R.string.msg_server_error, Toast.LENGTH_SHORT).show();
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
     * Reads the language preference again and uses the same "0" rule as onCreateView to pick
     * description or description_arabic.
     */
    private void setdata() {
        try {
            if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                fragmentAboutBinding.tvAbout.setText("" + aboutResponse.data.description);
            } else {
                fragmentAboutBinding.tvAbout.setText("" + aboutResponse.data.description_arabic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * init only runs when the view is created, so the back icon and title are set again each time
     * the fragment starts, e.g. when it returns from the back stack.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (adapterCallback != null) {
            adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + getString(R.string.about_privacy));
        }
    }
}
