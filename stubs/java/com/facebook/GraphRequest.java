// Stand-in for the Facebook SDK's Graph API request: only the "me" request. It answers, on the main
// looper, with the profile a run or test put in LoginManager.stubProfile (it holds just the fields
// the app asks for) when the token is the one the stand-in login handed out; otherwise with an
// empty JSON object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** The "fields" asked for are the ones the stand-in profile holds. */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        JSONObject profile = LoginManager.profileFor(token);
        final JSONObject answer = profile != null ? profile : new JSONObject();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(answer, new GraphResponse());
                }
            }
        });
    }
}
