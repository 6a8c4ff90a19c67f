// Stand-in for the card-payment library's payment-method parameters (billing; see
// com.stripe.android.StubOutcome): only the iDEAL form the app builds.
package com.stripe.android.model;

public final class PaymentMethodCreateParams {

    private final Ideal ideal;

    private PaymentMethodCreateParams(Ideal ideal) {
        this.ideal = ideal;
    }

    public static PaymentMethodCreateParams create(Ideal ideal) {
        return new PaymentMethodCreateParams(ideal);
    }

    public static final class Ideal {
        private final String bank;

        public Ideal(String bank) {
            this.bank = bank;
        }
    }
}
