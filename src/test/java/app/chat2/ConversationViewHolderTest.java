/*
 * Inflates a real conversation row layout into a holder and checks the unread badge and content
 * text that bindSummary sets. Each test builds its own holder. Within a test the same holder is
 * bound again and again, so each check reads the state that the latest bind left.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import app.adapter.CellCallbacks;
import com.cyrotor.centalinemacau.R;
import image.ImageLoader;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A conversation row's unread badge: the count, 99+ above 99, hidden at none. */
@RunWith(RobolectricTestRunner.class)
public class ConversationViewHolderTest {

    private ConversationViewHolder holder() {
        Context context = RuntimeEnvironment.getApplication();
        View row = LayoutInflater.from(context)
                .inflate(R.layout.multi_type_conversation, new FrameLayout(context), false);
        return new ConversationViewHolder(row, new CellCallbacks(new ImageLoader(context)));
    }

    @Test
    public void badgeShowsTheCountUpTo99() {
        ConversationViewHolder holder = holder();
        AppCompatTextView badge = holder.bindSummary(7, 1_000L, "hi", null);
        assertEquals("7", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // 120 is above 99 and shows 99+; a count of 0 hides the badge with GONE, so it takes no
        // space in the row.
        assertEquals("99+", holder.bindSummary(120, 1_000L, "hi", null).getText().toString());
        assertEquals(View.GONE, holder.bindSummary(0, 1_000L, "hi", null).getVisibility());
    }

    @Test
    public void withoutContentTheExtensionsContentShows() {
        ConversationViewHolder holder = holder();
        // Null content with an extensions map that holds a content entry: the row shows that
        // entry's text.
        holder.bindSummary(1, 1_000L, null, Collections.singletonMap("content", "[圖片]"));
        assertEquals("[圖片]", holder.getContentView().getText().toString());
    }
}
