/*
 * Checks the phone helpers that the login screens use, with a plain Application set through
 * @Config so that the app's own application class is not created. One test checks whether a
 * number's start fits an area code. The other checks that an area name gives the area's code and
 * its maximum length.
 */
package com.cyrotor.centalinemacau.ui.login

import android.app.Application
import app.util.areaCodeFromName
import app.util.areaCodeMaxLength
import app.util.matchesAreaCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The phone checks that the login, bind-phone and form screens apply before sending a number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aNumberMustStartTheWayItsAreaExpects() {
        // Each code accepts one start and rejects another: +853 takes 66… but not 56…, +852 takes
        // 9… but not 2…, and +86 takes 1… but not 2….
        assertTrue("66123456".matchesAreaCode("+853"))
        assertFalse("56123456".matchesAreaCode("+853"))
        assertTrue("91234567".matchesAreaCode("+852"))
        assertFalse("21234567".matchesAreaCode("+852"))
        assertTrue("13800138000".matchesAreaCode("+86"))
        assertFalse("23800138000".matchesAreaCode("+86"))
        // The bare "+" accepts a number with any start, while "+1" rejects a Macau-style number.
        assertTrue("4420123456".matchesAreaCode("+"))
        assertFalse("66123456".matchesAreaCode("+1"))
    }

    @Test
    fun anAreaNameGivesItsCodeAndNumberLength() {
        // The names are looked up through the context's resources: the mainland gives 11 digits,
        // Hong Kong 8, and Other gives "+" with up to 20.
        assertEquals("+86", "Mainland China".areaCodeFromName(context))
        assertEquals(11, "Mainland China".areaCodeMaxLength(context))
        assertEquals("+852", "Hong Kong".areaCodeFromName(context))
        assertEquals(8, "Hong Kong".areaCodeMaxLength(context))
        assertEquals("+", "Other".areaCodeFromName(context))
        assertEquals(20, "Other".areaCodeMaxLength(context))
        // an unknown name falls back to Macau
        assertEquals("+853", "Atlantis".areaCodeFromName(context))
        assertEquals(8, "Atlantis".areaCodeMaxLength(context))
    }
}
