/*
 * Walks the first-run screens the way a new user does: launcher, language, country, market and
 * sub-market picker, welcome, then home. Along the way it checks that the country screen refuses
 * to go on without a market and that the choices are written to preferences. It also checks that
 * each relaunch starts at the furthest step reached. The country screen's controller is kept so
 * that its lifecycle can be cycled after the picker finishes.
 */
package com.melbenix.sawa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import com.melbenix.sawa.AppTest;
import com.melbenix.sawa.R;
import com.melbenix.sawa.config.Constants;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Start and setup: launcher, language, country, market and sub-market, welcome. */
public class SetupFlowTest extends AppTest {

    /** Walks the setup screens as a new user does, choosing English and the first market and sub-market. */
    @Test
    public void newUserSetsUpAndRelaunchGoesPastSetup() {
        // With empty preferences the launch lands on the language picker.
        Activity language = start();
        assertTrue(language instanceof SelectLanguageActivity);
        click(language.findViewById(R.id.btn_english));
        // The controller is kept, not just the activity, so the country screen can be brought back
        // to the front later.
        ActivityController<Select_Country> countryScreen = followController(language);
        Select_Country country = countryScreen.get();
        // the country list comes from the server's getcurrency
        assertTrue(((android.widget.Spinner) country.findViewById(R.id.spinner_country)).getCount() > 0);

        click(country.findViewById(R.id.iv_next));             // no market yet: refused
        assertEquals(country.getString(R.string.please_select_market), ShadowToast.getTextOfLatestToast());
        // Refusal means a toast and no started activity.
        assertNull(nextStarted(country));

        click(country.findViewById(R.id.cl_market));
        SelectmarketActivity market = follow(country);
        click(market.findViewById(R.id.recycler_item_market));
        item(market.findViewById(R.id.rv_market_list), 0).performClick();
        settle();
        click(market.findViewById(R.id.recycler_item_submarket));
        item(view(market, R.id.rv_submarket), 0).performClick();
        settle();
        assertTrue(market.isFinishing());

        // The country screen goes through a full pause-to-resume cycle, as it would when the
        // picker closes, and is then expected to show the chosen market.
        countryScreen.pause().stop().restart().start().resume();
        assertNotEquals("", ((TextView) country.findViewById(R.id.spinner_market)).getText().toString());
        click(country.findViewById(R.id.iv_next));
        Activity welcome = follow(country);
        assertTrue(welcome instanceof WelcomeActivity);
        // Choosing English stores language id "0".
        assertEquals("0", prefs().getString(Constants.languageid, null));
        assertEquals(1, prefs().getInt(Constants.main_store_id, 0));      // the seed's first market
        assertTrue(prefs().getInt(Constants.sub_store_id, 0) > 0);

        // A relaunch after setup starts at welcome, not at language selection.
        assertTrue(start() instanceof WelcomeActivity);                    // relaunch keeps setup
        click(welcome.findViewById(R.id.btn_skip));
        assertTrue(follow(welcome) instanceof HomeActivity);
        // Once welcome has been skipped, a relaunch goes straight to home.
        assertTrue(start() instanceof HomeActivity);                       // skipped welcome stays skipped
    }
}
