/*
 * Sends a route key plus an optional data string to a native screen, and can ask for login or a
 * bound phone number first. openWithLoginCheck is the entry point. When asked to, it checks the
 * session and sends the user through requireLogin, which runs a continuation only if the login
 * screen returns RESULT_OK. routeTo records an open-way value in KvStore and then matches the key.
 * An empty key opens MainActivity, an http-prefixed key opens WebActivity, known keys open their
 * own screens with data passed as an extra, and any other key opens UpdateActivity. A few keys
 * apply their own login or phone-binding check no matter what the caller passed.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.session.UserSession
import app.util.KvStore
import app.util.appendAppTag
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.UpdateActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail.PrivateBuildingDetailActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.SchoolDetailsActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.SchoolHomeTabActivity
import com.cyrotor.centalinemacau.ui.agent.AgentListActivity
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.centa.CentaActivity
import com.cyrotor.centalinemacau.ui.cherry_pick.CherryPickBuildingListActivity
import com.cyrotor.centalinemacau.ui.coupon.CouponActivity
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360ListActivity
import com.cyrotor.centalinemacau.ui.estatebook.EstateBookListActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.event.detail.EventDetailActivity
import com.cyrotor.centalinemacau.ui.favorite.FavoriteListActivity
import com.cyrotor.centalinemacau.ui.history.HistoryActivity
import com.cyrotor.centalinemacau.ui.information.InformationPlatformListActivity
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadcastActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.cyrotor.centalinemacau.ui.map.MapToFindRoomActivity
import com.cyrotor.centalinemacau.ui.news.ArticleDetailActivity
import com.cyrotor.centalinemacau.ui.onehand.OneHandActivity1
import com.cyrotor.centalinemacau.ui.parking.ParkingListActivity
import com.cyrotor.centalinemacau.ui.personal.UserPhoneModifyActivity
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationActivity
import com.cyrotor.centalinemacau.ui.personal.notification.SystemNotificationListActivity
import com.cyrotor.centalinemacau.ui.personal.notification.detail.SystemNotificationDetailActivity
import com.cyrotor.centalinemacau.ui.personal.take360.Take360Activity
import com.cyrotor.centalinemacau.ui.property.PropertyActivity
import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOrFindHouseActivity
import com.cyrotor.centalinemacau.ui.shops.ShopsListActivity
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity
import com.cyrotor.centalinemacau.ui.shortage_registration.ShortageRegistrationActivity
import com.cyrotor.centalinemacau.ui.transaction.TransactionActivity
import com.cyrotor.centalinemacau.ui.vote.VoteActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import java.util.UUID

/**
 * ## 深链路由
 *
 * 按路由 key 把跳转分发到对应的原生页面，需要时先拉起登录页或绑定电话页。
 */
object DeepLinkRouter {

    /**
     * 判断当前用户是否已登录。
     */
    fun isLoggedIn(): Boolean = UserSession.hasUserKeyId

