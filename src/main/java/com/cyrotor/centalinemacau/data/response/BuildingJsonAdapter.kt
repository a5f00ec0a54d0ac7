/*
 * Converts between listing JSON objects and Building values with Moshi, in both directions.
 * fromJson reads the object once, matching each key by its position in the options table and
 * parsing its value through one of the shared per-type adapters held in the fields. It then builds
 * a Building either by a direct constructor call or, when GrossArea was absent, through a
 * reflected default-arguments constructor cached in constructorRef. toJson writes the same 60 keys
 * in the same order from a Building's properties. The key table, the when branches and both
 * constructor argument lists all rely on one shared ordering, so adding or moving a property means
 * changing all of them together.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds one adapter per distinct value type rather than one per property, all resolved from the
 * given Moshi once at construction, so a single instance serves every Building it reads or writes.
 */
class BuildingJsonAdapter(moshi: Moshi) : JsonAdapter<Building>() {

    /**
     * Position in this table is the index selectName returns, so the order must stay in step with
     * the when branches in fromJson: "Id" is 0 and "IsHot" is 59. Matching is by exact name, so
     * "area" is lowercase here, and a key such as "id" would fall to the -1 branch and be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id", "ShareUrl", "Address", "AvgPrice", "MoAvgPrice", "MoAvgRent", "AvgRent",
        "Building", "BuildingArea", "BuildingStatus", "CountF", "CountT", "CountW", "CountY",
        "EstateKeyId", "EstateName", "Floor", "FloorAge", "HouseDirection", "Inter", "MoRent",
        "MoPrice", "Parking", "PosX", "PosY", "PropertyNo", "PropertyType2", "PropertyType",
        "Rent", "Price", "SchoolList", "HospitalList", "SellType", "UnitType", "UseArea",
        "SalableArea", "UseRate", "Content", "area", "RentOriginalValue", "RentFinalValue",
        "OriginalValue", "FinalValue", "ChangeRate", "District", "Bigdistnam",
        "PropertyUsage", "Imgs", "PropertyWithVideo", "DecorationSituation", "IsFavorite",
        "OtherHighlights", "RentalReason", "PriceAdvantage", "BuildingLabelList", "GrossArea",
        "SeoBuilding","ManagementFee","BuildingAge","IsHot"
    )

    /**
     * The boxed Integer type lets the adapter accept JSON null and yield an Int?. It serves Id,
     * BuildingStatus and the four Count keys, and the trailing name argument is only a label.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id"
        )

    /**
     * Shared by every String property, which covers most of the 60 keys. A JSON number under one
     * of these keys is read as its text, so 12.5 becomes "12.5".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "shareUrl"
        )

    /**
     * Types.newParameterizedType builds the runtime type List<SchoolOrHospitalResponse>, which
     * Moshi resolves to a collection adapter; the same instance reads both SchoolList and
     * HospitalList. Nothing here rejects null elements, which is why the declared element type is
     * nullable.
     */
    private val nullableListOfNullableSchoolOrHospitalResponseAdapter: JsonAdapter<List<SchoolOrHospitalResponse?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SchoolOrHospitalResponse::class.java
            ),
            emptySet(),
            "schoolList"
        )

    /**
     * Reads and writes the Imgs array. fromJson later casts the parsed list to a list of non-null
     * BuildingImage, a cast that erasure leaves unchecked on the elements.
     */
    private val nullableListOfBuildingImageAdapter: JsonAdapter<List<BuildingImage?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                BuildingImage::class.java
            ),
            emptySet(),
            "imgs"
        )

    /**
     * Follows the same pattern for PropertyWithVideo, with each element read by whatever adapter
     * Moshi supplies for Estate360Response.
     */
    private val nullableListOfEstate360ResponseAdapter: JsonAdapter<List<Estate360Response?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Estate360Response::class.java
            ),
            emptySet(),
            "propertyWithVideo"
        )

    /**
     * Boxed Boolean, so both IsFavorite and IsHot can be absent or null; a missing key leaves the
     * local at null rather than false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isFavorite"
        )

    /**
     * Used only for BuildingLabelList; like the other list adapters, it is built on the raw List
     * interface type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ),
            emptySet(),
            "buildingLabelList"
        )

    /**
     * GrossArea is the only floating-point property, and it is also the only one whose presence
     * changes how fromJson constructs the result.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "grossArea"
        )

    /**
     * Caches the reflected default-arguments constructor after its first lookup, so later reads
     * skip getDeclaredConstructor. Volatile makes a stored value visible to other threads; if two
     * threads miss at once, each looks it up and stores an equivalent constructor, and the last
     * write wins.
     */
    @Volatile
    private var constructorRef: Constructor<Building>? = null


    /**
     * Returns the fixed text GeneratedJsonAdapter(Building). The 30 passed to buildString is only
     * the builder's starting capacity, which that text fits exactly: 21 characters up to the
     * parenthesis, 8 for Building and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("Building")
            append(')')
        }
    }

    /**
     * Reads one JSON object into a Building in a single pass. Each recognised key overwrites its
     * local, so when a key repeats the last value wins. Unknown keys are skipped together with
     * their values, and keys never seen leave their local at null. Malformed input, or a value of
     * the wrong JSON type, surfaces as an exception from the reader or the nested adapter, and
     * then no Building is returned.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Building {
        // One local per property, all starting at null. After the loop a null cannot tell an
        // absent key from an explicit JSON null, except for grossArea, where mask0 records
        // presence.
        var id: Int? = null
        var shareUrl: String? = null
        var address: String? = null
        var avgPrice: String? = null
        var moAvgPrice: String? = null
        var moAvgRent: String? = null
        var avgRent: String? = null
        var building: String? = null
        var buildingArea: String? = null
        var buildingStatus: Int? = null
        var countF: Int? = null
        var countT: Int? = null
        var countW: Int? = null
        var countY: Int? = null
        var estateKeyId: String? = null
        var estateName: String? = null
        var floor: String? = null
        var floorAge: String? = null
        var houseDirection: String? = null
        var inter: String? = null
        var moRent: String? = null
        var moPrice: String? = null
        var parking: String? = null
        var posX: String? = null
        var posY: String? = null
        var propertyNo: String? = null
        var propertyType2: String? = null
        var propertyType: String? = null
        var rent: String? = null
        var price: String? = null
        var schoolList: List<SchoolOrHospitalResponse?>? = null
        var hospitalList: List<SchoolOrHospitalResponse?>? = null
        var sellType: String? = null
        var unitType: String? = null
        var useArea: String? = null
        var salableArea: String? = null
        var useRate: String? = null
        var content: String? = null
        var area: String? = null
        var rentOriginalValue: String? = null
        var rentFinalValue: String? = null
        var originalValue: String? = null
        var finalValue: String? = null
        var changeRate: String? = null
        var district: String? = null
        var bigdistnam: String? = null
        var propertyUsage: String? = null
        var imgs: List<BuildingImage?>? = null
        var propertyWithVideo: List<Estate360Response?>? = null
        var decorationSituation: String? = null
        var isFavorite: Boolean? = null
        var otherHighlights: String? = null
        var rentalReason: String? = null
        var priceAdvantage: String? = null
        var buildingLabelList: List<String?>? = null
        var grossArea: Double? = null
        var seoBuilding: String? = null
        var managementFee: String? = null
        var buildingAge: String? = null
        var isHot:Boolean? = null
        // Second mask word of the default-args constructor; only grossArea has a default value
        var mask0 = -1
        // Requires the reader to be at the start of an object; a top-level array or scalar throws
        // here, before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name it does not know.
            // For -1, both the name and its whole value, nested objects included, are skipped, so
            // unknown keys never fail the read.
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                // Id goes through the Int adapter, so a fractional number such as 3.5 fails there
                // rather than being truncated.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> shareUrl = nullableStringAdapter.fromJson(reader)
                2 -> address = nullableStringAdapter.fromJson(reader)
                3 -> avgPrice = nullableStringAdapter.fromJson(reader)
                4 -> moAvgPrice = nullableStringAdapter.fromJson(reader)
                5 -> moAvgRent = nullableStringAdapter.fromJson(reader)
                6 -> avgRent = nullableStringAdapter.fromJson(reader)
                7 -> building = nullableStringAdapter.fromJson(reader)
                8 -> buildingArea = nullableStringAdapter.fromJson(reader)
                9 -> buildingStatus = nullableIntAdapter.fromJson(reader)
                10 -> countF = nullableIntAdapter.fromJson(reader)
                11 -> countT = nullableIntAdapter.fromJson(reader)
                12 -> countW = nullableIntAdapter.fromJson(reader)
                13 -> countY = nullableIntAdapter.fromJson(reader)
                14 -> estateKeyId = nullableStringAdapter.fromJson(reader)
                15 -> estateName = nullableStringAdapter.fromJson(reader)
                16 -> floor = nullableStringAdapter.fromJson(reader)
                17 -> floorAge = nullableStringAdapter.fromJson(reader)
                18 -> houseDirection = nullableStringAdapter.fromJson(reader)
                19 -> inter = nullableStringAdapter.fromJson(reader)
                20 -> moRent = nullableStringAdapter.fromJson(reader)
                21 -> moPrice = nullableStringAdapter.fromJson(reader)
                22 -> parking = nullableStringAdapter.fromJson(reader)
                // PosX and PosY stay text in posX and posY, and the constructor calls below hand
                // posX to Building as lat and posY as lng.
                23 -> posX = nullableStringAdapter.fromJson(reader)
                24 -> posY = nullableStringAdapter.fromJson(reader)
                25 -> propertyNo = nullableStringAdapter.fromJson(reader)
                26 -> propertyType2 = nullableStringAdapter.fromJson(reader)
                27 -> propertyType = nullableStringAdapter.fromJson(reader)
                28 -> rent = nullableStringAdapter.fromJson(reader)
                29 -> price = nullableStringAdapter.fromJson(reader)
                // Both list keys share one adapter. An empty JSON array gives an empty list, while
                // JSON null or a missing key gives null.
                30 -> schoolList =
                    nullableListOfNullableSchoolOrHospitalResponseAdapter.fromJson(reader)
                31 -> hospitalList =
                    nullableListOfNullableSchoolOrHospitalResponseAdapter.fromJson(reader)
                32 -> sellType = nullableStringAdapter.fromJson(reader)
                33 -> unitType = nullableStringAdapter.fromJson(reader)
                34 -> useArea = nullableStringAdapter.fromJson(reader)
                35 -> salableArea = nullableStringAdapter.fromJson(reader)
                36 -> useRate = nullableStringAdapter.fromJson(reader)
                37 -> content = nullableStringAdapter.fromJson(reader)
                38 -> area = nullableStringAdapter.fromJson(reader)
                39 -> rentOriginalValue = nullableStringAdapter.fromJson(reader)
                40 -> rentFinalValue = nullableStringAdapter.fromJson(reader)
                41 -> originalValue = nullableStringAdapter.fromJson(reader)
                42 -> finalValue = nullableStringAdapter.fromJson(reader)
                43 -> changeRate = nullableStringAdapter.fromJson(reader)
                44 -> district = nullableStringAdapter.fromJson(reader)
                45 -> bigdistnam = nullableStringAdapter.fromJson(reader)
                46 -> propertyUsage = nullableStringAdapter.fromJson(reader)
                47 -> imgs = nullableListOfBuildingImageAdapter.fromJson(reader)
                48 -> propertyWithVideo =
                    nullableListOfEstate360ResponseAdapter.fromJson(reader)
                49 -> decorationSituation = nullableStringAdapter.fromJson(reader)
                50 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
                51 -> otherHighlights = nullableStringAdapter.fromJson(reader)
                52 -> rentalReason = nullableStringAdapter.fromJson(reader)
                53 -> priceAdvantage = nullableStringAdapter.fromJson(reader)
                54 -> buildingLabelList = nullableListOfStringAdapter.fromJson(reader)
                // Only this branch touches mask0. It clears bit 23, the bit for constructor
                // parameter 55 (55 minus 32 for the second mask word). It does so even when the
                // value is JSON null, so an explicit null still counts as present. Repeating the
                // key leaves the mask unchanged, because the AND gives the same result twice.
                55 -> grossArea = nullableDoubleAdapter.fromJson(reader).also {
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                56 -> seoBuilding = nullableStringAdapter.fromJson(reader)
                57 -> managementFee = nullableStringAdapter.fromJson(reader)
                58 -> buildingAge = nullableStringAdapter.fromJson(reader)
                // Read under IsHot, but the value reaches Building through its ishot parameter.
                59 -> isHot = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. It must come after the loop, which stops only when the
        // object has no more names.
        reader.endObject()
        // mask0 equal to 0xff7fffff means GrossArea was read, so every argument is known and a
        // plain constructor call is enough. Any other value, which here can only be -1, means
        // GrossArea was absent and Building's own default for it must apply. Example: {"Id":1}
        // leaves mask0 at -1 and takes the reflective branch, while {"Id":1,"GrossArea":null}
        // takes this branch with grossArea null.
        return if (mask0 == 0xff7fffff.toInt()) {
            // Named arguments keep the mapping explicit where names differ: posX and posY feed lat
            // and lng, and isHot feeds ishot. The three list casts change only the static element
            // type; under erasure they do not inspect elements, so a null element parsed from JSON
            // passes through unchanged.
            Building(
                id = id,
                shareUrl = shareUrl,
                address = address,
                avgPrice = avgPrice,
                moAvgPrice = moAvgPrice,
                moAvgRent = moAvgRent,
                avgRent = avgRent,
                building = building,
                buildingArea = buildingArea,
                buildingStatus = buildingStatus,
                countF = countF,
                countT = countT,
                countW = countW,
                countY = countY,
                estateKeyId = estateKeyId,
                estateName = estateName,
                floor = floor,
                floorAge = floorAge,
                houseDirection = houseDirection,
                inter = inter,
                moRent = moRent,
                moPrice = moPrice,
                parking = parking,
                lat = posX,
                lng = posY,
                propertyNo = propertyNo,
                propertyType2 = propertyType2,
                propertyType = propertyType,
                rent = rent,
                price = price,
                schoolList = schoolList,
                hospitalList = hospitalList,
                sellType = sellType,
                unitType = unitType,
                useArea = useArea,
                salableArea = salableArea,
                useRate = useRate,
                content = content,
                area = area,
                rentOriginalValue = rentOriginalValue,
                rentFinalValue = rentFinalValue,
                originalValue = originalValue,
                finalValue = finalValue,
                changeRate = changeRate,
                district = district,
                bigdistnam = bigdistnam,
                propertyUsage = propertyUsage,
                imgs = imgs as List<BuildingImage>?,
                propertyWithVideo = propertyWithVideo as List<Estate360Response>?,
                decorationSituation = decorationSituation,
                isFavorite = isFavorite,
                otherHighlights = otherHighlights,
                rentalReason = rentalReason,
                priceAdvantage = priceAdvantage,
                buildingLabelList = buildingLabelList as List<String>?,
                grossArea = grossArea,
                seoBuilding = seoBuilding,
                managementFee = managementFee,
                buildingAge = buildingAge,
                ishot = isHot
            )
        } else {
            // Looks up the default-arguments constructor that Kotlin provides on the JVM: the 60
            // property types in declaration order, then two Int mask words, then
            // DefaultConstructorMarker. Nullable properties appear as boxed types, and every
            // generic list appears as raw List because of erasure. If Building's parameters change
            // in type or order, this lookup throws NoSuchMethodException at the first read that
            // omits GrossArea, not at compile time.
            val localConstructor = constructorRef ?: Building::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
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
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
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
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also {
                // Stored only after a successful lookup, so a failed lookup is tried again on the
                // next call.
                constructorRef = it
            }
            // Arguments follow the same order as the lookup above. The first mask word is -1 and
            // the second is mask0, which in this branch is also -1. A set bit tells this
            // constructor to substitute the declared default of that parameter, so bit 23 gives
            // grossArea Building's default. The trailing null fills the DefaultConstructorMarker
            // slot, and exceptions thrown inside Building's constructor arrive wrapped in
            // InvocationTargetException.
            val result = localConstructor.newInstance(
                id,
                shareUrl,
                address,
                avgPrice,
                moAvgPrice,
                moAvgRent,
                avgRent,
                building,
                buildingArea,
                buildingStatus,
                countF,
                countT,
                countW,
                countY,
                estateKeyId,
                estateName,
                floor,
                floorAge,
                houseDirection,
                inter,
                moRent,
                moPrice,
                parking,
                posX,
                posY,
                propertyNo,
                propertyType2,
                propertyType,
                rent,
                price,
                schoolList,
                hospitalList,
                sellType,
                unitType,
                useArea,
                salableArea,
                useRate,
                content,
                area,
                rentOriginalValue,
                rentFinalValue,
                originalValue,
                finalValue,
                changeRate,
                district,
                bigdistnam,
                propertyUsage,
                imgs,
                propertyWithVideo,
                decorationSituation,
                isFavorite,
                otherHighlights,
                rentalReason,
                priceAdvantage,
                buildingLabelList,
                grossArea,
                seoBuilding,
                managementFee,
                buildingAge,
                isHot,
                -1,
                mask0,
                null
            )
            // No cast is needed, because constructorRef is typed Constructor<Building> and so
            // newInstance already returns a Building.
            result
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as options, so output from this
     * method can be read back by fromJson key for key.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Building?) {
        // Null input is refused rather than written as JSON null. Callers that need null support
        // wrap this adapter with nullSafe(), which the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written as a name followed by its value, null ones included. Whether a
        // null appears as an explicit null, or is dropped together with its name, depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("ShareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("Address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("AvgPrice")
        nullableStringAdapter.toJson(writer, value_.avgPrice)
        writer.name("MoAvgPrice")
        nullableStringAdapter.toJson(writer, value_.moAvgPrice)
        writer.name("MoAvgRent")
        nullableStringAdapter.toJson(writer, value_.moAvgRent)
        writer.name("AvgRent")
        nullableStringAdapter.toJson(writer, value_.avgRent)
        writer.name("Building")
        nullableStringAdapter.toJson(writer, value_.building)
        writer.name("BuildingArea")
        nullableStringAdapter.toJson(writer, value_.buildingArea)
        writer.name("BuildingStatus")
        nullableIntAdapter.toJson(writer, value_.buildingStatus)
        writer.name("CountF")
        nullableIntAdapter.toJson(writer, value_.countF)
        writer.name("CountT")
        nullableIntAdapter.toJson(writer, value_.countT)
        writer.name("CountW")
        nullableIntAdapter.toJson(writer, value_.countW)
        writer.name("CountY")
        nullableIntAdapter.toJson(writer, value_.countY)
        writer.name("EstateKeyId")
        nullableStringAdapter.toJson(writer, value_.estateKeyId)
        writer.name("EstateName")
        nullableStringAdapter.toJson(writer, value_.estateName)
        writer.name("Floor")
        nullableStringAdapter.toJson(writer, value_.floor)
        writer.name("FloorAge")
        nullableStringAdapter.toJson(writer, value_.floorAge)
        writer.name("HouseDirection")
        nullableStringAdapter.toJson(writer, value_.houseDirection)
        writer.name("Inter")
        nullableStringAdapter.toJson(writer, value_.inter)
        writer.name("MoRent")
        nullableStringAdapter.toJson(writer, value_.moRent)
        writer.name("MoPrice")
        nullableStringAdapter.toJson(writer, value_.moPrice)
        writer.name("Parking")
        nullableStringAdapter.toJson(writer, value_.parking)
        // lat is written under PosX and lng under PosY, mirroring the mapping in fromJson, so a
        // round trip keeps the coordinates in place.
        writer.name("PosX")
        nullableStringAdapter.toJson(writer, value_.lat)
        writer.name("PosY")
        nullableStringAdapter.toJson(writer, value_.lng)
        writer.name("PropertyNo")
        nullableStringAdapter.toJson(writer, value_.propertyNo)
        writer.name("PropertyType2")
        nullableStringAdapter.toJson(writer, value_.propertyType2)
        writer.name("PropertyType")
        nullableStringAdapter.toJson(writer, value_.propertyType)
        writer.name("Rent")
        nullableStringAdapter.toJson(writer, value_.rent)
        writer.name("Price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("SchoolList")
        nullableListOfNullableSchoolOrHospitalResponseAdapter.toJson(writer, value_.schoolList)
        writer.name("HospitalList")
        nullableListOfNullableSchoolOrHospitalResponseAdapter.toJson(writer, value_.hospitalList)
        writer.name("SellType")
        nullableStringAdapter.toJson(writer, value_.sellType)
        writer.name("UnitType")
        nullableStringAdapter.toJson(writer, value_.unitType)
        writer.name("UseArea")
        nullableStringAdapter.toJson(writer, value_.useArea)
        writer.name("SalableArea")
        nullableStringAdapter.toJson(writer, value_.salableArea)
        writer.name("UseRate")
        nullableStringAdapter.toJson(writer, value_.useRate)
        writer.name("Content")
        nullableStringAdapter.toJson(writer, value_.content)
        // This key is lowercase to match the options entry exactly; changing its case on only one
        // side would lose the value on a round trip.
        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("RentOriginalValue")
        nullableStringAdapter.toJson(writer, value_.rentOriginalValue)
        writer.name("RentFinalValue")
        nullableStringAdapter.toJson(writer, value_.rentFinalValue)
        writer.name("OriginalValue")
        nullableStringAdapter.toJson(writer, value_.originalValue)
        writer.name("FinalValue")
        nullableStringAdapter.toJson(writer, value_.finalValue)
        writer.name("ChangeRate")
        nullableStringAdapter.toJson(writer, value_.changeRate)
        writer.name("District")
        nullableStringAdapter.toJson(writer, value_.district)
        writer.name("Bigdistnam")
        nullableStringAdapter.toJson(writer, value_.bigdistnam)
        writer.name("PropertyUsage")
        nullableStringAdapter.toJson(writer, value_.propertyUsage)
        writer.name("Imgs")
        nullableListOfBuildingImageAdapter.toJson(writer, value_.imgs)
        writer.name("PropertyWithVideo")
        nullableListOfEstate360ResponseAdapter.toJson(writer, value_.propertyWithVideo)
        writer.name("DecorationSituation")
        nullableStringAdapter.toJson(writer, value_.decorationSituation)
        writer.name("IsFavorite")
        nullableBooleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("OtherHighlights")
        nullableStringAdapter.toJson(writer, value_.otherHighlights)
        writer.name("RentalReason")
        nullableStringAdapter.toJson(writer, value_.rentalReason)
        writer.name("PriceAdvantage")
        nullableStringAdapter.toJson(writer, value_.priceAdvantage)
        writer.name("BuildingLabelList")
        nullableListOfStringAdapter.toJson(writer, value_.buildingLabelList)
        // Written like any other key, but on a later read its presence, even as null, sends
        // fromJson down the direct constructor path.
        writer.name("GrossArea")
        nullableDoubleAdapter.toJson(writer, value_.grossArea)
        writer.name("SeoBuilding")
        nullableStringAdapter.toJson(writer, value_.seoBuilding)
        writer.name("ManagementFee")
        nullableStringAdapter.toJson(writer, value_.managementFee)
        writer.name("BuildingAge")
        nullableStringAdapter.toJson(writer, value_.buildingAge)
        // The Kotlin property is ishot, but the key stays IsHot to match options.
        writer.name("IsHot")
        nullableBooleanAdapter.toJson(writer, value_.ishot)
        // Closes the object opened by beginObject, after all 60 name and value pairs have been
        // written.
        writer.endObject()
    }
}
