/*
 * Converts between an article's JSON object and ArticleResponse using Moshi's streaming reader and
 * writer. The constructor builds five delegate adapters once from the Moshi instance, one per
 * value type, and all 31 properties share them. fromJson matches each incoming key against a fixed
 * name table by index and fills one local per property. It builds the result after the object
 * closes. toJson writes the same 31 keys in the same order. Every property is nullable, so an
 * absent key or a JSON null ends up as null rather than a missing-property error.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi is used only to look up delegate adapters during construction; no reference to it is kept
 * afterwards.
 */
class ArticleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleResponse>() {

    /**
     * A key's position in this table is the index reader.selectName returns, so the when branches
     * in fromJson depend on this exact order. Inserting or reordering a name without renumbering
     * those branches would send values into the wrong variables. Matching is exact and
     * case-sensitive: "title" does not hit "Title" and is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ArContent",
        "ArTop",
        "ArTopDate",
        "Area",
        "Author",
        "Code",
        "CreateAt",
        "CreateBy",
        "CurrentUrl",
        "DtoDocument",
        "Expired",
        "ImageTitles",
        "Images",
        "IsDelete",
        "IsFavorite",
        "JobTitle",
        "Memo",
        "ModifiedAt",
        "ModifiedBy",
        "OrderByNo",
        "Remark",
        "SEO_Description",
        "SEO_Keywords",
        "SEO_Title",
        "StaffNo",
        "Status",
        "Title",
        "Type",
        "UpdateStatusAt",
        "UpdateStatusBy",
        "VideoPath"
    )

    /**
     * One instance serves every String property, such as author, code and memo, even though it is
     * looked up under the arContent label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "arContent"
    )

    /**
     * The boxed Integer type is requested so the adapter can carry JSON null. It serves arTop,
     * isDelete and status, and a fractional number such as 1.5 makes it throw rather than round.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "arTop"
    )

    /**
     * Handles the seven properties typed Any. Moshi's Object adapter yields a Map, List, String,
     * Boolean, Double or null depending on the JSON value, so a number like 3 arrives as 3.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "arTopDate"
    )

    /**
     * Built from a List<String> parameterized type whose element adapter accepts null, so JSON
     * nulls inside the array are read as null elements. Used for both ImageTitles and Images.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "imageTitles"
        )

    /**
     * Used only for isFavorite; a JSON number such as 1 is not accepted as true and fails the
     * read.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isFavorite"
    )

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for
     * ArticleResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString (37) {
        append("GeneratedJsonAdapter(").append("ArticleResponse")
        append(')')
    }

    /**
     * Expects the reader to be at the start of a JSON object. It consumes the whole object,
     * unknown keys included, and leaves the reader after its closing brace.
     */
    override fun fromJson(reader: JsonReader): ArticleResponse {
        reader.beginObject()
        // Each local starts as null, so any key that never appears is passed to the constructor as
        // null.
        var arContent: String? = null
        var arTop: Int? = null
        var arTopDate: Any? = null
        var area: Any? = null
        var author: String? = null
        var code: String? = null
        var createAt: String? = null
        var createBy: String? = null
        var currentUrl: String? = null
        var dtoDocument: Any? = null
        var expired: Any? = null
        var imageTitles: List<String?>? = null
        var images: List<String?>? = null
        var isDelete: Int? = null
        var isFavorite: Boolean? = null
        var jobTitle: String? = null
        var memo: String? = null
        var modifiedAt: String? = null
        var modifiedBy: String? = null
        var orderByNo: Any? = null
        var remark: String? = null
        var sEODescription: String? = null
        var sEOKeywords: String? = null
        var sEOTitle: Any? = null
        var staffNo: Any? = null
        var status: Int? = null
        var title: String? = null
        var type: String? = null
        var updateStatusAt: String? = null
        var updateStatusBy: String? = null
        var videoPath: String? = null
        // A key seen twice overwrites its earlier value because each branch just reassigns its
        // local, e.g. {"Title":"A","Title":"B"} yields title B.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> arContent = nullableStringAdapter.fromJson(reader)
                1 -> arTop = nullableIntAdapter.fromJson(reader)
                2 -> arTopDate = nullableAnyAdapter.fromJson(reader)
                3 -> area = nullableAnyAdapter.fromJson(reader)
                4 -> author = nullableStringAdapter.fromJson(reader)
                5 -> code = nullableStringAdapter.fromJson(reader)
                6 -> createAt = nullableStringAdapter.fromJson(reader)
                7 -> createBy = nullableStringAdapter.fromJson(reader)
                8 -> currentUrl = nullableStringAdapter.fromJson(reader)
                9 -> dtoDocument = nullableAnyAdapter.fromJson(reader)
                10 -> expired = nullableAnyAdapter.fromJson(reader)
                11 -> imageTitles =
                    nullableListOfNullableStringAdapter.fromJson(reader)
                12 -> images = nullableListOfNullableStringAdapter.fromJson(reader)
                13 -> isDelete = nullableIntAdapter.fromJson(reader)
                14 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
                15 -> jobTitle = nullableStringAdapter.fromJson(reader)
                16 -> memo = nullableStringAdapter.fromJson(reader)
                17 -> modifiedAt = nullableStringAdapter.fromJson(reader)
                18 -> modifiedBy = nullableStringAdapter.fromJson(reader)
                19 -> orderByNo = nullableAnyAdapter.fromJson(reader)
                20 -> remark = nullableStringAdapter.fromJson(reader)
                21 -> sEODescription = nullableStringAdapter.fromJson(reader)
                22 -> sEOKeywords = nullableStringAdapter.fromJson(reader)
                23 -> sEOTitle = nullableAnyAdapter.fromJson(reader)
                24 -> staffNo = nullableAnyAdapter.fromJson(reader)
                25 -> status = nullableIntAdapter.fromJson(reader)
                26 -> title = nullableStringAdapter.fromJson(reader)
                27 -> type = nullableStringAdapter.fromJson(reader)
                28 -> updateStatusAt = nullableStringAdapter.fromJson(reader)
                29 -> updateStatusBy = nullableStringAdapter.fromJson(reader)
                30 -> videoPath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so the name and then its
                    // value, including any nested object or array, must both be skipped to keep
                    // the next hasNext and selectName calls in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticleResponse(
            arContent = arContent,
            arTop = arTop,
            arTopDate = arTopDate,
            area = area,
            author = author,
            code = code,
            createAt = createAt,
            createBy = createBy,
            currentUrl = currentUrl,
            dtoDocument = dtoDocument,
            expired = expired,
            imageTitles = imageTitles as List<String>?,
            images = images as List<String>?,
            isDelete = isDelete,
            isFavorite = isFavorite,
            jobTitle = jobTitle,
            memo = memo,
            modifiedAt = modifiedAt,
            modifiedBy = modifiedBy,
            orderByNo = orderByNo,
            remark = remark,
            sEODescription = sEODescription,
            sEOKeywords = sEOKeywords,
            sEOTitle = sEOTitle,
            staffNo = staffNo,
            status = status,
            title = title,
            type = type,
            updateStatusAt = updateStatusAt,
            updateStatusBy = updateStatusBy,
            videoPath = videoPath
        )
    }

    /**
     * Accepts only a non-null value: null throws NullPointerException, so callers that need null
     * written use the nullSafe() wrapper, which handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes all 31 names in the table's order, null properties included. Whether a null
        // name/value pair actually appears in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("ArContent")
        nullableStringAdapter.toJson(writer, value_.arContent)
        writer.name("ArTop")
        nullableIntAdapter.toJson(writer, value_.arTop)
        writer.name("ArTopDate")
        nullableAnyAdapter.toJson(writer, value_.arTopDate)
        writer.name("Area")
        nullableAnyAdapter.toJson(writer, value_.area)
        writer.name("Author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("Code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, value_.createAt)
        writer.name("CreateBy")
        nullableStringAdapter.toJson(writer, value_.createBy)
        writer.name("CurrentUrl")
        nullableStringAdapter.toJson(writer, value_.currentUrl)
        writer.name("DtoDocument")
        nullableAnyAdapter.toJson(writer, value_.dtoDocument)
        writer.name("Expired")
        nullableAnyAdapter.toJson(writer, value_.expired)
        writer.name("ImageTitles")
        nullableListOfNullableStringAdapter.toJson(writer, value_.imageTitles)
        writer.name("Images")
        nullableListOfNullableStringAdapter.toJson(writer, value_.images)
        writer.name("IsDelete")
        nullableIntAdapter.toJson(writer, value_.isDelete)
        writer.name("IsFavorite")
        nullableBooleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("JobTitle")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.name("Memo")
        nullableStringAdapter.toJson(writer, value_.memo)
        writer.name("ModifiedAt")
        nullableStringAdapter.toJson(writer, value_.modifiedAt)
        writer.name("ModifiedBy")
        nullableStringAdapter.toJson(writer, value_.modifiedBy)
        writer.name("OrderByNo")
        nullableAnyAdapter.toJson(writer, value_.orderByNo)
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, value_.remark)
        writer.name("SEO_Description")
        nullableStringAdapter.toJson(writer, value_.sEODescription)
        writer.name("SEO_Keywords")
        nullableStringAdapter.toJson(writer, value_.sEOKeywords)
        writer.name("SEO_Title")
        nullableAnyAdapter.toJson(writer, value_.sEOTitle)
        writer.name("StaffNo")
        nullableAnyAdapter.toJson(writer, value_.staffNo)
        writer.name("Status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("UpdateStatusAt")
        nullableStringAdapter.toJson(writer, value_.updateStatusAt)
        writer.name("UpdateStatusBy")
        nullableStringAdapter.toJson(writer, value_.updateStatusBy)
        writer.name("VideoPath")
        nullableStringAdapter.toJson(writer, value_.videoPath)
        writer.endObject()
    }
}
