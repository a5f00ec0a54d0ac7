package com.cyrotor.centalinemacau.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.google.android.material.imageview.ShapeableImageView
import image.ImageLoader
import app.navigation.ScreenUtils
import app.util.setOnDebouncedClickListener

/**
 * Shows one advertisement image. Tapping it passes the jump URL and key id, either of which may be
 * null, to the callback. Re-created by the framework (rotation, process restore) it has neither ad
 * nor callback and closes, and the home shows its dialogs again.
 */
class HomeAdDialogFragment(
    val data: AdvertiseResponse = AdvertiseResponse(null, null, null, null),
    val callback: (String?, String?) -> Unit = { _, _ -> },
): DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) dismiss()
        // 加载布局
        val view = inflater.inflate(R.layout.fragment_home_ad, container, false)
        val image: ShapeableImageView = view.findViewById(R.id.image)
        val close: AppCompatImageView = view.findViewById(R.id.close)
        ImageLoader(this).load(image, data.advertise?.pictureUrl)

        close.setOnDebouncedClickListener { dismiss() }
        image.setOnDebouncedClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            callback(data.advertise?.appJumpUrl, data.advertise?.keyId)
            dismiss()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // 设置对话框大小
        val context = requireContext()
        val screenHeight = ScreenUtils.getScreenHeight(context)
        val screenWidth = ScreenUtils.getScreenWidth(context)

        // The window is sized in onResume, once the dialog window exists. On a 1080×1920 screen
        // this gives 864×1152.
        dialog?.window?.setLayout((screenWidth * 0.8).toInt(), (screenHeight * 0.6).toInt())
        // A null background removes the default dialog frame around the layout.
        dialog?.window?.setBackgroundDrawable(null)
    }
}
