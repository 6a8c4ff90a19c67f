// Stand-in for the card-payment library's confirmation parameters (billing; see
// com.stripe.android.StubOutcome): the factories and setters the app calls. Nothing reads them;
// the stand-in answers unpaid whatever they hold.
package com.stripe.android.model;

public final class ConfirmPaymentIntentParams {

    private final String clientSecret;
    private final PaymentMethodCreateParams paymentMethodCreateParams;
    /**
     * Both setters only store their argument; this stub has no getters, unlike the library, whose
     * values can be read back.
     */
    private MandateDataParams mandateData;
    private Shipping shipping;

    private ConfirmPaymentIntentParams(String clientSecret, PaymentMethodCreateParams paymentMethodCreateParams) {
        this.clientSecret = clientSecret;
        this.paymentMethodCreateParams = paymentMethodCreateParams;
    }

    public static ConfirmPaymentIntentParams createAlipay(String clientSecret) {
        return new ConfirmPaymentIntentParams(clientSecret, null);
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(
            PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        return new ConfirmPaymentIntentParams(clientSecret, paymentMethodCreateParams);
    }

    public void setMandateData(MandateDataParams mandateData) {
        this.mandateData = mandateData;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    /**
     * Takes only address and name; the library's Shipping also has optional carrier, phone and
     * tracking-number parts.
     */
    public static final class Shipping {
        private final Address address;
        private final String name;

        public Shipping(Address address, String name) {
            this.address = address;
            this.name = name;
        }
    }
}
