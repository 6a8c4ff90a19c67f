/*
 * Shows a support contact form that collects a name, email, phone number and message and posts
 * them as JSON to the support endpoint. onCreateView applies the stored language to the activity's
 * resources before inflating the binding. init then wires the submit button, colours the views for
 * night or day mode and asks the host activity to set the toolbar icon and title. Pressing submit
 * hides the keyboard, submitdata checks the fields in order and stops at the first empty one, and
 * setData builds and sends the request. A success status shows the server message and loads the
 * home fragment, while any other status or a network error only shows a toast.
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
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentSupportBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseSupport;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.Locale;

import org.json.JSONObject;

public class FragmentSupport extends Fragment {
    FragmentSupportBinding fragmentSupportBinding;
    View rootView;
    /**
     * Set in onAttach by casting the host context, so the hosting activity must implement
     * AdapterCallback or attaching throws a ClassCastException.
     */
    AdapterCallback adapterCallback;
    String lang;
    /**
     * Reloaded from stored login data on every send; only its data.id is read, and only when the
     * user is logged in.
     */
    LoginResponse loginResponse;
    /**
     * Holds the most recently parsed server reply; it is overwritten on each successful response.
     */
    ResponseSupport responseSupport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to "0" when no language has been stored, so a fresh install uses English.
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");

        // Apply the stored language ("0" = English, otherwise Arabic)
        Locale locale;
        if (lang.equalsIgnoreCase("0")) {
            locale = new Locale("en");
        } else {
            locale = new Locale("ar");
        }
        // Setting the default locale and updating the base context's resources happens before
        // inflation, so the layout's strings resolve in the chosen language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        // Inflate the layout for this fragment
        fragmentSupportBinding = FragmentSupportBinding.inflate(inflater, container, false);
        rootView = fragmentSupportBinding.getRoot();
        init();
        return rootView;
    }

    private void init() {
        // Removes the countries listed in Constants.removeCountryCode from the picker, so they
        // cannot be chosen as the phone prefix.
        fragmentSupportBinding.countrycode.setExcludedCountries(Constants.removeCountryCode);

        fragmentSupportBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first, then validation runs; a failing check still leaves
                // the keyboard closed.
                CommonFunction.hideKeyboard(getActivity());
                submitdata();
            }
        });

        // The night-mode preference defaults to false, so day colours apply when it was never set.
        // Both branches style the same labels, inputs and picker, so a new field needs an entry in
        // each branch.
        if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
            fragmentSupportBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSupportBinding.tvEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSupportBinding.tvMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSupportBinding.tvMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSupportBinding.tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));


            fragmentSupportBinding.countrycode.setContentColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSupportBinding.etEmailAddress.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSupportBinding.etMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSupportBinding.etMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSupportBinding.etName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            // Tinting the background drawable recolours each input's background to match the text
            // colour for this mode.
            DrawableCompat.setTint(fragmentSupportBinding.etEmailAddress.getBackground(),
                    ContextCompat.getColor(getActivity(), R.color.white));

            DrawableCompat.setTint(fragmentSupportBinding.etMessage.getBackground(),
                    ContextCompat.getColor(getActivity(), R.color.white));

            DrawableCompat.setTint(fragmentSupportBinding.etMobile.getBackground(),
                    ContextCompat.getColor(getActivity(), R.color.white));

            DrawableCompat.setTint(fragmentSupportBinding.etName.getBackground(),
                    ContextCompat.getColor(getActivity(), R.color.white));

        } else {
            fragmentSupportBinding.clRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            fragmentSupportBinding.tvEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSupportBinding.tvMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSupportBinding.tvMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSupportBinding.tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));


            fragmentSupportBinding.countrycode.setContentColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSupportBinding.etEmailAddress.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSupportBinding.etMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSupportBinding.etMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            fragmentSupportBinding.etName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            DrawableCompat.setTint(fragmentSupportBinding.etEmailAddress.getBackground(),
                    ContextCompat.getColor(getActivity(), R.color.black));

            DrawableCompat.setTint(fragmentSupportBinding.etMessage.getBackground(),
                    ContextCompat.getColor(getActivity(), R.color.black));

            DrawableCompat.setTint(fragmentSupportBinding.etMobile.getBackground(),
                    ContextCompat.getColor(getActivity(), R.color.black));

            DrawableCompat.setTint(fragmentSupportBinding.etName.getBackground(),
                    ContextCompat.getColor(getActivity(), R.color.black));
        }


        // The null check covers the case where onAttach has not run; both language branches
        // currently pass the same icon and title.
        if (adapterCallback != null) {
            if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + getString(R.string.support));
            } else {
                adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "" + getString(R.string.support));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        adapterCallback = (AdapterCallback) context;

    }

    private void submitdata() {
        try {
            // Checks run in the order name, email, mobile, message, and only the first empty one
            // is reported. Because of trim, whitespace-only input counts as empty: a name of "   "
            // shows error_name and the other fields are not checked. The values sent later are not
            // trimmed.
            if (fragmentSupportBinding.etName.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_name), Toast.LENGTH_SHORT).show();
            } else if (fragmentSupportBinding.etEmailAddress.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_email), Toast.LENGTH_SHORT).show();
            } else if (fragmentSupportBinding.etMobile.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_phone_no), Toast.LENGTH_SHORT).show();
            } else if (fragmentSupportBinding.etMessage.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            } else {
                setData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        try {
            // When the connection check fails, this method does nothing further: no request, no
            // progress bar.
            if (CommonFunction.checkConnection(getActivity())) {
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String stringUrl = SawaConfig.BASEURL + SawaConfig.support;

                JSONObject body = new JSONObject();
                // Logged-in users send their user id plus the main and sub store ids, which
                // default to 0 if unset. Guests send an empty user_id and no store keys at all.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    body.put(Constants.user_id, loginResponse.data.id);
                    body.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    body.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    body.put(Constants.user_id, "");
                }

                body.put(Constants.email, fragmentSupportBinding.etEmailAddress.getText().toString());
                body.put(Constants.name, fragmentSupportBinding.etName.getText().toString());
                // The country code and the typed number are joined with no separator or plus sign;
                // for example, code "971" and number "501234567" become "971501234567".
                body.put(Constants.mobile_no, fragmentSupportBinding.countrycode.getSelectedCountryCode() + fragmentSupportBinding.etMobile.getText().toString());
                body.put(Constants.msg, fragmentSupportBinding.etMessage.getText().toString());
                Log.e("url", stringUrl);
                Log.e("mParams", body.toString());
                // The progress bar is shown before the request starts, and both onResponse and
                // onError dismiss it as their first step.
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                AndroidNetworking.post(stringUrl)
                        .addJSONObjectBody(body)
                        .setTag(stringUrl)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    // The whole JSON reply is re-serialised and mapped onto
                                    // ResponseSupport with Gson. Its status is then compared
                                    // without regard to case against Constants.true_.
                                    responseSupport = gson.fromJson(String.valueOf(response), ResponseSupport.class);
                                    if (responseSupport.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            // On success the server's message is toasted, then the
                                            // host is cast to HomeActivity to replace this form
                                            // with FragmentHome. Any exception from the toast or
                                            // the cast is caught and only printed.
                                            Toast.makeText(getActivity(), responseSupport.message, Toast.LENGTH_SHORT).show();
                                            ((HomeActivity) getActivity()).loadFragment(new FragmentHome());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            // A non-success status keeps the form and its contents
                                            // on screen, so the user can edit the fields and
                                            // submit again.
                                            Toast.makeText(getActivity(), responseSupport.message, Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    // Parsing problems land here, such as a reply Gson cannot map
                                    // or a reply with no status. The progress bar was already
                                    // dismissed above, but no message is shown.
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
