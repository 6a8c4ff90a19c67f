// Stand-in for the card-payment library's payment-intent result (billing; see StubOutcome).
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

public final class PaymentIntentResult {

    private final PaymentIntent intent;

    PaymentIntentResult(PaymentIntent intent) {
        this.intent = intent;
    }

    public PaymentIntent getIntent() {
        return intent;
    }

    @Override
    public String toString() {
        return "PaymentIntentResult(" + intent + ")";
    }
}
