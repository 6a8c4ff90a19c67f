// Stand-in for the Facebook SDK's login callback: the three calls the app implements.
// LoginManager calls them on the main looper.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
