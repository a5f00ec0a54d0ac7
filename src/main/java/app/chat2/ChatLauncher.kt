/*
 * Opens the in-app chat screen (ChatActivity) from an Activity or a Fragment, sending an account
 * plus context extras chosen by the caller. Every function follows the same path. It reads the
 * stored "USER_KEY_ID" value. If the value is missing or empty, it first starts LoginActivity
 * through the supplied result factory and opens the chat only inside the onResult block. Otherwise
 * it opens the chat at once. The two branches of each function build the same Bundle, so a key
 * added to one branch must also be added to the other, or the two entry paths will deliver
 * different extras.
 */
package app.chat2

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.util.KvStore
import com.cyrotor.centalinemacau.ui.chat.detail.ChatAccount
import com.cyrotor.centalinemacau.ui.chat.detail.ChatActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import app.permission.ActivityForResultFactory
import app.permission.FragmentForResultFactory

/**
 * Activity扩展方法：携带BDA透传信息打开IM聊天界面
 * 未登录时先跳转登录页，登录成功后再打开聊天界面
 * @param factory ActivityForResultFactory实例
 * @param chatAccount IM账号信息
 * @param bdaImExtra BDA透传信息
 * @param saleType 交易类型
 * @param propertyId 物业ID
 * @param agencyKeyId agency_key_id
 */
