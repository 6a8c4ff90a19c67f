package com.melbenix.loginpoc.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection. The application context comes from
 * init(Context), which the Application calls at start; a received broadcast also supplies it.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (appContext == null) {
            init(context);
        }
    }

    /**
     * False when init has not run yet, as no connection can be checked without a context.
     */
    public static boolean isConnected() {
        if (appContext == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
