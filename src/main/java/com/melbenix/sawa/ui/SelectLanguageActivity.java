/*
 * Lets the user pick the app language, stores the choice as a preference and moves on to the
 * country screen. At creation it also asks for location permissions and then reads the device
 * position through a GPS tracker. It saves latitude and longitude as preferences and passes them
 * to a country-name lookup. The click handlers and the permission flow are independent, so a
 * language can be chosen before the location step finishes.
 */
package com.melbenix.sawa.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.melbenix.sawa.baseactivity.BaseActivity;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ActivitySelectLanguageBinding;
import com.melbenix.sawa.service.GpsTracker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class SelectLanguageActivity extends BaseActivity {
    ActivitySelectLanguageBinding selectLanguageBinding;
    String lang;
    private GpsTracker gpsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectLanguageBinding = ActivitySelectLanguageBinding.inflate(getLayoutInflater());
        setContentView(selectLanguageBinding.getRoot());

        selectLanguageBinding.btnArabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lang = selectLanguageBinding.btnArabic.getText().toString();
                // The Arabic button stores "1" under the language key and the English one stores
                // "0". "0" is also the value Select_Country falls back to in onStart when no
                // language has been stored.
                CommonFunction.setPreference(SelectLanguageActivity.this, Constants.languageid, "1");
                CommonFunction.changeactivity(SelectLanguageActivity.this, Select_Country.class);
            }
        });

        selectLanguageBinding.btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lang = selectLanguageBinding.btnEnglish.getText().toString();
                CommonFunction.setPreference(SelectLanguageActivity.this, Constants.languageid, "0");
                CommonFunction.changeactivity(SelectLanguageActivity.this, Select_Country.class);
            }
        });
        // The tracker is created before the permission request so that getLocation, reached only
        // from the listener, always finds it set.
        gpsTracker = new GpsTracker(this);
        getlocationpermission();
    }



    private void getlocationpermission() {
        try {
            // Requests coarse and fine location together. Any exception while building or starting
            // the request is only printed.
            Dexter.withContext(SelectLanguageActivity.this)
                    .withPermissions(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"
                    )
                    .withListener(
                            new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                                    // getLocation runs whatever the user granted, because the
                                    // report is not inspected.
                                    getLocation();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    // Continuing the token lets the system permission dialog
                                    // appear without a custom rationale screen first.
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
            // When location cannot be read, the tracker's settings alert is shown instead and no
            // coordinate preferences are written.
            if (gpsTracker.canGetLocation()) {
                double lat = gpsTracker.getLatitude();
                double lng = gpsTracker.getLongitude();

                CommonFunction.setPreference(SelectLanguageActivity.this, Constants.latitude, lat);
                CommonFunction.setPreference(SelectLanguageActivity.this, Constants.longitutde, lng);

                Log.e("latitude", lat + "");
                Log.e("longitutde", lng + "");

                CommonFunction.getCountryName(SelectLanguageActivity.this, lat, lng);

            } else {
                gpsTracker.showSettingsAlert();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
