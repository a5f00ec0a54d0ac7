/*
 * Checks MyJPushReceiver, which reacts when a push notification is opened. It opens the main
 * screen only when the notification's extras JSON names a route in AppUrl. The open helper runs
 * the service's start command with such an intent and returns the next activity started, or null.
 * The route helper then sets up MainActivity from that intent and lets its router start the target
 * screen. The tests check that screen's data against the backend rule. The last test checks that
 * extras with no AppUrl, or that cannot be parsed, start nothing.
 */
package com.cyrotor.centalinemacau.push.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import cn.jpush.android.service.JPushMessageService;
import com.cyrotor.centalinemacau.ui.home.HomeTabTest;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import com.cyrotor.centalinemacau.ui.main.MainActivityTest;
import com.cyrotor.centalinemacau.ui.personal.notification.detail.SystemNotificationDetailActivity;
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity;
import estate.cell.ShopDetailCell;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push notification opened: its AppUrl and KeyId open the main screen, which routes them to their screen. */
@RunWith(RobolectricTestRunner.class)
public class MyJPushReceiverTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Builds the opened action with a fixed content text and the given extras. It runs the
     * service's start command, then returns the application's next started activity, which is null
     * if nothing started.
     */
    private Intent open(String extras) {
        Intent push = new Intent(JPushMessageService.ACTION_OPENED)
                .putExtra(JPushMessageService.EXTRA_CONTENT, "新盤開售")
                .putExtra(JPushMessageService.EXTRA_EXTRAS, extras);
        Robolectric.buildService(MyJPushReceiver.class, push).create().startCommand(0, 1);
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationStartsMainWhichOpensItsRoute() throws Exception {
        Intent started = open("{\"AppUrl\":\"SystemMessageDetails\",\"KeyId\":\"2\",\"Title\":\"t\"}");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The main screen hands the route to its router: the system messages of type 2 open.
        Intent detail = MainActivityTest.nextStarted(route(started), SystemNotificationDetailActivity.class);
        SystemNotificationDetailActivity screen = Robolectric.buildActivity(SystemNotificationDetailActivity.class, detail).setup().get();
        // Waits until the detail list holds the one notice the backend has for key 2.
        HomeTabTest.await("notice 2", () -> HomeTabTest.cells(screen.getBinding().listView).size() == 1);
        assertEquals("Lift maintenance on Saturday", ((notification.NotificationDetailCell) HomeTabTest.cells(screen.getBinding().listView).get(0)).getResponse().getTitle());
    }

    /**
     * Grants the notification permission before setting up the main screen. It then idles the main
     * looper so that work the screen posted has run before the router's next start is read.
     */
    private MainActivity route(Intent started) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void aShopPushOpensTheShopWithNoListingType() {
        Intent started = open("{\"AppUrl\":\"ShopDetails\",\"KeyId\":\"501\"}");
        Intent intent = MainActivityTest.nextStarted(route(started), ShopsDetailActivity.class);
        // no RENTAL_TYPE comes with a push: the detail takes the missing extra as "null" and opens
        ShopsDetailActivity shop = Robolectric.buildActivity(ShopsDetailActivity.class, intent).setup().get();
        HomeTabTest.await("the shop's detail", () ->
                shop.getBinding().listContent.getDataList().stream().anyMatch(cell -> cell instanceof ShopDetailCell));
    }

    @Test
    public void noRouteOrBrokenExtrasOpenNothing() {
        // A KeyId without an AppUrl starts nothing.
        assertNull(open("{\"KeyId\":\"42\"}"));
        // Extras that are not JSON also start nothing, and no exception reaches the test.
        assertNull(open("not json"));
    }
}
