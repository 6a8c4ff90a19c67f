/*
 * Runs the app's main screen: a drawer shell that swaps fragments into one container and keeps the
 * top bar (market label, title, address, search icon, cart button and badge) matched to the
 * fragment on show. init looks up the views, wires every drawer entry and header button, and
 * registers back-stack and drawer listeners. It also starts AndroidNetworking calls (about info,
 * cart count, FCM token, app version), whose JSON replies are parsed with Gson. Shared state sits
 * in SharedPreferences through CommonFunction (login flag, store ids, cart total, address id) and
 * in static fields for the chosen address. Fragments report back through AdapterCallback
 * (changeImage, showcart) and public methods such as loadFragment and updatecardvalue, and onStart
 * refreshes the market label and address each time the screen becomes visible.
 */
package com.melbenix.sawa.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.baseactivity.BaseActivity;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.fragments.FragmentAbout;
import com.melbenix.sawa.fragments.FragmentFavouriteList;
import com.melbenix.sawa.fragments.FragmentHistory;
import com.melbenix.sawa.fragments.FragmentHome;
import com.melbenix.sawa.fragments.FragmentProductList;
import com.melbenix.sawa.fragments.FragmentReciept;
import com.melbenix.sawa.fragments.FragmentSettings;
import com.melbenix.sawa.fragments.FragmentShoppingCart;
import com.melbenix.sawa.fragments.FragmentShops;
import com.melbenix.sawa.fragments.FragmentSupport;
import com.melbenix.sawa.fragments.ProductDetailsFragment;
import com.melbenix.sawa.fragments.RestaurantDetailFragment;
import com.melbenix.sawa.fragments.SearchFragment;
import com.melbenix.sawa.fragmentsDialog.SelectAddressDialogFragment;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.models.AboutResponse;
import com.melbenix.sawa.models.UpdateVersionResp;
import com.melbenix.sawa.responses.GetStoreResponse;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseAddressList;
import com.melbenix.sawa.responses.ResponseCartList;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements AdapterCallback {

    public static String reOrderId;
    public static Boolean isPreOrder = false;
    /**
     * Filled by getaboutus when its reply arrives. The social-link click handlers read it and do
     * nothing while it is null, for example when tapped before the request returns or when the
     * device was offline at init.
     */
    AboutResponse aboutResponse;
    ImageView imgHome, imgNotification, imgCart, imgFav, imgSetting, imgAbout, imgSupport, imgOrder, imgLogout;
    GetStoreResponse getStoreResponse;
    /**
     * Market id, read from preferences with a default of 0 in init and onStart and overwritten
     * when a market is picked in showdialog.
     */
    int storeId;
    TextView txtHome, txtNotification, txtCart, txtFav, txtSetting, txtAbout, txtSupport, txtLogout, tv_test;
    ImageView menu;

    String storeName;
    TextView tv_cart_total;
    ConstraintLayout cl_cart_btn;
    ImageView iv_search;
    DrawerLayout drawerLayout;
    FrameLayout fragment_container;
    ImageView nav_facebook, nav_instagram, nav_twitter, nav_whatsapp;
    TextView tv_delivering;
    UpdateVersionResp updateVersionResp;
    TextView tv_copyright, tv_developeby;
    /**
     * Order-status dot on the header and its twin inside the drawer. showOrderStatus shows or
     * hides both in the same call.
     */
    private View orderStatusBadge, navOrderStatusBadge;
    /**
     * Kept as a field because init runs again after a market is picked. The old listener is
     * removed before a new one is added, so only one listener updates the cart and search
     * visibility per back-stack change.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Kept for the same reason as the back-stack listener, so a second init call replaces the
     * drawer listener instead of stacking a second one.
     */
    private DrawerLayout.DrawerListener drawerListener;
    View view;
    /**
     * Set by the first back press while the home fragment is showing. While it is true, a back
     * press on home leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Maps a fragment's toString() to the header title it last passed to sethometitle. getSetTitle
     * reads it after a pop to restore the title of the fragment that is now showing.
     */
    private HashMap<String, String> fragmentTitle = new HashMap<>();

    /**
     * Static so the static selectedAddress method can update the label without an instance. It
     * holds the view found by the most recent init call.
     */
    private static TextView tv_address;
    private static ResponseAddressList.DataEntity selectedAddress;

    /**
     * Registered as a field initialiser because the Activity Result API must be registered before
     * the activity is started. On RESULT_OK from the market screen it reruns init and reopens the
     * address picker, so the header, home fragment and network data are rebuilt for the new
     * market. Any other result code leaves the screen unchanged.
     */
    private ActivityResultLauncher<Intent> selectMarketResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    init();
                    getDialogOnOpen();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before init, since every findViewById in init depends on the
        // inflated layout.
        setContentView(R.layout.activity_home);
        init();
        // For a logged-in, online user this fetches the address list and opens the address picker
        // right after the screen is built.
        getDialogOnOpen();
        // Screen size in pixels is stored in CommonFunction's static fields for other code to
        // read. onConfigurationChanged repeats this so the values follow a rotation when the
        // activity is not recreated.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        CommonFunction.displayWidth = displayMetrics.widthPixels;
        CommonFunction.displayHeight = displayMetrics.heightPixels;
    }

    /**
     * Looks up the views, attaches listeners, loads the home fragment and starts the network
     * calls. It can run more than once, from onCreate and again after a market is selected. Each
     * run pushes another FragmentHome transaction onto the back stack and sends the requests
     * again.
     */
    private void init() {
        menu = findViewById(R.id.menu);
        tv_cart_total = findViewById(R.id.tv_cart_total);
        cl_cart_btn = findViewById(R.id.cl_cart_btn);
        iv_search = findViewById(R.id.iv_search);
        orderStatusBadge = findViewById(R.id.view_order_status);
        navOrderStatusBadge = findViewById(R.id.nav_view_order_status);
        view = findViewById(R.id.custom_navView);

        drawerLayout = findViewById(R.id.drawer_layout);
        fragment_container = findViewById(R.id.fragment_container);
        tv_test = findViewById(R.id.tv_test);
        tv_address = findViewById(R.id.tv_address);

        // First menu listener: it only toggles the drawer. changeImage later replaces it with one
        // that checks which icon is showing.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
            }
        });

        // commit() only schedules the transaction. The back-stack listener registered further down
        // in init is therefore already in place when it runs, and it sets the cart and search
        // visibility for the home screen.
        loadFragment(new FragmentHome());

        imgHome = findViewById(R.id.iv_home);
        imgNotification = findViewById(R.id.iv_notification);
        imgCart = findViewById(R.id.iv_cart);
        imgOrder = findViewById(R.id.iv_orderhistory);
        imgFav = findViewById(R.id.iv_favourite);
        imgSetting = findViewById(R.id.iv_settings);
        imgAbout = findViewById(R.id.iv_about_privacy);
        imgSupport = findViewById(R.id.iv_support);
        imgLogout = findViewById(R.id.iv_logout);
        nav_facebook = findViewById(R.id.nav_facebook);
        nav_instagram = findViewById(R.id.nav_instagram);
        nav_twitter = findViewById(R.id.nav_twitter);
        nav_whatsapp = findViewById(R.id.nav_whatsapp);
        tv_delivering = findViewById(R.id.tv_delivering);


        txtHome = findViewById(R.id.nav_home);
        txtNotification = findViewById(R.id.nav_notication);
        txtCart = findViewById(R.id.nav_cart);
        txtOrder = findViewById(R.id.nav_order);
        txtFav = findViewById(R.id.nav_fav);
        txtSetting = findViewById(R.id.nav_settings);
        txtAbout = findViewById(R.id.nav_about);
        txtSupport = findViewById(R.id.nav_support);
        txtLogout = findViewById(R.id.nav_logout);
        tv_copyright = findViewById(R.id.tv_copyright);
        tv_developeby = findViewById(R.id.tv_developeby);


        // Drawer entries come in text and icon pairs that do the same thing. Each calls
        // toggleLeftDrawer, which closes the drawer because it is open when an entry is tapped,
        // and then replaces the container with a new fragment that goes on the back stack.
        txtFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                loadFragment(new FragmentFavouriteList());
            }
        });

        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                loadFragment(new FragmentFavouriteList());
            }
        });

        txtCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                loadFragment(new FragmentShoppingCart());
            }
        });

        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                loadFragment(new FragmentShoppingCart());
            }
        });

        txtHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();

                // If home is already showing, its init is run again before a fresh FragmentHome is
                // pushed on top. The replaced instance remains held by its back-stack entry for a
                // later pop.
                Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (container instanceof FragmentHome) {
                    ((FragmentHome) container).init();
                }

                loadFragment(new FragmentHome());
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();

                // Same as the text entry: refresh the current home, then push a new one.
                Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (container instanceof FragmentHome) {
                    ((FragmentHome) container).init();
                }

                loadFragment(new FragmentHome());
            }
        });
        txtNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                // Notifications are pushed like the other entries, so back returns to the screen
                // that was showing before.
                loadFragment(new FragmentNotifications());
            }
        });
        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                loadFragment(new FragmentNotifications());
            }
        });


        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                // Settings gets special back handling in onBackPressed and in the menu listener
                // set by changeImage: leaving it rebuilds home instead of just popping.
                loadFragment(new FragmentSettings());
            }
        });
        txtSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                loadFragment(new FragmentSettings());
            }
        });


        txtOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                // Order history opens from both the text and the icon entry.
                loadFragment(new FragmentHistory());
            }
        });
        imgOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                loadFragment(new FragmentHistory());
            }
        });


        txtAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                // The about screen is a separate fragment; the about data kept in aboutResponse is
                // used here only for the social links.
                loadFragment(new FragmentAbout());
            }
        });
        imgAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                loadFragment(new FragmentAbout());
            }
        });

        txtSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                // Support opens from both the text and the icon entry.
                loadFragment(new FragmentSupport());
            }
        });
        imgSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                loadFragment(new FragmentSupport());
            }
        });

        // Text logout clears the login flag and stored user data, opens LoginActivity, signs out
        // of Google and Facebook, and finishes this activity. The icon variant below clears the
        // same preferences and finishes, without the two SDK sign-out calls.
        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                CommonFunction.setPreference(HomeActivity.this, Constants.isLogin, false);
                CommonFunction.setPreference(HomeActivity.this, Constants.userdata, "");
                CommonFunction.changeactivity(HomeActivity.this, LoginActivity.class);

                // A client built with the default sign-in options is enough to call signOut, which
                // clears the cached Google account. The returned task is not awaited; finish runs
                // right after.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(HomeActivity.this, gso);
                mGoogleSignInClient.signOut();

                // Clears the Facebook SDK's current access token and profile.
                LoginManager.getInstance().logOut();
                HomeActivity.this.finish();
            }
        });

        // Clears the same two preferences as the text entry, then leaves for the login screen.
        imgLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
                CommonFunction.setPreference(HomeActivity.this, Constants.isLogin, false);
                CommonFunction.setPreference(HomeActivity.this, Constants.userdata, "");
                CommonFunction.changeactivity(HomeActivity.this, LoginActivity.class);
                HomeActivity.this.finish();
            }
        });


        // Search opens as a pushed fragment. The back-stack listener then hides the search icon,
        // because only the home fragment shows it.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    loadFragment(new SearchFragment());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each social link needs aboutResponse, its data and the matching field to be non-null,
        // otherwise the tap does nothing. If no installed app handles the URI, startActivity
        // throws ActivityNotFoundException, which the catch prints.
        nav_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (aboutResponse != null) {
                        if (aboutResponse.data != null) {
                            if (aboutResponse.data.fbUrl != null) {
                                String url = aboutResponse.data.fbUrl;
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same null checks as the Facebook link, using the Instagram URL field.
        nav_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (aboutResponse != null) {
                        if (aboutResponse.data != null) {
                            if (aboutResponse.data.instaUrl != null) {
                                String url = aboutResponse.data.instaUrl;
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same pattern, using the twtUrl field.
        nav_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (aboutResponse != null) {
                        if (aboutResponse.data != null) {
                            if (aboutResponse.data.twtUrl != null) {
                                String url = aboutResponse.data.twtUrl;
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        nav_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (aboutResponse != null) {
                        if (aboutResponse.data != null) {
                            if (aboutResponse.data.whtNo != null) {
                                String contact = aboutResponse.data.whtNo;
                                // The number and the greeting string are placed straight into the
                                // query. For example, a number 5551234 and a greeting of Hi give
                                // api.whatsapp.com/send?phone=5551234&text=Hi.
                                String url = "http://api.whatsapp.com/send?phone=" + contact + "&text=" + getString(R.string.hi);
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Reads the saved market id with 0 when none is stored, matching the default onStart uses.
        storeId = CommonFunction.getPreference(HomeActivity.this, Constants.store_id, 0);
        // The market label doubles as a button. Launching through selectMarketResult is what lets
        // a confirmed choice trigger the rebuild in the result callback.
        tv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(HomeActivity.this, SelectmarketActivity.class);
                    selectMarketResult.launch(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Removing before adding keeps exactly one listener alive across repeated init calls.
        if (backStackListener != null) {
            getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                try {

                    int i = getSupportFragmentManager().getBackStackEntryCount();


                    Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    // The cart button shows only for product details, restaurant details, product
                    // list, home and shops; every other fragment hides it. Search shows only on
                    // home. For example, popping from the cart back to home brings both back.
                    if (container instanceof ProductDetailsFragment || container instanceof RestaurantDetailFragment || container instanceof FragmentProductList || container instanceof FragmentHome || container instanceof FragmentShops) {
                        cl_cart_btn.setVisibility(View.VISIBLE);
                    } else {
                        cl_cart_btn.setVisibility(View.GONE);
                    }

                    if (container instanceof FragmentHome) {
                        iv_search.setVisibility(View.VISIBLE);
                    } else {
                        iv_search.setVisibility(View.GONE);
                    }

                    // Re-enables the fragment container on every back-stack change, so a
                    // transaction made while the drawer was open does not leave the content
                    // untouchable.
                    CommonFunction.enableDisableView(fragment_container, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);


        // Login is checked at tap time, so a login finished elsewhere takes effect here without
        // another init. Logged-out users are sent to WelcomeActivity instead of the cart.
        cl_cart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    if (CommonFunction.getPreference(HomeActivity.this, Constants.isLogin, false)) {
                        FragmentShoppingCart fragmentShoppingCart = new FragmentShoppingCart();
                        loadFragment(fragmentShoppingCart);
                    } else {
                        CommonFunction.changeactivity(HomeActivity.this, WelcomeActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // About info and cart count are requested only when connected. updateFcmToken and
        // getupdateversion run their own connection checks.
        if (CommonFunction.checkConnection(this)) {
            getaboutus();
        }
        if (CommonFunction.checkConnection(this)) {
            getcartcount();
        }
        updateFcmToken();


        // In night mode the market label uses the accent colour, otherwise black. This is set once
        // per init, so a later mode change shows only after init runs again.
        if (CommonFunction.getPreference(HomeActivity.this, Constants.isnightmode, false)) {
            tv_test.setTextColor(ContextCompat.getColor(this, R.color.color_FF9a3b));
        } else {
            tv_test.setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        if (drawerListener != null) {
            drawerLayout.removeDrawerListener(drawerListener);
        }
        // Disables the container while the drawer is fully open and re-enables it when closed.
        // This matches toggleLeftDrawer, so a drawer opened by swiping also blocks touches on the
        // content.
        drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                CommonFunction.enableDisableView(fragment_container, false);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                CommonFunction.enableDisableView(fragment_container, true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        };
        drawerLayout.addDrawerListener(drawerListener);

        // The version check runs last, so an update dialog opens above whatever init has already
        // shown.
        getupdateversion();

        tv_developeby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The link target comes from SawaConfig; a missing browser ends in the catch
                    // instead of a crash.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SawaConfig.developeby));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping the address label fetches the list again and reopens the picker, so each tap
        // costs one network request.
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogOnOpen();
            }
        });

    }


    /**
     * GETs the app-version endpoint. If status equals Constants.true_ (ignoring case) and the
     * server's appVersion is greater than the installed versionCode, the blocking update dialog
     * opens. For example, server 12 against installed 11 shows it, while 11 against 11 shows
     * nothing. Any other status shows a server-error toast.
     */
    private void getupdateversion() {
        try {
            if (CommonFunction.checkConnection(this)) {
                String url = SawaConfig.BASEURL + SawaConfig.app_version;
                Log.e("url", url);
                AndroidNetworking.get(url)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    updateVersionResp = gson.fromJson(response.toString(), UpdateVersionResp.class);
                                    if (updateVersionResp.status.equalsIgnoreCase(Constants.true_)) {
                                        PackageInfo pInfo = null;
                                        try {
                                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                            // Compares against the integer versionCode of this
                                            // package, not the versionName string.
                                            int version = pInfo.versionCode;
                                            Log.e("Data", "Version ==>  " + version);
                                            if (updateVersionResp.data.appVersion > version) {
                                                showupdateversiondialog();
                                            }
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast.makeText(HomeActivity.this, R.string.msg_server_error, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(HomeActivity.this, R.string.msg_server_error, Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every entry in the default SharedPreferences, then opens an update dialog.
     * setCancelable(false) plus a single positive button means back or an outside touch cannot
     * dismiss it.
     */
    private void showupdateversiondialog() {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(R.string.updatemessage).setTitle(R.string.updateapptitle)
                    .setCancelable(false)
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
            dialog.setPositiveButton(R.string.updatenow, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // shows the dialog again so the update prompt stays on screen
                    dialog.show();
                    try {

                        String appPackageName = HomeActivity.this.getPackageName();
                        try {
                            // Tries the market: URI first so the Play Store app opens. If nothing
                            // handles it, ActivityNotFoundException falls back to the web page,
                            // and both URIs carry this app's package name.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // create() builds the dialog from the builder; show() attaches it to this activity's
            // window.
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only for logged-in users when online. It POSTs the user id, main store id, sub store id
     * and a currency id that falls back to 231 when no default is stored. The reply's entry count
     * becomes the cart badge.
     */
    public void getcartcount() {
        try {
            if (CommonFunction.checkConnection(this)) {
                if (CommonFunction.getPreference(this, Constants.isLogin, false)) {

                    LoginResponse loginResponse = CommonFunction.getloginresponse(this);
                    String url = SawaConfig.BASEURL + SawaConfig.cartlist;
                    JSONObject mParams = new JSONObject();
                    if (CommonFunction.getPreference(this, Constants.isLogin, false)) {
                        mParams.put(Constants.user_id, loginResponse.data.id);
                        mParams.put(Constants.store_id, CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0));
                        mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0));
                    } else {
                        mParams.put(Constants.user_id, "");
                    }
                    mParams.put(Constants.currency_id, CommonFunction.getPreference(this, Constants.default_currency_id, 231));
                    Log.e("url", url);
                    Log.e("data", mParams.toString());
                    AndroidNetworking.post(url)
                            .addJSONObjectBody(mParams)
                            .setTag(url)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        CommonFunction.destroyProgressBar();
                                        Log.e("res", response.toString());
                                        Gson gson = new Gson();
                                        ResponseCartList responseCartList = gson.fromJson(response.toString(), ResponseCartList.class);
                                        if (responseCartList.status.equalsIgnoreCase(Constants.true_)) {
                                            try {
                                                if (responseCartList.data != null) {
                                                    Log.e("cart cout--------->", "" + responseCartList.data.size());
                                                    // The count is the number of entries in data, for
                                                    // example three entries give 3. It is written to
                                                    // preferences and then read back for the label, so
                                                    // showcart and updatecardvalue, which read the same
                                                    // key, show the same number. Null data stores and
                                                    // shows 0.
                                                    CommonFunction.setPreference(HomeActivity.this, Constants.cart_total, responseCartList.data.size());
                                                    tv_cart_total.setText(CommonFunction.getPreference(HomeActivity.this, Constants.cart_total, 0) + "");
                                                } else {
                                                    CommonFunction.setPreference(HomeActivity.this, Constants.cart_total, 0);
                                                    tv_cart_total.setText("0");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // A non-true status shows the server's own message
                                            // instead of changing the stored count.
                                            Toast.makeText(HomeActivity.this, responseCartList.message, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    try {
                                        CommonFunction.destroyProgressBar();
                                        Toast.makeText(HomeActivity.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress bar and GETs the about/privacy endpoint. The parsed reply is kept in
     * aboutResponse for the social-link handlers, and a non-true status shows the server message.
     * Both callbacks dismiss the progress bar.
     */
    private void getaboutus() {
        try {
            if (CommonFunction.checkConnection(this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(this);
                String url = SawaConfig.BASEURL + SawaConfig.getaboutprivcy;
                Map<String, String> mParams = new HashMap<>();
                mParams.put(Constants.store_id, String.valueOf(CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0)));
                mParams.put(Constants.sub_store_id, String.valueOf(CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0)));
                Log.e("url", url);
                Log.e("mParams", mParams.toString());
                AndroidNetworking.get(url)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    // Assigned even when status is not true, so the link handlers
                                    // may still find URLs in a failed reply if it carries data.
                                    aboutResponse = gson.fromJson(response.toString(), AboutResponse.class);

                                    if (!aboutResponse.status.equalsIgnoreCase(Constants.true_)) {
                                        Toast.makeText(HomeActivity.this, aboutResponse.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(HomeActivity.this, R.string.msg_server_error, Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks Firebase for the messaging token asynchronously. On success, and only if logged in, it
     * POSTs the user id and token. The reply body is ignored, while a network error shows a toast.
     * When logged out nothing is sent.
     */
    public void updateFcmToken() {
        try {
            if (CommonFunction.checkConnection(this)) {
                // Created outside the callback and captured by it, so it must stay effectively
                // final; each call to this method gets its own object.
                JSONObject mParams = new JSONObject();

                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {


                            if (CommonFunction.getPreference(HomeActivity.this, Constants.isLogin, false)) {
                                String url = SawaConfig.BASEURL + SawaConfig.updateFcmToken;
                                LoginResponse loginResponse = CommonFunction.getloginresponse(HomeActivity.this);
                                mParams.put(Constants.user_id, loginResponse.data.id);
                                mParams.put(Constants.device_token, s);
                                Log.e("url", url);
                                Log.e("data", mParams.toString());
                                AndroidNetworking.post(url)
                                        .addJSONObjectBody(mParams)
                                        .setTag(url)
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsJSONObject(new JSONObjectRequestListener() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                            }

                                            @Override
                                            public void onError(ANError error) {
                                                try {
                                                    CommonFunction.destroyProgressBar();
                                                    Toast.makeText(HomeActivity.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            } else {
                                mParams.put(Constants.user_id, "");
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens or closes the custom_navView drawer and sets the container's enabled state at once,
     * instead of waiting for the drawer listener's open or close callback.
     */
    private void toggleLeftDrawer() {
        if (drawerLayout.isDrawerOpen(view)) {
            drawerLayout.closeDrawer(view);
            CommonFunction.enableDisableView(fragment_container, true);
        } else {
            drawerLayout.openDrawer(view);
            CommonFunction.enableDisableView(fragment_container, false);
        }
    }

    /**
     * Replaces the container and adds the transaction to the back stack, so every navigation can
     * be popped. Returns false only for a null fragment. Because commit() is asynchronous,
     * findFragmentById called right after still returns the previous fragment.
     */
    public boolean loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
            return true;
        }
        return false;
    }

    /**
     * Adds on top of the current fragment without removing it, so both views stay in the
     * container. The fragment's toString() serves as both back-stack name and tag, which makes it
     * findable by that string.
     */
    public boolean addFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().addToBackStack(fragment.toString()).add(R.id.fragment_container, fragment, fragment.toString()).commit();
            Log.e("Fragment", "Fragment ===>  " + fragment.toString());
            return true;
        }
        return false;
    }


    /**
     * Both badges show only when the isOrderStatus preference is true and isShow is true. For
     * example, with the preference true but the back-arrow icon showing (isShow false), both are
     * hidden.
     */
    public void showOrderStatus(boolean isShow) {
        if (CommonFunction.getPreference(this, Constants.isOrderStatus, false) && isShow) {
            orderStatusBadge.setVisibility(View.VISIBLE);
            navOrderStatusBadge.setVisibility(View.VISIBLE);
        } else {
            orderStatusBadge.setVisibility(View.GONE);
            navOrderStatusBadge.setVisibility(View.GONE);
        }
    }

    /**
     * POSTs an empty countries_id with the current main and sub store ids. The reply is parsed
     * into getStoreResponse, and the raw JSON is handed to setstoredata for the label.
     */
    private void getStore() {
        try {
            if (CommonFunction.checkConnection(this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.getstore;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.countries_id, "");
                mParams.put(Constants.store_id, CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("mParams", mParams.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    getStoreResponse = gson.fromJson(response.toString(), GetStoreResponse.class);
                                    setstoredata(response);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(HomeActivity.this, getStoreResponse.message, Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads store names from the raw data array, not from the Gson model. With no saved store name
     * the label shows the first store, otherwise the saved one. With an empty array and no saved
     * name, get(0) throws and the catch leaves the label unchanged.
     */
    private void setstoredata(JSONObject object) {
        try {
            if (getStoreResponse.status.equalsIgnoreCase(Constants.true_)) {
                ArrayList<String> storelist = new ArrayList<>();

                JSONArray jsonArray = object.getJSONArray(Constants.data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    storelist.add(jsonObject.getString(Constants.store_name));
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_menu_popup_item, storelist);
                if (CommonFunction.getPreference(HomeActivity.this, Constants.store_name, "").equalsIgnoreCase("")) {

                    tv_test.setText(storelist.get(0));
                } else {
                    tv_test.setText(CommonFunction.getPreference(HomeActivity.this, Constants.store_name, ""));
                }
            } else {
                Toast.makeText(HomeActivity.this, getStoreResponse.message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a single-choice market list from the raw JSON names. The tapped index is looked up in
     * getStoreResponse.data, so the dialog depends on the JSON array and the Gson list sharing
     * order and length.
     */
    private void showdialog(JSONObject object) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builderSingle = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
            builderSingle.setTitle(getString(R.string.select_market));
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(HomeActivity.this, android.R.layout.select_dialog_singlechoice);

            ArrayList<String> storelist = new ArrayList<>();

            JSONArray jsonArray = object.getJSONArray(Constants.data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                storelist.add(jsonObject.getString(Constants.store_name));
                arrayAdapter.add(jsonObject.getString(Constants.store_name));
            }

            builderSingle.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Saves the chosen id and name to preferences, where init and onStart read
                        // them back.
                        storeId = getStoreResponse.data.get(which).id;
                        storeName = getStoreResponse.data.get(which).store_name;
                        CommonFunction.setPreference(HomeActivity.this, Constants.store_id, storeId);
                        CommonFunction.setPreference(HomeActivity.this, Constants.store_name, storeName);

                        Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        // Home is rebuilt only if it is the screen showing. Other screens pick up
                        // the new market when they are next loaded.
                        if (container instanceof FragmentHome) {
                            loadFragment(new FragmentHome());
                        }
                        tv_test.setText(getStoreResponse.data.get(which).store_name + "");

                        Log.e("Selected item : ", String.valueOf(which));
                        dialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builderSingle.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the header to title mode by showing the title and hiding the market label and
     * address. The title is filed in fragmentTitle 700 ms later, so a just-committed transaction
     * has run by then; it goes under whichever fragment is in the container at that moment.
     */
    public void sethometitle(String title) {
        try {
            tv_delivering.setText(title);
            tv_delivering.setVisibility(View.VISIBLE);
            tv_test.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (container != null) {
                        fragmentTitle.put(container.toString(), title);
                    }
                }
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by fragments with the icon for the menu button and a title. It sets the title, then
     * adjusts the header by fragment type. sethometitle hides the market label and address first,
     * and the home branch shows them again, the address only for logged-in users.
     */
    @Override
    public void changeImage(int image, final String title) {
        menu.setImageResource(image);
        tv_delivering.setText(title);
        sethometitle(title);
        Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Drawable hamburgerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu, null);
        if (container instanceof FragmentHome) {
            tv_test.setVisibility(View.VISIBLE);
            tv_delivering.setVisibility(View.GONE);
            iv_search.setVisibility(View.VISIBLE);

            if (CommonFunction.getPreference(this, Constants.isLogin, false)) {
                tv_address.setVisibility(View.VISIBLE);
            } else {
                tv_address.setVisibility(View.GONE);
            }

        } else {
            tv_test.setVisibility(View.GONE);
            iv_search.setVisibility(View.GONE);
        }

        // On the two detail fragments the cart button and title are shown and search is hidden.
        // Every other fragment has the cart button hidden here.
        if (container instanceof ProductDetailsFragment || container instanceof RestaurantDetailFragment) {
            cl_cart_btn.setVisibility(View.VISIBLE);
            tv_delivering.setVisibility(View.VISIBLE);
            iv_search.setVisibility(View.GONE);
        } else {
            cl_cart_btn.setVisibility(View.GONE);
        }

        // The badge shows only while the menu icon is the hamburger. Comparing ConstantState tells
        // whether the current drawable came from the same ic_menu resource. A back-arrow icon
        // gives false and hides both badges.
        showOrderStatus(menu.getDrawable().getConstantState().equals(hamburgerDrawable.getConstantState()));

        // Replaces init's menu listener. With the hamburger showing it opens the drawer for
        // logged-in users or sends others to WelcomeActivity. With any other icon it acts as back.
        menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (menu.getDrawable().getConstantState().equals(hamburgerDrawable.getConstantState())) {
                    if (CommonFunction.getPreference(HomeActivity.this, Constants.isLogin, false)) {
                        toggleLeftDrawer();
                    } else {
                        CommonFunction.changeactivity(HomeActivity.this, WelcomeActivity.class);
                    }

                } else {
                    Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    // popBackStack is asynchronous, so the container read just before is the
                    // fragment being left. Leaving settings pushes a fresh home and calls onStart
                    // to refresh the market label and address.
                    getSupportFragmentManager().popBackStack();
                    Log.e("Fragment", "Fragment ===>  changeds == " + container.toString());
                    if (container instanceof FragmentSettings) {
                        Log.e("data", "Count ==<  " + getSupportFragmentManager().getBackStackEntryCount());
                        loadFragment(new FragmentHome());
                        onStart();
                    }

                    // The title for the fragment revealed by the pop is restored after a delay,
                    // once the pop has run.
                    getSetTitle();
                }
            }
        });
    }

    /**
     * After 500 ms, reads the fragment now in the container and sets the title stored for it in
     * fragmentTitle. A fragment that never called sethometitle has no entry, and the null from the
     * map gives an empty title.
     */
    private void getSetTitle() {
        countLoop = 0;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                countLoop++;
                Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                Log.e("Fragment", "Fragment ===>  changeds == " + container.toString()+"    "+fragmentTitle.get(container.toString()));
                tv_delivering.setText(fragmentTitle.get(container.toString()));
            }
        }, 500);
    }

    int countLoop = 0;

    /**
     * Fragments call this to show the cart button with the stored count. Search is hidden because
     * the two are not shown together outside home.
     */
    @Override
    public void showcart() {
        cl_cart_btn.setVisibility(View.VISIBLE);
        iv_search.setVisibility(View.GONE);

        tv_cart_total.setText(CommonFunction.getPreference(HomeActivity.this, Constants.cart_total, 0) + "");
    }

    /**
     * Pops one back-stack entry, then calls onResume directly on the fragment found in the
     * container so it can refresh its data. Any exception is ignored.
     */
    public void gotoHome() {
        try {
            getSupportFragmentManager().popBackStack();

            Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (container != null) {
                container.onResume();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Back depends on the fragment showing. Home needs two presses to exit. Receipt and settings
     * pop with popBackStack(0, 0), which removes every entry above the one whose id is 0 and keeps
     * that entry. Settings then also pushes a fresh home and calls onStart. Anything else pops one
     * entry and restores its title, or falls back to the default when the stack is empty.
     */
    @Override
    public void onBackPressed() {

        Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (container instanceof FragmentHome) {
            if (doubleBackToExitPressedOnce) {
                // Calling super on the second press lets the system handle back before finish
                // closes the activity.
                super.onBackPressed();
                finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        } else if (container instanceof FragmentReciept) {
            getSupportFragmentManager().popBackStack(0, 0);
        } else if (container instanceof FragmentSettings) {
            Log.e("data", "Count ==<  " + getSupportFragmentManager().getBackStackEntryCount());
            getSupportFragmentManager().popBackStack(0, 0);
            // Pushing a new home after the pop makes sure the screen shown is a fresh home.
            // onStart then reloads the market label and address list.
            loadFragment(new FragmentHome());
            onStart();
        } else {
            // With no entries left, the default back behaviour finishes the activity.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                getSetTitle();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Redisplays the cart total stored in preferences, for fragments that changed the count and
     * need the header badge to match.
     */
    public void updatecardvalue() {
        try {
            tv_cart_total.setText(CommonFunction.getPreference(HomeActivity.this, Constants.cart_total, 0) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to the screen. With no saved store name the label asks the user to pick
     * a market. Otherwise it shows store_name when languageid is "0" and store_name_arabic for any
     * other value, and reloads storeId. The address list is refreshed at the end.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (CommonFunction.getPreference(HomeActivity.this, Constants.store_name, "").equalsIgnoreCase("")) {
            tv_test.setText(getString(R.string.select_market));
        } else {
            if (CommonFunction.getPreference(HomeActivity.this, Constants.languageid, "0").equalsIgnoreCase("0")) {
                tv_test.setText(CommonFunction.getPreference(HomeActivity.this, Constants.store_name, ""));
            } else {
                tv_test.setText(CommonFunction.getPreference(HomeActivity.this, Constants.store_name_arabic, ""));
            }
            storeId = CommonFunction.getPreference(HomeActivity.this, Constants.store_id, 0);
        }
        setAddressListData();

    }


    /*--------------get AddressList----------------------*/
    private void setAddressListData() {
        try {
            tv_address.setText(R.string.select_address);
            if (CommonFunction.getPreference(this, Constants.isLogin, false)) {
                Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

                if (container instanceof FragmentHome) {
                    tv_address.setVisibility(View.VISIBLE);
                }
            } else {
                tv_address.setVisibility(View.GONE);
                return;
            }

            if (!CommonFunction.getPreference(this, Constants.isLogin, false)) {
                return;
            }

            if (CommonFunction.checkConnection(this)) {
                LoginResponse loginResponse = CommonFunction.getloginresponse(this);
                String url = SawaConfig.BASEURL + SawaConfig.addresslist;
                JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(this, Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    Log.e("resAddressList", response.toString());
                                    Gson gson = new Gson();
                                    ResponseAddressList responseAddressList = gson.fromJson(response.toString(), ResponseAddressList.class);
                                    if (responseAddressList.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            // The saved id is read before selectedAddress(null)
                                            // writes 0 to preferences. For example, saved 7 with
                                            // list ids 3 and 7 selects entry 7 and writes 7 back.
                                            // Saved 9 with no match leaves the label at
                                            // select-address and the preference at 0.
                                            int addressId = CommonFunction.getPreference(getApplicationContext(), Constants.address_id, 0);
                                            selectedAddress(HomeActivity.this, null);
                                            for (int i = 0; i < responseAddressList.data.size(); i++) {
                                                ResponseAddressList.DataEntity dataEntity = responseAddressList.data.get(i);
                                            }
                                            if (addressId == 0) {
                                                selectedAddress(HomeActivity.this, null);
                                            } else
                                                for (int i = 0; i < responseAddressList.data.size(); i++) {
                                                    ResponseAddressList.DataEntity dataEntity = responseAddressList.data.get(i);
                                                    if (dataEntity.id == addressId) {
                                                        selectedAddress(HomeActivity.this, dataEntity);
                                                    }
                                                }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else
                                        Toast.makeText(getApplicationContext(), responseAddressList.message, Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                try {
                                    Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the entry in the static field and resets the label. An entry with a non-null
     * address_name shows that name and saves its id, and a null entry saves 0. An entry whose
     * address_name is null is stored, but the label stays at select-address and the saved id is
     * not changed.
     */
    public static void selectedAddress(Context context, ResponseAddressList.DataEntity dataEntity) {
        selectedAddress = dataEntity;
        tv_address.setText(R.string.select_address);
        if (tv_address != null) {
            if (selectedAddress != null) {
                if (selectedAddress.address_name != null) {
                    tv_address.setText(selectedAddress.address_name);
                    CommonFunction.setPreference(context , Constants.address_id, selectedAddress.id);
                }
            } else {
                CommonFunction.setPreference(context , Constants.address_id, 0);
            }
        } else {
            CommonFunction.setPreference(context , Constants.address_id, 0);
        }
    }

    /**
     * Returns the address last set through selectedAddress. It is null until one is chosen or
     * restored, and it is shared by every instance because the field is static.
     */
    public static ResponseAddressList.DataEntity getAddress() {
        return selectedAddress;
    }

    /**
     * Runs only for logged-in users when online. It shows a progress bar, POSTs for the address
     * list and, on a true status, opens SelectAddressDialogFragment with the whole reply, even
     * when the list is empty. The dismiss listener passed in does nothing.
     */
    private void getDialogOnOpen() {
        try {

            if (!CommonFunction.getPreference(this, Constants.isLogin, false)) {
                return;
            }

            if (CommonFunction.checkConnection(this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));
                LoginResponse loginResponse = CommonFunction.getloginresponse(this);
                String url = SawaConfig.BASEURL + SawaConfig.addresslist;
                JSONObject mParams = new JSONObject();
                if (CommonFunction.getPreference(this, Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, loginResponse.data.id);
                    mParams.put(Constants.store_id, CommonFunction.getPreference(this, Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(this, Constants.sub_store_id, 0));
                } else {
                    mParams.put(Constants.user_id, "");
                }
                Log.e("url", url);
                Log.e("mParams", String.valueOf(mParams));
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("resAddressList", response.toString());
                                    Gson gson = new Gson();
                                    ResponseAddressList responseAddressList = gson.fromJson(response.toString(), ResponseAddressList.class);
                                    if (responseAddressList.status.equalsIgnoreCase(Constants.true_)) {
                                        try {
                                            DialogFragment dialogFragment = new SelectAddressDialogFragment(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {

                                                }
                                            }, responseAddressList);
                                            // The empty tag means the dialog cannot be told apart
                                            // by tag, and each call can add another dialog to the
                                            // fragment manager.
                                            dialogFragment.show(getSupportFragmentManager(), "");

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else
                                        Toast.makeText(HomeActivity.this, responseAddressList.message, Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(HomeActivity.this, getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only for configuration changes this activity is declared in the manifest to handle.
     * Otherwise the activity is recreated and onCreate sets the same values.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        CommonFunction.displayWidth = displayMetrics.widthPixels;
        CommonFunction.displayHeight = displayMetrics.heightPixels;
    }
}
