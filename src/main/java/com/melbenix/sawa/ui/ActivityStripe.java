/*
 * Lets the user choose a Stripe payment method for an order total passed in by the launching
 * intent, and returns RESULT_OK with the chosen method once payment completes. A method button
 * calls convertAmount, which asks the app's backend for a converted net total. getStripe then
 * posts that total, currency and method to the backend to get a PaymentIntent client secret, and
 * confirms it through one of four routes: Stripe.confirmPayment for Alipay, GooglePayLauncher for
 * Google Pay, PaymentLauncher for iDEAL, and PaymentSheet for everything else. The fields
 * paymentMethod, paymentCurrency and convertAmount carry state between these asynchronous steps. A
 * separate chain (createCustomer, createEphemeralKeys, createPaymentIntent) calls the Stripe REST
 * API directly and ends in the same confirm paths.
 */
package com.melbenix.sawa.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivityStripeBinding;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseCartList;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.model.Address;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.MandateDataParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the app-bar menu button; the payment-method buttons get
 * their own listeners in init.
 */
public class ActivityStripe extends AppCompatActivity implements View.OnClickListener {

    ActivityStripeBinding binding;
    /**
     * Order total read from the "final_amount" extra, 0 when absent. Only createPaymentIntent
     * reads it, scaled to minor units; the backend flow uses convertAmount instead.
     */
    double final_amout_totak_kd = 0;
    PaymentSheet paymentSheet;
    ResponseCartList cartList;
    private PaymentLauncher paymentLauncher;
    private GooglePayLauncher googlePayLauncher;
    /**
     * Replaced with a new instance just before each Alipay confirmation, so onActivityResult
     * always forwards to the instance that started the last confirmPayment.
     */
    private Stripe stripe;

    /**
     * Set by getStripe before any request is sent; read by setResult (returned to the caller) and
     * by createPaymentIntent.
     */
    private String paymentMethod = "card";
    /**
     * Set together with paymentMethod in getStripe; createPaymentIntent sends it as the
     * PaymentIntent currency.
     */
    private String paymentCurrency = "usd";
    /**
     * Net total string from the convert-amount response, sent unchanged as "amount" by getStripe;
     * it is never parsed as a number here.
     */
    private String convertAmount = "0";
    /**
     * When true, convertAmount also sends HomeActivity.reOrderId as the order id.
     */
    private boolean isReorder = false;
    /**
     * Fixed online mandate, attached only to the Alipay confirmation built in getStripe.
     */
    private final MandateDataParams mandateData = new MandateDataParams(
            new MandateDataParams.Type.Online(
                    "127.0.0.1",
                    "agent"
            )
    );

    // lower-cased display country name -> ISO country code
    private Map<String, String> countries = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStripeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides the app bar's cart button and retitles the bar for payment; the menu button acts
        // as back.
        binding.customAppbar.clCartBtn.setVisibility(View.GONE);
        binding.customAppbar.tvDelivering.setText(R.string.payment);
        binding.customAppbar.menu.setOnClickListener(this);

