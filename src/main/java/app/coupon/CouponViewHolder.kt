/*
 * Binds one coupon row in a list: it fills the card from the CouponDetailCell's coupon, then picks
 * the status label, colours and count line from the receive flag, login state, start date and
 * stock. A coupon that starts later shows a day count, or a live countdown when under a day
 * remains; when the countdown finishes, the row switches to the started state. A coupon that has
 * already started shows its remaining stock. The holder keeps the last bound cell for its click
 * handlers and owns at most one timer, which each bind cancels first. Taps are reported through
 * the callbacks with the row position and an action code.
 */
package app.coupon

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

import app.util.setGone
import app.util.setInvisible
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.setViewBackgroundRes

import com.cyrotor.centalinemacau.R

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

/**
 * Views are looked up once here and reused across binds, because the holder is recycled for other
 * rows.
 */
class CouponViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    val groupLayout: ConstraintLayout = itemView.findViewById(R.id.group_layout)
    val statusView: AppCompatTextView = itemView.findViewById(R.id.tv_status)
    val titleView: AppCompatTextView = itemView.findViewById(R.id.title)
    val startTimeView: AppCompatTextView = itemView.findViewById(R.id.start_time)
    val endTimeView: AppCompatTextView = itemView.findViewById(R.id.end_time)
    val typeView: AppCompatTextView = itemView.findViewById(R.id.desc)
    val nameView: AppCompatTextView = itemView.findViewById(R.id.coupon_title)
    val countView: AppCompatTextView = itemView.findViewById(R.id.count)
    val detailsView: AppCompatTextView = itemView.findViewById(R.id.details)
    val detailView: AppCompatTextView = itemView.findViewById(R.id.detail)
    val thirdIcon: AppCompatImageView = itemView.findViewById(R.id.third_icon)
    val iconView: AppCompatImageView = itemView.findViewById(R.id.icon)


    /**
     * Null until the first bind with a CouponDetailCell; the status click handler reads it, so a
     * click before that does nothing.
     */
    private var cell: CouponDetailCell? = null

    /**
     * This holder's own countdown; it writes into countView, so it must not outlive the row it was
     * started for.
     */
    private var timer: CountDownTimer? = null

    init {
        // A tap on the whole card passes the current adapter position with action 0; the position
        // is read when the tap happens, not at bind time.
        groupLayout.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 0)
        }

        // A status tap sends action 1 only when the coupon's receiveType is not true, meaning
        // false or null.
        statusView.setOnDebouncedClickListener {
            cell?.let {
                if (it.coupon.receiveType != true) {
                    support.dispatchRangeChanged(bindingAdapterPosition, 1)
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Cancelled on every bind, even for a cell of another type, so a countdown started for an
        // earlier coupon cannot keep overwriting countView after recycling.
        timer?.cancel()
        timer = null
        if (cell is CouponDetailCell) {
            this.cell = cell
            val available = itemView.resources.getString(R.string.coupon_not_receive)
            val already_receive = itemView.resources.getString(R.string.coupon_already_receive)
            val rob_all = itemView.resources.getString(R.string.coupon_robbed_all)
                        // imageLoader is nullable; when it is absent, the icon keeps whatever it
                        // showed before.
                        support.imageLoader?.load(iconView, cell.coupon.picture, R.drawable.icon_mine_gift_coupon, R.drawable.icon_mine_gift_coupon)
            titleView.text = cell.coupon.remarks
            val startTime = itemView.resources.getString(R.string.coupon_startTime)
            val endTime = itemView.resources.getString(R.string.coupon_endTime)
            startTimeView.text = "$startTime：" + cell.coupon.startDate
            endTimeView.text = "$endTime：" + cell.coupon.endDate
            val volumeType = cell.coupon.volumeType
            // An empty or null volumeType hides the type label with gone, so the label takes no
            // space.
            if (volumeType != null && volumeType.length > 0) {
                typeView.setVisible()
                typeView.text = cell.coupon.volumeType
            } else {
                typeView.setGone()
            }
            nameView.text = cell.coupon.volumeName
            // Starting status: receiveType true and logged in gives the received text on the pink
            // background; true but logged out, or not true, gives the not-received text on the
            // gray disabled background. The date checks below may replace this.
            var text = already_receive

            if (cell.coupon.receiveType == true) {
                statusView.setViewBackgroundRes(if (cell.isLogin) R.drawable.icon_coupon_bg else R.drawable.icon_coupon_bg_disable)
                statusView.setTextColor(itemView.resources.getColor(if (cell.isLogin) R.color.coupon_pink else R.color.coupon_gray))
                if (!cell.isLogin) {
                    text = available
                }
            } else {
                statusView.setViewBackgroundRes(R.drawable.icon_coupon_bg_disable)
                statusView.setTextColor(itemView.resources.getColor(R.color.coupon_gray))
                text = available
            }
            statusView.text = text
            // startDate is read as local time in the yyyy-MM-dd HH:mm:ss pattern; longTime below
            // is negative while the start is still ahead.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(cell.coupon.startDate)
            val now = System.currentTimeMillis()
            if (date != null) {
                val longTime = now - date.time
                if (longTime < 0) {
                    val coming_soon = itemView.resources.getString(R.string.coupon_coming_soon)
                    val remaining_time = itemView.resources.getString(R.string.coupon_surplus_day_number)
                    val day = itemView.resources.getString(R.string.coupon_surplus_day_count)
                    // Whole days come from truncating division: a start 2.5 days away gives
                    // 216,000,000 / 86,400,000 = 2, while one 20 hours away gives 0 and selects
                    // the countdown branch.
                    val days = abs(longTime) / (24 * 3600 * 1000)
                    statusView.text = coming_soon
                    statusView.setViewBackgroundRes(R.drawable.icon_coupon_bg)
                    statusView.setTextColor(itemView.resources.getColor(R.color.coupon_pink))
                    if (days.toInt() > 0) {
                        countView.text = "$remaining_time $days$day"
                    } else {
                        // Less than a day until the start: count down to it
                        val format = SimpleDateFormat("HH:mm:ss", Locale.CHINESE)
                        // The remaining milliseconds are formatted as a clock time at GMT+0, so
                        // the value reads as a duration: 3,723,400 ms shows as 01:02:03. Below a
                        // day, the hour field never wraps.
                        format.timeZone = TimeZone.getTimeZone("GMT+0")
                        // The extra 400 ms keeps the last whole second from being cut short, so
                        // the final tick still shows and onFinish runs just after the start time;
                        // the timer is started fresh on every bind and the previous one is cancelled.
                        timer = object : CountDownTimer(abs(longTime) + 400, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                val surplus_time = itemView.resources.getString(R.string.coupon_surplus_time)
                                val time = format.format(millisUntilFinished)
                                countView.text = "$surplus_time $time"
                            }

                            // Runs only if the timer was not cancelled, and applies the same
                            // started-coupon rules as the branch below, using the cell captured at
                            // bind time.
                            override fun onFinish() {
                                statusView.setViewBackgroundRes(R.drawable.icon_coupon_bg_red)
                                statusView.setTextColor(itemView.resources.getColor(R.color.coupon_gray))
                                statusView.text = available
                                val remaining = itemView.resources.getString(R.string.coupon_surplus_count_number)
                                val item = itemView.resources.getString(R.string.coupon_surplus_count)
                                val amount = cell.coupon.amount
                                if (amount != null) {
                                    val count = cell.coupon.count
                                    if (count != null) {
                                        // Remaining stock is amount minus count: amount 10 and
                                        // count 10 give 0, so the status becomes the robbed-all
                                        // text on the pink background. A negative result is shown
                                        // as is in the count line.
                                        val sub = amount.toInt() - count.toInt()
                                        if (sub <= 0) {
                                            statusView.text = rob_all
                                            statusView.setViewBackgroundRes(R.drawable.icon_coupon_bg)
                                            statusView.setTextColor(itemView.resources.getColor(R.color.coupon_pink))
                                        }
                                        countView.text = "$remaining$sub$item"
                                    }
                                }
                            }
                        }.start()
                    }
                } else {
                    // The start time has been reached, so the status keeps the colours chosen
                    // above unless stock is used up. If amount or count is null, countView keeps
                    // its earlier text.
                    val remaining = itemView.resources.getString(R.string.coupon_surplus_count_number)
                    val item = itemView.resources.getString(R.string.coupon_surplus_count)
                    val amount = cell.coupon.amount
                    if (amount != null) {
                        val count = cell.coupon.count
                        if (count != null) {
                            val sub = amount.toInt() - count.toInt()
                            if (sub <= 0) {
                                statusView.text = rob_all
                                statusView.setViewBackgroundRes(R.drawable.icon_coupon_bg)
                                statusView.setTextColor(itemView.resources.getColor(R.color.coupon_pink))
                            }

                            countView.text = "$remaining$sub$item"
                        }
                    }
                }
            }

            // isShowDetail toggles the clause text and the arrow on detailView: up when open, down
            // when closed.
            if (cell.isShowDetail) {
                detailsView.setVisible()
                detailsView.text = cell.coupon.clause
                setRightDrawable(itemView.resources, R.drawable.icon_coupon_up, detailView)
            } else {
                detailsView.setGone()
                setRightDrawable(itemView.resources, R.drawable.icon_coupon_down, detailView)
            }
            // setInvisible keeps the icon's space, unlike the gone used for the type label, so the
            // layout does not shift between coupons with and without the flag.
            if (cell.coupon.isThird == true) {
                thirdIcon.setVisible()
            } else {
                thirdIcon.setInvisible()
            }
        }
    }

    /**
     * Puts iconRes on the right side of view and clears the other three sides.
     */
    fun setRightDrawable(resources: Resources, iconRes: Int, view: TextView) {

        val drawable = resources.getDrawable(iconRes)
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // setCompoundDrawables draws with the drawable's own bounds, which are empty until they
        // are set, hence the setBounds call above.
        view.setCompoundDrawables(null, null, drawable, null)
    }
}
