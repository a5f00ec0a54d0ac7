/*
 * Supports a chat screen with a page counter kept in step with a RecyclerView, thumbnail sizing
 * from attachment dimensions, themed drawable loading, dialog button colouring, a per-message
 * action popup, and small view and string helpers. The functions share no state.
 * showMessageActions collects its buttons in a list while summing their pixel widths, then uses
 * that total to place the popup and its pointer over the anchor.
 */
package app.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar

import androidx.annotation.ColorRes
import com.cyrotor.centalinemacau.R
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Shows "1/count" at once, then refreshes the label whenever scrolling settles. Nothing is shown
 * or registered when count is 1 or less, or when the recycler has no adapter yet, so the adapter
 * must be set first. Each call adds another scroll listener.
 */
@SuppressLint("SetTextI18n")
fun bindPageCounter(recycler: RecyclerView, textView: AppCompatTextView, count: Int) {
    if (count <= 1) return

    recycler.adapter?.also {
        textView.visibility = View.VISIBLE
        textView.text = "1/$count"
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recycler.layoutManager?.also {
                        textView.also { tv ->
                            count.also { count ->
                                if (it is LinearLayoutManager) {
                                    // The first visible position wraps into 1..count, so with
                                    // count 3, position 5 gives 5 % 3 + 1 = 3, shown as "3/3".
                                    // Layout managers that are not a LinearLayoutManager leave the
                                    // label unchanged.
                                    val currentPageIndex =
                                        it.findFirstVisibleItemPosition() % count + 1
                                    tv.text = "$currentPageIndex/$count"
                                }
                            }
                        }
                    }
                }
            }
        })
    }
}

/**
 * Sending shows the spinner, fail shows the error icon, and any other status hides both and makes
 * the container INVISIBLE so it keeps its space. The view argument supplies only the context for
 * inflation.
 */
fun showSendStatus(view: View, msgStatusEnum: MsgStatusEnum) {
    val popLayout = LayoutInflater.from(view.context)
        .inflate(R.layout.msg_status_error, null)
    val progressFlag = popLayout.findViewById<FrameLayout>(R.id.progress_fl)
    val progressLoading = popLayout.findViewById<ProgressBar>(R.id.progressLoading)
    val progressError = popLayout.findViewById<AppCompatImageView>(R.id.ivError)
    when (msgStatusEnum) {
        MsgStatusEnum.sending -> {
            progressFlag.visibility = View.VISIBLE
            progressLoading.visibility = View.VISIBLE
            progressError.visibility = View.GONE
        }

        MsgStatusEnum.fail -> {
            progressFlag.visibility = View.VISIBLE
            progressLoading.visibility = View.GONE
            progressError.visibility = View.VISIBLE
        }

        else -> {
            progressLoading.visibility = View.GONE
            progressError.visibility = View.GONE
            progressFlag.visibility = View.INVISIBLE
        }
    }
}

/**
 * mutate() gives this drawable its own state, so applying the theme does not alter other drawables
 * loaded from the same resource. Only a VectorDrawable that reports it can apply a theme gets the
 * styleRes theme; other drawables come back as loaded.
 */
fun getThemedDrawable(context: Context,drawableId:Int, styleRes:Int): Drawable? {
    val wrapper = ContextThemeWrapper(context, styleRes)
    val drawable = ContextCompat.getDrawable(context, drawableId)?.mutate()
    if (drawable is VectorDrawable) if (drawable.canApplyTheme())
        drawable.applyTheme(wrapper.theme)
    return drawable
}
fun getThemedDrawable(activity: AppCompatActivity,drawableId:Int, styleRes:Int): Drawable? {
    val wrapper = ContextThemeWrapper(activity, styleRes)
    val drawable = ContextCompat.getDrawable(activity, drawableId)?.mutate()
    if (drawable is VectorDrawable) if (drawable.canApplyTheme())
        drawable.applyTheme(wrapper.theme)
    return drawable
}

