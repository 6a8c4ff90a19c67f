/*
 * Holds the string constants the app shares: plain values it compares against, the payment
 * settings, broadcast action names, and keys. Every member is a public static final String set
 * from a literal, so Java copies each value into the classes that use it, and a changed value only
 * reaches them once they are compiled again. Because a key's value is the name of a field or a
 * stored setting, editing a value changes what is sent, read or stored, while renaming a constant
 * changes only the code.
 */
package com.melbenix.sawa.config;

/**
 * Keys and fixed values shared by the whole app. A key's value is its own name: the same string
 * names a request or reply field, a preference, a Bundle argument or an Intent extra.
 */
public class Constants {

    // Values
    public static final String true_ = "true";
    /**
     * The values "1" and "0" are strings, so they are compared with equals and not ==. For
     * example, ProductAdapter and BaseActivity test the stored language id against "0".
     */
    public static final String one = "1";
    public static final String zero = "0";
    public static final String android = "android";
    public static final String delete_action = "D";
    public static final String note = "note";
    public static final String varient_error = "varient_error";
    public static final String removed = "removed";
    /**
     * Country name codes hidden from the country pickers, comma separated; empty hides none.
     */
    public static final String removeCountryCode = "";
    public static final String us = "US";
    public static final String termcondition = "https://www.example.com/terms";

    // Payment stand-in (local test keys, no real charge)
    public static final String stripe_key = "pk_test_local";
    /**
     * The value already begins with the Bearer scheme word and a space, so it is a complete header
     * value and callers add no prefix.
     */
    public static final String stripe_header = "Bearer sk_test_local";
    public static final String stripe_api_version = "2020-08-27";

    // Broadcast actions (isFav and isNotFav are also the extra names)
    public static final String update = "com.melbenix.sawa.UPDATE";
    public static final String select = "com.melbenix.sawa.SELECT_AREA";
    public static final String isFav = "isFav";
    public static final String isNotFav = "isNotFav";

    // Keys
    public static final String action = "action";
    public static final String address = "address";
    public static final String address_id = "address_id";
    public static final String address_name = "address_name";
    public static final String addressdata = "addressdata";
    public static final String ads = "ads";
    /**
     * Keep this spelling, and that of default_currency_symbole and longitutde below: each value is
     * the exact name the other side uses, and a corrected string would no longer match.
     */
    public static final String app_notifcation = "app_notifcation";
    public static final String area_id = "area_id";
    public static final String area_name = "area_name";
    public static final String building = "building";
    public static final String cart_id = "cart_id";
    public static final String cart_total = "cart_total";
    public static final String category_id = "category_id";
    public static final String category_image = "category_image";
    public static final String category_name = "category_name";
    public static final String category_type = "category_type";
    public static final String child_id = "child_id";
    public static final String city = "city";
    public static final String comment = "comment";
    public static final String countries_id = "countries_id";
    public static final String country_name = "country_name";
    public static final String country_sort_name = "country_sort_name";
    public static final String countrycode = "countrycode";
    public static final String currency_id = "currency_id";
    public static final String customer_id = "customer_id";
    public static final String data = "data";
    public static final String date = "date";
    public static final String default_currency_id = "default_currency_id";
    /**
     * ProductAdapter reads this preference and falls back to the dollar_symbol string when it is
     * unset. It puts the symbol after the amount.
     */
    public static final String default_currency_symbole = "default_currency_symbole";
    public static final String delivery_cost = "delivery_cost";
    public static final String delivery_time = "delivery_time";
    public static final String delivery_time_updated_at = "delivery_time_updated_at";
    public static final String details = "details";
    public static final String device_token = "device_token";
    public static final String device_type = "device_type";
    public static final String email = "email";
    public static final String facebook = "facebook";
    public static final String fields = "fields";
    public static final String first_name = "first_name";
    public static final String flat = "flat";
    public static final String floor = "floor";
    public static final String from = "from";
    public static final String google = "google";
    public static final String house = "house";
    public static final String id = "id";
    public static final String img = "img";
    public static final String isChangeAddress = "isChangeAddress";
    public static final String isFromSetting = "isFromSetting";
    /**
     * This key holds a boolean preference. ProductAdapter reads it with a default of false, so on
     * a fresh install the favourite and add taps open WelcomeActivity.
     */
    public static final String isLogin = "isLogin";
    public static final String isOrderStatus = "isOrderStatus";
    public static final String isPreOrder = "isPreOrder";
    public static final String isReorder = "isReorder";
    public static final String isSelectAddress = "isSelectAddress";
    public static final String isSocialLogin = "isSocialLogin";
    public static final String isfromhome = "isfromhome";
    public static final String isnightmode = "isnightmode";
    public static final String keyword = "keyword";
    /**
     * BaseActivity and ProductAdapter both read this key with a default of "0". So with no stored
     * value the app uses the English locale and product_name, and any other value selects Arabic
     * and product_name_ar.
     */
    public static final String languageid = "languageid";
    public static final String last_name = "last_name";
    public static final String latitude = "latitude";
    public static final String longitutde = "longitutde";
    public static final String main_store_id = "main_store_id";
    public static final String message = "message";
    public static final String mobile = "mobile";
    public static final String mobile_no = "mobile_no";
    public static final String msg = "msg";
    public static final String name = "name";
    public static final String new_keyword = "new_keyword";
    public static final String number = "number";
    public static final String offer = "offer";
    public static final String orderDetails = "orderDetails";
    public static final String order_id = "order_id";
    public static final String page = "page";
    public static final String parent_id = "parent_id";
    public static final String password = "password";
    public static final String position = "position";
    public static final String price = "price";
    public static final String product_id = "product_id";
    public static final String product_name = "product_name";
    public static final String product_total = "product_total";
    public static final String qty = "qty";
    public static final String receiver_name = "receiver_name";
    public static final String request_id = "request_id";
    public static final String sale = "sale";
    public static final String service_tax = "service_tax";
    public static final String set_no = "set_no";
    public static final String shop_id = "shop_id";
    public static final String shop_name = "shop_name";
    public static final String shorting = "shorting";
    public static final String skipwelcome = "skipwelcome";
    public static final String socialId = "socialId";
    public static final String socialType = "socialType";
    public static final String special_marks = "special_marks";
    public static final String status = "status";
    public static final String status_name = "status_name";
    public static final String store_id = "store_id";
    public static final String store_name = "store_name";
    public static final String store_name_arabic = "store_name_arabic";
    public static final String street = "street";
    public static final String sub_store_id = "sub_store_id";
    public static final String time = "time";
    public static final String total_amount = "total_amount";
    public static final String type = "type";
    public static final String user_id = "user_id";
    public static final String user_img = "user_img";
    public static final String user_star = "user_star";
    public static final String userdata = "userdata";
    public static final String variant_id = "variant_id";
}
