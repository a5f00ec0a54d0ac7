/*
 * Converts a chat history entry between JSON and RecentChatHistoryChildResponse using Moshi's
 * streaming reader and writer. Both directions use one Options table of 29 capitalized JSON names
 * and two shared adapters, one for nullable Int and one for nullable String. fromJson matches each
 * incoming name to its table index, keeps the value in a local variable, and builds the object
 * once the JSON object closes. toJson writes the same names back in the same order. No field is
 * required, so a missing, null or unknown key never fails the read.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecentChatHistoryChildResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentChatHistoryChildResponse>() {
  /**
   * The position of each name is the index that selectName returns, so the when branches in
   * fromJson depend on this order; inserting or reordering a name here means renumbering those
   * branches. Matching is exact, e.g. "MsgidClient" with a lower-case i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "SessionKeyId", "EventType",
      "ConvType", "To", "FromAccount", "FromClientType", "FromDeviceId", "FromNick", "MsgTimestamp",
      "MsgTime", "SelfMsg", "MsgType", "Body", "Attach", "MsgidClient", "MsgidServer", "Ext", "IP",
      "Port", "IsDelete", "Status", "UserType", "HeadImg", "ClientId", "DeleteTime", "From", "MsgId",
      "SendTime")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null decodes to null. This one adapter
   * serves all ten Int fields; the "id" argument is a label passed to Moshi, not a filter on
   * fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by all nineteen String fields; a JSON null decodes to null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionKeyId")

  /**
   * The capacity 52 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 30 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RecentChatHistoryChildResponse").append(')') }

  override fun fromJson(reader: JsonReader): RecentChatHistoryChildResponse {
    reader.beginObject()
    // Every local starts as null, so a key absent from the JSON ends up null in the result rather
    // than failing.
    var id: Int? = null
    var sessionKeyId: String? = null
    var eventType: String? = null
    var convType: String? = null
    var to: String? = null
    var fromAccount: String? = null
    var fromClientType: String? = null
    var fromDeviceId: String? = null
    var fromNick: String? = null
    var msgTimestamp: String? = null
    var msgTime: String? = null
    var selfMsg: String? = null
    var msgType: String? = null
    var body: String? = null
    var attach: String? = null
    var msgIdClient: String? = null
    var msgIdServer: String? = null
    var ext: String? = null
    var ip: String? = null
    var port: String? = null
    var isDelete: Int? = null
    var status: Int? = null
    var userType: Int? = null
    var headImg: Int? = null
    var clientId: Int? = null
    var deleteTime: Int? = null
    var from: Int? = null
    var msgId: Int? = null
    var sendTime: Int? = null
    while (reader.hasNext()) {
      // selectName consumes a name that matches a table entry and returns its index. For an
      // unknown name it returns -1 and leaves the name unread. If a key repeats, each read
      // overwrites the local, so the last value wins.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> sessionKeyId = nullableStringAdapter.fromJson(reader)
        2 -> eventType = nullableStringAdapter.fromJson(reader)
        3 -> convType = nullableStringAdapter.fromJson(reader)
        4 -> to = nullableStringAdapter.fromJson(reader)
        5 -> fromAccount = nullableStringAdapter.fromJson(reader)
        6 -> fromClientType = nullableStringAdapter.fromJson(reader)
        7 -> fromDeviceId = nullableStringAdapter.fromJson(reader)
        8 -> fromNick = nullableStringAdapter.fromJson(reader)
        9 -> msgTimestamp = nullableStringAdapter.fromJson(reader)
        10 -> msgTime = nullableStringAdapter.fromJson(reader)
        11 -> selfMsg = nullableStringAdapter.fromJson(reader)
        12 -> msgType = nullableStringAdapter.fromJson(reader)
        13 -> body = nullableStringAdapter.fromJson(reader)
        14 -> attach = nullableStringAdapter.fromJson(reader)
        15 -> msgIdClient = nullableStringAdapter.fromJson(reader)
        16 -> msgIdServer = nullableStringAdapter.fromJson(reader)
        17 -> ext = nullableStringAdapter.fromJson(reader)
        18 -> ip = nullableStringAdapter.fromJson(reader)
        19 -> port = nullableStringAdapter.fromJson(reader)
        // From here on the branches use the Int adapter; a value that cannot be read as an Int
        // throws and aborts the whole entry.
        20 -> isDelete = nullableIntAdapter.fromJson(reader)
        21 -> status = nullableIntAdapter.fromJson(reader)
        22 -> userType = nullableIntAdapter.fromJson(reader)
        23 -> headImg = nullableIntAdapter.fromJson(reader)
        24 -> clientId = nullableIntAdapter.fromJson(reader)
        25 -> deleteTime = nullableIntAdapter.fromJson(reader)
        26 -> from = nullableIntAdapter.fromJson(reader)
        27 -> msgId = nullableIntAdapter.fromJson(reader)
        28 -> sendTime = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName left the unmatched name unread. skipValue then
          // discards the whole value, including nested objects or arrays, so unknown keys are
          // ignored.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. It can only follow the loop, because hasNext turns false only at
    // the object's end.
    reader.endObject()
    // The JSON key "IP" is held in the local ip and passed to the constructor parameter IP.
    return RecentChatHistoryChildResponse(
        id = id,
        sessionKeyId = sessionKeyId,
        eventType = eventType,
        convType = convType,
        to = to,
        fromAccount = fromAccount,
        fromClientType = fromClientType,
        fromDeviceId = fromDeviceId,
        fromNick = fromNick,
        msgTimestamp = msgTimestamp,
        msgTime = msgTime,
        selfMsg = selfMsg,
        msgType = msgType,
        body = body,
        attach = attach,
        msgIdClient = msgIdClient,
        msgIdServer = msgIdServer,
        ext = ext,
        IP = ip,
        port = port,
        isDelete = isDelete,
        status = status,
        userType = userType,
        headImg = headImg,
        clientId = clientId,
        deleteTime = deleteTime,
        from = from,
        msgId = msgId,
        sendTime = sendTime
    )
  }

  /**
   * Writes all 29 names in the table's order. Whether a null field appears as null or is dropped
   * with its name depends on the writer's serializeNulls setting, not on this method.
   */
  override fun toJson(writer: JsonWriter, value: RecentChatHistoryChildResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("SessionKeyId")
    nullableStringAdapter.toJson(writer, value.sessionKeyId)
    writer.name("EventType")
    nullableStringAdapter.toJson(writer, value.eventType)
    writer.name("ConvType")
    nullableStringAdapter.toJson(writer, value.convType)
    writer.name("To")
    nullableStringAdapter.toJson(writer, value.to)
    writer.name("FromAccount")
    nullableStringAdapter.toJson(writer, value.fromAccount)
    writer.name("FromClientType")
    nullableStringAdapter.toJson(writer, value.fromClientType)
    writer.name("FromDeviceId")
    nullableStringAdapter.toJson(writer, value.fromDeviceId)
    writer.name("FromNick")
    nullableStringAdapter.toJson(writer, value.fromNick)
    writer.name("MsgTimestamp")
    nullableStringAdapter.toJson(writer, value.msgTimestamp)
    writer.name("MsgTime")
    nullableStringAdapter.toJson(writer, value.msgTime)
    writer.name("SelfMsg")
    nullableStringAdapter.toJson(writer, value.selfMsg)
    writer.name("MsgType")
    nullableStringAdapter.toJson(writer, value.msgType)
    writer.name("Body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("Attach")
    nullableStringAdapter.toJson(writer, value.attach)
    // Written with a lower-case i to match what fromJson reads, so a round trip keeps the field.
    writer.name("MsgidClient")
    nullableStringAdapter.toJson(writer, value.msgIdClient)
    writer.name("MsgidServer")
    nullableStringAdapter.toJson(writer, value.msgIdServer)
    writer.name("Ext")
    nullableStringAdapter.toJson(writer, value.ext)
    writer.name("IP")
    nullableStringAdapter.toJson(writer, value.IP)
    writer.name("Port")
    nullableStringAdapter.toJson(writer, value.port)
    writer.name("IsDelete")
    nullableIntAdapter.toJson(writer, value.isDelete)
    writer.name("Status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.name("UserType")
    nullableIntAdapter.toJson(writer, value.userType)
    writer.name("HeadImg")
    nullableIntAdapter.toJson(writer, value.headImg)
    writer.name("ClientId")
    nullableIntAdapter.toJson(writer, value.clientId)
    writer.name("DeleteTime")
    nullableIntAdapter.toJson(writer, value.deleteTime)
    writer.name("From")
    nullableIntAdapter.toJson(writer, value.from)
    writer.name("MsgId")
    nullableIntAdapter.toJson(writer, value.msgId)
    writer.name("SendTime")
    nullableIntAdapter.toJson(writer, value.sendTime)
    writer.endObject()
  }
}
