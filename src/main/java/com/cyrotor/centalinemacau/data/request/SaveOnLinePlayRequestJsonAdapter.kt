/*
 * Converts SaveOnLinePlayRequest to and from a JSON object whose keys are capitalised forms of its
 * six properties. fromJson reads keys in any order into local variables, rejects a JSON null for
 * the five non-null strings, and rejects any of those five keys that is missing; only then does it
 * build the object. toJson writes all six keys in a fixed order. The nested adapters are obtained
 * once from the Moshi instance passed to the constructor and reused on every call.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SaveOnLinePlayRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SaveOnLinePlayRequest>() {
  /**
   * The position of each name here is the number selectName returns, so the branches in fromJson
   * must keep the same order; a key not in this list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("OnlinePlayName",
      "ContactStaus", "ContactText", "CallNumber", "RealEstate", "Follower")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "onlinePlayName")

  private val followerAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "follower")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SaveOnLinePlayRequest").append(')') }

  override fun fromJson(reader: JsonReader): SaveOnLinePlayRequest {
    var onlinePlayName: String? = null
    var contactStaus: String? = null
    var contactText: String? = null
    var callNumber: String? = null
    var realEstate: String? = null
    var follower: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here at once, while a key that never
        // appears is only reported after the object ends, through missingProperty.
        0 -> onlinePlayName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "onlinePlayName", "OnlinePlayName", reader)
        1 -> contactStaus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("contactStaus",
            "ContactStaus", reader)
        2 -> contactText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("contactText",
            "ContactText", reader)
        3 -> callNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("callNumber",
            "CallNumber", reader)
        4 -> realEstate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("realEstate",
            "RealEstate", reader)
        // Follower is the only optional field: a JSON null and an absent key both leave it null
        // without an error.
        5 -> follower = followerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SaveOnLinePlayRequest(
        onlinePlayName = onlinePlayName ?: throw missingProperty("onlinePlayName",
            "OnlinePlayName", reader),
        contactStaus = contactStaus ?: throw missingProperty("contactStaus", "ContactStaus",
            reader),
        contactText = contactText ?: throw missingProperty("contactText", "ContactText", reader),
        callNumber = callNumber ?: throw missingProperty("callNumber", "CallNumber", reader),
        realEstate = realEstate ?: throw missingProperty("realEstate", "RealEstate", reader),
        follower = follower
    )
  }

  override fun toJson(writer: JsonWriter, value_: SaveOnLinePlayRequest?) {
    // A null request cannot be written as an object, so a caller that needs to write null must
    // wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OnlinePlayName")
    stringAdapter.toJson(writer, value_.onlinePlayName)
    writer.name("ContactStaus")
    stringAdapter.toJson(writer, value_.contactStaus)
    writer.name("ContactText")
    stringAdapter.toJson(writer, value_.contactText)
    writer.name("CallNumber")
    stringAdapter.toJson(writer, value_.callNumber)
    writer.name("RealEstate")
    stringAdapter.toJson(writer, value_.realEstate)
    writer.name("Follower")
    followerAdapter.toJson(writer, value_.follower)
    writer.endObject()
  }
}
