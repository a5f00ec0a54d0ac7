package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.coupon.my.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.CouponDetailBinding
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.UserCouponListResponse
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader

/**
 * One page of the coupon detail pager: the coupon at position in the response's coupon list,
 * with the response's picture and clause.
 */
@AndroidEntryPoint
class CouponDetailFragment(
    coupon: UserCouponListResponse? = null,
    position: Int = 0
) : Hilt_CouponDetailFragment<CouponDetailBinding>() {

    init {
        // Kept in the arguments, which the framework hands back to the page that it re-creates
        // through the no-argument constructor (rotation, process restore).
        arguments = bundleOf("COUPON" to coupon, "POSITION" to position)
    }

    private val coupon: UserCouponListResponse get() = requireArguments().getParcelable("COUPON")!!
    private val position: Int get() = requireArguments().getInt("POSITION")

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): CouponDetailBinding =
        CouponDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = coupon.coupon?.getOrNull(position)
        with(bindingView) {
            ImageLoader(this@CouponDetailFragment).load(image, coupon.picture, R.drawable.ic_default, R.drawable.ic_default)
            title.text = item?.volumeName ?: coupon.volumeName
            date.text = "${item?.startDate.orEmpty()} - ${item?.overdueDate.orEmpty()}"
            code.text = item?.code.orEmpty()
            detail.text = coupon.clause.orEmpty()
        }
    }
}
