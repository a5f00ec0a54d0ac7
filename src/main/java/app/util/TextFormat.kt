/*
 * Provides display helpers for strings and timestamps: area conversion, grouped and rounded
 * numbers, 萬/億 counts, date-pattern reformatting, chat-style relative times and URL tagging. Most
 * numeric helpers check their input in the same order. Null, empty or the literal "null" returns a
 * fallback first, and any text that already contains a comma is treated as preformatted. Most date
 * helpers catch parse failures, print the stack trace and return an empty string. appendAppTag
 * also reads login state from UserSession and the stored key from KvStore.
 */
package app.util

import app.session.UserSession
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 1 m² = 10.764 ft² */
fun String?.toPing(): String {
    if (isNullOrEmpty() || this == "null") return "0"
    if (this.contains(",")) return this
    // No rounding is applied, so the full Double text is returned. A non-numeric string throws
    // NumberFormatException here.
    return (this.toDouble() / 10.764).toString()
}

/** "1234567" -> "123 萬" */
fun String.formatWan(): String? = try {
    // toInt truncates rather than rounds, so 19999 gives "1 萬" and anything under 10000 gives "0
    // 萬".
    val wan = this.toDouble() / 10000
    "${wan.toInt()} 萬"
} catch (e: NumberFormatException) {
    null
}

/** 判断 "yyyy-MM-dd\tHH:mm" 格式字符串是否未过期 */
fun isNotExpired(end: String): Boolean {
    // The pattern expects a tab between the date and the time. An unparsable end gives a null
    // date, so the function returns false.
    val format = SimpleDateFormat("yyyy-MM-dd\tHH:mm", Locale.CHINESE)
    val date = try { format.parse(end) } catch (e: Exception) { e.printStackTrace(); null }
    return date != null && System.currentTimeMillis() < date.time
}

fun String?.formatNumber(format: String = ",###"): String {
    if (isNullOrEmpty() || this == "null") return "0"
    if (this.contains(",")) return this
    // The value is rounded half up to a whole number before grouping. For example, "1234567.5"
    // becomes 1234568 and then "1,234,568" with the default pattern.
    return DecimalFormat(format).format(BigDecimal(this).setScale(0, BigDecimal.ROUND_HALF_UP).toDouble())
}

fun String?.formatOneDecimal(): String {
    if (isNullOrEmpty() || this == "null") return "0"
    if (this.contains(",")) return this
    return try {
        // Rounds half up to one decimal, so "2.45" becomes "2.5". A trailing ".0" is then cut, so
        // "3.04" becomes "3.0" and then "3".
        var s = BigDecimal(this).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        if (s.endsWith(".0")) s = s.substring(0, s.lastIndexOf("."))
        s
    } catch (e: Exception) {
        "0"
    }
}

// ── IM 相关扩展 ─────────

/**
 * 把毫秒级时间戳格式化成 IM 里的相对时间。
 * 规则（同年同月时按日期相差天数）：
 * - 当天：`HH:mm`；
 * - 相差 1 天：`昨天 HH:mm`；
 * - 相差 2–6 天：`星期一 HH:mm`；
 * - 相差 ≥ 7 天或不同年月：`yyyy年MM月dd日 HH:mm`。
 *
 * 时间戳为 0 时按当前时间处理（isConversation 为 true）。
 *
 * @param isConversation true 时省略 `HH:mm`（当天除外）。
 */
fun Long.formatChatTime(isConversation: Boolean = false): String {
    // A zero timestamp is replaced by the current time with isConversation forced to true. Its day
    // difference is 0, so the result is the current HH:mm.
    if (this == 0L) return System.currentTimeMillis().formatChatTime(true)

    val calendarNow = Calendar.getInstance().also { it.time = Date(System.currentTimeMillis()) }
    val yearNow = calendarNow.get(Calendar.YEAR)
    val monthNow = calendarNow.get(Calendar.MONTH) + 1
    val dayNow = calendarNow.get(Calendar.DAY_OF_MONTH)

    val calendarTarget = Calendar.getInstance().also { it.time = Date(this) }
    val yearTarget = calendarTarget.get(Calendar.YEAR)
    val monthTarget = calendarTarget.get(Calendar.MONTH) + 1
    val dayTarget = calendarTarget.get(Calendar.DAY_OF_MONTH)

    val hourMin = SimpleDateFormat("HH:mm", Locale.CHINESE).format(Date(this))

    if (yearTarget == yearNow && monthTarget == monthNow) {
        // The difference is absolute. For example, with today the 10th, the 8th or the 12th gives
        // 2 and a weekday label, and the 9th gives 1 and 昨天.
        val diff = Math.abs(dayTarget - dayNow)
        return when {
            diff >= 7 -> {
                val date = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE).format(Date(this))
                if (!isConversation) "$date $hourMin" else date
            }
            diff > 1 -> {
                val dayText = when (calendarTarget.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> "星期日"
                    Calendar.MONDAY -> "星期一"
                    Calendar.TUESDAY -> "星期二"
                    Calendar.WEDNESDAY -> "星期三"
                    Calendar.THURSDAY -> "星期四"
                    Calendar.FRIDAY -> "星期五"
                    Calendar.SATURDAY -> "星期六"
                    else -> ""
                }
                if (!isConversation) "$dayText $hourMin" else dayText
            }
            diff > 0 -> if (!isConversation) "昨天 $hourMin" else "昨天"
            else -> hourMin
        }
    }
    // This line is reached whenever the year or month differs, even one day apart, such as the
    // 31st seen on the 1st of the next month.
    val date = "${SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE).format(Date(this))}"
    return if (!isConversation) "$date $hourMin" else date
}

