// Stand-in for the card-payment library (billing): the one switch of the whole stand-in.
// No payment service can be reached from this build, so every payment answers UNPAID: each
// present/confirm delivers a Failed result (on the main looper) and nothing is charged.
//
// Test-only switch:  com.stripe.android.StubOutcome.paid = true;   (default false)
// makes every later present/confirm answer Completed / a confirmed payment intent instead.
// Only tests may set it (and should set it back to false afterwards); no app or run code turns it on.
package com.stripe.android;

public final class StubOutcome {

    /** false (default): every payment fails unpaid. true (tests only): every payment completes. */
    public static volatile boolean paid = false;

    /** Message of the unpaid answer. */
    public static final String UNPAID_MESSAGE = "No payment service in this build; nothing was charged";

    private StubOutcome() {
    }
}
