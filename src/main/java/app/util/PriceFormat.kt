package app.util

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * A price as shown in the lists: grouped by thousands with at most two decimals, "1234567.5" gives
 * "1,234,567.5". A value already grouped is shown as it is; a missing or unreadable one as "0".
 */
fun String?.formatPrice(): String {
    if (isNullOrEmpty() || this == "null") return "0"
    if (this.contains(",")) return this
    return try {
        DecimalFormat(",###.##").format(BigDecimal(this))
    } catch (e: NumberFormatException) {
        "0"
    }
}

@JvmName("formatPriceOf")
fun formatPrice(price: String?): String = price.formatPrice()
