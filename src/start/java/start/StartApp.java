package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.Instant;
import java.util.List;

import okhttp3.OkHttpClient;

import standin.BackendRedirect;
import standin.BackendServer;
import testutil.ProcessStart;
import testutil.ShadowActivityInfoFlags;

/**
 * The start: boots the app from its manifest under Robolectric the way Android does. The
 * Application named there is created first, the clock is set to the machine's, the manifest's content
 * providers are created (androidx.startup's initializers among them); then the intent is delivered (by default MAIN/LAUNCHER,
 * resolved from the manifest), and every activity of the app that an activity starts is started in
 * turn, until the screen settles. Prints the visible texts of the last screen and writes a PNG of it.
 *
 * <p>System properties give another intent: start.component (class name or package/class),
 * start.action, start.category, start.data, start.extras (key=value,key=value; strings), and
 * start.png (output file, default target/start.png). Run with -Dtest=StartApp (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi", shadows = ShadowActivityInfoFlags.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            run();
        } finally {
            backend.stop();
        }
    }

    private void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("START application " + app.getClass().getName());
        // The machine's clock (Robolectric's own starts at 1970).
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        ProcessStart.online(app);
        for (ProviderInfo provider : ProcessStart.createProviders(app)) {
            System.out.println("START provider " + provider.name);
        }
        // Picasso.get(), which the app's image bindings use, through the stand-in backend's switch as well.
        Picasso.setSingletonInstance(new Picasso.Builder(app).downloader(new OkHttp3Downloader(
                new OkHttpClient.Builder().addInterceptor(BackendRedirect.INSTANCE).build())).build());

        Intent intent = intentFromProperties(app);
        Activity activity = deliver(app, intent);
        // Follow the app's own activities that each screen starts (launch screen -> home ...).
        for (int hop = 0; hop < 10 && activity != null; hop++) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || resolve(app, next) == null) {
                if (next != null) System.out.println("START left the app: " + next);
                break;
            }
            activity = deliver(app, next);
        }
        settle();
        if (activity == null) {
            throw new AssertionError("no activity of the app answers " + intent);
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("START screen " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.print(texts);

        File png = new File(System.getProperty("start.png", "target/start.png"));
        writePng(root, png);
        System.out.println("START picture " + png.getAbsolutePath());
    }

    /** The intent Android would deliver: the launcher icon's, unless the properties say otherwise. */
    private static Intent intentFromProperties(Application app) {
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        String component = System.getProperty("start.component");
        String category = System.getProperty("start.category");
        if (component != null) {
            intent.setComponent(component.contains("/")
                    ? ComponentName.unflattenFromString(component)
                    : new ComponentName(app.getPackageName(), component));
        } else if (category != null) {
            intent.addCategory(category);
        } else if (Intent.ACTION_MAIN.equals(intent.getAction()) && System.getProperty("start.data") == null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        String data = System.getProperty("start.data");
        if (data != null) intent.setData(Uri.parse(data));
        String extras = System.getProperty("start.extras");
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        intent.setPackage(app.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The app's activity that answers the intent, from the manifest (null when none does). */
    private static ComponentName resolve(Application app, Intent intent) {
        if (intent.getComponent() != null) {
            return app.getPackageName().equals(intent.getComponent().getPackageName()) ? intent.getComponent() : null;
        }
        Intent query = new Intent(intent).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
        if (found.isEmpty()) return null;
        return new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private static Activity deliver(Application app, Intent intent) throws ClassNotFoundException {
        ComponentName component = resolve(app, intent);
        if (component == null) return null;
        System.out.println("START intent " + intent + " -> " + component.getClassName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, new Intent(intent).setComponent(component));
        return controller.setup().get();
    }

    /** Lets posted work, animations and the backend's answers run for a while. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("TEXT ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    private static void writePng(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : root.getResources().getDisplayMetrics().heightPixels;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF202830); // the wallpaper behind a transparent home screen
        root.draw(new Canvas(bitmap));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
