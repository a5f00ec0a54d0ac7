/*
 * Binds an article row and lets a long press overlay a QR code of a details address that carries
 * the article code as its id parameter. Each bind stores that address in qrContent first, so the
 * long-press handler set once in init always encodes the most recently bound article. Showing the
 * overlay and tapping its mask both report the position through dispatchRangeChanged, and a bind
 * with the "update" payload then sets the overlay's visibility from qrCodeShow.
 */
package app.article

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.addSmallGroupWatermark
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.card.MaterialCardView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase

class ArticleViewHolder(
    itemView: View,
    support: CellCallbacks,
) : CellViewHolder(itemView, support) {

    private val cardView = itemView.findViewById<MaterialCardView>(R.id.card_view)
    private val qrImage = itemView.findViewById<AppCompatImageView>(R.id.qr_image)
    private val qrGroup = itemView.findViewById<Group>(R.id.qr_group)
    private val qrMask = itemView.findViewById<View>(R.id.qr_mask)
    private val image = itemView.findViewById<AppCompatImageView>(R.id.image)
    private val title = itemView.findViewById<AppCompatTextView>(R.id.title)

    /**
     * Null until the first bind, so a long press before then does nothing.
     */
    private var qrContent: String? = null
    var qrBitmap: Bitmap? = null

    init {
        cardView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
        // Long press shows a QR code for the article link
        cardView.setOnLongClickListener {
            // Any failure while building the bitmap is printed and swallowed, and the press still
            // counts as handled.
            try {
                val qr = qrContent
                if (qr != null) {
                    // Builds a 360 by 360 pixel QR code at error-correction level H, the highest
                    // level.
                    qrBitmap = ScanUtil.buildBitmap(
                        qr,
                        HmsScanBase.QRCODE_SCAN_TYPE,
                        360,
                        360,
                        HmsBuildBitmapOption.Creator()
                            .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.H)
                            .create(),
                    )
                    qrImage.setImageBitmap(qrBitmap)
                    qrGroup.isVisible = true
                    support.dispatchRangeChanged(absoluteAdapterPosition, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning true consumes the long press, so the card's click listener does not also
            // fire for it.
            true
        }
        qrMask.setOnDebouncedClickListener {
            qrBitmap?.recycle()
            qrGroup.isVisible = false
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is ArticleCell) {
            val uri = "https://m.property.example/macau-m/newhotproject/details".toUri()
            qrContent = uri.buildUpon()
                .appendQueryParameter("id", cell.article.code)
                .build().toString()
            // Partial update: only toggle the QR code overlay
            if (payloads.isNotEmpty() && payloads.contains("update")) {
                qrGroup.isVisible = cell.qrCodeShow
                if (itemView.isGone) {
                    qrBitmap?.recycle()
                }
                return
            }

            // A full bind hides the overlay and clears the QR image so a reused view does not show
            // another article's code.
            qrGroup.isVisible = false
            qrImage.setImageDrawable(null)
            // Passes the same placeholder resource for both drawable arguments; when largePic is
            // null the watermark call is skipped and null is passed.
            support.imageLoader?.load(
                image,
                cell.article.largePic?.addSmallGroupWatermark(),
                R.drawable.image_placeholder_large,
                R.drawable.image_placeholder_large,
            )
            title.text = cell.article.title
        }
    }
}
