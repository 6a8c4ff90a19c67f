// Stand-in for the card-payment library's Google Pay launcher (billing; see
// com.stripe.android.StubOutcome). Google Pay is not available here: the ready callback is told
// false, and presentForPaymentIntent answers Failed (unpaid) on the main looper, or Completed when
// a test has set StubOutcome.paid.
package com.stripe.android.googlepaylauncher;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.stripe.android.StubOutcome;

public class GooglePayLauncher {

    public interface ReadyCallback {
        void onReady(boolean isReady);
    }

    public interface ResultCallback {
        void onResult(Result result);
    }

    public static final class Config {
        private final GooglePayEnvironment environment;
        private final String merchantCountryCode;
        private final String merchantName;

        public Config(GooglePayEnvironment environment, String merchantCountryCode, String merchantName) {
            this.environment = environment;
            this.merchantCountryCode = merchantCountryCode;
            this.merchantName = merchantName;
        }
    }

    public abstract static class Result {
        private Result() {
        }

        public static final class Completed extends Result {
            @Override
            public String toString() {
                return "Completed";
            }
        }

        public static final class Canceled extends Result {
            @Override
            public String toString() {
                return "Canceled";
            }
        }

        public static final class Failed extends Result {
            private final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }

            public Throwable getError() {
                return error;
            }

            @Override
            public String toString() {
                return "Failed(" + error.getMessage() + ")";
            }
        }
    }

    private final ResultCallback resultCallback;

    /**
     * Ignores the activity and config and answers not ready without checking anything, unlike the
     * library, which uses them to set up Google Pay for that merchant.
     */
    public GooglePayLauncher(ComponentActivity activity, Config config,
                             final ReadyCallback readyCallback, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                readyCallback.onReady(false);
            }
        });
    }

    /**
     * Ignores the client secret and shows no Google Pay sheet, unlike the library, which opens one
     * for that payment intent.
     */
    public void presentForPaymentIntent(String clientSecret) {
        final Result result = StubOutcome.paid
                ? new Result.Completed()
                : new Result.Failed(new IllegalStateException(StubOutcome.UNPAID_MESSAGE));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onResult(result);
            }
        });
    }
}
