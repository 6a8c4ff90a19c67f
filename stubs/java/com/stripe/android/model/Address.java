// Stand-in for the card-payment library's address (billing; see com.stripe.android.StubOutcome):
// the six-part constructor the app calls.
package com.stripe.android.model;

public final class Address {

    private final String city;
    private final String country;
    private final String line1;
    private final String line2;
    private final String postalCode;
    private final String state;

    /**
     * Keeps the six values but has no getters, unlike the library's Address, whose fields can be
     * read back.
     */
    public Address(String city, String country, String line1, String line2, String postalCode, String state) {
        this.city = city;
        this.country = country;
        this.line1 = line1;
        this.line2 = line2;
        this.postalCode = postalCode;
        this.state = state;
    }

    @Override
    public String toString() {
        return "Address(" + city + ", " + country + ", " + line1 + ", " + line2 + ", " + postalCode + ", " + state + ")";
    }
}
