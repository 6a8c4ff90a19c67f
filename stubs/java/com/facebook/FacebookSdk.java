// Stand-in for the Facebook SDK's entry point: only getApplicationContext(), which the settings
// screen uses as a Context. It is the running app's Application, found through the framework's
// ActivityThread (works on devices and under Robolectric).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("No running application", e);
        }
        throw new IllegalStateException("No running application");
    }
}
