// Small working replacement of the networking library's JSON listener: the two callbacks the app
// implements. Both are called on the main looper.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}
