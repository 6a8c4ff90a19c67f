/*
 * Runs the sign-up screen: it checks a form and posts a registration request, or signs the user in
 * through Facebook or Google and posts a social-login request. An FCM device token is fetched
 * asynchronously when the screen is created, and each of the three request methods refuses to send
 * until it has arrived. The Facebook and Google callbacks fill the shared name, email and id
 * fields before calling SocialLogin. SocialLogin either routes to profile completion or stores the
 * session and calls updateNotification, which pushes settings and opens the home screen. Server
 * responses are saved as preferences through CommonFunction before the screen changes.
 */
package com.melbenix.sawa.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melbenix.sawa.R;
import com.melbenix.sawa.baseactivity.BaseActivity;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivitySignUpBinding;
import com.melbenix.sawa.fragments.CompleteProfileActivity;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseSettingsUpdate;
import com.melbenix.sawa.responses.ResponseSocialLogin;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.regex.Pattern;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import me.ibrahimsn.lib.PhoneNumberKit;

import org.json.JSONObject;

/**
 * Inflates its layout through view binding and hides the action bar. All network work goes through
 * AndroidNetworking, with a progress dialog from CommonFunction shown before each request and
 * dismissed in both callbacks.
 */
public class SignUpActivity extends BaseActivity {
    private static final String TAG = SignUpActivity.class.getSimpleName();
    /**
     * View binding for the sign-up layout. It is assigned in onCreate before init runs, so every
     * listener can reach the views.
     */
    ActivitySignUpBinding binding;
    /**
     * Firebase messaging token sent as device_token. It stays null until the asynchronous getToken
     * task succeeds, and registeruser, SocialLogin and updateNotification all stop with a "Try
     * Again..." toast while it is null.
     */
    String fcmToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The token request starts before init so that it has the most time to finish before the
        // user can submit anything. If it fails, no listener is set, and the field stays null.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                fcmToken = s;
            }
        });
        // init wires every click listener, creates the Facebook callback manager and shows the
        // mobile-number notice. It must run in onCreate because onActivityResult uses
        // callbackManager without a null check.
        init();
    }


    /**
     * Each block has its own try/catch. A failure while setting up the buttons or the country
     * picker is logged, and the Facebook and Google setup still runs.
     */
    private void init() {

        try {

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

            binding.btnSignup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        registeruser();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Going back means explicitly starting WelcomeActivity and finishing this
                        // screen, the same as onBackPressed, instead of just popping the back
                        // stack.
                        CommonFunction.changeactivity(SignUpActivity.this, WelcomeActivity.class);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.tvTermCondition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the terms URL from Constants in whatever app handles ACTION_VIEW.
                        // The catch keeps a missing handler from crashing the screen.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.termcondition));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The notice is shown on every onCreate, so it appears again after a configuration
            // change recreates the activity.
            showalertmobile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The picker leaves out the countries in Constants.removeCountryCode. The next three
            // calls let it choose its initial country from the device locale, the mobile network
            // or the SIM.
            binding.countrycode.setExcludedCountries(Constants.removeCountryCode);
            binding.countrycode.detectLocaleCountry(true);
            binding.countrycode.detectNetworkCountry(true);
            binding.countrycode.detectSIMCountry(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        binding.clFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFaceBook();
                facebook = true;
            }
        });

        // Registers the Facebook result callback once, before any button can be pressed. Without
        // this, gotoFaceBook would start a login whose result nothing handles.
        LoginWithFaceBook();
        binding.clGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new options object and client are built on each tap. Only the email scope is
                // added on top of the default sign-in.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build();
                mGoogleSignInClient = GoogleSignIn.getClient(SignUpActivity.this, gso);

                // Signing out first means the sign-in intent is not tied to a previously chosen
                // account. All following steps run only if the sign-out task succeeds.
                mGoogleSignInClient.signOut()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                GoogleSignIn();
                                // Reads whatever account is signed in right after the intent is
                                // launched. The main path for a chosen account is onActivityResult
                                // with RC_SIGN_IN, which copies the same four fields and calls
                                // SocialLogin with type 2.
                                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(SignUpActivity.this);
                                if (account != null) {
                                    first_name = account.getGivenName();
                                    personId = account.getId();
                                    email = account.getEmail();
                                    last_name = account.getFamilyName();
                                    SocialLogin(personId, 2);
                                }
                            }
                        });
            }
        });
    }


    /**
     * Holds the Facebook SDK's result routing. onActivityResult hands every result to it, and it
     * passes Facebook login results on to the callback registered in LoginWithFaceBook.
     */
    CallbackManager callbackManager;

    /**
     * Registers on the LoginManager singleton. When login succeeds, it asks the Graph API for the
     * user's profile and then calls SocialLogin with type 1.
     */
    private void LoginWithFaceBook() {
        try {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {

                            try {

                                // The "me" request runs asynchronously with the new access token.
                                // Its callback fills the shared name, email and id fields that
                                // SocialLogin reads.
                                GraphRequest request = GraphRequest.newMeRequest(
                                        loginResult.getAccessToken(),
                                        new GraphRequest.GraphJSONObjectCallback() {
                                            @Override
                                            public void onCompleted(JSONObject object, GraphResponse response) {
                                                Log.d(TAG, "Loin ==> " + object);
                                                try {
                                                    // getString throws if a key is absent, so a profile
                                                    // without a first or last name lands in the catch
                                                    // and is shown as a toast instead of logging in.
                                                    first_name = object.getString(Constants.first_name);
                                                    last_name = object.getString(Constants.last_name);
                                                    // Email is optional because the user may refuse the
                                                    // email permission. It falls back to an empty
                                                    // string, which SocialLogin sends unchanged.
                                                    if (object.has(Constants.email)) {
                                                        email = object.getString(Constants.email);
                                                    } else {
                                                        email = "";
                                                    }
                                                    personId = object.getString(Constants.id);
                                                    SocialLogin(personId, 1);

                                                } catch (Exception e) {
                                                    Toast.makeText(SignUpActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                Bundle parameters = new Bundle();
                                // The same Constants keys serve as the requested field names and
                                // as the keys read back in onCompleted. They are joined with
                                // commas, for example "first_name,last_name,email,id" if the
                                // constants hold those names.
                                parameters.putString(Constants.fields, Constants.first_name + "," + Constants.last_name + "," + Constants.email + "," + Constants.id);
                                request.setParameters(parameters);
                                request.executeAsync();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(SignUpActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancel() {
                            Log.d("Login Activity", "Facebook OnCancel.");
                        }

                        @Override
                        public void onError(FacebookException error) {
                            Log.d(TAG, "FaceBook OnError.");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created on each Google button tap, and used by GoogleSignIn to build the sign-in intent.
     */
    GoogleSignInClient mGoogleSignInClient;

    /**
     * Launches the Google account picker. Its result comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    private void GoogleSignIn() {
        try {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the R.string.mobile_waring notice as a dialog that back or outside taps cannot
     * dismiss. Only the OK button closes it.
     */
    private void showalertmobile() {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.mobile_waring)
                    .setTitle("")
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert2 = builder.create();
            alert2.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks run in a fixed order, and the first failure shows one message and stops: token
     * present, connection available, phone number valid if entered, first name, last name, email
     * filled and well-formed, password, phone filled, terms accepted. Only then is the
     * registration posted.
     */
    private void registeruser() {
        try {
            if (fcmToken == null) {
                Toast.makeText(this, "Try Again...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (CommonFunction.checkConnection(this)) {
                try {

                    // The selected code with "+" is joined to the typed digits, so "+44" and
                    // "7911123456" give "+447911123456". Constants.us is only the fallback region
                    // for numbers without a code. A parse exception lands in the catch below and
                    // shows the same invalid-number message.
                    PhoneNumberKit phoneNumberKit = new PhoneNumberKit(this);
                    // Read with the picker's "+" code, so the number is checked for that country; an
                    // empty number is left to the empty-field check below.
                    Phonenumber.PhoneNumber phoneNumber = phoneNumberKit.parsePhoneNumber(binding.countrycode.getSelectedCountryCodeWithPlus() + binding.etPhoneNo.getText(), Constants.us);
                    if (binding.etPhoneNo.getText().toString().trim().length() != 0
                            && (phoneNumber == null || !PhoneNumberUtil.createInstance(this).isValidNumber(phoneNumber))) {
                        Toast.makeText(this, R.string.error_valid_number, Toast.LENGTH_SHORT).show();
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.error_valid_number, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Name, email and phone checks trim the text only to test emptiness. The untrimmed
                // text is what gets sent.
                if (binding.etFname.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, R.string.error_fname, Toast.LENGTH_SHORT).show();
                } else if (binding.etSname.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, R.string.error_lname, Toast.LENGTH_SHORT).show();
                } else if (binding.etEmail.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, R.string.error_email, Toast.LENGTH_SHORT).show();
                } else if (!binding.etEmail.getText().toString().toLowerCase().trim().matches(CommonFunction.emailvalid)) {
                    Toast.makeText(this, R.string.error_email_valid, Toast.LENGTH_SHORT).show();
                } else if (binding.etPwd.getText().toString().trim().length() < 8 || !isValidPassword(binding.etPwd.getText().toString())) {
                    if (!isValidPassword(binding.etPwd.getText().toString())) {
                        Toast.makeText(this, "Please enter Password with at least 1 uppercase ,Lowercase ,special character & number ", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();

                    }
                    Toast.makeText(this, R.string.error_password, Toast.LENGTH_SHORT).show();
                } else if (binding.etPhoneNo.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, R.string.error_phone_no, Toast.LENGTH_SHORT).show();
                } else if (!binding.ckTermCondition.isChecked()) {
                    Toast.makeText(this, R.string.error_term_condition, Toast.LENGTH_SHORT).show();
                } else {
                    // The request only goes out after every check has passed.
                    String url = SawaConfig.BASEURL + SawaConfig.register;
                    Log.e("url", url);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(Constants.first_name, binding.etFname.getText().toString());
                    jsonObject.put(Constants.email, binding.etEmail.getText().toString());
                    jsonObject.put(Constants.password, binding.etPwd.getText().toString());
                    jsonObject.put(Constants.last_name, binding.etSname.getText().toString());
                    // Unlike the validation step, the number is stored without "+": code "44" and
                    // "7911123456" give "447911123456". The code is also sent separately under
                    // countrycode.
                    jsonObject.put(Constants.number, (binding.countrycode.getSelectedCountryCode() + "" + binding.etPhoneNo.getText()).toString());
                    jsonObject.put(Constants.countrycode, binding.countrycode.getSelectedCountryCode());
                    // New accounts are always registered with app notifications turned on.
                    jsonObject.put(Constants.app_notifcation, 1);
                    jsonObject.put(Constants.device_token, fcmToken);
                    // the logged copy leaves out the password
                    JSONObject loggedObject = new JSONObject(jsonObject.toString());
                    loggedObject.remove(Constants.password);
                    Log.e("data", loggedObject.toString());
                    CommonFunction.createProgressBar(this, getString(R.string.pleasewait));
                    AndroidNetworking.post(url)
                            .addJSONObjectBody(jsonObject)
                            .setTag("test")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {

                                        // The dialog is dismissed first, so it still closes if
                                        // parsing or a preference write below throws.
                                        CommonFunction.destroyProgressBar();

                                        Gson gson = new Gson();
                                        LoginResponse loginResponse = gson.fromJson(response.toString(), LoginResponse.class);
                                        Log.e("response", response.toString());


                                        // Success is decided by the raw "status" string, compared
                                        // without regard to case. The parsed LoginResponse is then
                                        // saved as userdata, and isLogin is set before moving to
                                        // HomeActivity.
                                        if (response.getString(Constants.status).equalsIgnoreCase(Constants.true_)) {
                                            CommonFunction.setPreference(SignUpActivity.this, Constants.app_notifcation, "" + loginResponse.data.app_notifcation);
                                            CommonFunction.setPreference(SignUpActivity.this, Constants.isLogin, true);
                                            CommonFunction.setPreference(getApplicationContext(), Constants.userdata, gson.toJson(loginResponse));
                                            CommonFunction.setPreference(getApplicationContext(), Constants.userdata, gson.toJson(loginResponse));
                                            CommonFunction.changeactivity(SignUpActivity.this, HomeActivity.class);
                                            finish();
                                        } else {
                                            Toast.makeText(SignUpActivity.this, response.getString(Constants.message), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    try {
                                        CommonFunction.destroyProgressBar();
                                        // The server's message is read from the error body as
                                        // JSON. If the body is not JSON, the catch swallows it
                                        // with no toast, but the progress dialog is already gone.
                                        Toast.makeText(SignUpActivity.this, "" + new JSONObject(anError.getErrorBody()).getString(Constants.message), Toast.LENGTH_SHORT).show();
                                        Log.e("anError", anError.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled by updateNotification from CommonFunction.getloginresponse and used to build the
     * settings body.
     */
    LoginResponse loginResponse;
    boolean isLoginRequest;

    /**
     * Starts the Facebook login flow asking for the public_profile and email permissions. The
     * result reaches the callback registered in LoginWithFaceBook by way of onActivityResult.
     */
    private void gotoFaceBook() {

        try {
            isLoginRequest = true;
            facebook = true;
            LoginManager.getInstance().logInWithReadPermissions(
                    SignUpActivity.this,
                    Arrays.asList(
                            "public_profile", "email"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    boolean google = false, facebook = false;

    /**
     * Pattern rule: at least one digit, one uppercase letter and one of @#$%^&+=!, no whitespace
     * anywhere, and at least 4 characters. The 8-character minimum is enforced separately in
     * registeruser. The pattern is compiled again on each call.
     */
    public static boolean isValidPassword(String s) {
        Pattern PASSWORD_PATTERN
                = Pattern.compile(
                "^(?=.*[0-9])"
                        + "(?=.*[A-Z])(?=.*[@#$%^&+=!])"
                        + "(?=\\S+$).{4,}$");

        return PASSWORD_PATTERN.matcher(s).matches();
    }


    /**
     * Back always leads to WelcomeActivity, and this screen is finished, so it is not left on the
     * stack.
     */
    @Override
    public void onBackPressed() {
        CommonFunction.changeactivity(SignUpActivity.this, WelcomeActivity.class);
        finish();
    }

    /*SOCIAL LOGIN*/

    ResponseSocialLogin socialLogin;
    /**
     * Shared between the Facebook and Google callbacks and SocialLogin. They are overwritten by
     * each sign-in before SocialLogin reads them, and the Google getters may write null into them.
     */
    String first_name = "", last_name = "", email = "", personId;

    /**
     * socialType 1 puts the id under the facebook key and 2 under the google key. Both keys are
     * first set to "" so the body always carries both. Password and number are sent empty.
     */
    private void SocialLogin(String id, int socialType) {
        try {
            if (fcmToken == null) {
                Toast.makeText(this, "Try Again...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (CommonFunction.checkConnection(this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.sociallogin;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Constants.facebook, "");
                jsonObject.put(Constants.google, "");
                if (socialType == 2) {
                    jsonObject.put(Constants.google, id);
                }
                if (socialType == 1) {
                    jsonObject.put(Constants.facebook, id);
                }

                jsonObject.put(Constants.first_name, first_name);
                jsonObject.put(Constants.last_name, last_name);
                jsonObject.put(Constants.password, "");
                jsonObject.put(Constants.number, "");
                jsonObject.put(Constants.email, email);
                jsonObject.put(Constants.device_token, fcmToken);
                Log.e("url", url);
                Log.e("data", jsonObject.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(jsonObject)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    Log.e("res", response.toString());
                                    CommonFunction.destroyProgressBar();
                                    Gson gson = new Gson();
                                    socialLogin = gson.fromJson(response.toString(), ResponseSocialLogin.class);

                                    // A successful response with no stored number saves the data
                                    // with isLogin false and opens CompleteProfileActivity. With a
                                    // number, it saves with isLogin true and calls
                                    // updateNotification.
                                    if (socialLogin.status.equalsIgnoreCase(Constants.true_)) {
                                        if (socialLogin.data.number == null || socialLogin.data.number.length() == 0) {
                                            CommonFunction.setPreference(SignUpActivity.this, Constants.isLogin, false);
                                            CommonFunction.setPreference(SignUpActivity.this, Constants.userdata, gson.toJson(socialLogin));
                                            CommonFunction.changeactivity(SignUpActivity.this, CompleteProfileActivity.class);
                                        } else {
                                            CommonFunction.setPreference(SignUpActivity.this, Constants.isLogin, true);
                                            CommonFunction.setPreference(SignUpActivity.this, Constants.userdata, gson.toJson(socialLogin));
                                            // Must come after isLogin and userdata are saved.
                                            // updateNotification reads both, and with isLogin true
                                            // it sends the user id and store ids.
                                            updateNotification();

                                        }
                                    } else {
                                        // When the server rejects the social login, this screen is
                                        // started again with the social type and id as extras, and
                                        // the server's message is shown.
                                        Intent intent = new Intent(SignUpActivity.this, SignUpActivity.class);
                                        intent.putExtra(Constants.isSocialLogin, true);
                                        intent.putExtra(Constants.socialType, socialType);
                                        intent.putExtra(Constants.socialId, id);
                                        startActivity(intent);
                                        Toast.makeText(SignUpActivity.this, socialLogin.message, Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                CommonFunction.destroyProgressBar();
                                Toast.makeText(SignUpActivity.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user's settings (notifications on, currency, profile fields and device token) to
     * the update-settings endpoint. On success, it stores the returned notification flag and opens
     * HomeActivity.
     */
    private void updateNotification() {
        try {
            if (fcmToken == null) {
                Toast.makeText(this, "Try Again...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (CommonFunction.checkConnection(this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));
                loginResponse = CommonFunction.getloginresponse(SignUpActivity.this);
                String url = SawaConfig.BASEURL + SawaConfig.updatesetting;
                JSONObject jsonObject = new JSONObject();

                // Without a logged-in preference the user id goes out empty and no store ids are
                // sent. The profile fields below still read loginResponse.data.
                if (CommonFunction.getPreference(SignUpActivity.this, Constants.isLogin, false)) {
                    jsonObject.put(Constants.user_id, loginResponse.data.id);
                    jsonObject.put(Constants.store_id, CommonFunction.getPreference(this, Constants.main_store_id, 0));
                    jsonObject.put(Constants.sub_store_id, CommonFunction.getPreference(SignUpActivity.this, Constants.sub_store_id, 0));
                } else {
                    jsonObject.put(Constants.user_id, "");
                }

                // The currency falls back to 231 when no default currency id is saved. The two
                // store ids fall back to 0.
                jsonObject.put(Constants.currency_id, CommonFunction.getPreference(this, Constants.default_currency_id, 231));
                jsonObject.put(Constants.app_notifcation, 1);
                jsonObject.put(Constants.first_name, loginResponse.data.first_name);
                jsonObject.put(Constants.last_name, loginResponse.data.last_name);
                jsonObject.put(Constants.email, loginResponse.data.email);
                jsonObject.put(Constants.number, loginResponse.data.number);
                jsonObject.put(Constants.device_token, fcmToken);

                Log.e("url", url);
                Log.e("data", jsonObject.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(jsonObject)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    ResponseSettingsUpdate details = gson.fromJson(response.toString(), ResponseSettingsUpdate.class);

                                    if (details.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            CommonFunction.setPreference(getApplicationContext(), Constants.app_notifcation, details.data.app_notifcation);
                                            CommonFunction.changeactivity(SignUpActivity.this, HomeActivity.class);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), details.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code that onActivityResult uses to tell the Google sign-in result apart from
     * Facebook results.
     */
    private static final int RC_SIGN_IN = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // The task returned for the intent is not read. The account is taken from
            // getLastSignedInAccount instead, and SocialLogin runs only if one exists.
            GoogleSignIn.getSignedInAccountFromIntent(data);
            google = true;
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            if (account != null) {
                first_name = account.getGivenName();
                personId = account.getId();
                email = account.getEmail();
                last_name = account.getFamilyName();
                SocialLogin(personId, 2);
            }
        }
    }


}
