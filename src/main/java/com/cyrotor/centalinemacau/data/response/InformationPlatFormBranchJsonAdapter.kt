/*
 * Converts InformationPlatFormBranch to and from a JSON object whose keys match the Json names on
 * the data class. One nullable String adapter, taken from the supplied Moshi, handles all ten
 * values. fromJson matches keys by index against a fixed options table, then builds the object.
 * toJson writes the same keys in the same order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InformationPlatFormBranchJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InformationPlatFormBranch>() {

    /**
     * selectName returns a position in this list, so the when branches in fromJson must keep the
     * same order: 0 is AddressCh and 9 is Telephone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AddressCh", "AddressEn",
            "BDCoordinateX", "BDCoordinateY", "BranchImg", "BranchName", "Code", "Fax", "Mark",
            "Telephone")

    /**
     * This one adapter serves all ten fields because each is String?. The empty set means no
     * qualifier annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "addressCh")

    /**
     * The capacity 47 equals the result's length: 21 characters for the prefix, 25 for the class
     * name and 1 for the closing parenthesis.
     */
    @ExperimentalStdlibApi
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("InformationPlatFormBranch").append(')')
    }

    /**
     * A key absent from the input leaves its local null. A key that appears twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): InformationPlatFormBranch {
        reader.beginObject()
        var addressCh: String? = null
        var addressEn: String? = null
        var bDCoordinateX: String? = null
        var bDCoordinateY: String? = null
        var branchImg: String? = null
        var branchName: String? = null
        var code: String? = null
        var fax: String? = null
        var mark: String? = null
        var telephone: String? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is none of the ten.
            when (reader.selectName(options)) {
                0 -> addressCh = nullableStringAdapter.fromJson(reader)
                1 -> addressEn = nullableStringAdapter.fromJson(reader)
                2 -> bDCoordinateX = nullableStringAdapter.fromJson(reader)
                3 -> bDCoordinateY = nullableStringAdapter.fromJson(reader)
                4 -> branchImg = nullableStringAdapter.fromJson(reader)
                5 -> branchName = nullableStringAdapter.fromJson(reader)
                6 -> code = nullableStringAdapter.fromJson(reader)
                7 -> fax = nullableStringAdapter.fromJson(reader)
                8 -> mark = nullableStringAdapter.fromJson(reader)
                9 -> telephone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after the whole JSON object is read, so key order in the input
        // does not matter.
        return InformationPlatFormBranch(
                addressCh = addressCh,
                addressEn = addressEn,
                bDCoordinateX = bDCoordinateX,
                bDCoordinateY = bDCoordinateY,
                branchImg = branchImg,
                branchName = branchName,
                code = code,
                fax = fax,
                mark = mark,
                telephone = telephone
        )
    }

    override fun toJson(writer: JsonWriter, value_: InformationPlatFormBranch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written on every call, in the options order, even when a value is null.
        writer.beginObject()
        writer.name("AddressCh")
        nullableStringAdapter.toJson(writer, value_.addressCh)
        writer.name("AddressEn")
        nullableStringAdapter.toJson(writer, value_.addressEn)
        writer.name("BDCoordinateX")
        nullableStringAdapter.toJson(writer, value_.bDCoordinateX)
        writer.name("BDCoordinateY")
        nullableStringAdapter.toJson(writer, value_.bDCoordinateY)
        writer.name("BranchImg")
        nullableStringAdapter.toJson(writer, value_.branchImg)
        writer.name("BranchName")
        nullableStringAdapter.toJson(writer, value_.branchName)
        writer.name("Code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("Fax")
        nullableStringAdapter.toJson(writer, value_.fax)
        writer.name("Mark")
        nullableStringAdapter.toJson(writer, value_.mark)
        writer.name("Telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.endObject()
    }
}
