/*
 * Runs the login screen: it hosts the login navigation graph inside a drawer layout and signs the
 * user back in from a saved account. It also carries the WeChat sign-in chain, which starts in
 * onNewIntent with a WX_RESP_CODE extra and runs fetchWxAccessToken, then fetchWxUserInfo, then
 * loginWithWeChat, then fetchUserInfo. Each step observes a result from accountViewModel with the
 * activity as lifecycle owner, and each failure shows a toast. observeLoginAccounts is registered
 * once in onCreate. It parses the first saved account, signs it in to Pelvador and, if needed, to
 * the IM client, then closes the activity with RESULT_OK. Back presses and the toolbar up arrow
 * both go through handleBack.
 */
package com.cyrotor.centalinemacau.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.data.response.UserLoginForWeChatResponse
import com.cyrotor.centalinemacau.data.response.WxAccessToken
import com.cyrotor.centalinemacau.data.response.WxUserInfo
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.squareup.moshi.Moshi
import com.pelvador.business.PelvadorSDK
import com.pelvador.business.data.UserInfo
import com.pelvador.business.data.source.UserInfoDataSource
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DrawerContentBinding
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.showActivityToastMessage
import app.util.showActivityToastResId

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<DrawerContentBinding>() {

    /**
     * The same string is passed to StatService in both onResume and onPause, so every page start
     * and page end share one name; it is read lazily on first use.
     */
    val pageName: String by lazy { resources.getString(R.string.login_page_name) }

    // Obtain the AccountViewModel instance via Android KTX's viewModels() delegate.
    val accountViewModel: AccountViewModel by viewModels()

    /**
     * Supplies the layout binding that provides binding.toolbar and binding.drawerContent, which
     * are used below.
     */
    override fun inflate(): DrawerContentBinding {
        return DrawerContentBinding.inflate(layoutInflater)
    }

    // NavController.OnDestinationChangedListener to update the toolbar’s navigation icon.
    private fun updateNavigationIcon(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        // Both login pages get ic_arrow_back and the verification page gets ic_arrow_left. Any
        // other destination keeps whatever icon was set last, so moving from
        // staff_verification_page to another page leaves ic_arrow_left in place.
        when (destination.id) {
            R.id.agent_login_page -> binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            R.id.staff_number_page -> binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            R.id.staff_verification_page -> binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            else -> {
                // No change is made for other destinations.
            }
        }
    }

    /**
     * Only failures are surfaced here: an unsuccessful response shows its errorMsg, and an error
     * result shows the exception message as a toast.
     */
    fun fetchUserInfo(userId: String) {
        accountViewModel.getUserInfo(userId).observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<UserInfoResponse>>().apply {
                setContentListener { response ->
                    if (!response.success) {
                        // Show error message if not successful
                        this@LoginActivity.showActivityToastMessage(response.errorMsg.toString())
                    }
                }
                setErrorListener { error ->
                    this@LoginActivity.showActivityToastMessage(error.message.toString())
                }
            }))
        )
    }

    /**
     * Looks only at the first saved account; an empty or null list does nothing. Status 0 is read
     * as UserInfoResponse JSON and status 1 as StaffInfoResponse JSON. Any other status leaves
     * loginInfo null, so no Pelvador or IM login takes place.
     */
    fun observeLoginAccounts() {
        accountViewModel.savedAccounts.observe(this) {
            if(!it.isNullOrEmpty()){
                var type = it.get(0).status
                var loginInfo:LoginInfo? = null
                when(type){
                    0 -> {
                        var d = it.get(0).info
                        // A new Moshi adapter is built every time savedAccounts emits.
                        val adapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                        // Malformed or unparsable saved JSON yields null instead of throwing, so
                        // loginPelvador still runs with null values and no IM login is attempted.
                        var userInfo: UserInfoResponse? = try {
                            adapter.fromJson(d)
                        } catch (_: Exception) {
                            null
                        }

                        loginPelvador(userInfo?.iMAccid, userInfo?.name, userInfo?.headerImg)
                        // loginInfo stays null when parsing failed, which is what skips the IM
                        // login further down.
                        loginInfo = userInfo?.imLoginInfo()
                    }
                    1 -> {
                        var d = it.get(0).info
                        // Follows the same path as status 0, except that the avatar comes from
                        // headerImage rather than headerImg.
                        val adapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                        var userInfo: StaffInfoResponse? = try {
                            adapter.fromJson(d)
                        } catch (_: Exception) {
                            null
                        }
                        loginPelvador(userInfo?.iMAccid, userInfo?.name, userInfo?.headerImage)
                        loginInfo = userInfo?.imLoginInfo()
                    }
                }
                // IM login runs only when the client is not already LOGINED and credentials were
                // parsed. If the client is already logged in, the activity stays open, because
                // finish is called only from the callbacks.
                if (NIMClient.getStatus() != StatusCode.LOGINED && null != loginInfo) {
                    val mLoginService = NIMClient.getService(AuthService::class.java)
                    mLoginService.login(loginInfo)
                        .setCallback(object : RequestCallback<LoginInfo> {
                            override fun onSuccess(param: LoginInfo?) {
                                // The broadcast tells other components that IM login succeeded;
                                // after that the activity returns RESULT_OK and closes.
                                sendBroadcast(Intent("com.cyrotor.centalinemacau.RECEIVER_IM_LOGIN"))
                                setResult(Activity.RESULT_OK)
                                finish()
                                this@LoginActivity.showActivityToastResId(R.string.im_login_success)
                            }

                            // Failure and exception also return RESULT_OK, so the caller cannot
                            // tell success from failure by the result code alone.
                            override fun onFailed(code: Int) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }

                            override fun onException(exception: Throwable?) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        })
                }
            }
        }
    }

    /**
     * An existing Pelvador session is always logged out first, so the Pelvador login always reflects the
     * account passed in here. Errors from either path are ignored.
     */
    fun loginPelvador(accid: String?, name: String?, avatar: String?){
        if(!PelvadorSDK.isLogin()){
            PelvadorSDK.loginByThirdId(accid, name, avatar, object : UserInfoDataSource.UserInfoCallback {
                override fun onSuccess(userInfo: UserInfo?) {
                    if (userInfo != null) {
                        // Only a non-null user returned by Pelvador is stored through the view model.
                        accountViewModel.insertPelvaDorInfo(userInfo)
                    }

                }

                override fun onError(code: Int, message: String?) {
                }

            })
        }else{
            // Logging out first means the new loginByThirdId call replaces the current session
            // rather than running alongside it.
            PelvadorSDK.logout()
            PelvadorSDK.loginByThirdId(accid, name, avatar, object: UserInfoDataSource.UserInfoCallback{
                override fun onSuccess(userInfo: UserInfo?) {
                    if(userInfo != null){
                        accountViewModel.insertPelvaDorInfo(userInfo)
                    }
                }

                override fun onError(code: Int, message: String?) {
                }

            })
        }
    }

    /**
     * The keyboard is hidden on every back press. An open start drawer is only closed; the default
     * back behaviour runs only when the drawer is already closed.
     */
    fun handleBack() {
        val imm = getSystemService(INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            imm.hideSoftInputFromWindow(window.peekDecorView().windowToken, 0)
        }
        if(binding.drawerContent.isDrawerOpen(GravityCompat.START)) {
            binding.drawerContent.closeDrawer(GravityCompat.START)
        }else{
            // Calls super rather than onBackPressed, because this class's onBackPressed routes
            // back into handleBack and would recurse.
            super.onBackPressed()
        }
    }

    /**
     * Final WeChat step: the value in the response data is turned into a string and passed to
     * fetchUserInfo as the user id.
     */
    fun loginWithWeChat(openid: String?, nickname: String?, headImgUrl: String?,
                        unionid: String?){
        accountViewModel.loginForWeChat(openid, nickname, headImgUrl, unionid).observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<UserLoginForWeChatResponse?>>().apply {
                setContentListener { response ->
                    val obj = response.data
                    fetchUserInfo(obj?.value.toString())
                }
                setErrorListener { error ->
                    this@LoginActivity.showActivityToastMessage(error.message.toString())
                }
            }))
        )
    }

    /**
     * Exchanges the WeChat response code for an access token, then passes the token and its openid
     * on to fetchWxUserInfo.
     */
    fun fetchWxAccessToken(code: String){
        accountViewModel.getWxAccessToken(code).observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<WxAccessToken>().apply {
                setContentListener { response ->
                    fetchWxUserInfo(response.accessToken, response.openid)
                }
                setErrorListener { error ->
                    this@LoginActivity.showActivityToastMessage(error.message.toString())
                }
            }))
        )

    }

    /**
     * openId comes from the parameter, not from the response. A missing nickname, avatar or
     * unionId is replaced with an empty string before loginWithWeChat is called.
     */
    fun fetchWxUserInfo(accessToken: String, openId: String){
        accountViewModel.getWxUserInfo(accessToken, openId).observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<WxUserInfo>().apply {
                setContentListener { response ->
                    loginWithWeChat(openId,
                        response.nickname?:"",
                        response.headImgUrl?:"",
                        response.unionId?:"")
                }
                setErrorListener { error ->
                    this@LoginActivity.showActivityToastMessage(error.message.toString())
                }
            }))
        )
    }

    /**
     * The keyboard is hidden after super.finish, so it also closes when one of the IM login
     * callbacks ends the activity.
     */
    override fun finish() {
        super.finish()
        val imm = getSystemService(INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            imm.hideSoftInputFromWindow(window.peekDecorView().windowToken, 0)
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The support action bar has to be set before its title can be cleared.
        setSupportActionBar(binding.toolbar)
        // The toolbar shows no title of its own.
        supportActionBar?.title = null

        // The safe cast means a missing navLogin host skips the icon listener without crashing.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navLogin) as? NavHostFragment
        val navController = navHostFragment?.navController

        // NavController also calls a new listener for the current destination, so the icon is
        // right from the first page.
        navController?.addOnDestinationChangedListener(this::updateNavigationIcon)
        observeLoginAccounts()
    }

    /**
     * Only intents carrying WX_RESP_CODE start the WeChat chain; any other intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val code = intent.getStringExtra("WX_RESP_CODE")
            code?.let {
                fetchWxAccessToken(it)
            }
        }

    }

    /**
     * Pairs with onPageStart in onResume, so every visible period is recorded as one page session.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName);
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    /**
     * Makes the toolbar up arrow behave exactly like the back button and reports the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBack()
        return true
    }
}
