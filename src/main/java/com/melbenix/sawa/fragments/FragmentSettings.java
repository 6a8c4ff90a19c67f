/*
 * Drives the account settings screen: profile fields, profile photo, notification and night-mode
 * switches, language, currency and a main/sub market choice, plus logout and account deletion.
 * onCreateView applies the stored language to the base context, inflates the binding and calls
 * init(), which wires the listeners, fills the fields from the stored login response and starts a
 * chain of requests. The currency response fills the currency spinner and then calls getStore; the
 * main-market response matches the stored market and calls getSubStore; each market response ends
 * in setMarketData. Saving validates the form, posts it to the update-setting endpoint and, on
 * success, writes currency, market and user data to preferences, clearing the cart first when the
 * market changed. The static selectedMainMarket and selectedSubMarket hold the current market
 * choice and can be read or replaced from outside this class.
 */
package com.melbenix.sawa.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.CurrencyAdapter;
import com.melbenix.sawa.adapters.MarketSpinnerAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentSettingsBinding;
import com.melbenix.sawa.databinding.FragmentSettingsNightBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.models.CurrencyListResp;
import com.melbenix.sawa.responses.GetCurrencyResponse;
import com.melbenix.sawa.responses.GetDefaultCurrency;
import com.melbenix.sawa.responses.GetStoreResponse;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.melbenix.sawa.responses.ResponseSettingsUpdate;
import com.melbenix.sawa.ui.HomeActivity;
import com.melbenix.sawa.ui.LoginActivity;
import com.melbenix.sawa.ui.Select_Country;
import com.melbenix.sawa.ui.market.SelectMainMarketActivity;
import com.melbenix.sawa.ui.market.SelectSubMarketActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.utils.ContentUriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import me.ibrahimsn.lib.PhoneNumberKit;

import org.json.JSONObject;

/**
 * The host activity must implement AdapterCallback, because onAttach casts the context to it. The
 * address link and the cart refresh also cast getActivity() to HomeActivity, so both hold only
 * when that activity hosts the fragment.
 */
public class FragmentSettings extends Fragment {

    /**
     * Root view of settingsBinding, returned from onCreateView.
     */
    View rootView;
    /**
     * Host context cast in onAttach; init uses it to set the toolbar icon and title.
     */
    AdapterCallback adapterCallback;
    /**
     * Holds every view this class reads or writes. It is assigned in onCreateView, so methods that
     * touch it must run after the view exists.
     */
    FragmentSettingsBinding settingsBinding;
    FragmentSettingsNightBinding settingsNightBinding;
    /**
     * Last parsed response of an update-setting call. The photo upload, the form save and the
     * currency update all overwrite it.
     */
    ResponseSettingsUpdate settingsUpdate;
    /**
     * Reloaded from stored preferences just before each request that sends the user id, so it
     * reflects the data saved by the most recent successful update.
     */
    LoginResponse loginResponse;
    /**
     * Parsed result of the latest clear-cart request.
     */
    ResponseClearCart clearCart;
    /**
     * Constant 1, sent as app_notifcation in the currency request. Loop counters named i elsewhere
     * in this class shadow it.
     */
    int i = 1;
    /**
     * Spinner adapter built by setadapeter over currencyListResp.data.
     */
    CurrencyAdapter currencyAdapter;
    /**
     * Currency list from getcurrencydata. The spinner position indexes straight into its data
     * list.
     */
    CurrencyListResp currencyListResp;
    GetDefaultCurrency getDefaultCurrency;
    /**
     * Currency picked in the spinner; stays null until the spinner reports a selection. While it
     * is null, getData sends the stored default currency id instead.
     */
    private CurrencyListResp.DataEntity currencyDataEntity;
    int currencyId;
    /**
     * Filled by getDefaultCurrency; nothing else in this class reads it.
     */
    GetCurrencyResponse currencyResponse;
    /**
     * Created in init; updateSetting parses the typed number with it. It is null until init
     * reaches its creation.
     */
    PhoneNumberKit phoneNumberKit;

    /**
     * Routes the picker result: -1 means no pick is pending, and 1 means a profile photo pick.
     * checkPermission sets it to 1, and onActivityResult resets it to -1 once the photo is
     * handled.
     */
    int pendingPick = -1;
    /**
     * Current main market. getStore resets it and rematches it, the main-market picker result
     * feeds it to getSubStore, and getData saves it to preferences.
     */
    public static GetStoreResponse.DataEntity selectedMainMarket;
    /**
     * Current sub market. getSubStore resets it and rematches it; getData requires it to be
     * non-null before sending.
     */
    public static GetStoreResponse.DataEntity selectedSubMarket;
    /**
     * Snapshot of selectedSubMarket taken before a sub-market request, so the previous choice
     * survives the reset in the response handler.
     */
    private static GetStoreResponse.DataEntity selectedTempSubMarket;

    /**
     * onActivityResult only treats a result as a photo pick when it arrives with this request code
     * and RESULT_OK.
     */
    private static final int REQUEST_CODE_PHOTO = 233;
    /**
     * Both adapters wrap the final market lists below, which are refilled in place, so the same
     * adapter instances stay valid across reloads.
     */
    private MarketSpinnerAdapter marketSpinnerAdapter;
    private MarketSpinnerAdapter subMarketSpinnerAdapter;
    /**
     * Language preference read in onCreateView: "0" selects English and any other value selects
     * Arabic. setMarketData uses it to choose between store_name and store_name_arabic.
     */
    String lang;


