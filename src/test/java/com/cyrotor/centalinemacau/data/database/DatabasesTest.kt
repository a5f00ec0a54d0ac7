/*
 * Writes to each local database and reads the data back, building every database through
 * DatabaseModule as the app does. Most tests go through the database's repository. The user
 * database's repository comes from NetworkModule. Two tests read or write the tables with SQL
 * instead: one has only an insert call to test, and one reads through a DAO's LiveData. Flow reads
 * take the first emission with first(), so each check sees the table as it stands at that point.
 */
package com.cyrotor.centalinemacau.data.database

import android.app.Application
import app.di.DatabaseModule
import app.di.NetworkModule
import app.repository.ChatRepository
import app.repository.PelvaDorRepository
import app.repository.SearchHistoryRepository
import app.repository.WxShareHistoryRepository
import app.sharehistory.ChatEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import app.sharehistory.BuildingEntity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A write and a read back through each database's repository, as the app's DI builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabasesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun searchHistoryIsKeptUntilCleared() = runBlocking {
        // The second argument of insertSearch is read back from the username column, and the last
        // one from shareType.
        val history = SearchHistoryRepository(DatabaseModule.provideSearchHistoryDatabase(app))
        history.insertSearch("phone-1", "BuildingSearchActivity", "Taipa", 2)
        // single() also checks that exactly one row was stored.
        val saved = history.getAllHistory().first().single()
        assertEquals("Taipa", saved.keyword)
        assertEquals("BuildingSearchActivity", saved.username)
        assertEquals(2, saved.shareType)
        history.deleteAll()
        // After deleteAll the flow's next first emission is an empty list.
        assertEquals(0, history.getAllHistory().first().size)
    }

    @Test
    fun sharesAreKeptUntilCleared() = runBlocking {
        val shares = WxShareHistoryRepository(DatabaseModule.provideWxShareHistoryDatabase(app))
        shares.insertShare("phone-1", "ArticleDetailActivity", "Title", "http://x/1", 1, "WeChat")
        val saved = shares.getAllShares().first().single()
        assertEquals("ArticleDetailActivity", saved.className)
        assertEquals("WeChat", saved.sharePlatform)
        shares.deleteAll()
        assertEquals(0, shares.getAllShares().first().size)
    }

    @Test
    fun anAccountIsReplacedBySignInWithTheSameKey() = runBlocking {
        // This repository comes from NetworkModule, not from a constructor call.
        val accounts = NetworkModule.provideUserRepository(DatabaseModule.provideUserDatabase(app))
        accounts.insertKey("U-1", 0, "{}")
        // The second insert uses the same key, so it replaces the first row. single() shows that
        // one row remains, holding the later status and info.
        accounts.insertKey("U-1", 1, "{\"Name\":\"Ada\"}")
        val saved = accounts.getAllKeys().first().single()
        assertEquals(1, saved.status)
        assertEquals("{\"Name\":\"Ada\"}", saved.info)
    }

    @Test
    fun aChatRecordIsFoundByHouseAndAgent() = runBlocking {
        val chats = ChatRepository(DatabaseModule.provideChatDatabase(app))
        // Before any insert, the lookup emits null rather than failing.
        assertNull(chats.getChats(7, "agent-1").first())
        chats.insertChat(ChatEntity(houseId = 7, agency = "agent-1", rt = "P7", time = "1700000000"))
        assertEquals("1700000000", chats.getChats(7, "agent-1").first()!!.time)
        // The same house with another agent finds nothing, so the lookup needs both values to
        // match.
        assertNull(chats.getChats(7, "agent-2").first())
    }

    @Test
    fun aLiveUserIsStoredByKey() = runBlocking {
        val database = DatabaseModule.providePelvaDorDatabase(app)
        PelvaDorRepository(database).insertPelvaDorKey("K-1", "info-1")
        // The repository is only used to insert here, so the row is read back with SQL by its uid.
        database.openHelper.readableDatabase.query("SELECT info FROM vh_user_info WHERE uid = ?", arrayOf("K-1")).use {
            it.moveToFirst()
            assertEquals("info-1", it.getString(0))
        }
    }

    @Test
    fun buildingSearchesAreReadByTypeNewestFirst() {
        val database = DatabaseModule.provideDeviceDatabase(app)
        // Type 0 gets uid 1 (mod_date 1) and uid 2 (mod_date 3), while uid 3 has type 1 and must
        // be left out.
        for ((uid, type, date) in listOf(Triple(1, 0, 1L), Triple(2, 0, 3L), Triple(3, 1, 2L))) {
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO building_search_history (uid, type, text, mod_date) VALUES (?, ?, ?, ?)",
                arrayOf<Any>(uid, type, "search $uid", date)
            )
        }
        var seen: List<BuildingEntity>? = null
        // observeForever needs no lifecycle owner. The value arrives on the main looper.
        database.deviceDao().observeByType(0).observeForever { seen = it }
        val until = System.currentTimeMillis() + 5000
        // Runs the main looper's queued work until the first value arrives, or gives up after five
        // seconds.
        while (seen == null && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle()
        // Newest first: mod_date 3 comes before 1, so search 2 is read before search 1.
        assertEquals(listOf("search 2", "search 1"), seen!!.map { it.text })
    }
}
