/*
 * Gathers the API base address and the endpoint names joined to it. Each endpoint constant's value
 * is its own name, so the string is the path segment itself. BASEURL is set once, when the class
 * is first loaded, and later code reads the same static field.
 */
package com.melbenix.sawa.config;

/**
 * Where the shop API lives. A request goes to BASEURL followed by the endpoint name, e.g.
 * BASEURL + login. BASEURL is read from the system property "sawa.baseurl" and falls back to the
 * local server.
 */
public class SawaConfig {

    /**
     * The system property is read only when the class initializes, so setting "sawa.baseurl" after
     * the first use of SawaConfig changes nothing. The field is not final, so code can still
     * assign it while the app runs. The base must end with "/" because endpoints have no leading
     * slash: a base ending in "api" joined with "login" gives "apilogin".
     */
    public static String BASEURL = System.getProperty("sawa.baseurl", "http://localhost:8099/");
    /**
     * Opened in the browser from the "developed by" line of the side menu.
     */
    public static final String developeby = "https://www.example.com/";

    // Endpoints
    public static final String address_add_edit = "address_add_edit";
    public static final String addressdelete = "addressdelete";
    public static final String addresslist = "addresslist";
    public static final String addtocart = "addtocart";
    public static final String app_version = "app_version";
    public static final String cartlist = "cartlist";
    public static final String clearcart = "clearcart";
    public static final String convertAmount = "convertAmount";
    public static final String deleteUser = "deleteUser";
    public static final String favouriteproduct = "favouriteproduct";
    public static final String forgotPassword = "forgotPassword";
    public static final String getaboutprivcy = "getaboutprivcy";
    public static final String getadbanner = "getadbanner";
    public static final String getadsproduct = "getadsproduct";
    public static final String getadsshop = "getadsshop";
    public static final String getareas = "getareas";
    public static final String getcategory = "getcategory";
    public static final String getcurrency = "getcurrency";
    public static final String getdeliverytime = "getdeliverytime";
    public static final String getfavouriteproductlist = "getfavouriteproductlist";
    public static final String gethomeproduct = "gethomeproduct";
    public static final String gethometile = "gethometile";
    public static final String getnewproduct = "getnewproduct";
    public static final String getofferproduct = "getofferproduct";
    public static final String getoffershop = "getoffershop";
    public static final String getpair = "getpair";
    public static final String getproduct = "getproduct";
    public static final String getrelatedproduct = "getrelatedproduct";
    public static final String getsaleproduct = "getsaleproduct";
    public static final String getsaleshop = "getsaleshop";
    public static final String getshop = "getshop";
    public static final String getshopbanner = "getshopbanner";
    public static final String getstore = "getstore";
    public static final String login = "login";
    /**
     * The spelling is kept because the string itself forms the request path.
     */
    public static final String notifiacation = "notifiacation";
    public static final String orderdetail = "orderdetail";
    public static final String orderlist = "orderlist";
    public static final String placeorder = "placeorder";
    public static final String product_pin = "product_pin";
    public static final String productdetail = "productdetail";
    public static final String register = "register";
    public static final String searchproduct = "searchproduct";
    public static final String shop_pin = "shop_pin";
    public static final String sociallogin = "sociallogin";
    public static final String stripe = "stripe";
    public static final String support = "support";
    public static final String updateFcmToken = "updateFcmToken";
    public static final String updatesetting = "updatesetting";
    public static final String userreview = "userreview";
}
