package ui.promo

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.SaleActivityDialogFragment
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mine tab's sale activities: its menu entry lists them, and a row's share button shares it and closes the list. */
@RunWith(RobolectricTestRunner::class)
class SaleActivitiesTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theSaleActivitiesEntryListsThemAndSharesOne() {
        val main = PersonalFragmentTest.mineTab()
        val mine = PersonalFragmentTest.mine(main)
        val services = mine.bindingView.listSecond
        val at = cells(services).indexOfFirst { (it as app.menu.MenuCell).homeTab.url == "SaleActivity" }
        // The entry opens the list once the activities have come in; a tap before that does nothing.
        await("the sale activities dialog") {
            holder(services, at).performClick()
            mine.childFragmentManager.executePendingTransactions()
            mine.childFragmentManager.fragments.any { it is SaleActivityDialogFragment }
        }
        val dialog = mine.childFragmentManager.fragments.filterIsInstance<SaleActivityDialogFragment>().single()
        val rows = dialog.requireView() as RecyclerView
        assertEquals(listOf("Spring open house", "Shop owners' week"), cells(rows).map { (it as SaleActivityCell).coupon.title })
        val row = holder(rows, 1)
        assertEquals("Expiration time:2027-01-15", row.findViewById<AppCompatTextView>(R.id.time).text.toString())

        // Its share button hands the row on (WeChat, which the SDK finds missing here) and closes the list.
        assertEquals(0, backend.collection("appburied").size)
        row.findViewById<AppCompatTextView>(R.id.share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, dialog.isAdded)
        // The share is kept in the share history, which the main screen sends on to the backend.
        await("share history sent") { backend.collection("appburied").isNotEmpty() }
    }
}
