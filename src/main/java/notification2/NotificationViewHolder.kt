/*
 * Binds one system notification into a recycled row and reports taps through the cell callbacks.
 * bind2 stores the response in dataDetail, then sets the title, time, reservation lines and the
 * handled badge, hiding each view whose value is null or empty. Every bind hides all detail pairs;
 * for moduleType 6 it then reads info into a ShortageRegistrationRequest with Moshi and shows only
 * the pairs whose fields are non-empty. The click listeners set in init read dataDetail and the
 * current adapter position, so they depend on bind2 having run first.
 */
package notification2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatChatTime
import app.util.parseTimeMillis
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setViewBackgroundRes
import app.util.setVisible
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.request.ShortageRegistrationRequest
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse
import com.google.android.material.button.MaterialButton
import com.squareup.moshi.Moshi
import org.json.JSONObject

class NotificationViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    /**
     * Each view is looked up once per holder and reused on every bind; in bind2 each ...Tip label
     * is shown or hidden together with its paired value view.
     */
    private val transferSending = itemView.findViewById<MaterialButton>(R.id.transferSending)
    private val call = itemView.findViewById<MaterialButton>(R.id.button_call)
    private val waitHandle = itemView.findViewById<AppCompatTextView>(R.id.tv_wait_handle)
    private val reservationTime = itemView.findViewById<AppCompatTextView>(R.id.tv_reservation_time)
    private val title = itemView.findViewById<AppCompatTextView>(R.id.title)
    private val createTime = itemView.findViewById<AppCompatTextView>(R.id.time)
    private val reservationPeople =
        itemView.findViewById<AppCompatTextView>(R.id.tv_reservation_people)
    private val mobile = itemView.findViewById<AppCompatTextView>(R.id.tv_mobile)
    private val mobileTip = itemView.findViewById<AppCompatTextView>(R.id.tv_mobile_tip)
    private val whatsapp = itemView.findViewById<AppCompatTextView>(R.id.tv_whatsapp)
    private val whatsappTip = itemView.findViewById<AppCompatTextView>(R.id.tv_whatsapp_tip)
    private val buildingTip = itemView.findViewById<AppCompatTextView>(R.id.tv_building_tip)
    private val building = itemView.findViewById<AppCompatTextView>(R.id.tv_building)
    private val districtTip = itemView.findViewById<AppCompatTextView>(R.id.tv_district_tip)
    private val district = itemView.findViewById<AppCompatTextView>(R.id.tv_district)
    private val streetTip = itemView.findViewById<AppCompatTextView>(R.id.tv_street_tip)
    private val street = itemView.findViewById<AppCompatTextView>(R.id.tv_street)
    private val buildingSitTip = itemView.findViewById<AppCompatTextView>(R.id.tv_building_sit_tip)
    private val buildingSit = itemView.findViewById<AppCompatTextView>(R.id.tv_building_sit)
    private val buildingNumTip =
        itemView.findViewById<AppCompatTextView>(R.id.tv_building_building_num_tip)
    private val buildingNum = itemView.findViewById<AppCompatTextView>(R.id.tv_building_building_num)
    private val buildingTowardTip =
        itemView.findViewById<AppCompatTextView>(R.id.tv_building_toward_tip)
    private val buildingToward = itemView.findViewById<AppCompatTextView>(R.id.tv_building_toward)
    private val buildingRoomTip =
        itemView.findViewById<AppCompatTextView>(R.id.tv_building_building_room_type_tip)
    private val buildingRoom = itemView.findViewById<AppCompatTextView>(R.id.tv_building_room_type)
    private val buildingPriceTip =
        itemView.findViewById<AppCompatTextView>(R.id.tv_building_price_tip)
    private val buildingPrice = itemView.findViewById<AppCompatTextView>(R.id.tv_building_price)

    private val buildingAreaTip = itemView.findViewById<AppCompatTextView>(R.id.tv_building_area_tip)
    private val buildingArea = itemView.findViewById<AppCompatTextView>(R.id.tv_building_area)

    /**
     * Last response bound by bind2, kept so the row click listener can check its moduleType.
     */
    private lateinit var dataDetail: SystemNotificationDetailResponse

    /**
     * The listeners are set once per holder; absoluteAdapterPosition is read at tap time, so the
     * reported position follows the row as it moves or is reused.
     */
    init {
        // Each tap source passes its own number as the second argument (call sends 3,
        // transferSending 7, a moduleType 6 row 8), so the dispatchRangeChanged handler can tell
        // them apart.
        call.setOnDebouncedClickListener {
            support.dispatchRangeChanged(
                absoluteAdapterPosition, 3
            )
        }
        transferSending.setOnDebouncedClickListener {
            support.dispatchRangeChanged(
                absoluteAdapterPosition, 7
            )
        }
        // Reads dataDetail, so a tap before the first bind2 of a NotificationCell throws for an
        // uninitialized lateinit; rows of any other moduleType ignore the tap.
        itemView.setOnDebouncedClickListener {
            if (dataDetail.moduleType == 6) {
                support.dispatchRangeChanged(absoluteAdapterPosition, 8)
            }
        }

    }


    /**
     * With an UPDATE payload the badge is set first from isFetch, but the full bind below still
     * runs, so a partial update redraws the whole row.
     */
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Any other cell type returns early, leaving the views and dataDetail from the previous
        // bind.
        if (cell !is NotificationCell) return
        dataDetail = cell.response
        if (payloads.isNotEmpty() && payloads.contains("UPDATE")) {
            val isFetch = cell.response.isFetch
            if (isFetch != null) {
                if (isFetch.not()) {
                    waitHandle.text = itemView.resources.getString(R.string.notice_wait_handle)
                    waitHandle.setViewBackgroundRes(R.drawable.bg_wait_handle_pending)
                } else {
                    waitHandle.text = itemView.resources.getString(R.string.notice_handled)
                    waitHandle.setViewBackgroundRes(R.drawable.bg_wait_handle_done)
                }
            }
        }
        // Null or empty text hides the view, so a recycled row never keeps an old title; the
        // people and time lines below follow the same rule.
        if (cell.response.title.isNullOrEmpty().not()) {
            title.text = cell.response.title
            title.setVisible()
        } else {
            title.setGone()
        }
        // A null createDateTime skips run and sets the text to null, clearing the view; otherwise
        // the string is parsed to milliseconds and formatted by formatChatTime.
        createTime.text = cell.response.createDateTime?.run {
            parseTimeMillis().formatChatTime(true)
        }

        if (cell.response.userName.isNullOrEmpty().not()) {
            reservationPeople.text =
                itemView.resources.getString(R.string.reservation_people_format, cell.response.userName)
            reservationPeople.setVisible()
        } else {
            reservationPeople.setGone()
        }
        if (cell.response.beginDateTime.isNullOrEmpty().not()) {
            reservationTime.text = itemView.resources.getString(
                R.string.reservation_time_format, cell.response.beginDateTime
            )
            reservationTime.setVisible()
        } else {
            reservationTime.setGone()
        }
        // false shows the pending text and background, true the handled ones; a null isFetch
        // leaves both as the holder last showed them.
        val isFetch = cell.response.isFetch
        if (isFetch != null) {
            if (isFetch.not()) {
                waitHandle.text = itemView.resources.getString(R.string.notice_wait_handle)
                waitHandle.setViewBackgroundRes(R.drawable.bg_wait_handle_pending)
            } else {
                waitHandle.text = itemView.resources.getString(R.string.notice_handled)
                waitHandle.setViewBackgroundRes(R.drawable.bg_wait_handle_done)
            }
        }
        // Every pair starts hidden, so rows that are not moduleType 6, or whose info fails to
        // parse, show no details even if the holder last showed such a row.
        listOf(
            mobile, mobileTip, whatsapp, whatsappTip, building, buildingTip, district, districtTip,
            street, streetTip, buildingSit, buildingSitTip, buildingNum, buildingNumTip,
            buildingToward, buildingTowardTip, buildingRoom, buildingRoomTip, buildingArea,
            buildingAreaTip, buildingPrice, buildingPriceTip
        ).forEach { it.setGone() }
        if (cell.response.moduleType != null && cell.response.moduleType == 6) {
            // info must be a Map; it is written out as a JSON string so Moshi can read it. The
            // cast and conversion run before the try, so only the Moshi parse falls back to null.
            val json = JSONObject(cell.response.info as Map<*, *>).toString()
            val adapter = Moshi.Builder().build().adapter(ShortageRegistrationRequest::class.java)
            val shortageRegistrationRequest: ShortageRegistrationRequest? = try {
                // Any parse failure, such as a missing or mistyped field, gives null. All detail
                // views then stay hidden.
                adapter.fromJson(json)
            } catch (exception: Exception) {
                null
            }
            shortageRegistrationRequest?.run {
                // All detail views were hidden above. An empty field leaves its pair hidden.
                if (this.mobileNumber.isNotEmpty()) {
                    mobile.setVisible()
                    mobileTip.setVisible()
                    mobile.text = this.mobileNumber
                }
                if (this.whatsApp.isNotEmpty()) {
                    whatsapp.setVisible()
                    whatsappTip.setVisible()
                    whatsapp.text = this.whatsApp
                }

                // Inside run the bare name building means the request's field, so
                // this@NotificationViewHolder selects the view; district and street below need the
                // same qualifier.
                if (this.building.isNotEmpty()) {
                    this@NotificationViewHolder.building.setVisible()
                    buildingTip.setVisible()
                    this@NotificationViewHolder.building.text = this.building
                }

                if (this.district.isNotEmpty()) {
                    this@NotificationViewHolder.district.setVisible()
                    districtTip.setVisible()
                    this@NotificationViewHolder.district.text = this.district
                }
                if (this.street.isNotEmpty()) {
                    this@NotificationViewHolder.street.setVisible()
                    streetTip.setVisible()
                    this@NotificationViewHolder.street.text = this.street
                }
                // Field and view names differ from here on: buildingUnit fills buildingSit, floors
                // fills buildingNum, towards fills buildingToward and roomType fills buildingRoom.
                if (this.buildingUnit.isNotEmpty()) {
                    buildingSit.setVisible()
                    buildingSitTip.setVisible()
                    buildingSit.text = this.buildingUnit
                }
                if (this.floors.isNotEmpty()) {
                    buildingNum.setVisible()
                    buildingNumTip.setVisible()
                    buildingNum.text = this.floors
                }
                if (this.towards.isNotEmpty()) {
                    buildingToward.setVisible()
                    buildingTowardTip.setVisible()
                    buildingToward.text = this.towards
                }
                if (this.roomType.isNotEmpty()) {
                    buildingRoom.setVisible()
                    buildingRoomTip.setVisible()
                    buildingRoom.text = this.roomType
                }

                // Each check touches only its own pair, so their order does not change the result;
                // grossArea fills buildingArea and price fills buildingPrice.
                if (this.grossArea.isNotEmpty()) {
                    buildingArea.setVisible()
                    buildingAreaTip.setVisible()
                    buildingArea.text = this.grossArea
                }
                if (this.price.isNotEmpty()) {
                    buildingPrice.setVisible()
                    buildingPriceTip.setVisible()
                    buildingPrice.text = this.price
                }

            }

        }

    }
}
