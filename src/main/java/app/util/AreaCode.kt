/*
 * Converts between phone area codes and their display names, and checks a phone number against the
 * rule for its code. The order of the area_code_name string array fixes the mapping: index 0 to 3
 * pair with "+853", "+852", "+86" and "+". The name-based functions look names up in that array,
 * so they need it to hold at least four entries.
 */
package app.util

import com.cyrotor.centalinemacau.R
import android.content.Context

/**
 * 手机号是否匹配给定的区号规则吗
 * @param areaCode 区号
 */
fun String.matchesAreaCode(areaCode: String): Boolean {
    // Only the leading digit is checked, never the length. "+" accepts any number, and any
    // unlisted code rejects every number.
    return when (areaCode) {
        "+" -> true
        "+86" -> startsWith("1")
        "+852" -> startsWith("5") || startsWith("6") || startsWith("9") || startsWith("8")
        "+853" -> startsWith("6") || startsWith("8")
        else -> false
    }
}

/**
 * 区号名称转区号
 */
fun String.areaCodeFromName(context: Context): String {
    val codes = context.resources.getStringArray(R.array.area_code_name)
    // A name missing from the array gives index -1 and falls back to "+853", the same result as
    // index 0.
    return when (codes.indexOf(this)) {
        1 -> "+852"
        2 -> "+86"
        3 -> "+"
        0 -> "+853"
        else -> "+853"
    }
}

/**
 * 区号展示名称
 */
fun String.areaCodeName(context: Context): String {
    val codes = context.resources.getStringArray(R.array.area_code_name)
    // This is the inverse of areaCodeFromName, and an unknown code shows the first name.
    return when (this) {
        "+853" -> codes[0]
        "+852" -> codes[1]
        "+86" -> codes[2]
        "+" -> codes[3]
        else -> codes[0]
    }
}

/**
 * Returns true only when the whole string exactly equals one of the four indicators, so a padded
 * or embedded value gives false.
 */
fun String.isOnSaleStatus(): Boolean {
    val saleIndicator = listOf("\u552e", "S", "s", "\u653e\u552e")
    return saleIndicator.indexOf(this) != -1
}

/**
 * 手机号最大长度
 */
fun String.areaCodeMaxLength(context: Context): Int {
    val codes = context.resources.getStringArray(R.array.area_code_name)
    // Keyed by display name, not by code: the name at index 2 gives 11.
    return when (codes.indexOf(this)) {
        1 -> 8 /*+852*/
        2 -> 11 /*+86*/
        3 -> 20 /*+*/
        0 -> 8
        else -> 8
    }
}
