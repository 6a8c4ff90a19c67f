/*
 * Drives the home activity under Robolectric against the test server and checks what the shell
 * does: drawer and icon navigation, logout, the cart badge and the guest redirect, the market and
 * address labels, the update prompt, the uploaded push token and the social links. Each test first
 * sets up preferences and server data through the AppTest helpers, then starts a home. It checks
 * the result by reading views, the current fragment, the next started intent, preferences or the
 * server's own answers. The market test has to step the home's lifecycle by hand so that the
 * picker's result reaches it. The update test restarts the server on a changed seed.
 */
package com.melbenix.sawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.firebase.messaging.FirebaseMessaging;
import com.melbenix.sawa.AppTest;
import com.melbenix.sawa.R;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.fragments.FragmentAbout;
import com.melbenix.sawa.fragments.FragmentFavouriteList;
import com.melbenix.sawa.fragments.FragmentHistory;
import com.melbenix.sawa.fragments.FragmentHome;
import com.melbenix.sawa.fragments.FragmentSettings;
import com.melbenix.sawa.fragments.FragmentShoppingCart;
import com.melbenix.sawa.fragments.FragmentSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The home shell: drawer, header cart button and badge, market and address labels, update check,
 *  push token upload and social links. */
public class HomeTest extends AppTest {

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        HomeActivity home = home();
        // Each row pairs a clickable id with the fragment class it must leave in the container.
        // Every screen appears twice, once under its nav_ id and once under its iv_ id.
        Object[][] items = {
                {R.id.nav_notication, FragmentNotifications.class}, {R.id.iv_notification, FragmentNotifications.class},
                {R.id.nav_cart, FragmentShoppingCart.class}, {R.id.iv_cart, FragmentShoppingCart.class},
                {R.id.nav_order, FragmentHistory.class}, {R.id.iv_orderhistory, FragmentHistory.class},
                {R.id.nav_fav, FragmentFavouriteList.class}, {R.id.iv_favourite, FragmentFavouriteList.class},
                {R.id.nav_settings, FragmentSettings.class}, {R.id.iv_settings, FragmentSettings.class},
                {R.id.nav_about, FragmentAbout.class}, {R.id.iv_about_privacy, FragmentAbout.class},
                {R.id.nav_support, FragmentSupport.class}, {R.id.iv_support, FragmentSupport.class},
                {R.id.nav_home, FragmentHome.class}, {R.id.iv_home, FragmentHome.class}};
        // All rows run on one activity in sequence, so each click must replace whatever fragment
        // the row before it left.
        for (Object[] item : items) {
            fromDrawer(home, (Integer) item[0]);
            // The id's resource entry name is the failure message, so a broken row names the entry
            // that failed.
            assertEquals(home.getResources().getResourceEntryName((Integer) item[0]),
                    item[1], current(home).getClass());
        }

