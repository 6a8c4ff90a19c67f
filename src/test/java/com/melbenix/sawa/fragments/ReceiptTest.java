/*
 * Drives checkout from a filled cart to the receipt screen, pays through ActivityStripe, and
 * checks both the screen and the server's records afterwards. Each test reaches the receipt
 * through atReceipt or reorder. It then uses pay to capture the intent that the checkout button
 * starts, and payByCard to run that activity and hand its result back to HomeActivity. The static
 * StubOutcome.paid flag decides whether the card payment goes through, so every test that sets it
 * resets it in a finally block. Outcomes are read back through inProgress, cartSize and charged.
 */
package com.melbenix.sawa.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melbenix.sawa.R;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.ui.ActivityStripe;
import com.melbenix.sawa.ui.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Receipt, payment through the payment stand-in, placing the order; reorder. */
public class ReceiptTest extends CheckoutSteps {

    /** Cap (8) and socks (4) in the cart, the seed's Home address (Sharq: delivery 1), now. */
    HomeActivity atReceipt() throws Exception {
        return atReceipt(0);
    }

    /** As above; address 1 is a second one, Work (Jabriya: delivery 2), for tomorrow noon. */
    HomeActivity atReceipt(int address) throws Exception {
        addToCart(4);
        addToCart(7);
        // The Work address must exist before home() opens the screen, so that the address sheet
        // can offer it at position 1. With address 0 only the seeded Home address is used.
        if (address == 1) workAddress();
        HomeActivity home = home();
        pickInSheet(home, address);
        acceptHoursNotice();
        openCart(home);
        click(view(home, R.id.btn_next));
        // The first Next leaves the cart. For address 1 the delivery time is set to tomorrow at
        // 12:00 before the second Next; otherwise the default of now stands.
        if (address == 1) later(home, tomorrow(), 12, 0);
        click(view(home, R.id.btn_next));                       // delivery now
        assertTrue(current(home) instanceof FragmentReciept);
        return home;
    }

    /** The amount the payment screen sent to the payment server. */
    static String charged(Activity stripe) throws Exception {
        // The amount is read straight from ActivityStripe's convertAmount field.
        // setAccessible(true) lets Field.get succeed even when the field is not public.
        java.lang.reflect.Field f = ActivityStripe.class.getDeclaredField("convertAmount");
        f.setAccessible(true);
        return (String) f.get(stripe);
    }

    /** The orders in progress, newest first, as the server recorded them. */
    JSONArray inProgress() throws Exception {
        return api("orderlist", new JSONObject().put("user_id", 1).put("order_type", "inprogress")).getJSONArray("data");
    }

    /** Pay on the receipt: the payment screen it starts, checked and returned. */
    Intent pay(HomeActivity home) {
        click(view(home, R.id.btn_checkout));
        Intent i = nextStarted(home);
        assertEquals(ActivityStripe.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Opens the payment screen, pays by card and hands its answer back to the receipt. */
    Activity payByCard(HomeActivity home, Intent request) {
        ActivityStripe stripe = launch(ActivityStripe.class, request).get();
        click(stripe.findViewById(R.id.stripe_card));
        // Passing the original request lets HomeActivity match the result to what it started. The
        // code and intent are whatever ActivityStripe set after the card tap, for example
        // RESULT_CANCELED while StubOutcome.paid is false.
        shadowOf(home).receiveResult(request, shadowOf(stripe).getResultCode(), shadowOf(stripe).getResultIntent());
        settle();
        return stripe;
    }

    int cartSize() throws Exception {
        return api("cartlist", new JSONObject().put("user_id", 1)).getJSONArray("data").length();
    }

    @Test
    public void receiptShowsTheCartLinesTotalsAddressAndName() throws Exception {
        HomeActivity home = atReceipt();
        // Two lines come from the two addToCart calls. The boxes read 12.0 for items (8 + 4), 1.0
        // delivery for Home and 0.6 service tax, so the total is 12.0 + 1.0 + 0.6 = 13.6.
        assertEquals(2, ((RecyclerView) view(home, R.id.rv_shopping_cart)).getAdapter().getItemCount());
        assertEquals("12.0$", text(home, R.id.tv_item_price_box));
        assertEquals("1.0$", text(home, R.id.tv_delivery_cost_box));
        assertEquals("0.6$", text(home, R.id.tv_service_tax_box));
        assertEquals("13.6$", text(home, R.id.tv_total_box));
        assertTrue(text(home, R.id.tv_message), text(home, R.id.tv_message).contains("Home, Gulf Street"));
        assertEquals("Demo", text(home, R.id.tv_name));
        assertFalse(text(home, R.id.tv_date).isEmpty());
    }

    @Test
    public void unpaidPaymentPlacesNothing() throws Exception {
        HomeActivity home = atReceipt();
        Intent request = pay(home);
        // final_amount carries the 13.6 total as a double. The true default makes the isReorder
        // check fail if the extra is missing.
        assertEquals(13.6, request.getDoubleExtra("final_amount", 0), 0.001);
        assertFalse(request.getBooleanExtra("isReorder", true));
        Activity stripe = payByCard(home, request);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stripe).getResultCode());
        assertTrue(current(home) instanceof FragmentReciept);
        // Without a successful payment, no order reaches the server and both cart lines stay.
        assertEquals(0, inProgress().length());
        assertEquals(2, cartSize());
    }