/**
 * True only for VISIBLE; INVISIBLE and GONE both read as false.
 */
val View.isVisible: Boolean get() = (visibility == View.VISIBLE)

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Always scales the longer edge to dpToPx(150f), enlarging small images too, and integer division
 * truncates. With a 300 px limit, 400 x 200 becomes 300 x 150. Equal edges take the else branch.
 * Only the existing layoutParams fields change, so the view must already have layout params.
 */
fun sizeImageView(imageView: AppCompatImageView, attachment: ImageAttachment) {
    var width = attachment.width
    var height = attachment.height
    val maxEdge = dpToPx(150f)
    if (width > height) {
        height = height * maxEdge / width
        width = maxEdge
    } else {
        width = width * maxEdge / height
        height = maxEdge
    }
    imageView.layoutParams.width = width
    imageView.layoutParams.height = height
}
/**
 * Unlike sizeImageView, this shrinks only when the longer edge exceeds dpToPx(200f); a smaller
 * video keeps its own size. With a 400 px limit, 1280 x 720 becomes 400 x 225.
 */
fun sizeVideoView(imageView: AppCompatImageView, attachment: VideoAttachment) {
    var width = attachment.width
    var height = attachment.height
    val maxEdge = dpToPx(200f)
    val longEdge = maxOf(width, height)
    if (longEdge > maxEdge) {
        if (width > height) {
            height = (height * maxEdge) / width
            width = maxEdge
        } else {
            width = (width * maxEdge) / height
            height = maxEdge
        }
    }
    imageView.layoutParams.width = width
    imageView.layoutParams.height = height
}

/**
 * getButton returns null until the dialog has been shown, so this runs from the show listener, and
 * the ?. calls skip absent buttons.
 */
fun androidx.appcompat.app.AlertDialog.setButtonTextColors(
    @ColorRes negativeColor: Int,
    @ColorRes positiveColor: Int,
    dialog: DialogInterface
) {
    getButton(DialogInterface.BUTTON_NEGATIVE)
        ?.setTextColor(ContextCompat.getColor(context, negativeColor))
    getButton(DialogInterface.BUTTON_POSITIVE)
        ?.setTextColor(ContextCompat.getColor(context, positiveColor))
}

/**
 * setOnShowListener replaces any listener set earlier on this dialog. Returning the dialog allows
 * chaining before show().
 */
fun androidx.appcompat.app.AlertDialog.applyButtonColors(
    @ColorRes negativeColor: Int = R.color.common_button_negative,
    @ColorRes positiveColor: Int =  R.color.common_button_negative
): androidx.appcompat.app.AlertDialog {
    setOnShowListener { setButtonTextColors(negativeColor, positiveColor,it) }
    return this
}

fun setButtonTextColors(
    dialog: AlertDialog,
    @ColorRes negativeColor: Int,
    @ColorRes positiveColor: Int,
    curDialog: DialogInterface
) {
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        ?.setTextColor(ContextCompat.getColor(dialog.context, negativeColor))
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        ?.setTextColor(ContextCompat.getColor(dialog.context, positiveColor))
}

/**
 * Same as the appcompat version, for the framework AlertDialog.
 */
fun AlertDialog.applyButtonColors(
    @ColorRes negativeColor: Int = R.color.common_button_negative,
    @ColorRes positiveColor: Int =  R.color.common_button_negative
): AlertDialog {
    setOnShowListener { schedule ->
        setButtonTextColors(this, negativeColor, positiveColor, schedule)
    }
    return this
}

/**
 * Shows a row of actions above anchorView. block gets 0 for remove, 1 for revoke, 2 for copy and 3
 * for the audio action labelled by translate, and each button dismisses the popup after calling
 * it. blocGap sums each button (dpToPx(80f)) and each 1 px separator, plus dpToPx(8f), and drives
 * the popup offset and the pointer margin.
 */
