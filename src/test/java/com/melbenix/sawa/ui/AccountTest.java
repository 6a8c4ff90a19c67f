/*
 * Runs the account flows end to end from the welcome screen: sign-up, e-mail login and logout,
 * forgot password, and Google and Facebook login through CompleteProfileActivity. Each flow begins
 * with fromWelcome, which calls setupDone, launches the app, taps a welcome button and follows to
 * the screen it starts. GoogleSignIn.stubAccount and LoginManager.stubProfile are static and
 * decide what the social logins return, so the @After method sets both back to null. Outcomes are
 * read from toasts, the isLogin and userdata preferences, and the login response the app stores.
 */
package com.melbenix.sawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.StubSignInActivity;
import com.hbb20.CountryCodePicker;
import com.melbenix.sawa.AppTest;
import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.fragments.CompleteProfileActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account: sign up, log in, forgot password, Google/Facebook login, complete profile, logout. */
public class AccountTest extends AppTest {

    @After
    public void noStandInAccounts() {
        // Both fields are static and would otherwise carry one test's account into the next.
        GoogleSignIn.stubAccount = null;
        LoginManager.stubProfile = null;
    }

    /** From the launcher after setup: the welcome screen's button opens the screen it names. */
    private Activity fromWelcome(int button) {
        setupDone();
        Activity welcome = start();
        // With setup done and nobody logged in, the launcher lands on WelcomeActivity.
        assertTrue(welcome instanceof WelcomeActivity);
        click(welcome.findViewById(button));
        return follow(welcome);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void logIn(Activity login, String email, String password) {
        type(login, R.id.et_email, email);
        type(login, R.id.et_pwd, password);
        click(login.findViewById(R.id.btn_login));
    }

    /** Runs the sign-in screen the caller started (the Google stand-in) and hands its answer back. */
    private void answerSignIn(Activity caller) {
        Intent request = nextStarted(caller);
        // StubSignInActivity is built with the caller's own request, so its result code and intent
        // answer that request when relayed back.
        Activity signIn = Robolectric.buildActivity(StubSignInActivity.class, request).setup().get();
        shadowOf(caller).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        settle();
    }

    @Test
    public void newUserSignsUpLogsOutAndLogsInAgain() throws Exception {
        Activity signUp = fromWelcome(R.id.btn_sign_up);
        assertTrue(signUp instanceof SignUpActivity);
        type(signUp, R.id.et_fname, "Ann");
        type(signUp, R.id.et_sname, "Lee");
        type(signUp, R.id.et_email, "ann@example.com");
        type(signUp, R.id.et_pwd, "Secret#2024");
        ((CountryCodePicker) signUp.findViewById(R.id.countrycode)).setCountryForNameCode("US");
        type(signUp, R.id.et_phone_no, "2025550123");
        ((CheckBox) signUp.findViewById(R.id.ck_term_condition)).setChecked(true);
        click(signUp.findViewById(R.id.btn_signup));
        Activity home = follow(signUp);
        assertTrue(home instanceof HomeActivity);
        assertTrue(prefs().getBoolean(Constants.isLogin, false));
        assertEquals("ann@example.com", CommonFunction.getloginresponse(home).data.email);
        // The picker's US code 1 and the typed 2025550123 are stored together in international
        // form, +12025550123.
        assertEquals("+12025550123", CommonFunction.getloginresponse(home).data.number);   // picker code + number, international form

        fromDrawer(home, R.id.nav_logout);
        Activity login = follow(home);
        assertTrue(login instanceof LoginActivity);
        assertFalse(prefs().getBoolean(Constants.isLogin, true));
        assertEquals("", prefs().getString(Constants.userdata, null));

        logIn(login, "ann@example.com", "wrong-password");
        assertEquals("Invalid e-mail or password", toast());             // the server's message
        // A refused login starts no activity, so the user stays on the login screen.
        assertNull(nextStarted(login));
        logIn(login, "ann@example.com", "Secret#2024");
        assertTrue(follow(login) instanceof HomeActivity);
        assertTrue(prefs().getBoolean(Constants.isLogin, false));
        // Launching again goes straight home because isLogin stays true in preferences.
        assertTrue(start() instanceof HomeActivity);                      // relaunch stays logged in
    }

    @Test
    public void signUpChecksEachFieldAndRefusesATakenEmail() throws Exception {
        Activity signUp = fromWelcome(R.id.btn_sign_up);
        ((CountryCodePicker) signUp.findViewById(R.id.countrycode)).setCountryForNameCode("US");
        // Each row gives the error expected on the next tap, then the field and value typed
        // afterwards. Each value is therefore judged one row later. For example, "short" and
        // "longerpassword" both draw error_password, and "Secret#1", with eight characters, a
        // digit, a capital and a sign, lets the phone check be reached.
        Object[][] steps = {                                          // refused with, then fill in
                {R.string.error_fname, R.id.et_fname, "Ann"},
                {R.string.error_lname, R.id.et_sname, "Lee"},
                {R.string.error_email, R.id.et_email, "demo@example"},
                {R.string.error_email_valid, R.id.et_email, "demo@example.com"},
                {R.string.error_password, R.id.et_pwd, "short"},
                {R.string.error_password, R.id.et_pwd, "longerpassword"},   // no digit, capital or sign
                {R.string.error_password, R.id.et_pwd, "Secret#1"},         // eight characters, all four
                {R.string.error_phone_no, R.id.et_phone_no, "12345"},       // no US number
                {R.string.error_valid_number, R.id.et_phone_no, "2025550123"},
        };
        for (Object[] step : steps) {
            click(signUp.findViewById(R.id.btn_signup));
            assertEquals(signUp.getString((Integer) step[0]), toast());
            type(signUp, (Integer) step[1], (String) step[2]);
        }
        click(signUp.findViewById(R.id.btn_signup));
        // The terms checkbox is checked last, after every field passes.
        assertEquals(signUp.getString(R.string.error_term_condition), toast());
        ((CheckBox) signUp.findViewById(R.id.ck_term_condition)).setChecked(true);
        click(signUp.findViewById(R.id.btn_signup));                    // demo@example.com is taken
        assertEquals("The email has already been taken", toast());
        assertNull(nextStarted(signUp));
        assertFalse(prefs().getBoolean(Constants.isLogin, false));
    }

    @Test
    public void loginChecksFieldsAndSendsAUserWithoutPhoneToCompleteProfile() throws Exception {
        // Registered through the API with no number, so the login below is routed to completing
        // the profile.
        api("register", new JSONObject().put("first_name", "Bo").put("last_name", "Kim")
                .put("email", "bo@example.com").put("password", "Secret#2024"));   // no phone number
        Activity login = fromWelcome(R.id.btn_sign_in);
        assertTrue(login instanceof LoginActivity);
        logIn(login, "", "x");
        assertEquals(login.getString(R.string.error_email), toast());
        logIn(login, "bo@example", "x");
        assertEquals(login.getString(R.string.error_email_valid), toast());
        // An address with digits and a subdomain passes the app's format check, so the server
        // answers. It refuses only the wrong password.
        logIn(login, "bo@mail2.example.co", "x");                         // digits and a subdomain: valid, the server answers
        assertEquals("Invalid e-mail or password", toast());
        logIn(login, "bo@example.com", "");
        assertEquals(login.getString(R.string.error_password), toast());
        assertNull(nextStarted(login));

        logIn(login, "bo@example.com", "Secret#2024");
        Activity profile = follow(login);
        assertTrue(profile instanceof CompleteProfileActivity);
        // The login succeeds on the server, but isLogin is only set once the profile is saved with
        // a phone number.
        assertFalse(prefs().getBoolean(Constants.isLogin, true));        // not logged in until saved
        assertEquals("Bo", ((EditText) profile.findViewById(R.id.et_fname)).getText().toString());
        click(profile.findViewById(R.id.btn_update));
        assertEquals(profile.getString(R.string.error_phone_no), toast());
        assertNull(nextStarted(profile));
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        Activity login = fromWelcome(R.id.btn_sign_in);
        click(login.findViewById(R.id.tv_forget_password));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.btn_sumbit));
        assertEquals(login.getString(R.string.error_email), toast());
        ((EditText) sheet.findViewById(R.id.et_email)).setText("nobody@example.com");
        // An unknown address shows the server's message and closes the sheet, so it has to be
        // opened again for the next try.
        click(sheet.findViewById(R.id.btn_sumbit));
        assertEquals("No account uses this e-mail", toast());
        assertFalse(sheet.isShowing());

