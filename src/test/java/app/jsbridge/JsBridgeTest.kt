/*
 * Calls the bridge's page-facing methods directly and records what each callback listener
 * receives. JUnit builds a new instance for each test, so each test gets a fresh bridge and empty
 * lists.
 */
package app.jsbridge

import com.cyrotor.centalinemacau.data.entities.JSJumpEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a page's calls hand the web screen: jumps only when they parse, pay fields with the raw order, calendar times. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    private val jumps = mutableListOf<JSJumpEntity>()
    private val pays = mutableListOf<Map<String, String>>()
    private val times = mutableListOf<Long>()
    private val bridge = JsBridge(JsCallbacks().apply {
        setJumpListener { jumps += it }
        setPayListener { pays += it }
        setCalendarListener { times += it }
    })

    @Test
    fun aMalformedJumpIsDroppedAndAWellFormedOneIsHandedOn() {
        // Truncated JSON and null reach no listener and throw nothing, so the well-formed call
        // after them still runs.
        bridge.jumpHandle("{AppJumpUrl:")
        bridge.jumpHandle(null)
        bridge.jumpHandle("{\"AppJumpUrl\": \"OnlineSale\", \"KeyId\": \"K1\"}")
        assertEquals(listOf("OnlineSale" to "K1"), jumps.map { it.appJumpUrl to it.keyId })
    }

    @Test
    fun aPayCallHandsItsFieldsAndTheRawOrder() {
        val order = "{\"payType\": \"mPay\", \"Ordernumber\": \"PO1\"}"
        bridge.payHandle(order)
        // The parsed fields plus the whole original string under payHandle; single() also requires
        // exactly one call.
        assertEquals(mapOf("payType" to "mPay", "Ordernumber" to "PO1", "payHandle" to order), pays.single())
    }

    @Test
    fun aCalendarTimeThatIsNoNumberReadsAsZero() {
        bridge.pickCalendar("1767225600000")
        // A time that isn't a number, or null, still reaches the listener, as 0.
        bridge.pickCalendar("tomorrow")
        bridge.pickCalendar(null)
        assertEquals(listOf(1767225600000L, 0L, 0L), times)
    }
}
