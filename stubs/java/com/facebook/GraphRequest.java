// Stand-in for the Facebook SDK's Graph API request: only the "me" request. It answers, on the main
// looper, with the profile a run or test put in LoginManager.stubProfile, cut down to the requested
// "fields" parameter (e.g. first_name,last_name,email,id), when the token is the one the stand-in
// login handed out; otherwise with an empty JSON object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    public void executeAsync() {
        final JSONObject answer = answer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(answer, new GraphResponse());
                }
            }
        });
    }

    private JSONObject answer() {
        JSONObject profile = LoginManager.profileFor(token);
        JSONObject out = new JSONObject();
        if (profile == null) {
            return out;
        }
        String fields = parameters.getString("fields");
        try {
            if (fields == null || fields.trim().isEmpty()) {
                return new JSONObject(profile.toString());
            }
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (profile.has(name)) {
                    out.put(name, profile.get(name));
                }
            }
        } catch (JSONException e) {
            return new JSONObject();
        }
        return out;
    }
}
