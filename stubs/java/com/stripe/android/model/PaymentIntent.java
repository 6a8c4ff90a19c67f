// Stand-in for the card-payment library's payment intent (billing; see StubOutcome): only whether
// it was confirmed, which is true only when a test has set StubOutcome.paid.
package com.stripe.android.model;

public final class PaymentIntent {

    private final boolean confirmed;

    public PaymentIntent(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public String toString() {
        return "PaymentIntent(confirmed=" + confirmed + ")";
    }
}
