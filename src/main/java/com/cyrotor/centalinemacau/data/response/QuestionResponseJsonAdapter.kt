/*
 * Reads and writes QuestionResponse as a JSON object with ten keys, three of them named
 * differently from their properties. fromJson stores each key in a nullable local, in whatever
 * order the keys arrive, and builds the object after the loop. It fails if a required key never
 * appeared. toJson writes the keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuestionResponse>() {
  /**
   * Positions 0 to 9 here are the case numbers in fromJson's when. Reordering this list without
   * renumbering those cases would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "ans_1", "ans_2",
      "ans_3", "ans_4", "ans_5", "correct_ans", "multians", "NO", "UserAnswer")

  /**
   * Shared by title, the five ans_ keys and UserAnswer, all of which accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "correctAns")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "multiAns")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "NO")

  /**
   * The capacity of 38 equals the 21 + 16 + 1 characters appended below.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("QuestionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): QuestionResponse {
    // Each local starts as null, so after the loop a null means the key was absent.
    var title: String? = null
    var ans_1: String? = null
    var ans_2: String? = null
    var ans_3: String? = null
    var ans_4: String? = null
    var ans_5: String? = null
    var correctAns: String? = null
    var multiAns: Boolean? = null
    var nO: Int? = null
    var userAnswer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> ans_1 = nullableStringAdapter.fromJson(reader)
        2 -> ans_2 = nullableStringAdapter.fromJson(reader)
        3 -> ans_3 = nullableStringAdapter.fromJson(reader)
        4 -> ans_4 = nullableStringAdapter.fromJson(reader)
        5 -> ans_5 = nullableStringAdapter.fromJson(reader)
        // Required keys reject an explicit JSON null here. A key that is absent is caught later,
        // when the constructor arguments are built.
        6 -> correctAns = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctAns",
            "correct_ans", reader)
        7 -> multiAns = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiAns",
            "multians", reader)
        8 -> nO = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("NO", "NO", reader)
        // UserAnswer is optional, and a missing or null value leaves it null.
        9 -> userAnswer = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object that holds only title and correct_ans gets through the loop but throws at
    // multians, the first required argument that is still null.
    return QuestionResponse(
        title = title,
        ans_1 = ans_1,
        ans_2 = ans_2,
        ans_3 = ans_3,
        ans_4 = ans_4,
        ans_5 = ans_5,
        correctAns = correctAns ?: throw Util.missingProperty("correctAns", "correct_ans", reader),
        multiAns = multiAns ?: throw Util.missingProperty("multiAns", "multians", reader),
        NO = nO ?: throw Util.missingProperty("NO", "NO", reader),
        userAnswer = userAnswer
    )
  }

  /**
   * Keys are written in declaration order, using the JSON names rather than the property names.
   */
  public override fun toJson(writer: JsonWriter, response: QuestionResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, response.title)
    writer.name("ans_1")
    nullableStringAdapter.toJson(writer, response.ans_1)
    writer.name("ans_2")
    nullableStringAdapter.toJson(writer, response.ans_2)
    writer.name("ans_3")
    nullableStringAdapter.toJson(writer, response.ans_3)
    writer.name("ans_4")
    nullableStringAdapter.toJson(writer, response.ans_4)
    writer.name("ans_5")
    nullableStringAdapter.toJson(writer, response.ans_5)
    writer.name("correct_ans")
    stringAdapter.toJson(writer, response.correctAns)
    writer.name("multians")
    booleanAdapter.toJson(writer, response.multiAns)
    writer.name("NO")
    intAdapter.toJson(writer, response.NO)
    writer.name("UserAnswer")
    nullableStringAdapter.toJson(writer, response.userAnswer)
    writer.endObject()
  }
}
