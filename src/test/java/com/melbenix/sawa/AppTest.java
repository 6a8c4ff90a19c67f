package com.melbenix.sawa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.preference.PreferenceManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.androidnetworking.AndroidNetworking;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.ui.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs the app as its launcher starts it, against a fresh stub shop server (stubs/server) on a
 * free port of this machine: one server per test, so every test starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTest {
    protected Process server;
    protected String base;

    @Before
    public void startServer() throws Exception {
        startServer("stubs/server/seed.json");
    }

    /** Starts a stub server with this seed file and points the app at it. */
    protected void startServer(String seed) throws Exception {
        server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", "--seed", seed)
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line = out.readLine();
        if (line == null || !line.startsWith("listening on ")) {
            throw new IllegalStateException("stub server did not start: " + line);
        }
        base = "http://127.0.0.1:" + line.substring("listening on ".length()).trim() + "/";
        SawaConfig.BASEURL = base;
        Thread drain = new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ignored) { } });
        drain.setDaemon(true);
        drain.start();
    }

    /** Each test is a fresh app process: no permission request left open by an earlier one. */
    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(com.karumi.dexter.Dexter.class, "instance", null);
    }

    @After
    public void stopServer() {
        try {
            settle();               // answers still on their way belong to this test
        } finally {
            if (server != null) server.destroy();
        }
    }

    /** Lets the main looper run until every request the app sent has been answered. */
    protected void settle() {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (AndroidNetworking.pendingRequests() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (AndroidNetworking.pendingRequests() == 0) return;
            }
            try { Thread.sleep(5); } catch (InterruptedException e) { return; }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("requests still pending");
    }

    /** The view with this id nearest the top of the screen (rows of lists may reuse ids). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Activity a, int id) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(a.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getId() == id) return (T) v;
            if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) queue.add(g.getChildAt(i));
            }
        }
        return null;
    }

    /** The screen HomeActivity shows in its fragment container. */
    protected static androidx.fragment.app.Fragment current(Activity home) {
        return ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    /** The row at this adapter position of a list, laid out as on a screen. */
    protected static View item(androidx.recyclerview.widget.RecyclerView list, int position) {
        int w = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(w, h);
        list.layout(0, 0, 1000, 2000);
        list.scrollToPosition(position);
        list.measure(w, h);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity a, int id) {
        return ((android.widget.TextView) view(a, id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((android.widget.EditText) view(a, id)).setText(text);
    }

    protected void click(View v) {
        v.performClick();
        settle();
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c;
    }

    /** Starts the app from its launcher and follows the screens it opens on its own. */
    protected Activity start() {
        return follow(launch(com.melbenix.sawa.ui.SplashActivity.class, null).get());
    }

    /** The logged-in demo user's home screen from the launcher, with its controller for the lifecycle. */
    protected ActivityController<HomeActivity> homeController() throws Exception {
        loggedIn();
        return followController(launch(com.melbenix.sawa.ui.SplashActivity.class, null).get());
    }

    protected HomeActivity home() throws Exception {
        return homeController().get();
    }

    /** A guest's home screen: setup done, the welcome screen skipped. */
    protected HomeActivity guestHome() {
        setupDone();
        Activity welcome = start();
        click(welcome.findViewById(R.id.btn_skip));
        return follow(welcome);
    }

    /** Opens the home screen's drawer as its menu button does (unanimated: the test clock stands
     *  still) and taps the entry {@code id}. */
    protected void fromDrawer(Activity home, int id) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(home.findViewById(R.id.custom_navView), false);
        settle();
        click(home.findViewById(id));
    }

    /** The activity that {@code from} started, created as the system would; null if none. */
    protected <T extends Activity> T follow(Activity from) {
        ActivityController<T> c = followController(from);
        return c == null ? null : c.get();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> followController(Activity from) {
        Intent next = nextStarted(from);
        if (next == null) return null;
        try {
            return launch((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen {@code from} started, passing over permission requests. */
    protected Intent nextStarted(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() != null
                && next.getComponent().getClassName().startsWith("com.karumi.dexter"));
        return next;
    }

    protected android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Asks the stub server directly, e.g. to read its state or to play the shop's part. */
    protected JSONObject api(String name, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The preferences the setup flow leaves (SetupFlowTest walks it): English, the seed's first
     *  market (1) and sub-market (11), US dollars. */
    protected void setupDone() {
        prefs().edit().putString(Constants.languageid, "0").putInt(Constants.main_store_id, 1)
                .putInt(Constants.store_id, 1).putInt(Constants.sub_store_id, 11)
                .putString(Constants.store_name, "Kuwait City").putInt(Constants.default_currency_id, 231)
                .putString(Constants.default_currency_symbole, "$").apply();
    }

    /** Logs the seed's demo user in at the server and keeps the reply as LoginActivity does. */
    protected JSONObject loggedIn() throws Exception {
        setupDone();
        JSONObject reply = api("login", new JSONObject().put("email", "demo@example.com")
                .put("password", "demo1234").put("device_token", "test"));
        prefs().edit().putBoolean(Constants.isLogin, true)
                .putString(Constants.userdata, reply.toString()).apply();
        return reply;
    }
}
