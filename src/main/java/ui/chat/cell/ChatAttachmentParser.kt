/*
 * Turns the raw attachment string of an incoming message into a typed attachment object. The
 * string is read twice: first with the CustomBaseAttachment adapter, only to learn its type and
 * sellType, then with the adapter for the concrete class those fields select. A null input, a
 * parse failure, or an unknown type or sell type each yields the same placeholder, a
 * CustomBaseAttachment with empty fields and type "10000". No state is kept between calls, because
 * each step builds its own Moshi instance.
 */
package ui.chat.cell

import com.cyrotor.centalinemacau.ui.chat.custom.CustomBaseAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IME360Attachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMEstateBookHouseAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMNewHouseAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMRentAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAndRentAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMShopAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.squareup.moshi.Moshi

/**
 * Implements the NIM SDK parser hook; it has no fields, so one instance can serve every message.
 */
class ChatAttachmentParser : MsgAttachmentParser {
    override fun parse(attach: String?): MsgAttachment {
        if (attach == null) {
            // Placeholder with type "10000", reused below for every input that cannot be mapped to
            // a known attachment.
            return CustomBaseAttachment("", "", "", "", "", "", type = "10000")
            //處理不合法的attach，比如與你的解析後的json不匹配
        }
        // Moshi skips JSON names the target class does not declare by default, so the extra fields
        // of the concrete types do not break this first pass.
        val adapter = Moshi.Builder().build().adapter(CustomBaseAttachment::class.java)
        var attachment: CustomBaseAttachment? = null
        // Malformed JSON is swallowed, which leaves attachment null so the next line falls back to
        // the placeholder.
        try {
            attachment = adapter.fromJson(attach)
        } catch (e: Exception) {
        }
        // Returns the placeholder when either the first parse or its type field is null.
        val type = attachment?.type ?: return CustomBaseAttachment("", "", "", "", "", "", type = "10000")
        // 根据收到消息的类型，判断类型
        return when (type) {
            "1" -> {
                try {
                    // Type "1" re-parses the full string as IMNewHouseAttachment; an exception
                    // gives null, which the cast after the when replaces with the placeholder.
                    Moshi.Builder().build().adapter(IMNewHouseAttachment::class.java).fromJson(attach)
                } catch (e: Exception) {
                    null
                }

            }

            "2" -> {
                // Type "2" picks its class by sellType, which may be a digit code, a letter code
                // or a Chinese word; for example, "R" and "放租" both lead to IMRentAttachment.
                when (attachment?.sellType) {
                    "1", "S", "售", "放售" -> {
                        try {
                            Moshi.Builder().build().adapter(IMSaleAttachment::class.java).fromJson(attach)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    "2", "R", "租", "放租" -> {
                        try {
                            Moshi.Builder().build().adapter(IMRentAttachment::class.java).fromJson(attach)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    "3", "SR", "租售" -> {
                        try {
                            Moshi.Builder().build().adapter(IMSaleAndRentAttachment::class.java)
                                .fromJson(attach)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    else -> {
                        // A type "2" message with an unrecognised or null sellType falls back to
                        // the placeholder.
                        CustomBaseAttachment("", "", "", "", "", "", type = "10000")
                    }
                }
            }
            "3" -> {
                try {
                    Moshi.Builder().build().adapter(IME360Attachment::class.java).fromJson(attach)
                } catch (e: Exception) {
                    null
                }
            }
            "4" -> {
                try {
                    Moshi.Builder().build().adapter(IMShopAttachment::class.java).fromJson(attach)
                } catch (e: Exception) {
                    null
                }

            }
            "5" -> {
                try {
                    Moshi.Builder().build().adapter(IMEstateBookHouseAttachment::class.java).fromJson(attach)
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                // Any other type maps to the placeholder. After the when, every result is cast to
                // MsgAttachment, so a null from a caught exception or from fromJson also becomes
                // this same placeholder.
                CustomBaseAttachment("", "", "", "", "", "", type = "10000")

            }
        } as? MsgAttachment ?: CustomBaseAttachment("", "", "", "", "", "", type = "10000")
    }
}
