/*
 * Opens the logged-in demo user's home screen, taps a drawer entry, and drives the settings, about
 * and support screens. It checks the resulting toasts, shared preferences and server records. open
 * keeps the ActivityController in homeScreen, so a test can later pause, stop and restart the home
 * activity to make it reload. The market test does this after the sub-market picker closes.
 * Activities the screens start are launched with launch, follow or launchRaw, and their answers
 * are handed back with receiveResult. Server state is checked by logging in again through api and
 * reading the returned user.
 */
package com.melbenix.sawa.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;


import com.melbenix.sawa.AppTest;
import com.melbenix.sawa.R;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.ui.HomeActivity;
import com.melbenix.sawa.ui.LoginActivity;
import com.melbenix.sawa.ui.market.SelectMainMarketActivity;
import com.melbenix.sawa.ui.market.SelectSubMarketActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings, about and support, opened from the drawer of the home screen. */
public class SettingsTest extends AppTest {




    /** The app's own screen for a started intent (here the picker, which has no UI). */
    Activity launchRaw(Intent intent) throws Exception {
        // The intent's component name is resolved to a class at run time, hence the unchecked
        // cast. setup() takes the activity through create, start and resume before settle() runs.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /**
     * Set on every open call, so it always refers to the controller of the latest home screen.
     */
    org.robolectric.android.controller.ActivityController<HomeActivity> homeScreen;

    /** The logged-in demo user's home screen with the drawer item {@code item} tapped. */
    Activity open(int item) throws Exception {
        homeScreen = homeController();
        Activity home = homeScreen.get();
        fromDrawer(home, item);
        return home;
    }

    @Test
    public void changedNameAndCurrencyAreShownAfterReopening() throws Exception {
        Activity home = open(R.id.nav_settings);
        assertTrue(current(home) instanceof FragmentSettings);
        assertEquals("Demo", text(home, R.id.et_first_name));
        Spinner currency = view(home, R.id.spinner_currency);
        assertEquals("United States", ((com.melbenix.sawa.models.CurrencyListResp.DataEntity) currency.getSelectedItem()).name);
        type(home, R.id.et_first_name, "Dana");
        // Position 0 is the first currency in the spinner's list. After saving, its symbol KD is
        // stored in preferences, and the server records currency_id 117 for the user.
        currency.setSelection(0);                                 // Kuwait (KD)
        settle();
        ((android.widget.CompoundButton) view(home, R.id.app_notifications)).setChecked(false);
        click(view(home, R.id.btn_save));
        assertEquals(home.getString(R.string.updateprofile), ShadowToast.getTextOfLatestToast());
        assertEquals("KD", prefs().getString(Constants.default_currency_symbole, null));

        fromDrawer(home, R.id.nav_settings);                      // reopened
        assertEquals("Dana", text(home, R.id.et_first_name));
        currency = view(home, R.id.spinner_currency);
        assertEquals(0, currency.getSelectedItemPosition());
        assertFalse(((android.widget.CompoundButton) view(home, R.id.app_notifications)).isChecked());
        // Logging in again returns the user as the server stores it, which proves the save reached
        // the server and not only the screen. app_notifcation comes back as the string "0" for the
        // unchecked switch.
        JSONObject user = api("login", new JSONObject().put("email", "demo@example.com").put("password", "demo1234"));
        assertEquals("Dana", user.getJSONObject("data").getString("first_name"));
        assertEquals(117, user.getJSONObject("data").getInt("currency_id"));
        assertEquals("0", user.getJSONObject("data").getString("app_notifcation"));
    }

    @Test
    public void phoneCountryFromSignUpIsShownAndKeptBySave() throws Exception {
        // The number is stored as the country code and local number joined. The settings screen
        // splits 96566554433 into picker code 965 and field 66554433.
        api("updatesetting", new JSONObject().put("user_id", 1).put("number", "96566554433").put("countrycode", "965"));
        Activity home = open(R.id.nav_settings);                  // sent as sign-up sends it: code and number
        assertEquals("965", ((com.hbb20.CountryCodePicker) view(home, R.id.countrycode)).getSelectedCountryCode());
        assertEquals("66554433", text(home, R.id.et_number));
        click(view(home, R.id.btn_save));
        JSONObject user = api("login", new JSONObject().put("email", "demo@example.com").put("password", "demo1234"));
        // Saving unchanged joins them back with a plus sign, giving +96566554433.
        assertEquals("+96566554433", user.getJSONObject("data").getString("number"));
    }

    @Test
    public void saveRefusesEmptyFieldsInOrder() throws Exception {
        Activity home = open(R.id.nav_settings);
        // A single space counts as empty, so the first-name check fires before the empty e-mail is
        // reached.
        type(home, R.id.et_first_name, " ");
        type(home, R.id.et_email, "");
        click(view(home, R.id.btn_save));
        assertEquals(home.getString(R.string.error_fname), ShadowToast.getTextOfLatestToast());
        type(home, R.id.et_first_name, "Dana");
        click(view(home, R.id.btn_save));
        assertEquals(home.getString(R.string.error_email), ShadowToast.getTextOfLatestToast());
        type(home, R.id.et_email, "x@example.com");
        type(home, R.id.et_number, " ");
        click(view(home, R.id.btn_save));
        assertEquals(home.getString(R.string.error_phone_no), ShadowToast.getTextOfLatestToast());
        api("register", new JSONObject().put("first_name", "Sam").put("email", "sam@example.com").put("password", "secret1"));
        type(home, R.id.et_email, "sam@example.com");             // another user's e-mail
        type(home, R.id.et_number, "12345");                      // no Kuwaiti number
        click(view(home, R.id.btn_save));
        // 12345 is refused on the device before any request is sent, so the server's duplicate
        // e-mail check only shows once the number is valid.
        assertEquals(home.getString(R.string.error_valid_number), ShadowToast.getTextOfLatestToast());
        type(home, R.id.et_number, "50000000");
        click(view(home, R.id.btn_save));
        assertEquals("The email has already been taken", ShadowToast.getTextOfLatestToast());
        JSONObject user = api("login", new JSONObject().put("email", "demo@example.com").put("password", "demo1234"));
        // The refused saves changed neither the server's user nor the userdata copy kept in
        // preferences.
        assertEquals("Demo", user.getJSONObject("data").getString("first_name"));   // nothing saved
        assertEquals("Demo", new JSONObject(prefs().getString(Constants.userdata, "")).getJSONObject("data").getString("first_name"));
    }

    @Test
    public void newMarketClearsTheCart() throws Exception {
        Activity home = open(R.id.nav_settings);
        JSONObject user = new JSONObject(prefs().getString(Constants.userdata, "")).getJSONObject("data");
        // One cart line is created before the market changes, so the later empty cart shows the
        // save cleared it.
        api("addtocart", new JSONObject().put("user_id", user.getInt("id")).put("product_id", 3).put("qty", 1).put("action", "A"));

        assertEquals(1, api("cartlist", new JSONObject().put("user_id", user.getInt("id"))).getJSONArray("data").length());
        click(view(home, R.id.spinner_market));
        Intent pick = nextStarted(home);
        SelectMainMarketActivity main = launch(SelectMainMarketActivity.class, pick).get();
        item(main.findViewById(R.id.rv_main_market), 1).performClick();            // Hawalli
        settle();
        assertTrue(main.isFinishing());
        // The main market picker finishes with no data. The screen shows Hawalli once it receives
        // RESULT_OK for that request.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, null);
        settle();
        assertEquals("Hawalli", text(home, R.id.spinner_market));

        // Saving is refused while the sub-market still belongs to the previous main market.
        click(view(home, R.id.btn_save));                         // no sub-market of Hawalli yet
        assertEquals(home.getString(R.string.please_select_sub_market), ShadowToast.getTextOfLatestToast());

        click(view(home, R.id.spinner_submarket));
        SelectSubMarketActivity sub = follow(home);
        item(sub.findViewById(R.id.rv_main_market), 0).performClick();             // Hawalli Souq
        settle();
        assertTrue(sub.isFinishing());
        // No result is delivered for the sub-market picker. Cycling the home activity back to
        // resumed is what makes the screen show Hawalli Souq.
        homeScreen.pause().stop().restart().start().resume();     // back from the picker
        assertEquals("Hawalli Souq", text(home, R.id.spinner_submarket));
        click(view(home, R.id.btn_save));
        assertEquals(2, prefs().getInt(Constants.main_store_id, 0));
        assertEquals(21, prefs().getInt(Constants.sub_store_id, 0));
        JSONObject cart = api("cartlist", new JSONObject().put("user_id", user.getInt("id")));
        // The server may answer an empty cart without a data array, so a missing array counts as 0
        // lines.
        assertEquals(0, cart.optJSONArray("data") == null ? 0 : cart.getJSONArray("data").length());
        // Switching languageid to "1" and cycling the activity again makes the header show the
        // sub-market's Arabic name.
        prefs().edit().putString(Constants.languageid, "1").apply();      // the header in Arabic
        homeScreen.pause().stop().restart().start().resume();
        assertEquals("سوق حولي", text(home, R.id.tv_test));
    }

    @Test
    public void pickedPhotoIsUploadedAndShown() throws Exception {
        Activity home = open(R.id.nav_settings);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Empties the queue of activities started so far, so the next nextStarted returns the
        // picker and not an earlier start.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        click(view(home, R.id.iv_profile_img));
        Intent picker = nextStarted(home);
        // Polls for up to 500 × 10 ms, about 5 seconds, because the permission check answers on
        // another thread.
        for (int i = 0; picker == null && i < 500; i++) {          // Dexter answers on its own thread
            Thread.sleep(10);
            settle();
            picker = nextStarted(home);
        }
        assertEquals("droidninja.filepicker.FilePickerActivity", picker.getComponent().getClassName());
        Activity pickerScreen = launchRaw(picker);
        // The picker itself only starts the system's ACTION_GET_CONTENT chooser; that chooser's
        // answer is faked below.
        Intent system = shadowOf(pickerScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // A real 30 × 20 PNG is written so that upload, download and decoding all work on actual
        // image bytes.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(30, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(pickerScreen).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(pickerScreen.isFinishing());
        // The picker's own result, built from the chosen file, is passed on to the home screen,
        // which uploads it.
        shadowOf(home).receiveResult(picker, shadowOf(pickerScreen).getResultCode(), shadowOf(pickerScreen).getResultIntent());
        settle();
        assertEquals(home.getString(R.string.updateprofile), ShadowToast.getTextOfLatestToast());
        String image = new JSONObject(prefs().getString(Constants.userdata, "")).getJSONObject("data").getString("image");
        assertTrue(image, image.startsWith(base + "uploads/"));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(image).openConnection();
        // Downloading the stored URL and comparing byte counts with the local file shows that the
        // server kept the whole upload.
        assertEquals(photo.length(), c.getInputStream().readAllBytes().length);   // the server keeps and serves it
        ImageView shown = view(home, R.id.iv_profile_img);
        String drawn = "";
        // Polls for up to about 5 seconds for the bitmap description to include a negative
        // translate. That is what centre-cropping the wider 30 × 20 image into the view produces.
        for (int i = 0; !drawn.contains("translate -") && i < 500; i++) {   // Glide loads on its own threads
            Thread.sleep(10);
            settle();
            drawn = shadowOf(((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap()).getDescription();
        }
        assertTrue(drawn, drawn.contains("translate -"));        // the 30x20 photo, centre-cropped
    }

    @Test
    public void arabicSwitchesTheScreensToArabic() throws Exception {
        Activity home = open(R.id.nav_settings);
        click(view(home, R.id.tv_languages));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.rg_arabic));
        assertEquals("1", prefs().getString(Constants.languageid, null));
        // Choosing Arabic stores languageid "1" and finishes the home activity, which is
        // relaunched and picked up with follow.
        assertTrue(home.isFinishing());
        Activity arabic = follow(home);
        assertTrue(arabic instanceof HomeActivity);
        String drawer = text(arabic, R.id.nav_settings);
        // The range U+0600 to U+06FF is the Unicode Arabic block, so each check only needs one
        // Arabic character in the text.
        assertTrue(drawer, drawer.matches(".*[\\u0600-\\u06FF].*"));
        fromDrawer(arabic, R.id.nav_settings);
        String save = text(arabic, R.id.btn_save);
        assertTrue(save, save.matches(".*[\\u0600-\\u06FF].*"));
        fromDrawer(arabic, R.id.nav_about);
        String about = text(arabic, R.id.tv_about);
        assertTrue(about, about.startsWith("نوصل"));
    }

    @Test
    public void nightModeIsKeptForTheNextScreen() throws Exception {
        Activity home = open(R.id.nav_settings);
        click(view(home, R.id.dark_light));
        assertTrue(prefs().getBoolean(Constants.isnightmode, false));
        fromDrawer(home, R.id.nav_about);
        // Night mode is stored as a preference and applied to the next fragment opened, where the
        // about text is drawn in white.
        assertEquals(home.getColor(R.color.white), ((TextView) view(home, R.id.tv_about)).getCurrentTextColor());
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() throws Exception {
        Activity home = open(R.id.nav_settings);
        click(view(home, R.id.tv_delete_account));
        // The negative button must leave the account working, as the successful login that follows
        // shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("true", api("login", new JSONObject().put("email", "demo@example.com").put("password", "demo1234")).getString("status"));
        click(view(home, R.id.tv_delete_account));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        click(first.getButton(DialogInterface.BUTTON_POSITIVE));
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // Deletion asks twice. The second dialog must be a new one, and only its positive button
        // deletes the account.
        assertNotEquals(first, second);
        click(second.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(follow(home) instanceof LoginActivity);
        assertFalse(prefs().getBoolean(Constants.isLogin, true));
        // After deletion the app returns to login with isLogin cleared, and the server refuses the
        // old credentials.
        assertEquals("false", api("login", new JSONObject().put("email", "demo@example.com").put("password", "demo1234")).getString("status"));
    }

    @Test
    public void logoutLeavesForLogin() throws Exception {
        Activity home = open(R.id.nav_settings);
        click(view(home, R.id.btn_logout));
        assertTrue(follow(home) instanceof LoginActivity);
        assertFalse(prefs().getBoolean(Constants.isLogin, true));
        // Logout stores an empty string for userdata rather than removing it; the null default
        // would otherwise show through.
        assertEquals("", prefs().getString(Constants.userdata, null));
    }

    @Test
    public void addressBookOpensFromSettings() throws Exception {
        Activity home = open(R.id.nav_settings);
        click(view(home, R.id.tv_addaddress));
        assertTrue(current(home) instanceof FragmentAddressList);
        // The address list is told it was opened from settings through the isFromSetting argument.
        assertTrue(current(home).getArguments().getBoolean(Constants.isFromSetting));
    }

    @Test
    public void aboutShowsTheServersText() throws Exception {
        Activity home = open(R.id.nav_about);
        assertTrue(current(home) instanceof FragmentAbout);
        assertTrue(text(home, R.id.tv_about).startsWith("We bring the shops"));
    }

    @Test
    public void supportChecksFieldsInOrderAndSendsAFullMessage() throws Exception {
        Activity home = open(R.id.nav_support);
        assertTrue(current(home) instanceof FragmentSupport);
        int[] fields = {R.id.et_name, R.id.et_email_address, R.id.et_mobile, R.id.et_message};
        int[] errors = {R.string.error_name, R.string.error_email, R.string.error_phone_no, R.string.error_message};
        String[] values = {"Dana", "not-an-email", "50000000", "Where is my order?"};
        // Each pass submits with the fields filled so far, expects the error for the next field in
        // order, and then fills that field.
        for (int i = 0; i < fields.length; i++) {                 // refused with, then filled in
            click(view(home, R.id.btn_submit));
            assertEquals(home.getString(errors[i]), ShadowToast.getTextOfLatestToast());
            type(home, fields[i], values[i]);
        }
        click(view(home, R.id.btn_submit));
        // not-an-email passes the screen's own checks and is refused by the server instead,
        // leaving the support screen open.
        assertEquals("Please enter a valid e-mail", ShadowToast.getTextOfLatestToast());   // the server's refusal
        assertTrue(current(home) instanceof FragmentSupport);
        type(home, R.id.et_email_address, "dana@example.com");
        click(view(home, R.id.btn_submit));
        assertEquals("Thank you, your message has been sent", ShadowToast.getTextOfLatestToast());
        // A successful send shows the server's message and returns to the home fragment.
        assertTrue(current(home) instanceof FragmentHome);
    }
}
