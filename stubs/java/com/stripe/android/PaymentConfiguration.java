// Stand-in for the card-payment library's configuration (billing; see StubOutcome): keeps the
// publishable key given to init(); there is no connected account.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {

    private static volatile PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public static PaymentConfiguration getInstance(Context context) {
        PaymentConfiguration configuration = instance;
        if (configuration == null) {
            throw new IllegalStateException("PaymentConfiguration.init(context, key) was not called");
        }
        return configuration;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    /** Always null: no connected account. */
    public String getStripeAccountId() {
        return null;
    }
}
