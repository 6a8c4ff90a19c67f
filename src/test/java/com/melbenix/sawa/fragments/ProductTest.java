/*
 * Robolectric tests that drive HomeActivity through product and restaurant detail screens, the
 * favourites list, home sections and search, then check the outcome against the server's own API
 * responses as well as the screen. The static helpers find rows in lists. open looks up where a
 * product sits in the gethomeproduct response and taps that row's picture. cart and favourites
 * read back the demo user's stored state, and answer presses a dialog button and drains the main
 * looper. Each test starts from home() and depends on the ids, shops and prices the seeded data
 * gives. Where a click shows a dialog, answer is called and then settle, before the cart is read.
 */
package com.melbenix.sawa.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.AppTest;
import com.melbenix.sawa.R;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.ui.HomeActivity;
import com.melbenix.sawa.ui.WelcomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Product and restaurant detail, favourites, pins and adding to the cart, reached from home. */
public class ProductTest extends AppTest {
    /**
     * Passed as user_id to every request in this class that names a user, so the cart and
     * favourites read back are the ones the screens change.
     */
    final int user = 1;                                                  // the seed's demo user

    /** The row at this adapter position, laid out as on screen. */

    static View item(View row, int list, int position) {
        // Finds the nested RecyclerView by id inside the given row and hands off to the
        // RecyclerView overload. Variant groups use this, since each group row holds its own list
        // of options.
        return item((RecyclerView) row.findViewById(list), position);
    }

