/*
 * Starts NIM's local client from a reset, logs in as "u1", creates team "t1" and sends two small
 * PNG image messages to it. It then opens IMImageBrowserActivity with both message uuids and the
 * second as the starting image. The browser's adapter must hold both images, not only the one it
 * starts on.
 */
package com.cyrotor.centalinemacau.ui.chat.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The chat's image browser pages through the images sent, starting at the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class IMImageBrowserActivityTest {

    private static IMMessage sendImage(String name) throws Exception {
        // The image message is built from a real file, so a 4x4 PNG is written into the app's
        // cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // try-with-resources closes the stream, so the file is complete before the message is
        // built from it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IMMessage message = MessageBuilder.createImageMessage("t1", SessionTypeEnum.Team, file);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return message;
    }

    @Test
    public void showsEveryImageOfTheList() throws Exception {
        // The reset clears what earlier tests left, then the login and the team come before any
        // send, so both messages go to "t1" as "u1".
        NIMClient.Local.reset();
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "token"));
        NIMClient.Local.createTeam("t1", "", "s001", "u1");
        IMMessage first = sendImage("a.png");
        IMMessage second = sendImage("b.png");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMImageBrowserActivity.class)
                .putStringArrayListExtra("IM_MESSAGE_UUID_LIST", new ArrayList<>(Arrays.asList(first.getUuid(), second.getUuid())))
                .putExtra("IM_MESSAGE_UUID", second.getUuid());
        IMImageBrowserActivity activity = Robolectric.buildActivity(IMImageBrowserActivity.class, intent).setup().get();
        // Runs pending main-thread work so the list is filled before its count is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Two items, one per uuid in the list, even though the browser starts on the last one.
        assertEquals(2, activity.getBinding().recyclerView.getAdapter().getItemCount());
    }
}
