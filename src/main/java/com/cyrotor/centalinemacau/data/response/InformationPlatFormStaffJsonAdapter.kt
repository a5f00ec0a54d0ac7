/*
 * Converts a staff record to and from a JSON object with 24 fixed keys. Twenty-three of the keys
 * hold strings and share one nullable String adapter, and only "Notused" goes through a nullable
 * Int adapter. fromJson collects values into local variables, skips unknown keys and builds the
 * record once the object ends. toJson writes every key back in the same order as the options list,
 * so a record read and then written keeps the same key names.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InformationPlatFormStaffJsonAdapter(moshi: Moshi) :
    JsonAdapter<InformationPlatFormStaff>() {
    /**
     * There are 24 names here, and each name's position is the index that fromJson's when branches
     * on. For example, "Email" is 3 and "Notused" is 17. Putting a name in the middle shifts every
     * later index, so the branches would have to be renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BranchCode", "CS_LABEL_TYPE",
            "CreatedTime", "Email", "EnWechatImg", "EnglishName", "ExtTitleCh", "GenerateLabel",
            "HeaderImg", "IMaccid", "IMtoken", "JobNumber", "JumpUrl", "KeyId", "MineCode", "MobilePhone",
            "Name", "Notused", "PrivatePhone", "QRCodeImg", "Remark", "StaffType", "SuperiorCode",
            "Telephone")

    /**
     * This single adapter serves all 23 string keys. The label "branchCode" passed to Moshi
     * belongs to the first of them only.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "branchCode")

    /**
     * javaObjectType gives the boxed Integer class rather than primitive int, so the adapter's
     * type can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "notUsed")

    /**
     * The capacity of 46 equals 21 characters for "GeneratedJsonAdapter(", 24 for
     * "InformationPlatFormStaff" and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InformationPlatFormStaff").append(')')
    }

    /**
     * Every local starts as null, so any key that is absent from the JSON gives a null property.
     * If a key is repeated, the last value is kept.
     */
    override fun fromJson(reader: JsonReader): InformationPlatFormStaff {
        var branchCode: String? = null
        var cSLabelType: String? = null
        var createdTime: String? = null
        var email: String? = null
        var enWechatImg: String? = null
        var englishName: String? = null
        var extTitleCh: String? = null
        var generateLabel: String? = null
        var headerImg: String? = null
        var imAccid: String? = null
        var imToken: String? = null
        var jobNumber: String? = null
        var jumpUrl: String? = null
        var keyId: String? = null
        var mineCode: String? = null
        var mobilePhone: String? = null
        var name: String? = null
        var notUsed: Int? = null
        var privatePhone: String? = null
        var qrCodeImg: String? = null
        var remark: String? = null
        var staffType: String? = null
        var superiorCode: String? = null
        var telephone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Matching is by exact key text. A key such as "email" does not match "Email", so it
            // returns -1 and its value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> branchCode = nullableStringAdapter.fromJson(reader)
                1 -> cSLabelType = nullableStringAdapter.fromJson(reader)
                2 -> createdTime = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> enWechatImg = nullableStringAdapter.fromJson(reader)
                5 -> englishName = nullableStringAdapter.fromJson(reader)
                6 -> extTitleCh = nullableStringAdapter.fromJson(reader)
                7 -> generateLabel = nullableStringAdapter.fromJson(reader)
                8 -> headerImg = nullableStringAdapter.fromJson(reader)
                9 -> imAccid = nullableStringAdapter.fromJson(reader)
                10 -> imToken = nullableStringAdapter.fromJson(reader)
                11 -> jobNumber = nullableStringAdapter.fromJson(reader)
                12 -> jumpUrl = nullableStringAdapter.fromJson(reader)
                13 -> keyId = nullableStringAdapter.fromJson(reader)
                14 -> mineCode = nullableStringAdapter.fromJson(reader)
                15 -> mobilePhone = nullableStringAdapter.fromJson(reader)
                16 -> name = nullableStringAdapter.fromJson(reader)
                // Index 17 is the only key read as a number. Every other index reads a string.
                17 -> notUsed = nullableIntAdapter.fromJson(reader)
                18 -> privatePhone = nullableStringAdapter.fromJson(reader)
                19 -> qrCodeImg = nullableStringAdapter.fromJson(reader)
                20 -> remark = nullableStringAdapter.fromJson(reader)
                21 -> staffType = nullableStringAdapter.fromJson(reader)
                22 -> superiorCode = nullableStringAdapter.fromJson(reader)
                23 -> telephone = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Some locals are spelled differently from the constructor parameters: imAccid goes to
        // iMAccid, imToken to iMToken and qrCodeImg to qRCodeImg. The named arguments keep each
        // value on its right property.
        return InformationPlatFormStaff(
                branchCode = branchCode,
                cSLabelType = cSLabelType,
                createdTime = createdTime,
                email = email,
                enWechatImg = enWechatImg,
                englishName = englishName,
                extTitleCh = extTitleCh,
                generateLabel = generateLabel,
                headerImg = headerImg,
                iMAccid = imAccid,
                iMToken = imToken,
                jobNumber = jobNumber,
                jumpUrl = jumpUrl,
                keyId = keyId,
                mineCode = mineCode,
                mobilePhone = mobilePhone,
                name = name,
                notUsed = notUsed,
                privatePhone = privatePhone,
                qRCodeImg = qrCodeImg,
                remark = remark,
                staffType = staffType,
                superiorCode = superiorCode,
                telephone = telephone
        )
    }

    /**
     * A null record throws instead of writing JSON null. Otherwise every key is written, in the
     * same order as the options list.
     */
    override fun toJson(writer: JsonWriter, staff: InformationPlatFormStaff?) {
        if (staff == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BranchCode")
        nullableStringAdapter.toJson(writer, staff.branchCode)
        writer.name("CS_LABEL_TYPE")
        nullableStringAdapter.toJson(writer, staff.cSLabelType)
        writer.name("CreatedTime")
        nullableStringAdapter.toJson(writer, staff.createdTime)
        writer.name("Email")
        nullableStringAdapter.toJson(writer, staff.email)
        writer.name("EnWechatImg")
        nullableStringAdapter.toJson(writer, staff.enWechatImg)
        writer.name("EnglishName")
        nullableStringAdapter.toJson(writer, staff.englishName)
        writer.name("ExtTitleCh")
        nullableStringAdapter.toJson(writer, staff.extTitleCh)
        writer.name("GenerateLabel")
        nullableStringAdapter.toJson(writer, staff.generateLabel)
        writer.name("HeaderImg")
        nullableStringAdapter.toJson(writer, staff.headerImg)
        // The key is written as "IMaccid", exactly as in the options list, so fromJson can read
        // this output back.
        writer.name("IMaccid")
        nullableStringAdapter.toJson(writer, staff.iMAccid)
        writer.name("IMtoken")
        nullableStringAdapter.toJson(writer, staff.iMToken)
        writer.name("JobNumber")
        nullableStringAdapter.toJson(writer, staff.jobNumber)
        writer.name("JumpUrl")
        nullableStringAdapter.toJson(writer, staff.jumpUrl)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, staff.keyId)
        writer.name("MineCode")
        nullableStringAdapter.toJson(writer, staff.mineCode)
        writer.name("MobilePhone")
        nullableStringAdapter.toJson(writer, staff.mobilePhone)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, staff.name)
        // This key goes through the Int adapter, matching how index 17 is read in fromJson.
        writer.name("Notused")
        nullableIntAdapter.toJson(writer, staff.notUsed)
        writer.name("PrivatePhone")
        nullableStringAdapter.toJson(writer, staff.privatePhone)
        writer.name("QRCodeImg")
        nullableStringAdapter.toJson(writer, staff.qRCodeImg)
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, staff.remark)
        writer.name("StaffType")
        nullableStringAdapter.toJson(writer, staff.staffType)
        writer.name("SuperiorCode")
        nullableStringAdapter.toJson(writer, staff.superiorCode)
        writer.name("Telephone")
        nullableStringAdapter.toJson(writer, staff.telephone)
        writer.endObject()
    }
}
