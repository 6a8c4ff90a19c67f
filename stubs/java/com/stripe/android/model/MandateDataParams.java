// Stand-in for the card-payment library's mandate data (billing; see com.stripe.android.StubOutcome):
// the online mandate type the app builds.
package com.stripe.android.model;

public final class MandateDataParams {

    private final Type type;

    public MandateDataParams(Type type) {
        this.type = type;
    }

    public abstract static class Type {
        private Type() {
        }

        public static final class Online extends Type {
            private final String ipAddress;
            private final String userAgent;

            public Online(String ipAddress, String userAgent) {
                this.ipAddress = ipAddress;
                this.userAgent = userAgent;
            }
        }
    }
}
