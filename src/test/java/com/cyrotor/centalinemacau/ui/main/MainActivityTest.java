package com.cyrotor.centalinemacau.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.PrivacyPolicyActivity;
import com.cyrotor.centalinemacau.ui.login.LoginActivity;
import com.cyrotor.centalinemacau.ui.news.ArticleDetailActivity;
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionActivity;
import com.cyrotor.centalinemacau.ui.splash.SplashActivity;
import com.cyrotor.centalinemacau.ui.splash.StartApp;
import com.cyrotor.centalinemacau.widgets.PrivacyPolicyDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.crash.CrashHandler;

import app.binding.MainNavigationBinding;

/**
 * From the launcher into MainActivity; each tab opens, chats and mine only after a login; a copied
 * invite code opens the extension page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The next activity started of the given class, skipping others (a permission request). */
    public static Intent nextStarted(Activity activity, Class<?> type) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " started");
    }

    /** A copy of the backend stand-in's data folder, for a test that changes its data. */
    public static java.nio.file.Path copyOfData(String prefix) throws java.io.IOException {
        java.nio.file.Path data = java.nio.file.Files.createTempDirectory(prefix);
        for (java.io.File file : stub.backend.StubBackend.dataFolder().listFiles()) {
            java.nio.file.Files.copy(file.toPath(), data.resolve(file.getName()));
        }
        return data;
    }

    /**
     * From the launcher to the main screen, as a user does: the privacy policy's Agree is tapped when
     * its dialog shows (at the first start), then the splash leads to the main screen.
     */
    public static MainActivity launch() {
        return launchController().get();
    }

    public static ActivityController<MainActivity> launchController() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.INTERNET);
        installProviders(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, StartApp.ANDROID_ID);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String first = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(PrivacyPolicyActivity.class.getName(), first);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, launcher).setup().get();
        for (Fragment dialog : policy.getSupportFragmentManager().getFragments()) {
            if (dialog instanceof PrivacyPolicyDialogFragment) {
                ((PrivacyPolicyDialogFragment) dialog).binding.btnAgree.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(policy.isFinishing());
        Intent next = nextStarted(policy, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = nextStarted(splash, MainActivity.class);
        launched = Robolectric.buildActivity(MainActivity.class, main).setup();
        return launched;
    }

    /**
     * The providers of the (merged) manifest, started as a phone starts them with the app (the Facebook
     * SDK's initialiser among them); Robolectric starts none of its own accord.
     */
    public static void installProviders(Context app) {
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen that launch() started last: a test stops it under the screen it opens, as a phone does. */
    public static org.robolectric.android.controller.ActivityController<MainActivity> launched;

    private static void assertTabOpen(MainActivity main, int index) {
        MainNavigationBinding binding = main.getBinding();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index, binding.viewPager.getCurrentItem());
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f" + index);
        assertTrue("tab " + index + " is open", tab != null && tab.isResumed());
    }

    /** At the first start the policy's dialog is shown and Agree is kept; the next start goes straight on. */
    @Test
    public void privacyPolicyIsAskedAtTheFirstStartOnly() {
        MainActivity main = launch();
        List<Dialog> asked = ShadowDialog.getShownDialogs();
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).findViewById(R.id.btnAgree) != null && !asked.get(0).isShowing());
        assertEquals(5, main.getBinding().bottomNavigation.getMenu().size());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        assertEquals(5, launch().getBinding().bottomNavigation.getMenu().size());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void launcherLandsInMainWhoseTabsSwitch() {
        MainActivity main = launch();
        MainNavigationBinding binding = main.getBinding();
        assertTabOpen(main, 2);
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        assertTabOpen(main, 0);
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_public);
        assertTabOpen(main, 1);
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_contacts);
        assertTabOpen(main, 2);

        // Logged out, the chats tab waits for the login screen; a login opens it.
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_chats);
        Intent login = nextStarted(main, LoginActivity.class);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertTabOpen(main, 3);

        // A cancelled login leaves the mine tab closed and the selection where it was.
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_mine);
        shadowOf(main).receiveResult(nextStarted(main, LoginActivity.class), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_chats, binding.bottomNavigation.getSelectedItemId());
        assertTabOpen(main, 3);
    }

    /** With the app running, a second link to an article (through the splash) opens that article. */
    @Test
    public void aLinkWhileRunningOpensItsArticle() {
        MainActivity main = launch();
        launched.pause().stop();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("centalinemacau://app/articleDetail?Code=A002"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        launched.newIntent(nextStarted(splash, MainActivity.class)).restart().resume();
        assertEquals("A002", nextStarted(main, ArticleDetailActivity.class).getStringExtra("ARTICLE_OBJ"));
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** An invite code copied as !--code--! opens the extension page (after a login), once. */
    @Test
    public void codeBetweenTheMarkersOpensTheExtensionAndLeavesTheClipboard() {
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "join x!--AB12--!y"));
        MainActivity main = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        Intent login = nextStarted(main, LoginActivity.class);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent());
        Intent extension = nextStarted(main, MyExtensionActivity.class);
        assertEquals("AB12", extension.getStringExtra("INVITE_CODE"));
    }

    @Test
    public void markersOutOfOrderAreNoInvite() {
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "AB12--! then !--"));
        MainActivity main = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("AB12--! then !--", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull("nothing opens", next.getComponent());
        }
    }
}
