/*
 * Robolectric tests that build live room cells one by one. holderFor inflates a cell's layout,
 * creates its holder with the shared CellCallbacks and binds it, and the tests then read the
 * holder's views. The chat test checks the role label for each role. The goods tests check price
 * and button text, the codes that clicks pass to the shared range callback, and that discount text
 * from a first bind does not stay when a second cell is bound into the same holder.
 */
package live.shop.cell;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import app.adapter.CellCallbacks;
import app.adapter.CellViewHolder;

import com.cyrotor.centalinemacau.R;
import com.pelvador.business.ChatServer;
import com.pelvador.vhss.data.GoodsInfoData;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** The live room's chat lines and goods rows as the room's lists show them. */
@RunWith(RobolectricTestRunner.class)
public class LiveShopCellsTest {
    /**
     * Wraps the application in AppTheme so the cell layouts inflate with the app's theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * One per test instance, shared by every holder that test creates, so a callback set on it
     * before holders are built reaches their clicks.
     */
    private final CellCallbacks support = new CellCallbacks(new ImageLoader(context));

    private CellViewHolder holderFor(app.adapter.Cell cell) {
        // The cell's view type doubles as its layout resource. The parent only supplies layout
        // params, since the view is not attached to it.
        View item = LayoutInflater.from(context).inflate(cell.getViewType(), new FrameLayout(context), false);
        CellViewHolder holder = cell.createViewHolder(item, support);
        // An empty payload list makes this a full bind.
        holder.bind(cell, Collections.emptyList());
        return holder;
    }

    private static ChatServer.ChatInfo chat(String role, String name, String text) {
        // msgData is written below without being created, so a new ChatInfo must already hold one.
        // The event and time are fixed because only sender, text and role are checked.
        ChatServer.ChatInfo info = new ChatServer.ChatInfo();
        info.event = "msg";
        info.role = role;
        info.user_name = name;
        info.time = "2026-12-12 10:00:00";
        info.msgData.text = text;
        return info;
    }

    @Test
    public void aChatLineShowsItsSenderTextAndRole() {
        ChatMessageViewHolder host = (ChatMessageViewHolder) holderFor(new ChatMessageCell(chat("host", "Ann", "hello")));
        assertEquals("Ann", host.getNameView().getText().toString());
        assertEquals("hello", host.getContentView().getText().toString());
        // A host shows its role label, guest and assistant each get their own label, and a plain
        // user's label is hidden.
        assertEquals(View.VISIBLE, host.getRoleView().getVisibility());
        assertEquals("主持人", host.getRoleView().getText().toString());
        assertEquals("嘉宾", ((ChatMessageViewHolder) holderFor(new ChatMessageCell(chat("guest", "B", "x")))).getRoleView().getText().toString());
        assertEquals("助理", ((ChatMessageViewHolder) holderFor(new ChatMessageCell(chat("assistant", "C", "x")))).getRoleView().getText().toString());
        assertEquals(View.GONE, ((ChatMessageViewHolder) holderFor(new ChatMessageCell(chat("user", "D", "x")))).getRoleView().getVisibility());
    }

    @Test
    public void aGoodsRowBuysWithADiscountAndTakesTheCouponWithout() {
        List<Integer> codes = new ArrayList<>();
        // Records each code in click order; the position is not checked.
        support.setRangeCallback((position, code) -> {
            codes.add(code);
            return Unit.INSTANCE;
        });
        GoodsInfoData.GoodsInfo goods = new GoodsInfoData.GoodsInfo();
        goods.goods_id = "g1";
        goods.name = "Flat 3B";
        goods.price = "120";
        goods.discount_price = "99";
        GoodsViewHolder discounted = (GoodsViewHolder) holderFor(new GoodsCell(goods));
        assertEquals("Flat 3B", discounted.getNameView().getText().toString());
        // With a discount, the buy button shows the RMB text, the discount line joins the discount
        // label with ￥99, and the old price reads ￥120.
        assertEquals(context.getString(R.string.RMB), discounted.getBuyButton().getText().toString());
        assertEquals(context.getString(R.string.discout) + "￥99", discounted.getDiscountView().getText().toString());
        assertEquals("￥120", discounted.getPriceView().getText().toString());
        discounted.getBuyButton().performClick();

        GoodsInfoData.GoodsInfo plain = new GoodsInfoData.GoodsInfo();
        plain.goods_id = "g2";
        // The text "null" counts as no discount, so the button reads buy.
        plain.discount_price = "null";
        GoodsViewHolder undiscounted = (GoodsViewHolder) holderFor(new GoodsCell(plain));
        assertEquals(context.getString(R.string.buy), undiscounted.getBuyButton().getText().toString());
        undiscounted.getBuyButton().performClick();
        undiscounted.itemView.performClick();
        // Buy with a discount sent 0, buy without one sent 3, and the row's own tap sent 1, in
        // that order.
        assertEquals(List.of(0, 3, 1), codes);
    }

    @Test
    public void aGoodsRowReboundToGoodsWithoutADiscountShowsNoOldDiscount() {
        GoodsInfoData.GoodsInfo discounted = new GoodsInfoData.GoodsInfo();
        discounted.goods_id = "g1";
        discounted.name = "Flat 3B";
        discounted.price = "120";
        discounted.discount_price = "99";
        GoodsInfoData.GoodsInfo plain = new GoodsInfoData.GoodsInfo();
        plain.goods_id = "g2";
        plain.discount_price = "null";
        CellViewHolder row = holderFor(new GoodsCell(discounted));
        // The same holder, first bound to discounted goods, now shows goods with neither a
        // discount nor a price, so both texts must be emptied rather than left over from g1.
        row.bind(new GoodsCell(plain), Collections.emptyList());
        assertEquals("", ((GoodsViewHolder) row).getDiscountView().getText().toString());
        assertEquals("", ((GoodsViewHolder) row).getPriceView().getText().toString());
        // The order row's holder gets the same rebind check.
        CellViewHolder detail = holderFor(new GoodsOrderCell(discounted));
        detail.bind(new GoodsOrderCell(plain), Collections.emptyList());
        assertEquals("", ((GoodsOrderViewHolder) detail).getDiscountView().getText().toString());
    }
}
