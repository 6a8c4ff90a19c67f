package com.melbenix.sawa.fragments;

import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.AppTest;
import com.melbenix.sawa.R;
import com.melbenix.sawa.fragmentsDialog.SelectAddressDialogFragment;
import com.melbenix.sawa.ui.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the cart, address, delivery-time and receipt tests: a logged-in demo user. */
abstract class CheckoutSteps extends AppTest {

    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    /** The app's users live in GMT+3, the zone its delivery windows are given in. */
    @org.junit.Before
    public void shopZone() {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+03:00"));
    }

    @After
    public void clearStatics() {
        HomeActivity.reOrderId = null;
        HomeActivity.isPreOrder = false;
        java.util.TimeZone.setDefault(zone);
    }

    /** Puts a product in the demo user's cart at the server, as product detail does. */
    void addToCart(int productId) throws Exception {
        api("addtocart", new JSONObject().put("user_id", 1).put("product_id", productId).put("qty", 1)
                .put("store_id", 1).put("sub_store_id", 11).put("action", "A"));
    }

    /** A second address of the demo user, in Jabriya (area 3: delivers 10:00-20:00, costs 2). */
    void workAddress() throws Exception {
        api("address_add_edit", new JSONObject().put("user_id", 1).put("address_id", 0).put("area_id", 3)
                .put("address_name", "Work").put("street", "Tower Road").put("mobile", "+96551111111"));
    }

    /** Accepts the area's delivery-hours notice if picking the address showed one. */
    static void acceptHoursNotice() {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (d != null && d.isShowing()) d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static SelectAddressDialogFragment sheet(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectAddressDialogFragment && f.isAdded()) return (SelectAddressDialogFragment) f;
        }
        return null;
    }

    /** The child view {@code id} of row {@code position} of a list, laid out as on screen. */
    static <T extends View> T inRow(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position).findViewById(id);
    }

    /** Taps the address of row {@code position} in the sheet home shows on opening. */
    void pickInSheet(HomeActivity home, int position) {
        RecyclerView list = sheet(home).getDialog().findViewById(R.id.rv_address_list);
        click(inRow(list, position, R.id.rb_check));
    }

    void openCart(HomeActivity home) {
        click(home.findViewById(R.id.cl_cart_btn));
        assertTrue(current(home) instanceof FragmentShoppingCart);
    }

    /** Chooses "later" on the delivery-time screen with this date and time, through its pickers. */
    void later(HomeActivity home, java.util.Calendar day, int hour, int minute) {
        click(view(home, R.id.rb_check_later));
        click(view(home, R.id.tv_select_date));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        click(view(home, R.id.tv_select_time));
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        t.updateTime(hour, minute);
        click(t.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static java.util.Calendar tomorrow() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DATE, 1);
        return c;
    }
}