/**
 * 金额字符串四舍五入到指定小数位（默认整数）。
 * - 输入 null / 空串 / "null"，或数值为 0 → ""
 * - 含 "," → 直接透传
 * - 否则 BigDecimal.setScale(scale, round)，默认 HALF_UP
 */
fun String?.toScaledString(scale: Int = 0, round: Int = BigDecimal.ROUND_HALF_UP): String {
    if (isNullOrEmpty() || this == "null") return ""
    if (this.contains(",")) return this
    // compareTo is used instead of equals so that "0.00" also counts as zero. For example,
    // "12.345" with scale 2 gives "12.35".
    return BigDecimal(this).let { if (it.compareTo(BigDecimal("0")) != 0) it.setScale(scale, round).toString() else "" }
}

fun String?.roundToString(radix: Int): String {
    if (isNullOrEmpty() || this == "null") return "0"
    if (this.contains(",")) return this
    // Rounding happens in BigDecimal, then the value goes through Double, so trailing zeros vary.
    // For example, "2.50" with radix 2 prints "2.5", and "3" prints "3.0".
    return BigDecimal(this).setScale(radix, BigDecimal.ROUND_HALF_UP).toDouble().toString()
}

/**
 * 数值展示：最多保留 2 位小数（HALF_UP），不分组。
 * - null/空白 → "0"
 * - 解析失败 → "0"
 */
fun String?.formatChangePercent(): String {
    if (isNullOrBlank()) return "0"
    return try {
        val format = NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
            roundingMode = RoundingMode.HALF_UP
            isGroupingUsed = false
        }
        format.format(this.toDouble())
    } catch (e: Exception) {
        "0"
    }
}

/** 在 URL 末尾追加 app 来源标记，已登录会附带 UserKeyId。 */
fun String?.appendAppTag(): String {
    if (isNullOrBlank()) return ""
    // 去掉末尾连续的 '?' 和 '&'
    var url = ""
    // The loop keeps everything up to the last character that is neither '?' nor '&', so "a?b=1&"
    // becomes "a?b=1". Input made only of those characters leaves url empty.
    for (i in length - 1 downTo 0) {
        if (this[i] != '?' && this[i] != '&') {
            url = substring(0, i + 1)
            break
        }
    }
    val isLogin = UserSession.hasUserKeyId
    // When logged in, the stored USER_KEY_ID is added along with tag=app. The separator is '&' if
    // the URL already has a query and '?' otherwise.
    return if (isLogin) {
        val userKeyId = "UserKeyId=${KvStore.getString("USER_KEY_ID")}&tag=app"
        if (url.contains("?")) "$url&$userKeyId" else "$url?$userKeyId"
    } else {
        if (url.contains("?")) "$url&tag=app" else "$url?tag=app"
    }
}

fun String?.toDateOnly(): String {
    if (this.isNullOrEmpty()) return ""
    return try {
        // Input must match the full date-time pattern, and only the date part is output.
        val inputFormat  = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = inputFormat.parse(this)
        date?.let { outputFormat.format(it) } ?: ""
    } catch (e: Exception) { e.printStackTrace(); "" }
}

/**
 * Empty or unparsable input returns the current time instead of an error value.
 */
fun String.parseTimeMillis(): Long =
    if (isEmpty()) System.currentTimeMillis()
    else try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)?.time ?: System.currentTimeMillis() } catch (e: Exception) { e.printStackTrace(); System.currentTimeMillis() }

fun String?.toYearMonth(): String {
    if (isNullOrEmpty()) return ""
    // Uses the same input pattern as toDateOnly and keeps only the year and month.
    return try { SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)) } catch (e: Exception) { e.printStackTrace(); "" }
}

fun String?.reformatIsoDate(output: String = "yyyy-MM-dd HH:mm"): String {
    if (isNullOrEmpty()) return ""
    return try {
        // Expects a literal T between the date and the time and a fractional-seconds field after
        // the seconds.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SS", Locale.getDefault())
        val outputFormat = SimpleDateFormat(output, Locale.getDefault())
        val date = inputFormat.parse(this)
        date?.let { outputFormat.format(it) } ?: ""
    } catch (e: Exception) { e.printStackTrace(); "" }
}

