package com.cyrotor.centalinemacau.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyrotor.centalinemacau.ui.login.LoginActivity;
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** An invite code copied as !--code--! opens the extension page (after a login), once. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardInviteTest {

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void codeBetweenTheMarkersOpensTheExtensionAndLeavesTheClipboard() {
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "join x!--AB12--!y"));
        MainActivity main = MainActivityTest.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        Intent login = MainActivityTest.nextStarted(main, LoginActivity.class);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent());
        Intent extension = MainActivityTest.nextStarted(main, MyExtensionActivity.class);
        assertEquals("AB12", extension.getStringExtra("INVITE_CODE"));
    }

    @Test
    public void markersOutOfOrderAreNoInvite() {
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "AB12--! then !--"));
        MainActivity main = MainActivityTest.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("AB12--! then !--", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull("nothing opens", next.getComponent());
        }
    }
}
