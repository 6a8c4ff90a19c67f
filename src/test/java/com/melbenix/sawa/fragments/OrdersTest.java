/*
 * Exercises the orders screen, reached from the drawer, for the logged-in demo user. Orders are
 * created straight at the server with placeOrder, and shopMoves sets their status through a test
 * endpoint. Each test therefore prepares server state first and then starts the activity and opens
 * the screen. Helpers find the current and completed tab fragments among the orders screen's
 * children, switch to the completed tab, and read texts and card highlights. The reorder statics
 * on HomeActivity are cleared before every test because reorder writes them.
 */
package com.melbenix.sawa.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melbenix.sawa.AppTest;
import com.melbenix.sawa.R;
import com.melbenix.sawa.ui.HomeActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Orders: current and completed tabs, status, detail, rating and reorder, opened from the drawer. */
public class OrdersTest extends AppTest {

    @Before
    public void noReorderYet() throws Exception {
        HomeActivity.reOrderId = null;   // a static the cart screen would reset; tests share the JVM
        HomeActivity.isPreOrder = false;
        loggedIn();
    }

    /** Puts one product in the demo user's cart and places the order at the server (cart area's path). */
    private int placeOrder(int productId, boolean preorder) throws Exception {
        // Puts one unit of the product, with a note, in the demo user's cart. Status must be
        // "true", or the test fails showing the whole response.
        JSONObject add = api("addtocart", new JSONObject().put("user_id", 1).put("product_id", productId)
                .put("qty", "1").put("action", "A").put("note", "note"));
        assertEquals(add.toString(), "true", add.getString("status"));
        // An order for now sends an empty delivery time. A pre-order sends now plus 24 * 3600 *
        // 1000 = 86,400,000 ms, formatted as yyyy-MM-dd HH:mm:ss in GMT+3.
        String later = "";
        if (preorder) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
            later = f.format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        }
        // Places the order for address 1 in area 1 with cash on delivery. The new order's id comes
        // back as data.id and is returned for status changes and reorder checks.
        JSONObject r = api("placeorder", new JSONObject().put("user_id", 1).put("store_id", 1).put("sub_store_id", 11)
                .put("currency_id", 231).put("languageid", "0").put("address_id", 1).put("area_id", 1)
                .put("delivery_time", later).put("is_preorder", preorder ? 1 : 0).put("payment_method", "cod"));
        assertEquals(r.toString(), "true", r.getString("status"));
        return r.getJSONObject("data").getInt("id");
    }

    /**
     * Sets the order's status directly at the server. In these tests, 1 shows as Received, 3 as
     * Out For Delivery, and 4 moves the order to Completed.
     */
    private void shopMoves(int orderId, int status) throws Exception {
        api("_test/order_status", new JSONObject().put("order_id", orderId).put("status", status));
    }

    private void complete(int orderId) throws Exception {
        shopMoves(orderId, 4);
    }

    /** Opens the orders screen from the drawer as a user does. */
    private HomeActivity openOrders(HomeActivity home) {
        fromDrawer(home, R.id.nav_order);
        assertTrue(current(home) instanceof FragmentHistory);
        return home;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(HomeActivity home, Class<T> cls) {
        for (Fragment f : current(home).getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView currentList(HomeActivity home) {
        return tab(home, FragmentCurrentOrder.class).getView().findViewById(R.id.rv_current_order);
    }

    /**
     * Selects tab 1 and settles first, so the completed tab's fragment exists when tab() searches
     * for it.
     */
    private RecyclerView completedList(HomeActivity home) {
        ((TabLayout) current(home).getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        return tab(home, FragmentOrderHistory.class).getView().findViewById(R.id.rv_request_state);
    }


    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The status screen marks a reached step by giving its card a foreground; any non-null
     * foreground counts as lit.
     */
    private static boolean highlighted(Fragment status, int card) {
        return ((CardView) status.getView().findViewById(card)).getForeground() != null;
    }

    private void clickDialog(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        settle();
    }

    @Test
    public void placedOrderShowsUnderCurrentOrdersWithItsCountdown() throws Exception {
        placeOrder(3, false);
        HomeActivity home = openOrders((HomeActivity) start());
        TabLayout tabs = current(home).getView().findViewById(R.id.tabLayout);
        assertEquals("Current orders", tabs.getTabAt(0).getText().toString());
        assertEquals("Completed", tabs.getTabAt(1).getText().toString());

        View r = item(currentList(home), 0);
        assertEquals("Hooded Sweatshirt", text(r, R.id.tv_product_name));
        assertEquals("Urban Threads", text(r, R.id.tv_product_brand));
        assertEquals("In Progress", text(r, R.id.tv_request_status));
        assertEquals("21.99$", text(r, R.id.tv_item_price));          // 19.99 + delivery 1 + tax 1
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_order_now_delivery_time).getVisibility());
        String left = text(r, R.id.deliveryTimeUpdate);
        // Delivery is 45 minutes out, so right after placing, the countdown reads from 00:40:00 to
        // 00:44:59, for example 00:44:58.
        assertTrue(left, left.matches("00:4[0-4]:[0-5]\\d"));          // delivery in 45 minutes

        // Both real time (1.1 s) and the main looper (1 s) move on, so the redrawn countdown must
        // differ from the first reading.
        try { Thread.sleep(1100); } catch (InterruptedException ignored) { }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the list redraws each second
        assertNotEquals(left, text(item(currentList(home), 0), R.id.deliveryTimeUpdate));
    }

    @Test
    public void currentOrderOpensItsDetail() throws Exception {
        placeOrder(3, false);
        HomeActivity home = openOrders((HomeActivity) start());
        click(item(currentList(home), 0));

        Fragment detail = current(home);
        assertTrue(detail instanceof FragmentOrderDetail);
        View v = detail.getView();
        assertEquals("Demo", text(v, R.id.tv_name));
        SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));                  // the server stamps orders in UTC
        assertEquals(day.format(new Date()), text(v, R.id.tv_date));
        assertEquals("19.99$", text(v, R.id.tv_item_price_box));
        assertEquals("1$", text(v, R.id.tv_delivery_cost_box));
        assertEquals("1$", text(v, R.id.tv_service_tax_box));
        assertEquals("21.99$", text(v, R.id.tv_total_box));
        View product = item(v.findViewById(R.id.rv_shopping_cart), 0);
        assertEquals("Hooded Sweatshirt", text(product, R.id.tv_cart_product_name));
        assertEquals("1", text(product, R.id.tv_product_quantity));
        assertEquals(View.GONE, v.findViewById(R.id.btn_reorder).getVisibility());   // not done yet
    }

    @Test
    public void completedOrderMovesToCompleted() throws Exception {
        int id = placeOrder(3, false);
        HomeActivity home = (HomeActivity) start();
        // The order is completed after the activity starts but before the orders screen opens, so
        // the tabs must reflect the status at opening.
        complete(id);
        openOrders(home);

        assertEquals(View.VISIBLE, tab(home, FragmentCurrentOrder.class).getView()
                .findViewById(R.id.tv_no_item).getVisibility());
        assertEquals(0, currentList(home).getAdapter().getItemCount());
        View r = item(completedList(home), 0);
        assertEquals("Hooded Sweatshirt", text(r, R.id.tv_product_name));
        assertEquals("Completed", text(r, R.id.tv_request_status));
        assertEquals("21.99$", text(r, R.id.tv_item_price));
        // A completed, unreviewed order offers the rate link.
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_rate).getVisibility());
    }

    @Test
    public void completedOrderIsRatedOnce() throws Exception {
        int id = placeOrder(3, false);
        complete(id);
        HomeActivity home = openOrders((HomeActivity) start());
        click(item(completedList(home), 0).findViewById(R.id.tv_rate));

        // Fills the rate dialog with 4 stars and a comment; btn_exit submits it.
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rb_rate)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_comment)).setText("Quick delivery");
        click(rate.findViewById(R.id.btn_exit));
        assertEquals("Thanks for your submit", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, item(completedList(home), 0).findViewById(R.id.tv_rate).getVisibility());

        // The server's completed list must now carry is_review 1 for the order.
        JSONObject done = api("orderlist", new JSONObject().put("user_id", 1).put("order_type", "completed"))
                .getJSONArray("data").getJSONObject(0);
        assertEquals(1, done.getInt("is_review"));
        openOrders(home);                                             // kept: still rated when reopened
        assertEquals(View.GONE, item(completedList(home), 0).findViewById(R.id.tv_rate).getVisibility());
    }

    /** The status screen lights the step the shop has reached; only steps under way count down. */
    @Test
    public void statusFollowsTheShopsSteps() throws Exception {
        int id = placeOrder(3, false);
        shopMoves(id, 1);
        HomeActivity home = openOrders((HomeActivity) start());
        View r = item(currentList(home), 0);
        assertEquals("Received", text(r, R.id.tv_request_status));
        // At status 1 no countdown shows: neither on the row nor, after 600 ms of looper time, on
        // the status screen.
        assertEquals(View.GONE, r.findViewById(R.id.ll_order_now_delivery_time).getVisibility());
        click(r.findViewById(R.id.cl_status));
        Fragment status = current(home);
        assertTrue(highlighted(status, R.id.cv_received));
        assertFalse(highlighted(status, R.id.cv_inprogress));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, status.getView().findViewById(R.id.delivery_time_update).getVisibility());

        // Reopening from the drawer reloads the list at status 3, where the countdown returns in
        // the 00:40 to 00:44 range.
        shopMoves(id, 3);
        openOrders(home);
        r = item(currentList(home), 0);
        assertEquals("Out For Delivery", text(r, R.id.tv_request_status));
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_order_now_delivery_time).getVisibility());
        click(r.findViewById(R.id.cl_status));
        status = current(home);
        assertTrue(highlighted(status, R.id.cv_out_for_delivery));
        assertFalse(highlighted(status, R.id.cv_received));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(text(status.getView(), R.id.delivery_time_update).matches("00:4[0-4]:[0-5]\\d"));
    }

    /** A rating without stars is refused by the shop: the app shows why and goes home; the order stays unrated. */
    @Test
    public void ratingWithoutStarsIsRefused() throws Exception {
        int id = placeOrder(3, false);
        complete(id);
        HomeActivity home = openOrders((HomeActivity) start());
        click(item(completedList(home), 0).findViewById(R.id.tv_rate));
        // Submits the dialog without setting any stars.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));

        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(toast, toast.contains("Please choose from 1 to 5 stars"));
        // After the refusal, the app is back on home. Reopening the orders screen shows the rate
        // link still visible.
        assertTrue(current(home) instanceof FragmentHome);
        openOrders(home);
        assertEquals(View.VISIBLE, item(completedList(home), 0).findViewById(R.id.tv_rate).getVisibility());
    }

    /** Reorder asks first when the shop is closed (and the order is a pre-order), and refuses while it is busy. */
    @Test
    public void reorderFollowsTheShopsState() throws Exception {
        // The busy shop's order is placed first and the closed one second. With newest first, the
        // closed order is row 0 and the busy order row 1.
        int busy = placeOrder(15, true);     // Blue Denim House: busy
        int closed = placeOrder(13, true);   // Silk Road Fashion: closed
        complete(busy);
        complete(closed);
        HomeActivity home = openOrders((HomeActivity) start());

        click(item(completedList(home), 1));                            // newest first: the busy shop's order
        Fragment detail = current(home);
        click(detail.getView().findViewById(R.id.btn_reorder));
        // A busy shop only toasts: the detail screen stays and no reorder id is set.
        assertEquals(home.getString(R.string.shopbusy), ShadowToast.getTextOfLatestToast());
        assertSame(detail, current(home));
        assertNull(HomeActivity.reOrderId);

        openOrders(home);
        click(item(completedList(home), 0));
        detail = current(home);
        click(detail.getView().findViewById(R.id.btn_reorder));
        // For the closed shop, the first dialog warns the store is closed. Accepting it leads to a
        // second dialog about the one-day wait, and declining that one leaves everything
        // unchanged.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.the_selected_item_but_store_close), shadowOf(ask).getMessage().toString());
        clickDialog(ask, DialogInterface.BUTTON_POSITIVE);
        AlertDialog preorder = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.the_selected_item_needs_one_day), shadowOf(preorder).getMessage().toString());
        clickDialog(preorder, DialogInterface.BUTTON_NEGATIVE);       // declined: nothing happens
        assertSame(detail, current(home));
        assertNull(HomeActivity.reOrderId);

        // Accepting both dialogs stores the closed order's id as text in reOrderId, sets
        // isPreOrder and opens the address list.
        click(detail.getView().findViewById(R.id.btn_reorder));
        clickDialog(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        clickDialog(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("" + closed, HomeActivity.reOrderId);
        assertTrue(HomeActivity.isPreOrder);
        assertTrue(current(home) instanceof FragmentAddressList);
    }

    /** No orders shows the empty note on both tabs; an unreachable server says so and shows no orders. */
    @Test
    public void noOrdersOrNoServer() throws Exception {
        HomeActivity home = openOrders((HomeActivity) start());
        assertEquals(View.VISIBLE, tab(home, FragmentCurrentOrder.class).getView().findViewById(R.id.tv_no_item).getVisibility());
        completedList(home);
        assertEquals(View.VISIBLE, tab(home, FragmentOrderHistory.class).getView().findViewById(R.id.tv_no_item).getVisibility());
        assertEquals(View.GONE, tab(home, FragmentOrderHistory.class).getView().findViewById(R.id.rv_request_state).getVisibility());

        // waitFor follows destroy, so the reload runs only once the stop has finished. The current
        // tab must then show both the empty note and the server-error toast.
        server.destroy();
        server.waitFor();
        openOrders(home);
        assertEquals(home.getString(R.string.msg_server_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, tab(home, FragmentCurrentOrder.class).getView().findViewById(R.id.tv_no_item).getVisibility());
    }
}
