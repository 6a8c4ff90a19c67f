/*
 * Checks the notifications fragment against notifications the server makes itself when an order is
 * placed and when its status changes. One test places an order through the API and opens the
 * screen from the drawer, then reads the first row of the new and earlier lists. It then moves the
 * order on, switches the language and reopens the screen, expecting the new notice on top and the
 * first one moved to the earlier list. The other test covers an account with nothing held and a
 * request made without a login.
 */
package com.melbenix.sawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.AppTest;
import com.melbenix.sawa.R;
import com.melbenix.sawa.config.Constants;

import org.json.JSONObject;
import org.junit.Test;

/** The notifications list, opened from the drawer, showing what the server holds for the user. */
public class NotificationsTest extends AppTest {

    /**
     * The list is measured and laid out at a fixed size so that it creates and binds its rows.
     * Without that step getChildAt(0) has no row to read.
     */
    static String firstTitle(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_new_Notification_text)).getText().toString();
    }

    @Test
    public void listsTheNotificationsTheServerMadeForTheUser() throws Exception {
        int id = loggedIn().getJSONObject("data").getInt("id");
        api("addtocart", new JSONObject().put("user_id", id).put("product_id", 3).put("qty", 1).put("action", "A"));
        JSONObject order = api("placeorder", new JSONObject().put("user_id", id).put("address_id", 1)
                .put("delivery_time", "").put("is_preorder", 0).put("payment_method", "cod"));
        // The whole answer is the failure message, so a refused order shows why.
        assertEquals(order.toString(), "true", order.getString("status"));
        Activity home = start();
        fromDrawer(home, R.id.nav_notication);
        assertTrue(((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof FragmentNotifications);
        assertEquals(View.VISIBLE, home.findViewById(R.id.clRoot).getVisibility());
        assertEquals("Order placed", firstTitle(AppTest.view(home, R.id.rv_new_notifications)));
        // With only one notice, the earlier list stays hidden.
        assertEquals(View.GONE, AppTest.view(home, R.id.rv_old_notifications).getVisibility());

        // The server's _test route sets the order to status 4 directly, which should produce a
        // second notification.
        api("_test/order_status", new JSONObject().put("order_id", order.getJSONObject("data").getInt("id")).put("status", 4));
        // Language id "1" makes the reopened screen show the Arabic titles the next lines expect.
        prefs().edit().putString(Constants.languageid, "1").apply();
        fromDrawer(home, R.id.nav_notication);                   // seen ones move to the earlier list
        assertEquals("تم توصيل الطلب", firstTitle(AppTest.view(home, R.id.rv_new_notifications)));
        assertEquals("تم تقديم الطلب", firstTitle(AppTest.view(home, R.id.rv_old_notifications)));
    }

    @Test
    public void nothingHeldShowsNoListAndAGuestIsRefused() throws Exception {
        loggedIn();
        Activity home = start();
        fromDrawer(home, R.id.nav_notication);
        // A logged-in user with no notifications gets the whole root hidden, not an empty list.
        assertEquals(View.GONE, AppTest.view(home, R.id.clRoot).getVisibility());
        prefs().edit().putBoolean(Constants.isLogin, false).apply();
        fromDrawer(home, R.id.nav_notication);                   // the server knows no such user
        // The refusal shows the error_notification toast and leaves the root hidden.
        assertEquals(home.getString(R.string.error_notification), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, AppTest.view(home, R.id.clRoot).getVisibility());
    }
}
