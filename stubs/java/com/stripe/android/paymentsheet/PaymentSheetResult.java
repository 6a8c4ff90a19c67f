// Stand-in for the card-payment library's payment-sheet result (billing; see com.stripe.android.StubOutcome).
package com.stripe.android.paymentsheet;

/**
 * Completed or Failed only; the library also has a Canceled result.
 */
public abstract class PaymentSheetResult {

    private PaymentSheetResult() {
    }

    public static final class Completed extends PaymentSheetResult {
        @Override
        public String toString() {
            return "Completed";
        }
    }

    public static final class Failed extends PaymentSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "Failed(" + error.getMessage() + ")";
        }
    }
}
