/*
 * Both extensions parse a JSON object string and copy each top-level key and its value into a new
 * HashMap. toMap keeps each value as JSONObject returns it, and toStringMap casts each value to
 * String. Input that is not a JSON object throws from the JSONObject constructor.
 */
package app.util

import org.json.JSONObject
import java.util.HashMap

/**
 * JSON 字符串辅助扩展。
 *
 * - `toMap()`：把 JSON 字符串解析为 [HashMap<String, Any>]，值保留 JSONObject 取出的原始值。
 * - `toStringMap()`：解析为 [HashMap<String, String>]，所有值必须是 String。
 */
fun String.toMap(): HashMap<String, Any> {
    val jsonObject = JSONObject(this)
    val map = jsonObject.keys().let { iterator ->
        val map = hashMapOf<String, Any>()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject.get(key)
            map[key] = value
        }
        map
    }
    return map
}

fun String.toStringMap(): HashMap<String, String> {
    val jsonObject = JSONObject(this)
    val map = jsonObject.keys().let { iterator ->
        val map = hashMapOf<String, String>()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject.get(key)
            // A number, boolean, null marker or nested object here throws ClassCastException. It
            // is not converted to text.
            map[key] = value as String
        }
        map
    }
    return map
}
