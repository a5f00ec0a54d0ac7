/*
 * Binds a UserCouponCell to the coupon row layout. Views are looked up once. Taps on the detail
 * area and on the status button go to the shared callbacks with the row position and a code. Each
 * bind2 call fills the image, title, dates, type, status styling, count, clause and badge from the
 * cell, and reads showDetail to decide whether the clause is expanded. Because a holder is reused
 * for other rows, most optional views are hidden or reset before they are set again.
 */
package coupon

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatDateTime
import app.util.gone
import app.util.setOnDebouncedClickListener
import app.util.setViewBackgroundRes
import app.util.visible
import com.cyrotor.centalinemacau.R

class UserCouponViewHolder(itemView: View,support: CellCallbacks) : CellViewHolder(itemView,support) {

    private val group1 = itemView.findViewById<ConstraintLayout>(R.id.group1)
    private val group2 = itemView.findViewById<ConstraintLayout>(R.id.group2)
    private val status = itemView.findViewById<AppCompatTextView>(R.id.status)
    private val couponNum = itemView.findViewById<AppCompatTextView>(R.id.couponNum)
    private val title = itemView.findViewById<AppCompatTextView>(R.id.title)
    private val startTime = itemView.findViewById<AppCompatTextView>(R.id.startTime)
    private val endTime = itemView.findViewById<AppCompatTextView>(R.id.endTime)
    private val type = itemView.findViewById<AppCompatTextView>(R.id.type)
    private val volumeName = itemView.findViewById<AppCompatTextView>(R.id.volumeName)
    private val icon = itemView.findViewById<AppCompatImageView>(R.id.icon)
    private val details = itemView.findViewById<AppCompatTextView>(R.id.details)
    private val detail = itemView.findViewById<AppCompatTextView>(R.id.detail)
    private val couponThird = itemView.findViewById<AppCompatImageView>(R.id.couponThird)

    /**
     * The listeners are set once per holder, so they read bindingAdapterPosition at tap time
     * instead of holding a cell. The second argument tells the two taps apart: 0 for group1 and 1
     * for status.
     */
    init {
        // 详情点击事件
        group1.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 0)
        }
        // 使用券
        status.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 1)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is UserCouponCell) return
        val coupon = cell

        // status1 to status3 are the three status labels, status4 and status5 prefix the two
        // dates, and status6 follows the coupon count.
        val resources = itemView.resources
        val status1 = resources.getString(R.string.coupon_used_now)
        val status2 = resources.getString(R.string.coupon_already_used)
        val status3 = resources.getString(R.string.coupon_expired)
        val status4 = resources.getString(R.string.coupon_useTime)
        val status5 = resources.getString(R.string.coupon_overTime)
        val status6 = resources.getString(R.string.coupon_surplus_count)

        //标题类
        support.imageLoader?.load(
            view = icon,
            url = coupon.coupon.picture,
            placeholder = R.drawable.ic_default,
            error = R.drawable.ic_default
        )

        title.text = coupon.coupon.remarks

        //领取时间
        startTime.gone()
        // Only the first entry of the nested coupon list supplies the dates and status. An empty
        // list supplies none.
        coupon.coupon.coupon?.firstOrNull()?.let {
            it.receiveDate?.let {
                // The view is hidden first and shown only when receiveDate exists, so a recycled
                // row never keeps the previous coupon's date. The text is the status4 label, a
                // full-width colon, then the date as yyyy-MM-dd HH:mm.
                startTime.text = "${status4}：${it.formatDateTime("yyyy-MM-dd HH:mm")}"
                startTime.visible()
            }
        }

        //到期时间
        endTime.gone()
        coupon.coupon.coupon?.firstOrNull()?.let {
            it.overdueDate?.let {
                // This follows the same pattern as the receive date, using overdueDate and the
                // status5 label.
                endTime.text = "${status5}：${it.formatDateTime("yyyy-MM-dd HH:mm")}"
                endTime.visible()
            }
        }

        //券类型
        if (coupon.coupon.volumeType?.isNotEmpty() == true) {
            // A null volumeType and an empty one both hide the type label.
            type.visible()
            type.text = coupon.coupon.volumeType
        } else {
            type.gone()
        }

        volumeName.text = coupon.coupon.volumeName

        //优惠券标识（-1=过期 0==正常 1=已使用）
        val cellStatus = coupon.coupon.coupon?.firstOrNull()?.type
        // No branch runs when the first entry is missing or its type is any other value, so group2
        // and the status button keep the styling from the holder's previous bind.
        when (cellStatus) {
            0 -> {
                //立即使用
                group2.setBackgroundResource(R.drawable.bg_coupon_red)
                status.setViewBackgroundRes(R.drawable.shape_solid_r_4dp_0d7ef1)
                status.setTextColor(resources.getColor(R.color.text_white))
                status.text = status1
            }

            1 -> {
                //已使用
                group2.setBackgroundResource(R.drawable.bg_coupon_disable)
                status.setViewBackgroundRes(R.drawable.shape_solid_r_4dp_99b7c9)
                status.setTextColor(resources.getColor(R.color.white))
                status.text = status2
            }

            -1 -> {
                //已过期
                group2.setBackgroundResource(R.drawable.bg_coupon_disable)
                status.setViewBackgroundRes(R.drawable.shape_solid_r_4dp_99b7c9)
                status.setTextColor(resources.getColor(R.color.white))
                status.text = status3
            }
        }

        //券数量
        coupon?.coupon?.coupon?.let {
            //卷的数量> 1
            if (it.size > 1) {
                // This is shown only for two or more entries; for example, three entries give "3"
                // followed by the status6 label. A null list leaves couponNum as the previous bind
                // set it.
                couponNum.visible()
                couponNum.text = "${coupon?.coupon?.coupon?.size}${status6}"
            } else {
                //不显示
                couponNum.gone()
            }
        }

        //卷详情
        if (coupon.showDetail) {
            details.visible()
            details.text = coupon.coupon.clause
            // While expanded, the detail view shows the top arrow; while collapsed, it shows the
            // down arrow.
            setDrawableRight(resources, R.drawable.ic_arrow_top, detail)
        } else {
            details.gone()
            setDrawableRight(resources, R.drawable.ic_arrow_down, detail)
        }

        // A null isThird leaves the badge as the previous bind set it.
        coupon.coupon.isThird?.let {
            if (it) {
                couponThird.visible()
            } else {
                couponThird.gone()
            }
        }
    }

    // 在文字右侧显示图标
    fun setDrawableRight(resources: Resources, resId: Int, view: TextView) {
        val drawable = resources.getDrawable(resId)
        // setCompoundDrawables draws a drawable only if its bounds are already set, so the bounds
        // come from its minimum size first. The left, top and bottom drawables are cleared.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(null, null, drawable, null)
    }
}
