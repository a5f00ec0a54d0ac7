package com.cyrotor.centalinemacau.ui.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Projection;
import com.cyrotor.centalinemacau.push.jiguang.MyJPushReceiver;
import com.google.android.material.appbar.AppBarLayout;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.service.JPushMessageService;
import stub.backend.StubBackend;

/**
 * The start command: boots the app in Robolectric the way a phone does, from its launcher intent
 * (or a deep link), follows every activity that is started (the one below is paused and stopped, and
 * comes back when the top one finishes; a singleTask or singleTop activity already there gets the new
 * intent), plays a short list of steps, prints the text of the top activity's windows (dialogs, bottom
 * sheets and popups first) and each toast, and saves a screenshot.
 *
 * <pre>
 * mvn test -Dtest=StartApp [-Dlink=/articleDetail?Code=123] [-Dtaps="tap:Agree;grant;tap:Mine"]
 *          [-Dshot=file.png] [-Dmacao.api.base=http://127.0.0.1:PORT] [-Dlocation=22.19,113.54]
 * </pre>
 * With -Dlocation the phone's GPS is on and has that fix.
 * Steps, split by ';' (see the README): tap:X (tap:X@N), type:X=T, back, wait:S, scroll:ID=N, grant, scan:TEXT,
 * js:NAME.METHOD=ARG, clip:TEXT, push:TEXT=EXTRAS, im:ACCOUNT=TEXT, hold:X=S, enter:X, drag:X=WAY, marker:N, sms:X, picture:NAME.
 * A test plays them through launch(), steps(...) and stop().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostMedia.Microphone.class)
public class StartApp {

    /** The host's Settings.Secure.ANDROID_ID, as a phone has one. */
    public static final String ANDROID_ID = "3f9a6c21d4e87b05";

    /** An activity on the stack and the intent that started it (or an intent sent outside the app). */
    private static final class Screen {
        /**
         * For an intent sent outside the app, this is the activity that sent it.
         */
        final ActivityController<? extends Activity> controller;
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }
    }

    /** The activities started, the top one last. */
    private final List<Screen> stack = new ArrayList<>();
    /** Intents to screens outside the app (a scanner ...), with the activity that sent each. */
    private final List<Screen> outside = new ArrayList<>();
    /** The system's runtime-permission dialog while it is open (its request, the activity that asked), or null. */
    private Screen permission;
    /**
     * How many of the shown toasts have been printed.
     */
    private int toasts;
    /**
     * Wall-clock time of the last tap, used to keep taps apart.
     */
    private long lastTap;

    private StubBackend backend;
    private PrintStream out;
    /** The code in the phone's last text message. */
    private String sms;

    @Test
    public void start() throws Exception {
        try {
            launch();
            steps(System.getProperty("taps", ""));
            // By default in the project's target/ (the tests run in build/app).
            File shot = new File(System.getProperty("shot",
                    new File(System.getProperty("basedir", "."), "../../target/start.png").getPath())).getCanonicalFile();
            screenshot(shot);
            System.out.println("screenshot: " + shot);
        } finally {
            // In finally, so stdout and the backend are restored even when a step fails.
            stop();
        }
    }

    /**
     * Starts the backend stand-in (unless the app is pointed at a server), the phone's media store, and the app
     * from its launcher (or the deep link -Dlink); a test plays its steps after it and stops it at the end.
     */
    public void launch() throws Exception {
        if (System.getProperty("macao.api.base") == null) {
            // Port 0 unless the port property is set, meaning any free port; the base URL is read
            // back from the backend.
            backend = StubBackend.start(StubBackend.dataFolder(), Integer.getInteger(StubBackend.PORT_PROPERTY, 0));
            // Read by the app as its server address; stop() clears it only when this run set it.
            System.setProperty("macao.api.base", backend.baseUrl());
            System.out.println("backend stand-in: " + backend.baseUrl());
        }
        // The phone receives the text message that the backend stand-in sends (its log line stands for it).
        out = System.out;
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                super.println(line);
                // String.valueOf keeps a null line from throwing. Only println(String) is matched,
                // so text written by print or printf passes unseen.
                java.util.regex.Matcher code = java.util.regex.Pattern.compile("stub backend: code (\\S+) for (\\S+)").matcher(String.valueOf(line));
                if (code.matches()) {
                    sms = code.group(1);
                    super.println("(SMS to " + code.group(2) + ": your verification code is " + sms + ")");
                }
            }
        });
        // Registered under the media store's authority, so the app's resolver calls on it reach
        // HostMedia.
        Robolectric.buildContentProvider(HostMedia.class).create(MediaStore.AUTHORITY);
        // An exception that the app's crash handler swallows (it restarts the app) is seen first.
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("(crash in " + thread.getName() + ", the app restarts)");
            e.printStackTrace(System.out);
            // Handed on afterwards, so the app's own handling still runs.
            crashHandler.uncaughtException(thread, e);
        });
        run();
    }

    /** The steps (split by ';'), the screen printed after each. */
    public void steps(String taps) throws Exception {
        // Blank pieces are skipped, so a trailing ';' or spaces between steps do no harm.
        for (String step : taps.split(";")) {
            if (!step.isBlank()) {
                // A finishing top here means the last activity closed, since follow() keeps it on
                // the stack.
                if (top().isFinishing()) {
                    // Nothing is left on screen to act on: the run ends where the app closed.
                    System.out.println("== the app is closed: the run ends before " + step.trim());
                    return;
                }
                play(step.trim());
                print(step.trim());
            }
        }
    }

    public void stop() {
        if (out != null) {
            System.setOut(out);
        }
        if (backend != null) {
            backend.stop();
            System.clearProperty("macao.api.base");
        }
    }

    /** The backend stand-in that launch() started, or null. */
    public StubBackend backend() {
        return backend;
    }

    /** The text that the top activity's windows show, the top window's first. */
    public List<String> screen() {
        List<String> shown = new ArrayList<>();
        for (View window : windows()) {
            shown.addAll(lines(window));
        }
        return shown;
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the app starts, so the app reads this id from its first use.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // The network, granted at install as a phone does; the manifest's providers, created as the app starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        com.cyrotor.centalinemacau.ui.main.MainActivityTest.installProviders(app);
        String location = System.getProperty("location", "");
        if (!location.isEmpty()) {
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // -Dlocation is "lat,lng": 22.19,113.54 is latitude 22.19 and longitude 113.54. A
            // value without a comma fails here.
            fix.setLatitude(Double.parseDouble(location.split(",")[0].trim()));
            fix.setLongitude(Double.parseDouble(location.split(",")[1].trim()));
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
        String link = System.getProperty("link", "");
        Intent launch;
        if (link.isEmpty()) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link.startsWith("/") ? "centalinemacau://app" + link : link));
        }
        // Tied to the app's package, so the launcher or link intent resolves only to the app's own
        // activities.
        launch.setPackage(app.getPackageName());
        open(app, launch);
        // Three seconds: the splash routes after two (see SplashActivityTest), and then the next
        // screen opens.
        settle(Duration.ofSeconds(3));
        print("start");
    }

    private void play(String step) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Everything after the first ':' is the argument, and it splits at the first '=' only:
        // type:note=a=b sets note to "a=b". A step without '=' has an empty value.
        String argument = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        String[] pair = argument.split("=", 2);
        String value = pair.length > 1 ? pair[1] : "";
        // While the permission dialog is open only grant, back and wait reach it; any other step
        // would act behind the dialog.
        if (permission != null && !step.equals("grant") && !step.equals("back") && !step.startsWith("wait:")) {
            throw new AssertionError("The permission dialog is open: grant, or back to deny");
        }
        if (step.startsWith("tap:")) {
            View view = find(argument, false);
            // Tried only when no view has this name: a shown, visible and enabled toolbar item
            // anywhere in the top window.
            if (view == null && pickMenuItem(windows().get(0), argument)) {
                settle(Duration.ofSeconds(1));
                return;
            }
            if (view == null) {
                throw new AssertionError("Nothing to tap named " + argument + " in the top window");
            }
            ClickableSpan link = link(view, argument);
            android.widget.AdapterView<?> rows = null;
            // Climbs to the nearest clickable ancestor, since a text often sits inside the view
            // that takes the tap. A link span or a list row stops the climb.
            while (link == null && !view.isClickable() && view.getParent() instanceof View) {
                if (view.getParent() instanceof android.widget.AdapterView) {
                    // A row of a ListView: its list takes the tap as an item click.
                    rows = (android.widget.AdapterView<?>) view.getParent();
                    break;
                }
                view = (View) view.getParent();
            }
            // A finger's taps are apart in real time (the app drops a second tap within a second).
            Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
            lastTap = System.currentTimeMillis();
            if (rows != null) {
                int at = rows.getPositionForView(view);
                rows.performItemClick(view, at, rows.getItemIdAtPosition(at));
            } else if (link != null) {
                link.onClick(view);
            } else {
                view.performClick();
            }
        } else if (step.startsWith("type:")) {
            ((EditText) reach(pair[0], true)).setText(value);
        } else if (step.startsWith("scroll:")) {
            scroll(pair[0], Integer.parseInt(value));
        } else if (step.equals("back")) {
            back();
        } else if (step.equals("grant")) {
            if (permission == null) {
                throw new AssertionError("No permission dialog is open");
            }
            // Granted before the answer, so the activity's callback already sees the permissions
            // held.
            shadowOf(app).grantPermissions(permission.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
            answerPermission(PackageManager.PERMISSION_GRANTED);
        } else if (step.startsWith("scan:")) {
            // The scanner screen (outside the app) hands back the code it read.
            Screen scanner = lastOutside(ScanUtil.ACTION_SCAN);
            // Removed, so each scan: needs its own scanner launch. The result goes to the activity
            // that opened the scanner.
            outside.remove(scanner);
            shadowOf(scanner.controller.get()).receiveResult(scanner.intent, Activity.RESULT_OK,
                    new Intent().putExtra(ScanUtil.RESULT, new HmsScan(argument, HmsScanBase.QRCODE_SCAN_TYPE)));
        } else if (step.startsWith("js:")) {
            // js:X.m with no '=' calls the no-argument method; js:X.m= calls the one-argument
            // method with an empty text.
            callBridge(pair[0], pair.length > 1 ? value : null);
        } else if (step.startsWith("clip:")) {
            // Text copied in another app: the user leaves the app, copies and comes back.
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1).controller;
            // Paused and stopped before the clipboard changes, so the app reads the new text when
            // it restarts and resumes.
            pauseTop();
            top.stop();
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, argument));
            bringBack(top);
        } else if (step.startsWith("push:")) {
            // A JPush notification arrives and the user opens it.
            for (String action : new String[] {JPushMessageService.ACTION_ARRIVED, JPushMessageService.ACTION_OPENED}) {
                Intent push = new Intent(action).putExtra(JPushMessageService.EXTRA_CONTENT, pair[0])
                        .putExtra(JPushMessageService.EXTRA_EXTRAS, value);
                // A fresh service for each action, taken through its whole lifecycle.
                Robolectric.buildService(MyJPushReceiver.class, push).create().startCommand(0, 1).destroy();
                System.out.println(action.equals(JPushMessageService.ACTION_ARRIVED) ? "(notification: " + pair[0] + ")" : "(notification opened)");
                settle(Duration.ofMillis(300));
            }
        } else if (step.startsWith("im:")) {
            receive(pair[0], value);
        } else if (step.startsWith("hold:")) {
            // Pressed and held for S seconds (in real time too), then let go.
            View view = reach(pair[0], false);
            // Down and up share the down time and make one gesture. The settle in between lets the
            // app's long-press timers run.
            long down = finger(view, MotionEvent.ACTION_DOWN, 0.5f, 0.5f, 0);
            settle(Duration.ofSeconds(Long.parseLong(value)));
            finger(view, MotionEvent.ACTION_UP, 0.5f, 0.5f, down);
        } else if (step.startsWith("enter:")) {
            // The keyboard's Enter (search) key, typed into the field.
            View field = reach(argument, true);
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else if (step.startsWith("sms:")) {
            if (sms == null) {
                throw new AssertionError("No text message has come");
            }
            ((EditText) reach(argument, true)).setText(sms);
        } else if (step.startsWith("drag:")) {
            drag(reach(pair[0], false), value);
        } else if (step.startsWith("marker:")) {
            tapMarker(argument);
        } else if (step.startsWith("picture:")) {
            System.out.println("(picture taken: " + HostMedia.put(app, argument) + ")");
        } else if (step.startsWith("wait:")) {
            settle(Duration.ofSeconds(Long.parseLong(argument)));
            // Returns before the second of settling that follows every other step.
            return;
        } else {
            throw new AssertionError("Unknown step " + step);
        }
        // Lets the step's effects run, including any activities it started or closed.
        settle(Duration.ofSeconds(1));
    }

    /**
     * The IM account [from] (an agent) sends TEXT, or a video at a URL (video:URL), into its group with the
     * signed-in user: the IM stand-in receives it as the phone does, and hands it to its observers.
     */
    private static void receive(String from, String text) throws IOException {
        String group = NIMClient.Local.teamOf(from);
        if (group == null) {
            throw new AssertionError("No chat of " + from + " with the signed-in user");
        }
        IMMessage message;
        if (text.startsWith("video:")) {
            String url = text.substring("video:".length());
            File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), Uri.parse(url).getLastPathSegment());
            clip.createNewFile();
            message = MessageBuilder.createVideoMessage(group, SessionTypeEnum.Team, clip, 10_000, 640, 360, clip.getName());
            ((VideoAttachment) message.getAttachment()).setUrl(url);
        } else {
            message = MessageBuilder.createTextMessage(group, SessionTypeEnum.Team, text);
        }
        message.setFromAccount(from);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, System.currentTimeMillis());
        System.out.println("(message from " + from + ": " + text + ")");
    }

    /** The view (a text field, with field) that find() gives, or an error naming what is missing. */
    private View reach(String name, boolean field) {
        View view = find(name, field);
        if (view == null) {
            throw new AssertionError("No " + (field ? "field" : "view") + " named " + name + " in the top window");
        }
        return view;
    }

    /** A finger's touch event at a point of [view]'s shown part (fractions of its size), through its window; the time it went down. */
    private static long finger(View view, int action, float x, float y, long down) {
        Rect shown = new Rect();
        view.getLocalVisibleRect(shown);
        return fingerAt(view, action, shown.left + shown.width() * x, shown.top + shown.height() * y, down);
    }

    /** The same at a point of [view] in pixels. */
    private static long fingerAt(View view, int action, float x, float y, long down) {
        int[] window = new int[2];
        view.getLocationInWindow(window);
        long now = SystemClock.uptimeMillis();
        // DOWN takes its own time as the down time and every later event takes the DOWN's, so the
        // view sees one gesture.
        MotionEvent event = MotionEvent.obtain(action == MotionEvent.ACTION_DOWN ? now : down, now, action, window[0] + x, window[1] + y, 0);
        event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        // Dispatched from the root in window coordinates, so parents can intercept as they would a
        // real finger.
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
        // About one frame after each event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return action == MotionEvent.ACTION_DOWN ? now : down;
    }

    /** A finger drawn across [view] the way named (up pages a list on, down pulls it, left turns a pager on). */
    private static void drag(View view, String way) {
        boolean across = way.equals("left") || way.equals("right");
        float from = way.equals("down") || way.equals("right") ? 0.15f : 0.85f;
        long down = finger(view, MotionEvent.ACTION_DOWN, across ? from : 0.5f, across ? 0.5f : from, 0);
        for (int i = 1; i <= 10; i++) {
            // For up: starts at 0.85, moves to 0.78, 0.71 ... and lifts at 0.15. Right goes from
            // 0.15 to 0.85 across the middle.
            float at = from + (1 - 2 * from) * i / 10;
            finger(view, i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, across ? at : 0.5f, across ? 0.5f : at, down);
        }
    }

    /** A tap on the map's marker titled [name] (or the Nth drawn, from 0), where the map draws it. */
    private void tapMarker(String name) {
        List<View> maps = shown(MapView.class);
        if (maps.isEmpty()) {
            throw new AssertionError("No map on screen");
        }
        MapView map = (MapView) maps.get(0);
        List<Marker> markers = markers(map);
        Marker marker = null;
        for (Marker each : markers) {
            // The last marker with that title wins. A number is taken as an index only when no
            // title matches it.
            marker = name.equals(each.getTitle()) ? each : marker;
        }
        if (marker == null && name.matches("\\d+") && Integer.parseInt(name) < markers.size()) {
            marker = markers.get(Integer.parseInt(name));
        }
        if (marker == null) {
            throw new AssertionError("No marker " + name + " on the map (it has " + markers.size() + ")");
        }
        Rect at = ReflectionHelpers.callInstanceMethod(marker, "bounds", ClassParameter.from(Projection.class, map.getMap().getProjection()),
                ClassParameter.from(MapView.class, map));
        // The inner call runs first: DOWN at the marker's centre, then UP at the same point with
        // that down time.
        fingerAt(map, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(),
                fingerAt(map, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
    }

    /** The markers on a map, in the order drawn. */
    private static List<Marker> markers(MapView map) {
        List<Marker> markers = new ArrayList<>();
        for (Object overlay : (List<?>) ReflectionHelpers.callInstanceMethod(map.getMap(), "overlays")) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** Picks the shown bar's menu item titled (or id-named) [name], in the bar or its overflow. */
    private static boolean pickMenuItem(View view, String name) {
        // Hidden subtrees are skipped, so an item of a toolbar that is not on screen is never
        // picked.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                android.view.MenuItem item = menu.getItem(i);
                boolean named = item.getTitle() != null && name.contentEquals(item.getTitle());
                try {
                    // Only positive ids can name a resource.
                    named |= item.getItemId() > 0 && name.equals(view.getResources().getResourceEntryName(item.getItemId()));
                } catch (RuntimeException noName) {
                    // an id made in code has no name
                }
                if (named && item.isVisible() && item.isEnabled()) {
                    // Picked, whether or not the activity's onOptionsItemSelected says it handled it.
                    menu.performIdentifierAction(item.getItemId(), 0);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pickMenuItem(((ViewGroup) view).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Back closes the permission dialog (denied), else the top dialog or popup, else goes back in the activity. */
    private void back() {
        if (permission != null) {
            answerPermission(PackageManager.PERMISSION_DENIED);
            return;
        }
        // The back key goes to the top window, as a phone's does: a dialog, or the activity's onBackPressed.
        View window = windows().get(0);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void answerPermission(int result) {
        Screen asking = permission;
        permission = null;
        String[] names = asking.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(asking.controller.get()).receiveResult(asking.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // The dialog paused the top activity, which resumes unless the answer made it finish.
        if (!top().isFinishing()) {
            bringBack(stack.get(stack.size() - 1).controller);
        }
    }

    /** The last intent that went outside the app with [action] (a share sheet, a scanner). */
    public Intent outside(String action) {
        return lastOutside(action).intent;
    }

    private Screen lastOutside(String action) {
        // Latest first, so the most recent of repeated requests is answered.
        for (int i = outside.size() - 1; i >= 0; i--) {
            if (action.equals(outside.get(i).intent.getAction())) {
                return outside.get(i);
            }
        }
        throw new AssertionError("Nothing asked for " + action);
    }

    /** A page's call to the app's JS bridge (NAME.METHOD with one text argument, or none), as the WebView makes it. */
    private void callBridge(String call, String argument) throws Exception {
        List<View> pages = shown(WebView.class);
        if (pages.isEmpty()) {
            throw new AssertionError("No web page on screen");
        }
        // The text before the first '.' names the interface object; the rest names the method.
        Object bridge = shadowOf((WebView) pages.get(0)).getJavascriptInterface(call.substring(0, call.indexOf('.')));
        String name = call.substring(call.indexOf('.') + 1);
        for (Method method : bridge.getClass().getMethods()) {
            // Only @JavascriptInterface methods with a matching number of arguments count, since a
            // page can call no others.
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                    && method.getParameterCount() == (argument == null ? 0 : 1)) {
                method.invoke(bridge, argument == null ? new Object[0] : new Object[] {argument});
                return;
            }
        }
        throw new AssertionError("The page's bridge has no " + call);
    }

    /** Brings row N of the list whose id name is given (or of the first named list inside that view) into view. */
    private void scroll(String id, int row) {
        // Of the views so named, the screen's own comes before one in a list's row (the home's listings before
        // its grid's pages); a list below the fold (under a bar that collapses) is scrolled to, as a finger's
        // swipe brings it up. ID@N names another one on screen.
        View list = null;
        for (View window : windows()) {
            List<View> named = new ArrayList<>();
            every(window, each -> id.equals(idName(each)), named);
            for (View each : named) {
                // A page beside the screen (another tab's, kept in its pager) comes after one on it.
                if (list == null || aside(list) && !aside(each) || aside(list) == aside(each) && lists(each) < lists(list)) {
                    list = each;
                }
            }
            // The first window with a match decides; a modal window ends the search.
            if (list != null || modal(window)) {
                break;
            }
        }
        // Falls back to find(), which also matches texts and the X@N form.
        list = list != null ? list : find(id, false);
        if (list != null && !(list instanceof RecyclerView || list instanceof AbsListView)) {
            List<View> inside = new ArrayList<>();
            collect(list, RecyclerView.class, inside);
            collect(list, AbsListView.class, inside);
            // Only id-named lists count. RecyclerViews are collected first, so one is preferred to
            // an AbsListView. first() also reaches lists that are off screen.
            inside.removeIf(each -> idName(each) == null);
            View outer = list;
            list = !inside.isEmpty() ? inside.get(0) : first(list, each -> each != outer && idName(each) != null
                    && (each instanceof RecyclerView || each instanceof AbsListView));
            list = list != null ? list : outer;
        }
        View item;
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Null when the row is not laid out, as when the list has fewer rows.
            item = ((RecyclerView) list).getLayoutManager().findViewByPosition(row);
        } else if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(row);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // An AbsListView's children are only its visible rows: row 12, with row 10 the first
            // visible, is child 2.
            item = ((AbsListView) list).getChildAt(row - ((AbsListView) list).getFirstVisiblePosition());
        } else if (list != null) {
            // No list: a swipe of the scroll view around it brings the named view itself up (a form's lower fields).
            list.requestRectangleOnScreen(new Rect(0, 0, list.getWidth(), list.getHeight()), true);
            return;
        } else {
            List<String> names = new ArrayList<>();
            List<View> lists = shown(RecyclerView.class);
            lists.addAll(shown(AbsListView.class));
            for (View each : lists) {
                if (idName(each) != null) {
                    names.add(idName(each));
                }
            }
            throw new AssertionError("No list named " + id + "; the lists on screen: " + names);
        }
        if (item == null) {
            throw new AssertionError(id + " has no row " + row + " (it has " + (list instanceof RecyclerView
                    ? ((RecyclerView) list).getAdapter().getItemCount() : ((AbsListView) list).getCount()) + " rows)");
        }
        // A list inside a scroll view scrolls that too.
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
        // A row of a collapsing bar (the home's module list) comes up as a swipe on the page below the bar pushes it.
        for (Object bar = item.getParent(); bar instanceof View; bar = ((View) bar).getParent()) {
            if (bar instanceof AppBarLayout && ((View) bar).getParent() instanceof CoordinatorLayout) {
                CoordinatorLayout page = (CoordinatorLayout) ((View) bar).getParent();
                // The page's scrolling child is the bar's sibling: child 1 when the bar is child
                // 0, otherwise child 0.
                View swiped = page.getChildAt(page.indexOfChild((View) bar) == 0 ? 1 : 0);
                Rect shown = new Rect();
                page.getGlobalVisibleRect(shown);
                int[] at = new int[2];
                item.getLocationInWindow(at);
                if (swiped != null && at[1] + item.getHeight() > shown.bottom && page.onStartNestedScroll(swiped, swiped, View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)) {
                    // Pre-scrolls by how far the row runs past the page: a row ending at 700 px on
                    // a page ending at 640 px pushes the bar by 60 px.
                    page.onNestedPreScroll(swiped, 0, at[1] + item.getHeight() - shown.bottom, new int[2], ViewCompat.TYPE_TOUCH);
                    page.onStopNestedScroll(swiped, ViewCompat.TYPE_TOUCH);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                // Only the nearest bar inside a CoordinatorLayout is pushed.
                return;
            }
        }
    }

    /** Whether [view] stands beside the screen, as another page of a pager does. */
    private static boolean aside(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // True only when wholly left of the window or wholly past its width; a partly shown page
        // is not aside.
        return at[0] + view.getWidth() <= 0 || at[0] >= view.getRootView().getWidth();
    }

    /** Lets time pass, in real time too, opening each activity that was started and closing each that finished. */
    private void settle(Duration duration) throws InterruptedException {
        long start = System.currentTimeMillis();
        // Ticks of 100 ms from 0 through the duration: 1 s runs 11 ticks, which is 1.1 s of looper
        // time. The sleep keeps the wall clock in step for code that reads the real time.
        for (long passed = 0; passed <= duration.toMillis(); passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            Thread.sleep(Math.max(0, start + passed + 100 - System.currentTimeMillis()));
        }
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            open(app, next);
        }
        // Finished activities below the top are destroyed in place, without handing on a result.
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing()) {
                end(stack.remove(i).controller);
            }
        }
        // The last activity stays on the stack even when finishing, so top() always has one and
        // steps() can see that the app closed.
        while (stack.size() > 1 && top().isFinishing()) {
            close();
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        // The shown list keeps every toast of the run, and toasts counts those already printed, so
        // each toast is printed once.
        for (; toasts < shown.size(); toasts++) {
            String text = ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text");
            List<String> words = new ArrayList<>();
            // A toast with a view of its own (ToastUtils') shows the view's text.
            texts(shown.get(toasts).getView(), words);
            System.out.println("(toast: " + (text != null && !text.isEmpty() ? text : String.join(" ", words)) + ")");
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Application app, Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // The system's permission dialog comes over the top activity, which pauses; the answer goes to the one that asked.
            Screen asking = stack.get(stack.size() - 1);
            // The activity whose last request names the same permissions is the one that asked. If
            // none does, the top one gets the answer.
            for (Screen screen : stack) {
                ShadowActivity.PermissionsRequest request = shadowOf(screen.controller.get()).getLastRequestedPermission();
                if (request != null && Arrays.equals(request.requestedPermissions, intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))) {
                    asking = screen;
                }
            }
            permission = new Screen(asking.controller, intent);
            pauseTop();
            return;
        }
        if (intent.getComponent() == null) {
            // An implicit intent goes to the first of the app's activities that resolves it.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                // a screen of the system or another app (a scanner, a share sheet ...)
                System.out.println("(outside the app: " + intent + ")");
                // With no activity yet there is no sender, so the intent is only printed.
                if (!stack.isEmpty()) {
                    outside.add(new Screen(stack.get(stack.size() - 1).controller, intent));
                }
                return;
            }
            intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        }
        Class<? extends Activity> type;
        int launchMode;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            launchMode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            // An activity named in an intent but not built into the test is printed and skipped.
            System.out.println("(not in the build: " + intent.getComponent().getClassName() + ")");
            return;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen there = stack.get(i);
            boolean top = i == stack.size() - 1;
            // singleTask matches an instance anywhere on the stack; singleTop, as a mode or as
            // FLAG_ACTIVITY_SINGLE_TOP, matches only the top one. A finishing instance never
            // matches, so a new one is built instead.
            if (there.controller.get().getClass() == type && !there.controller.get().isFinishing()
                    && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || top && (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0))) {
                // Already on the stack: it gets the new intent and the ones above it close.
                pauseTop();
                there.controller.newIntent(intent);
                bringBack(there.controller);
                // Each activity above the reused one is finished and destroyed, top first.
                while (stack.size() > i + 1) {
                    stack.get(stack.size() - 1).controller.get().finish();
                    end(stack.remove(stack.size() - 1).controller);
                }
                return;
            }
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The order is a phone's: the one below pauses, the new one is created, started and
        // resumed, and only then does the one below stop.
        pauseTop();
        // setup() creates, starts and resumes the new activity.
        stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), intent));
        if (below != null && state(below.controller).isAtLeast(Lifecycle.State.STARTED)) {
            below.controller.stop();
        }
    }

    private void pauseTop() {
        if (!stack.isEmpty() && state(stack.get(stack.size() - 1).controller).isAtLeast(Lifecycle.State.RESUMED)) {
            stack.get(stack.size() - 1).controller.pause();
        }
    }

    private static Lifecycle.State state(ActivityController<? extends Activity> controller) {
        return ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
    }

    /** Back on top: a stopped activity restarts, then resumes. */
    private static void bringBack(ActivityController<? extends Activity> controller) {
        // A stopped activity is restarted first; one already started goes straight on to resume if
        // it needs to.
        if (!state(controller).isAtLeast(Lifecycle.State.STARTED)) {
            controller.restart();
        }
        if (!state(controller).isAtLeast(Lifecycle.State.RESUMED)) {
            controller.resume();
        }
    }

    private static void end(ActivityController<? extends Activity> controller) {
        if (state(controller).isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause();
        }
        if (state(controller).isAtLeast(Lifecycle.State.STARTED)) {
            controller.stop();
        }
        // Pause and stop run only as far as the activity got, so each lifecycle step runs once and
        // in order before destroy.
        controller.destroy();
    }

    /** Destroys the finished top activity, hands its result to the one below and brings that back. */
    private void close() {
        Screen finished = stack.remove(stack.size() - 1);
        ShadowActivity result = shadowOf(finished.controller.get());
        if (state(finished.controller).isAtLeast(Lifecycle.State.RESUMED)) {
            finished.controller.pause();
        }
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1).controller;
        // The one below restarts before the result comes and resumes after it, since
        // onActivityResult runs between onStart and onResume.
        if (!state(below).isAtLeast(Lifecycle.State.STARTED)) {
            below.restart();
        }
        try {
            shadowOf(top()).receiveResult(finished.intent, result.getResultCode(), result.getResultIntent());
        } catch (RuntimeException notForResult) {
            // It was not started for a result.
        }
        bringBack(below);
        end(finished.controller);
    }

    public Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /** The top activity's windows that show, the top one first: its dialogs, bottom sheets and popups, then its own. */
    private List<View> windows() {
        Activity activity = top();
        View decor = activity.getWindow().getDecorView();
        List<View> found = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object token = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
            Context context = root.getContext();
            // Unwraps wrapped contexts down to the activity that owns the window.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (root != decor && root.isShown() && (context == activity || token != null
                    && (token == decor.getWindowToken() || token == activity.getWindow().getAttributes().token))) {
                // Each later root goes in front, so the window opened last comes first.
                found.add(0, root);
            }
        }
        // The activity's own window is below the ones it opened, whenever it was shown.
        found.add(decor);
        return found;
    }

    /** Whether a window takes every touch (a dialog, a modal popup), so none reaches the windows below. */
    private static boolean modal(View window) {
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0;
    }

    /**
     * The first view that a finger can reach, named by its text, description, hint (fields) or id name;
     * X@N is the view after N others of that name (e.g. the third of a grid's unnamed icons: icon@2).
     */
    private View find(String name, boolean field) {
        View found = find(name, field, 0);
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)@(\\d+)").matcher(name);
        // The @N form is tried only when the name as written matches nothing, so a view literally
        // named icon@2 wins.
        return found == null && nth.matches() ? find(nth.group(1), field, Integer.parseInt(nth.group(2))) : found;
    }

    private View find(String name, boolean field, int skip) {
        // One counter across all windows: matches skipped in an upper window count toward N.
        int[] left = {skip};
        for (View window : windows()) {
            View found = find(window, name, field, left);
            // The first window with a match decides. A modal window ends the search, since nothing
            // below it takes touches.
            if (found != null || modal(window)) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String name, boolean field, int[] skip) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        CharSequence description = view.getContentDescription();
        CharSequence text = view instanceof TextView ? field ? ((TextView) view).getHint() : ((TextView) view).getText() : null;
        // In field mode only EditTexts match, by id name or hint; otherwise a view matches by id
        // name, description, text or a link's words. A covered view neither matches nor counts.
        if ((!field || view instanceof EditText) && (name.equals(idName(view)) || !field && description != null && name.contentEquals(description)
                || text != null && name.contentEquals(text) || !field && link(view, name) != null) && !covered(view)) {
            // The counter reaches the Nth match: icon@2 skips two matches and returns the third. A
            // matching view's children are not searched.
            return skip[0]-- == 0 ? view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name, field, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether another view drawn over [view]'s middle takes a finger's touch there (a menu open over a row). */
    public static boolean covered(View view) {
        Rect shown = new Rect();
        view.getLocalVisibleRect(shown);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View hit = hit(view.getRootView(), at[0] + shown.centerX(), at[1] + shown.centerY());
        // A hit on the view itself, on a child of it or on a group holding it is no cover.
        return hit != null && !within(hit, view) && !within(view, hit);
    }

    private static boolean within(View view, View group) {
        for (Object each = view; each instanceof View; each = ((View) each).getParent()) {
            if (each == group) {
                return true;
            }
        }
        return false;
    }

    /** The view that takes a touch at a window point: the clickable one drawn on top there, as groups hand touches down. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            // Drawn in order of elevation, then of place; the last drawn is on top.
            children.sort(java.util.Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = hit(children.get(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // Views that are not clickable let the touch through to the group that holds them.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** The first shown view that matches, on screen or not. */
    private static View first(View view, java.util.function.Predicate<View> match) {
        if (!view.isShown() || match.test(view)) {
            // A hidden view and everything inside it are skipped; a shown one may still be off
            // screen.
            return view.isShown() ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void every(View view, java.util.function.Predicate<View> match, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            every(((ViewGroup) view).getChildAt(i), match, found);
        }
    }

    /** How many lists [view] stands in. */
    private static int lists(View view) {
        int count = 0;
        for (Object each = view.getParent(); each instanceof View; each = ((View) each).getParent()) {
            count += each instanceof RecyclerView || each instanceof AbsListView ? 1 : 0;
        }
        return count;
    }

    private static String idName(View view) {
        try {
            // View.NO_ID and any other id below 1 has no name.
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (RuntimeException noName) {
            return null; // an id made in code has no name
        }
    }

    /** The link in a text view's text whose words are the given name, or null. */
    private static ClickableSpan link(View view, String name) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                // The span's words must equal the name exactly.
                if (name.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                    return span;
                }
            }
        }
        return null;
    }

    /** The views of a type that show in the top activity's windows, the top window's first. */
    private List<View> shown(Class<?> type) {
        List<View> found = new ArrayList<>();
        for (View window : windows()) {
            collect(window, type, found);
        }
        return found;
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        // Only views with some part on screen count.
        if (type.isInstance(view) && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private void print(String after) {
        Activity activity = top();
        if (activity.isFinishing()) {
            System.out.println("== the app is closed after " + after);
            return;
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " after " + after);
        if (permission != null) {
            System.out.println("  -- permission dialog: allow " + String.join(", ", permission.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "? (grant / back)");
        }
        List<View> windows = windows();
        for (View window : windows) {
            // Windows are labelled only when something is open over the screen. A modal window
            // whose class name has no "Popup" is taken as a dialog.
            if (windows.size() > 1) {
                System.out.println(window == activity.getWindow().getDecorView() ? "  -- screen"
                        : modal(window) && !window.getClass().getSimpleName().contains("Popup") ? "  -- dialog" : "  -- popup");
            }
            for (String line : lines(window)) {
                System.out.println("  " + line);
            }
        }
    }

    /** The text of each text view in [view], shown on screen or not. */
    private static void texts(View view, List<String> words) {
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            words.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), words);
        }
    }

    private static List<String> lines(View view) {
        List<String> lines = new ArrayList<>();
        if (view != null) {
            collect(view, lines);
        }
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof MapView) {
            // The markers, which the map draws (marker:N taps one).
            List<Marker> markers = markers((MapView) view);
            for (int i = 0; i < markers.size(); i++) {
                lines.add("(marker " + i + (markers.get(i).getTitle() != null ? ": " + markers.get(i).getTitle() : "") + ")");
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                // One line per view: newlines inside a text become spaces.
                lines.add(text.getText().toString().replace('\n', ' '));
            } else if (text instanceof EditText && text.getHint() != null) {
                // An empty field shows its hint in brackets.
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

    /** The top activity's windows drawn bottom first where they stand, a dialog's dim behind it. */
    private void screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        // Bottom first, so the top window is drawn last, over the rest.
        Collections.reverse(windows);
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window != root && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim goes over everything drawn so far and under the dialog: a dimAmount of
                // 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    params.x, params.y, frame);
            canvas.save();
            // The activity's own window fills the bitmap; every other window sits where its
            // gravity and x, y put it.
            canvas.translate(window == root ? 0 : frame.left, window == root ? 0 : frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
