/*
 * Drives the home screen and the screens it leads to: categories, shops, product lists, search and
 * banners. Each test runs as a guest or as the logged-in demo user. What the lists show is
 * compared, name by name and in order, with the same server calls the app makes. The private
 * helpers find views inside the current fragment, read a text from every row of a RecyclerView,
 * tap a child of a row and pick an entry in the sort dialog. Clicks and searches are followed by
 * settle before anything is asserted.
 */
package com.melbenix.sawa.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Home screen, categories → shops → products, and search. */
public class HomeTest extends AppTest {

    /**
     * Searches only the given fragment's own view, not the activity. Ids such as homeViewPager
     * appear on home, shops and product list alike, so the lookup must stay on the screen being
     * checked. An id that is not found gives null.
     */
    private static <T extends View> T in(Fragment f, int id) {
        return f.getView().findViewById(id);
    }


    /**
     * Taps a child view of the row, such as the heart, add or image, not the row itself, because
     * each icon has its own action.
     */
    private void tap(RecyclerView list, int position, int id) {
        click(item(list, position).findViewById(id));
    }

    /**
     * Reads textId from every row the adapter counts, not only the rows on screen, so the result
     * can be compared in full. Index 0 is the first row as displayed, which the sort checks rely
     * on.
     */
    private static List<String> names(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) item(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /**
     * Picks entry which in the latest dialog, the sort list opened by the click just before. It
     * clicks the adapter's view at that position and passes which as the row id too. In these
     * tests 1 is Z to A and 2 is top rated.
     */
    private void chooseSort(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = d.getListView();
        lv.performItemClick(lv.getAdapter().getView(which, null, lv), which, which);
        settle();
    }

    /**
     * Builds the same kind of name list from a server JSON array, so it can be compared element by
     * element with the RecyclerView version.
     */
    private static List<String> names(JSONArray rows, String key) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) out.add(rows.getJSONObject(i).getString(key));
        return out;
    }

    @Test
    public void homeShowsCategoriesBannersAndRows() throws Exception {
        HomeActivity home = guestHome();
        Fragment f = current(home);
        assertTrue(f instanceof FragmentHome);
        // This one request body fetches both the categories and the banners of the market that
        // home is expected to show.
        JSONObject store = new JSONObject().put("store_id", 1).put("sub_store_id", 11).put("category_type", 1);
        RecyclerView cats = in(f, R.id.rv_highlight);
        assertEquals(names(api("getcategory", store).getJSONArray("data"), "category_name"), names(cats, R.id.tv_prod));
        ViewPager banners = in(f, R.id.homeViewPager);
        assertEquals(api("getadbanner", store).getJSONArray("data").length(), banners.getAdapter().getCount());

        JSONObject rows = api("gethomeproduct", store).getJSONObject("data");
        int[][] ids = {{R.id.tv_product_sec_1, R.id.rv_product_sec_1}, {R.id.tv_product_sec_2, R.id.rv_product_sec_2},
                {R.id.tv_product_sec_3, R.id.rv_product_sec_3}, {R.id.tv_product_sec_4, R.id.rv_product_sec_4}};
        for (String key : new String[]{"new_keyword", "offer", "sale", "ads"}) {
            JSONObject row = rows.getJSONObject(key);
            // Each row's position is 1-based and picks its title and list pair. For example,
            // position 2 maps to ids[1], the sec_2 title and list. The JSON key alone does not fix
            // the slot.
            int[] v = ids[row.getInt("position") - 1];
            assertEquals(row.getString("title"), ((TextView) in(f, v[0])).getText().toString());
            assertEquals(names(row.getJSONArray("product"), "product_name"), names((RecyclerView) in(f, v[1]), R.id.tv_name));
        }
    }

    @Test
    public void rowSeeAllOpensTheWholeRow() throws Exception {
        HomeActivity home = guestHome();
        click(in(current(home), R.id.tv_product_sec_2));
        Fragment all = current(home);
        assertTrue(all instanceof FragmentHomeProduct);
        RecyclerView list = in(all, R.id.rv_new_offer);
        assertEquals(names(api("gethomeproduct", new JSONObject().put("store_id", 1)).getJSONObject("data")
                .getJSONObject("offer").getJSONArray("product"), "product_name"), names(list, R.id.tv_name));
        // Reads the private map of LocalBroadcastManager, from action to its registered receivers,
        // by reflection. The size for Constants.update before going back is the baseline that must
        // hold after home's view is rebuilt.
        Map<String, List<?>> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(home), "mActions");
        int registered = receivers.get(Constants.update).size();
        home.onBackPressed();                                     // home's view is made again
        settle();
        assertEquals(registered, receivers.get(Constants.update).size());   // its reload receiver stays single
    }

    @Test
    public void rowActionsOpenFavouriteAndAdd() throws Exception {
        HomeActivity home = home();
        RecyclerView newest = in(current(home), R.id.rv_product_sec_1);    // 56 Margherita Pizza, a restaurant dish
        RecyclerView featured = in(current(home), R.id.rv_product_sec_4);  // 1 Cotton T-Shirt
        tap(featured, 0, R.id.iv_offer1);
        assertTrue(current(home) instanceof ProductDetailsFragment);
        home.getSupportFragmentManager().popBackStackImmediate();
        settle();
        tap(newest, 0, R.id.iv_offer1);
        assertTrue(current(home) instanceof RestaurantDetailFragment);
        home.getSupportFragmentManager().popBackStackImmediate();
        settle();

        // The heart and add taps act only because home() logs the demo user in. Their effect is
        // checked at the server, where product 56 must head both the favourites and the cart.
        tap(newest, 0, R.id.iv_heart);
        JSONObject me = new JSONObject().put("user_id", 1);
        assertEquals(56, api("getfavouriteproductlist", me).getJSONObject("data").getJSONArray("data")
                .getJSONObject(0).getInt("id"));
        tap(newest, 0, R.id.iv_add);
        assertEquals(56, api("cartlist", me).getJSONArray("data").getJSONObject(0).getInt("id"));
        assertTrue(current(home) instanceof FragmentShoppingCart);
    }

    @Test
    public void guestRowActionsAskToLogIn() throws Exception {
        HomeActivity home = guestHome();
        RecyclerView newest = in(current(home), R.id.rv_product_sec_1);
        tap(newest, 0, R.id.iv_heart);
        // As a guest, each action starts WelcomeActivity instead of acting. This is checked
        // through the class name of the next started activity.
        assertEquals(WelcomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        tap(newest, 0, R.id.iv_add);
        assertEquals(WelcomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        ViewPager banners = in(current(home), R.id.homeViewPager);
        // Banner pages are created through instantiateItem and clicked directly; page 0 opens a
        // shop's product list.
        click((View) banners.getAdapter().instantiateItem(banners, 0));
        Fragment products = current(home);
        click(in(products, R.id.pin));                                     // pinning a shop needs a login
        assertEquals(WelcomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void categoryOpensShopsSortedAndPagedAndAShopOpensItsProducts() throws Exception {
        HomeActivity home = home();
        click(in(current(home), R.id.tv_seeall));
        Fragment all = current(home);
        assertTrue(all instanceof FragmentCategory);
        tap(in(all, R.id.rv_category), 0, R.id.iv_prod);                   // Clothes
        Fragment shops = current(home);
        assertTrue(shops instanceof FragmentShops);
        RecyclerView list = in(shops, R.id.rv_clothes);
        assertEquals(10, list.getAdapter().getItemCount());                // first page of 12
        assertEquals("Blue Denim House", names(list, R.id.tv_she).get(0));
        // If the pager is missing or of another type, the check yields -1, so the assertion fails
        // on a value rather than on a cast or a null.
        assertEquals(1, in(shops, R.id.homeViewPager) instanceof ViewPager
                ? ((ViewPager) in(shops, R.id.homeViewPager)).getAdapter().getCount() : -1);

        NestedScrollView scroll = in(shops, R.id.nestedscroll);
        // Sizes the scroll view to exactly 1000 by 800 and lays it out so its content height is
        // known. Scrolling to content height minus 800 reaches the bottom (for example 3000 - 800
        // = 2200). After settling, the list must hold all 12 shops instead of 10.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1000, 800);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        click(in(shops, R.id.cl_search));
        chooseSort(1);                                                     // Z to A
        assertEquals("Zain Shoes", names(list, R.id.tv_she).get(0));
        click(in(shops, R.id.cl_search));
        chooseSort(2);                                                     // top rated
        assertEquals("Desert Rose Boutique", names(list, R.id.tv_she).get(0));

        tap(list, 0, R.id.iv_jewellery);
        Fragment products = current(home);
        assertTrue(products instanceof FragmentProductList);
        RecyclerView grid = in(products, R.id.rv_product);
        // After the top-rated sort, the first row tapped is expected to be shop 4. Its server
        // products must match the grid in order.
        assertEquals(names(api("getproduct", new JSONObject().put("shop_id", 4)).getJSONObject("data")
                .getJSONArray("data"), "product_name"), names(grid, R.id.tv_name));
    }

    @Test
    public void productListSortsPagesShowsBannerAndPinsTheShop() throws Exception {
        HomeActivity home = home();
        ViewPager banners = in(current(home), R.id.homeViewPager);
        click((View) banners.getAdapter().instantiateItem(banners, 0));   // Urban Threads, 12 products
        Fragment products = current(home);
        assertTrue(products instanceof FragmentProductList);
        RecyclerView grid = in(products, R.id.rv_product);
        assertEquals(2, ((ViewPager) in(products, R.id.homeViewPager)).getAdapter().getCount());
        // Only row 0 is fetched here. After settling, the assertion expects all 12 products, and
        // Baseball Cap first before any sort is chosen.
        item(grid, 0);
        settle();
        assertEquals(12, grid.getAdapter().getItemCount());               // second page loaded on scroll
        assertEquals("Baseball Cap", names(grid, R.id.tv_name).get(0));
        click(in(products, R.id.ic_filter));
        chooseSort(1);
        assertEquals("Wool Scarf", names(grid, R.id.tv_name).get(0));

        // The pin is checked at the server: getshop for customer 1 in category 1 must list Urban
        // Threads first.
        click(in(products, R.id.pin));
        JSONObject me = new JSONObject().put("customer_id", 1).put("category_id", 1).put("store_id", 1);
        assertEquals("Urban Threads", api("getshop", me).getJSONObject("data").getJSONArray("data")
                .getJSONObject(0).getString("shop_name"));                // pinned shops come first
    }

    @Test
    public void searchFindsProductsAndShops() throws Exception {
        HomeActivity home = guestHome();
        click(home.findViewById(R.id.iv_search));
        Fragment search = current(home);
        assertTrue(search instanceof SearchFragment);
        click(in(search, R.id.btn_product));
        search(search, "jeans");
        RecyclerView list = in(search, R.id.rv_shop_product);
        assertEquals(java.util.Arrays.asList("Slim Jeans"), names(list, R.id.tv_name));
        assertEquals(View.GONE, in(search, R.id.tv_no_item).getVisibility());

        // Reaching row 9, the last row of page 1, and settling must bring the total to 14 = 10 +
        // 4.
        search(search, "shirt");                     // 14 hits, 10 a page: the rest come as the list shows its end
        item(list, 9);
        settle();
        assertEquals(14, list.getAdapter().getItemCount());
        search(search, "blouse");                                          // a new search starts at page 1
        item(list, 9);
        settle();
        // 11 = 10 from page 1 plus 1 more, a count that holds only if paging starts over for the
        // new word.
        assertEquals(11, list.getAdapter().getItemCount());

        // A word with no hits must swap the list for the empty note, not just empty the list.
        search(search, "xyzzy");
        assertEquals(View.VISIBLE, in(search, R.id.tv_no_item).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // The shop tab fills the same rv_shop_product list, now read through the shop name view
        // tv_she.
        click(in(search, R.id.btn_shop));
        search(search, "grill");
        assertEquals(java.util.Arrays.asList("Cedar Grill"), names(list, R.id.tv_she));
        tap(list, 0, R.id.iv_jewellery);
        assertTrue(current(home) instanceof FragmentProductList);
    }

    /**
     * Sets the text and then fires the keyboard's search action; the test relies on that action to
     * run the query.
     */
    private void search(Fragment search, String word) {
        EditText box = in(search, R.id.et_searchView);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void emptyMarketHidesRowsAndShowsNoShopsAndServerErrorsAreToasted() {
        setupDone();
        // Before start, preferences move the app to main store 2, store 2 and sub-store 21 with
        // the welcome skipped, so home opens on that market.
        prefs().edit().putInt(com.melbenix.sawa.config.Constants.main_store_id, 2)
                .putInt(com.melbenix.sawa.config.Constants.store_id, 2)
                .putInt(com.melbenix.sawa.config.Constants.sub_store_id, 21)
                .putBoolean(com.melbenix.sawa.config.Constants.skipwelcome, true).apply();
        HomeActivity home = (HomeActivity) start();                        // Hawalli: no shops yet
        Fragment f = current(home);
        assertEquals(View.GONE, in(f, R.id.cl_viewpager).getVisibility());
        for (int id : new int[]{R.id.rv_product_sec_1, R.id.rv_product_sec_2, R.id.rv_product_sec_3, R.id.rv_product_sec_4}) {
            assertEquals(View.GONE, in(f, id).getVisibility());
        }
        tap(in(f, R.id.rv_highlight), 0, R.id.iv_prod);
        Fragment shops = current(home);
        assertTrue(shops instanceof FragmentShops);
        assertEquals(View.VISIBLE, in(shops, R.id.tv_no_item).getVisibility());
        assertEquals(View.GONE, in(shops, R.id.rv_clothes).getVisibility());

        // With the server stopped and old toasts cleared, the category screen still opens. Its
        // load then fails, and the latest toast must be the server-error string.
        server.destroy();
        org.robolectric.shadows.ShadowToast.reset();
        home.getSupportFragmentManager().popBackStackImmediate();
        click(in(current(home), R.id.tv_seeall));
        assertTrue(current(home) instanceof FragmentCategory);
        assertEquals(home.getString(R.string.msg_server_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestSortingShopsStaysInTheChosenMarket() {
        HomeActivity home = guestHome();
        tap(in(current(home), R.id.rv_highlight), 0, R.id.iv_prod);       // Clothes, from the home strip
        Fragment shops = current(home);
        assertTrue(shops instanceof FragmentShops);
        click(in(shops, R.id.cl_search));
        chooseSort(1);                                                     // Z to A
        List<String> names = names((RecyclerView) in(shops, R.id.rv_clothes), R.id.tv_she);
        assertEquals("Zain Shoes", names.get(0));
        // The assertion message prints the whole list, so a shop from another market is visible in
        // a failure.
        assertTrue(names.toString(), !names.contains("Hudson Apparel"));  // a New York shop
    }

    @Test
    public void bannerPagesOpenTheirShopOrLink() throws Exception {
        HomeActivity home = guestHome();
        ViewPager banners = in(current(home), R.id.homeViewPager);
        JSONArray data = api("getadbanner", new JSONObject().put("store_id", 1).put("category_type", "1"))
                .getJSONArray("data");                        // 1: Urban Threads, 3: a link, no shop
        // Page 2 has a link and no shop, so clicking it starts an activity whose data is that
        // link. Page 0 opens the shop's product list, compared on its first 10 rows only.
        click((View) banners.getAdapter().instantiateItem(banners, 2));
        assertEquals(data.getJSONObject(2).getString("link"),
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getDataString());
        click((View) banners.getAdapter().instantiateItem(banners, 0));
        Fragment shop = current(home);
        assertTrue(shop instanceof FragmentProductList);
        assertEquals(names(api("getproduct", new JSONObject().put("shop_id", data.getJSONObject(0).getInt("shop_id")))
                .getJSONObject("data").getJSONArray("data"), "product_name"),
                names((RecyclerView) in(shop, R.id.rv_product), R.id.tv_name).subList(0, 10));
    }
}
