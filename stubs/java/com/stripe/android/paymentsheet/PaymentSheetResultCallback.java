// Stand-in for the card-payment library's payment-sheet callback (billing; see com.stripe.android.StubOutcome).
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {

    void onPaymentSheetResult(PaymentSheetResult result);
}
