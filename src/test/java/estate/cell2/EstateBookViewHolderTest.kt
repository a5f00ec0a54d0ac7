/*
 * Binds one EstateBookCell, parsed from JSON, through a CellListAdapter into a laid-out
 * RecyclerView and checks its first child. The user type saved under USER_TYPE in KvStore before
 * binding decides whether the favourite icon shows. Taps on the favourite and comparison icons
 * reach the onRangeChanged listener of the CellCallbacks. There they are recorded as pairs of
 * position and action.
 */
package estate.cell2

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.util.KvStore
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponseJsonAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** An estate book row of the list as the adapter binds it: its text, favourite and comparison marks and taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EstateBookViewHolderTest {

    private fun row(userType: Int, taps: MutableList<Pair<Int, Int>>): View {
        // This is written before the cell is submitted, since the tests below see the icon's
        // visibility follow it.
        KvStore.put("USER_TYPE", userType)
        // The generated Moshi adapter reads only the four given fields. IsFavorite is true, and
        // the other fields keep their defaults.
        val book = OneHandBuildingResponseJsonAdapter(Moshi.Builder().build()).fromJson(
            """{"KeyId":"E001","EstateName":"Harbour View","District":"Taipa","IsFavorite":true}"""
        )!!
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        // Every callback through onRangeChanged appends its (position, action) pair to the
        // caller's list.
        val adapter = CellListAdapter(CellCallbacks(null).apply { onRangeChanged { p, a -> taps += p to a } })
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        val parent = FrameLayout(context).apply { addView(list, FrameLayout.LayoutParams(600, 2000)) }
        adapter.submit(listOf(EstateBookCell(book, isVs = false)))
        // Idling lets work that submit posted to the main looper run, so the adapter holds the
        // cell before layout.
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out the parent at exactly 600x2000 makes the list create its row,
        // which getChildAt(0) then returns.
        parent.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 600, 2000)
        return list.getChildAt(0)
    }

    @Test
    fun rowShowsTheBookAndReportsFavouriteAndComparisonTaps() {
        val taps = mutableListOf<Pair<Int, Int>>()
        val view = row(0, taps)
        assertEquals("Harbour View", view.findViewById<AppCompatTextView>(R.id.title).text.toString())
        assertEquals("Taipa", view.findViewById<AppCompatTextView>(R.id.district).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<AppCompatImageView>(R.id.favorite_icon).visibility)
        view.findViewById<View>(R.id.favorite_icon).performClick()
        view.findViewById<View>(R.id.vs_icon).performClick()
        // Both taps come from row 0: the favourite icon reports action 13 and the comparison icon
        // action 14, in tap order.
        assertEquals(listOf(0 to 13, 0 to 14), taps)
    }

    @Test
    fun favouriteIsHiddenForOtherUserTypes() {
        // User type 1 is expected to hide the favourite icon, even though the book is marked as a
        // favourite.
        val view = row(1, mutableListOf())
        assertEquals(View.GONE, view.findViewById<AppCompatImageView>(R.id.favorite_icon).visibility)
    }
}
