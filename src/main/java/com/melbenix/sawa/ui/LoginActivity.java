/*
 * Runs the sign-in screen, with email-and-password login, Facebook and Google social login, and a
 * bottom-sheet dialog for password reset. Every login path ends in the same way: a successful
 * response is saved as userdata, and the saved phone number decides the next screen. With no
 * number, isLogin is stored as false and the user goes to CompleteProfileActivity. Otherwise
 * isLogin is stored as true and updateNotification posts the user's settings, then opens
 * HomeActivity once that succeeds. The Firebase token is fetched when the activity is created, and
 * both login requests refuse to run until it has arrived.
 */
package com.melbenix.sawa.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.melbenix.sawa.R;
import com.melbenix.sawa.baseactivity.BaseActivity;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivityLoginBinding;
import com.melbenix.sawa.databinding.DialogForgotPasswordBinding;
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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code for the Google sign-in intent; onActivityResult matches it to tell Google
     * results apart from the Facebook results routed through callbackManager.
     */
    private static final int RC_SIGN_IN = 1;
    private static final String TAG = LoginActivity.class.getSimpleName();
    ActivityLoginBinding binding;

    /**
     * Filled in asynchronously by the Firebase callback in onCreate and sent as device_token.
     * While it is still null, registeruser and SocialLogin only show a "Try Again..." toast.
     */
    String fcmToken;

    /**
     * Replaces the default back behaviour: it opens WelcomeActivity and finishes this screen
     * instead of calling super.
     */
    @Override
    public void onBackPressed() {
        CommonFunction.changeactivity(this, WelcomeActivity.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View path = binding.getRoot();
        setContentView(path);


        // The token request is started before init wires the buttons, but it completes later. A
        // login tapped before then is turned away by the fcmToken null check.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                fcmToken = s;
                Log.e("Data", "Fcm Token  ==>  " + s);
            }
        });
        // init must run in onCreate because it creates callbackManager, and onActivityResult
        // dereferences it for every result.
        init();
    }


    ResponseSocialLogin socialLogin;
    boolean isLoginRequest;
    String personId;
    /**
     * Profile values shared between the Facebook and Google callbacks and SocialLogin, which reads
     * them when building its request. They start as empty strings and keep the values from the
     * most recent social sign-in.
     */
    String first_name = "", last_name = "", email = "";
    GoogleSignInClient mGoogleSignInClient;
    boolean google = false;
    boolean facebook = false;

    /**
     * Wires every click listener on the login layout and registers the Facebook callback once. Any
     * exception during setup is only printed, so listeners after a failing step would stay unset.
     */
    private void init() {

        try {
            if (this.getSupportActionBar() != null) {
                this.getSupportActionBar().hide();
            }
            binding.tvCreateAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                    finish();
                }
            });
            binding.ivPriv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonFunction.changeactivity(LoginActivity.this, WelcomeActivity.class);
                    finish();
                }
            });
            binding.btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        registeruser();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            binding.clFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoFaceBook();
                    facebook = true;
                }
            });
            // Registers the Facebook result callback up front, so it exists before any login
            // attempt and before onActivityResult can forward a result to it.
            LoginWithFaceBook();

            binding.clGoogle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new client is built on each tap, with options that request the email
                    // address, which SocialLogin later sends.
                    GoogleSignInOptions gso = new GoogleSignInOptions
                            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .build();
                    mGoogleSignInClient = GoogleSignIn.getClient(LoginActivity.this, gso);
                    // Signs out of any cached Google account first, then launches the sign-in
                    // intent. The chosen account comes back through onActivityResult with
                    // RC_SIGN_IN.
                    mGoogleSignInClient.signOut().addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            GoogleSignIn();
                            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(LoginActivity.this);
                            // If an account is still reported as signed in right after launching
                            // the intent, social login with type 2 starts at once from this
                            // listener.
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
            binding.tvForgetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        gotoforgotpassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gotoforgotpassword() {
        try {
            // This local binding shadows the activity's field, so etEmail inside this method is
            // the dialog's email box, not the login form's.
            DialogForgotPasswordBinding binding = DialogForgotPasswordBinding.inflate(LayoutInflater.from(this));
            final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.Dialog_No_Border);
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copies the dialog window's current attributes, then overrides only the size: full
            // width, and height wrapped to the content.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            binding.btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        dialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.btnSumbit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only emptiness is checked here; unlike the login form, no email format
                        // check is applied before the reset request.
                        if (TextUtils.isEmpty(binding.etEmail.getText().toString())) {
                            Toast.makeText(LoginActivity.this, R.string.error_email, Toast.LENGTH_SHORT).show();
                        } else {
                            CommonFunction.hideKeyboard(LoginActivity.this);
                            gotoforgotserver(binding.etEmail.getText().toString(), dialog);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } catch (Exception errr) {
            errr.printStackTrace();
        }
    }


    /**
     * Posts the reset request as form body parameters. These are the email plus the main and sub
     * store ids from preferences, each defaulting to 0 when unset. When checkConnection returns
     * false, nothing is sent and the dialog stays open.
     */
    private void gotoforgotserver(String email, Dialog dialog) {
        try {
            if (CommonFunction.checkConnection(LoginActivity.this)) {

                String url = SawaConfig.BASEURL + SawaConfig.forgotPassword;
                final HashMap<String, String> map = new HashMap<String, String>();
                JSONObject object = new JSONObject();
                map.put(Constants.email, email);
                object.put(Constants.email, email);
                map.put(Constants.store_id, String.valueOf(CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0)));
                map.put(Constants.sub_store_id, String.valueOf(CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0)));
                Log.e("url", url);
                Log.e("data", map.toString());
                CommonFunction.createProgressBar(this, getString(R.string.pleasewait));

                // Both outcomes remove the progress bar and close the dialog. Success shows the
                // server's message field, and failure shows the networking library's error detail.
                AndroidNetworking.post(url).addBodyParameter(map).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            CommonFunction.destroyProgressBar();
                            dialog.cancel();
                            Log.e("onNext", "loginResponse" + response.toString());
                            try {
                                String msg = response.getString(Constants.message);
                                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        try {
                            Toast.makeText(getApplicationContext(), "" + error.getErrorDetail(), Toast.LENGTH_SHORT).show();

                            CommonFunction.destroyProgressBar();
                            dialog.cancel();
                        } catch (Exception e) {
                            CommonFunction.destroyProgressBar();
                            dialog.cancel();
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
     * Starts the Facebook login for public_profile and email. The result reaches the callback
     * registered in LoginWithFaceBook by way of onActivityResult.
     */
    private void gotoFaceBook() {
        try {
            isLoginRequest = true;
            facebook = true;
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        GoogleSignIn.getLastSignedInAccount(this);
    }

    LoginResponse loginResponse;

    /**
     * Validates the login form, then posts the credentials. The checks run in order and stop at
     * the first failure: empty email, email not matching CommonFunction.emailvalid once trimmed
     * and lower-cased, then empty password.
     */
    private void registeruser() {
        try {
            if (fcmToken == null) {
                Toast.makeText(this, "Try Again...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (CommonFunction.checkConnection(LoginActivity.this)) {
                if (binding.etEmail.getText().toString().trim().length() == 0) {
                    Toast.makeText(LoginActivity.this, R.string.error_email, Toast.LENGTH_SHORT).show();
                } else if (!binding.etEmail.getText().toString().trim().toLowerCase().matches(CommonFunction.emailvalid)) {
                    Toast.makeText(LoginActivity.this, R.string.error_email_valid, Toast.LENGTH_SHORT).show();

                } else if (binding.etPwd.getText().toString().trim().length() == 0) {
                    Toast.makeText(LoginActivity.this, R.string.error_password, Toast.LENGTH_SHORT).show();
                } else {

                    String url = SawaConfig.BASEURL + SawaConfig.login;
                    Log.e("url", url);
                    JSONObject object = new JSONObject();
                    // The request sends the field text as typed; the trimmed, lower-cased form is
                    // used only for validation.
                    object.put(Constants.email, binding.etEmail.getText().toString());
                    object.put(Constants.password, binding.etPwd.getText().toString());
                    object.put(Constants.device_token, fcmToken);

                    CommonFunction.createProgressBar(LoginActivity.this, getString(R.string.pleasewait));

                    AndroidNetworking.post(url).addJSONObjectBody(object).setTag("test").setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject result) {
                            try {
                                CommonFunction.destroyProgressBar();
                                Log.e("response", result.toString());
                                Gson gson = new Gson();
                                loginResponse = gson.fromJson(result.toString(), LoginResponse.class);
                                // status is read from the raw JSON and compared with
                                // Constants.true_ ignoring case. The parsed loginResponse supplies
                                // the data and the failure message.
                                if (result.getString(Constants.status).equalsIgnoreCase(Constants.true_)) {

                                    // An empty or null number means the profile is incomplete. The
                                    // user then goes to CompleteProfileActivity with isLogin
                                    // false, and updateNotification is skipped.
                                    if (loginResponse.data.number == null || loginResponse.data.number.length() == 0) {
                                        CommonFunction.setPreference(LoginActivity.this, Constants.isLogin, false);
                                        CommonFunction.setPreference(LoginActivity.this, Constants.userdata, gson.toJson(loginResponse));
                                        CommonFunction.changeactivity(LoginActivity.this, CompleteProfileActivity.class);
                                    } else {
                                        CommonFunction.setPreference(LoginActivity.this, Constants.isLogin, true);
                                        // With a number present, the user is marked logged in and
                                        // the response is saved before updateNotification.
                                        // updateNotification depends on both values, and it is the
                                        // only thing that navigates onward.
                                        CommonFunction.setPreference(getApplicationContext(), Constants.userdata, gson.toJson(loginResponse));
                                        updateNotification();
                                    }

                                } else {
                                    Toast.makeText(LoginActivity.this, loginResponse.message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                CommonFunction.destroyProgressBar();
                                // The error body is parsed as JSON to show the server's message.
                                // If the body is missing, is not JSON, or has no message field,
                                // the catch shows the generic server-error text instead.
                                JSONObject object = new JSONObject(anError.getErrorBody());
                                Toast.makeText(LoginActivity.this, "" + object.getString(Constants.message), Toast.LENGTH_SHORT).show();
                                Log.e("anError", anError.toString());
                            } catch (Exception e) {
                                Toast.makeText(LoginActivity.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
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
     * Posts the user's settings after a completed login. Notifications are always sent as enabled
     * (1), along with name, email and number from the stored login response. On a true status it
     * stores the returned notification flag and opens HomeActivity; otherwise it only shows the
     * server message and the user stays here.
     */
    private void updateNotification() {
        try {
            if (CommonFunction.checkConnection(LoginActivity.this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));
                // Reloads loginResponse through CommonFunction.getloginresponse instead of using
                // the object parsed by the caller. This is why both callers save userdata before
                // calling.
                loginResponse = CommonFunction.getloginresponse(this);
                String url = SawaConfig.BASEURL + SawaConfig.updatesetting;
                JSONObject object = new JSONObject();
                // Both shown callers set isLogin to true just before calling, so the branch that
                // sends user_id and the store ids is the one taken on those paths.
                if (CommonFunction.getPreference(this, Constants.isLogin, false)) {
                    object.put(Constants.user_id, loginResponse.data.id);
                    object.put(Constants.store_id, CommonFunction.getPreference(this, Constants.main_store_id, 0));
                    object.put(Constants.sub_store_id, CommonFunction.getPreference(this, Constants.sub_store_id, 0));
                } else {
                    object.put(Constants.user_id, "");
                }
                // Falls back to 231 when no default currency id has been stored.
                object.put(Constants.currency_id, CommonFunction.getPreference(this, Constants.default_currency_id, 231));
                object.put(Constants.app_notifcation, 1);
                object.put(Constants.first_name, loginResponse.data.first_name);
                object.put(Constants.last_name, loginResponse.data.last_name);
                object.put(Constants.email, loginResponse.data.email);
                object.put(Constants.number, loginResponse.data.number);
                Log.e("url", url);
                Log.e("data", object.toString());
                AndroidNetworking.post(url).addJSONObjectBody(object).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject result) {
                        try {
                            CommonFunction.destroyProgressBar();
                            Log.e("res", result.toString());
                            Gson gson = new Gson();
                            ResponseSettingsUpdate model = gson.fromJson(result.toString(), ResponseSettingsUpdate.class);
                            if (model.status.equalsIgnoreCase(Constants.true_)) {
                                try {
                                    // Opening HomeActivity only happens here, after the returned
                                    // notification flag is saved. A failed status or a network
                                    // error leaves the user on this screen.
                                    CommonFunction.setPreference(getApplicationContext(), Constants.app_notifcation, model.data.app_notifcation);
                                    CommonFunction.changeactivity(LoginActivity.this, HomeActivity.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), model.message, Toast.LENGTH_SHORT).show();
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

    CallbackManager callbackManager;

    /**
     * Creates the CallbackManager and registers the login callback. A successful Facebook login
     * then triggers a Graph "me" request for the user's name, email and id, which in turn calls
     * SocialLogin with type 1.
     */
    private void LoginWithFaceBook() {

        try {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    try {
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                Log.d(TAG, "Loin ==> " + object.toString());
                                try {
                                    // first_name, last_name and id are required: getString throws
                                    // if any is absent, and the catch shows that exception's
                                    // message instead of logging in.
                                    first_name = object.getString(Constants.first_name);
                                    last_name = object.getString(Constants.last_name);
                                    // Email is optional because the user may decline that
                                    // permission; in that case an empty string is sent.
                                    if (object.has(Constants.email)) {
                                        email = object.getString(Constants.email);
                                    } else {
                                        email = "";
                                    }
                                    personId = object.getString(Constants.id);
                                    SocialLogin(personId, 1);

                                } catch (Exception e) {
                                    Toast.makeText(LoginActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        });
                        Bundle parameters = new Bundle();
                        // The fields parameter is a comma-joined list of the same four keys that
                        // onCompleted reads back.
                        parameters.putString(Constants.fields, Constants.first_name + "," + Constants.last_name + "," + Constants.email + "," + Constants.id);
                        request.setParameters(parameters);
                        request.executeAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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

    private void GoogleSignIn() {
        try {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass the activity result back to the Facebook SDK
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the Facebook CallbackManager first, so Facebook logins
        // complete whatever the request code is.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // The account is then taken from getLastSignedInAccount rather than from the intent.
            // The result code is not checked, and when no account is signed in nothing further
            // happens.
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


    /**
     * Posts a social login where socialType 1 fills the facebook key and 2 fills the google key.
     * For example, SocialLogin("42", 2) sends facebook "" and google "42". Any other type sends
     * both keys empty. password and number are always sent empty.
     */
    private void SocialLogin(String id, int socialType) {
        try {
            if (fcmToken == null) {
                Toast.makeText(this, "Try Again...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (CommonFunction.checkConnection(LoginActivity.this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.sociallogin;
                JSONObject object = new JSONObject();
                object.put(Constants.facebook, "");
                object.put(Constants.google, "");
                if (socialType == 2) {
                    object.put(Constants.google, id);
                }
                if (socialType == 1) {
                    object.put(Constants.facebook, id);
                }
                object.put(Constants.first_name, first_name);
                object.put(Constants.last_name, last_name);
                object.put(Constants.password, "");
                object.put(Constants.number, "");
                object.put(Constants.email, email);
                object.put(Constants.device_token, fcmToken);
                Log.e("url", url);
                Log.e("data", object.toString());
                AndroidNetworking.post(url).addJSONObjectBody(object).setTag(url).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject result) {
                        try {
                            Log.e("res", result.toString());
                            CommonFunction.destroyProgressBar();
                            Gson gson = new Gson();
                            socialLogin = gson.fromJson(result.toString(), ResponseSocialLogin.class);
                            // Handles a true status like the email login: with no number, the user
                            // goes to profile completion; with a number, the notification flag is
                            // stored, the user is marked logged in, and updateNotification runs.
                            if (socialLogin.status.equalsIgnoreCase(Constants.true_)) {
                                if (socialLogin.data.number == null || socialLogin.data.number.length() == 0) {
                                    CommonFunction.setPreference(LoginActivity.this, Constants.isLogin, false);
                                    CommonFunction.setPreference(LoginActivity.this, Constants.userdata, gson.toJson(socialLogin));
                                    CommonFunction.changeactivity(LoginActivity.this, CompleteProfileActivity.class);
                                } else {
                                    CommonFunction.setPreference(LoginActivity.this, Constants.app_notifcation, "" + socialLogin.data.app_notifcation);
                                    CommonFunction.setPreference(LoginActivity.this, Constants.isLogin, true);
                                    CommonFunction.setPreference(LoginActivity.this, Constants.userdata, gson.toJson(socialLogin));
                                    updateNotification();
                                }

                            } else {

                                // Any other status is treated as an unknown social account.
                                // Sign-up opens with the social flag, type and id as extras, while
                                // this activity stays in the back stack.
                                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                                intent.putExtra(Constants.isSocialLogin, true);
                                intent.putExtra(Constants.socialType, socialType);//1=facebook,2=google
                                intent.putExtra(Constants.socialId, id);
                                startActivity(intent);
                                Toast.makeText(LoginActivity.this, socialLogin.message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network failure only removes the progress bar and shows a generic
                        // error; the user stays on the login screen.
                        CommonFunction.destroyProgressBar();
                        Toast.makeText(LoginActivity.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by OnConnectionFailedListener; connection failures are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
