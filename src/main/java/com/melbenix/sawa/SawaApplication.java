package com.melbenix.sawa;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.melbenix.loginpoc.reciver.ConnectivityReceiver;
import com.melbenix.sawa.config.Constants;
import com.stripe.android.PaymentConfiguration;

/**
 * Sets up what every screen relies on: the networking client, the payment key, and the
 * context the connection check uses.
 */
public class SawaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectivityReceiver.init(this);
        AndroidNetworking.initialize(getApplicationContext());
        PaymentConfiguration.init(this, Constants.stripe_key);
    }
}
