/*
 * Handles a button tap on a list row by position and actionType, acting only when the row is a
 * ShopDetailSaleCell. Type 10 observes the result of getUnlimitedQRCode with the activity as
 * lifecycle owner, sending content to ShareDialogHandler and errors to ShareErrorHandler. Types 11
 * and 12 open Estate360DetailActivity for matching videos. Type 13 reads the stored user type
 * before adding a favourite, confirming its removal, or sending the user to login.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import android.content.Intent
import androidx.core.os.bundleOf
import app.binding.DetailLayoutBinding
import estate.cell.ShopDetailSaleCell
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import ui.decor.showConfirmDialog
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse

/**
 * 代表 (Int, Int) -> Unit 的高阶函数实现。
 * 当用户点击列表 item 上的某个按钮时被调用。
 * actionType: 10=按房源 id 发起请求, 11=360看屋, 12=KOL看屋, 13=收藏/取收
 */
class ShopItemActionHandler(
    private val binding: DetailLayoutBinding,
    private val activity: ShopsDetailActivity
) : (Int, Int) -> Unit {

    override fun invoke(position: Int, actionType: Int) {
        // position must be a valid index into the current dataList; rows of any other cell type
        // are ignored.
        when (val item = binding.listContent.dataList[position]) {
            is ShopDetailSaleCell -> {
                // Codes other than 10 to 13 fall through with no effect.
                when (actionType) {
                    10 -> {
                        // 按房源 id 请求数据，分别处理成功与失败回调
                        activity.shopsDetailViewModel.getUnlimitedQRCode(item.detail.id.toString()).observe(
                            activity,
                            LambdaObserver(
                                ResultForwarder(CallbackPair<ResponseResult<CommonResponse>>().apply {
                                    // Both the content and the error handler receive the same cell
                                    // and activity.
                                    setContentListener(ShareDialogHandler(item, activity))
                                    setErrorListener(ShareErrorHandler(item, activity))
                                })
                            )
                        )
                    }
                    11 -> {
                        // 360看屋：跳转到 360 视频页面
                        item.detail.propertyWithVideo?.forEach { videoLink ->
                            if (videoLink.videoType == "360Video") {
                                // Each video whose type is exactly "360Video" starts its own
                                // activity, so two matching entries launch two screens, while a
                                // null list launches none.
                                val dataBundle =
                                    bundleOf(
                                        "ESTATE_VIDEO_KEY_ID" to videoLink.keyId
                                    )
                                val intent =
                                    Intent(activity, Estate360DetailActivity::class.java)
                                if (dataBundle != null) {
                                    intent.putExtras(dataBundle)
                                }
                                activity.startActivity(intent)
                            }
                        }
                    }
                    // Same flow as 11 but matches "KOLVideo"; both cases open
                    // Estate360DetailActivity with the video's keyId under ESTATE_VIDEO_KEY_ID.
                    12 -> {
                        // KOL看屋：跳转到 KOL 视频页面
                        item.detail.propertyWithVideo?.forEach { videoLink ->
                            if (videoLink.videoType == "KOLVideo") {
                                val dataBundle =
                                    bundleOf(
                                        "ESTATE_VIDEO_KEY_ID" to videoLink.keyId
                                    )
                                val intent =
                                    Intent(activity, Estate360DetailActivity::class.java)
                                if (dataBundle != null) {
                                    intent.putExtras(dataBundle)
                                }
                                activity.startActivity(intent)
                            }
                        }
                    }
                    13 -> {
                        // 收藏/取收
                        val userType =
                            KvStore.getInt("USER_TYPE", -1)
                        // Only a stored USER_TYPE of 0 proceeds; the default -1 for a missing key,
                        // or any other value, opens LoginActivity instead.
                        if (userType == 0) {
                            val id = item.detail.id
                            // A null or empty id skips the action silently, without any login
                            // redirect.
                            if (!id.isNullOrEmpty()) {
                                // A null isFavorite counts as not favourited, so the first tap
                                // adds the favourite without a dialog.
                                if (item.detail.isFavorite == null || !item.detail.isFavorite!!) {
                                    // 未收藏，直接调接口收藏
                                    activity.fetchShopCard(
                                        id,
                                        item,
                                        position
                                    )
                                } else {
                                    // 已收藏，取消收藏前弹确认
                                    activity.showConfirmDialog(
                                        confirm = FavoriteConfirmAction(activity, id, item, position)
                                    )
                                }
                            }
                        } else {
                            // 未登录，跳转登录页
                            activity.startActivity(Intent(activity, LoginActivity::class.java))
                        }
                    }
                }
            }
        }
    }

}
