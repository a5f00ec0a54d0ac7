/*
 * Converts HouseExpertInfoResponse to and from a JSON object holding the keys "Estate" and
 * "Staff", handing each value to an adapter obtained from the supplied Moshi instance. fromJson
 * accepts the keys in any order and skips any others. toJson names both keys and passes each
 * value, null included, to its nested adapter.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HouseExpertInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HouseExpertInfoResponse>() {

    /**
     * selectName returns a key's position in this table, so index 0 must stay "Estate" and index 1
     * "Staff" to match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Estate", "Staff")

    private val nullableEstateAdapter: JsonAdapter<HouseExpertInfoResponse.Estate?> =
        moshi.adapter(
            HouseExpertInfoResponse.Estate::class.java, emptySet(), "estate"
        )
    private val nullableStaffInfoHeaderAdapter: JsonAdapter<StaffInfoHeader?> =
        moshi.adapter(StaffInfoHeader::class.java, emptySet(), "staff")

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("HouseExpertInfoResponse")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): HouseExpertInfoResponse {
        var estate: HouseExpertInfoResponse.Estate? = null
        var staff: StaffInfoHeader? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a missing key leaves the
                // property null.
                0 -> estate = nullableEstateAdapter.fromJson(reader)
                1 -> staff = nullableStaffInfoHeaderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HouseExpertInfoResponse(
            estate = estate,
            staff = staff
        )
    }

    override fun toJson(writer: JsonWriter, response: HouseExpertInfoResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Estate")
        nullableEstateAdapter.toJson(writer, response.estate)
        writer.name("Staff")
        nullableStaffInfoHeaderAdapter.toJson(writer, response.staff)
        writer.endObject()
    }
}
