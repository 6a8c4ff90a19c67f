/*
 * Gathers static helpers used across the app: geocoding to a country name, date and time
 * formatting, opening-hours checks in the fixed shop zone GMT+03:00, activity switching with
 * alternating slide animations, progress dialogs, typed SharedPreferences access and confirmation
 * dialogs. Shared mutable state lives in static fields: slide_act_flag flips on every
 * changeactivity call, and pd holds the progress dialog that createProgressBar replaces and
 * destroyProgressBar dismisses. getShopCalendar and getSimpleDateFormat pin the zone so that
 * dialogOrderDeliveryTime can compare a delivery moment with the shop's window on the same day.
 * Every preference goes to the default SharedPreferences file, and a key must be read with the
 * getter of the type it was written with.
 */
package com.melbenix.sawa.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.melbenix.loginpoc.reciver.ConnectivityReceiver;
import com.melbenix.sawa.R;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.LoginResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class CommonFunction {
    /**
     * Flipped by each changeactivity call, so consecutive switches alternate between the left and
     * right slide animations.
     */
    public static boolean slide_act_flag = false;
    public static int displayHeight;
    public static int displayWidth;
    /**
     * Email pattern: a local part of letters, digits, dot, underscore or hyphen, an @, then a
     * domain label followed by one or more dot-prefixed labels, so a host with no dot does not
     * match.
     */
    public static String emailvalid = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    public static String getCountryName(Context context, double latitude, double longitude) {
        String _Country = "";
        // Locale.US makes the geocoder return English country names. The result is the first
        // address's country, null when the geocoder finds no address, and an empty string when the
        // lookup throws IOException.
        Geocoder geocoder = new Geocoder(context, Locale.US);
        try {
            List<Address> addressList = geocoder.getFromLocation(
                    latitude, longitude, 1);
            if (addressList != null && !addressList.isEmpty()) {
                _Country = addressList.get(0).getCountryName();
                Log.e("getCountryName", _Country);
                return addressList.get(0).getCountryName();
            }
            _Country = null;
        } catch (IOException e) {
        }
        return _Country;
    }

    /**
     * Sets the enabled flag on the view and then, depth first, on every descendant, so disabling a
     * layout also disables all of its nested controls.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Parses date_time with old_format_str and reformats it with new_format_str, both in the
     * default locale; for example "HH:mm:ss" to "hh:mm a" turns "14:30:00" into "02:30 PM" in an
     * English locale. Empty or unparseable input gives an empty string, as does null input, whose
     * NullPointerException is caught by the outer handler.
     */
    public static String changeDateFormat(String old_format_str, String new_format_str, String date_time) {
        SimpleDateFormat old_sdf, new_sdf;
        String date_str = "";

        try {
            if (date_time.isEmpty()) {
                return "";
            }
            old_sdf = new SimpleDateFormat(old_format_str, Locale.getDefault());
            new_sdf = new SimpleDateFormat(new_format_str, Locale.getDefault());

            Date date = null;

            try {
                date = old_sdf.parse(date_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null)
                date_str = new_sdf.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return date_str;

    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a fresh View stands in so the call still has a view to take a
        // window token from.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Current shop time on a 12-hour clock with AM/PM markers in GMT+03:00; the US locale keeps
     * those markers in English.
     */
    public static String getshoptime() {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));

        return format.format(new Date());
    }
    /**
     * Current instant as a calendar whose fields read in the shop zone GMT+03:00.
     */
    public static Calendar getShopCalendar(){
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+03:00"));
    }
    /**
     * Formatter with the given pattern, the US locale and the shop zone, so parsing and formatting
     * agree with getShopCalendar.
     */
    public static SimpleDateFormat getSimpleDateFormat(String format){
        SimpleDateFormat sdf= new SimpleDateFormat(format, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        return sdf;
    }
    /**
     * Pads a one-character number with a leading zero: 7 becomes "07", while 12 stays "12".
     */
    public static String timePrefix(long time) {
        String oldtime = String.valueOf(time);

        if (oldtime.length() < 2) {
            oldtime = "0" + oldtime;
        }
        return oldtime;
    }

    // Returns 1 when the current hour lies within the opening hours, 2 otherwise
    public static int getshopstatus(String fromtime, String totime) {
        try {
            String currenttime = getshoptime();

            // Both bounds are parsed as "HH:mm:ss" and cut down to the hour of day in GMT+03:00.
            // Minutes and seconds are dropped, so every comparison is by whole hours.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.US);
            SimpleDateFormat dff = new SimpleDateFormat("HH", Locale.US);

            df.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
            dff.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));

            Date fromtiming = df.parse(fromtime);
            fromtime = dff.format(fromtiming);

            Date totiming = df.parse(totime);
            totime = dff.format(totiming);

            currenttime = dff.format(new Date());

            Log.e("totime", totime);
            Log.e("fromtime", fromtime);
            Log.e("currenttime", currenttime);

            // When from is earlier than to, the window lies within one day and both ends count as
            // open, so 9 to 17 is open at hours 9 through 17. When from is later, the window wraps
            // past midnight: 22 to 2 is open at hour 23 and at hour 1 but not at hour 12. Equal
            // hours go to the else branch and report closed.
            if (Integer.parseInt(fromtime) < Integer.parseInt(totime)) {
                if (Integer.parseInt(fromtime) <= Integer.parseInt(currenttime) &&
                        Integer.parseInt(totime) >= Integer.parseInt(currenttime)) {
                    return 1;
                }
            } else if (Integer.parseInt(fromtime) > Integer.parseInt(totime)) {
                if (Integer.parseInt(fromtime) <= Integer.parseInt(currenttime) ||
                        Integer.parseInt(totime) >= Integer.parseInt(currenttime)) {
                    return 1;
                }
            } else {
                return 2;
            }
            return 2;
        } catch (Exception e) {
            // Any failure, such as a bound not in HH:mm:ss form, ends here and the method returns
            // 2.
            e.printStackTrace();
        }

        return 2;
    }

    /**
     * ctx must be an Activity or the casts throw. The new activity is started and the current one
     * finished before the transition is overridden, so the animation applies to this switch. The
     * direction alternates with slide_act_flag and uses the slide_in_right pair while the flag is
     * false.
     */
    public static void changeactivity(Context ctx, Class<?> target_activity) {
        Intent intent = new Intent(ctx, target_activity);

        ((Activity) ctx).startActivityForResult(intent, 0);
        ((Activity) ctx).finish();
        if (slide_act_flag) {
            ((Activity) ctx).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            slide_act_flag = false;
        } else {
            ((Activity) ctx).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            slide_act_flag = true;
        }
    }

    /**
     * Formats with at most two fraction digits in an English locale so the decimal point is a dot
     * that Double.valueOf can read back: 3.14159 becomes "3.14" and then 3.14, and 2.0 becomes "2"
     * and then 2.0.
     */
    public static double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        twoDForm.applyPattern("#0.##");
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * Shows the dialog before calling setContentView, then swaps in the custom progress layout on
     * a transparent window. If any step throws, a plain ProgressDialog is returned instead, and it
     * has not been shown.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = null;
        try {
            dialog = new ProgressDialog(mContext, R.style.ProThemeOrange);
            dialog.show();
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setProgressDrawable(new ColorDrawable(Color.GRAY));
            dialog.setContentView(R.layout.custom_dialog_progresslayout);
        } catch (WindowManager.BadTokenException e) {
            dialog = new ProgressDialog(mContext);
        } catch (Exception e) {
            dialog = new ProgressDialog(mContext);
        }
        return dialog;
    }

    /**
     * The single progress dialog shared by both createProgressBar overloads and
     * destroyProgressBar.
     */
    static ProgressDialog pd;

    /**
     * If pd already holds a dialog, it is dismissed before a new non-cancelable one with the same
     * setup is created, shown and stored.
     */
    public static ProgressDialog createProgressBar(Context context, String message) {
        if (pd == null) {
            pd = new ProgressDialog(context, R.style.ProThemeOrange);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(message);
            pd.setCancelable(false);
            pd.show();
        } else {
            pd.dismiss();
            pd = null;

            pd = new ProgressDialog(context, R.style.ProThemeOrange);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(message);
            pd.setCancelable(false);
            pd.show();
        }

        return pd;
    }

    /**
     * Rebuilds the logged-in user from the JSON stored under Constants.userdata; with nothing
     * stored, the empty default makes Gson return null.
     */
    public static LoginResponse getloginresponse(Context mContext) {
        return new Gson().fromJson(getPreference(mContext, Constants.userdata, ""), LoginResponse.class);
    }

    /**
     * timestamp is in seconds and is multiplied by 1000 for Date. Unlike the shop helpers, this
     * uses the device's default locale and time zone, and a non-numeric string throws
     * NumberFormatException.
     */
    public static String timeStamp(String timestamp) {
        Long l_timestamp = Long.valueOf(String.valueOf(timestamp));
        Date date = new java.util.Date(l_timestamp * 1000);

        SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM dd, yyyy hh:mma");
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    /**
     * Replaces pd without dismissing a previous dialog. True lets the user dismiss it.
     */
    public static ProgressDialog createProgressBar(Context context, String message, boolean cancelable) {
        pd = new ProgressDialog(context, R.style.ProThemeOrange);
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.setMessage(message);
        pd.setCancelable(cancelable);

        pd.show();
        return pd;
    }

    /**
     * Dismisses the shared dialog but leaves it in pd, so the next createProgressBar call
     * dismisses it again before replacing it.
     */
    public static void destroyProgressBar() {
        if (pd != null) pd.dismiss();
    }

    /**
     * Reads the receiver's connectivity state and shows a short no-internet toast when offline,
     * returning that state so callers can stop early.
     */
    public static boolean checkConnection(Activity activity) {
        boolean connectionStatus = ConnectivityReceiver.isConnected();
        if (!connectionStatus)
            Toast.makeText(activity, R.string.msg_NO_INTERNET_RESPOND,
                    Toast.LENGTH_SHORT).show();
        return connectionStatus;
    }

    /**
     * Each setter writes with apply, which updates the in-memory values at once and writes them to
     * disk asynchronously.
     */
    public static void setPreference(Context context, String key, boolean value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getPreference(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(key, defaultValue);
    }

    public static void setPreference(Context context, String key, int value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getPreference(Context context, String key, int defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(key, defaultValue);
    }

    public static void setPreference(Context context, String key, float value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static float getPreference(Context context, String key, float defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getFloat(key, defaultValue);
    }

    public static void setPreference(Context context, String key, long value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getPreference(Context context, String key, long defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getLong(key, defaultValue);
    }

    /**
     * Stored as the raw bits of the double in a long slot, so it must be read back with the double
     * getter; the long getter would return the bit pattern.
     */
    public static void setPreference(Context context, String key, double value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, Double.doubleToLongBits(value));
        editor.apply();
    }

    /**
     * The default is converted to bits as well, so a missing key returns defaultValue unchanged.
     */
    public static double getPreference(Context context, String key, double defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return Double.longBitsToDouble(pref.getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    public static void setPreference(Context context, String key, String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, defaultValue);
    }

    /**
     * Sets the system night mode through UiModeManager: yes when isNightMode is true, no
     * otherwise.
     */
    public static void setNightMode(Context context, boolean isNightMode) {
        UiModeManager uiModeManager = (UiModeManager) context
                .getSystemService(Context.UI_MODE_SERVICE);

        if (isNightMode)
            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
        else
            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
    }

    /**
     * The dialog can only be closed with its buttons: Yes calls acceptPreOrder and then closes, No
     * only closes.
     */
    public static void dialogAvailablePreOrder(Context context, AvailablePreOrderCallback availablePreOrderCallback) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(R.string.are_you_sure_you_want_to_add)
                .setMessage(R.string.the_selected_item_needs_one_day)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        availablePreOrderCallback.acceptPreOrder();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.no, (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Same flow as dialogAvailablePreOrder with a message about the store being closed; only Yes
     * triggers acceptPreOrder.
     */
    public static void dialogCloseStoreAndCustomerOrder(Context context, AvailablePreOrderCallback availablePreOrderCallback) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(R.string.are_you_sure_you_want_to_add)
                .setMessage(R.string.the_selected_item_but_store_close)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        availablePreOrderCallback.acceptPreOrder();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.no, (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds the delivery window on the day of yourDate, or of the current shop time when it is
     * null, by joining that day with from_time and to_time and parsing in GMT+03:00. If yourDate
     * falls outside the window, a message with both times is shown and acceptPreOrder runs when OK
     * is pressed; inside the window it runs at once. Example: from "09:00:00" to "17:00:00" with
     * yourDate at 18:30 shop time shows the dialog.
     */
    public static void dialogOrderDeliveryTime(Context context, String from_time, String to_time, Calendar yourDate, AvailablePreOrderCallback availablePreOrderCallback) {
        SimpleDateFormat HH_mm_ss = getSimpleDateFormat("HH:mm:ss");
        Log.e("Data", "DataTime ===>   " + from_time + "   " + to_time);
        SimpleDateFormat sdf = getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf_dd = getSimpleDateFormat("yyyy-MM-dd");
        Calendar date = getShopCalendar();
        Calendar calendarFrom = Calendar.getInstance();
        Calendar calendarTo = Calendar.getInstance();
        if (yourDate == null)
            yourDate = date;
        try {
            // If the joined text fails to parse, the error is printed and the calendar keeps the
            // current instant it was created with.
            calendarFrom.setTime(Objects.requireNonNull(sdf.parse(sdf_dd.format(yourDate.getTime()) + " " + from_time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            calendarTo.setTime(Objects.requireNonNull(sdf.parse(sdf_dd.format(yourDate.getTime()) + " " + to_time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.e("Data", "DataTime ===>   123   " + sdf.format(calendarFrom.getTime()) + "   " + sdf.format(calendarTo.getTime()) + "     " + sdf.format(Calendar.getInstance().getTime()));
        String message = "Delivery is available according to the area you have chosen from the hour "
                + HH_mm_ss.format(calendarFrom.getTime()) + " until " + HH_mm_ss.format(calendarTo.getTime())
                + " according to Local Time" + "\n\n" +
                "If you place your order after or before this time the order will be treated as a pre-order, so please choose the time for delivery according to the time mentioned above";
        if (!getPreference(context, Constants.languageid, "0").equalsIgnoreCase("0")) {
            message = " التوصيل متاح حسب المنطقة التي قمت باختيارها من الساعة " + "\n\n" +
                    "إذا قمت بطلبك بعد أو قبل هذا التوقيت سيتم معاملة الطلب كـ طلب مسبق، لذالك رجاءً حدد الوقت للتسليم حسب الوقت المذكور أعلاه" +
                    HH_mm_ss.format(calendarFrom.getTime()) + " حتى " + HH_mm_ss.format(calendarTo.getTime()) + " حسب توقيت دمشق ";
            message = " التوصيل متاح حسب المنطقة التي قمت باختيارها من الساعة " + HH_mm_ss.format(calendarFrom.getTime()) + " حتى ++ " + " حسب توقيت دمشق ";
        }
        // The text shown comes from the address_time_dialog resource, filled with the start and
        // end times.
        message = context.getString(R.string.address_time_dialog, HH_mm_ss.format(calendarFrom.getTime()), HH_mm_ss.format(calendarTo.getTime()));
        // Both ends are inclusive: a time exactly at from or to counts as inside the window and
        // skips the dialog.
        if (calendarFrom.getTime().getTime() > yourDate.getTime().getTime() || yourDate.getTime().getTime() > calendarTo.getTime().getTime()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            availablePreOrderCallback.acceptPreOrder();
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else
            availablePreOrderCallback.acceptPreOrder();
    }
}