@SuppressLint("InflateParams")
fun showMessageActions(
    context: Context,
    anchorView: View,
    msg: IMMessage,
    @StringRes translate: Int,
    block: (type: Int) -> Unit
) {
    val popupWindow = PopupWindow()

    val textActions: MutableList<View> = ArrayList()
    val totallyWidth = dpToPx(80f)
    var blocGap = 0
    // Any type not listed returns here, so no popup appears for it.
    when (msg.msgType) {
        MsgTypeEnum.video, MsgTypeEnum.image, MsgTypeEnum.location -> Unit
        MsgTypeEnum.audio -> {
            // 音频提供转文字功能
            val textTranscribe = AppCompatTextView(context)
            textTranscribe.setTextRes(translate)
            textTranscribe.textSize = 14f
            textTranscribe.gravity = Gravity.CENTER
            textTranscribe.layoutParams = LinearLayout.LayoutParams(totallyWidth, LinearLayout.LayoutParams.MATCH_PARENT)
            textTranscribe.setTextColorRes(android.R.color.white)
            textTranscribe.setPadding(4, 4, 4, 4)
            textTranscribe.setOnDebouncedClickListener {
                block(3)
                popupWindow.dismiss()
            }
            blocGap += totallyWidth
            textActions.add(textTranscribe)
        }
        MsgTypeEnum.text -> {
            // 文字消息可复制
            val textCopy = AppCompatTextView(context)
            textCopy.setTextRes(R.string.copy)
            textCopy.textSize = 14f
            textCopy.gravity = Gravity.CENTER
            textCopy.layoutParams = LinearLayout.LayoutParams(totallyWidth, LinearLayout.LayoutParams.MATCH_PARENT)
            textCopy.setTextColorRes(android.R.color.white)
            textCopy.setPadding(4, 4, 4, 4)
            textCopy.setOnDebouncedClickListener {
                block(2)
                popupWindow.dismiss()
            }
            blocGap += totallyWidth
            textActions.add(textCopy)
        }
        else -> {
            return
        }
    }
    // Adds a separator before Remove only when a type-specific action was added.
    if (textActions.isNotEmpty()) {
        anchorView.also {
            val line = View(context)
            line.setViewBackgroundColor(Color.parseColor("#40CCCCCC"))
            val lineLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            lineLayoutParams.width = 1
            line.layoutParams = lineLayoutParams
            textActions.add(line)
            blocGap += 1
        }
    }


    val textRemove = AppCompatTextView(context)
    textRemove.setTextRes(R.string.remove)
    textRemove.textSize = 14f
    textRemove.gravity = Gravity.CENTER
    textRemove.layoutParams = LinearLayout.LayoutParams(totallyWidth, LinearLayout.LayoutParams.MATCH_PARENT)
    textRemove.setTextColorRes(android.R.color.white)
    textRemove.setPadding(4, 4, 4, 4)
    textRemove.setOnDebouncedClickListener {
        block(0)
        popupWindow.dismiss()
    }
    blocGap += totallyWidth
    textActions.add(textRemove)

    //判断发送消息是否在2分钟之内，可以撤回
    val nowTime = System.currentTimeMillis()
    val sendMsgTime = msg.time
    // Revoke is offered only for outgoing messages less than 120000 ms old, measured against
    // msg.time by the device clock.
    if (nowTime - sendMsgTime < 120000L && msg.direct == MsgDirectionEnum.Out) {
        // Always true here because Remove was already added, so Revoke always follows a separator.
        if (textActions.isNotEmpty()) {
            anchorView.also {
                val line = View(context)
                val lineLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                lineLayoutParams.width = 1
                line.layoutParams = lineLayoutParams
                line.setViewBackgroundColor(Color.parseColor("#40CCCCCC"))
                textActions.add(line)
                blocGap += 1
            }
        }


        val text = AppCompatTextView(context)
        text.setTextRes(R.string.revoke)
        text.textSize = 14f
        text.gravity = Gravity.CENTER
        text.layoutParams = LinearLayout.LayoutParams(totallyWidth, LinearLayout.LayoutParams.MATCH_PARENT)
        text.setTextColorRes(android.R.color.white)
        text.setPadding(4, 4, 4, 4)
        text.setOnDebouncedClickListener {
            block(1)
            popupWindow.dismiss()
        }
        blocGap += totallyWidth
        textActions.add(text)


    }
    val contentView =
        LayoutInflater.from(context).inflate(R.layout.msg_remove_pop_layout, null)
    val linearLayout = contentView.findViewById<LinearLayoutCompat>(R.id.flexbox_actions)
    val ivHorn = contentView.findViewById<AppCompatImageView>(R.id.ivHorn)
    for (textAction in textActions) linearLayout.addView(textAction)
    // blocGap feeds only the offset math below; the popup's real width comes from WRAP_CONTENT.
    blocGap += dpToPx(8f)
    popupWindow.contentView = contentView
    popupWindow.isTouchModal = true
    popupWindow.isOutsideTouchable = true
    popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
    popupWindow.height = dpToPx(50f)


    var horOffset = 0
    val isolatedInterval = blocGap / 2 - dpToPx(8f)
    // showAsDropDown places the popup below the anchor, so rising by the anchor height plus the 50
    // dp popup height puts it directly above.
    val verOffset = dpToPx(-50f) - anchorView.height
    var hornOfferParam = 0
    anchorView.also {
        // The row is centred when the anchor is wider than it. Otherwise the row is right-aligned
        // for outgoing messages and left-aligned for incoming ones. Take an outgoing text with
        // dpToPx(80f)=80 and dpToPx(8f)=8: blocGap is 80+1+80+1+80+8 = 250. For a 100 px anchor,
        // horOffset is 100 - 250 = -150 and the pointer margin is 250 - 100 + 50 - 8 = 192. That
        // puts the pointer 42 px right of the anchor's left edge, 8 px short of its centre.
        when {
            it.width > blocGap -> {
                hornOfferParam = isolatedInterval
                horOffset = (it.width - blocGap) / 2
            }

            msg.direct == MsgDirectionEnum.Out -> {
                hornOfferParam = blocGap - it.width + it.width / 2 - dpToPx(8f)
                horOffset = it.width - blocGap
            }

            else -> {
                hornOfferParam = it.width / 2 - dpToPx(8f)
            }
        }
    }
    (ivHorn.layoutParams as? ConstraintLayout.LayoutParams)?.also {
        it.setMargins(hornOfferParam, 0, 0, 0)
    }
    popupWindow.showAsDropDown(anchorView, horOffset, verOffset)
}

/**
 * Null or empty hides the view and keeps its old text.
 */
fun AppCompatTextView.setTextOrHide(value: String?) {
    if (value.isNullOrEmpty()) visibility = View.GONE else {
        visibility = View.VISIBLE
        text = value
    }
}

/**
 * Resolves the platform's status_bar_height dimension by name at runtime, in whole pixels.
 */
fun Context.getStatusBarHeight(): Int {
    val resId = resources.getIdentifier(
        "status_bar_height", "dimen", "android"
    )
    return resources.getDimensionPixelSize(resId)
}

/**
 * The first matching substring wins, checked in the order below. Null, empty or unmatched input
 * gives qsui_user_level_1.
 */
fun String?.getIconResource(): Int {
    var resId = R.drawable.qsui_user_level_1
    if (this.isNullOrEmpty()) return resId
    when {
        contains("金獅") -> resId = R.drawable.qsui_user_level_8
        contains("銀獅") -> resId = R.drawable.qsui_user_level_7
        contains("金鷹") -> resId = R.drawable.qsui_user_level_6
        contains("銀鷹") -> resId = R.drawable.qsui_user_level_5
        else -> return R.drawable.qsui_user_level_1
    }
    return resId
}
