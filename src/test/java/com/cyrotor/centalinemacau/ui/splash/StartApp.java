package com.cyrotor.centalinemacau.ui.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.backend.StubBackend;

/**
 * The start command: boots the app in Robolectric the way a phone does, from its launcher intent
 * (or a deep link) through MacaoApp and SplashActivity, follows every activity that is started,
 * plays a short list of steps, prints the visible text after each and saves a screenshot.
 *
 * <pre>
 * mvn test -Dtest=StartApp [-Dlink=/articleDetail?Code=123] [-Dtaps="tap:Mine;back;type:phone=12345678"]
 *          [-Dshot=file.png] [-Dmacao.api.base=http://127.0.0.1:PORT]
 * </pre>
 * Without -Dmacao.api.base the backend stand-in (stub.backend.StubBackend) serves the app on
 * loopback. A link is a whole URI or a path that gets the app's scheme. Taps, split by ';': tap:X clicks
 * the visible view whose text, description or id name is X; type:X=T types T into the field whose
 * id name or hint is X; back; wait:S lets S seconds pass.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** An activity on the stack and the intent that started it. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }
    }

    /** The activities started, the top one last. */
    private final List<Screen> stack = new ArrayList<>();

    @Test
    public void start() throws Exception {
        StubBackend backend = null;
        if (System.getProperty("macao.api.base") == null) {
            backend = StubBackend.start(StubBackend.dataFolder(), Integer.getInteger(StubBackend.PORT_PROPERTY, 0));
            System.setProperty("macao.api.base", backend.baseUrl());
            System.out.println("backend stand-in: " + backend.baseUrl());
        }
        try {
            run();
        } finally {
            if (backend != null) {
                backend.stop();
                System.clearProperty("macao.api.base");
            }
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the phone does at the app's start, the manifest's providers (androidx.startup) are created.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        String link = System.getProperty("link", "");
        Intent launch;
        if (link.isEmpty()) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link.startsWith("/") ? "centalinemacau://app" + link : link));
        }
        launch.setPackage(app.getPackageName());
        open(app, launch);
        settle(Duration.ofSeconds(3));
        print("start");
        for (String step : System.getProperty("taps", "").split(";")) {
            if (!step.isBlank()) {
                play(step.trim());
                print(step.trim());
            }
        }
        // By default in the project's target/ (the tests run in build/app).
        File shot = new File(System.getProperty("shot",
                new File(System.getProperty("basedir", "."), "../../target/start.png").getPath())).getCanonicalFile();
        screenshot(top(), shot);
        System.out.println("screenshot: " + shot);
    }

    private void play(String step) {
        Activity activity = top();
        String argument = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            View view = find(activity.getWindow().getDecorView(), argument, false);
            if (view == null) {
                throw new AssertionError("Nothing to tap named " + argument);
            }
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            String[] field = argument.split("=", 2);
            View view = find(activity.getWindow().getDecorView(), field[0], true);
            if (!(view instanceof EditText)) {
                throw new AssertionError("No field named " + field[0]);
            }
            ((EditText) view).setText(field.length > 1 ? field[1] : "");
        } else if (step.equals("back")) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else if (step.startsWith("wait:")) {
            settle(Duration.ofSeconds(Long.parseLong(argument)));
            return;
        } else {
            throw new AssertionError("Unknown step " + step);
        }
        settle(Duration.ofSeconds(1));
    }

    /** Lets time pass, opening each activity that was started and closing each that finished. */
    private void settle(Duration duration) {
        Application app = RuntimeEnvironment.getApplication();
        for (long passed = 0; passed <= duration.toMillis(); passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                open(app, next);
            }
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    stack.remove(i).controller.pause().stop().destroy();
                }
            }
            while (stack.size() > 1 && top().isFinishing()) {
                close();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Application app, Intent intent) {
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                // a screen of the system or another app (a permission request, a share sheet ...)
                System.out.println("(outside the app: " + intent + ")");
                return;
            }
            intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        }
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), intent));
        } catch (ClassNotFoundException e) {
            System.out.println("(not in the build: " + intent.getComponent().getClassName() + ")");
        }
    }

    /** Destroys the finished top activity and hands its result to the one below. */
    private void close() {
        Screen finished = stack.remove(stack.size() - 1);
        ShadowActivity result = shadowOf(finished.controller.get());
        finished.controller.pause().stop().destroy();
        try {
            shadowOf(top()).receiveResult(finished.intent, result.getResultCode(), result.getResultIntent());
        } catch (RuntimeException notForResult) {
            // It was not started for a result.
        }
        stack.get(stack.size() - 1).controller.resume();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /** The first view on screen named by its text, description, hint (fields) or id name. */
    private static View find(View view, String name, boolean field) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                if (name.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (RuntimeException noName) {
                // An id made in code has no name.
            }
        }
        CharSequence description = view.getContentDescription();
        if (!field && description != null && name.contentEquals(description)) {
            return view;
        }
        if (view instanceof TextView) {
            CharSequence text = field ? ((TextView) view).getHint() : ((TextView) view).getText();
            if (text != null && name.contentEquals(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name, field);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(String after) {
        Activity activity = top();
        if (activity.isFinishing()) {
            System.out.println("== the app is closed after " + after);
            return;
        }
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        System.out.println("== " + activity.getClass().getSimpleName() + " after " + after);
        for (String line : lines) {
            System.out.println("  " + line);
        }
    }

    private static void collect(View view, List<String> lines) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                lines.add(text.getText().toString().replace('\n', ' '));
            } else if (text instanceof EditText && text.getHint() != null) {
                lines.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
