/*
 * Converts between a JSON object keyed Leader, Tid, User, Agency and IsNew and a
 * CreateGroupChatResponse. Each value is handed to an adapter that Moshi supplies when this
 * adapter is built. Reading gathers values into local nullable variables in whatever order the
 * keys arrive. The response is built only after the object closes and the three required parts are
 * known to be present. Tid, User and Agency must be present and non-null, while Leader and IsNew
 * may be missing or null and then stay null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CreateGroupChatResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateGroupChatResponse>() {
    /**
     * The position of each key here is the index selectName returns, so it must stay in step with
     * the branches of fromJson: Leader is 0 and IsNew is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Leader", "Tid", "User", "Agency", "IsNew")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "leader")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tid")

    private val createGroupChatUserAdapter: JsonAdapter<CreateGroupChatUser> =
        moshi.adapter(CreateGroupChatUser::class.java, emptySet(), "userInfo")

    private val createGroupChatAgencyAdapter: JsonAdapter<CreateGroupChatAgency> =
        moshi.adapter(CreateGroupChatAgency::class.java, emptySet(), "agencyInfo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNew")


    override fun toString(): String {
        val size = "CreateGroupChatResponse".length + "GeneratedJsonAdapter(".length + ")".length
        return StringBuilder(size).append("GeneratedJsonAdapter(").append("CreateGroupChatResponse")
            .append(')')
            .toString()
    }


    /**
     * A key that appears twice keeps its last value. For input
     * {"Tid":"t1","User":{...},"Agency":{...},"X":1} the unknown X is skipped and the result has
     * leader and isNew null.
     */
    override fun fromJson(reader: JsonReader): CreateGroupChatResponse {
        var leader: String? = null
        var tid: String? = null
        var userInfo: CreateGroupChatUser? = null
        var agencyInfo: CreateGroupChatAgency? = null
        var isNew: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    leader = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    tid = stringAdapter.fromJson(reader)
                    // An explicit JSON null is refused at once, with an error naming both the
                    // Kotlin and JSON names, rather than being treated like an absent key.
                    if (tid == null) {
                        throw Util.unexpectedNull("tid", "Tid", reader)
                    }
                }

                2 -> {
                    userInfo = createGroupChatUserAdapter.fromJson(reader)
                    if (userInfo == null) {
                        throw Util.unexpectedNull("userInfo", "User", reader)
                    }
                }

                3 -> {
                    agencyInfo = createGroupChatAgencyAdapter.fromJson(reader)
                    if (agencyInfo == null) {
                        throw Util.unexpectedNull("agencyInfo", "Agency", reader)
                    }
                }

                4 -> {
                    isNew = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Keys not in options are consumed, name and value, so the loop can move on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run after endObject, so they catch keys that never appeared at all, which
        // the null checks inside the loop cannot see.
        if (tid == null) {
            throw Util.missingProperty("tid", "Tid", reader)
        }

        if (userInfo == null) {
            throw Util.missingProperty("userInfo", "User", reader)
        }

        if (agencyInfo == null) {
            throw Util.missingProperty("agencyInfo", "Agency", reader)
        }

        return CreateGroupChatResponse(
            leader = leader,
            tid = tid,
            userInfo = userInfo,
            agencyInfo = agencyInfo,
            isNew = isNew
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, createGroupChatResponse: CreateGroupChatResponse?) {
        // This adapter cannot write a null response; callers that need nulls must wrap it with
        // nullSafe, as the message says.
        if (createGroupChatResponse == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Each of the five keys is passed to the writer in this fixed order, null values included.
        writer.beginObject()
        writer.name("Leader")
        nullableStringAdapter.toJson(writer, createGroupChatResponse.leader)
        writer.name("Tid")
        stringAdapter.toJson(writer, createGroupChatResponse.tid)
        writer.name("User")
        createGroupChatUserAdapter.toJson(writer, createGroupChatResponse.userInfo)
        writer.name("Agency")
        createGroupChatAgencyAdapter.toJson(writer, createGroupChatResponse.agencyInfo)
        writer.name("IsNew")
        nullableBooleanAdapter.toJson(writer, createGroupChatResponse.isNew)
        writer.endObject()
    }


}
