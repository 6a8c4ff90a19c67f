package com.melbenix.sawa.ui;

import android.os.Bundle;

import com.melbenix.sawa.baseactivity.BaseActivity;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;

/**
 * The launcher. It shows nothing and opens the first setup step not done yet: language, then
 * market, then welcome, or home when the user has logged in or skipped the welcome screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (CommonFunction.getPreference(this, Constants.languageid, "").isEmpty()) {
            CommonFunction.changeactivity(this, SelectLanguageActivity.class);
        } else if (CommonFunction.getPreference(this, Constants.main_store_id, 0) == 0
                || CommonFunction.getPreference(this, Constants.sub_store_id, 0) == 0) {
            // Both ids are written together when a market and sub market are picked.
            CommonFunction.changeactivity(this, Select_Country.class);
        } else if (CommonFunction.getPreference(this, Constants.isLogin, false)
                || CommonFunction.getPreference(this, Constants.skipwelcome, false)) {
            CommonFunction.changeactivity(this, HomeActivity.class);
        } else {
            CommonFunction.changeactivity(this, WelcomeActivity.class);
        }
    }
}
