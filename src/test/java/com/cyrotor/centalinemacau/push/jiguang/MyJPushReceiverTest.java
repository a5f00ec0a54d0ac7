package com.cyrotor.centalinemacau.push.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import cn.jpush.android.service.JPushMessageService;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push notification opened: its AppUrl and KeyId open the main screen, which routes them. */
@RunWith(RobolectricTestRunner.class)
public class MyJPushReceiverTest {

    private Intent open(String extras) {
        Intent push = new Intent(JPushMessageService.ACTION_OPENED)
                .putExtra(JPushMessageService.EXTRA_CONTENT, "新盤開售")
                .putExtra(JPushMessageService.EXTRA_EXTRAS, extras);
        Robolectric.buildService(MyJPushReceiver.class, push).create().startCommand(0, 1);
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationStartsMainWithItsRoute() {
        Intent started = open("{\"AppUrl\":\"news\",\"KeyId\":\"42\",\"Title\":\"t\"}");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("news", started.getStringExtra("J_PUSH_TAG"));
        assertEquals("42", started.getStringExtra("J_PUSH_DATA"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void noRouteOrBrokenExtrasOpenNothing() {
        assertNull(open("{\"KeyId\":\"42\"}"));
        assertNull(open("not json"));
    }
}
