/*
 * Shows the entry screen, whose buttons lead to country selection, sign-up, sign-in or straight to
 * the home screen. Skipping also saves the skipwelcome preference.
 */
package com.melbenix.sawa.ui;

import android.os.Bundle;
import android.view.View;

import com.melbenix.sawa.baseactivity.BaseActivity;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ActivityWelcomeBinding;

/**
 * Inflates its layout through view binding and hides the action bar before wiring the buttons.
 */
public class WelcomeActivity extends BaseActivity {

    ActivityWelcomeBinding activityWelcomeBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityWelcomeBinding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(activityWelcomeBinding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        init();
    }

    /**
     * Each button only starts another screen through CommonFunction.changeactivity. This screen is
     * not finished, so it stays on the back stack.
     */
    private void init() {

        activityWelcomeBinding.ivPriv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.changeactivity(WelcomeActivity.this, Select_Country.class);
            }
        });

        activityWelcomeBinding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.changeactivity(WelcomeActivity.this, SignUpActivity.class);
            }
        });
        activityWelcomeBinding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.changeactivity(WelcomeActivity.this, LoginActivity.class);
            }
        });

        activityWelcomeBinding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skipwelcome flag is saved as true before opening HomeActivity.
                CommonFunction.setPreference(WelcomeActivity.this, Constants.skipwelcome, true);
                CommonFunction.changeactivity(WelcomeActivity.this, HomeActivity.class);
            }
        });

    }

}
