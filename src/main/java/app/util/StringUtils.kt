/*
 * Parses small string patterns, treating a null receiver as an empty result or null.
 */
package app.util

/**
 * 字符串含有 "[" 时去掉首字符，含有 "]" 时去掉尾字符
 */
fun String?.stripBrackets(): String {
    this?.let {
        var begin = 0
        var end = it.length
        // Checks whether each bracket is present anywhere, not where it sits: "[a]" gives "a",
        // "x]" gives "x", and "[]" gives "".
        if (it.contains("[")) begin++
        if (it.contains("]")) end--
        return it.substring(begin, end)
    }
    return ""
}

fun String?.valueAfterEquals(): String? {
    this?.let {
        // Returns the second "="-separated part: "id=5" gives "5" and "a=b=c" gives "b".
        return it.split("=")?.get(1)
    }
    return null
}
