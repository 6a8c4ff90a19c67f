// Stand-in for the card-payment library's payment result (billing; see com.stripe.android.StubOutcome).
package com.stripe.android.payments.paymentlauncher;

public abstract class PaymentResult {

    private PaymentResult() {
    }

    /**
     * In this stub these are classes made with new, unlike the library, where Completed and
     * Canceled are single objects, so match them with instanceof.
     */
    public static final class Completed extends PaymentResult {
        @Override
        public String toString() {
            return "Completed";
        }
    }

    public static final class Canceled extends PaymentResult {
        @Override
        public String toString() {
            return "Canceled";
        }
    }

    public static final class Failed extends PaymentResult {
        private final Throwable throwable;

        public Failed(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }

        @Override
        public String toString() {
            return "Failed(" + throwable.getMessage() + ")";
        }
    }
}
