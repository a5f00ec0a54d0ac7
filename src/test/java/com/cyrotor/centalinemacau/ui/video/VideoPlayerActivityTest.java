/*
 * Follows a video from a stored chat message to the player activity under Robolectric, ending with
 * the full-screen and back steps. The setup serves a copy of the "video-data" folder with a single
 * app user u1, resets the local IM state, registers team t1 with s1 and u1, and names user s1
 * "Staff One". The test logs in through the main screen, saves a video from s1 into t1, and opens
 * the first conversation. It then taps the video cell's picture and builds the player from the
 * intent the room started. waitFor polls conditions that settle on other threads, and row lays a
 * list out so its view holders exist.
 */
package com.cyrotor.centalinemacau.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.chat.ChatFragment;
import com.cyrotor.centalinemacau.ui.chat.ChatFromMainTest;
import com.cyrotor.centalinemacau.ui.chat.detail.ChatActivity;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import com.cyrotor.centalinemacau.ui.main.MainActivityTest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.chat.message.VideoMessageCell;

/** A video an agent sends in the chat room plays in the player, full screen and back. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * This is set on the attachment and expected back from the player's view, which ties what
     * plays to this message and not to the temp file.
     */
    private static final String URL = "https://video.example/flat-3b.mp4";
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void serve() throws Exception {
        // The copied folder is changed before it is served: appuser.json is replaced so the login
        // finds one user whose IM account is u1 with token tok.
        Path data = MainActivityTest.copyOfData("video-data");
        Files.write(data.resolve("appuser.json"), ("[{\"KeyId\":\"u1\",\"IMaccid\":\"u1\",\"IMtoken\":\"tok\","
                + "\"Name\":\"User One\",\"Favorite\":0}]").getBytes());
        backend.serve(data.toFile());
        // The reset keeps teams and messages from other tests out. Team t1 and user s1 are the
        // session and sender that the video message below names.
        NIMClient.Local.reset();
        NIMClient.Local.createTeam("t1", null, "s1", "u1");
        NIMClient.Local.putUser("s1", "Staff One", null);
    }

    /**
     * Makes up to 200 rounds, each moving the main looper 50 ms and sleeping 20 ms so other
     * threads can post. That is about 10 s of looper time at most, after which the final
     * assertTrue fails the test if the condition is still false.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measuring and laying out at exactly 720x4000 makes the RecyclerView bind holders. A position
     * that isn't bound gives a null holder, and reading itemView then throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aVideoFromTheAgentPlaysAndGoesFullScreen() throws Exception {
        // launcher -> main -> chats tab -> login as u1 -> the group's room
        MainActivity main = ChatFromMainTest.logIn();
        shadowOf(Looper.getMainLooper()).idle();

        // The empty temp file only satisfies the builder. The attachment's URL is replaced right
        // after, and 12000, 640 and 360 are passed as the clip's duration, width and height.
        File clip = File.createTempFile("flat-3b", ".mp4");
        IMMessage video = MessageBuilder.createVideoMessage("t1", SessionTypeEnum.Team, clip, 12_000, 640, 360, "flat-3b.mp4");
        ((VideoAttachment) video.getAttachment()).setUrl(URL);
        video.setFromAccount("s1");
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(video, true, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();

        // "f3" is the tag the main screen gave the chats tab. The cast fails if another fragment
        // holds that tag.
        ChatFragment chats = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        // The conversation list fills asynchronously, so this waits until cell 0 is a conversation
        // cell before tapping it.
        waitFor(() -> chats.conversationAdapter.getCell(0) instanceof app.chat2.ConversationCellFactory);
        row(chats.getBinding().recyclerView, 0).performClick();
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class, MainActivityTest.nextStarted(main, ChatActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The loop keeps the last VideoMessageCell's index. If none is found, position stays -1
        // and row() throws.
        int position = -1;
        for (int i = 0; i < room.messageAdapter.getItemCount(); i++) {
            if (room.messageAdapter.getItem(i) instanceof VideoMessageCell) {
                position = i;
            }
        }
        RecyclerView messages = room.getBinding().messageList;
        row(messages, position).findViewById(R.id.aiv_picture).performClick();

        Intent play = MainActivityTest.nextStarted(room, VideoPlayerActivity.class);
        try (ActivityController<VideoPlayerActivity> playing = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup()) {
            VideoPlayerActivity player = playing.get();
            StandardGSYVideoPlayer view = player.getBinding().player;
            assertEquals(URL, view.getUrl());
            assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, view.getCurrentState());

            // A full-screen tap asks for landscape. The first back only returns to portrait and
            // leaves the activity running; the second one finishes it.
            view.getFullscreenButton().performClick();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
            player.onBackPressed();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
            assertFalse(player.isFinishing());
            player.onBackPressed();
            assertTrue(player.isFinishing());
        }
    }
}