        // Without extras, the total stays 0 and isReorder stays false.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            final_amout_totak_kd = extra.getDouble("final_amount", 0.0);
            isReorder = extra.getBoolean(Constants.isReorder, false);
        }

        // Builds the reverse lookup used in getStripe: each ISO code's country name, in the
        // device's default locale, lowercased with US rules. With an English locale, "US" is
        // stored under "united states". Names are localized, so a stored preference in another
        // language than the device may find no match. If two codes share a display name, the later
        // code overwrites the earlier one.
        String[] countryCodes = Locale.getISOCountries();
        for (String countryCode : countryCodes) {
            Locale obj = new Locale("", countryCode);
            countries.put(obj.getDisplayCountry().toLowerCase(Locale.US), countryCode);
        }

        stripe = new Stripe(this, Constants.stripe_key);
        // PaymentSheet registers for activity results, so it has to be created here in onCreate,
        // before the activity starts. Completed returns to the caller. Failed shows the error and
        // goes back. Any other result, such as Canceled, just goes back.
        paymentSheet = new PaymentSheet(this, paymentSheetResult -> {
            Log.e("responseStripe", "" + paymentSheetResult);
            if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
                Log.e("responseStripe", "Suceess   ==> " + paymentSheetResult);
                setResult();
            } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
                Log.e("responseStripe", "faild   ==> " + paymentSheetResult);
                Toast.makeText(getApplicationContext(), paymentSheetResult.toString(), Toast.LENGTH_LONG).show();
                onBackPressed();
            } else {
                onBackPressed();
            }
        });

        // getInstance expects PaymentConfiguration to have been initialized earlier in the app;
        // its publishable key and account id are handed to PaymentLauncher.
        PaymentConfiguration config = PaymentConfiguration.getInstance(this);

        paymentLauncher = PaymentLauncher.Companion.create(
                this,
                config.getPublishableKey(),
                config.getStripeAccountId(),
                new PaymentLauncher.PaymentResultCallback() {
                    @Override
                    public void onPaymentResult(PaymentResult result) {
                        // Unlike PaymentSheet, a failed iDEAL confirmation only shows the message
                        // and keeps the user on this screen.
                        if (result instanceof PaymentResult.Completed) {
                            setResult();
                        } else if (result instanceof PaymentResult.Canceled) {
                            onBackPressed();
                        } else if (result instanceof PaymentResult.Failed) {
                            Log.e("Data", "data ===>   " + ((PaymentResult.Failed) result).getThrowable().getMessage());
                            Toast.makeText(getApplicationContext(), ((PaymentResult.Failed) result).getThrowable().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );

        // Like PaymentSheet, this launcher must be built during onCreate. It runs against the
        // production Google Pay environment with merchant country "KW". Results arrive in
        // onGooglePayResult.
        googlePayLauncher = new GooglePayLauncher(
                this,
                new GooglePayLauncher.Config(
                        GooglePayEnvironment.Production,
                        "KW",
                        "Northwind Traders"
                ),
                this::onGooglePayReady,
                this::onGooglePayResult
        );

        init();
    }

    /**
     * Each button passes a Stripe method name and a currency to convertAmount. The method string
     * decides the confirm route in getStripe, and the currency decides the currency id sent to the
     * backend.
     */
    private void init() {
        binding.stripeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "card" has no dedicated case in getStripe and falls to the PaymentSheet default
                // branch.
                convertAmount("card", "usd");
            }
        });

        binding.stripeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                convertAmount("alipay", "usd");
            }
        });

        binding.stripeSepa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SEPA debit also reaches the PaymentSheet branch, but is charged in euros.
                convertAmount("sepa_debit", "eur");
            }
        });

        binding.stripeAcss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        binding.stripeIdeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // iDEAL is confirmed through PaymentLauncher, not PaymentSheet.
                convertAmount("ideal", "eur");

            }
        });

        binding.stripeGooglePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The backend is told "card", but the client still presents Google Pay because the
                // switch in getStripe reads the unchanged parameter.
                convertAmount("gpay", "usd");
            }
        });
    }

    /**
     * Readiness is ignored, so the Google Pay button stays clickable whether or not Google Pay is
     * available.
     */
    private void onGooglePayReady(boolean isReady) {
    }

    /**
     * Hands the stored method string back under "paymentMethod" (for Google Pay it stays "gpay",
     * not "card") and closes the screen. This overload has no arguments; the call below is the
     * framework's setResult(int, Intent).
     */
    private void setResult() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("paymentMethod", paymentMethod);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the app-bar menu is handled here; all other views have their own listeners.
        if (view == binding.customAppbar.menu) {
            onBackPressed();
        }
    }

    /**
     * First backend step. It sends the device type, the user id (an empty string when not logged
     * in) and a currency id, then stores the returned net_total and continues to getStripe. The
     * login response is read before the login check but is dereferenced only when the isLogin
     * preference is true.
     */
    void convertAmount(String paymentMethod, String currency) {
        try {
            LoginResponse loginResponse = CommonFunction.getloginresponse(ActivityStripe.this);
            String apiUrl = SawaConfig.BASEURL + SawaConfig.convertAmount;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.device_type, Constants.android);
            if (CommonFunction.getPreference(ActivityStripe.this, Constants.isLogin, false)) {
                jsonObject.put(Constants.user_id, loginResponse.data.id);
            } else {
                jsonObject.put(Constants.user_id, "");
            }
            // Only "usd" maps to "231"; every other currency sends "5". For example, SEPA and
            // iDEAL pass "eur" and so send "5".
            if (Objects.equals(currency, "usd")) {
                jsonObject.put(Constants.currency_id, "231");
            } else {
                jsonObject.put(Constants.currency_id, "5");
            }

            if (isReorder) {
                jsonObject.put(Constants.order_id, HomeActivity.reOrderId);
            }
            // The progress bar shown here is destroyed on every response path below, success,
            // parse failure and network error alike.
            CommonFunction.createProgressBar(ActivityStripe.this, getString(R.string.pleasewait));
            AndroidNetworking.post(apiUrl)
                    .addJSONObjectBody(jsonObject)
                    .setTag(apiUrl)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                CommonFunction.destroyProgressBar();
                                Log.e("resStripe", response.toString());
                                // A response without "net_total" throws here. The catch shows the
                                // exception message and Stripe is never contacted.
                                convertAmount = response.getString("net_total");
                                // Passes the listener's captured parameters on; the fields are
                                // only updated inside getStripe.
                                getStripe(paymentMethod, currency);
                            } catch (Exception e) {
                                CommonFunction.destroyProgressBar();
                                e.printStackTrace();
                                Toast.makeText(ActivityStripe.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            CommonFunction.destroyProgressBar();
                            Toast.makeText(ActivityStripe.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                        }
                    });


        } catch (Exception e) {
            // Failures while building the request body are only printed; the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * Second backend step: obtains a PaymentIntent client secret for the converted amount and
     * starts the confirm route chosen by the method string.
     */
    private void getStripe(String paymentMethod, String currency) {
        try {
            // Stored first so that every result callback (setResult) and the direct API chain
            // (createPaymentIntent) see the method and currency of this attempt.
            this.paymentMethod = paymentMethod;
            this.paymentCurrency = currency;
            String apiUrl = SawaConfig.BASEURL + SawaConfig.stripe;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("amount", convertAmount);
            jsonObject.put("currency", currency);
            jsonObject.put("payment_method", paymentMethod);
            jsonObject.put(Constants.device_type, Constants.android);

            // Google Pay is charged as a card payment on the server side
            if (Objects.equals(paymentMethod, "gpay")) {
                // put replaces the value written above, so only the request body changes; the
                // local paymentMethod stays "gpay" for the switch.
                jsonObject.put("payment_method", "card");
            }
            Log.e("url", apiUrl);
            Log.e("dataStripe", jsonObject.toString());
            CommonFunction.createProgressBar(this, getString(R.string.pleasewait));
            AndroidNetworking.post(apiUrl)
                    .addJSONObjectBody(jsonObject)
                    .setTag(apiUrl)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                CommonFunction.destroyProgressBar();
                                CommonFunction.destroyProgressBar();

                                // The secret sits inside the response's data object; if either is
                                // missing, the catch below shows a server-error toast.
                                String client_secret = response.getJSONObject(Constants.data).getString("client_secret");
                                // The country preference defaults to "United States", which
                                // becomes "united states" and, with an English device locale, maps
                                // to "US".
                                String countryName = CommonFunction.getPreference(ActivityStripe.this, Constants.country_name, "United States").toLowerCase(Locale.US);
                                String countryCode = countries.get(countryName);

                                // Only an empty code stops the flow. A null code, meaning the name
                                // is not in the map, reaches the switch and is passed on as the
                                // country.
                                if ((countryCode != null && countryCode.isEmpty())) {
                                    Toast.makeText(ActivityStripe.this, "Try Again...", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (paymentMethod) {
                                        case "alipay":

                                            // Shipping address with only the country set, sent
                                            // with an empty recipient name; it is required
                                            // alongside the mandate for this Alipay confirmation.
                                            Address shippingDetails = new Address(
                                                    null,
                                                    countryCode,
                                                    null,
                                                    null,
                                                    null,
                                                    null
                                            );
                                            ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createAlipay(client_secret);
                                            confirmParams.setMandateData(mandateData);
                                            confirmParams.setShipping(new ConfirmPaymentIntentParams.Shipping(shippingDetails, ""));
                                            // Recreated from the configured publishable key, and
                                            // assigned to the field so onActivityResult routes the
                                            // Alipay result through this instance. confirmPayment
                                            // starts an activity whose result arrives in
                                            // onActivityResult.
                                            stripe = new Stripe(
                                                    getApplicationContext(),
                                                    PaymentConfiguration.getInstance(getApplicationContext()).getPublishableKey()
                                            );
                                            stripe.confirmPayment(ActivityStripe.this, confirmParams);
                                            break;

                                        case "gpay":
                                            // The outcome is delivered to onGooglePayResult.
                                            googlePayLauncher.presentForPaymentIntent(client_secret);
                                            break;

                                        case "ideal":
                                            // iDEAL payment method created with a null bank. The
                                            // outcome is delivered to the PaymentLauncher callback
                                            // set up in onCreate.
                                            ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams
                                                    .createWithPaymentMethodCreateParams(PaymentMethodCreateParams.create(new PaymentMethodCreateParams.Ideal(null)), client_secret);
                                            paymentLauncher.confirm(params);
                                            break;

                                        // Handles "card" and "sepa_debit". The stored country is
                                        // preset as the default billing address in the sheet.
                                        default:
                                            Log.e("Data", "Data ==>Country  " + countryCode);
                                            PaymentSheet.Address selectedCountry = new PaymentSheet.Address(
                                                    null,
                                                    countryCode,
                                                    null,
                                                    null,
                                                    null,
                                                    null
                                            );

                                            AddressDetails addressDetails = new AddressDetails(
                                                    null,
                                                    selectedCountry,
                                                    null,
                                                    false
                                            );

                                            PaymentSheet.BillingDetails billingDetailsInfo = new PaymentSheet.BillingDetails(
                                                    selectedCountry,
                                                    null,
                                                    null,
                                                    null
                                            );

                                            PaymentSheet.Configuration configuration = new PaymentSheet.Configuration("Northwind Traders",
                                                    null,
                                                    null,
                                                    null,
                                                    billingDetailsInfo,
                                                    null,
                                                    true
                                            );

                                            // The outcome arrives in the PaymentSheet callback
                                            // created in onCreate.
                                            paymentSheet.presentWithPaymentIntent(client_secret, configuration);

                                    }
                                }
                            } catch (Exception e) {
                                // The progress bar was already destroyed at the top of onResponse,
                                // so only the error toast is left to show.
                                e.printStackTrace();
                                Toast.makeText(ActivityStripe.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            CommonFunction.destroyProgressBar();
                            Toast.makeText(ActivityStripe.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completed returns to the caller and Canceled goes back. Failed only shows the error, so the
     * user can choose another method.
     */
    private void onGooglePayResult(@NonNull GooglePayLauncher.Result result) {
        if (result instanceof GooglePayLauncher.Result.Completed) {
            setResult();
        } else if (result instanceof GooglePayLauncher.Result.Canceled) {
            onBackPressed();
        } else if (result instanceof GooglePayLauncher.Result.Failed) {
            Toast.makeText(getApplicationContext(), ((GooglePayLauncher.Result.Failed) result).getError().toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Start of a chain that calls the Stripe REST API directly, authorized with
     * Constants.stripe_header: create a customer (empty form body), then an ephemeral key, then a
     * PaymentIntent. Each step passes its returned id on. A step whose response cannot be parsed
     * ends the chain with only a printed stack trace.
     */
    private void createCustomer() {
        try {
            CommonFunction.createProgressBar(ActivityStripe.this, getString(R.string.pleasewait));
            Map<String, String> map = new HashMap<>();
            CommonFunction.createProgressBar(ActivityStripe.this, getString(R.string.pleasewait));
            AndroidNetworking.post("https://api.stripe.com/v1/customers")
                    .addBodyParameter(map)
                    .addHeaders("Authorization", Constants.stripe_header)
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                    .setTag("https://api.stripe.com/v1/customers")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                CommonFunction.destroyProgressBar();
                                Log.e("resStripe", response.toString());
                                // The new customer's id is the input to createEphemeralKeys.
                                String customer = response.getString("id");
                                createEphemeralKeys(customer);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            CommonFunction.destroyProgressBar();
                            Toast.makeText(ActivityStripe.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ephemeral-key requests need a Stripe-Version header, taken here from
     * Constants.stripe_api_version. The key's id, not its secret, is passed on to
     * createPaymentIntent.
     */
    private void createEphemeralKeys(String customer) {
        try {
            CommonFunction.createProgressBar(ActivityStripe.this, getString(R.string.pleasewait));
            Map<String, String> map = new HashMap<>();
            map.put("customer", customer);
            map.put(Constants.device_type, Constants.android);
            CommonFunction.createProgressBar(ActivityStripe.this, getString(R.string.pleasewait));
            AndroidNetworking.post("https://api.stripe.com/v1/ephemeral_keys")
                    .addBodyParameter(map)
                    .addHeaders("Authorization", Constants.stripe_header)
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                    .addHeaders("Stripe-Version", Constants.stripe_api_version)
                    .setTag("https://api.stripe.com/v1/ephemeral_keys")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                CommonFunction.destroyProgressBar();
                                String ephemeralKey = response.getString("id");
                                createPaymentIntent(customer, ephemeralKey);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            CommonFunction.destroyProgressBar();
                            Toast.makeText(ActivityStripe.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final step of the direct chain. Method and currency come from the fields set by getStripe;
     * if that never ran, they are the defaults "card" and "usd".
     */
    private void createPaymentIntent(String customer, String ephemeralKey) {
        try {
            CommonFunction.createProgressBar(ActivityStripe.this, getString(R.string.pleasewait));
            Map<String, String> map = new HashMap<>();
            map.put("customer", customer);
            // Converts the total to integer minor units by multiplying by 100 and truncating
            // toward zero, for example 12.345 becomes 1234.5 and then 1234. Values too large for
            // an int are clamped to Integer.MAX_VALUE by the cast.
            map.put("amount", String.valueOf((int) (final_amout_totak_kd * 100)));
            map.put("currency", paymentCurrency);
            // Sent as a one-element array parameter, limiting the intent to the stored method.
            map.put("payment_method_types[]", paymentMethod);
            map.put(Constants.device_type, Constants.android);

            CommonFunction.createProgressBar(ActivityStripe.this, getString(R.string.pleasewait));
            AndroidNetworking.post("https://api.stripe.com/v1/payment_intents")
                    .addBodyParameter(map)
                    .addHeaders("Authorization", Constants.stripe_header)
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                    .setTag("https://api.stripe.com/v1/payment_intents")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                CommonFunction.destroyProgressBar();
                                String client_secret = response.getString("client_secret");
                                // Alipay is confirmed through a fresh Stripe instance whose result
                                // comes back via onActivityResult. Any other method opens
                                // PaymentSheet with no configuration.
                                if (paymentMethod.equals("alipay")) {
                                    ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createAlipay(client_secret);
                                    stripe = new Stripe(
                                            getApplicationContext(),
                                            PaymentConfiguration.getInstance(getApplicationContext()).getPublishableKey()
                                    );
                                    stripe.confirmPayment(ActivityStripe.this, confirmParams);
                                } else {
                                    paymentSheet.presentWithPaymentIntent(client_secret);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            CommonFunction.destroyProgressBar();
                            Toast.makeText(ActivityStripe.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every activity result is forwarded to the current Stripe instance, which handles only its
     * own payment request codes. A confirmed intent returns to the caller. An unconfirmed intent
     * or an error closes the screen, and an error also shows its message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
            @Override
            public void onSuccess(@NonNull PaymentIntentResult result) {
                Log.e("Data", "Payment ===> onSuccess " + result.getIntent().isConfirmed());
                Log.e("Data", "Payment ===> onSuccess  12  " + result.getIntent());
                if (result.getIntent().isConfirmed()) {
                    setResult();
                } else {
                    onBackPressed();
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                Log.e("Data", "Payment ===> Faile " + e.getMessage());
                Toast.makeText(ActivityStripe.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        });
    }
}
