/*
 * Inflates item_user_coupon and binds it through UserCouponViewHolder.bind2 with a UserCouponCell.
 * The cell wraps a UserCouponListResponse whose inner coupon list is built from the type numbers
 * given to row. Inner coupons carry only an id, a name, a code and a type, with every date null.
 * The tests read the status label, title, end time and count views of the bound row.
 */
package coupon

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.InnerCoupon
import com.cyrotor.centalinemacau.data.response.UserCouponListResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A user coupon row shows its state (-1 expired, 0 usable, 1 used) and how many it holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponStatesTest {
    /**
     * The layout is inflated through this AppTheme wrapper so its themed attributes resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * The id and code come from the type alone, so row(0, 0, 0) holds three coupons that share id
     * "i0" and code "C0".
     */
    private fun inner(type: Int) = InnerCoupon(
        id = "i$type", volumeName = "V", couponTypeId = null, startDate = null, receiveDate = null,
        overdueDate = null, remarks = null, usera = null, type = type, state = null, useDate = null,
        addDate = null, addUser = null, code = "C$type"
    )

    /**
     * With no types the inner list is empty. The FrameLayout only supplies layout params, since
     * attachToRoot is false.
     */
    private fun row(vararg types: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_user_coupon, FrameLayout(context), false)
        val coupon = UserCouponListResponse(
            "U", "V", "", null, null, null, "remarks", "clause", null, types.map { inner(it) }, false
        )
        UserCouponViewHolder(view, CellCallbacks(null)).bind2(UserCouponCell(coupon), emptyList())
        return view
    }

    private fun View.text(id: Int) = findViewById<AppCompatTextView>(id)

    @Test
    fun eachStateShowsItsLabel() {
        // Each of these rows holds one inner coupon, so its type alone picks the label: 0 is
        // usable, 1 is used and -1 is expired.
        assertEquals(context.getString(R.string.coupon_used_now), row(0).text(R.id.status).text.toString())
        assertEquals(context.getString(R.string.coupon_already_used), row(1).text(R.id.status).text.toString())
        assertEquals(context.getString(R.string.coupon_expired), row(-1).text(R.id.status).text.toString())
    }

    @Test
    fun aRowWithAnEmptyCouponListShowsWithoutDates() {
        // With nothing inside, the title falls back to the response's remarks, and the end time
        // stays hidden.
        val row = row()
        assertEquals("remarks", row.text(R.id.title).text.toString())
        assertEquals(View.GONE, row.text(R.id.endTime).visibility)
    }

    @Test
    fun aRowHoldingSeveralCouponsShowsTheirCount() {
        // Three coupons show "3" followed by the surplus text, while a single coupon hides the
        // count.
        val several = row(0, 0, 0).text(R.id.couponNum)
        assertEquals(View.VISIBLE, several.visibility)
        assertEquals("3" + context.getString(R.string.coupon_surplus_count), several.text.toString())
        assertEquals(View.GONE, row(0).text(R.id.couponNum).visibility)
    }
}
