package com.cyrotor.centalinemacau.ui.chat.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A chat room: the text typed is sent to the group, and a member's reply shows under it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void logIn() {
        NIMClient.Local.reset();
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "token"));
        NIMClient.Local.createTeam("t1", null, "s1", "u1");
    }

    @Test
    public void sendsTextAndShowsTheReply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("IM_CHAT_ACCOUNT", new ChatAccount("s1", "Staff"))
                .putExtra("IM_GROUP_ID", "t1");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        activity.getBinding().input.setText("hello");
        activity.getBinding().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        assertEquals("hello", contacts.get(0).getContent());
        int shown = activity.messageAdapter.getItemCount();
        assertTrue(shown >= 1);

        IMMessage reply = MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "hi");
        reply.setFromAccount("s1");
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(reply, true, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.messageAdapter.getItemCount() > shown);
    }
}
