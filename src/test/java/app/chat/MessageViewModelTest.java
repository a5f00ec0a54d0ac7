/*
 * Checks that the chat view model returns the messages named by a list of uuids in the order of
 * their times, whatever the order of the list or of saving. Each test logs in and saves messages
 * through the chat SDK's client, whose local state is reset afterwards.
 */
package app.chat;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat image browser's query: the messages named by uuid come back in the order they were sent. */
@RunWith(RobolectricTestRunner.class)
public class MessageViewModelTest {

    @After
    public void forget() {
        NIMClient.Local.reset();
    }

    @Test
    public void messagesByUuidComeInTimeOrder() {
        NIMClient.getService(AuthService.class).login(new LoginInfo("user1", "token"));
        MsgService service = NIMClient.getService(MsgService.class);
        IMMessage late = MessageBuilder.createTextMessage("team1", SessionTypeEnum.Team, "late");
        IMMessage early = MessageBuilder.createTextMessage("team1", SessionTypeEnum.Team, "early");
        // Saved late first and listed late first, so only ordering by the 2000 and 1000 times puts
        // early ahead.
        service.saveMessageToLocalEx(late, false, 2_000L);
        service.saveMessageToLocalEx(early, false, 1_000L);

        // getValue is read at once, so the result must already be set when getMessagesByUuid
        // returns.
        List<IMMessage> loaded = new MessageViewModel()
                .getMessagesByUuid(Arrays.asList(late.getUuid(), early.getUuid())).getValue();

        assertEquals(Arrays.asList(early, late), loaded);
    }
}
