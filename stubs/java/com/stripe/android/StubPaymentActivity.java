// Stand-in for the card-payment library's confirmation screen (billing; see StubOutcome): no UI.
// It finishes at once (RESULT_OK only when a test has set StubOutcome.paid, else RESULT_CANCELED)
// so that the caller's onActivityResult hands the answer to Stripe.onPaymentResult.
// Needs a manifest entry:
//   <activity android:name="com.stripe.android.StubPaymentActivity" android:exported="false" />
package com.stripe.android;

import android.app.Activity;
import android.os.Bundle;

public class StubPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(StubOutcome.paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
