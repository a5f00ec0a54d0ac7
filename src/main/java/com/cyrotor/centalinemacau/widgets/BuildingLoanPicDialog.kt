/*
 * Shows a picture dialog sized to 90% of the screen width with a 3:4 shape and loads
 * `ApiConfig.baseImageUrl()` into it, passing the bundled building_loan_pic resource for both
 * extra arguments of the loader. `onCreateView` captures `image`, and `onViewCreated` then loads
 * into it, so inflation must come first. An outside touch cancels the dialog.
 */
package com.cyrotor.centalinemacau.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import config.ApiConfig
import image.ImageLoader
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.roundToInt

class BuildingLoanPicDialog(
        private val closeAction: () -> Unit = {}
): DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ShareDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_building_loan_pic, container, false)
        image = root.findViewById(R.id.image)
        // A tap anywhere on the root only runs `closeAction`; the dialog does not dismiss itself
        // here, so with the default empty lambda a tap does nothing.
        root.setOnDebouncedClickListener {
            closeAction()
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        dialog?.setCanceledOnTouchOutside(true)
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        val deviceW: Double = screenWidth * 0.9
        // keep a 3:4 aspect ratio for the picture
        val deviceH: Double = deviceW * 4 / 3
        // For a 1080 px wide screen this gives 972 by 1296 px.
        dialog?.window?.setLayout(deviceW.roundToInt(), deviceH.roundToInt())

    }

    // Set in `onCreateView` and read in `onViewCreated`; reading it before inflation throws.
    lateinit var image: ShapeableImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageLoader(this).load(image, ApiConfig.baseImageUrl(), R.mipmap.building_loan_pic,
                R.mipmap.building_loan_pic)
    }
}
