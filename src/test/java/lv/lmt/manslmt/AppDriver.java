package lv.lmt.manslmt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the local backend: starts activities the way the app
 * starts them, clicks and types into views by id name, and prints or saves what the screen shows.
 */
public class AppDriver {
    public static BackendServer server;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** What the app started for other apps (dialer, store, browser, choosers), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts a fresh backend and points the app at it; call before a screen opens. */
    public static BackendServer backend() {
        if (server != null) {
            server.stop();
        }
        // The device's provider order: Android serves the PBE cipher of the app's stored values
        // through Bouncy Castle, which Robolectric puts after the JVM's own stricter provider.
        java.security.Security.removeProvider("BC");
        java.security.Security.insertProviderAt(new org.bouncycastle.jce.provider.BouncyCastleProvider(), 2);
        server = BackendServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
        return server;
    }

    /** Robolectric registers the manifest's content providers but doesn't create them. */
    public static void installProviders() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            try {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class))
                        .create(info);
            } catch (Throwable e) {
                System.out.println("provider " + info.name + " not started: " + e);
            }
        }
    }

    /** The app as a user starts it: backend, providers, then the launcher screen. */
    public static AppDriver launch() throws Exception {
        backend();
        installProviders();
        AppDriver driver = new AppDriver();
        driver.start(lv.lmt.manslmt.activities.login.LoginActivity.class);
        driver.pump(1000);
        return driver;
    }

    /** Launches the app and logs in with user name and password, accepting terms, PIN 1234: Home. */
    public static AppDriver loggedIn(String user, String password) throws Exception {
        AppDriver driver = launch();
        driver.click("login_bank_switch_account");
        driver.type("login_account_text_view", user);
        driver.type("login_account_password", password);
        driver.click("login_account_button");
        driver.pump(1000);
        if (driver.current() instanceof lv.lmt.manslmt.activities.login.TermsActivity) {
            driver.click("login_terms_checkbox#0");
            driver.click("login_terms_checkbox#1");
            driver.click("login_terms_button");
            driver.pump(500);
        }
        driver.type("login_create_pin_hidden_input", "1234");
        driver.type("login_create_pin_hidden_input", "1234");
        driver.pump(1500);
        return driver;
    }

    /** The device gets a fingerprint sensor with a finger enrolled, a secured lock screen and its key store. */
    public static void fingerprintSensor() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(
                context.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(context.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        java.security.Security.removeProvider("AndroidKeyStore");
        java.security.Security.insertProviderAt(new KeyStoreProvider(), 1);
    }

    /** The device's key store, which Robolectric lacks: AES keys held in memory under their alias. */
    public static class KeyStoreProvider extends java.security.Provider {
        static final java.util.Map<String, java.security.Key> KEYS = new java.util.HashMap<>();

        public KeyStoreProvider() {
            super("AndroidKeyStore", "1", "device key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static class Generator extends javax.crypto.KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(java.security.SecureRandom random) { }
            @Override protected void engineInit(int size, java.security.SecureRandom random) { }
            @Override protected void engineInit(java.security.spec.AlgorithmParameterSpec spec, java.security.SecureRandom random) {
                alias = ((android.security.keystore.KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            @Override protected javax.crypto.SecretKey engineGenerateKey() {
                javax.crypto.SecretKey key = new javax.crypto.spec.SecretKeySpec(new byte[16], "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        public static class Store extends java.security.KeyStoreSpi {
            @Override public java.security.Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public java.security.cert.Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public java.security.cert.Certificate engineGetCertificate(String alias) { return null; }
            @Override public java.util.Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, java.security.Key key, char[] password, java.security.cert.Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, java.security.cert.Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, java.security.cert.Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public java.util.Enumeration<String> engineAliases() { return java.util.Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(java.security.cert.Certificate cert) { return null; }
            @Override public void engineStore(java.io.OutputStream out, char[] password) { }
            @Override public void engineLoad(java.io.InputStream in, char[] password) { }
        }
    }

    public Activity start(Class<? extends Activity> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            if (!started.isEmpty()) {
                ActivityController<? extends Activity> top = started.get(started.size() - 1);
                top.pause().stop();
                if (top.get().isFinishing()) {
                    started.remove(top);
                    top.destroy();
                }
            }
            started.add(controller);
            controller.setup();
            pump(50);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As the system does: an intent with these flags goes to a running screen of its class, else
     * a new one starts (also for what the system opens, such as a notification).
     */
    public void deliver(Intent intent) {
        int flags = intent.getFlags();
        boolean toFront = (flags & (Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> existing = started.get(i);
            boolean top = i == started.size() - 1;
            if (!existing.get().getClass().getName().equals(intent.getComponent().getClassName())
                    || existing.get().isFinishing() || !(toFront || singleTop && top)) {
                continue;
            }
            if (top) {
                existing.pause().newIntent(intent).resume();
            } else {
                started.get(started.size() - 1).pause().stop();
                while ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && started.size() - 1 > i) {
                    started.remove(started.size() - 1).destroy();
                }
                started.remove(existing);
                started.add(existing);
                existing.newIntent(intent).restart().resume();
            }
            pump(50);
            return;
        }
        start(intent);
    }

    /** The screen shown, or null when the app has left (no screen is left). */
    public Activity current() {
        return started.isEmpty() ? null : started.get(started.size() - 1).get();
    }

    /** Runs the main looper for the given time while the network threads answer. */
    public void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            follow();
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs the main looper until the backend has had no new request for two quiet spells in a
     * row (at most 5 s), so a step's answers have arrived however loaded the machine is.
     */
    public void settle() {
        pump(300);
        long deadline = System.currentTimeMillis() + 5000;
        int seen = server.log().size();
        int quiet = 0;
        while (quiet < 2 && System.currentTimeMillis() < deadline) {
            pump(200);
            int now = server.log().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
    }

    /**
     * Starts what the current screen started, and drops screens that finished. As the system does
     * for the app's one task, a screen that called finishAffinity() closes with every screen below
     * it, once what it started is started (a screen that start brought to the front stays).
     */
    private void follow() {
        if (started.isEmpty()) {
            return;
        }
        List<ActivityController<? extends Activity>> closing = new ArrayList<>();
        for (int i = started.size() - 1; i >= 0 && closing.isEmpty(); i--) {
            if (((TaskShadow) org.robolectric.shadow.api.Shadow.extract(started.get(i).get())).affinityFinished) {
                closing.addAll(started.subList(0, i + 1));
            }
        }
        Intent next = shadowOf(current()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        boolean ours = next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(current().getPackageName());
        if (ours) {
            deliver(next);
        } else if (next != null) {
            outside.add(next);
        }
        for (ActivityController<? extends Activity> screen : closing) {
            if ((!ours || screen != started.get(started.size() - 1)) && started.remove(screen)) {
                screen.pause().stop().destroy();
            }
        }
        if (ours) {
            return;
        }
        while (!started.isEmpty() && current().isFinishing()) {
            started.remove(started.size() - 1).pause().stop().destroy();
            if (!started.isEmpty()) {
                started.get(started.size() - 1).restart().resume();
            }
        }
    }

    /** Marks a screen that called finishAffinity(), which Robolectric finishes alone. */
    @org.robolectric.annotation.Implements(Activity.class)
    public static class TaskShadow extends org.robolectric.shadows.ShadowActivity {
        boolean affinityFinished;

        @org.robolectric.annotation.Implementation
        @Override
        protected void finishAffinity() {
            affinityFinished = true;
            super.finishAffinity();
        }
    }

    /** The view with this id name; "name#2" is the third of several (rows of a list). */
    public View view(String idName) {
        String[] parts = idName.split("#");
        if (current() == null) {
            throw new IllegalStateException("the app has left");
        }
        int id = current().getResources().getIdentifier(parts[0], "id", current().getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0) {
            find(current().getWindow().getDecorView(), id, found);
        }
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        View view = index < found.size() ? found.get(index) : null;
        if (view == null) {
            throw new IllegalStateException("no view " + idName + " on " + current().getClass().getSimpleName());
        }
        return view;
    }

    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** Clicks the view as the user does: only one that is shown. */
    public void click(String idName) {
        View view = view(idName);
        if (!view.isShown()) {
            throw new IllegalStateException(idName + " is not shown on " + current().getClass().getSimpleName());
        }
        view.performClick();
        settle();
    }

    public void type(String idName, String text) {
        EditText edit = (EditText) view(idName);
        edit.requestFocus();
        edit.setText(text);
        settle();
    }

    /** Types, then pauses: screens that time a pause in typing by the wall clock see it. */
    public void typeAndPause(String idName, String text, long millis) throws InterruptedException {
        EditText edit = (EditText) view(idName);
        edit.requestFocus();
        edit.setText(text);
        pause(millis);
    }

    /** The user waits before the next step; pump alone runs the screen's clock ahead of the wall clock. */
    public void pause(long millis) throws InterruptedException {
        Thread.sleep(millis);
        pump(300);
    }

    /**
     * The user leaves the app for a while and comes back to it. The app reads the wall clock,
     * which a test can't move, so the stored unlock time moves back instead.
     */
    public void away(long millis) {
        ActivityController<? extends Activity> top = started.get(started.size() - 1);
        top.pause().stop();
        app.core.SessionPreferences session = new app.core.SessionPreferences();
        session.setUnlockDate(session.getUnlockDate() - millis);
        top.restart().resume();
        settle();
    }

    /** The user stays on the screen that long: the stored unlock time moves back, as in away(). */
    public void stay(long millis) {
        app.core.SessionPreferences session = new app.core.SessionPreferences();
        session.setUnlockDate(session.getUnlockDate() - millis);
    }

    /**
     * The user pulls the list down to refresh it. The gesture ends in the layout's refresh
     * listener once its spinner animation is over; no view animation runs here, so the listener
     * is called as that end does.
     */
    public void pull(String idName) throws Exception {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view(idName);
        java.lang.reflect.Field listener = layout.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        pump(1000);
    }

    /** The user taps a notification: the system delivers its intent as for any other start. */
    public void tap(android.app.PendingIntent notification) {
        deliver(shadowOf(notification).getSavedIntent());
        pump(300);
    }

    /** The user taps the N-th marker that the screen's map shows, or for N < 0 the map itself. */
    public void tapMap(int marker) {
        gms.Maps.tap(current(), marker);
        settle();
    }

    /** The user allows what the screen last asked permission for. */
    public void allow() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]); // each PERMISSION_GRANTED
        settle();
    }

    /** The user puts a finger on the device's sensor (see fingerprintSensor): one it knows, or a strange one. */
    public void finger(boolean known) {
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        if (known) {
            sensor.authenticationSucceeds();
        } else {
            sensor.authenticationFails();
        }
        settle();
    }

    /** The user leaves the app and opens it again from the launcher. */
    public Activity restart() {
        close();
        pump(100);
        return start(lv.lmt.manslmt.activities.login.LoginActivity.class);
    }

    /** Closes every screen; the backend stops after a test. */
    public void close() {
        while (!started.isEmpty()) {
            ActivityController<? extends Activity> last = started.remove(started.size() - 1);
            if (!last.get().isDestroyed()) {
                last.pause().stop().destroy();
            }
        }
    }

    /** The user acts in the page a WebView shows: requests PATH below the page's address. */
    public void page(String webViewId, String path) throws Exception {
        String url = shadowOf((android.webkit.WebView) view(webViewId)).getLastLoadedUrl().replaceAll("[?#].*", "");
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url + "/" + path).openConnection();
        http.getResponseCode();
        http.disconnect();
        settle();
    }

    /**
     * The user follows a link of the page a WebView shows: loads the page as the WebView does (its
     * address and extra headers) and requests the first link whose address contains TEXT.
     */
    public void link(String webViewId, String text) throws Exception {
        org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) view(webViewId));
        java.net.URL url = new java.net.URL(web.getLastLoadedUrl());
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) url.openConnection();
        web.getLastAdditionalHttpHeaders().forEach(http::setRequestProperty);
        String html = new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        java.util.regex.Matcher href = java.util.regex.Pattern.compile("href=\"([^\"]*"
                + java.util.regex.Pattern.quote(text) + "[^\"]*)\"").matcher(html);
        if (!href.find()) {
            throw new IllegalStateException("no link " + text + " in " + html);
        }
        http = (java.net.HttpURLConnection) new java.net.URL(url, href.group(1).replace("&amp;", "&")).openConnection();
        http.getResponseCode();
        http.disconnect();
        settle();
    }

    /** What the page's script would do: calls a method of the app's JavaScript bridge. */
    public void js(String webViewId, String method) throws Exception {
        Object bridge = shadowOf((android.webkit.WebView) view(webViewId)).getJavascriptInterface("Android");
        bridge.getClass().getMethod(method).invoke(bridge);
        settle();
    }

    public void back() {
        ((androidx.activity.ComponentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    /** The lines the screen shows: class, id and text of each visible view. */
    public String dump() {
        StringBuilder out = new StringBuilder(current().getClass().getName()).append('\n');
        dump(current().getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName())
                    .append(id.isEmpty() ? "" : " #" + id).append(text.isEmpty() ? "" : " \"" + text + "\"").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    public File screenshot(String name) throws Exception {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What the backend answers now to a read of PATH made with the app's own tokens. */
    public static String read(String path) throws Exception {
        app.core.SessionPreferences session = new app.core.SessionPreferences();
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        http.setRequestProperty("Authorization", "Bearer " + session.getBearer());
        http.setRequestProperty("Lmt-Access-Token", session.getToken());
        try (java.io.InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The last SMS code the backend wrote to its log for this number. */
    public static String smsCode(String msisdn) {
        String code = null;
        for (String line : server.log()) {
            if (line.startsWith("SMS code for " + msisdn + ":")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }
}
