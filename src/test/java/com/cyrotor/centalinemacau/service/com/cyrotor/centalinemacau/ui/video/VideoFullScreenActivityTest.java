/*
 * Opens VideoFullScreenActivity with a page address. The test checks that its web view loads that
 * address directly, with JavaScript enabled, and that pressing back finishes the screen.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web video plays in the full-screen page. */
@RunWith(RobolectricTestRunner.class)
public class VideoFullScreenActivityTest {

    @Test
    public void playsAWebVideoFullScreen() {
        String url = "https://video.example/tour.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFullScreenActivity.class)
                .putExtra("ESTATE_VIDEO_KEY_ID", url);
        VideoFullScreenActivity activity = Robolectric.buildActivity(VideoFullScreenActivity.class, intent).setup().get();
        WebView web = activity.getBinding().webView;
        // The address is loaded as given, during setup, with no backend call.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        activity.onBackPressed();
        // Back finishes the screen straight away.
        assertTrue(activity.isFinishing());
    }
}
