/*
 * Drives the cart, address book, delivery time and checkout screens of a logged-in home against
 * the stub server. Each test fills the cart with addToCart, opens HomeActivity from the launcher,
 * clicks through the fragments and checks both the screen text and the server's state, read back
 * with api(). The totals follow from the seed: the cap costs 8, the socks 4, delivery is 1 for
 * Home and 2 for Jabriya, and the tax is 5% of the items. For example, 12 + 1 + 0.6 = 13.6.
 */
package com.melbenix.sawa.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.ui.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cart, address book, delivery time and checkout (up to the receipt). */
public class CartTest extends CheckoutSteps {

    /**
     * User 1's cart lines as the stub server holds them, so the assertions check what was stored
     * rather than what the list shows.
     */
    JSONArray cartLines() throws Exception {
        return api("cartlist", new JSONObject().put("user_id", 1)).getJSONArray("data");
    }

    /**
     * User 1's address book as the stub server holds it, in the server's order.
     */
    JSONArray addresses() throws Exception {
        return api("addresslist", new JSONObject().put("user_id", 1)).getJSONArray("data");
    }

    @Test
    public void cartTotalFollowsPlusMinusAndDelete() throws Exception {
        addToCart(4);                                    // cap 8
        addToCart(7);                                    // socks 4
        HomeActivity home = home();
        // Skipping the address sheet leaves no address chosen; the totals below still carry a
        // delivery of 1.
        click(sheet(home).getDialog().findViewById(R.id.tv_skip_btn));
        openCart(home);
        RecyclerView list = view(home, R.id.rv_shopping_cart);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("13.6$", text(home, R.id.tv_total_box));    // 12 + delivery 1 + tax 0.6

        // Plus on the cap row: 2 × 8 + 4 = 20, plus tax 1 and delivery 1, gives 22.0.
        click(inRow(list, 0, R.id.iv_plus_qty));
        assertEquals("22.0$", text(home, R.id.tv_total_box));
        // The list is looked up again after each click, and minus brings the cap back to quantity
        // 1, so the total is 13.6 again.
        click(inRow(view(home, R.id.rv_shopping_cart), 0, R.id.iv_minus_qty));
        assertEquals("13.6$", text(home, R.id.tv_total_box));
        click(inRow(view(home, R.id.rv_shopping_cart), 0, R.id.iv_minus_qty));   // at 1: kept
        // The server still holds quantity 1, so minus at 1 neither removed the line nor went to 0.
        assertEquals(1, cartLines().getJSONObject(0).getInt("qty"));

        // Deleting the socks row leaves only the cap: 8 + delivery 1 + tax 0.4 = 9.4.
        click(inRow(view(home, R.id.rv_shopping_cart), 1, R.id.iv_delete));
        assertEquals(home.getString(R.string.deletecart), ShadowToast.getTextOfLatestToast());
        assertEquals("9.4$", text(home, R.id.tv_total_box));
        assertEquals(1, ((RecyclerView) view(home, R.id.rv_shopping_cart)).getAdapter().getItemCount());
        // cart_total counts lines, not pieces; the -1 default tells a missing key apart from a
        // count.
        assertEquals(1, prefs().getInt(Constants.cart_total, -1));
    }

    @Test
    public void clearCartEmptiesItAndAnEmptyCartGoesNowhere() throws Exception {
        addToCart(4);
        HomeActivity home = home();
        click(sheet(home).getDialog().findViewById(R.id.tv_skip_btn));
        openCart(home);
        click(view(home, R.id.tv_clear_cart));
        // Clearing asks for confirmation first, and only the positive button clears.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(home.getString(R.string.clear_cart_sucess_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cartLines().length());
        assertEquals(View.VISIBLE, view(home, R.id.tv_no_item).getVisibility());

        // A second clear on the empty cart answers with a different toast instead of calling the
        // clear again.
        click(view(home, R.id.tv_clear_cart));                      // already empty
        assertEquals(home.getString(R.string.already_cart_clear), ShadowToast.getTextOfLatestToast());
        click(view(home, R.id.btn_next));                           // nothing to check out
        // Next on an empty cart leaves the cart fragment as the current screen.
        assertTrue(current(home) instanceof FragmentShoppingCart);
    }

