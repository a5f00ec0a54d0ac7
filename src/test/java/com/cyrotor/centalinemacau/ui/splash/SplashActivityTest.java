/*
 * Checks how SplashActivity turns a deep link, or a plain launch, into the intent that starts
 * MainActivity. Each test goes through routed(), which builds the splash, lets two seconds pass on
 * the main looper, checks that the splash is finishing, and returns the next started intent once
 * it targets MainActivity. The tests then read that intent's extras, plus one KvStore flag that
 * the article route sets.
 */
package com.cyrotor.centalinemacau.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cyrotor.centalinemacau.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.KvStore;

/** The splash's routes: after two seconds each link opens MainActivity with what it carries. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static Intent routed(String link) {
        // A null link stands for a launcher start: ACTION_MAIN with no data.
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Robolectric's main looper is paused, so the splash's two-second delay only passes when
        // it is idled here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void articleOrPropertyLinkCarriesItsKey() {
        // Resetting the flag to false first means the check below proves this route set it.
        KvStore.INSTANCE.put("WEB_SKIP_APP_TAG", false);
        Intent article = routed("centalinemacau://app/articleDetail?Code=A1");
        assertEquals("A1", article.getStringExtra("ARTICLE_OBJ"));
        assertNull(article.getStringExtra("PROPERTY_OBJ"));
        assertTrue(KvStore.INSTANCE.getBoolean("WEB_SKIP_APP_TAG", false));

        Intent property = routed("centalinemacau://app/articleDetail?PropertyId=P7");
        assertEquals("P7", property.getStringExtra("PROPERTY_OBJ"));
        assertNull(property.getStringExtra("ARTICLE_OBJ"));
    }

    @Test
    public void linkWithBothKeysOrNoneOpensMainAlone() {
        // When a link carries both Code and PropertyId, neither key is forwarded, so there are no
        // extras at all.
        assertNull(routed("centalinemacau://app/articleDetail?Code=A1&PropertyId=P7").getExtras());
        assertNull(routed(null).getExtras());
    }

    @Test
    public void genericJumpHandsOnTagDataAndLogin() {
        Intent jump = routed("centalinemacau://app/genericJump?AppUrl=ActivityDetail&KeyId=K9&IsLogin=true");
        assertEquals("ActivityDetail", jump.getStringExtra("SCHEME_TAG"));
        assertEquals("K9", jump.getStringExtra("SCHEME_DATA"));
        assertTrue(jump.getBooleanExtra("SCHEME_LOGIN", false));
        // A default of true makes this pass only if the splash put SCHEME_LOGIN as false when
        // IsLogin is absent.
        assertFalse(routed("centalinemacau://app/genericJump?AppUrl=ActivityDetail")
                .getBooleanExtra("SCHEME_LOGIN", true));
    }
}
