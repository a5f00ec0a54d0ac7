/*
 * Reads and writes a CreateGroupChatUser as a JSON object with keys UserAccount, UserName and
 * HeaderImg. It uses one adapter for the required account and a shared nullable string adapter for
 * the two optional fields. fromJson requires UserAccount to be both present and non-null, while
 * the other two default to null when absent.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CreateGroupChatUserJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateGroupChatUser>() {
    /**
     * The when in fromJson switches on this index order: UserAccount is 0, UserName is 1 and
     * HeaderImg is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("UserAccount", "UserName", "HeaderImg")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userAccount")

    /**
     * Serves both UserName and HeaderImg, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userName")

    override fun toString(): String {
        val size =
            "CreateGroupChatUser".length + "GeneratedJsonAdapter(".length + ")".length
        return StringBuilder(size).append("GeneratedJsonAdapter(").append("CreateGroupChatUser")
            .append(')')
            .toString()
    }

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. For {"UserAccount":"a"}
     * the user has userName and headerImg null.
     */
    override fun fromJson(reader: JsonReader): CreateGroupChatUser {
        var userAccount: String? = null
        var userName: String? = null
        var headerImg: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userAccount = stringAdapter.fromJson(reader)
                    // A key sent as null is reported here, while a key never sent is reported
                    // after endObject.
                    if (userAccount == null) {
                        throw Util.unexpectedNull("userAccount", "UserAccount", reader)
                    }
                }

                1 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    headerImg = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (userAccount == null) {
            throw Util.missingProperty("userAccount", "UserAccount", reader)
        }

        return CreateGroupChatUser(
            userAccount = userAccount,
            userName = userName,
            headerImg = headerImg
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, createGroupChatUser: CreateGroupChatUser?) {
        // Only non-null users are written; a nullable use needs nullSafe.
        if (createGroupChatUser == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("UserAccount")
        stringAdapter.toJson(writer, createGroupChatUser.userAccount)
        writer.name("UserName")
        nullableStringAdapter.toJson(writer, createGroupChatUser.userName)
        writer.name("HeaderImg")
        nullableStringAdapter.toJson(writer, createGroupChatUser.headerImg)
        writer.endObject()
    }


}
