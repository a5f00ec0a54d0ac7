package com.cyrotor.centalinemacau.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An IM push tapped: the main screen opens on its chat tab, and the pass-through screen closes. */
@RunWith(RobolectricTestRunner.class)
public class GenericPushActivityTest {

    @Test
    public void opensTheChatTab() {
        Intent push = new Intent().putExtra("sessionid", "team1").putExtra("title", "agent");
        ActivityController<GenericPushActivity> controller =
                Robolectric.buildActivity(GenericPushActivity.class, push).create();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("chatFragment", started.getStringExtra("MAIN_PAGE_CHAT"));
        assertTrue(controller.get().isFinishing());
    }
}