        click(login.findViewById(R.id.tv_forget_password));
        sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_email)).setText("demo@example.com");
        click(sheet.findViewById(R.id.btn_sumbit));
        assertEquals("A link to reset your password has been sent to demo@example.com", toast());
    }

    @Test
    public void googleAccountLogsInCompletesItsProfileAndNextTimeGoesHome() {
        Activity login = fromWelcome(R.id.btn_sign_in);
        click(login.findViewById(R.id.cl_google));                       // no account: cancelled
        answerSignIn(login);
        // With stubAccount null, the sign-in result starts nothing, so login stays put.
        assertNull(nextStarted(login));

        GoogleSignIn.stubAccount = GoogleSignIn.makeStubAccount("g-1001", "cy@example.com", "Cy", "Park");
        click(login.findViewById(R.id.cl_google));
        answerSignIn(login);
        Activity profile = follow(login);
        assertTrue(profile instanceof CompleteProfileActivity);
        // The profile is prefilled from the returned account, and only the phone number has to be
        // added.
        assertEquals("cy@example.com", ((EditText) profile.findViewById(R.id.et_email)).getText().toString());
        ((CountryCodePicker) profile.findViewById(R.id.countrycode)).setCountryForNameCode("US");
        ((EditText) profile.findViewById(R.id.et_phone_no)).setText("12345");
        click(profile.findViewById(R.id.btn_update));
        // 12345 is not a valid US number once the picker is set to US.
        assertEquals(profile.getString(R.string.error_valid_number), toast());
        ((EditText) profile.findViewById(R.id.et_phone_no)).setText("2025550188");
        click(profile.findViewById(R.id.btn_update));
        Activity home = follow(profile);
        assertTrue(home instanceof HomeActivity);
        assertTrue(prefs().getBoolean(Constants.isLogin, false));
        assertEquals("+12025550188", CommonFunction.getloginresponse(home).data.number);

        fromDrawer(home, R.id.nav_logout);
        login = follow(home);
        // After logout, the same Google account now has a number on the server, so it skips the
        // profile step and goes home.
        click(login.findViewById(R.id.cl_google));                       // same account, has a number now
        answerSignIn(login);
        assertTrue(follow(login) instanceof HomeActivity);
    }

    @Test
    public void facebookProfileLogsInAndARefusedOneShowsTheServersMessage() throws Exception {
        Activity login = fromWelcome(R.id.btn_sign_in);
        click(login.findViewById(R.id.cl_facebook));                     // no profile: cancelled
        // With stubProfile null, the Facebook tap starts no screen at all.
        assertNull(nextStarted(login));
        LoginManager.stubProfile = new JSONObject().put("id", "fb-2002").put("first_name", "Di")
                .put("last_name", "Ng").put("email", "di@example.com");
        click(login.findViewById(R.id.cl_facebook));
        Activity profile = follow(login);
        assertTrue(profile instanceof CompleteProfileActivity);
        assertEquals("Ng", ((EditText) profile.findViewById(R.id.et_sname)).getText().toString());

        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // An empty id is sent to the server from the sign-up screen's own Facebook button, and the
        // server's refusal is shown as a toast.
        LoginManager.stubProfile = new JSONObject().put("id", "").put("first_name", "Di").put("last_name", "Ng");
        click(signUp.findViewById(R.id.clFacebook));                     // no account id: refused
        assertEquals("A Google or Facebook account id is required", toast());
    }
}
