/*
 * Base class of Robolectric tests that drive the real app against a stub HTTP server. Before each
 * test, the static server is started if needed, api.url is set, activity checks are turned on and
 * fake system screens are registered. After each test, in-flight requests, Glide, EventBus and
 * ARouter are wound down. Tests navigate with launch, route and nextStarted, synchronise with
 * waitFor and settle, which idle the main looper, and read results through texts, api, post and
 * tabLabelShownWhole.
 */
package com.garmera.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.garmera.company.server.StubServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Shared helper of the tests: starts stubs/server once per sandbox and points api.url at it, waits on
 * the main looper for answers, follows started activities and resets ARouter, Glide and EventBus after
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Static, so one server serves every test whose class shares this Robolectric sandbox class
     * loader; a new sandbox starts its own.
     */
    protected static StubServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set again before every test, so the property always names the current server.
        System.setProperty("api.url", server.url());
        shadowOf(app()).checkActivities(true); // an activity the manifest lacks fails, as on a device
    }

    /** The system's screens that a device has and Robolectric's package manager lacks. */
    @Before
    public void addSystemScreens() throws ReflectiveOperationException, IntentFilter.MalformedMimeTypeException {
        // buildRequestPermissionsIntent is hidden API reached by reflection; the package and
        // action of its intent register the screen that requestPermissions starts.
        Intent permissions = (Intent) PackageManager.class.getMethod("buildRequestPermissionsIntent", String[].class)
                .invoke(app().getPackageManager(), (Object) new String[] {"android.permission.CAMERA"});
        systemScreen(permissions.getPackage(), permissions.getAction(), null);
        systemScreen("com.android.dialer", Intent.ACTION_DIAL, null, "tel");
        systemScreen("com.android.browser", Intent.ACTION_VIEW, null, "http", "https");
        systemScreen("com.android.camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        systemScreen("com.android.camera", "com.android.camera.action.CROP", "image/*");
        systemScreen("com.android.gallery", Intent.ACTION_PICK, "image/*");
        systemScreen("com.android.packageinstaller", Intent.ACTION_VIEW, "application/vnd.android.package-archive");
    }

    private static void systemScreen(String pkg, String action, String type, String... schemes)
            throws IntentFilter.MalformedMimeTypeException {
        // The class name pkg/action is made up and unique per package and action, with no real
        // class behind it; the dialer, for example, becomes
        // com.android.dialer/android.intent.action.DIAL.
        ComponentName screen = new ComponentName(pkg, pkg + "/" + action);
        IntentFilter filter = new IntentFilter(action);
        // An implicit startActivity resolves only to filters that carry CATEGORY_DEFAULT, so every
        // screen gets it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            filter.addDataType(type);
        }
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /** Ends the test so that nothing of it reaches the next one. */
    @After
    public void endTest() throws ReflectiveOperationException, InterruptedException {
        // Glide fetches through the app's OkHttp client, decodes on its own threads and posts the
        // picture to the main looper. Once no request has run for 50 ms, Glide's decoders are stopped
        // and waited for, and what they posted is handled here; the next Application starts a new Glide.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // quiet counts consecutive checks with no running call and drops to 0 whenever one runs,
        // so the loop ends after five quiet rounds of settle plus a 10 ms sleep.
        for (int quiet = 0; quiet < 5; quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0) {
            settle();
            Thread.sleep(10);
        }
        Glide.tearDown();
        shadowOf(Looper.getMainLooper()).idle();
        // This test's activities are never destroyed: their EventBus subscriptions end with it.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ARouter's destroy acts only in debug mode, so debug is switched on first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (10 s at most); returns whether it held. */
    protected static boolean waitFor(Callable<Boolean> condition) {
        // The condition is checked after each idle, at least once, with 10 ms sleeps between tries
        // so background threads can progress.
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return true;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Anything the condition throws fails the test as an AssertionError wrapping it.
            throw new AssertionError(e);
        }
        return false;
    }

    /** Waits until no request of the app is in flight and its answers have been handled. */
    protected static void settle() {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Queued calls count too, since a call waiting for a dispatcher slot has not started
        // running yet.
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        // A final idle handles callbacks posted after the last call finished, after waitFor's last
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Each call removes the intent from Robolectric's queue of started activities, so a given
        // intent is returned once.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Builds and shows the activity the intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // Only explicit intents work here: the class comes from the component's class name.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create and resume, and makes the activity visible.
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a screen through its ARouter route, as the app's callers do. */
    protected static <T extends Activity> T route(String path) {
        // navigation() ends in startActivity, which Robolectric records instead of showing; launch
        // then builds that activity.
        ARouter.getInstance().build(path).navigation();
        return launch(nextStarted());
    }

    /**
     * Logs in through the app's login screen (/me/login): types the phone, asks for a code, reads
     * the code that stubs/server made for it and logs in; returns once SP_ISLOGIN is stored.
     */
    protected static void login(String phone) {
        Activity login = route("/me/login");
        ((TextView) login.findViewById(R.id.cet_phone)).setText(phone);
        String earlier = server.codeFor(phone); // a phone logged in before: wait for its new code
        login.findViewById(R.id.tv_getCode).performClick();
        // The code request runs in the background, so the main looper is idled until codeFor
        // yields a code other than earlier; a null earlier accepts any code.
        if (!waitFor(() -> server.codeFor(phone) != null && !server.codeFor(phone).equals(earlier))) {
            throw new AssertionError("no code for " + phone);
        }
        ((TextView) login.findViewById(R.id.cet_code)).setText(server.codeFor(phone));
        login.findViewById(R.id.tv_login).performClick();
        // Login counts only when SPUtils holds SP_ISLOGIN true and SP_PHONE equal to this phone,
        // so an earlier login of another phone does not pass.
        if (!waitFor(() -> SPUtils.getInstance().getBoolean("SP_ISLOGIN")
                && phone.equals(SPUtils.getInstance().getString("SP_PHONE")))) {
            throw new AssertionError("login of " + phone + " failed");
        }
        while (nextStarted() != null) {
            // drops what the login screen started, so a test sees only what follows
        }
    }

    /** The data of stubs/server's answer to GET /vest/{pathAndQuery}, as the app would get it. */
    protected static JsonElement api(String pathAndQuery) {
        try (InputStream in = new URL(server.url() + "/vest/" + pathAndQuery).openStream()) {
            // Reads the body as UTF-8 JSON and returns the envelope's data member without checking
            // its code, unlike post.
            return new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A form POST to stubs/server with this token; answers the envelope's data. */
    protected static JsonElement post(String token, String api, String... keyValues) throws IOException {
        StringBuilder body = new StringBuilder("token=" + token);
        // keyValues alternate key and value, and a trailing key without a value is dropped. Values
        // are URL-encoded but the token and keys are not: post(t, "x", "a", "1 2") sends
        // token=t&a=1+2.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/vest/" + api).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The delimiter \A, start of input, makes next() return the whole body as one token.
            JsonObject env = new JsonParser().parse(in.useDelimiter("\\A").next()).getAsJsonObject();
            // Fails with the whole envelope as message unless its code is the string "1".
            assertEquals(env.toString(), "1", env.get("code").getAsString());
            return env.get("data");
        }
    }

    /**
     * Whether the label of the tab shows whole once its screen is laid out: one line as wide as its
     * text, inside the window and left of the view beside the tabs (or null).
     */
    protected static boolean tabLabelShownWhole(TabLayout tabs, int position, View beside) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = tabs.getRootView();
        // Measures and lays out the whole tree at its current size, so the label's text layout
        // reflects the latest text.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // The TabLayout's first child is its tab strip, and the strip's child at this position is
        // the tab view.
        ViewGroup tab = (ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(position);
        TextView label = null;
        for (int i = 0; i < tab.getChildCount(); i++) {
            // The last visible TextView among the tab's children becomes the label.
            if (tab.getChildAt(i) instanceof TextView && tab.getChildAt(i).getVisibility() == View.VISIBLE) {
                label = (TextView) tab.getChildAt(i);
            }
        }
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // Without a view beside the tabs, the window's right edge is the bound.
        int[] next = {root.getWidth(), 0};
        if (beside != null) {
            beside.getLocationInWindow(next);
        }
        // Whole means one line, nothing ellipsized, a width of at least the measured text width,
        // and both edges between x 0 and the bound; e.g. x 20 with width 100 against a bound of
        // 120 still passes.
        return label.getLineCount() == 1 && label.getLayout().getEllipsisCount(0) == 0
                && label.getWidth() >= label.getPaint().measureText(label.getText().toString())
                && at[0] >= 0 && at[0] + label.getWidth() <= next[0];
    }

    /** Texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree, so no text below it is collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; EditTexts count, since they are TextViews.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth-first in child order, so a parent's text comes before its children's.
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