    /**
     * The locale is set before the layout is inflated, so strings resolved during inflation come
     * out in the chosen language.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreate(bundle);
        lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");
        // The stored id "0" maps to "en" and every other value maps to "ar". For example, id "1"
        // gives new Locale("ar").
        Locale myLocale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Updates the base context's resources in place, so later getString calls on this activity
        // also use the new locale.
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        settingsBinding = FragmentSettingsBinding.inflate(layoutInflater, viewGroup, false);
        rootView = settingsBinding.getRoot();
        // init runs before the view is returned, so every listener is in place before the user can
        // touch the screen.
        init();
        return rootView;
    }

    /**
     * Most of the setup sits in one try block: an exception partway through skips the rest of that
     * block. The market adapters and the two market click listeners come after the block, so they
     * are set up either way.
     */
    private void init() {
        try {
            // The switch is set before its listener is registered below, so this does not fire
            // setnightmode. The next line therefore applies the stored mode directly.
            if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
                settingsBinding.darkLight.setChecked(true);
            } else {
                settingsBinding.darkLight.setChecked(false);
            }
            setnightmode(CommonFunction.getPreference(getActivity(), Constants.isnightmode, false));

            // Tapping the avatar goes through the permission request with from = 1, which routes
            // to the single-photo picker.
            settingsBinding.ivProfileImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkPermission(1);
                }
            });
            // Opens the address list inside HomeActivity, passing from = 1 and isFromSetting =
            // true so that screen knows where it was opened from.
            settingsBinding.tvAddaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentAddressList frag = new FragmentAddressList();
                    Bundle b = new Bundle();
                    b.putInt(Constants.from, 1);
                    b.putBoolean(Constants.isFromSetting, true);
                    frag.setArguments(b);
                    ((HomeActivity) getActivity()).loadFragment(frag);
                }
            });
            // Opens the language dialog; picking a language restarts the app.
            settingsBinding.tvLanguages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setlanguage();
                }
            });
            // Passes the notification switch as 1 or 0 into validation and the save request.
            settingsBinding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (settingsBinding.appNotifications.isChecked()) {
                            updateSetting(1);
                        } else {
                            updateSetting(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Each toggle recolours the screen immediately and stores the new mode.
            settingsBinding.darkLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        setnightmode(b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Deletion goes through two confirmation dialogs before any request is sent.
            settingsBinding.tvDeleteAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteAccoutDialogFirst();
                }
            });
            // Clears the login flag and stored user data, then switches to LoginActivity.
            // deleteUserApiCall triggers this same listener with performClick.
            settingsBinding.btnLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        CommonFunction.setPreference(getActivity(), Constants.isLogin, false);
                        CommonFunction.setPreference(getActivity(), Constants.userdata, "");
                        CommonFunction.changeactivity(getActivity(), LoginActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Starts the chain currency list, then main markets, then sub markets. It runs before
            // the fields below are filled, so its request carries the text fields as they stand at
            // this moment.
            getcurrencydata();
            // Each profile field is filled only when the stored value is non-null. Null values
            // leave the field as the layout defines it.
            if (null != CommonFunction.getloginresponse(getActivity()).data.first_name) {
                settingsBinding.etFirstName.setText("" + CommonFunction.getloginresponse(getActivity()).data.first_name);
            }
            if (null != CommonFunction.getloginresponse(getActivity()).data.last_name) {
                settingsBinding.etSecondName.setText("" + CommonFunction.getloginresponse(getActivity()).data.last_name);
            }
            if (null != CommonFunction.getloginresponse(getActivity()).data.email) {
                settingsBinding.etEmail.setText("" + CommonFunction.getloginresponse(getActivity()).data.email);
            }
            if (null != CommonFunction.getloginresponse(getActivity()).data.number) {
                // The raw stored number goes in first; the block below replaces it with the
                // national part once the number is parsed.
                settingsBinding.etNumber.setText("" + CommonFunction.getloginresponse(getActivity()).data.number);
            }

            // Has its own try, so a failure reading the address does not skip the rest of init.
            try {
                if (HomeActivity.getAddress() != null)
                    settingsBinding.tvAddaddress.setText(HomeActivity.getAddress().address_name);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Glide keeps both the source and the resized images in its disk cache, and shows the
            // profile placeholder until the stored image URL loads.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.placeholderOf(R.drawable.ic_prifile_img));
            Glide.with(getActivity()).load(CommonFunction.getloginresponse(getActivity()).data.image).apply(requestOptions).into(settingsBinding.ivProfileImg);

            Log.e("Data", "Log ===>   " + CommonFunction.getPreference(getActivity(), Constants.app_notifcation, "0"));
            // The stored string "1" checks the notification switch; any other value, including the
            // default "0", leaves it unchecked.
            if (CommonFunction.getPreference(getActivity(), Constants.app_notifcation, "0").equalsIgnoreCase("1")) {
                settingsBinding.appNotifications.setChecked(true);
            } else {
                settingsBinding.appNotifications.setChecked(false);
            }

            // Sets the host toolbar to a back arrow and the settings title.
            if (adapterCallback != null) {
                if (CommonFunction.getPreference(getActivity(), Constants.languageid, "0").equalsIgnoreCase("0")) {
                    adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, getString(R.string.settings) + "");
                } else {
                    adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, getString(R.string.settings) + "");
                }
            }
            phoneNumberKit = new PhoneNumberKit(getActivity());
            // These countries are left out of the picker's selectable list.
            settingsBinding.countrycode.setExcludedCountries(Constants.removeCountryCode);

            if (null != CommonFunction.getloginresponse(getActivity()).data.number) {
                // Constants.us is the fallback region used when the stored number has no leading
                // plus. Example: "+442071234567" parses to country code 44 and national number
                // 2071234567.
                int getCountryCode = phoneNumberKit.parsePhoneNumber(CommonFunction.getloginresponse(getActivity()).data.number, Constants.us).getCountryCode();
                long getNationalNumber = phoneNumberKit.parsePhoneNumber(CommonFunction.getloginresponse(getActivity()).data.number, Constants.us).getNationalNumber();
                Log.e("Data", "Nmber ===>  " + getCountryCode + "    " + CommonFunction.getloginresponse(getActivity()).data.number + "    " + getNationalNumber + "    " + phoneNumberKit.parsePhoneNumber(CommonFunction.getloginresponse(getActivity()).data.number, Constants.us).getNumberOfLeadingZeros());

                // Shows the parsed country in the picker, so the edit field only needs the
                // national part.
                settingsBinding.countrycode.setCountryForPhoneCode(getCountryCode);
                // Hide the flag and name when the selected country is one of the excluded ones
                String[] str = Constants.removeCountryCode.split(",");
                // Compares each comma-separated excluded code, case-insensitively, with the
                // picker's current name code. A match hides the flag and the country name but
                // keeps the code.
                for (int i = 0; i < str.length; i++) {
                    if (Objects.equals(str[i].toLowerCase(Locale.ROOT), settingsBinding.countrycode.getSelectedCountryNameCode().toLowerCase(Locale.ROOT))) {
                        settingsBinding.countrycode.getImageViewFlag().setVisibility(View.GONE);
                        settingsBinding.countrycode.getTextView_selectedCountry().setVisibility(View.GONE);
                    }
                }
                // Strips the first plus, then the first occurrence of the country code digits.
                // Example: "+442071234567" becomes "442071234567" and then "2071234567". For a
                // number stored with its code, that first occurrence is the leading one.
                settingsBinding.etNumber.setText("" + CommonFunction.getloginresponse(getActivity()).data.number.replaceFirst("\\+", "").replaceFirst("" + getCountryCode, ""));
            }
            // Any later country choice makes the flag and name visible again, undoing the hiding
            // above.
            settingsBinding.countrycode.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                @Override
                public void onCountrySelected() {
                    settingsBinding.countrycode.getImageViewFlag().setVisibility(View.VISIBLE);
                    settingsBinding.countrycode.getTextView_selectedCountry().setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created outside the try block, so getStore's response can always call
        // notifyDataSetChanged on marketSpinnerAdapter.
        marketSpinnerAdapter = new MarketSpinnerAdapter(mainMarketList);
        subMarketSpinnerAdapter = new MarketSpinnerAdapter(subMarketList);

        // The market field acts as a button: it opens the main-market screen through the result
        // launcher, and the result comes back to the callback below.
        settingsBinding.spinnerMarket.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SelectMainMarketActivity.class);
            mainMarketSelectLauncher.launch(intent);
        });
        // The sub-market screen opens with plain startActivity, so there is no result callback.
        // onStart refreshes the labels when the fragment becomes visible again.
        settingsBinding.spinnerSubmarket.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SelectSubMarketActivity.class);
            startActivity(intent);
        });


    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, before it is created, which registerForActivityResult requires. On RESULT_OK it
     * reloads sub markets with isCheckSubMarket = true, which keeps the previous sub market if the
     * new list still contains it.
     */
    ActivityResultLauncher<Intent> mainMarketSelectLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getSubStore(selectedMainMarket, true);
                    }
                }
            });


    /**
     * Throws ClassCastException if the host does not implement AdapterCallback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        adapterCallback = (AdapterCallback) context;
    }

    boolean b;

    /**
     * Swaps the screen background, the three card backgrounds and the picker text colour between
     * the dark and light sets, then stores the flag. It also writes the flag when init calls it
     * with the value already stored.
     */
    public void setnightmode(boolean b) {
        try {
            if (b) {

                settingsBinding.clMain.setBackgroundColor(getResources().getColor(R.color.black));
                settingsBinding.clProfile.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.black_cardview));
                settingsBinding.clNotifications.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.black_cardview));
                settingsBinding.clMore.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.black_cardview));
                settingsBinding.countrycode.setContentColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

                CommonFunction.setPreference(getActivity(), Constants.isnightmode, true);

            } else {
                settingsBinding.clMain.setBackgroundColor(getResources().getColor(R.color.white));
                settingsBinding.clProfile.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.cardview));
                settingsBinding.clNotifications.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.cardview));
                settingsBinding.clMore.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.cardview));
                settingsBinding.countrycode.setContentColor(ResourcesCompat.getColor(getResources(), R.color.black, null));


                CommonFunction.setPreference(getActivity(), Constants.isnightmode, false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a borderless language dialog with two radio buttons. Either choice stores the new
     * language id and restarts HomeActivity, so onCreateView applies the locale again on the next
     * launch.
     */
    private void setlanguage() {
        try {
            Dialog dialog = new Dialog(getActivity(), R.style.Dialog_No_Border);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_lang);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Starts from the window's current attributes so only width and height change.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Example: a screen 1080 px wide gives lp.width = round(1080 × 0.95) = 1026 px,
            // replacing the MATCH_PARENT set above.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            lp.width = (int) Math.round(width * 0.95);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setAttributes(lp);
            RadioButton englishradioButton, arabicradioButton;
            englishradioButton = dialog.findViewById(R.id.rg_english);
            arabicradioButton = dialog.findViewById(R.id.rg_arabic);

            String lang = CommonFunction.getPreference(getActivity(), Constants.languageid, "0");

            // Id "0" checks English and id "1" checks Arabic. For any other id both conditions
            // hold and the second block wins. Example: id "2" first checks English, then unchecks
            // it and checks Arabic.
            if (!lang.equalsIgnoreCase("1")) {
                englishradioButton.setChecked(true);
                arabicradioButton.setChecked(false);
            }
            if (!lang.equalsIgnoreCase("0")) {
                englishradioButton.setChecked(false);
                arabicradioButton.setChecked(true);
            }

            // The listeners are added after the initial checks, so those setChecked calls do not
            // fire them. The listener ignores the checked value and acts on any change.
            englishradioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        dialog.cancel();
                        // finish() only schedules the activity's end, so getActivity() still
                        // returns it for the preference write and the restart that follow.
                        getActivity().finish();
                        CommonFunction.setPreference(getActivity(), Constants.languageid, "0");
                        Locale myLocale = new Locale("0");
                        Locale.setDefault(myLocale);
                        Configuration config = new Configuration();
                        config.locale = myLocale;
                        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
                        // finishAffinity clears the old task, so only the fresh HomeActivity
                        // remains and it reads the new language id on creation.
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        startActivity(intent);
                        getActivity().finishAffinity();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            arabicradioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        dialog.cancel();
                        getActivity().finish();
                        // Stores "1", which onCreateView maps to Arabic after the restart.
                        CommonFunction.setPreference(getActivity(), Constants.languageid, "1");
                        Locale myLocale = new Locale("1");
                        Locale.setDefault(myLocale);
                        Configuration config = new Configuration();
                        config.locale = myLocale;
                        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        startActivity(intent);
                        getActivity().finishAffinity();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for camera, audio and both storage permissions in one Dexter request. When Dexter
     * reports back and from is 1, it marks a photo pick as pending and opens the picker for a
     * single image.
     */
    private void checkPermission(int from) {
        try {
            Dexter.withContext(getActivity())
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                            if (from == 1) {
                                pendingPick = 1;
                                openphoto(1);
                            }

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // Lets the request continue to the system dialog without showing a
                            // rationale first.
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * maxitem caps the selection count; callers pass 1. The current profile photo list is passed
     * as already selected, and pickPhoto(this) sends the result to this fragment's
     * onActivityResult.
     */
    private void openphoto(int maxitem) {
        try {
            FilePickerBuilder.getInstance()
                    .setMaxCount(maxitem)
                    .enableImagePicker(true)
                    .setSelectedFiles(profilephotoPaths)
                    .enableVideoPicker(false)
                    .pickPhoto(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isfirstloadcurrency = true;

    /**
     * Handles only the photo picker result, and only while a profile pick is pending. The list of
     * picked URIs is read from the "SELECTED_PHOTOS" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Uri> photoPaths = new ArrayList<>();
            photoPaths = data.getParcelableArrayListExtra("SELECTED_PHOTOS");


            if (photoPaths != null) {
                if (pendingPick == 1) {
                    // Replaces the stored selection, so the next picker launch shows this photo as
                    // already selected.
                    profilephotoPaths.clear();
                    profilephotoPaths.addAll(photoPaths);
                    pendingPick = -1;
                    // Only the first picked URI is shown and uploaded.
                    Uri path = profilephotoPaths.get(0);
                    // Shows the new photo straight away, before the upload finishes.
                    // thumbnail(0.5f) loads a half-size version first.
                    Glide.with(getActivity()).load(path)
                            .apply(RequestOptions.centerCropTransform().dontAnimate()
                                    .placeholder(R.drawable.image_placeholder))
                            .thumbnail(0.5f)
                            .into((settingsBinding.ivProfileImg));
                    uploadprofile(path);

                }
            }
        }

    }


    private ArrayList<Image> images = new ArrayList<>();
    private ArrayList<Image> imagesTemp = new ArrayList<>();
    boolean isdarkmode = false;
    /**
     * Photos last chosen in the picker. openphoto passes them in as the preselection, and
     * onActivityResult replaces their contents.
     */
    private ArrayList<Uri> profilephotoPaths = new ArrayList<>();

    /**
     * Update user profile
     */
    private void uploadprofile(Uri path) {
        try {
            // With no connection the method returns without feedback and no progress bar is shown.
            if (CommonFunction.checkConnection(getActivity())) {
                // Both network callbacks dismiss this progress bar.
                CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.updatesetting;
                HashMap<String, String> mParams = new HashMap<>();
                // A logged-in user sends their id and the stored main and sub store ids (default
                // 0); otherwise user_id is sent empty.
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id + "");
                    mParams.put(Constants.store_id, String.valueOf(CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0)));
                    mParams.put(Constants.sub_store_id, String.valueOf(CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0)));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                // The picker's code has no plus. Example: code "44" and field "2071234567" give
                // "442071234567".
                String dialnumber = settingsBinding.countrycode.getSelectedCountryCode() + settingsBinding.etNumber.getText().toString();
                mParams.put(Constants.first_name, settingsBinding.etFirstName.getText().toString());
                mParams.put(Constants.last_name, settingsBinding.etSecondName.getText().toString());
                mParams.put(Constants.email, settingsBinding.etEmail.getText().toString());
                mParams.put(Constants.number, dialnumber);
                mParams.put(Constants.app_notifcation, settingsBinding.appNotifications.isChecked() ? "1" : "0");
                // Sends the stored default currency id, falling back to 231 when none is stored.
                mParams.put(Constants.currency_id, String.valueOf(CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231)));
                Log.e("url", url);
                Log.e("data", mParams.toString());
                // Turns the picker's content URI into a file path, and the file is sent as the
                // multipart part named by Constants.user_img.
                File file = new File(ContentUriUtils.INSTANCE.getFilePath(getActivity(), path));

                AndroidNetworking.upload(url)
                        .addMultipartParameter(mParams)
                        .addMultipartFile(Constants.user_img, file)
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
                                    settingsUpdate = gson.fromJson(response.toString(), ResponseSettingsUpdate.class);
                                    // On success the switch follows the server: a value equal to
                                    // Constants.zero unchecks it, one equal to Constants.one
                                    // checks it, and any other value leaves it as it is.
                                    if (settingsUpdate.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            if (settingsUpdate.data.app_notifcation.equals(Constants.zero)) {
                                                settingsBinding.appNotifications.setChecked(false);
                                            } else if (settingsUpdate.data.app_notifcation.equals(Constants.one)) {
                                                settingsBinding.appNotifications.setChecked(true);
                                            }
                                            // Copies only the new image URL into the stored login
                                            // data, so every other stored profile field stays as
                                            // it was.
                                            LoginResponse logindata = CommonFunction.getloginresponse(getActivity());
                                            logindata.data.image = settingsUpdate.data.image;
                                            CommonFunction.setPreference(getActivity(), Constants.userdata, new Gson().toJson(logindata));
                                            Toast.makeText(getActivity(), R.string.updateprofile, Toast.LENGTH_SHORT).show();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // On failure the server's own message is shown.
                                        Toast.makeText(getActivity(), settingsUpdate.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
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


    /**
     * Get default currency
     */
    private void getDefaultCurrency() {
        // Only a failed status is shown to the user; a successful response stays in
        // currencyResponse.
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                // Uses the same endpoint as getcurrencydata, but as a GET with no body.
                String url = SawaConfig.BASEURL + SawaConfig.getcurrency;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));

                Log.e("url", url);
                Log.e("data", String.valueOf(mParams));
                AndroidNetworking.get(url)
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
                                    currencyResponse = gson.fromJson(response.toString(), GetCurrencyResponse.class);
                                    if (!currencyResponse.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(getActivity(), currencyResponse.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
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


    /**
     * Validate the form and update the user settings
     */
    private void updateSetting(int appnotification) {
        try {
            // A typed number the parser rejects with null, or that isn't valid for the picker's
            // country, stops the save here with a toast; an empty one is left to the checks below.
            Phonenumber.PhoneNumber phoneNumber = phoneNumberKit.parsePhoneNumber(
                    settingsBinding.countrycode.getSelectedCountryCodeWithPlus() + settingsBinding.etNumber.getText(), Constants.us);
            if (settingsBinding.etNumber.getText().toString().trim().length() != 0
                    && (phoneNumber == null || !PhoneNumberUtil.createInstance(getActivity()).isValidNumber(phoneNumber))) {
                Toast.makeText(getActivity(), R.string.error_valid_number, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                Toast.makeText(getActivity(), R.string.error_valid_number, Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        // The first empty field stops the save with its own message. Example: first name "Ann"
        // with an empty last name shows only error_lname. Only when every check passes does
        // getData run.
        try {
            if (settingsBinding.etFirstName.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_fname), Toast.LENGTH_SHORT).show();
            } else if (settingsBinding.etSecondName.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_lname), Toast.LENGTH_SHORT).show();
            } else if (settingsBinding.etEmail.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_email), Toast.LENGTH_SHORT).show();
            } else if (settingsBinding.etNumber.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_phone_no), Toast.LENGTH_SHORT).show();
            } else if (selectedMainMarket == null) {
                Toast.makeText(getActivity(), getString(R.string.please_select_market), Toast.LENGTH_SHORT).show();
            } else {
                getData(appnotification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the update-setting JSON from the form and the selected markets. On success it
     * persists the currency, the market choice, the notification flag and the returned user data.
     * Without a connection it does nothing.
     */
    private void getData(int appnotification) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                // Runs before the progress bar is created, so a missing market leaves no dialog
                // open.
                if (!setMarketSelectData()) {
                    return;
                }
                CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.updatesetting;
                JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    // Unlike the other requests, this sends the ids of the currently selected
                    // markets, not the stored ones.
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, selectedMainMarket.id);
                    mParams.put(Constants.sub_store_id, selectedSubMarket.id);
                } else {
                    mParams.put(Constants.user_id, "");
                }

                // The stored default currency id goes in first; a spinner selection replaces it,
                // because put overwrites the same key.
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getActivity(), Constants.default_currency_id, 231));
                if (currencyDataEntity != null)
                    mParams.put(Constants.currency_id, currencyDataEntity.id);
                // The plus follows the stored number's format. Example: stored "+44…" with code 44
                // and field "2071234567" sends "+442071234567"; a stored number without a plus
                // sends "442071234567".
                String dialnumber = settingsBinding.countrycode.getSelectedCountryCode() + settingsBinding.etNumber.getText().toString();
                Log.e("Data", "data ===>   " + dialnumber + "     " + loginResponse.data.number);
                if (loginResponse.data.number.contains("+")) {
                    dialnumber = "+" + dialnumber;
                }
                mParams.put(Constants.first_name, settingsBinding.etFirstName.getText().toString());
                mParams.put(Constants.last_name, settingsBinding.etSecondName.getText().toString());
                mParams.put(Constants.email, settingsBinding.etEmail.getText().toString());
                // The password field is sent exactly as typed, including when it is empty.
                mParams.put(Constants.password, settingsBinding.etPassword.getText().toString());
                mParams.put(Constants.number, dialnumber);
                mParams.put(Constants.app_notifcation, appnotification);
                Log.e("url", url);
                // Log the request without the password
                JSONObject logParams = new JSONObject(mParams.toString());
                // The copy is parsed from mParams' text, so removing the key here leaves the
                // password in the request body.
                logParams.remove(Constants.password);
                Log.e("data", logParams.toString());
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
                                    settingsUpdate = gson.fromJson(response.toString(), ResponseSettingsUpdate.class);
                                    if (settingsUpdate.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            // The currency preferences change only when the
                                            // spinner reported a selection.
                                            if (currencyDataEntity != null) {
                                                CommonFunction.setPreference(getActivity(), Constants.currency_id, currencyDataEntity.id);
                                                CommonFunction.setPreference(getActivity(), Constants.default_currency_id, currencyDataEntity.defaultCurrencyId);
                                                CommonFunction.setPreference(getActivity(), Constants.default_currency_symbole, currencyDataEntity.currencySymbole);
                                                CommonFunction.setPreference(getActivity(), Constants.country_name, currencyDataEntity.name);
                                                CommonFunction.setPreference(getActivity(), Constants.country_sort_name, currencyDataEntity.sortname);
                                            }

                                            // Compares the new ids with the stored sub id (default
                                            // -1) and main id (default 0), and clears the cart if
                                            // either differs. clearCart builds its request at
                                            // once, so it carries the old store ids before the
                                            // lines below overwrite them.
                                            if (selectedSubMarket != null && selectedMainMarket != null) {
                                                // A different market invalidates the current cart
                                                if (selectedSubMarket.id != CommonFunction.getPreference(getContext(), Constants.sub_store_id, -1)
                                                        ||
                                                        selectedMainMarket.id != CommonFunction.getPreference(FacebookSdk.getApplicationContext(), Constants.main_store_id, 0)
                                                ) {
                                                    clearCart();
                                                }

                                                CommonFunction.setPreference(getContext(), Constants.store_name, null);
                                                CommonFunction.setPreference(getContext(), Constants.store_id, 0);
                                                CommonFunction.setPreference(getContext(), Constants.sub_store_id, 0);

                                                // The main market is written first, then the sub
                                                // market overwrites store_name, store_id and the
                                                // selection. Example: main 5 and sub 12 end as
                                                // store_id 12, main_store_id 5, sub_store_id 12.
                                                CommonFunction.setPreference(getContext(), Constants.store_name, selectedMainMarket.store_name);
                                                CommonFunction.setPreference(getContext(), Constants.store_name_arabic, selectedMainMarket.store_name_arabic);
                                                CommonFunction.setPreference(getContext(), Constants.store_id, selectedMainMarket.id);
                                                CommonFunction.setPreference(getContext(), Constants.main_store_id, selectedMainMarket.id);
                                                Select_Country.selectedMarket = selectedMainMarket;

                                                if (selectedSubMarket != null) {
                                                    CommonFunction.setPreference(getContext(), Constants.store_name, selectedSubMarket.store_name);
                                                    CommonFunction.setPreference(getContext(), Constants.store_name_arabic, selectedSubMarket.store_name_arabic);
                                                    CommonFunction.setPreference(getContext(), Constants.store_id, selectedSubMarket.id);
                                                    CommonFunction.setPreference(getContext(), Constants.sub_store_id, selectedSubMarket.id);
                                                    Select_Country.selectedMarket = selectedSubMarket;
                                                }
                                            }
                                            // Brings the switch in line with the value the server
                                            // saved.
                                            if (settingsUpdate.data.app_notifcation.equals(Constants.zero)) {
                                                settingsBinding.appNotifications.setChecked(false);
                                            } else if (settingsUpdate.data.app_notifcation.equals(Constants.one)) {
                                                settingsBinding.appNotifications.setChecked(true);
                                            }
                                            // The whole update response replaces the stored user
                                            // data, so later reads of userdata parse this
                                            // response's shape.
                                            CommonFunction.setPreference(getActivity(), Constants.userdata, new Gson().toJson(settingsUpdate));
                                            // Stores the switch state after it has been synced
                                            // with the server, using the same "1"/"0" form that
                                            // init reads.
                                            CommonFunction.setPreference(getActivity(), Constants.app_notifcation, settingsBinding.appNotifications.isChecked() ? "1" : "0");
                                            Toast.makeText(getActivity(), R.string.updateprofile, Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), settingsUpdate.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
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

    /**
     * Checks the main market first, then the sub market, and shows the matching prompt for the
     * first one missing. getData only sends when this returns true.
     */
    private boolean setMarketSelectData() {
        if (selectedMainMarket == null) {
            Toast.makeText(getContext(), getString(R.string.please_select_market), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (selectedSubMarket == null) {
            Toast.makeText(getContext(), getString(R.string.please_select_sub_market), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * getcurrencydata Currency data
     */
    private void getcurrencydata() {
        try {
            // Posts the profile fields to the currency endpoint. The response fills the currency
            // spinner and then starts the market load.
            if (CommonFunction.checkConnection(getActivity())) {
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.getcurrency;
                JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                mParams.put(Constants.first_name, settingsBinding.etFirstName.getText().toString());
                mParams.put(Constants.last_name, settingsBinding.etSecondName.getText().toString());
                mParams.put(Constants.email, settingsBinding.etEmail.getText().toString());
                mParams.put(Constants.number, settingsBinding.etNumber.getText().toString());
                // Sends the field i, which is 1, as the notification value.
                mParams.put(Constants.app_notifcation, i);

                Log.e("url", url);
                Log.e("data", mParams.toString());
                // Created after the request is built; both callbacks dismiss it.
                CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));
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
                                    currencyListResp = gson.fromJson(response.toString(), CurrencyListResp.class);
                                    // Whatever the status, getStore runs next, so markets still
                                    // load when the currency list fails. A network error or a
                                    // parse exception stops the chain before getStore.
                                    if (currencyListResp.status.equalsIgnoreCase(Constants.true_)) {
                                        setadapeter();
                                    } else {
                                        Toast.makeText(getActivity(), currencyListResp.message, Toast.LENGTH_SHORT).show();
                                    }
                                    getStore();
                                } catch (Exception e) {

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


    /**
     * Binds the currency list to the spinner and selects the entry whose name equals the stored
     * country name, defaulting to "United States". With duplicate names the last match wins.
     */
    private void setadapeter() {
        try {
            currencyAdapter = new CurrencyAdapter(getActivity(), currencyListResp.data);
            settingsBinding.spinnerCurrency.setAdapter(currencyAdapter);
            String currency_name = CommonFunction.getPreference(getActivity(), Constants.country_name, "United States");
            for (int i = 0; i < currencyListResp.data.size(); i++) {
                if (currency_name.equals(currencyListResp.data.get(i).name)) {
                    settingsBinding.spinnerCurrency.setSelection(i);
                }
            }

            // The listener is added after the initial selection. From then on each selection sets
            // currencyDataEntity, which getData sends.
            settingsBinding.spinnerCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // The position indexes straight into currencyListResp.data, which the
                        // adapter was built from.
                        currencyDataEntity = currencyListResp.data.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the profile and the given currency as multipart fields, with no file part. On success
     * it syncs the notification switch and broadcasts an update.
     */
    private void updatecurrencydata(CurrencyListResp.DataEntity currencyentity) {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));
                loginResponse = CommonFunction.getloginresponse(getActivity());
                String url = SawaConfig.BASEURL + SawaConfig.updatesetting;
                HashMap<String, String> mParams = new HashMap<>();
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id + "");
                    // Store ids are read through the application context that FacebookSdk exposes,
                    // so the lookup does not go through the fragment's activity.
                    mParams.put(Constants.store_id, String.valueOf(CommonFunction.getPreference(FacebookSdk.getApplicationContext(), Constants.main_store_id, 0)));
                    mParams.put(Constants.sub_store_id, String.valueOf(CommonFunction.getPreference(FacebookSdk.getApplicationContext(), Constants.sub_store_id, 0)));

                } else {
                    mParams.put(Constants.user_id, "");
                }
                mParams.put(Constants.first_name, settingsBinding.etFirstName.getText().toString());
                mParams.put(Constants.last_name, settingsBinding.etSecondName.getText().toString());
                mParams.put(Constants.email, settingsBinding.etEmail.getText().toString());
                // Sends the picker code and national number without a plus, as uploadprofile does.
                mParams.put(Constants.number, settingsBinding.countrycode.getSelectedCountryCode() + settingsBinding.etNumber.getText().toString());
                mParams.put(Constants.app_notifcation, settingsBinding.appNotifications.isChecked() ? "1" : "0");
                mParams.put(Constants.currency_id, currencyentity.id + "");

                Log.e("url", url);
                Log.e("data", mParams.toString());
                String filename = "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

                File file_path = new File(getActivity().getCacheDir(), filename);

                AndroidNetworking.upload(url)
                        .addMultipartParameter(mParams)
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
                                    settingsUpdate = gson.fromJson(response.toString(), ResponseSettingsUpdate.class);
                                    if (settingsUpdate.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            if (settingsUpdate.data.app_notifcation.equals(Constants.zero)) {
                                                settingsBinding.appNotifications.setChecked(false);
                                            } else if (settingsUpdate.data.app_notifcation.equals(Constants.one)) {
                                                settingsBinding.appNotifications.setChecked(true);
                                            }
                                            // Notifies in-app receivers registered for
                                            // Constants.update that settings changed.
                                            sendbraocast();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), settingsUpdate.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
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

    /**
     * Sends a local broadcast with action Constants.update; it reaches only receivers registered
     * with LocalBroadcastManager in this app.
     */
    private void sendbraocast() {
        try {
            Intent intent = new Intent(Constants.update);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final lists refilled in place, so the adapters built over them in init see each new result.
     */
    private final ArrayList<GetStoreResponse.DataEntity> mainMarketList = new ArrayList<>();
    private final ArrayList<GetStoreResponse.DataEntity> subMarketList = new ArrayList<>();

    /**
     * Loads main markets with countries_id 0, marks the one matching the stored main id as
     * selected, then loads its sub markets.
     */
    private void getStore() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));

                String url = SawaConfig.BASEURL + SawaConfig.getstore;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Constants.countries_id, 0);
                jsonObject.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));

                Log.e("url", url);
                Log.e("mParams", jsonObject.toString());
                AndroidNetworking.post(url).addJSONObjectBody(jsonObject).setTag(url).setPriority(Priority.HIGH).build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", jsonObject.toString());
                                    Gson gson = new Gson();
                                    final GetStoreResponse response = gson.fromJson(jsonObject.toString(), GetStoreResponse.class);
                                    if (response.status.equalsIgnoreCase(Constants.true_)) {
                                        mainMarketList.clear();
                                        mainMarketList.addAll(response.data);
                                        // The selection is reset before matching, so if the stored
                                        // id (default -1 when unset) is not in the new list, no
                                        // market is selected.
                                        selectedMainMarket = null;
                                        marketSpinnerAdapter.notifyDataSetChanged();

                                        for (GetStoreResponse.DataEntity s : mainMarketList) {
                                            if (s.id == CommonFunction.getPreference(getContext(), Constants.main_store_id, -1)) {
                                                selectedMainMarket = s;
                                            }
                                        }

                                        // Sub markets load only for a matched main market, using
                                        // the stored sub id (isCheckSubMarket = false).
                                        if (selectedMainMarket != null)
                                            getSubStore(selectedMainMarket, false);

                                        // Updates the labels at once. The sub label shows the
                                        // previous selectedSubMarket until the sub-market response
                                        // arrives.
                                        setMarketData();
                                    } else {
                                        // FacebookSdk's application context lets the toast show
                                        // even if the fragment has detached.
                                        Toast.makeText(FacebookSdk.getApplicationContext(), response.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    CommonFunction.destroyProgressBar();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(FacebookSdk.getApplicationContext(), anError.getResponse().message(), Toast.LENGTH_SHORT).show();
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
     * Loads the children of selectedStore and picks one as selectedSubMarket. With
     * isCheckSubMarket true it keeps the previous choice if its id is still listed; otherwise it
     * matches the stored sub id. Example: previous id 12 with a new list of 12 and 13 keeps 12; a
     * list of 20 and 21 leaves none selected.
     */
    private void getSubStore(GetStoreResponse.DataEntity selectedStore, final boolean isCheckSubMarket) {
        try {
            // The snapshot is taken before the request, because the response handler resets
            // selectedSubMarket before matching.
            selectedTempSubMarket = selectedSubMarket;

            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getContext(), getString(R.string.msg_please_wait));

                String url = SawaConfig.BASEURL + SawaConfig.getstore;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Constants.countries_id, 0);
                // parent_id is the main store's id, which makes the endpoint return its sub
                // markets.
                jsonObject.put(Constants.parent_id, selectedStore.id);
                jsonObject.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));

                Log.e("url", url);
                Log.e("mParams", jsonObject.toString());
                AndroidNetworking.post(url).addJSONObjectBody(jsonObject).setTag(url).setPriority(Priority.HIGH).build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", jsonObject.toString());
                                    Gson gson = new Gson();
                                    final GetStoreResponse response = gson.fromJson(jsonObject.toString(), GetStoreResponse.class);
                                    if (response.status.equalsIgnoreCase(Constants.true_)) {
                                        subMarketList.clear();
                                        subMarketList.addAll(response.data);
                                        selectedSubMarket = null;

                                        for (GetStoreResponse.DataEntity s : subMarketList) {
                                            if (isCheckSubMarket) {
                                                if (selectedTempSubMarket != null && s.id == selectedTempSubMarket.id) {
                                                    selectedSubMarket = s;
                                                }
                                            } else {
                                                if (s.id == CommonFunction.getPreference(getContext(), Constants.sub_store_id, -1)) {
                                                    selectedSubMarket = s;
                                                }
                                            }
                                        }

                                        // With no match, the label falls back to the
                                        // select_sub_market prompt.
                                        setMarketData();
                                    } else {
                                        Toast.makeText(FacebookSdk.getApplicationContext(), response.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    CommonFunction.destroyProgressBar();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(FacebookSdk.getApplicationContext(), anError.getResponse().message(), Toast.LENGTH_SHORT).show();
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
     * Asks the server to empty the cart for the stored stores. On success it zeroes the stored
     * cart total and has HomeActivity refresh its cart count; server failures are only logged.
     */
    private void clearCart() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mParams = new JSONObject();
                LoginResponse logindata = CommonFunction.getloginresponse(getActivity());
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, logindata.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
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
                                    if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                        CommonFunction.setPreference(getContext(), Constants.cart_total, 0);
                                        ((HomeActivity) getActivity()).updatecardvalue();
                                        Log.e("Cart", String.valueOf(R.string.clear_cart_sucess_message));
                                    } else {
                                        Log.e("Cart", String.valueOf(clearCart.message));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                CommonFunction.destroyProgressBar();
                                // The error toast is skipped when the fragment is no longer
                                // attached.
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
     * Both dialogs are non-cancelable, so only Yes or No closes them. Yes on this one opens the
     * second warning.
     */
    private void showDeleteAccoutDialogFirst() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_account)
                .setMessage(R.string.want_to_delete_your_account)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        showDeleteAccoutDialogSecond();
                    }
                })
                .setNegativeButton(R.string.no, (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Yes on this second warning sends the delete request.
     */
    private void showDeleteAccoutDialogSecond() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_account)
                .setMessage(R.string.all_of_ypur_records_will_be_deleted_and_if_you_want_to_place_an_order_again)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        deleteUserApiCall();
                    }
                })
                .setNegativeButton(R.string.no, (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends the user and store ids to the delete endpoint. Once a response arrives, it logs the
     * user out through the logout button's listener.
     */
    private void deleteUserApiCall() {
        try {
            if (CommonFunction.checkConnection(getActivity())) {
                CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.deleteUser;
                JSONObject mParams = new JSONObject();
                LoginResponse logindata = CommonFunction.getloginresponse(getActivity());
                if (CommonFunction.getPreference(getActivity(), Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, logindata.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getActivity(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getActivity(), Constants.sub_store_id, 0));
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
                                    // Log out once the account is deleted
                                    settingsBinding.btnLogout.performClick();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                CommonFunction.destroyProgressBar();
                                Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets both market labels from the static selections, using English names for language "0" and
     * Arabic names otherwise. A missing selection shows the matching prompt.
     */
    private void setMarketData() {
        if (selectedMainMarket != null) {
            if (lang.equalsIgnoreCase("0"))
                settingsBinding.spinnerMarket.setText(selectedMainMarket.store_name);
            else
                settingsBinding.spinnerMarket.setText(selectedMainMarket.store_name_arabic);
        } else
            settingsBinding.spinnerMarket.setText(R.string.select_market);

        if (selectedSubMarket != null) {
            if (lang.equalsIgnoreCase("0"))
                settingsBinding.spinnerSubmarket.setText(selectedSubMarket.store_name);
            else
                settingsBinding.spinnerSubmarket.setText(selectedSubMarket.store_name_arabic);
        } else
            settingsBinding.spinnerSubmarket.setText(R.string.select_sub_market);
    }

    /**
     * Refreshes the labels whenever the fragment becomes visible, which covers returning from the
     * sub-market screen, since that screen gives no result callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        setMarketData();
    }

    private void setdata() {
    }
}
