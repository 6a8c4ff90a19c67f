// Stand-in for the card-payment library's payment launcher (billing; see
// com.stripe.android.StubOutcome): confirm answers Failed (unpaid) on the main looper, or Completed
// when a test has set StubOutcome.paid.
package com.stripe.android.payments.paymentlauncher;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.stripe.android.StubOutcome;
import com.stripe.android.model.ConfirmPaymentIntentParams;

public final class PaymentLauncher {

    public interface PaymentResultCallback {
        void onPaymentResult(PaymentResult result);
    }

    /** Holds the factory the app calls as PaymentLauncher.Companion.create(...). */
    public static final class Companion {
        private Companion() {
        }

        public static PaymentLauncher create(ComponentActivity activity, String publishableKey,
                                             String stripeAccountId, PaymentResultCallback callback) {
            return new PaymentLauncher(callback);
        }
    }

    private final PaymentResultCallback callback;

    private PaymentLauncher(PaymentResultCallback callback) {
        this.callback = callback;
    }

    public void confirm(ConfirmPaymentIntentParams params) {
        final PaymentResult result = StubOutcome.paid
                ? new PaymentResult.Completed()
                : new PaymentResult.Failed(new IllegalStateException(StubOutcome.UNPAID_MESSAGE));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPaymentResult(result);
            }
        });
    }
}
