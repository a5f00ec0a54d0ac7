/*
 * Binds a list of BuildingListResponse records into item_building_list_adapter rows for a
 * RecyclerView. onCreateViewHolder inflates a row, and BuildingViewHolder caches its views.
 * onBindViewHolder then fills those views from the record at that position. It picks rental or
 * sale price text from the saleType string passed in, and shows or hides the hot badge, the room
 * and hall label, the decoration label and the play icon. Tapping a row calls openBuildingDetail,
 * which starts BuildingDetailActivity for that record.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import app.util.formatCount
import app.util.setGone
import app.util.setVisible
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.roundToInt

/**
 * saleType is only searched for the characters 租 and 售 when choosing which price fields to show;
 * buildings is indexed directly by adapter position.
 */
class BuildingListAdapter(
    private val context: Context,
    private val buildings: List<BuildingListResponse>,
    private val saleType: String
) : RecyclerView.Adapter<BuildingListAdapter.BuildingViewHolder>() {

    /**
     * Sends the record id as a string under PROPERTY_ID, plus fixed RENTAL_TYPE and SALE_TYPE
     * extras; these extras do not depend on the adapter's saleType.
     */
    private fun openBuildingDetail(context: Context, buildingProperty: BuildingListResponse, view: View) {
        val intent = Intent(context, BuildingDetailActivity::class.java)
        intent.putExtra("PROPERTY_ID", buildingProperty.id.toString())
        intent.putExtra("RENTAL_TYPE", "S")
        intent.putExtra("SALE_TYPE", "放售")
        context.startActivity(intent)
    }


    /**
     * Looks up each child view once per inflated row, so each bind reuses these references instead
     * of searching the view hierarchy again.
     */
    inner class BuildingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sunImage = view.findViewById<ImageView>(R.id.sunImage)
        val image = view.findViewById<ShapeableImageView>(R.id.image)
        val title = view.findViewById<AppCompatTextView>(R.id.title)
        val hkPrice = view.findViewById<AppCompatTextView>(R.id.hkPrice)
        val moPrice = view.findViewById<AppCompatTextView>(R.id.moPrice)
        val propertyNumber = view.findViewById<AppCompatTextView>(R.id.propertyNumber)
        val label1 = view.findViewById<AppCompatTextView>(R.id.label1)
        val label2 = view.findViewById<AppCompatTextView>(R.id.label2)
        val label3 = view.findViewById<AppCompatTextView>(R.id.label3)
        val monthPay = view.findViewById<AppCompatTextView>(R.id.monthPay)
        val playerImage = view.findViewById<ImageView>(R.id.playerImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuildingViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_building_list_adapter, parent, false)
        return BuildingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return buildings.size
    }

    /**
     * RecyclerView reuses holders, so each optional view here (sunImage, label2, label3,
     * playerImage) is explicitly set visible or gone on every bind, and state from a previously
     * bound record does not carry over into this row.
     */
    override fun onBindViewHolder(holder: BuildingViewHolder, position: Int) {
        val actualPosition = position
        val buildingProperty = buildings[actualPosition]

        // Loads the path of the first entry in imgs into the image view, or null when imgs is null
        // or empty.
        ImageLoader(context).load(
            holder.image, buildingProperty.imgs?.firstOrNull()?.path,
            R.drawable.test_image, R.drawable.test_image
        )
        holder.title.text = buildingProperty.building
        //sun_image
        if (buildingProperty.isHot == true) holder.sunImage.setVisible() else holder.sunImage.setGone()
        //price
        if (saleType.contains("租")) {
            // The 租 test runs before the 售 test, so a saleType such as 租售 that contains both shows
            // rents; rents are rounded to whole numbers, so 8500.6 becomes 8501.
            val hkPrice = buildingProperty.rent?.roundToInt().toString()
            holder.hkPrice.text =
                if (hkPrice.isNotEmpty()) context.resources.getString(R.string.estate_hk_rental, hkPrice) else hkPrice

            val moPrice = buildingProperty.moRent?.roundToInt().toString()
            holder.moPrice.text =
                if (moPrice.isNotEmpty()) context.resources.getString(R.string.estate_mo_rental, moPrice) else moPrice
        } else if (saleType.contains("售")) {
            // Sale prices are rounded and then passed through formatCount, unlike rents.
            val hkPrice = buildingProperty.price?.roundToInt().toString().formatCount()
            holder.hkPrice.text =
                if (hkPrice.isNotEmpty()) context.resources.getString(R.string.estate_hk_sale, hkPrice) else hkPrice

            val moPrice = buildingProperty.moPrice?.roundToInt().toString().formatCount()
            holder.moPrice.text =
                if (moPrice.isNotEmpty()) context.resources.getString(R.string.estate_mo_sale, moPrice) else moPrice
        } else {
            // When saleType contains neither character, the record's own price decides. A price
            // that rounds to zero, such as 0.4, shows the rental fields, while 1234.6 rounds to
            // 1235 and shows the sale fields passed through formatCount. A null price gives the
            // text null, which is not "0", so it also takes the sale path.
            if ("0" == buildingProperty.price?.roundToInt().toString()) {
                val hkPrice = buildingProperty.rent?.roundToInt().toString()
                holder.hkPrice.text =
                    if (hkPrice.isNotEmpty()) context.resources.getString(
                        R.string.estate_hk_rental,
                        hkPrice
                    ) else hkPrice
                val moPrice = buildingProperty.moRent?.roundToInt().toString()
                holder.moPrice.text =
                    if (moPrice.isNotEmpty()) context.resources.getString(
                        R.string.estate_mo_rental,
                        moPrice
                    ) else moPrice
            } else {
                val hkPrice = buildingProperty.price?.roundToInt().toString().formatCount()
                holder.hkPrice.text =
                    if (hkPrice.isNotEmpty()) context.resources.getString(R.string.estate_hk_sale, hkPrice) else hkPrice

                val moPrice = buildingProperty.moPrice?.roundToInt().toString().formatCount()

                holder.moPrice.text =
                    if (moPrice.isNotEmpty()) context.resources.getString(R.string.estate_mo_sale, moPrice) else moPrice
            }
        }
        //PropertyNo
        holder.propertyNumber.text =
            context.resources.getString(R.string.property_number, buildingProperty.propertyNo)
        //label1
        holder.label1.text = context.resources.getString(
            R.string.estate_square_meter,
            buildingProperty.grossArea?.roundToInt().toString()
        )
        //label2
        val bt22Value = StringBuffer()
        //房
        if (buildingProperty.countF != null) {
            // Appends the room count with 房 only when it is non-zero; with countF 2 and countT 1
            // the label reads 2房1廳.
            if (buildingProperty.countF == null || buildingProperty.countF != 0) {
                bt22Value.append("${buildingProperty.countF}"+"房")
            }
        }
        //廳
        if (buildingProperty.countT != null) {
            if (buildingProperty.countT == null || buildingProperty.countT != 0) {
                bt22Value.append("${buildingProperty.countT}"+"廳")
            }
        }
        // Hides label2 when neither count was appended, for example when both counts are 0 or
        // null.
        holder.label2.text = if (bt22Value.toString().isEmpty() == true) {
            holder.label2.setGone()
            ""
        } else {
            holder.label2.setVisible()
            bt22Value.toString()
        }
        //label3
        holder.label3.text =
            if ("其他" == buildingProperty.decorationSituation) null else buildingProperty.decorationSituation
        // label3 shows the decoration text unless it is null, empty or 其他, in which case the view
        // is set gone.
        if (buildingProperty.decorationSituation.isNullOrEmpty() == true || "其他" == buildingProperty.decorationSituation) {
            holder.label3.setGone()
        } else
            holder.label3.setVisible()
        //月供
        holder.monthPay.text = context.resources.getString(
            R.string.estate_month_pay,
            buildingProperty.monthlyPrice?.roundToInt().toString()
        )
        /*
          * onClick
          * */
        holder.itemView.setOnClickListener {
            openBuildingDetail(context, buildingProperty, it)
        }
        //play_icon
        var isvideo360 = false
        var isvideoKOL = false
        // Scans every video entry; a KOLVideo or 360Video type in any of them turns on the play
        // icon, while a null list, null entries or other types leave it hidden.
        buildingProperty.propertyWithVideo?.forEach {
            if (it?.videoType == "KOLVideo") {
                isvideoKOL = true
            } else if (it?.videoType == "360Video") {
                isvideo360 = true
            }
        }
        if (isvideo360 == true || isvideoKOL == true) {
            holder.playerImage.setVisible()
        } else {
            holder.playerImage.setGone()
        }

    }

}
