// Stand-in for the Facebook SDK's callback manager. The stand-in login answers without starting an
// activity (see login.LoginManager), so onActivityResult has nothing to hand on and returns false.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {

    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
