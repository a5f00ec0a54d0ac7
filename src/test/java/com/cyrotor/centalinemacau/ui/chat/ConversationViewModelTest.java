package com.cyrotor.centalinemacau.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.sharehistory.ChatItem;
import app.util.KvStore;
import com.cyrotor.centalinemacau.data.network.MacaoApi;
import com.cyrotor.centalinemacau.data.repositories.MacauRepository;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat tab: a message from the agent shows as the team's conversation with its unread count. */
@RunWith(RobolectricTestRunner.class)
public class ConversationViewModelTest {

    @After
    public void forget() {
        NIMClient.Local.reset();
    }

    private IMMessage fromAgent(String text) {
        IMMessage message = MessageBuilder.createTextMessage("team1", SessionTypeEnum.Team, text);
        message.setFromAccount("agent1");
        return message;
    }

    @Test
    public void incomingMessagesCountAsUnreadUntilTheChatIsOpen() {
        KvStore.INSTANCE.put("USER_TYPE", 0);
        KvStore.INSTANCE.put("SESSION_USER_ID", "user1");
        NIMClient.Local.createTeam("team1", null, "agent1", "user1");
        NIMClient.getService(AuthService.class).login(new LoginInfo("user1", "token"));
        MacaoApi api = (MacaoApi) Proxy.newProxyInstance(MacaoApi.class.getClassLoader(),
                new Class<?>[] {MacaoApi.class}, (proxy, method, args) -> null);
        ConversationViewModel viewModel = new ConversationViewModel(new MacauRepository(api));
        viewModel.observeRecentContacts(true);

        MsgService service = NIMClient.getService(MsgService.class);
        service.saveMessageToLocalEx(fromAgent("hello"), true, 1_000L);
        service.saveMessageToLocalEx(fromAgent("are you there"), true, 2_000L);
        shadowOf(Looper.getMainLooper()).idle();

        List<ChatItem> chats = viewModel.getTeamChats().getValue();
        assertEquals(1, chats.size());
        assertEquals("agent1", chats.get(0).getContactId());
        assertEquals(2, chats.get(0).getUnreadCount());
        assertEquals("are you there", chats.get(0).getContent());

        service.setChattingAccount("team1", SessionTypeEnum.Team);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, viewModel.getTeamChats().getValue().get(0).getUnreadCount());
        viewModel.observeRecentContacts(false);
    }
}
