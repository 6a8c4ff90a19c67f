/*
 * Lets the user choose a country and a market before moving on to the welcome screen. On creation
 * it guesses a country name from the device, fetches the country list from the server and fills
 * the country spinner, preselecting the entry whose name matches the guess. Choosing a spinner
 * entry writes country, currency and name preferences. The market is picked on
 * SelectmarketActivity and read back through the static selectedMarket field, which onStart
 * displays in the stored language and which the next arrow requires before it saves the ids.
 * Location permissions are requested once the country request has been sent, and the geocoded name
 * may then replace the guess.
 */
package com.melbenix.sawa.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.melbenix.sawa.R;
import com.melbenix.sawa.baseactivity.BaseActivity;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivitySelectCountryBinding;
import com.melbenix.sawa.responses.GetCurrencyResponse;
import com.melbenix.sawa.responses.GetStoreResponse;
import com.melbenix.sawa.service.GpsTracker;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Select_Country extends BaseActivity implements View.OnClickListener {

    ActivitySelectCountryBinding selectCountryBinding;
    /**
     * countryId holds the id of the currently selected spinner entry. It is written by
     * onItemSelected and saved again when the next arrow is pressed.
     */
    int countryId, storeId;
    /**
     * Parsed country list from the last currency response. onItemSelected indexes its data by
     * spinner position, and getCountry assigns it before the spinner gets an adapter.
     */
    GetCurrencyResponse getCurrencyResponse;
    GetStoreResponse getStoreResponse;
    /**
     * Country name guessed from the device and compared with each server entry in getCountry.
     * getLocation may overwrite it with the geocoded name.
     */
    String countryname = "";
    private GpsTracker gpsTracker;
    /**
     * Static so that a market chosen on another screen is visible here when this activity comes
     * back to the front. onCreate clears it, so each new instance starts with no market.
     */
    public static GetStoreResponse.DataEntity selectedMarket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectCountryBinding = ActivitySelectCountryBinding.inflate(getLayoutInflater());
        selectedMarket = null;
        setContentView(selectCountryBinding.getRoot());

        try {
            // Locale, network and SIM detection are switched on before the selected name is read.
            // If any step throws, countryname keeps its initial value.
            selectCountryBinding.countrycode.detectLocaleCountry(true);
            selectCountryBinding.countrycode.detectNetworkCountry(true);
            selectCountryBinding.countrycode.detectSIMCountry(true);

            countryname = selectCountryBinding.countrycode.getSelectedCountryName();

            Log.e("data", "Contru ===>   " + countryname + "   " + Locale.getDefault().getCountry() + "   5646");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The country request is asynchronous, so the listeners below are registered before any
        // response can fill the spinner.
        getCountry();

        selectCountryBinding.ivNext.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // A market is required to proceed. The toast passes the raw value 1, which equals
                // Toast.LENGTH_LONG, and that is why the lint check is suppressed.
                if (selectedMarket == null) {
                    Toast.makeText(Select_Country.this, R.string.please_select_market, 1).show();
                } else {
                    // countryId is saved again even though onItemSelected already stored it. The
                    // chosen market's id is saved under the store key.
                    CommonFunction.setPreference(Select_Country.this, Constants.countries_id, countryId);
                    CommonFunction.setPreference(Select_Country.this, Constants.store_id, selectedMarket.id);
                    CommonFunction.changeactivity(Select_Country.this, WelcomeActivity.class);
                }
            }

        });
        selectCountryBinding.ivPriv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow opens the language screen without finishing this
                // activity, unlike onBackPressed.
                CommonFunction.changeactivity(Select_Country.this, SelectLanguageActivity.class);
            }
        });

        selectCountryBinding.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For a spinner, child 0 is the view showing the current selection, and it is
                // recoloured white on every selection.
                TextView textView = (TextView) parent.getChildAt(0);
                textView.setTextColor(Color.WHITE);
                // Position maps straight into getCurrencyResponse.data because the spinner labels
                // were built from the same response's data array in the same order. For example,
                // picking the third label reads data.get(2).
                countryId = getCurrencyResponse.data.get(position).id;
                CommonFunction.setPreference(Select_Country.this, Constants.countries_id, countryId);
                // The currency id preference is given the country id, so both keys hold the same
                // number.
                CommonFunction.setPreference(Select_Country.this, Constants.currency_id, countryId);
                CommonFunction.setPreference(Select_Country.this, Constants.default_currency_id, getCurrencyResponse.data.get(position).defaultCurrencyId);
                CommonFunction.setPreference(Select_Country.this, Constants.default_currency_symbole, getCurrencyResponse.data.get(position).currency_symbole);
                CommonFunction.setPreference(Select_Country.this, Constants.country_name, getCurrencyResponse.data.get(position).name);
                CommonFunction.setPreference(Select_Country.this, Constants.country_sort_name, getCurrencyResponse.data.get(position).sortname);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The store request goes out right after the country request, and neither waits for the
        // other.
        getStore();
        selectCountryBinding.clMarket.setOnClickListener(this);
    }

    /**
     * Posts a body with user id "-1" to the currency endpoint. On a true status it builds the
     * spinner labels from the response, and the location flow starts whether or not a connection
     * was found.
     */
    private void getCountry() {
        try {
            if (CommonFunction.checkConnection(this)) {

                CommonFunction.createProgressBar(Select_Country.this, getString(R.string.msg_please_wait));
                final String url = SawaConfig.BASEURL + SawaConfig.getcurrency;
                JSONObject object = new JSONObject();
                object.put(Constants.user_id, "-1");
                AndroidNetworking.post(url)
                        .addJSONObjectBody(object)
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

                                    // The same response is read twice: Gson gives the typed
                                    // entries that onItemSelected uses, and the raw JSON array
                                    // supplies the displayed names.
                                    getCurrencyResponse = gson.fromJson(response.toString(), GetCurrencyResponse.class);
                                    if (getCurrencyResponse.status.equalsIgnoreCase(Constants.true_)) {
                                        ArrayList<String> currencyname = new ArrayList<>();
                                        JSONArray jsonArray = response.getJSONArray(Constants.data);
                                        int selected = 0;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            currencyname.add(jsonObject.getString(Constants.name));

                                            // Case-insensitive match against the guessed name.
                                            // With no match, selected stays 0 and the first
                                            // country is shown; if two entries match, the later
                                            // index wins. For example, countryname "india" with
                                            // names [Nepal, India] gives selected = 1.
                                            if (countryname.equalsIgnoreCase(jsonObject.getString(Constants.name))) {
                                                Log.e("selected country ,", countryname + "------------->" + i);
                                                selected = i;
                                            }
                                        }
                                        ArrayAdapter adapter = new ArrayAdapter(Select_Country.this, R.layout.dropdown_menu_popup_item, currencyname);
                                        selectCountryBinding.spinnerCountry.setAdapter(adapter);
                                        // The spinner then reports this position to
                                        // onItemSelected, which stores that country's preferences
                                        // without a user tap.
                                        selectCountryBinding.spinnerCountry.setSelection(selected);

                                    } else {
                                        // A status other than the true constant shows the server's
                                        // own message.
                                        Toast.makeText(Select_Country.this, getCurrencyResponse.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    anError.printStackTrace();
                                    CommonFunction.destroyProgressBar();
                                    // A transport-level failure hides the progress bar and shows a
                                    // generic server error, leaving the spinner without an
                                    // adapter.
                                    Toast.makeText(Select_Country.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
            // The tracker is assigned before the permission request so that getLocation always
            // finds it.
            gpsTracker = new GpsTracker(this);
            getlocationpermission();

        } catch (Exception e) {
            // An exception while building the request, for example from JSONObject.put, hides any
            // progress bar already shown and skips the location step.
            CommonFunction.destroyProgressBar();
            e.printStackTrace();
        }
    }

    private void getlocationpermission() {
        try {
            Dexter.withContext(Select_Country.this)
                    .withPermissions(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"
                    )
                    .withListener(
                            new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                    // getLocation runs whatever the permission result, since the
                                    // report is not examined.
                                    getLocation();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    // Continuing the token lets the system dialog show without a
                                    // custom rationale.
                                    permissionToken.continuePermissionRequest();
                                }
                            }
                    ).check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLocation() {
        try {
            if (gpsTracker.canGetLocation()) {
                double lat = gpsTracker.getLatitude();
                double lng = gpsTracker.getLongitude();

                CommonFunction.setPreference(Select_Country.this, Constants.latitude, lat);
                CommonFunction.setPreference(Select_Country.this, Constants.longitutde, lng);

                Log.e("latitude", lat + "");
                Log.e("longitutde", lng + "");

                // This overwrites the guessed countryname with the geocoded one. getCountry reads
                // countryname only when its response arrives, so this changes the preselection
                // only if it finishes first.
                countryname = CommonFunction.getCountryName(Select_Country.this, lat, lng);
            } else {
                // Without a usable location, the tracker's settings alert is shown and neither the
                // coordinates nor the name change.
                gpsTracker.showSettingsAlert();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the current countryId and the stored main and sub store ids to the store endpoint,
     * with each preference defaulting to 0 when absent.
     */
    private void getStore() {
        try {
            if (CommonFunction.checkConnection(this)) {

                CommonFunction.createProgressBar(Select_Country.this, getString(R.string.msg_please_wait));
                final String url = SawaConfig.BASEURL + SawaConfig.getstore;
                JSONObject object = new JSONObject();
                object.put(Constants.countries_id, countryId);
                // The main store id preference is sent under the store id key, not under the key
                // it was read from.
                object.put(Constants.store_id,
                        CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0));
                object.put(Constants.sub_store_id,
                        CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("mParams", object.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(object)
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

                                    getStoreResponse = gson.fromJson(response.toString(), GetStoreResponse.class);
                                    if (getStoreResponse.status.equalsIgnoreCase(Constants.true_)) {
                                        ArrayList<String> storename = new ArrayList<>();
                                        JSONArray jsonArray = response.getJSONArray(Constants.data);
                                        // A localized placeholder heads the list, so each store
                                        // name sits one index after its position in the data
                                        // array.
                                        storename.add(getString(R.string.select_market));
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            storename.add(jsonObject.getString(Constants.store_name));
                                        }
                                        ArrayAdapter adapter = new ArrayAdapter(Select_Country.this, R.layout.dropdown_menu_popup_item, storename);

                                    } else {
                                        Toast.makeText(Select_Country.this, getStoreResponse.message, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(Select_Country.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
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
     * Back always returns to the language screen and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        CommonFunction.changeactivity(this, SelectLanguageActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the market row is registered with this listener. The extra selectCountry, set to 0,
        // goes to SelectmarketActivity.
        if (v == selectCountryBinding.clMarket) {
            Intent intent = new Intent(Select_Country.this, SelectmarketActivity.class);
            intent.putExtra("selectCountry", 0);
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs on first display and again on return from the market picker, so the chosen
        // market's name appears as soon as the user comes back.
        if (selectedMarket != null) {
            // Language "0", or no stored language, shows the English store name. Any other value,
            // such as "1" from the Arabic button, shows the Arabic name.
            String languageid = CommonFunction.getPreference(Select_Country.this, Constants.languageid, "0");
            if (languageid.equalsIgnoreCase("0")) {
                selectCountryBinding.spinnerMarket.setText(selectedMarket.store_name);
            } else {
                selectCountryBinding.spinnerMarket.setText(selectedMarket.store_name_arabic);
            }

        }
    }
}
