package com.melbenix.sawa.config;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The opening-hours rule and the date format rule that the shop and order screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonFunctionTest {

    private static String hourFromNow(int delta) {
        SimpleDateFormat hour = new SimpleDateFormat("HH", Locale.US);
        hour.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        int h = (Integer.parseInt(hour.format(new Date())) + delta + 24) % 24;
        return String.format(Locale.US, "%02d:00:00", h);
    }

    @Test
    public void shopIsOpenOnlyWithinItsHours() {
        // from < to around the current hour: open, both end hours included
        if (hourFromNow(-1).compareTo(hourFromNow(1)) < 0) {
            assertEquals(1, CommonFunction.getshopstatus(hourFromNow(-1), hourFromNow(1)));
            assertEquals(1, CommonFunction.getshopstatus(hourFromNow(0), hourFromNow(1)));
        }
        // a window that ended before now, or starts later, is closed
        if (hourFromNow(-3).compareTo(hourFromNow(-1)) < 0) {
            assertEquals(2, CommonFunction.getshopstatus(hourFromNow(-3), hourFromNow(-1)));
        }
        // equal bounds and unreadable times count as closed
        assertEquals(2, CommonFunction.getshopstatus(hourFromNow(0), hourFromNow(0)));
        assertEquals(2, CommonFunction.getshopstatus("", "10:00:00"));
        assertEquals(2, CommonFunction.getshopstatus(null, null));
    }

    @Test
    public void shopsOpenUntilNoonFromNoonAndOverMidnight() {
        assertEquals(hourFromNow(0).compareTo("12:00:00") <= 0 ? 1 : 2, CommonFunction.getshopstatus("00:00:00", "12:00:00"));
        assertEquals(1, CommonFunction.getshopstatus("12:00:00", "11:00:00"));   // noon through the night to 11
        assertEquals(1, CommonFunction.getshopstatus(hourFromNow(1), hourFromNow(0)));   // from the next hour round to this one
    }

    @Test
    public void datesChangeFormatAndUnreadableOnesShowNothing() {
        assertEquals("17/12/2026",
                CommonFunction.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", "2026-12-17"));
        assertEquals("", CommonFunction.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", ""));
        assertEquals("", CommonFunction.changeDateFormat("yyyy-MM-dd", "dd/MM/yyyy", "soon"));
    }
}
