/*
 * Maps the JSON object of an estate's booking detail to and from EstateBookDetailResponse through
 * Moshi. fromJson reads keys in any order, looks each one up in a fixed name table and hands its
 * value to a per-type adapter held as a field. It tracks in a bitmask whether "IsTransaction" was
 * present. When it was, the constructor is called directly; when it wasn't, a cached reflective
 * constructor is called so that parameter gets its declared default. toJson writes all nine keys
 * back in table order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EstateBookDetailResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter < EstateBookDetailResponse > () {

    /**
     * Each name's position is the index selectName returns, and the when in fromJson maps 0 to 8
     * onto fields in this same order, so reordering one without the other sends values to the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IsTransaction", "Area",
            "BookDetail", "BookList", "BookPicList", "BuildList", "BuildRentList", "HousePicTage",
            "IsEnable")

    /**
     * One Boolean adapter serves both IsTransaction and IsEnable, just as the Build list adapter
     * below serves both BuildList and BuildRentList.
     */
    private val nullableBooleanAdapter: JsonAdapter < Boolean ? > =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTransaction")

    private val nullableListOfAreaAdapter: JsonAdapter < List < Area >? > = moshi.adapter(Types.newParameterizedType(
            List::class.java, Area::class.java), emptySet(), "area")

    private val nullableBookDetailAdapter: JsonAdapter < BookDetail ? > =
            moshi.adapter(BookDetail::class.java, emptySet(), "bookDetail")

    private val nullableListOfBookAdapter: JsonAdapter < List < Book >? > = moshi.adapter(Types.newParameterizedType(
            List::class.java, Book::class.java), emptySet(), "bookList")

    private val nullableListOfBookPicAdapter: JsonAdapter < List < BookPic >? > = moshi.adapter(Types.newParameterizedType(
            List::class.java, BookPic::class.java), emptySet(), "bookPicList")

    private val nullableListOfBuildAdapter: JsonAdapter < List < Build >? > = moshi.adapter(Types.newParameterizedType(
            List::class.java, Build::class.java), emptySet(), "buildList")

    private val nullableListOfNullableStringAdapter: JsonAdapter < List < String? >? > = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "housePicTage")

    @Volatile
    private var constructorRef: Constructor < EstateBookDetailResponse > ? = null

    /**
     * The capacity 46 is the exact length: 21 characters for "GeneratedJsonAdapter(", 24 for the
     * class name and 1 for ")".
     */
    override fun toString(): String =
            StringBuilder(46).append("GeneratedJsonAdapter(").append("EstateBookDetailResponse").append(')').toString()

    /**
     * Each property goes into a local that starts at null, so a key missing from the JSON leaves
     * it null, and a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): EstateBookDetailResponse {
        var isTransaction: Boolean? = null
        var area: List < Area >? = null
        var bookDetail: BookDetail? = null
        var bookList: List < Book >? = null
        var bookPicList: List < BookPic >? = null
        var buildList: List < Build >? = null
        var buildRentList: List < Build >? = null
        var housePicTage: List <String? >? = null
        var isEnable: Boolean? = null

        // bit 0 cleared when "IsTransaction" is present
        var mask0 = - 1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                - 1 -> {
                    // Names absent from options come back as -1; skipping both the name and its
                    // value drops unknown keys without losing the reader's place.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isTransaction = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    area = nullableListOfAreaAdapter.fromJson(reader)
                }
                2 -> {
                    bookDetail = nullableBookDetailAdapter.fromJson(reader)
                }
                3 -> {
                    bookList = nullableListOfBookAdapter.fromJson(reader)
                }
                4 -> {
                    bookPicList = nullableListOfBookPicAdapter.fromJson(reader)
                }
                5 -> {
                    buildList = nullableListOfBuildAdapter.fromJson(reader)
                }
                6 -> {
                    buildRentList = nullableListOfBuildAdapter.fromJson(reader)
                }
                7 -> {
                    housePicTage = nullableListOfNullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    isEnable = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Worked case: with IsTransaction present, -1 and 0xFFFFFFFE leaves 0xFFFFFFFE, and the
        // plain constructor runs. Without it, mask0 stays -1 (0xFFFFFFFF), so control takes the
        // reflective path.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return EstateBookDetailResponse(
                    isTransaction,
                    area,
                    bookDetail,
                    bookList,
                    bookPicList,
                    buildList,
                    buildRentList,
                    housePicTage as List<String>?,
                    isEnable
            )
        } else {
            // The trailing Int and marker parameters select Kotlin's default-arguments
            // constructor. A set bit in the Int makes it use a parameter's declared default, if
            // that parameter has one, instead of the value passed.
            val localConstructor: Constructor < EstateBookDetailResponse > =
                    this. constructorRef ?:
                            EstateBookDetailResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                                    List::class.java, BookDetail::class.java, List::class.java,
                                    List::class.java, List::class.java, List::class.java, List::class.java,
                                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

            this.constructorRef = localConstructor
            // mask0 and a null marker fill the two trailing parameters; any exception thrown
            // inside the constructor arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                    isTransaction,
                    area,
                    bookDetail,
                    bookList,
                    bookPicList,
                    buildList,
                    buildRentList,
                    housePicTage,
                    isEnable,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: EstateBookDetailResponse?) {
        // A null response is refused outright; writing a nullable value needs the nullSafe wrapper
        // named in the message.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time in a fixed order; whether null-valued keys appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("IsTransaction")
        nullableBooleanAdapter.toJson(writer, response.isTransaction)
        writer.name("Area")
        nullableListOfAreaAdapter.toJson(writer, response.area)
        writer.name("BookDetail")
        nullableBookDetailAdapter.toJson(writer, response.bookDetail)
        writer.name("BookList")
        nullableListOfBookAdapter.toJson(writer, response.bookList)
        writer.name("BookPicList")
        nullableListOfBookPicAdapter.toJson(writer, response.bookPicList)
        writer.name("BuildList")
        nullableListOfBuildAdapter.toJson(writer, response.buildList)
        writer.name("BuildRentList")
        nullableListOfBuildAdapter.toJson(writer, response.buildRentList)
        writer.name("HousePicTage")
        nullableListOfNullableStringAdapter.toJson(writer, response.housePicTage)
        writer.name("IsEnable")
        nullableBooleanAdapter.toJson(writer, response.isEnable)
        writer.endObject()
    }
}
