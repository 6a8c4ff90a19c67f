// Stand-in for the card-payment library's address details (billing; see com.stripe.android.StubOutcome).
package com.stripe.android.paymentsheet.addresselement;

import com.stripe.android.paymentsheet.PaymentSheet;

/**
 * Fields lack getters here; the library exposes them as properties.
 */
public final class AddressDetails {

    private final String name;
    private final PaymentSheet.Address address;
    private final String phoneNumber;
    private final Boolean isCheckboxSelected;

    public AddressDetails(String name, PaymentSheet.Address address, String phoneNumber, Boolean isCheckboxSelected) {
        this.name = name;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.isCheckboxSelected = isCheckboxSelected;
    }
}
