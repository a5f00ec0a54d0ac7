package com.cyrotor.centalinemacau.ui.transaction

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A month picked in the transaction date menu asks for its first to its last day. */
@RunWith(RobolectricTestRunner::class)
class TransactionDateRangeTest {
    private val menu = TransactionDateMenuFragment("成交日期")

    @Test
    fun aMonthRunsFromItsFirstToItsLastDayLeapYearsIncluded() {
        // The menu turns "2024年2月" into "2024-2-01" before asking for the range.
        assertEquals("2024-02-01", menu.getMonthStart("2024-2-01"))
        // 2024 is a leap year, so February ends on the 29th.
        assertEquals("2024-02-29", menu.getMonthEnd("2024-2-01"))
        assertEquals("2023-02-28", menu.getMonthEnd("2023-2-01"))
        // December must end on the 31st without rolling into the next year.
        assertEquals("2023-12-31", menu.getMonthEnd("2023-12-01"))
    }
}
