// Small working replacement of the networking library's entry point: get/post/upload builders for
// the app's calls. The requests themselves are made by OkHttp (see ANRequest).
package com.androidnetworking;

import android.content.Context;

public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Makes the shared OkHttp client ready; calling it is optional (the client is made on first use). */
    public static void initialize(Context context) {
        ANRequest.client();
    }

    public static ANRequest.GetBuilder get(String url) {
        return new ANRequest.GetBuilder(url);
    }

    public static ANRequest.PostBuilder post(String url) {
        return new ANRequest.PostBuilder(url);
    }

    public static ANRequest.UploadBuilder upload(String url) {
        return new ANRequest.UploadBuilder(url);
    }

    /**
     * Hook for tests: requests started whose listener has not yet been called on the main looper.
     * A test can idle the main looper until this is 0.
     */
    public static int pendingRequests() {
        return ANRequest.PENDING.get();
    }
}
