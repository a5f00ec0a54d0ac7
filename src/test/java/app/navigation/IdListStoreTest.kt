/*
 * Checks IdListStore, a list of ids kept in KvStore under a tag. It holds at most five ids and
 * keeps each id once. Ids are removed one by one, and the rest keep the order in which they were
 * added.
 */
package app.navigation

import android.app.Application
import app.util.KvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The comparison basket: at most five buildings a kind, each once, removable one by one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdListStoreTest {
    /**
     * Both tests share this tag, so each one clears it first.
     */
    private val tag = "COMPARISON_TYPE_SALE_TEST"
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun addsEachBuildingOnceAndStopsAtFive() {
        // Clears what the other test left, so those ids do not count toward the limit of five.
        KvStore.remove(tag)
        listOf("1", "2", "2", "3", "4", "5", "6").forEach { IdListStore.addId(context, tag, it) }

        // Seven adds give five ids: the second "2" is skipped as a duplicate, and "6" is refused
        // because five distinct ids are already stored.
        assertEquals(listOf("1", "2", "3", "4", "5"), IdListStore.getIds(tag))
        assertTrue(IdListStore.containsId(tag, "3"))
        assertFalse(IdListStore.containsId(tag, "6"))
        // An empty id was never added, so it is not found.
        assertFalse(IdListStore.containsId(tag, ""))
    }

    @Test
    fun removingABuildingKeepsTheOthersInOrder() {
        KvStore.remove(tag)
        listOf("7", "8", "9").forEach { IdListStore.addId(context, tag, it) }

        IdListStore.removeId(tag, "8")

        assertEquals(listOf("7", "9"), IdListStore.getIds(tag))
        IdListStore.addId(context, tag, "8")
        // A re-added id goes to the end of the list, not back to its old place.
        assertEquals(listOf("7", "9", "8"), IdListStore.getIds(tag))
    }
}