    @Test
    public void paidOrderIsChargedAndPlacedAsTheReceiptShowsAndTheCartIsEmptied() throws Exception {
        HomeActivity home = atReceipt(1);                       // not the first address
        // Work charges 2.0 delivery, so the total is 12.0 + 2.0 + 0.6 = 14.6.
        assertEquals("14.6$", text(home, R.id.tv_total_box));
        Activity stripe;
        // The flag is static and outlives the test. It is reset in finally even if payByCard
        // throws, which keeps later tests on the unpaid path.
        com.stripe.android.StubOutcome.paid = true;
        try {
            stripe = payByCard(home, pay(home));
        } finally {
            com.stripe.android.StubOutcome.paid = false;
        }
        assertEquals("14.6", charged(stripe));
        assertTrue(current(home) instanceof FragmentHistory);
        // The list is newest first, so index 0 is the order just placed. A length of 1 shows that
        // only one order was created.
        JSONObject order = inProgress().getJSONObject(0);
        assertEquals(1, inProgress().length());
        assertEquals(2.0, order.getDouble("delivery_charge"), 0.001);
        assertEquals(14.6, order.getDouble("total_amount"), 0.001);
        assertEquals(0, cartSize());
        // The -1 default tells a missing cart_total key apart from a count reset to 0.
        assertEquals(0, prefs().getInt(Constants.cart_total, -1));
    }

    @Test
    public void orderRefusedByTheShopKeepsTheReceiptAndTheCart() throws Exception {
        HomeActivity home = atReceipt();
        // Deleting address 1 on the server after the receipt was built makes placing the order
        // fail, even though the payment succeeds.
        api("addressdelete", new JSONObject().put("user_id", 1).put("address_id", 1));   // gone elsewhere
        com.stripe.android.StubOutcome.paid = true;
        try {
            payByCard(home, pay(home));
        } finally {
            com.stripe.android.StubOutcome.paid = false;
        }
        assertEquals("Please select a delivery address", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(current(home) instanceof FragmentReciept);
        assertEquals(0, inProgress().length());
        assertEquals(2, cartSize());
    }

    /** Delivers order {@code orderId}, then reorders it from its detail to the Home address (delivery 1), now. */
    HomeActivity reorder(int orderId) throws Exception {
        // Status 4 is set through the test endpoint before the screen opens, so the order appears
        // in the list shown by the second order tab, whose first row is then opened.
        api("_test/order_status", new JSONObject().put("order_id", orderId).put("status", 4));
        HomeActivity home = home();
        click(sheet(home).getDialog().findViewById(R.id.tv_skip_btn));

        fromDrawer(home, R.id.nav_order);
        TabLayout tabs = view(home, R.id.tabLayout);
        tabs.getTabAt(1).select();
        settle();
        click(inRow(view(home, R.id.rv_request_state), 0, R.id.clRoot));
        assertTrue(current(home) instanceof FragmentOrderDetail);
        click(view(home, R.id.btn_reorder));
        assertTrue(current(home) instanceof FragmentAddressList);
        click(inRow(view(home, R.id.rv_address_list), 0, R.id.rb_check));
        click(view(home, R.id.btn_next));
        assertTrue(current(home) instanceof FragmentRecieptReorder);
        return home;
    }

    @Test
    public void reorderShowsTheLinesVariants() throws Exception {
        // getpair lists the variants of product 2 under parent 1007. The first one's id is sent as
        // variant_id, as a string.
        int pair = api("getpair", new JSONObject().put("product_id", 2).put("parent_id", 1007))
                .getJSONArray("data").getJSONObject(0).getInt("id");          // Slim Jeans, waist 32
        api("addtocart", new JSONObject().put("user_id", 1).put("product_id", 2).put("variant_id", "" + pair)
                .put("qty", 1).put("store_id", 1).put("sub_store_id", 11).put("action", "A"));
        int orderId = api("placeorder", new JSONObject().put("user_id", 1).put("address_id", 1).put("delivery_time", "")
                .put("is_preorder", 0).put("payment_method", "card")).getJSONObject("data").getInt("id");
        HomeActivity home = reorder(orderId);
        assertEquals("Waist, 32", ((TextView) inRow(view(home, R.id.rv_shopping_cart), 0, R.id.tv_varient)).getText().toString());
    }

    @Test
    public void reorderToAnotherAddressIsShownChargedAndPlacedForThatAddress() throws Exception {
        addToCart(4);
        addToCart(7);
        workAddress();
        JSONObject placed = api("placeorder", new JSONObject().put("user_id", 1).put("address_id", 2)
                .put("delivery_time", "").put("is_preorder", 0).put("payment_method", "card"));
        int orderId = placed.getJSONObject("data").getInt("id");
        assertEquals(14.6, placed.getJSONObject("data").getDouble("total_amount"), 0.001);   // Work: delivery 2
        HomeActivity home = reorder(orderId);
        assertEquals(2, ((RecyclerView) view(home, R.id.rv_shopping_cart)).getAdapter().getItemCount());
        // Reordering to the Home address recomputes delivery rather than copying it from the 14.6
        // order: 12.0 + 1.0 + 0.6 = 13.6.
        assertEquals("1.0$", text(home, R.id.tv_delivery_cost_box));
        assertEquals("13.6$", text(home, R.id.tv_total_box));
        Intent request = pay(home);
        assertTrue(request.getBooleanExtra("isReorder", false));
        Activity stripe;
        com.stripe.android.StubOutcome.paid = true;
        try {
            stripe = payByCard(home, request);
        } finally {
            com.stripe.android.StubOutcome.paid = false;
        }
        // The new order is charged and recorded at the Home prices, not at those of the order it
        // repeats.
        assertEquals("13.6", charged(stripe));
        JSONObject order = inProgress().getJSONObject(0);
        assertEquals(1.0, order.getDouble("delivery_charge"), 0.001);
        assertEquals(13.6, order.getDouble("total_amount"), 0.001);
    }
}
