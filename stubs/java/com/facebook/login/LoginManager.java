// Stand-in for Facebook login (the Facebook SDK is not in the build; no Facebook account can be
// reached here). logInWithReadPermissions answers the registered callback on the main looper, with
// no activity in between: onSuccess with a LoginResult when a run or test has put a profile in the
// hook below, else onCancel. GraphRequest.newMeRequest with that result's token answers the profile.
//
// Hooks for runs/tests:
//   LoginManager.stubProfile = new JSONObject()
//       .put("id", "fb-2002").put("first_name", "Ann").put("last_name", "Lee").put("email", "ann@example.com");
// Set stubProfile = null to make the next login cancel.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public final class LoginManager {

    /** Hook: the profile the next login gives (fields id, first_name, last_name, email); null cancels. */
    public static volatile JSONObject stubProfile;

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;
    private AccessToken current;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target;
        final AccessToken token;
        synchronized (this) {
            target = callback;
            JSONObject profile = stubProfile;
            if (profile != null) {
                current = new AccessToken(UUID.randomUUID().toString());
            } else {
                current = null;
            }
            token = current;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (token != null) {
                    target.onSuccess(new LoginResult(token));
                } else {
                    target.onCancel();
                }
            }
        });
    }

    public synchronized void logOut() {
        current = null;
    }

    /** The stand-in profile when token is the one the last login handed out, else null. */
    public static JSONObject profileFor(AccessToken token) {
        synchronized (INSTANCE) {
            if (token == null || INSTANCE.current == null || !INSTANCE.current.getToken().equals(token.getToken())) {
                return null;
            }
        }
        return stubProfile;
    }
}
