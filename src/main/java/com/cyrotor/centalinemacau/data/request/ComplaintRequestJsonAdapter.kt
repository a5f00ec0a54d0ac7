/*
 * Converts ComplaintRequest to and from a JSON object with the keys Complainant, Respondent,
 * Reason and Score. Reading stores each key's value in a nullable local and builds the object only
 * after the whole object has been read, so an absent key is reported only then. Writing emits all
 * four keys in a fixed order. The string and int adapters it delegates to come from the Moshi
 * instance passed in.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComplaintRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintRequest>() {
    /**
     * The order of these keys sets the indices that selectName returns: 0 is Complainant, 1
     * Respondent, 2 Reason and 3 Score, and -1 means the name matched none of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Complainant", "Respondent",
            "Reason", "Score")

    /**
     * One string adapter serves all three text fields, and the int adapter below serves only
     * Score.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
            .adapter(String::class.java, emptySet(), "complainant")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "score")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ComplaintRequest" + ")"
    }

    override fun fromJson(reader: JsonReader): ComplaintRequest {
        reader.beginObject()
        var complainant: String? = null
        var respondent: String? = null
        var reason: String? = null
        var score: Int? = null
        while (reader.hasNext()) {
            // Names must match exactly, including case, so {"complainant":"x"} falls to -1 and is
            // skipped, and complainant is then reported as a missing property.
            when (reader.selectName(options)) {
                // If a key appears twice, its last value wins, and an explicit JSON null throws at
                // once.
                0 -> complainant = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("complainant", "Complainant", reader)
                1 -> respondent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("respondent", "Respondent", reader)
                2 -> reason = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reason", "Reason", reader)
                3 -> score = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "Score", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here had no key in the input, so the missing property error names
        // the first absent field in declaration order.
        return ComplaintRequest(
                complainant = complainant ?: throw Util.missingProperty("complainant",
                        "Complainant", reader),
                respondent = respondent ?: throw Util.missingProperty("respondent", "Respondent",
                        reader),
                reason = reason ?: throw Util.missingProperty("reason", "Reason", reader),
                score = score ?: throw Util.missingProperty("score", "Score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ComplaintRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever the order of the input that produced the
        // value.
        writer.beginObject()
        writer.name("Complainant")
        stringAdapter.toJson(writer, value.complainant)
        writer.name("Respondent")
        stringAdapter.toJson(writer, value.respondent)
        writer.name("Reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("Score")
        intAdapter.toJson(writer, value.score)
        writer.endObject()
    }
}
