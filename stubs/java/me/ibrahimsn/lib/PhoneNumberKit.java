// Small working replacement of the phone-number kit the app uses: parsePhoneNumber only, handed on
// to libphonenumber (io.michaelrocks:libphonenumber-android), which reads its metadata from the app's
// assets (the build packs the AAR's assets/).
package me.ibrahimsn.lib;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

public class PhoneNumberKit {

    private static PhoneNumberUtil shared;

    private final PhoneNumberUtil util;

    public PhoneNumberKit(Context context) {
        util = util(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static synchronized PhoneNumberUtil util(Context context) {
        if (shared == null) {
            shared = PhoneNumberUtil.createInstance(context);
        }
        return shared;
    }

    /**
     * Reads number (with or without a leading "+"; without one it is read as a number of
     * defaultRegion, an ISO code such as "US"). Returns null when it can't be read as a phone
     * number. The number is not checked for validity.
     */
    public Phonenumber.PhoneNumber parsePhoneNumber(String number, String defaultRegion) {
        if (number == null) {
            return null;
        }
        try {
            return util.parse(number, defaultRegion);
        } catch (NumberParseException e) {
            return null;
        }
    }
}
