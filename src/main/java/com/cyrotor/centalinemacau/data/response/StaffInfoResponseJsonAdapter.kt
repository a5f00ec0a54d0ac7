/*
 * Maps a staff record JSON object with 32 recognised keys to and from a StaffInfoResponse whose
 * fields are all nullable. Five adapters are fetched from Moshi at construction: one string
 * adapter shared by the 28 text fields, and one each for the branch object, the prize list, the
 * building list and the boxed integer. fromJson fills one local per key while it walks the object,
 * then hands them all to the constructor. toJson writes every key back in the same order as the
 * options list. Several JSON names differ from their property names, so both directions must be
 * kept in step.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StaffInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StaffInfoResponse>() {

    /**
     * The index of each name here is the number selectName returns, and matching is
     * case-sensitive. Inserting or removing a name shifts every later index, so this list and the
     * numbered branches in fromJson must change together. For example, "CS_LABEL_TYPE" is index 23
     * and feeds tag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("KeyId", "ExtTitleCh",
        "IMaccid", "IMtoken", "JobNumber", "HeadImg", "HeaderImg", "Sex", "Name", "EnglishName",
        "MobilePhone", "Telephone", "WhatsAppPhone", "PrivatePhone", "Email", "Remarkval",
        "QRCodeImg", "Branch", "Remark", "DtoPrize", "buildingList", "MineCode", "SuperiorCode",
        "CS_LABEL_TYPE", "EnWechatImg", "Notused", "PriceAdvantage", "OtherHighlights", "Content",
        "Language", "Motto", "BrokerageLicenceNo")

    /**
     * Shared by all 28 string keys. The "keyId" argument only labels this lookup and has no effect
     * on which keys the adapter reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "keyId")

    private val nullableBranchAdapter: JsonAdapter<Branch?> = moshi.adapter(Branch::class.java,
            emptySet(), "branch")

    private val nullableListOfPrizeAdapter: JsonAdapter<List<Prize>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Prize::class.java),
                    emptySet(), "dtoPrize")

    private val nullableListOfEstate360ResponseAdapter: JsonAdapter<List<Estate360Response>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Estate360Response::class.java),
                    emptySet(), "buildingList")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null,
     * while the primitive int adapter would reject it. A number with a fractional part, such as
     * 1.5, makes the read fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "notUsed")

    /**
     * The capacity 39 is the exact result length: 21 characters for the prefix, 17 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StaffInfoResponse").append(')')
    }

    /**
     * Reads one JSON object in any key order. Absent keys stay null, a repeated key keeps its last
     * value, and keys outside the options list are skipped. Reading fails if the next value is not
     * an object, including a top-level null.
     */
    override fun fromJson(reader: JsonReader): StaffInfoResponse {
        var keyId: String? = null
        var extTitleCh: String? = null
        var iMAccid: String? = null
        var iMToken: String? = null
        var jobNumber: String? = null
        var headImg: String? = null
        var headerImage: String? = null
        var sex: String? = null
        var name: String? = null
        var englishName: String? = null
        var mobilePhone: String? = null
        var telephone: String? = null
        var whatsAppPhone: String? = null
        var privatePhone: String? = null
        var email: String? = null
        var remarkVal: String? = null
        var qRCodeImg: String? = null
        var branch: Branch? = null
        var remark: String? = null
        var dtoPrize: List<Prize>? = null
        var buildingList: List<Estate360Response>? = null
        var mineCode: String? = null
        var superiorCode: String? = null
        var tag: String? = null
        var enWechatImg: String? = null
        var notUsed: Int? = null
        var priceAdvantage: String? = null
        var otherHighlights: String? = null
        var content: String? = null
        var language: String? = null
        var motto: String? = null
        var brokerageLicenceNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> keyId = nullableStringAdapter.fromJson(reader)
                1 -> extTitleCh = nullableStringAdapter.fromJson(reader)
                2 -> iMAccid = nullableStringAdapter.fromJson(reader)
                3 -> iMToken = nullableStringAdapter.fromJson(reader)
                4 -> jobNumber = nullableStringAdapter.fromJson(reader)
                5 -> headImg = nullableStringAdapter.fromJson(reader)
                // HeaderImg is a separate key from HeadImg at index 5 and lands in headerImage.
                // The two values are never merged.
                6 -> headerImage = nullableStringAdapter.fromJson(reader)
                7 -> sex = nullableStringAdapter.fromJson(reader)
                8 -> name = nullableStringAdapter.fromJson(reader)
                9 -> englishName = nullableStringAdapter.fromJson(reader)
                10 -> mobilePhone = nullableStringAdapter.fromJson(reader)
                11 -> telephone = nullableStringAdapter.fromJson(reader)
                12 -> whatsAppPhone = nullableStringAdapter.fromJson(reader)
                13 -> privatePhone = nullableStringAdapter.fromJson(reader)
                14 -> email = nullableStringAdapter.fromJson(reader)
                15 -> remarkVal = nullableStringAdapter.fromJson(reader)
                16 -> qRCodeImg = nullableStringAdapter.fromJson(reader)
                17 -> branch = nullableBranchAdapter.fromJson(reader)
                18 -> remark = nullableStringAdapter.fromJson(reader)
                19 -> dtoPrize = nullableListOfPrizeAdapter.fromJson(reader)
                20 -> buildingList = nullableListOfEstate360ResponseAdapter.fromJson(reader)
                21 -> mineCode = nullableStringAdapter.fromJson(reader)
                22 -> superiorCode = nullableStringAdapter.fromJson(reader)
                // The JSON key CS_LABEL_TYPE is stored in the property tag.
                23 -> tag = nullableStringAdapter.fromJson(reader)
                24 -> enWechatImg = nullableStringAdapter.fromJson(reader)
                25 -> notUsed = nullableIntAdapter.fromJson(reader)
                26 -> priceAdvantage = nullableStringAdapter.fromJson(reader)
                27 -> otherHighlights = nullableStringAdapter.fromJson(reader)
                28 -> content = nullableStringAdapter.fromJson(reader)
                29 -> language = nullableStringAdapter.fromJson(reader)
                30 -> motto = nullableStringAdapter.fromJson(reader)
                31 -> brokerageLicenceNo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The -1 case leaves the name unconsumed, which is why skipName runs before
                    // skipValue. Skipping the entire value, nested structures included, lets the
                    // loop resume at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed by name, so the order of the locals need not match the
        // constructor's parameter order. The last argument targets brokeragelicenceNo with a
        // lowercase l, while the local and the JSON key use BrokerageLicenceNo.
        return StaffInfoResponse(
                keyId = keyId,
                extTitleCh = extTitleCh,
                iMAccid = iMAccid,
                iMToken = iMToken,
                jobNumber = jobNumber,
                headImg = headImg,
                headerImage = headerImage,
                sex = sex,
                name = name,
                englishName = englishName,
                mobilePhone = mobilePhone,
                telephone = telephone,
                whatsAppPhone = whatsAppPhone,
                privatePhone = privatePhone,
                email = email,
                remarkVal = remarkVal,
                qRCodeImg = qRCodeImg,
                branch = branch,
                remark = remark,
                dtoPrize = dtoPrize,
                buildingList = buildingList,
                mineCode = mineCode,
                superiorCode = superiorCode,
                tag = tag,
                enWechatImg = enWechatImg,
                notUsed = notUsed,
                priceAdvantage = priceAdvantage,
                otherHighlights = otherHighlights,
                content = content,
                language = language,
                motto = motto,
                brokeragelicenceNo = brokerageLicenceNo
        )
    }

    /**
     * Writes all 32 keys in options order, whether or not their values are null. A null field goes
     * through its nullable adapter, and whether the name then appears in the output depends on the
     * writer's serializeNulls setting. Passing a null object throws before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: StaffInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.name("ExtTitleCh")
        nullableStringAdapter.toJson(writer, value_.extTitleCh)
        writer.name("IMaccid")
        nullableStringAdapter.toJson(writer, value_.iMAccid)
        writer.name("IMtoken")
        nullableStringAdapter.toJson(writer, value_.iMToken)
        writer.name("JobNumber")
        nullableStringAdapter.toJson(writer, value_.jobNumber)
        writer.name("HeadImg")
        nullableStringAdapter.toJson(writer, value_.headImg)
        writer.name("HeaderImg")
        nullableStringAdapter.toJson(writer, value_.headerImage)
        writer.name("Sex")
        nullableStringAdapter.toJson(writer, value_.sex)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("EnglishName")
        nullableStringAdapter.toJson(writer, value_.englishName)
        writer.name("MobilePhone")
        nullableStringAdapter.toJson(writer, value_.mobilePhone)
        writer.name("Telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("WhatsAppPhone")
        nullableStringAdapter.toJson(writer, value_.whatsAppPhone)
        writer.name("PrivatePhone")
        nullableStringAdapter.toJson(writer, value_.privatePhone)
        writer.name("Email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("Remarkval")
        nullableStringAdapter.toJson(writer, value_.remarkVal)
        writer.name("QRCodeImg")
        nullableStringAdapter.toJson(writer, value_.qRCodeImg)
        writer.name("Branch")
        nullableBranchAdapter.toJson(writer, value_.branch)
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, value_.remark)
        writer.name("DtoPrize")
        nullableListOfPrizeAdapter.toJson(writer, value_.dtoPrize)
        writer.name("buildingList")
        nullableListOfEstate360ResponseAdapter.toJson(writer, value_.buildingList)
        writer.name("MineCode")
        nullableStringAdapter.toJson(writer, value_.mineCode)
        writer.name("SuperiorCode")
        nullableStringAdapter.toJson(writer, value_.superiorCode)
        // tag is written back under CS_LABEL_TYPE, mirroring branch 23 of fromJson, so the value
        // keeps its key across a read and write.
        writer.name("CS_LABEL_TYPE")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("EnWechatImg")
        nullableStringAdapter.toJson(writer, value_.enWechatImg)
        writer.name("Notused")
        nullableIntAdapter.toJson(writer, value_.notUsed)
        writer.name("PriceAdvantage")
        nullableStringAdapter.toJson(writer, value_.priceAdvantage)
        writer.name("OtherHighlights")
        nullableStringAdapter.toJson(writer, value_.otherHighlights)
        writer.name("Content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("Language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("Motto")
        nullableStringAdapter.toJson(writer, value_.motto)
        writer.name("BrokerageLicenceNo")
        // The property is brokeragelicenceNo while the key is BrokerageLicenceNo, so renaming
        // either side must keep this pairing.
        nullableStringAdapter.toJson(writer, value_.brokeragelicenceNo)
        writer.endObject()
    }
}
