/*
 * Fills a staff card row from a StaffInfoCell: phone, avatar, combined name, and labelled title,
 * licence, branch and email lines, each built by buildColoredText as a two-colour span. The four
 * buttons are wired once in init and report through the shared CellCallbacks with a fixed code
 * each, so bind only sets content and never touches listeners. Colours are looked up from
 * resources on every bind.
 */
package app.bookdetail

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setGone
import app.util.setOnDebouncedClickListener

class StaffInfoViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
	val chatButton: MaterialButton = itemView.findViewById(R.id.start_chat_button)
	val callButton: MaterialButton = itemView.findViewById(R.id.reserve_button)
	val infoButton: MaterialButton = itemView.findViewById(R.id.more_info_button)
	val addChatButton: MaterialButton = itemView.findViewById(R.id.add_chat_button)
	val phoneText: AppCompatTextView = itemView.findViewById(R.id.phone_text)
	val nameText: AppCompatTextView = itemView.findViewById(R.id.name)
	val titleText: AppCompatTextView = itemView.findViewById(R.id.title)
	val licenceText: AppCompatTextView = itemView.findViewById(R.id.licence)
	val branchPhoneText: AppCompatTextView = itemView.findViewById(R.id.branch_phone)
	val branchNameText: AppCompatTextView = itemView.findViewById(R.id.branch_name)
	val emailText: AppCompatTextView = itemView.findViewById(R.id.email)
	val avatarImage: ShapeableImageView = itemView.findViewById(R.id.avatar_img)
	init {
		// Each button reports this item's position and its action code to the callbacks
		chatButton.setOnDebouncedClickListener {
			// bindingAdapterPosition is read when the click happens, not at bind time, so the
			// row's current position is sent.
			support.dispatchRangeChanged(bindingAdapterPosition, 4)
		}
		callButton.setOnDebouncedClickListener {
			support.dispatchRangeChanged(bindingAdapterPosition, 3)
		}
		infoButton.setOnDebouncedClickListener {
			support.dispatchRangeChanged(bindingAdapterPosition, 5)
		}
		addChatButton.setOnDebouncedClickListener {
			support.dispatchRangeChanged(bindingAdapterPosition, 1)
		}
	}
	override fun bind(cell: Cell, payloads: List<Any>) {
		when(cell){
			is StaffInfoCell -> {
				val staffInfo = cell.staffHeader
				val staff = staffInfo?.staff
				val branch = staffInfo?.branch
				phoneText.text = staff?.telephone
				// The same placeholder serves for loading and for error, and no load is made when
				// imageLoader is null.
				support.imageLoader?.load(avatarImage, staff?.headerImage, R.drawable.staff_avatar_placeholder, R.drawable.staff_avatar_placeholder)
				val nameBuilder = SpannableStringBuilder()
				// The two names are joined with one space only when both are present: names "A"
				// and "B" give "A B", while only "B" gives "B".
				if(!staff?.name.isNullOrEmpty()){
					nameBuilder.append(staff?.name)
				}
				if(!staff?.englishName.isNullOrEmpty()){
					if(nameBuilder.isNotEmpty()){
						nameBuilder.append(" ")
					}
					nameBuilder.append(staff?.englishName)
				}
				nameText.text = SpannedString(nameBuilder)
				val grey33 = androidx.core.content.ContextCompat.getColor(itemView.context, R.color.grey_33)
				val grey66 = androidx.core.content.ContextCompat.getColor(itemView.context, R.color.grey_66)
				val black = androidx.core.content.ContextCompat.getColor(itemView.context, R.color.black_text)
				// Each line is a grey33 label followed by its value; a missing value leaves just
				// the label.
				titleText.text = buildColoredText("職位級別：", grey33, staff?.extTitleCh, grey66)
				licenceText.text = buildColoredText("准照編號：", grey33, staff?.brokeragelicenceNo, grey66)
				// Unlike the other lines, the branch phone value is drawn in black_text.
				branchPhoneText.text = buildColoredText("分行號碼：", grey33, branch?.telephone, black)
				setGone(branchPhoneText)
				branchNameText.text = buildColoredText("所屬分行：", grey33, branch?.branchName, grey66)
				emailText.text = buildColoredText("Email：", grey33, staff?.email, grey66)
			}
		}
	}

	/**
	 * Appends the label and the value, each under its own colour span, and skips either part that
	 * is empty; for example ("Email：", grey33, null, grey66) yields just "Email：" in grey33.
	 * SPAN_INCLUSIVE_EXCLUSIVE lets the span grow with text inserted at its start, but not at its
	 * end.
	 */
	fun buildColoredText(text1:String, color1:Int, text2:String?, color2:Int):SpannedString{
		val textBuilder = SpannableStringBuilder()
		if(text1.isNotEmpty()){
			textBuilder.append(text1, ForegroundColorSpan(color1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}
		if(!text2.isNullOrEmpty()){
			textBuilder.append(text2, ForegroundColorSpan(color2), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}
		return SpannedString(textBuilder)
	}

}
