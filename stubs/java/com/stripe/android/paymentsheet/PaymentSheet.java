// Stand-in for the card-payment library's payment sheet (billing; see com.stripe.android.StubOutcome).
// No sheet is shown: presentWithPaymentIntent answers Failed (unpaid) on the main looper, or
// Completed when a test has set StubOutcome.paid.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.stripe.android.StubOutcome;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;

public class PaymentSheet {

    private final PaymentSheetResultCallback callback;

    /**
     * Ignores the activity, unlike the library, which registers the sheet with it for results.
     */
    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret) {
        presentWithPaymentIntent(paymentIntentClientSecret, null);
    }

    /**
     * Ignores both the client secret and the configuration and shows nothing, unlike the library,
     * which opens a sheet for that payment intent.
     */
    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        final PaymentSheetResult result = StubOutcome.paid
                ? new PaymentSheetResult.Completed()
                : new PaymentSheetResult.Failed(new IllegalStateException(StubOutcome.UNPAID_MESSAGE));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPaymentSheetResult(result);
            }
        });
    }

    /**
     * Holds its values with no getters, unlike the library's address and billing details, whose
     * fields can be read.
     */
    public static final class Address {
        private final String city;
        private final String country;
        private final String line1;
        private final String line2;
        private final String postalCode;
        private final String state;

        public Address(String city, String country, String line1, String line2, String postalCode, String state) {
            this.city = city;
            this.country = country;
            this.line1 = line1;
            this.line2 = line2;
            this.postalCode = postalCode;
            this.state = state;
        }
    }

    public static final class BillingDetails {
        private final Address address;
        private final String email;
        private final String name;
        private final String phone;

        public BillingDetails(Address address, String email, String name, String phone) {
            this.address = address;
            this.email = email;
            this.name = name;
            this.phone = phone;
        }
    }

    public static final class Configuration {
        private final String merchantDisplayName;
        private final BillingDetails defaultBillingDetails;
        private final AddressDetails shippingDetails;
        private final boolean allowsDelayedPaymentMethods;

        /**
         * The seven-argument form the app calls. The 2nd to 4th arguments are always null in the
         * app and unused here, so they are typed Object.
         */
        public Configuration(String merchantDisplayName, Object customer, Object googlePay, Object primaryButtonColor,
                             BillingDetails defaultBillingDetails, AddressDetails shippingDetails,
                             boolean allowsDelayedPaymentMethods) {
            this.merchantDisplayName = merchantDisplayName;
            this.defaultBillingDetails = defaultBillingDetails;
            this.shippingDetails = shippingDetails;
            this.allowsDelayedPaymentMethods = allowsDelayedPaymentMethods;
        }
    }
}