    /**
     * 拉起登录页，登录成功后执行 [block]。
     */
    fun requireLogin(fa: FragmentActivity, block: () -> Unit) {
        // The launcher is a nullable var declared before it is assigned, so the result callback
        // can refer to it and unregister itself. The callback only runs after the assignment below
        // has finished, so the reference is set by then.
        var loginResult: ActivityResultLauncher<Intent>? = null
        // This register overload takes no LifecycleOwner, so it is not tied to the activity's
        // lifecycle and stays registered until unregister is called. The random UUID key gives
        // each login request its own registry entry, so repeated calls do not collide.
        loginResult =
            fa.activityResultRegistry.register(
                UUID.randomUUID().toString(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val loginSuccess = result.resultCode == Activity.RESULT_OK
                // Only RESULT_OK runs block; back-out or cancel from the login screen drops the
                // pending action silently.
                if (loginSuccess) {
                    block()
                }
                // Unregistering runs on every result, success or not, so each launcher handles
                // exactly one login attempt and is not reused.
                loginResult?.unregister()
            }
        // The login screen is launched right after registration, so the callback is already in
        // place when a result can arrive.
        loginResult.launch(Intent(fa, LoginActivity::class.java))
    }

    /**
     * 入口：根据原生跳转参数决定是否登录，再分发到对应页面。
     *
     * @param fa        调起页面（提供 Context）
     * @param url       目标路由 key，或以 http 开头的网页地址
     * @param data      随路由携带的附加参数
     * @param needLogin 是否需要先校验登录态
     */
    fun openWithLoginCheck(
        fa: FragmentActivity,
        url: String?,
        data: String = "",
        needLogin: Boolean = false,
    ) {
        // With needLogin false, no check happens here at all. Keys such as ClinchDeal or
        // MineCoupon still check login themselves inside routeTo.
        if (needLogin) {
            // An already logged-in user is routed at once, with no extra screen.
            if (isLoggedIn()) {
                routeTo(fa, url, data)
            } else {
                // url and data are captured by the lambda. The same route is replayed after a
                // successful login, and nothing happens if login is cancelled.
                requireLogin(fa) {
                    routeTo(fa, url, data)
                }
            }
        } else {
            routeTo(fa, url, data)
        }
    }

    /**
     * 按路由 key 分发到实际的原生页面：空 key 打开首页，http 开头按网页打开，未知 key 打开更新页。
     */
    fun routeTo(activity: FragmentActivity, url: String?, data: String) {
        // The value 1 is written under OPEN_APP_WAY before any branch runs, so it is set even for
        // the empty-key and unknown-key fallbacks.
        KvStore.put("OPEN_APP_WAY", 1)
        // Branches are tested from top to bottom and the first match wins. Because the
        // null-or-empty test comes first, url is smart-cast to non-null in every later branch.
        when {
            url.isNullOrEmpty() -> activity.startActivity(Intent(activity, MainActivity::class.java))
            if (url.lowercase().startsWith("http")) true else false -> activity.startActivity(
                Intent(
                    activity,
                    WebActivity::class.java
                ).putExtras(bundleOf("WEB_URL" to url.appendAppTag()))
            )
            // This key applies its own login gate, the same as requireLogin written inline.
            // TransactionActivity opens directly when logged in, or only after the login screen
            // returns RESULT_OK.
            url == "ClinchDeal" -> {
                if (!isLoggedIn()) {
                    var loginResult: ActivityResultLauncher<Intent>? = null
                    loginResult =
                        activity.activityResultRegistry.register(
                            UUID.randomUUID().toString(),
                            ActivityResultContracts.StartActivityForResult()
                        ) { result ->
                            val loginSuccess = result.resultCode == Activity.RESULT_OK
                            if (loginSuccess) {
                                activity.startActivity(Intent(activity, TransactionActivity::class.java))
                            }
                            loginResult?.unregister()
                        }
                    // The launcher unregisters itself in its callback, so each tap on this route
                    // registers a fresh one-shot entry.
                    loginResult.launch(Intent(activity, LoginActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, TransactionActivity::class.java))
                }
            }
            // These routes open MainActivity instead of a separate screen. The MAIN_PAGE extra
            // names the page to show, and data is ignored.
            url == "ActivityList" -> activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .putExtras(bundleOf("MAIN_PAGE" to "ActivityList"))
            )
            // Two spellings of the key differ only in the case of one letter, and both are listed
            // because the other keys are matched with exact, case-sensitive equality.
            url == "LiveBroadCast" || url == "LiveBroadcast" -> activity.startActivity(
                Intent(
                    activity,
                    LiveBroadcastActivity::class.java
                )
            )
            url == "BrowsingHistory" -> activity.startActivity(Intent(activity, HistoryActivity::class.java))
            url == "InformationList" -> {
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .putExtras(bundleOf("MAIN_PAGE" to "InformationList"))
                )
            }
            // data goes under SCHOOL_KEY_ID here. The BuildingList key further down opens the same
            // activity but puts data under RENTAL_TYPE.
            url == "JsonBuildingList" -> activity.startActivity(
                Intent(activity, BuildingListActivity::class.java)
                    .putExtras(bundleOf("SCHOOL_KEY_ID" to data))
            )
            // OneHandActivity1 gets data as SCHOOL_KEY_ID here, while FocusList opens the same
            // activity with no extras.
            url == "JsonEstatesList" -> {
                activity.startActivity(
                    Intent(activity, OneHandActivity1::class.java)
                        .putExtras(bundleOf("SCHOOL_KEY_ID" to data))
                )
            }
            // data is passed as the raw string under PROPERTY_ID, without parsing or validation.
            url == "BuildingDetails" -> activity.startActivity(
                Intent(activity, BuildingDetailActivity::class.java)
                    .putExtras(bundleOf("PROPERTY_ID" to data))
            )
            url == "AcademyDetails" -> activity.startActivity(
                Intent(activity, SchoolDetailsActivity::class.java)
                    .putExtras(bundleOf("KEY_ID" to data))
            )

            // This gate is about phone binding, not hasUserKeyId. isLogin is true when the stored
            // mobile number is empty, and in that case the phone-binding screen is shown first.
            url == "MineProperty" -> {
                val isLogin = UserSession.mobileNumber.isEmpty()
                if (isLogin) {
                    //说明 还未登陆或者电话号码未绑定，就去绑定电话登陆
                    var propLaunch: ActivityResultLauncher<Intent>? = null
                    propLaunch =
                        activity.activityResultRegistry.register(
                            UUID.randomUUID().toString(),
                            ActivityResultContracts.StartActivityForResult()
                        ) {
                            // PropertyActivity opens only if the phone-binding screen returns
                            // RESULT_OK. Any other result just unregisters the launcher.
                            if (it.resultCode == Activity.RESULT_OK) {
                                activity.startActivity(Intent(activity, PropertyActivity::class.java))
                            }
                            propLaunch?.unregister()
                        }
                    propLaunch.launch(Intent(activity, UserPhoneModifyActivity::class.java))
                } else {
                    // A non-empty mobile number skips the binding screen and opens
                    // PropertyActivity directly.
                    activity.startActivity(Intent(activity, PropertyActivity::class.java))
                }
            }

            // MineCoupon repeats the inline login gate used for ClinchDeal, this time to reach
            // MyCouponActivity.
            url == "MineCoupon" -> {
                if (!isLoggedIn()) {
                    var loginResult: ActivityResultLauncher<Intent>? = null
                    loginResult =
                        activity.activityResultRegistry.register(
                            UUID.randomUUID().toString(),
                            ActivityResultContracts.StartActivityForResult()
                        ) { result ->
                            val loginSuccess = result.resultCode == Activity.RESULT_OK
                            if (loginSuccess) {
                                activity.startActivity(Intent(activity, MyCouponActivity::class.java))
                            }
                            loginResult?.unregister()
                        }
                    loginResult.launch(Intent(activity, LoginActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, MyCouponActivity::class.java))
                }
            }
            url == "FocusList" -> {
                activity.startActivity(Intent(activity, OneHandActivity1::class.java))
            }

            // The agent detail screen gets data under STAFF_KEY_ID.
            url == "StaffDetails" -> activity.startActivity(
                Intent(activity, AgentActivity::class.java)
                    .putExtras(bundleOf("STAFF_KEY_ID" to data))
            )

            url == "ShopList" -> activity.startActivity(
                Intent(activity, ShopsListActivity::class.java)
            )

            // Shop details use the same PROPERTY_ID extra name as building details, but open
            // ShopsDetailActivity.
            url == "ShopDetails" -> activity.startActivity(
                Intent(activity, ShopsDetailActivity::class.java)
                    .putExtras(bundleOf("PROPERTY_ID" to data))
            )

            // FocusDetails and EstatesBookDetails both open EstateBookDetailActivity with data
            // under KEY_ID.
            url == "FocusDetails" -> activity.startActivity(
                Intent(activity, EstateBookDetailActivity::class.java)
                    .putExtras(bundleOf("KEY_ID" to data))
            )
            url == "VideoInformation" -> activity.startActivity(
                Intent(
                    activity,
                    InformationPlatformListActivity::class.java
                )
            )
            // SearchByVideo and SearchByVideoList both open Estate360ListActivity without extras.
            url == "SearchByVideo" -> activity.startActivity(
                Intent(
                    activity,
                    Estate360ListActivity::class.java
                )
            )
            // AcademyList and AcademySortList build the same intent, with data under
            // CHERRY_ACADEMY_CKE.
            url == "AcademyList" -> activity.startActivity(
                Intent(activity, SchoolHomeTabActivity::class.java)
                    .putExtras(bundleOf("CHERRY_ACADEMY_CKE" to data))
            )

            // data is put under ARTICLE_OBJ as a plain String, just as it was received.
            url == "InformationDetails" -> activity.startActivity(
                Intent(activity, ArticleDetailActivity::class.java)
                    .putExtras(bundleOf("ARTICLE_OBJ" to data))
            )
            // Both key spellings open the event detail screen, with data under ACTIVITY_TIME_KEY.
            url == "ActivityDetails" || url == "Activity" -> activity.startActivity(
                Intent(activity, EventDetailActivity::class.java)
                    .putExtras(bundleOf("ACTIVITY_TIME_KEY" to data))
            )
            url == "OnlineSale" -> activity.startActivity(Intent(activity, SaleOrFindHouseActivity::class.java))
            url == "SearchByVideoDetails" -> activity.startActivity(
                Intent(activity, Estate360DetailActivity::class.java)
                    .putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to data))
            )
            url == "Valuation" -> activity.startActivity(Intent(activity, EvaluationActivity::class.java))
            url == "QuarterlyHousingPoll" -> activity.startActivity(Intent(activity, VoteActivity::class.java))
            url == "SystemMessageList" ->
                activity.startActivity(
                    Intent(activity, SystemNotificationListActivity::class.java)
                )
            // data is converted to an Int before it is put in the bundle. "3" becomes 3, while ""
            // or "x" becomes null, and bundleOf then stores a null value under
            // SYSTEM_NOTIFICATION_TYPE.
            url == "SystemMessageDetails" -> activity.startActivity(
                Intent(activity, SystemNotificationDetailActivity::class.java)
                    .putExtras(bundleOf("SYSTEM_NOTIFICATION_TYPE" to data.toIntOrNull()))
            )
            url == "AcademySortList" -> activity.startActivity(
                Intent(activity, SchoolHomeTabActivity::class.java)
                    .putExtras(bundleOf("CHERRY_ACADEMY_CKE" to data))
            )
            // Moving ignores data and always passes the fixed POSITION value 1 to CentaActivity.
            url == "Moving" -> {
                activity.startActivity(
                    Intent(activity, CentaActivity::class.java)
                        .putExtras(bundleOf("POSITION" to 1))
                )
            }
            // data is passed under RENTAL_TYPE to the map screen.
            url == "MapFindBuilding" -> {
                activity.startActivity(
                    Intent(activity, MapToFindRoomActivity::class.java)
                        .putExtras(bundleOf("RENTAL_TYPE" to data))
                )
            }

            url == "StaffList" -> {
                activity.startActivity(
                    Intent(activity, AgentListActivity::class.java)
                )
            }

            url == "BuildingList" -> {
                activity.startActivity(
                    Intent(activity, BuildingListActivity::class.java)
                        .putExtras(bundleOf("RENTAL_TYPE" to data))
                )
            }
            url == "EstatesBookList" -> {
                activity.startActivity(
                    Intent(activity, EstateBookListActivity::class.java)
                )
            }
            url == "CouponRedemption" -> {
                activity.startActivity(Intent(activity, CouponActivity::class.java))
            }
            url == "ParkingSpaceList" -> {
                activity.startActivity(Intent(activity, ParkingListActivity::class.java))
            }
            url == "SearchByVideoList" -> {
                activity.startActivity(Intent(activity, Estate360ListActivity::class.java))
            }
            url == "MessageList" -> {
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .putExtras(bundleOf("MAIN_PAGE" to "MessageList"))
                )
            }
            // This is the only route that adds a second extra. PRIVATE_DOMAIN_HOUSING is set to
            // true next to PROPERTY_ID.
            url == "privateDomainHouseDetail" -> {
                activity.startActivity(
                    Intent(activity, PrivateBuildingDetailActivity::class.java)
                        .putExtras(bundleOf(
                            "PROPERTY_ID" to data,
                            "PRIVATE_DOMAIN_HOUSING" to true
                        ))
                )
            }

            url == "OutOfStockRegistration" -> {
                activity.startActivity(Intent(activity, ShortageRegistrationActivity::class.java))
            }
            // data goes under CHERRY_PICK_BUILDING_CKE for the cherry-pick list.
            url == "WinnowBuildingList" -> {
                activity.startActivity(
                    Intent(activity, CherryPickBuildingListActivity::class.java)
                        .putExtras(bundleOf("CHERRY_PICK_BUILDING_CKE" to data))
                )
            }
            url == "EstatesBookDetails" -> {
                activity.startActivity(
                    Intent(activity, EstateBookDetailActivity::class.java)
                        .putExtras(bundleOf("KEY_ID" to data))
                )
            }

            url == "Shooting360" -> {
                activity.startActivity(Intent(activity, Take360Activity::class.java))
            }

            // MinePropertyDetails follows the same phone-binding gate as MineProperty and opens
            // the same PropertyActivity. data is not forwarded.
            url == "MinePropertyDetails" -> {

                // The check is again an empty mobile number, not the session key.
                val isEmpty = UserSession.mobileNumber.isEmpty()
                if (isEmpty) {
                    //说明 还未登陆或者电话号码未绑定，就去绑定电话登陆
                    var propLaunch: ActivityResultLauncher<Intent>? = null
                    propLaunch =
                        activity.activityResultRegistry.register(
                            UUID.randomUUID().toString(),
                            ActivityResultContracts.StartActivityForResult()
                        ) {
                            if (it.resultCode == Activity.RESULT_OK) {
                                activity.startActivity(Intent(activity, PropertyActivity::class.java))
                            }
                            propLaunch?.unregister()
                        }
                    // The binding screen is launched at once, and the callback opens
                    // PropertyActivity only on RESULT_OK.
                    propLaunch.launch(Intent(activity, UserPhoneModifyActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, PropertyActivity::class.java))
                }
            }

            // The favorites screen opens with no extras.
            url == "MyLove" -> {
                activity.startActivity(Intent(activity, FavoriteListActivity::class.java))
            }

            else -> {
                // Any key not matched above goes here, including a known key in a different case
                // such as "shoplist", and opens UpdateActivity.
                activity.startActivity(Intent(activity, UpdateActivity::class.java))
            }
        }
    }


}
