// Stand-in for the card-payment library's result callback (billing; see StubOutcome).
package com.stripe.android;

public interface ApiResultCallback<ResultType> {

    void onSuccess(ResultType result);

    void onError(Exception e);
}
