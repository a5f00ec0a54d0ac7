package app.util2

/**
 * 字符串格式化
 * @param digits 保留的小数
 */
fun Float.formatFloat(digits:Int): String {
    // Uses the default locale, so the decimal separator can differ by device; for example 3.14159f
    // with digits 2 gives "3.14".
    return String.format("%.${digits}f", this)
}