    @Test
    public void addressPickedOnOpeningHomeTakesTheCartToDeliveryTime() throws Exception {
        addToCart(4);
        addToCart(7);
        HomeActivity home = home();
        // Index 0 picks the first address in the sheet, the seed's Home with id 1, as the
        // assertions below show.
        pickInSheet(home, 0);
        acceptHoursNotice();
        assertNull(sheet(home));
        assertEquals("Home", ((android.widget.TextView) home.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(1, prefs().getInt(Constants.address_id, 0));

        openCart(home);
        // With an address already chosen, next skips the address book and goes straight to
        // delivery time; the next test shows the other path.
        click(view(home, R.id.btn_next));
        assertTrue(current(home) instanceof FragmentDeliveryTime);
        Bundle args = current(home).getArguments();          // the cart's real amounts go on
        assertEquals(12.0, args.getDouble(Constants.product_total), 0.001);
        assertEquals(1.0, args.getDouble(Constants.delivery_cost), 0.001);
        // 12 + 1 + 0.6 = 13.6.
        assertEquals(13.6, args.getDouble(Constants.total_amount), 0.001);
    }

    @Test
    public void addressAddedWithSearchedAreaEditedAndDeleted() throws Exception {
        addToCart(4);
        HomeActivity home = home();
        click(sheet(home).getDialog().findViewById(R.id.tv_skip_btn));
        openCart(home);
        click(view(home, R.id.btn_next));                   // no address chosen: the address book
        assertTrue(current(home) instanceof FragmentAddressList);

        click(view(home, R.id.btn_add_address));
        // The area picker filters by the search text; "jab" leaves only Jabriya, which the server
        // stores as area id 3.
        click(view(home, R.id.touch_select_area));
        ((EditText) view(home, R.id.et_searchView)).setText("jab");
        // Runs the looper until any filtering or request started by the text change has finished,
        // before the rows are counted.
        settle();
        RecyclerView areas = view(home, R.id.rv_select_area);
        assertEquals(1, areas.getAdapter().getItemCount());
        click(inRow(areas, 0, R.id.tv_area));
        assertTrue(current(home) instanceof FragmentAddress);
        assertEquals("Jabriya", text(home, R.id.touch_select_area));
        int[] ids = {R.id.et_address_name, R.id.et_receiver_name, R.id.et_mobile, R.id.et_house, R.id.et_street,
                R.id.et_building, R.id.et_floor, R.id.et_special_marks};
        String[] values = {"Work", "Demo", "+96551111111", "5", "Tower Road", "2", "1", "Gate B"};
        // Fills each form field from the value at the same index, so the two arrays must keep the
        // same length and order.
        for (int i = 0; i < ids.length; i++) ((EditText) view(home, ids[i])).setText(values[i]);
        click(view(home, R.id.btn_save_address));
        // The new address comes second in the book, after the seed's Home.
        JSONObject added = addresses().getJSONObject(1);
        assertEquals("Work", added.getString("address_name"));
        assertEquals(3, added.getInt("area_id"));

        assertTrue(current(home) instanceof FragmentAddressList);
        assertFalse(shadowOf(home.getApplication()).hasReceiverForIntent(new Intent(Constants.select)));   // the form's is released
        // Editing the second row reopens the form filled with the stored street.
        click(inRow(view(home, R.id.rv_address_list), 1, R.id.iv_edit));
        assertEquals("Tower Road", text(home, R.id.et_street));
        ((EditText) view(home, R.id.et_street)).setText("Harbour Road");
        click(view(home, R.id.btn_save_address));
        assertEquals("Harbour Road", addresses().getJSONObject(1).getString("street"));
        // Still two addresses: saving an edit changes the entry in place instead of adding one.
        assertEquals(2, addresses().length());

        click(inRow(view(home, R.id.rv_address_list), 1, R.id.iv_delete));
        // Deleting also asks for confirmation; the positive button removes Work at the server.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(home.getString(R.string.deleteaddress), ShadowToast.getTextOfLatestToast());
        assertEquals(1, addresses().length());
        assertEquals(1, ((RecyclerView) view(home, R.id.rv_address_list)).getAdapter().getItemCount());

        click(inRow(view(home, R.id.rv_address_list), 0, R.id.rb_check));   // picked: on with the cart's amounts
        assertTrue(current(home) instanceof FragmentDeliveryTime);
        // Only the cap is in the cart and Home is the address left: 8 + 1 + 0.4 = 9.4.
        assertEquals(8.0, current(home).getArguments().getDouble(Constants.product_total), 0.001);
        assertEquals(9.4, current(home).getArguments().getDouble(Constants.total_amount), 0.001);
    }

    @Test
    public void deliveryTimeInsideTheWindowGoesOnWithTheCartTotals() throws Exception {
        addToCart(4);
        addToCart(7);
        // Index 1 of the sheet below then picks this second address, Work.
        workAddress();
        HomeActivity home = home();
        pickInSheet(home, 1);
        acceptHoursNotice();
        openCart(home);
        assertEquals("12.0$", text(home, R.id.tv_item_price_box));        // the summary for Work
        assertEquals("2.0$", text(home, R.id.tv_delivery_cost_box));
        assertEquals("0.6$", text(home, R.id.tv_service_tax_box));
        // 12 + Jabriya's delivery of 2 + tax 0.6 = 14.6; with Home the total would be 13.6.
        assertEquals("14.6$", text(home, R.id.tv_total_box));
        click(view(home, R.id.btn_next));
        // Tomorrow at 12:00 lies inside Jabriya's 10:00-20:00 window, so the second next reaches
        // the receipt.
        later(home, tomorrow(), 12, 0);
        click(view(home, R.id.btn_next));
        assertTrue(current(home) instanceof FragmentReciept);
        Bundle args = current(home).getArguments();
        assertTrue(args.getBoolean(Constants.isPreOrder));
        assertEquals(12.0, args.getDouble(Constants.product_total), 0.001);
        assertEquals("Work", args.getString(Constants.city));
        // the receipt prices delivery by the chosen address (Jabriya: 2) and shows the cart's total
        assertEquals("14.6$", text(home, R.id.tv_total_box));
    }

    @Test
    public void deliveryTimeRefusesOutsideTheWindowThePastAndMissingValuesAndPreOrderForcesLater() throws Exception {
        addToCart(4);
        workAddress();
        HomeActivity home = home();
        pickInSheet(home, 1);
        acceptHoursNotice();
        openCart(home);
        click(view(home, R.id.btn_next));
        // With no pre-order item in the cart, the order-now option is shown.
        assertEquals(View.VISIBLE, view(home, R.id.ll_order_now_delivery_time).getVisibility());

        click(view(home, R.id.rb_check_later));
        // Later is chosen but no date is set, so a toast refuses and the screen stays.
        click(view(home, R.id.btn_next));
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());

        later(home, tomorrow(), 21, 0);                   // Jabriya delivers 10:00-20:00 only
        click(view(home, R.id.btn_next));
        assertTrue(current(home) instanceof FragmentDeliveryTime);
        // 21:00 is outside the window: an alert opens, and neither the alert nor its positive
        // button moves the flow on.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(current(home) instanceof FragmentDeliveryTime);

        later(home, java.util.Calendar.getInstance(), 0, 0);   // today at midnight: past (earlier days can't be picked)
        click(view(home, R.id.btn_next));
        // Midnight today is already past, so the time is refused with a toast.
        assertEquals("Please select future Time", ShadowToast.getTextOfLatestToast());
        assertTrue(current(home) instanceof FragmentDeliveryTime);

        // a pre-order item: "now" is gone, later is chosen and the first day is tomorrow
        home.onBackPressed();
        settle();
        // Product 6 makes the cart a pre-order one, so HomeActivity.isPreOrder is set, as checked
        // below.
        addToCart(6);
        home.onBackPressed();
        settle();
        openCart(home);
        assertTrue(HomeActivity.isPreOrder);
        click(view(home, R.id.btn_next));
        assertEquals(View.GONE, view(home, R.id.ll_order_now_delivery_time).getVisibility());
        assertTrue(((android.widget.RadioButton) view(home, R.id.rb_check_later)).isChecked());
        click(view(home, R.id.tv_select_date));
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker's minimum lies after now, so the first day that can be picked is
        // tomorrow.
        assertTrue(d.getDatePicker().getMinDate() > System.currentTimeMillis());   // today is past
    }

    /** Home opened, Work chosen, the cart at the delivery-time screen; then the chosen address is
     *  deleted on another device (with {@code alsoHome}, every address) and the app comes back. */
    HomeActivity atDeliveryTimeWithChosenAddressGone(boolean alsoHome) throws Exception {
        addToCart(4);
        workAddress();
        ActivityController<HomeActivity> c = homeController();
        HomeActivity home = c.get();
        pickInSheet(home, 1);
        acceptHoursNotice();
        openCart(home);
        click(view(home, R.id.btn_next));
        // Work is deleted at the server as another device would do it. Its id is read from the
        // book because it was made during the test, while Home keeps the seed's id 1.
        api("addressdelete", new JSONObject().put("user_id", 1).put("address_id", addresses().getJSONObject(1).getInt("id")));
        if (alsoHome) api("addressdelete", new JSONObject().put("user_id", 1).put("address_id", 1));
        // Running the activity through stop, restart and resume brings the app back. Afterwards
        // HomeActivity.getAddress() is null because the chosen address no longer exists.
        c.pause().stop().restart().start().resume();
        settle();
        assertNull(HomeActivity.getAddress());
        click(view(home, R.id.btn_next));                    // now
        // Checkout is reached even though no address is chosen.
        assertTrue(current(home) instanceof FragmentCheckout);
        return home;
    }

    @Test
    public void checkoutShowsTheFirstAddressAndGoesToTheReceipt() throws Exception {
        HomeActivity home = atDeliveryTimeWithChosenAddressGone(false);
        // With none chosen, checkout shows the first address left, the seed's Home.
        assertEquals("Home", text(home, R.id.tv_citydetails));
        assertEquals("Gulf Street", text(home, R.id.tv_streetdetails));
        assertEquals("+96550000000", text(home, R.id.tv_mobiledetails));
        click(view(home, R.id.cl_btn_next));
        assertTrue(current(home) instanceof FragmentReciept);
        // The receipt gets Home's id 1 and only the cap's 8.
        assertEquals(1, current(home).getArguments().getInt(Constants.address_id));
        assertEquals(8.0, current(home).getArguments().getDouble(Constants.product_total), 0.001);
    }

    @Test
    public void checkoutWithoutAnyAddressOffersToAddOneAndGoesBack() throws Exception {
        HomeActivity home = atDeliveryTimeWithChosenAddressGone(true);
        // With alsoHome every address is gone, so checkout shows the empty notice.
        assertEquals(View.VISIBLE, view(home, R.id.tv_address_empty).getVisibility());
        assertEquals(home.getString(R.string.add_address), text(home, R.id.tv_change));
        click(view(home, R.id.tv_change));
        // The add-address link takes the user back to delivery time rather than onward.
        assertTrue(current(home) instanceof FragmentDeliveryTime);
    }
}