    /** The row of a list whose text view {@code id} shows {@code text}. */
    static View named(RecyclerView list, int id, String text) {
        // Scans every adapter position in order, building each row through item, so the first row
        // whose text matches is returned even if later rows match too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(list, i);
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) return row;
        }
        // An AssertionError rather than null, so a missing row fails the test at this point
        // instead of causing a later NullPointerException.
        throw new AssertionError(text + " not listed");
    }



    /** Opens a product from the home row that shows it, as a user taps its picture. */
    void open(HomeActivity home, int productId) throws Exception {
        // The response's data is an object with one entry per home section. Each entry carries the
        // section's position and its product array, which the loops below search for the wanted
        // id.
        JSONObject rows = api("gethomeproduct", new JSONObject().put("store_id", 1).put("sub_store_id", 11)
                .put("currency_id", 231)).getJSONObject("data");
        for (java.util.Iterator<String> k = rows.keys(); k.hasNext(); ) {
            JSONObject row = rows.getJSONObject(k.next());
            JSONArray products = row.getJSONArray("product");
            for (int i = 0; i < products.length(); i++) {
                if (products.getJSONObject(i).getInt("id") == productId) {
                    // The list's view id is resolved by name at run time from the section's
                    // position. For example, a section at position 2 maps to rv_product_sec_2. The
                    // product's index i in the JSON array is taken as its adapter position in that
                    // list.
                    int list = home.getResources().getIdentifier("rv_product_sec_" + row.getInt("position"), "id",
                            home.getPackageName());
                    // Taps the picture inside the row (iv_offer1), not the row itself, because
                    // that is the view the test expects to open the detail screen.
                    click(item((RecyclerView) view(home, list), i).findViewById(R.id.iv_offer1));
                    return;
                }
            }
        }
        throw new AssertionError("product " + productId + " not on home");
    }

    JSONArray cart() throws Exception {
        // Reads the demo user's cart lines in currency 231. Each element is one line with id,
        // note, price and productvariant.
        return api("cartlist", new JSONObject().put("user_id", user).put("currency_id", 231)).getJSONArray("data");
    }

    JSONArray favourites() throws Exception {
        // The favourites array sits one level deeper than the cart's, under data.data.
        return api("getfavouriteproductlist", new JSONObject().put("user_id", user)).getJSONObject("data")
                .getJSONArray("data");
    }

    /**
     * Presses a button on the most recently shown dialog. Idling the main looper afterwards runs
     * whatever the click posted, so checks that follow see its effect.
     */
    static void answer(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Covers picking variants, pinning, a note and adding to the cart from the product detail
     * screen, then checks the stored line and how it shows in the cart.
     */
    @Test
    public void productWithVariantsGoesToCartWithNoteAndVariant() throws Exception {
        HomeActivity home = home();
        open(home, 1);                                                       // Cotton T-Shirt, shop 1
        assertTrue(current(home) instanceof ProductDetailsFragment);
        assertEquals("Cotton T-Shirt", text(home, R.id.tv_product_name));
        assertEquals(2, ((ViewPager) view(home, R.id.productViewPager)).getAdapter().getCount());
        assertTrue(((RecyclerView) view(home, R.id.rv_other_related_items)).getAdapter().getItemCount() > 0);
        assertEquals("10.0$", text(home, R.id.tv_product_price));

        // Each row of this list is one variant group with its own rv_varient_item list of options.
        // The shown price is the base plus each chosen option's extra: 10.0 + 2 (L) + 1 (Blue) =
        // 13.0.
        RecyclerView variants = view(home, R.id.rv_product_variant);
        click(item(item(variants, 0), R.id.rv_varient_item, 2));            // Size L, +2
        assertEquals("12.0$", text(home, R.id.tv_product_price));
        click(item(item(variants, 1), R.id.rv_varient_item, 1));            // Colour Blue, +1
        assertEquals("13.0$", text(home, R.id.tv_product_price));

        click(view(home, R.id.pin));
        // The pin is checked through productdetail's is_pin, which is what the server stored, not
        // the icon on screen.
        assertTrue(api("productdetail", new JSONObject().put("product_id", 1).put("user_id", user))
                .getJSONObject("data").getBoolean("is_pin"));

        ((TextView) view(home, R.id.tv_note)).setText("no label please");
        click(view(home, R.id.btn_addToCart));
        assertEquals(home.getString(R.string.cartadd), ShadowToast.getTextOfLatestToast());
        JSONArray cart = cart();
        assertEquals(1, cart.length());
        // The stored line keeps the note, the price with both extras added, and one productvariant
        // entry per group in the order the groups were shown.
        JSONObject line = cart.getJSONObject(0);
        assertEquals(1, line.getInt("id"));
        assertEquals("no label please", line.getString("note"));
        assertEquals(13.0, line.getDouble("price"), 0.001);
        JSONArray chosen = line.getJSONArray("productvariant");
        assertEquals("L", chosen.getJSONObject(0).getJSONArray("data").getJSONObject(0).getString("name"));
        assertEquals("Blue", chosen.getJSONObject(1).getJSONArray("data").getJSONObject(0).getString("name"));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_cart_total)).getText().toString());
        assertTrue(current(home) instanceof FragmentProductList);            // opened from home
        click(home.findViewById(R.id.cl_cart_btn));                         // the cart line keeps both choices apart
        assertEquals("Size, L; Colour, Blue", ((TextView) item(view(home, R.id.rv_shopping_cart), 0).findViewById(R.id.tv_varient)).getText().toString());
    }

    /**
     * Favouriting a related product must mark that product only. The open product's own heart
     * stays unfavoured until it is tapped itself.
     */
    @Test
    public void relatedProductsHeartFavouritesThatProduct() throws Exception {
        HomeActivity home = home();
        open(home, 1);                                                       // Cotton T-Shirt, no offer
        RecyclerView related = view(home, R.id.rv_other_related_items);
        String name = ((TextView) item(related, 0).findViewById(R.id.tv_name)).getText().toString();
        click(item(related, 0).findViewById(R.id.iv_fav));
        assertEquals(1, favourites().length());
        assertEquals(name, favourites().getJSONObject(0).getString("product_name"));
        // getCreatedFromResId tells which drawable resource the heart was last given, which is how
        // its favoured or unfavoured state is read here.
        assertEquals(R.drawable.ic_fav, shadowOf(((ImageView) item(related, 0).findViewById(R.id.iv_fav)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_unfav, shadowOf(((ImageView) view(home, R.id.iv_fav)).getDrawable()).getCreatedFromResId());

        click(view(home, R.id.iv_fav));                                      // the screen's own heart
        assertEquals(2, favourites().length());
        fromDrawer(home, R.id.nav_fav);
        View shirt = named(view(home, R.id.rv_favourite_items), R.id.tv_name, "Cotton T-Shirt");
        assertEquals("10.0$", ((TextView) shirt.findViewById(R.id.tv_sp)).getText().toString());
        assertEquals(View.GONE, shirt.findViewById(R.id.tv_mrp).getVisibility());   // no offer: its price alone
    }

    /**
     * A restaurant product opens RestaurantDetailFragment, which has its own pin view
     * (pin_restaurant_details) but shares the variant, favourite, note and add-to-cart ids with
     * product detail.
     */
    @Test
    public void restaurantProductWithVariantGoesToCart() throws Exception {
        HomeActivity home = home();
        open(home, 52);                                                      // Grill Burger, restaurant
        assertTrue(current(home) instanceof RestaurantDetailFragment);
        assertEquals("Grill Burger", text(home, R.id.tv_product_name));
        assertTrue(((ViewPager) view(home, R.id.productViewPager)).getAdapter().getCount() > 0);

        RecyclerView variants = view(home, R.id.rv_product_variant);
        // In this screen the option is chosen by tapping its iv_dot, not the whole option row.
        click(item(item(variants, 0), R.id.rv_varient_item, 1).findViewById(R.id.iv_dot));   // Size large, +3
        assertEquals("9.5$", text(home, R.id.tv_product_price));
        click(view(home, R.id.iv_fav));
        assertEquals(52, favourites().getJSONObject(0).getInt("id"));
        click(view(home, R.id.pin_restaurant_details));
        assertTrue(api("productdetail", new JSONObject().put("product_id", 52).put("user_id", user))
                .getJSONObject("data").getBoolean("is_pin"));

        // Product 3 is put in the cart directly through the API, so the burger's add meets a cart
        // from another shop and the clear-cart dialog appears.
        api("addtocart", new JSONObject().put("user_id", user).put("product_id", 3).put("action", "A"));
        ((TextView) view(home, R.id.tv_note)).setText("well done");
        click(view(home, R.id.btn_addToCart));                              // the cart holds a shop-1 product
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        // After the positive answer the old line is gone, and only the burger remains, at the
        // price with the large option (9.5).
        assertEquals(1, cart().length());
        JSONObject line = cart().getJSONObject(0);
        assertEquals(52, line.getInt("id"));
        assertEquals("well done", line.getString("note"));
        assertEquals(9.5, line.getDouble("price"), 0.001);
        assertEquals("Size", line.getJSONArray("productvariant").getJSONObject(0).getString("name"));
    }

    /**
     * Follows a favourited product with no variants through the favourites list: its offer prices,
     * adding it from the list, then unfavouriting it there.
     */
    @Test
    public void favouriteShowsInListAndListAddsAndUnfavourites() throws Exception {
        HomeActivity home = home();
        open(home, 3);                                                       // Hooded Sweatshirt, no variants
        click(view(home, R.id.iv_fav));
        assertEquals(3, favourites().getJSONObject(0).getInt("id"));

        fromDrawer(home, R.id.nav_fav);
        assertTrue(current(home) instanceof FragmentFavouriteList);
        RecyclerView list = view(home, R.id.rv_favourite_items);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hooded Sweatshirt", ((TextView) item(list, 0).findViewById(R.id.tv_name)).getText().toString());

        // The product has an offer, so the list shows both the selling price (tv_sp) and the
        // higher tv_mrp, unlike the shirt's single price in the test above.
        assertEquals("19.99$", ((TextView) item(list, 0).findViewById(R.id.tv_sp)).getText().toString());
        assertEquals("25.0$", ((TextView) item(list, 0).findViewById(R.id.tv_mrp)).getText().toString());

        click(item(list, 0).findViewById(R.id.iv_add));
        assertEquals(3, cart().getJSONObject(0).getInt("id"));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_cart_total)).getText().toString());

        // The list is reopened from the drawer before the heart is tapped, so the row is looked up
        // afresh.
        fromDrawer(home, R.id.nav_fav);
        list = view(home, R.id.rv_favourite_items);
        click(item(list, 0).findViewById(R.id.iv_fav));
        assertEquals(0, favourites().length());
        // With no favourites left, the empty-list message shows.
        assertEquals(View.VISIBLE, view(home, R.id.tv_no_item).getVisibility());
    }

    @Test
    public void clearingTheCartFromFavouritesFailsQuietlyAfterTheListIsLeft() throws Exception {
        HomeActivity home = home();
        // The favourite is a shop-1 product while the cart holds a shop-13 one, so adding from the
        // list asks to clear the cart.
        api("favouriteproduct", new JSONObject().put("user_id", user).put("product_id", 3));      // shop 1
        api("addtocart", new JSONObject().put("user_id", user).put("product_id", 35).put("action", "A"));   // shop 13
        fromDrawer(home, R.id.nav_fav);
        click(item(view(home, R.id.rv_favourite_items), 0).findViewById(R.id.iv_add));
        // The server process is stopped. The socket bound below on its port accepts connections
        // into its backlog but never answers, so the clear request blocks.
        server.destroy();
        server.waitFor();
        try (java.net.ServerSocket held = new java.net.ServerSocket(new java.net.URL(base).getPort())) {
            answer(DialogInterface.BUTTON_POSITIVE);                     // the clear request waits here
            // While the request hangs, the favourites screen is left and the back transaction is
            // run at once. Closing the socket then makes the request fail after its screen is
            // gone.
            home.onBackPressed();
            home.getSupportFragmentManager().executePendingTransactions();
        }                                                                // then fails
        settle();
        // The test passes only if that late failure leaves the app on the home fragment.
        assertTrue(current(home) instanceof FragmentHome);
    }

    @Test
    public void productOfAnotherShopAsksToClearTheCart() throws Exception {
        HomeActivity home = home();
        open(home, 3);                                                       // shop 1
        click(view(home, R.id.btn_addToCart));
        fromDrawer(home, R.id.nav_home);
        open(home, 35);                                                      // Wireless Earbuds, shop 13
        click(view(home, R.id.btn_addToCart));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals(home.getString(R.string.err_clearcart1), shadowOf(ask).getMessage().toString());
        // Declining leaves the shop-1 product as the only cart line.
        answer(DialogInterface.BUTTON_NEGATIVE);                             // no: the cart stays
        settle();
        assertEquals(3, cart().getJSONObject(0).getInt("id"));

        click(view(home, R.id.btn_addToCart));
        answer(DialogInterface.BUTTON_POSITIVE);                             // yes: cleared, then added
        settle();
        JSONArray cart = cart();
        assertEquals(1, cart.length());
        assertEquals(35, cart.getJSONObject(0).getInt("id"));

        fromDrawer(home, R.id.nav_home);                                     // a related product of a third shop
        open(home, 35);
        // Fetches the same related list the detail screen shows. The scan below skips entries from
        // shop 13 to find the first product of another shop. If there is none, getJSONObject
        // throws on the out-of-range index. The JSON index is used as the adapter position.
        JSONArray related = api("getrelatedproduct", new JSONObject().put("category_id", 2).put("store_id", 1)
                .put("product_id", 35)).getJSONObject("data").getJSONArray("data");
        int other = 0;
        while (related.getJSONObject(other).getInt("shop_id") == 13) other++;
        int otherId = related.getJSONObject(other).getInt("id");
        RecyclerView relatedList = view(home, R.id.rv_other_related_items);
        // The related row's add button goes through the same shop check. Accepting replaces the
        // shop-13 line with this product.
        click(item(relatedList, other).findViewById(R.id.iv_add));
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        cart = cart();
        assertEquals(1, cart.length());
        assertEquals(otherId, cart.getJSONObject(0).getInt("id"));

        // Tapping the card, not the add button, opens that product's own detail screen.
        click(item(relatedList, other).findViewById(R.id.card_item));        // opens its own detail
        assertTrue(current(home) instanceof ProductDetailsFragment);
        assertEquals(related.getJSONObject(other).getString("product_name"),
                ((TextView) current(home).getView().findViewById(R.id.tv_product_name)).getText().toString());
    }

    @Test
    public void shopStateVariantsAndGuestsDecideWhatIsAdded() throws Exception {
        HomeActivity home = home();
        // Product 1 has a required size. Without one, the add is refused with a toast and nothing
        // reaches the cart.
        open(home, 1);                                                       // required size not chosen
        click(view(home, R.id.btn_addToCart));
        assertEquals(home.getString(R.string.varint_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart().length());

        // Each case goes back and settles before the next open, so open finds the home lists
        // again.
        home.onBackPressed();
        settle();
        open(home, 16);                                                      // shop 3 is busy
        click(view(home, R.id.btn_addToCart));
        assertEquals(home.getString(R.string.shopbusy), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart().length());

        home.onBackPressed();
        settle();
        // A product that needs a day's notice asks first. Declining adds nothing.
        open(home, 6);                                                       // pre-order product, declined
        click(view(home, R.id.btn_addToCart));
        assertEquals(home.getString(R.string.the_selected_item_needs_one_day),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, cart().length());

        home.onBackPressed();
        settle();
        open(home, 13);                                                      // shop 2 is closed: pre-order
        click(view(home, R.id.btn_addToCart));
        assertEquals(home.getString(R.string.the_selected_item_but_store_close),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Accepting a closed shop's product adds it as a pre-order and sets the isPreOrder
        // preference.
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals(13, cart().getJSONObject(0).getInt("id"));
        assertTrue(prefs().getBoolean(Constants.isPreOrder, false));

        fromDrawer(home, R.id.nav_home);
        open(home, 13);
        // Clearing isLogin makes the user a guest. Clearing the recorded starts ensures
        // nextStarted returns the intent from this click only.
        prefs().edit().putBoolean(Constants.isLogin, false).apply();         // a guest is sent to welcome
        shadowOf(home).clearNextStartedActivities();
        click(view(home, R.id.btn_addToCart));
        Intent next = nextStarted(home);
        assertNotNull(next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // Pinning as a guest also sends the user to WelcomeActivity. The cart still holds only the
        // earlier pre-order line.
        click(view(home, R.id.pin));
        assertEquals(WelcomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(1, cart().length());
    }

    @Test
    public void listScreensAddThroughTheSamePathAndCountTheCart() throws Exception {
        HomeActivity home = home();
        // This request has no sub_store_id. The sale section's position gives the list id, built
        // the same way as in open.
        JSONObject sale = api("gethomeproduct", new JSONObject().put("store_id", 1).put("currency_id", 231))
                .getJSONObject("data").getJSONObject("sale");
        RecyclerView onSale = view(home, home.getResources().getIdentifier("rv_product_sec_" + sale.getInt("position"),
                "id", home.getPackageName()));
        // From a list row, a product with required variants is refused with err_varient, a
        // different message from the detail screen's varint_error.
        click(item(onSale, 0).findViewById(R.id.iv_add));                   // Slim Jeans needs a waist
        assertEquals(home.getString(R.string.err_varient), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart().length());
        click(item(onSale, 1).findViewById(R.id.iv_add));                   // Hooded Sweatshirt
        assertEquals(3, cart().getJSONObject(0).getInt("id"));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_cart_total)).getText().toString());

        // Reaches a shop's product list through the first highlight, then the Urban Threads row in
        // the clothes list.
        fromDrawer(home, R.id.nav_home);                                     // Clothes → Urban Threads
        click(item((RecyclerView) view(home, R.id.rv_highlight), 0).findViewById(R.id.iv_prod));
        click(named(view(home, R.id.rv_clothes), R.id.tv_she, "Urban Threads").findViewById(R.id.iv_jewellery));
        assertTrue(current(home) instanceof FragmentProductList);
        click(named(view(home, R.id.rv_product), R.id.tv_name, "Baseball Cap").findViewById(R.id.iv_add));
        assertEquals(home.getString(R.string.cartadd), ShadowToast.getTextOfLatestToast());
        assertEquals(2, cart().length());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_cart_total)).getText().toString());

        click(home.findViewById(R.id.iv_search));                           // products of another shop
        click(view(home, R.id.btn_product));
        TextView search = view(home, R.id.et_searchView);
        search.setText("earbuds");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(item((RecyclerView) view(home, R.id.rv_shop_product), 0).findViewById(R.id.iv_add));
        // Earbuds belong to another shop than the two lines already in the cart. Accepting clears
        // both, so the cart and its badge go back to 1.
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        JSONArray cart = cart();
        assertEquals(1, cart.length());
        assertEquals(35, cart.getJSONObject(0).getInt("id"));
        assertEquals(home.getString(R.string.cartadd), ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_cart_total)).getText().toString());
    }

    /**
     * Runs the busy, closed and pre-order rules from the favourites list's add button instead of
     * the detail screen.
     */
    @Test
    public void favouritesListFollowsShopStateAndPreOrder() throws Exception {
        HomeActivity home = home();
        // The test takes list rows 0, 1 and 2 to be these products in this order: busy shop,
        // closed shop, then pre-order.
        for (int id : new int[] {16, 13, 6}) {                               // busy shop, closed shop, pre-order
            api("favouriteproduct", new JSONObject().put("user_id", user).put("product_id", id));
        }
        fromDrawer(home, R.id.nav_fav);
        RecyclerView list = view(home, R.id.rv_favourite_items);
        assertEquals(3, list.getAdapter().getItemCount());

        click(item(list, 0).findViewById(R.id.iv_add));
        // A busy shop gives only a toast, and no dialog is raised.
        assertEquals(home.getString(R.string.shopbusy), ShadowToast.getTextOfLatestToast());
        click(item(list, 2).findViewById(R.id.iv_add));
        assertEquals(home.getString(R.string.the_selected_item_needs_one_day),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertEquals(0, cart().length());

        click(item(list, 1).findViewById(R.id.iv_add));
        assertEquals(home.getString(R.string.the_selected_item_but_store_close),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals(13, cart().getJSONObject(0).getInt("id"));
        // After a closed shop's product is accepted as a pre-order from this list, the shopping
        // cart screen is current.
        assertTrue(current(home) instanceof FragmentShoppingCart);
    }
}
