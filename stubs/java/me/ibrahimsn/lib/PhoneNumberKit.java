// Small working replacement of the phone-number kit the app uses: parsePhoneNumber only, handed on
// to libphonenumber (io.michaelrocks:libphonenumber-android). Its metadata is read from the app's
// assets (the libphonenumber AAR's assets/), or else from the class path (assets/... or the bare path).
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import io.michaelrocks.libphonenumber.android.MetadataLoader;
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
            final AssetManager assets = context.getAssets();
            shared = PhoneNumberUtil.createInstance(new MetadataLoader() {
                @Override
                public InputStream loadMetadata(String name) {
                    String path = name.startsWith("/") ? name.substring(1) : name;
                    try {
                        return assets.open(path);
                    } catch (IOException | RuntimeException notAnAsset) {
                        ClassLoader loader = PhoneNumberKit.class.getClassLoader();
                        InputStream in = loader.getResourceAsStream("assets/" + path);
                        return in != null ? in : loader.getResourceAsStream(path);
                    }
                }
            });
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
