/*
 * Converts SchoolDetailsResponse to and from JSON objects with Moshi, mapping seventeen
 * capitalised JSON names onto constructor parameters. The init block builds a name table and four
 * delegate adapters once. fromJson matches each incoming name by its position in that table and
 * collects the values in locals. It then builds the object either directly or through Kotlin's
 * default-argument constructor, chosen by a bit mask. EstateList is the only property whose
 * absence or null raises an error; every other one may be missing and stays null.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("unused")
class SchoolDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SchoolDetailsResponse>() {
    /**
     * Names are matched by position: the index selectName returns is the branch number in
     * fromJson, so reordering this table without reordering the branches would route values into
     * the wrong properties.
     */
    private val options: JsonReader.Options
    /**
     * One delegate serves all fourteen String properties, in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableListBuildingListResponseAdapter: JsonAdapter<List<BuildingListResponse>?>
    /**
     * Although typed as non-nullable, fromJson still checks its result, because a JSON null here
     * yields null and must be turned into an error.
     */
    private val listOneHandBuildingResponseAdapter: JsonAdapter<List<OneHandBuildingResponse>>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    /**
     * Caches the reflective constructor after the first lookup. Volatile makes a stored value
     * visible to other threads; two threads may both look it up, and each stores an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SchoolDetailsResponse>? = null

    init {
        val options = JsonReader.Options.of(
            "EstateCount",
            "BuildingCount",
            "BuildingList",
            "EstateList",
            "KeyId",
            "Address",
            "Name",
            "GeoLong",
            "GeoLati",
            "Type",
            "Subtype",
            "Remarks",
            "CreateDateTime",
            "CreateBy",
            "IsDelete",
            "PictrueUrl",
            "ShareUrl"
        )
        this.options = options
        // The same empty qualifier set goes to every lookup, so each delegate is the plain adapter
        // Moshi has registered for its type.
        val emptySet = emptySet<Annotation>()
        val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet, "EstateCount")
        this.nullableStringAdapter = nullableStringAdapter
        nullableListBuildingListResponseAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BuildingListResponse::class.java
            ),
            emptySet,
            "BuildingList"
        )
        listOneHandBuildingResponseAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OneHandBuildingResponse::class.java
            ),
            emptySet,
            "EstateList"
        )
        // javaObjectType requests java.lang.Boolean so the adapter can produce and accept null,
        // which the primitive class could not.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "isDelete")
    }

    /**
     * The capacity 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SchoolDetailsResponse").append(')')
    }

    /**
     * Reads exactly one JSON object. A name that appears twice overwrites its local, so the last
     * occurrence wins; names not in the table are dropped.
     */
    @Suppress("NullableBooleanElvis")
    override fun fromJson(reader: JsonReader): SchoolDetailsResponse {
        reader.beginObject()
        var estateCount: String? = null
        var buildingCount: String? = null
        var buildingList: List<BuildingListResponse>? = null
        var estateList: List<OneHandBuildingResponse>? = null
        var keyId: String? = null
        var address: String? = null
        var name: String? = null
        var geoLong: String? = null
        var geoLati: String? = null
        var type: String? = null
        var subtype: String? = null
        var remarks: String? = null
        var createDateTime: String? = null
        var createBy: String? = null
        var isDelete: Boolean? = null
        var PictrueUrl: String? = null
        var ShareUrl: String? = null
        // Starts with every bit set; bit 14 stands for IsDelete, the fifteenth constructor
        // parameter, and is cleared as soon as that name is read, even when its value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // member, so unknown fields never fail the parse.
                    reader.skipValue()
                }

                0 -> {
                    estateCount = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                1 -> {
                    buildingCount = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                2 -> {
                    buildingList = nullableListBuildingListResponseAdapter.fromJson(
                        reader
                    )
                }

                3 -> {
                    // A JSON null here throws unexpectedNull immediately, naming EstateList,
                    // rather than waiting until construction.
                    estateList = listOneHandBuildingResponseAdapter.fromJson(
                        reader
                    )
                        ?: throw unexpectedNull(
                            "EstateList", "EstateList", reader
                        )
                }

                4 -> {
                    keyId = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                5 -> {
                    address = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                6 -> {
                    name = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                7 -> {
                    geoLong = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                8 -> {
                    geoLati = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                9 -> {
                    type = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                10 -> {
                    subtype = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                11 -> {
                    remarks = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                12 -> {
                    createDateTime = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                13 -> {
                    createBy = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                14 -> {
                    isDelete = nullableBooleanAdapter.fromJson(reader)
                    // Example: -1 and 0x4000.inv() gives 0xFFFFBFFF, the exact value tested after
                    // the loop.
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    PictrueUrl = nullableStringAdapter.fromJson(
                        reader
                    )
                }

                16 -> {
                    ShareUrl = nullableStringAdapter.fromJson(
                        reader
                    )
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object before
        // the result is built.
        reader.endObject()
        // Equal only when IsDelete was present, so every argument is known and the primary
        // constructor is called directly. If IsDelete was absent the mask stays -1 and the else
        // branch runs. An absent EstateList throws missingProperty in either branch.
        return if (mask == 0xFFFFBFFF.toInt()) {
            SchoolDetailsResponse(
                EstateCount = estateCount,
                BuildingCount = buildingCount,
                BuildingList = buildingList,
                EstateList = estateList
                    ?: throw missingProperty("EstateList", "EstateList", reader),
                KeyId = keyId,
                address = address,
                name = name,
                geoLong = geoLong,
                geoLati = geoLati,
                type = type,
                subtype = subtype,
                remarks = remarks,
                createDateTime = createDateTime,
                createBy = createBy,
                isDelete = isDelete,
                pictrueUrl = PictrueUrl,
                shareUrl = ShareUrl
            )
        } else {
            // The parameter list is the seventeen property types followed by an Int mask and
            // Moshi's marker class, which is the shape of Kotlin's synthetic default-argument
            // constructor.
            val constructorRef = this.constructorRef ?: SchoolDetailsResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // With mask -1 that constructor substitutes the declared default for every parameter
            // that has one, ignoring the argument passed, so the null given for isDelete is
            // replaced when a default exists. The trailing null fills the marker slot.
            constructorRef.newInstance(
                estateCount,
                buildingCount,
                buildingList,
                estateList ?: throw missingProperty("EstateList", "EstateList", reader),
                keyId,
                address,
                name,
                geoLong,
                geoLati,
                type,
                subtype,
                remarks,
                createDateTime,
                createBy,
                isDelete,
                PictrueUrl,
                ShareUrl,
                mask,
                null
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe.
     */
    @Suppress("IfThenToSafeAccess")
    override fun toJson(writer: JsonWriter, value_: SchoolDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every property is written in table order. Whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("EstateCount")
        nullableStringAdapter.toJson(writer, value_.EstateCount)
        writer.name("BuildingCount")
        nullableStringAdapter.toJson(writer, value_.BuildingCount)
        writer.name("BuildingList")
        nullableListBuildingListResponseAdapter.toJson(writer, value_.BuildingList)
        writer.name("EstateList")
        listOneHandBuildingResponseAdapter.toJson(writer, value_.EstateList)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.KeyId)
        writer.name("Address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("GeoLong")
        nullableStringAdapter.toJson(writer, value_.geoLong)
        writer.name("GeoLati")
        nullableStringAdapter.toJson(writer, value_.geoLati)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("Subtype")
        nullableStringAdapter.toJson(writer, value_.subtype)
        writer.name("Remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("CreateDateTime")
        nullableStringAdapter.toJson(writer, value_.createDateTime)
        writer.name("CreateBy")
        nullableStringAdapter.toJson(writer, value_.createBy)
        writer.name("IsDelete")
        nullableBooleanAdapter.toJson(writer, value_.isDelete)
        writer.name("PictrueUrl")
        nullableStringAdapter.toJson(writer, value_.pictrueUrl)
        writer.name("ShareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.endObject()
    }
}
