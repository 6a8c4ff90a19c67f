/*
 * Holds typed references to the views of the settings screen layout so callers can reach them
 * without doing their own id lookups. The static inflate methods turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order
 * and hands them all to the private constructor. If any lookup finds nothing, bind throws a
 * NullPointerException naming the first missing id. Every field is final and set once, and getRoot
 * returns that same root for the life of the binding.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Each instance therefore holds exactly the views found under one root.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * This is the top of the inflated tree. bind casts the given root to ConstraintLayout, so a
     * layout whose root is some other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is filled by bind from a single id lookup and checked for null
     * before the constructor runs. Callers can therefore use them without null checks.
     */
    @NonNull
    public final SwitchCompat appNotifications;

    @NonNull
    public final ImageView arrowSpinnerMarket;

    @NonNull
    public final ImageView arrowSpinnerSubmarket;

    /**
     * btnLogout is a LinearLayout rather than a Button; btnSave is the only Button field.
     */
    @NonNull
    public final LinearLayout btnLogout;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout clLogout;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout clMarket;

    @NonNull
    public final ConstraintLayout clMore;

    @NonNull
    public final ConstraintLayout clNotifications;

    @NonNull
    public final ConstraintLayout clNumber;

    @NonNull
    public final ConstraintLayout clProfile;

    @NonNull
    public final CountryCodePicker countrycode;

    @NonNull
    public final SwitchCompat darkLight;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etFirstName;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etSecondName;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivNotifications;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final CircleImageView ivProfileImg;

    @NonNull
    public final ImageView ivSpinnerArrow;

    @NonNull
    public final LinearLayout linearMarket;

    @NonNull
    public final AppCompatSpinner spinnerCurrency;

    /**
     * Despite the spinner name, this is a TextView, and so is spinnerSubmarket. They show text and
     * carry no adapter or selection of their own; spinnerCurrency is the only real spinner.
     */
    @NonNull
    public final TextView spinnerMarket;

    @NonNull
    public final TextView spinnerSubmarket;

    @NonNull
    public final TextView tvAddaddress;

    @NonNull
    public final TextView tvAppNotifications;

    @NonNull
    public final TextView tvDarkLightMode;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvLanguages;

    /**
     * tvLogout is typed as an ImageView even though its name begins with tv, so TextView methods
     * are not available on it.
     */
    @NonNull
    public final ImageView tvLogout;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvNotifications;

    @NonNull
    public final TextView tvProfile;

    /**
     * The parameters must stay in the same order as the argument list in bind. Many of them share
     * a type, so swapping two of them, for example two EditTexts, still compiles but silently
     * wires the wrong view into a field.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat appNotifications, @NonNull ImageView arrowSpinnerMarket,
            @NonNull ImageView arrowSpinnerSubmarket, @NonNull LinearLayout btnLogout,
            @NonNull Button btnSave, @NonNull ConstraintLayout clLogout,
            @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clMarket,
            @NonNull ConstraintLayout clMore, @NonNull ConstraintLayout clNotifications,
            @NonNull ConstraintLayout clNumber, @NonNull ConstraintLayout clProfile,
            @NonNull CountryCodePicker countrycode, @NonNull SwitchCompat darkLight,
            @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etNumber,
            @NonNull EditText etPassword, @NonNull EditText etSecondName, @NonNull ImageView ivMore,
            @NonNull ImageView ivNotifications, @NonNull ImageView ivProfile,
            @NonNull CircleImageView ivProfileImg, @NonNull ImageView ivSpinnerArrow,
            @NonNull LinearLayout linearMarket, @NonNull AppCompatSpinner spinnerCurrency,
            @NonNull TextView spinnerMarket, @NonNull TextView spinnerSubmarket,
            @NonNull TextView tvAddaddress, @NonNull TextView tvAppNotifications,
            @NonNull TextView tvDarkLightMode, @NonNull TextView tvDeleteAccount,
            @NonNull TextView tvLanguages, @NonNull ImageView tvLogout, @NonNull TextView tvMore,
            @NonNull TextView tvNotifications, @NonNull TextView tvProfile) {
        // No checks are made here, because the non-null guarantee comes entirely from bind, its
        // only caller.
        this.rootView = rootView;
        this.appNotifications = appNotifications;
        this.arrowSpinnerMarket = arrowSpinnerMarket;
        this.arrowSpinnerSubmarket = arrowSpinnerSubmarket;
        this.btnLogout = btnLogout;
        this.btnSave = btnSave;
        this.clLogout = clLogout;
        this.clMain = clMain;
        this.clMarket = clMarket;
        this.clMore = clMore;
        this.clNotifications = clNotifications;
        this.clNumber = clNumber;
        this.clProfile = clProfile;
        this.countrycode = countrycode;
        this.darkLight = darkLight;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etNumber = etNumber;
        this.etPassword = etPassword;
        this.etSecondName = etSecondName;
        this.ivMore = ivMore;
        this.ivNotifications = ivNotifications;
        this.ivProfile = ivProfile;
        this.ivProfileImg = ivProfileImg;
        this.ivSpinnerArrow = ivSpinnerArrow;
        this.linearMarket = linearMarket;
        this.spinnerCurrency = spinnerCurrency;
        this.spinnerMarket = spinnerMarket;
        this.spinnerSubmarket = spinnerSubmarket;
        this.tvAddaddress = tvAddaddress;
        this.tvAppNotifications = tvAppNotifications;
        this.tvDarkLightMode = tvDarkLightMode;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvLanguages = tvLanguages;
        this.tvLogout = tvLogout;
        this.tvMore = tvMore;
        this.tvNotifications = tvNotifications;
        this.tvProfile = tvProfile;
    }

    /**
     * Returns the root that was stored at construction, which is the view to hand to whatever
     * displays the screen. It is the same object on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere. With no parent to build
        // them from, LayoutInflater also drops the layout params declared on the root element.
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater build the root's layout params from it, even when the
     * root is not attached.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the layout root
        // itself. With true, LayoutInflater would return the parent instead, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attaching is done here by hand after inflation. When attachToParent is true, parent must
        // be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree that already exists, whether inflated by the methods above or
     * elsewhere. Views are looked up in field order, and the first lookup that returns null ends
     * the search.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first view that was not found.
        int id;
        // The label lets each null check jump past the constructor call straight to the error
        // path, without nesting. Control can only leave the block through a break, because the
        // block's last statement returns.
        missingId: {
            // id is assigned before each lookup, not after, so at a break it already holds the
            // view that failed. Example: if the layout lacks et_email, the first fourteen lookups
            // succeed and id is R.id.et_email when its check breaks. The exception then names
            // et_email even if later views are missing too.
            id = R.id.app_notifications;
            // findChildViewById searches the views below rootView and takes its return type from
            // the variable it is assigned to. A view with the right id but an incompatible class
            // therefore fails here with a ClassCastException rather than giving null.
            SwitchCompat appNotifications = ViewBindings.findChildViewById(rootView, id);
            if (appNotifications == null) {
                break missingId;
            }

            id = R.id.arrow_spinner_market;
            ImageView arrowSpinnerMarket = ViewBindings.findChildViewById(rootView, id);
            if (arrowSpinnerMarket == null) {
                break missingId;
            }

            id = R.id.arrow_spinner_submarket;
            ImageView arrowSpinnerSubmarket = ViewBindings.findChildViewById(rootView, id);
            if (arrowSpinnerSubmarket == null) {
                break missingId;
            }

            id = R.id.btn_logout;
            LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_logout;
            ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
            if (clLogout == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.cl_market;
            ConstraintLayout clMarket = ViewBindings.findChildViewById(rootView, id);
            if (clMarket == null) {
                break missingId;
            }

            id = R.id.cl_more;
            ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
            if (clMore == null) {
                break missingId;
            }

            id = R.id.cl_notifications;
            ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
            if (clNotifications == null) {
                break missingId;
            }

            id = R.id.cl_number;
            ConstraintLayout clNumber = ViewBindings.findChildViewById(rootView, id);
            if (clNumber == null) {
                break missingId;
            }

            id = R.id.cl_profile;
            ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
            if (clProfile == null) {
                break missingId;
            }

            id = R.id.countrycode;
            CountryCodePicker countrycode = ViewBindings.findChildViewById(rootView, id);
            if (countrycode == null) {
                break missingId;
            }

            id = R.id.dark_light;
            SwitchCompat darkLight = ViewBindings.findChildViewById(rootView, id);
            if (darkLight == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_first_name;
            EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.et_number;
            EditText etNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_second_name;
            EditText etSecondName = ViewBindings.findChildViewById(rootView, id);
            if (etSecondName == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_notifications;
            ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
            if (ivNotifications == null) {
                break missingId;
            }

            // The id iv_profile_ ends in an underscore, while the field is named ivProfile.
            // Renaming the id in the layout means changing this line as well.
            id = R.id.iv_profile_;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            // A CircleImageView is required at this id, so a plain ImageView in the layout would
            // fail the cast.
            id = R.id.iv_profile_img;
            CircleImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileImg == null) {
                break missingId;
            }

            id = R.id.iv_spinner_arrow;
            ImageView ivSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSpinnerArrow == null) {
                break missingId;
            }

            id = R.id.linear_market;
            LinearLayout linearMarket = ViewBindings.findChildViewById(rootView, id);
            if (linearMarket == null) {
                break missingId;
            }

            // This is the only lookup that requires an AppCompatSpinner; the market and submarket
            // lookups below accept any TextView.
            id = R.id.spinner_currency;
            AppCompatSpinner spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCurrency == null) {
                break missingId;
            }

            id = R.id.spinner_market;
            TextView spinnerMarket = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMarket == null) {
                break missingId;
            }

            id = R.id.spinner_submarket;
            TextView spinnerSubmarket = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSubmarket == null) {
                break missingId;
            }

            id = R.id.tv_addaddress;
            TextView tvAddaddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddaddress == null) {
                break missingId;
            }

            id = R.id.tv_app_notifications;
            TextView tvAppNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvAppNotifications == null) {
                break missingId;
            }

            id = R.id.tv_dark_light_mode;
            TextView tvDarkLightMode = ViewBindings.findChildViewById(rootView, id);
            if (tvDarkLightMode == null) {
                break missingId;
            }

            id = R.id.tv_delete_account;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tv_languages;
            TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguages == null) {
                break missingId;
            }

            // This view is looked up as an ImageView, so the layout view at tv_logout must be an
            // ImageView or a subclass of it.
            id = R.id.tv_logout;
            ImageView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_notifications;
            TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifications == null) {
                break missingId;
            }

            // The id tv_Profile has a capital P, unlike the other ids. R.id field names are
            // case-sensitive, so the layout must keep that exact spelling.
            id = R.id.tv_Profile;
            TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast relies on the root being a
            // ConstraintLayout, and the arguments must follow the constructor's parameter order.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, appNotifications,
                    arrowSpinnerMarket, arrowSpinnerSubmarket, btnLogout, btnSave, clLogout, clMain,
                    clMarket, clMore, clNotifications, clNumber, clProfile, countrycode, darkLight,
                    etEmail, etFirstName, etNumber, etPassword, etSecondName, ivMore,
                    ivNotifications, ivProfile, ivProfileImg, ivSpinnerArrow, linearMarket,
                    spinnerCurrency, spinnerMarket, spinnerSubmarket, tvAddaddress,
                    tvAppNotifications, tvDarkLightMode, tvDeleteAccount, tvLanguages, tvLogout,
                    tvMore, tvNotifications, tvProfile);
        }
        // Reached only through a break. getResourceName turns the saved integer id back into its
        // full resource name, of the form package:type/entry, so the message shows a readable name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
