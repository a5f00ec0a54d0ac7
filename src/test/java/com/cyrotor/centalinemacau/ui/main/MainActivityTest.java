package com.cyrotor.centalinemacau.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.login.LoginActivity;
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionActivity;
import com.cyrotor.centalinemacau.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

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

    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String first = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), first);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = nextStarted(splash, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private static void assertTabOpen(MainActivity main, int index) {
        MainNavigationBinding binding = main.getBinding();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index, binding.viewPager.getCurrentItem());
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f" + index);
        assertTrue("tab " + index + " is open", tab != null && tab.isResumed());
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