fun AppCompatActivity.openBdaChat(
    factory: ActivityForResultFactory,
    chatAccount: ChatAccount,
    bdaImExtra: Any?,
    saleType: String?,
    propertyId: String?,
    agencyKeyId: String
) {
    // Login state is judged only from this stored string. Its content is never checked here, so
    // any non-empty value counts as logged in and skips the login screen.
    val token = KvStore.getString("USER_KEY_ID")
    // Both null (key never written) and "" (key written as empty) take the login branch.
    if (token.isNullOrEmpty()) {
        // The factory launches LoginActivity for a result and this function then returns. The chat
        // screen is not started on this path until the factory calls back.
        factory.launch(Intent(this, LoginActivity::class.java)) {
            // The block captures the caller's arguments as they were at call time. It reads no
            // result code itself, so whether the chat opens after a cancelled login depends on
            // when the factory invokes onResult.
            onResult {
                // 登录成功后启动聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "BDA_IM_EXTRA" to bdaImExtra,
                    "SALE_TYPE" to saleType,
                    "PROPERTY_ID" to propertyId,
                    "AGENCY_KEY_ID" to agencyKeyId
                )
                // The qualified this names the Activity that received the extension call. A bare
                // this inside these nested lambdas could resolve to a lambda receiver instead.
                val newIntent = Intent(this@openBdaChat, ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openBdaChat.startActivity(newIntent)
            }
        }
    } else {
        // bundleOf stores a null value as a present key holding null. A non-null value must be a
        // type Bundle accepts, such as Parcelable or Serializable; otherwise bundleOf throws
        // IllegalArgumentException. This applies to chatAccount and to the Any? extra.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "BDA_IM_EXTRA" to bdaImExtra,
            "SALE_TYPE" to saleType,
            "PROPERTY_ID" to propertyId,
            "AGENCY_KEY_ID" to agencyKeyId
        )
        // The chat is started with plain startActivity, so no result from ChatActivity comes back
        // to the caller.
        val intent = Intent(this, ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Activity扩展方法：打开E360相关IM聊天界面
 * 未登录时先跳转登录页，登录成功后再打开聊天界面
 * @param factory ActivityForResultFactory实例
 * @param chatAccount IM账号信息
 * @param e360ListImExtra E360列表IM透传信息
 * @param agencyKeyId agency_key_id
 */
fun AppCompatActivity.openE360ChatList(
    factory: ActivityForResultFactory,
    chatAccount: ChatAccount,
    e360ListImExtra: Any?,
    agencyKeyId: String
) {
    // The same stored key decides the login state as in the other launchers, so all of them agree
    // on who counts as logged in.
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        factory.launch(Intent(this, LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动E360聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "E360_LIST_IM_EXTRA" to e360ListImExtra,
                    "AGENCY_KEY_ID" to agencyKeyId
                )
                // The Intent is built from the extension receiver captured by the closure, which
                // is the Activity that made the original call.
                val newIntent = Intent(this@openE360ChatList, ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openE360ChatList.startActivity(newIntent)
            }
        }
    } else {
        // agencyKeyId is non-null in this signature, so "AGENCY_KEY_ID" always carries a String on
        // this path.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "E360_LIST_IM_EXTRA" to e360ListImExtra,
            "AGENCY_KEY_ID" to agencyKeyId
        )
        val intent = Intent(this, ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Activity扩展方法：携带EB透传信息打开IM聊天界面
 * 未登录时先跳转登录页，登录成功后再打开聊天界面
 * @param factory ActivityForResultFactory实例
 * @param chatAccount IM账号信息
 * @param ebImExtra EB透传信息
 * @param saleType 交易类型
 * @param propertyId 物业ID
 * @param agencyKeyId agency_key_id
 */
fun AppCompatActivity.openEbChat(
    factory: ActivityForResultFactory,
    chatAccount: ChatAccount,
    ebImExtra: Any?,
    saleType: String?,
    propertyId: String?,
    agencyKeyId: String?
) {
    // The check is the same as above. An empty stored value sends the user to login first.
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        factory.launch(Intent(this, LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "EB_IM_EXTRA" to ebImExtra,
                    "SALE_TYPE" to saleType,
                    "PROPERTY_ID" to propertyId,
                    "AGENCY_KEY_ID" to agencyKeyId
                )
                val newIntent = Intent(this@openEbChat, ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openEbChat.startActivity(newIntent)
            }
        }
    } else {
        // The logged-in branch repeats the bundle built in the callback, with the EB payload under
        // "EB_IM_EXTRA".
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "EB_IM_EXTRA" to ebImExtra,
            "SALE_TYPE" to saleType,
            "PROPERTY_ID" to propertyId,
            "AGENCY_KEY_ID" to agencyKeyId
        )
        val intent = Intent(this, ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Activity扩展方法：打开IM聊天界面
 * 未登录时先跳转登录页，登录成功后再打开聊天界面
 * @param factory ActivityForResultFactory实例
 * @param chatAccount IM账号信息
 * @param imExtra 透传信息
 * @param agencyKeyId agency_key_id
 */
fun AppCompatActivity.openImChat(
    factory: ActivityForResultFactory,
    chatAccount: ChatAccount,
    imExtra: Any?,
    agencyKeyId: String
) {
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        // The login Intent is passed to the factory unchanged. No extras go to LoginActivity, so
        // the chat data lives only in this closure.
        factory.launch(Intent(this, LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "IM_EXTRA" to imExtra,
                    "AGENCY_KEY_ID" to agencyKeyId
                )
                val newIntent = Intent(this@openImChat, ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openImChat.startActivity(newIntent)
            }
        }
    } else {
        // "IM_CHAT_ACCOUNT" is written by every launcher here, so any reader of these Intents can
        // rely on that key being present.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "IM_EXTRA" to imExtra,
            "AGENCY_KEY_ID" to agencyKeyId
        )
        val intent = Intent(this, ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Activity扩展方法：打开带提示信息的IM聊天界面
 * @param factory ActivityForResultFactory实例
 * @param chatAccount IM账号信息
 * @param imTipMessage 提示信息（可选）
 */
fun AppCompatActivity.openTipChat(
    factory: ActivityForResultFactory,
    chatAccount: ChatAccount,
    imTipMessage: String? = null
) {
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        // There is no agencyKeyId or sale data on this path, only the account and an optional tip.
        factory.launch(Intent(this, LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "IM_TIP_MESSAGE" to imTipMessage
                )
                val newIntent = Intent(this@openTipChat, ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openTipChat.startActivity(newIntent)
            }
        }
    } else {
        // Calling openTipChat(factory, account) yields a two-key Bundle whose tip entry is null.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "IM_TIP_MESSAGE" to imTipMessage
        )
        val intent = Intent(this, ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Fragment扩展方法：打开IM聊天界面
 * @param factory 回调工厂
 * @param chatAccount IM账号信息
 * @param roomName 房间名称（必填）
 * @param roomNumber 房间号码（必填）
 */
fun Fragment.openRoomChat(
    factory: FragmentForResultFactory,
    chatAccount: ChatAccount,
    roomName: String,
    roomNumber: String
) {
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        // This is the Fragment variant. The login Intent is built from the nullable context
        // property, which is only non-null while the fragment is attached to a host.
        factory.launch(Intent(context, LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "ROOM_NAME" to roomName,
                    "ROOM_NUMBER" to roomNumber
                )
                // This callback can run after the login screen closes. requireContext() throws
                // IllegalStateException if the fragment has been detached by then.
                val newIntent = Intent(this@openRoomChat.requireContext(), ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                // Fragment.startActivity also needs an attached host, so a callback that arrives
                // after detachment fails here as well.
                this@openRoomChat.startActivity(newIntent)
            }
        }
    } else {
        // roomName and roomNumber are non-null Strings, so both keys always hold values in this
        // bundle.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "ROOM_NAME" to roomName,
            "ROOM_NUMBER" to roomNumber
        )
        // requireContext() makes the fragment's attachment a precondition for this call when the
        // user is already logged in.
        val intent = Intent(requireContext(), ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Fragment扩展方法：打开二维码聊天界面
 * @param factory 回调工厂
 * @param chatAccount IM账号信息
 * @param imTipMessage 提示信息（可选）
 * @param showQrText 是否显示二维码文字（可选，默认true）
 */
fun Fragment.openQrChat(
    factory: FragmentForResultFactory,
    chatAccount: ChatAccount,
    imTipMessage: String? = null,
    showQrText: Boolean = true
) {
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        // Unlike openRoomChat, this branch uses requireContext() for the login Intent too, so
        // calling openQrChat on a detached fragment throws before any screen starts.
        factory.launch(Intent(requireContext(), LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "IM_TIP_MESSAGE" to imTipMessage,
                    "SHOW_QR_TEXT" to showQrText
                )
                val newIntent = Intent(this@openQrChat.requireContext(), ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openQrChat.startActivity(newIntent)
            }
        }
    } else {
        // Both branches send the same three keys, so the QR flag arrives whether or not login was
        // needed.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "IM_TIP_MESSAGE" to imTipMessage,
            "SHOW_QR_TEXT" to showQrText
        )
        val intent = Intent(requireContext(), ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Activity扩展方法：打开房屋专家IM聊天界面
 * 未登录时先跳转登录页，登录成功后再打开聊天界面
 * @param factory ActivityForResultFactory实例
 * @param chatAccount IM账号信息
 * @param houseExpertInfoImExtra 房屋专家IM透传信息
 * @param saleType 交易类型
 * @param propertyId 物业ID
 * @param agencyKeyId agency_key_id
 */
fun AppCompatActivity.openHouseExpertChat(
    factory: ActivityForResultFactory,
    chatAccount: ChatAccount,
    houseExpertInfoImExtra: Any?,
    saleType: String?,
    propertyId: String?,
    agencyKeyId: String?
) {
    // The house-expert launcher follows the same pattern. Its agencyKeyId is nullable, as in
    // openEbChat.
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        factory.launch(Intent(this, LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动房屋专家聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "HOUSE_EXPERT_INFO_IM_EXTRA" to houseExpertInfoImExtra,
                    "SALE_TYPE" to saleType,
                    "PROPERTY_ID" to propertyId,
                    "AGENCY_KEY_ID" to agencyKeyId
                )
                val newIntent = Intent(this@openHouseExpertChat, ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openHouseExpertChat.startActivity(newIntent)
            }
        }
    } else {
        // If the key strings here drift from those in the callback block, the receiver sees
        // different data depending on whether login was needed.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "HOUSE_EXPERT_INFO_IM_EXTRA" to houseExpertInfoImExtra,
            "SALE_TYPE" to saleType,
            "PROPERTY_ID" to propertyId,
            "AGENCY_KEY_ID" to agencyKeyId
        )
        val intent = Intent(this, ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Activity扩展方法：打开信息平台IM聊天界面
 * 未登录时先跳转登录页，登录成功后再打开聊天界面
 * @param factory ActivityForResultFactory实例
 * @param chatAccount IM账号信息
 * @param informationPlatformImExtra 信息平台IM透传信息
 * @param agencyKeyId agency_key_id
 */
fun AppCompatActivity.openValroLorChat(
    factory: ActivityForResultFactory,
    chatAccount: ChatAccount,
    informationPlatformImExtra: Any?,
    agencyKeyId: String
) {
    // The stored key is read fresh on every call, so a login completed elsewhere takes effect on
    // the next invocation.
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        factory.launch(Intent(this, LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动信息平台聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "INFORMATION_PLATFORM_IM_EXTRA" to informationPlatformImExtra,
                    "AGENCY_KEY_ID" to agencyKeyId
                )
                val newIntent = Intent(this@openValroLorChat, ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openValroLorChat.startActivity(newIntent)
            }
        }
    } else {
        // agencyKeyId is non-null String here, so this path never stores a null agency key.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "INFORMATION_PLATFORM_IM_EXTRA" to informationPlatformImExtra,
            "AGENCY_KEY_ID" to agencyKeyId
        )
        val intent = Intent(this, ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Activity扩展方法：携带OHD透传信息打开IM聊天界面
 * 未登录时先跳转登录页，登录成功后再打开聊天界面
 * @param factory ActivityForResultFactory实例
 * @param chatAccount IM账号信息
 * @param weekOpenMarketImExtra IM透传信息
 * @param saleType 交易类型
 * @param propertyId 物业ID
 * @param agencyKeyId agency_key_id
 */
fun AppCompatActivity.openWeekOpenMarketChat(
    factory: ActivityForResultFactory,
    chatAccount: ChatAccount,
    weekOpenMarketImExtra: Any?,
    saleType: String?,
    propertyId: String?,
    agencyKeyId: String?
) {
    // This is the same login gate as the other Activity launchers.
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        factory.launch(Intent(this, LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "OHD_IM_EXTRA" to weekOpenMarketImExtra,
                    "SALE_TYPE" to saleType,
                    "PROPERTY_ID" to propertyId,
                    "AGENCY_KEY_ID" to agencyKeyId
                )
                val newIntent = Intent(this@openWeekOpenMarketChat, ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openWeekOpenMarketChat.startActivity(newIntent)
            }
        }
    } else {
        // saleType, propertyId and agencyKeyId are all nullable here. Each key is written even
        // when its value is null.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "OHD_IM_EXTRA" to weekOpenMarketImExtra,
            "SALE_TYPE" to saleType,
            "PROPERTY_ID" to propertyId,
            "AGENCY_KEY_ID" to agencyKeyId
        )
        val intent = Intent(this, ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}

/**
 * Activity扩展方法：打开店铺详情IM聊天界面
 * 未登录时先跳转登录页，登录成功后再打开聊天界面
 * @param factory ActivityForResultFactory实例
 * @param chatAccount IM账号信息
 * @param shopDetailImExtra 店铺详情IM透传信息
 * @param saleType 交易类型
 * @param propertyId 物业ID
 * @param agencyKeyId agency_key_id
 */
fun AppCompatActivity.openShopDetailChat(
    factory: ActivityForResultFactory,
    chatAccount: ChatAccount,
    shopDetailImExtra: Any?,
    saleType: String?,
    propertyId: String?,
    agencyKeyId: String
) {
    // This is the last Activity launcher. It follows the same gate-then-open order.
    val token = KvStore.getString("USER_KEY_ID")
    if (token.isNullOrEmpty()) {
        factory.launch(Intent(this, LoginActivity::class.java)) {
            onResult {
                // 登录成功后启动店铺详情聊天页面
                val newBundle: Bundle? = bundleOf(
                    "IM_CHAT_ACCOUNT" to chatAccount,
                    "SHOP_DETAIL_IM_EXTRA" to shopDetailImExtra,
                    "SALE_TYPE" to saleType,
                    "PROPERTY_ID" to propertyId,
                    "AGENCY_KEY_ID" to agencyKeyId
                )
                val newIntent = Intent(this@openShopDetailChat, ChatActivity::class.java)
                if (newBundle != null) {
                    newIntent.putExtras(newBundle)
                }
                this@openShopDetailChat.startActivity(newIntent)
            }
        }
    } else {
        // The logged-in bundle mirrors the callback bundle key for key.
        val bundle: Bundle? = bundleOf(
            "IM_CHAT_ACCOUNT" to chatAccount,
            "SHOP_DETAIL_IM_EXTRA" to shopDetailImExtra,
            "SALE_TYPE" to saleType,
            "PROPERTY_ID" to propertyId,
            "AGENCY_KEY_ID" to agencyKeyId
        )
        val intent = Intent(this, ChatActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Only this branch opens the chat synchronously. The login branch defers it to the
        // factory's onResult callback.
        startActivity(intent)
    }
}
