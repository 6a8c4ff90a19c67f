/*
 * Lets a user fill in or correct their first name, last name, email and phone number, then posts
 * them with store and currency ids to the update-settings endpoint. onCreate inflates the view
 * binding and calls init, which pre-fills fields from the stored login response, wires the update
 * and back buttons, shows a one-button warning dialog and configures the country code picker. A
 * tap on update runs updateSetting, which checks the phone number and then the empty fields before
 * getData sends the JSON body. When the reply has a true status, it is saved into preferences, the
 * login flag is set and HomeActivity is opened. The back button and the system back key both
 * return to LoginActivity.
 */
package com.melbenix.sawa.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivityCompleteProfileBinding;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseSettingsUpdate;
import com.melbenix.sawa.ui.HomeActivity;
import com.melbenix.sawa.ui.LoginActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import me.ibrahimsn.lib.PhoneNumberKit;

import org.json.JSONObject;

public class CompleteProfileActivity extends AppCompatActivity {

    /**
     * Set in onCreate before init runs, and read by every other method, so no method here may be
     * called before onCreate has inflated it.
     */
    ActivityCompleteProfileBinding activityCompleteProfileBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCompleteProfileBinding = ActivityCompleteProfileBinding.inflate(getLayoutInflater());
        setContentView(activityCompleteProfileBinding.getRoot());
        init();
    }

    /**
     * The three stored names and email are copied only when not null, so a missing value leaves
     * the field empty rather than showing text. If anything in the first try block throws, the
     * remaining steps in it (both click listeners and the dialog) are skipped. The country picker
     * is set up in a separate try block, so it is still configured.
     */
    private void init() {
        try {

            if( CommonFunction.getloginresponse(this).data.first_name!=null){
                activityCompleteProfileBinding.etFname.setText(""+CommonFunction.getloginresponse(this).data.first_name);
            }
            if( CommonFunction.getloginresponse(this).data.last_name!=null){
                activityCompleteProfileBinding.etSname.setText(""+CommonFunction.getloginresponse(this).data.last_name);
            }
            if( CommonFunction.getloginresponse(this).data.email!=null){
                activityCompleteProfileBinding.etEmail.setText(""+CommonFunction.getloginresponse(this).data.email);
            }
            // The update button always passes 1 as the app_notifcation value, which getData sends
            // to the server unchanged.
            activityCompleteProfileBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        updateSetting(1);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Same result as onBackPressed: open LoginActivity and close this screen.
            activityCompleteProfileBinding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        CommonFunction.changeactivity(CompleteProfileActivity.this, LoginActivity.class);
                        finish();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Runs on every init, so the warning appears again each time the activity is created,
            // including after recreation.
            showalertmobile();
        } catch (Exception e){
            e.printStackTrace();
        }

        try {

            // Exclusions are applied first, then the three detection flags let the picker choose
            // its starting country from the locale, network and SIM.
            activityCompleteProfileBinding.countrycode.setExcludedCountries(Constants.removeCountryCode);
            activityCompleteProfileBinding.countrycode.detectLocaleCountry(true);
            activityCompleteProfileBinding.countrycode.detectNetworkCountry(true);
            activityCompleteProfileBinding.countrycode.detectSIMCountry(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showalertmobile() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so touching outside or pressing back can't dismiss it; only the OK
            // button closes it.
            builder.setMessage(R.string.mobile_waring)
                    .setTitle("")
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                        }
                    });
            // Create the AlertDialog object and show it
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /* Update user settings
     */
    private void updateSetting(int app_notifcation) {
        // The phone number is checked before the empty-field checks. A typed number that can't be
        // read, or isn't valid for the picker's country, shows its own toast and stops here.
        try {
            //check phone number valid or not
            try {
                PhoneNumberKit phoneNumberKit = new PhoneNumberKit(this);
                // The parse input is the picker's country code with its "+" followed directly by the
                // typed digits. For example, "+44" and "7700900123" become "+447700900123".
                Phonenumber.PhoneNumber phoneNumber = phoneNumberKit.parsePhoneNumber(activityCompleteProfileBinding.countrycode.getSelectedCountryCodeWithPlus() + activityCompleteProfileBinding.etPhoneNo.getText(), Constants.us);
                // Only a non-empty field is checked here. An empty phone field passes this test
                // and is caught later by the empty-field chain, which shows error_phone_no instead
                // of error_valid_number.
                if (activityCompleteProfileBinding.etPhoneNo.getText().toString().trim().length() != 0
                        && (phoneNumber == null || !PhoneNumberUtil.createInstance(this).isValidNumber(phoneNumber))) {
                    Toast.makeText(CompleteProfileActivity.this, R.string.error_valid_number, Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(CompleteProfileActivity.this, R.string.error_valid_number, Toast.LENGTH_SHORT).show();
                return;
            }
            //check Validation
            if (activityCompleteProfileBinding.etFname.getText().toString().trim().length() == 0) {

                Toast.makeText(CompleteProfileActivity.this, getString(R.string.error_fname), Toast.LENGTH_SHORT).show();

            } else if (activityCompleteProfileBinding.etSname.getText().toString().trim().length() == 0) {

                Toast.makeText(CompleteProfileActivity.this, getString(R.string.error_lname), Toast.LENGTH_SHORT).show();

            } else if (activityCompleteProfileBinding.etEmail.getText().toString().trim().length() == 0) {

                Toast.makeText(CompleteProfileActivity.this, getString(R.string.error_email), Toast.LENGTH_SHORT).show();

            } else if (activityCompleteProfileBinding.etPhoneNo.getText().toString().trim().length() == 0) {

                Toast.makeText(CompleteProfileActivity.this, getString(R.string.error_phone_no), Toast.LENGTH_SHORT).show();

            } else {
                getData(app_notifcation);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Without a connection nothing happens and no message is shown. With one, the progress bar is
     * opened here and closed in both onResponse and onError, so every path that opens it also
     * closes it.
     */
    private void getData(int app_notifcation) {
        try {
            if (CommonFunction.checkConnection(CompleteProfileActivity.this)) {
                CommonFunction.createProgressBar(CompleteProfileActivity.this, getString(R.string.msg_please_wait));

                LoginResponse loginResponse = CommonFunction.getloginresponse(CompleteProfileActivity.this);

                final String url = SawaConfig.BASEURL + SawaConfig.updatesetting;
                //Create params
                JSONObject mJsonObject = new JSONObject();
                mJsonObject.put(Constants.user_id, loginResponse.data.id);
                // Falls back to 231 when no default currency id is stored.
                mJsonObject.put(Constants.currency_id, CommonFunction.getPreference(CompleteProfileActivity.this, Constants.default_currency_id, 231));
                mJsonObject.put(Constants.first_name, activityCompleteProfileBinding.etFname.getText().toString());
                mJsonObject.put(Constants.last_name, activityCompleteProfileBinding.etSname.getText().toString());
                mJsonObject.put(Constants.email, activityCompleteProfileBinding.etEmail.getText().toString());
                // Country code without the "+", e.g. "44" for the example above.
                mJsonObject.put(Constants.countrycode, activityCompleteProfileBinding.countrycode.getSelectedCountryCode());
                // The checked number above without its "+".
                mJsonObject.put(Constants.number, activityCompleteProfileBinding.countrycode.getSelectedCountryCode()+activityCompleteProfileBinding.etPhoneNo.getText());
                mJsonObject.put(Constants.app_notifcation, app_notifcation);
                // Both store ids fall back to 0 when the preferences hold none.
                mJsonObject.put(Constants.store_id, CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0));
                mJsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0));

                Log.e("url", url);
                Log.e("data", mJsonObject.toString());

                // Sends the body as a JSON POST, tagged with its URL and given high priority. The
                // listener is called back once the request finishes.
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mJsonObject)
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
                                    ResponseSettingsUpdate updateSettings = gson.fromJson(response.toString(), ResponseSettingsUpdate.class);

                                    // The status text is compared with Constants.true_ ignoring
                                    // case. Any other status falls to the else branch, which shows
                                    // the server's message.
                                    if (updateSettings.status.equalsIgnoreCase(Constants.true_)) {

                                        try {
                                            // store data in preference
                                            CommonFunction.setPreference(CompleteProfileActivity.this, Constants.app_notifcation, "" + updateSettings.data.app_notifcation);
                                            CommonFunction.setPreference(CompleteProfileActivity.this, Constants.userdata, new Gson().toJson(updateSettings));
                                            CommonFunction.setPreference(CompleteProfileActivity.this, Constants.isLogin, true);
                                            CommonFunction.changeactivity(CompleteProfileActivity.this, HomeActivity.class);
                                            Toast.makeText(CompleteProfileActivity.this, updateSettings.message, Toast.LENGTH_SHORT).show();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    } else {
                                        // error show
                                        Toast.makeText(CompleteProfileActivity.this, updateSettings.message, Toast.LENGTH_SHORT).show();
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
                                    // Any network or parse failure reported by the library gets
                                    // the same generic server-error toast.
                                    Toast.makeText(CompleteProfileActivity.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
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
     * Replaces the default back behaviour: LoginActivity is opened and this activity finished, as
     * with the on-screen back arrow.
     */
    @Override
    public void onBackPressed() {
        CommonFunction.changeactivity(this, LoginActivity.class);
        finish();
    }
}
