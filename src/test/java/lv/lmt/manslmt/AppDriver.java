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

    /** Starts the backend once per run and points the app at it; call before the App is created. */
    public static BackendServer backend() {
        if (server == null) {
            // The device's provider order: Android serves the PBE cipher of the app's stored values
            // through Bouncy Castle, which Robolectric puts after the JVM's own stricter provider.
            java.security.Security.removeProvider("BC");
            java.security.Security.insertProviderAt(new org.bouncycastle.jce.provider.BouncyCastleProvider(), 2);
            server = BackendServer.start(0);
            System.setProperty("app.baseUrl", server.baseUrl());
        }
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

    public Activity start(Class<? extends Activity> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            if (!started.isEmpty() && !current().isFinishing()) {
                started.get(started.size() - 1).pause().stop();
            }
            started.add(controller);
            controller.setup();
            pump(50);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return started.get(started.size() - 1).get();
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

    /** Starts what the current screen started, and drops screens that finished. */
    private void follow() {
        if (started.isEmpty()) {
            return;
        }
        Intent next = shadowOf(current()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(current().getPackageName())) {
            start(next);
            return;
        }
        while (started.size() > 1 && current().isFinishing()) {
            started.remove(started.size() - 1).pause().stop().destroy();
            started.get(started.size() - 1).restart().resume();
        }
    }

    /** The view with this id name; "name#2" is the third of several (rows of a list). */
    public View view(String idName) {
        String[] parts = idName.split("#");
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

    public void click(String idName) {
        view(idName).performClick();
        pump(300);
    }

    public void type(String idName, String text) {
        EditText edit = (EditText) view(idName);
        edit.requestFocus();
        edit.setText(text);
        pump(300);
    }

    public void back() {
        ((androidx.activity.ComponentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
        pump(300);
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
