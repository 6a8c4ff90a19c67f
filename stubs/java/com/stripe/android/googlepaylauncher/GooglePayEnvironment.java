// Stand-in for the card-payment library's Google Pay environment (billing; see
// com.stripe.android.StubOutcome): the one value the app passes.
package com.stripe.android.googlepaylauncher;

public enum GooglePayEnvironment {
    Production
}
