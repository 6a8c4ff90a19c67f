// Stand-in for the card-payment library's client (billing; see StubOutcome for the switch).
// confirmPayment starts StubPaymentActivity, which finishes at once, so the caller's
// onActivityResult runs; onPaymentResult then answers on the main looper: onError (unpaid) unless a
// test has set StubOutcome.paid, then onSuccess with a confirmed payment intent.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;

public class Stripe {

    /** Request code of the payment confirmation started by confirmPayment. */
    public static final int REQUEST_CODE_CONFIRM = 50000;

    public Stripe(Context context, String publishableKey) {
    }

    @SuppressWarnings("deprecation")
    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        activity.startActivityForResult(new Intent(activity, StubPaymentActivity.class), REQUEST_CODE_CONFIRM);
    }

    /** Answers the result of confirmPayment; returns false (and does nothing) for other request codes. */
    public boolean onPaymentResult(int requestCode, Intent data, final ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != REQUEST_CODE_CONFIRM) {
            return false;
        }
        final boolean paid = StubOutcome.paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess(new PaymentIntentResult(new PaymentIntent(true)));
                } else {
                    callback.onError(new Exception(StubOutcome.UNPAID_MESSAGE));
                }
            }
        });
        return true;
    }
}
