/*
 * Tests for ChatAttachmentParser, which turns a chat card's JSON into an attachment class chosen
 * by its Type and, for Type 2, by its SellType. card builds one JSON with every field set and
 * varies only those two. The tests check the class for each type, that a rent card keeps its
 * fields through toJson and a second parse, and that a shop card keeps its counts through a
 * Parcel. They also check that null, broken or unmatched JSON falls back to a base card of type
 * 10000.
 */
package ui.chat.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyrotor.centalinemacau.ui.chat.custom.CustomBaseAttachment;
import com.cyrotor.centalinemacau.ui.chat.custom.IME360Attachment;
import com.cyrotor.centalinemacau.ui.chat.custom.IMEstateBookHouseAttachment;
import com.cyrotor.centalinemacau.ui.chat.custom.IMNewHouseAttachment;
import com.cyrotor.centalinemacau.ui.chat.custom.IMRentAttachment;
import com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAndRentAttachment;
import com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAttachment;
import com.cyrotor.centalinemacau.ui.chat.custom.IMShopAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card types of a chat: each attachment's JSON comes back as its own class. */
@RunWith(RobolectricTestRunner.class)
public class ChatAttachmentParserTest {
    /**
     * A new parser for each test, since JUnit builds a fresh instance for every test method.
     */
    private final ChatAttachmentParser parser = new ChatAttachmentParser();

    /**
     * Every value is a string. Type and SellType are spliced in as given, so callers pass plain
     * values without quotes.
     */
    private static String card(String type, String sellType) {
        return "{\"SessionType\":\"0\",\"AgencyKeyId\":\"A1\",\"PropertyNo\":\"P9\",\"SellType\":\"" + sellType
                + "\",\"BuildingTitle\":\"Tower\",\"BuildingImg\":\"\",\"Price\":\"100\",\"MoPrice\":\"1\","
                + "\"Rent\":\"9\",\"MoRent\":\"2\",\"PropertyId\":\"K7\",\"GrossArea\":\"50\",\"Type\":\"" + type
                + "\",\"CountT\":\"1\",\"CountF\":\"2\",\"CountY\":\"3\",\"CountW\":\"4\",\"PropertyUsage\":\"1\"}";
    }

    @Test
    public void eachTypeParsesToItsCard() {
        assertSame(IMNewHouseAttachment.class, parser.parse(card("1", "")).getClass());
        // For Type 2, SellType picks the class: S or 放售 gives a sale, R gives a rent, and 租售 gives
        // sale and rent.
        assertSame(IMSaleAttachment.class, parser.parse(card("2", "S")).getClass());
        assertSame(IMSaleAttachment.class, parser.parse(card("2", "放售")).getClass());
        assertSame(IMRentAttachment.class, parser.parse(card("2", "R")).getClass());
        assertSame(IMSaleAndRentAttachment.class, parser.parse(card("2", "租售")).getClass());
        assertSame(IME360Attachment.class, parser.parse(card("3", "")).getClass());
        assertSame(IMShopAttachment.class, parser.parse(card("4", "R")).getClass());
        assertSame(IMEstateBookHouseAttachment.class, parser.parse(card("5", "")).getClass());
    }

    @Test
    public void aCardKeepsItsFieldsThroughToJsonAndBack() {
        IMRentAttachment rent = (IMRentAttachment) parser.parse(card("2", "R"));
        assertEquals("K7", rent.getPropertyId());
        assertEquals("9", rent.getRent());
        assertEquals("A1", rent.getAgencyKeyId());
        // The output of toJson(true) is parsed again and must give the same class and building
        // title.
        CustomBaseAttachment again = (CustomBaseAttachment) parser.parse(rent.toJson(true));
        assertSame(IMRentAttachment.class, again.getClass());
        assertEquals("Tower", again.getBuildingTitle());
    }

    @Test
    public void aShopCardKeepsItsCountsThroughAParcel() {
        IMShopAttachment shop = (IMShopAttachment) parser.parse(card("4", "R"));
        Parcel parcel = Parcel.obtain();
        shop.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 before the creator reads.
        parcel.setDataPosition(0);
        IMShopAttachment again = IMShopAttachment.CREATOR.createFromParcel(parcel);
        // Returned to the pool once the shop card has been read back.
        parcel.recycle();
        assertEquals("1 2 3 4", again.getCountT() + " " + again.getCountF() + " " + again.getCountY() + " " + again.getCountW());
    }

    @Test
    public void unknownOrBrokenJsonGivesTheFallbackType() {
        // The last: the card parses as a base card, but not as the sale card its type names.
        for (String json : new String[] {null, "not json", card("9", ""), card("2", "X"),
                card("2", "S").replace("\"A1\"", "null")}) {
            MsgAttachment attachment = parser.parse(json);
            // Every case still gives a CustomBaseAttachment, whose type is the fallback 10000.
            assertEquals("10000", ((CustomBaseAttachment) attachment).getType());
        }
    }
}