        // Logout is checked last because it finishes this activity. It must start LoginActivity,
        // leave isLogin false and blank the user data.
        fromDrawer(home, R.id.nav_logout);
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The default is true, so a removed key fails here just as a true value would.
        assertFalse(prefs().getBoolean(Constants.isLogin, true));
        // The default is null, so the key must still exist and hold an empty string.
        assertEquals("", prefs().getString(Constants.userdata, null));
        assertTrue(home.isFinishing());
    }

    @Test
    public void headerCartButtonAndBadge() throws Exception {
        JSONObject user = loggedIn().getJSONObject("data");
        // Two different products go into the cart through the API before home starts, so the
        // header badge should read 2.
        for (int product : new int[]{3, 4}) {
            api("addtocart", new JSONObject().put("user_id", user.getInt("id")).put("product_id", product)
                    .put("qty", "1").put("action", "A"));
        }
        HomeActivity home = (HomeActivity) start();
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_cart_total)).getText().toString());
        click(home.findViewById(R.id.cl_cart_btn));
        assertTrue(current(home) instanceof FragmentShoppingCart);

        // Clearing preferences drops the login, so the next home is a guest one.
        prefs().edit().clear().apply();
        HomeActivity guest = guestHome();
        click(guest.findViewById(R.id.cl_cart_btn));                 // a guest is asked to log in
        // The guest's cart click leads to WelcomeActivity instead of the cart.
        assertEquals(WelcomeActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
    }

    @Test
    public void marketLabelAndChangeOfMarket() throws Exception {
        // The controller is kept so that the home can be paused, restarted and resumed around the
        // picker.
        ActivityController<HomeActivity> c = homeController();
        HomeActivity home = c.get();
        assertEquals("Kuwait City", ((TextView) home.findViewById(R.id.tv_test)).getText().toString());

        click(home.findViewById(R.id.tv_test));
        Intent pick = nextStarted(home);
        assertEquals(SelectmarketActivity.class.getName(), pick.getComponent().getClassName());
        // The home is paused and stopped while the picker runs in front of it, as Android would
        // do.
        c.pause().stop();
        SelectmarketActivity market = launch(SelectmarketActivity.class, pick).get();
        click(market.findViewById(R.id.recycler_item_market));
        item(market.findViewById(R.id.rv_market_list), 1).performClick();        // Hawalli
        settle();
        click(market.findViewById(R.id.recycler_item_submarket));
        item(view(market, R.id.rv_submarket), 0).performClick();
        settle();
        // Picking a sub-market finishes the picker.
        assertTrue(market.isFinishing());
        // Restart and start come before receiveResult, and resume comes after it, which follows
        // Android's order of delivering a result before onResume.
        c.restart().start();
        shadowOf(home).receiveResult(pick, shadowOf(market).getResultCode(), shadowOf(market).getResultIntent());
        c.resume();
        settle();

        // Position 1 in the list gives store id 2. The default of 0 makes a missing key fail.
        assertEquals(2, prefs().getInt(Constants.main_store_id, 0));
        assertEquals("Hawalli Souq", ((TextView) home.findViewById(R.id.tv_test)).getText().toString());
        // the new home asks for the new market: Hawalli has no banners and no products yet
        assertTrue(current(home) instanceof FragmentHome);
        assertEquals(View.GONE, current(home).getView().findViewById(R.id.cl_viewpager).getVisibility());
        assertEquals(View.GONE, current(home).getView().findViewById(R.id.rv_product_sec_1).getVisibility());
    }

    @Test
    public void addressLabelShowsTheChosenAddress() throws Exception {
        loggedIn();
        // The address id is stored before start so that the label is filled when the home first
        // comes up.
        prefs().edit().putInt(Constants.address_id, 1).apply();
        HomeActivity home = (HomeActivity) start();
        // "Home" is the name the server holds for address 1.
        assertEquals("Home", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_address).getVisibility());
    }

    @Test
    public void addressLabelRules() throws Exception {
        loggedIn();
        prefs().edit().putInt(Constants.address_id, 99).apply();   // an address no longer on the list
        HomeActivity home = (HomeActivity) start();
        assertEquals(home.getString(R.string.select_address),
                ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
        // The unknown id is reset to 0. The default of -1 makes a missing key fail instead of
        // passing.
        assertEquals(0, prefs().getInt(Constants.address_id, -1));

        prefs().edit().clear().apply();
        HomeActivity guest = guestHome();                            // a guest has no address label
        assertEquals(View.GONE, guest.findViewById(R.id.tv_address).getVisibility());
    }

    @Test
    public void appUpdateCheck() throws Exception {
        HomeActivity same = guestHome();                 // the server's version is the installed one
        // The check passes either when no dialog was made or when the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // The server's seed is reread with a changed app_version, so the version the server
        // reports no longer matches the installed one.
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                StandardCharsets.UTF_8)).put("app_version", 35);
        // The changed seed goes to a temporary file, which is removed when the JVM exits.
        File f = File.createTempFile("seed", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The running server is stopped and a new one is started on the changed seed before the
        // home is started.
        server.destroy();
        startServer(f.getPath());
        HomeActivity home = (HomeActivity) start();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof android.app.AlertDialog && d.isShowing());
        assertEquals(home.getString(R.string.updateapptitle), shadowOf((android.app.AlertDialog) d).getTitle().toString());
        // Not cancelable means the prompt can't be dismissed with back or an outside touch.
        assertFalse(shadowOf(d).isCancelable());
        assertFalse(prefs().contains(Constants.languageid));           // preferences cleared first
        click(((android.app.AlertDialog) d).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(home).getNextStartedActivity();
        // The positive button must open a store link that ends in this package's id. The link
        // itself is the failure message.
        assertTrue(store.getData().toString(), store.getData().toString().endsWith("id=" + home.getPackageName()));
    }

    @Test
    public void pushTokenIsUploadedForTheLoggedInUser() throws Exception {
        home();
        // This is the token the app is expected to have sent once home started.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // A fresh login through the API returns the stored user, and device_token is read from it.
        JSONObject login = new JSONObject().put("email", "demo@example.com").put("password", "demo1234");
        assertEquals(token, api("login", login).getJSONObject("data").getString("device_token"));
    }

    @Test
    public void socialLinksComeFromTheServer() throws Exception {
        HomeActivity home = guestHome();
        // Expected links are read from the same server endpoint rather than written into the test.
        JSONObject about = api("getaboutprivcy", new JSONObject()).getJSONObject("data");
        fromDrawer(home, R.id.nav_facebook);
        assertEquals(about.getString("fb_url"), shadowOf(home).getNextStartedActivity().getDataString());
        fromDrawer(home, R.id.nav_instagram);
        assertEquals(about.getString("insta_url"), shadowOf(home).getNextStartedActivity().getDataString());
        fromDrawer(home, R.id.nav_twitter);
        assertEquals(about.getString("twt_url"), shadowOf(home).getNextStartedActivity().getDataString());
        fromDrawer(home, R.id.nav_whatsapp);
        // Only the prefix is checked, because a text parameter follows the phone number.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString()
                .startsWith("http://api.whatsapp.com/send?phone=" + about.getString("wht_no") + "&text="));
    }
}
