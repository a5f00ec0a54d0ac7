package app.home

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class CopyrightViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.title)
    private val linkView: AppCompatTextView = itemView.findViewById(R.id.text_link)

    init {

        // Offsets count back from the end of the string, so the resource must hold at least 11
        // characters or setSpan throws. With length 50, the first range is 39 to 43 and the second
        // is 45 to 49, leaving the last character out.
        val informationString = SpannableStringBuilder(itemView.resources.getString(R.string.copyright_information_text))

        val informationStringLen = informationString.length

        val firstText = object : ClickableSpan(){
            override fun onClick(widget: View) {
                support.dispatchRangeChanged(0, 3)
            }

        }
        informationString.setSpan(firstText,informationStringLen-11,informationStringLen-7,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        informationString.setSpan(ForegroundColorSpan(itemView.resources.getColor(R.color.highlight_text)),informationStringLen-11,informationStringLen-7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val secondText = object : ClickableSpan(){
            override fun onClick(widget: View) {
                support.dispatchRangeChanged(1, 3)
            }

        }
        informationString.setSpan(secondText,informationStringLen-5,informationStringLen-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        informationString.setSpan(ForegroundColorSpan(itemView.resources.getColor(R.color.highlight_text)),informationStringLen-5,informationStringLen-1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        titleView.text = informationString

        // Without a LinkMovementMethod, the ClickableSpans receive no taps.
        titleView.movementMethod = LinkMovementMethod.getInstance()

        val webString = SpannableStringBuilder(itemView.resources.getString(R.string.copyright_web_text))

        val len = webString.length

        val webText = object : ClickableSpan(){
            override fun onClick(widget: View) {
                support.dispatchRangeChanged(2, 3)
            }

        }

        // The web range is the last 18 characters, so the string must be at least that long.
        webString.setSpan(webText,len-18,len,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        webString.setSpan(ForegroundColorSpan(itemView.resources.getColor(R.color.highlight_text)),len-18,len,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        linkView.text = webString

        linkView.movementMethod = LinkMovementMethod.getInstance()

    }

}