fun String?.formatDateTime(format: String): String {
    if (isNullOrEmpty()) return ""
    return try {
        // Uses the same fixed input pattern, with the output pattern chosen by the caller. An
        // invalid output pattern throws inside the try and also gives "".
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)
        date?.let { SimpleDateFormat(format, Locale.getDefault()).format(it) } ?: ""
    } catch (e: Exception) { e.printStackTrace(); "" }
}

/** 把数量格式化为「萬 / 億」文本，≥ 10000 时除以 10000 并保留至多 2 位小数。 */
fun String?.formatCount(format: String = ",###"): String {
    // Null, empty and "null" count as zero; a non-numeric string throws from toInt.
    if (this.isNullOrEmpty() || this == "null") return "0萬"
    // Commas are removed and Int division by 10000 picks the branch. For example, "123,456" gives
    // 123456 / 10000 = 12, which formats to "12.00".
    if (this.contains(",")) {
        val pureStr = this.replace(",", "")
        if ((pureStr.toInt() / 10000) > 0) {
            var pointStr = BigDecimal((pureStr.toInt() / 10000).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            // The trim turns "12.00" into "12.0" and then into "12". "3.50" loses only its last 0
            // and becomes "3.5".
            if (pointStr.last() == '0') { pointStr = pointStr.removeRange(pointStr.length - 1, pointStr.length); if (pointStr.last() == '0') pointStr = pointStr.removeRange(pointStr.length - 2, pointStr.length) }
            return "${pointStr}億"
        } else {
            val decimalFormat = DecimalFormat(format)
            return "${decimalFormat.format(BigDecimal(pureStr).setScale(0, BigDecimal.ROUND_HALF_UP).toDouble())}萬"
        }
    } else {
        // The fraction is cut before the threshold check. For example, "123456.7" becomes
        // "123456", then 12.3456, which rounds to "12.35億".
        val pureStr = if (this.contains(".")) this.split(".")[0] else this
        if ((pureStr.toInt() / 10000) > 0) {
            var pointStr = BigDecimal((pureStr.toDouble() / 10000).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            if (pointStr.last() == '0') { pointStr = pointStr.removeRange(pointStr.length - 1, pointStr.length); if (pointStr.last() == '0') pointStr = pointStr.removeRange(pointStr.length - 2, pointStr.length) }
            return "${pointStr}億"
        } else {
            val decimalFormat = DecimalFormat(format)
            // Below 10000 the original text, fraction included, is rounded half up. For example,
            // "9999.6" gives "10,000萬".
            return "${decimalFormat.format(BigDecimal(this).setScale(0, BigDecimal.ROUND_HALF_UP).toDouble())}萬"
        }
    }
}

/**
 * Uses the same branching as formatCount but adds no unit. Large values are scaled back up to
 * whole numbers instead of carrying 億.
 */
fun String?.formatCountRaw(format: String = ",###"): String {
    if (this.isNullOrEmpty() || this == "null") return "0"
    if (this.contains(",")) {
        val pureStr = this.replace(",", "")
        if ((pureStr.toInt() / 10000) > 0) {
            var pointStr = BigDecimal((pureStr.toInt() / 10000).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            if (pointStr.last() == '0') { pointStr = pointStr.removeRange(pointStr.length - 1, pointStr.length); if (pointStr.last() == '0') pointStr = pointStr.removeRange(pointStr.length - 2, pointStr.length) }
            // For example, "123,456" gives 12, and appending "0000" gives "120000".
            return "${pointStr}0000"
        } else {
            val decimalFormat = DecimalFormat(format)
            return decimalFormat.format(BigDecimal(pureStr).setScale(0, BigDecimal.ROUND_HALF_UP).toDouble())
        }
    } else {
        val pureStr = if (this.contains(".")) this.split(".")[0] else this
        if ((pureStr.toInt() / 10000) > 0) {
            var pointStr = BigDecimal((pureStr.toDouble() / 10000).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            if (pointStr.last() == '0') { pointStr = pointStr.removeRange(pointStr.length - 1, pointStr.length); if (pointStr.last() == '0') pointStr = pointStr.removeRange(pointStr.length - 2, pointStr.length) }
            // movePointRight(4) reverses the division by 10000. For example, "123456" becomes
            // "12.35" and then "123500".
            return BigDecimal(pointStr).movePointRight(4).toPlainString()
        } else {
            val decimalFormat = DecimalFormat(format)
            return decimalFormat.format(BigDecimal(this).setScale(0, BigDecimal.ROUND_HALF_UP).toDouble())
        }
    }
}
