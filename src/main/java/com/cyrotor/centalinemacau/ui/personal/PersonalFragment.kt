/*
 * Shows the personal page in one of two layouts, user or staff, picked first from the stored user
 * type and then from the saved account's status. It builds up to three three-column menu grids
 * from the menu list response, split into a main group and a service group. Each resume reports
 * the page to StatService, reloads menus and sale activities, and routes menu taps by their url
 * key. The observers fill staffInfo, qrCodeMini and saleActivityList, which the click handlers
 * read later. The adapters must exist before initData's callbacks run.
 */
package com.cyrotor.centalinemacau.ui.personal

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.ToastUtils
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.PersonalMenulistResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.privateDomain.PrivateDomainHousingActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting.SettingAgentActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting.SettingUserActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.SaleActivityDialogFragment
import com.cyrotor.centalinemacau.ui.agent.detail.AgentViewModel
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponActivity
import com.cyrotor.centalinemacau.ui.favorite.FavoriteListActivity
import com.cyrotor.centalinemacau.ui.history.HistoryActivity
import com.cyrotor.centalinemacau.ui.interaction.agent.AldaVioActivity
import com.cyrotor.centalinemacau.ui.interaction.customer.CustomerInteractionActivity
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationActivity
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionActivity
import com.cyrotor.centalinemacau.ui.personal.notification.SystemNotificationListActivity
import com.cyrotor.centalinemacau.ui.personal.take360.Take360Activity
import com.cyrotor.centalinemacau.ui.property.PropertyActivity
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.AgentScanDialogFragment
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ScrollContentBinding
import image.ImageLoader
import javax.inject.Inject
import app.permission.FragmentForResultFactory
import app.permission.PermissionForFragmentResultFactory
import app.permission.showSaleActivities
import app.menu.MenuCell
import app.session.UserSession
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible

/**
 * Hilt-injected fragment. Its view model delegates use activityViewModels, so the instances are
 * shared with the host activity and any other fragment of it.
 */
@AndroidEntryPoint
class PersonalFragment : Hilt_PersonalFragment<ScrollContentBinding>() {

    private val accountViewModel: AccountViewModel by activityViewModels()
    private val wxShareHistoryViewModel: WxShareHistoryViewModel by activityViewModels()
    private val agentViewModel: AgentViewModel by activityViewModels()
    /**
     * Adapters for the user main grid (listFirst), the service grid (listSecond) and the staff
     * grid (listThird). onViewCreated assigns all three before initData runs, because the menu
     * callback appends to them.
     */
    private lateinit var genericAdapter: CellListAdapter
    private lateinit var genericAdapterService: CellListAdapter
    private lateinit var genericAdapterStaff: CellListAdapter
    /**
     * Lazy, so resources are read only once the fragment is attached, at its first use in
     * onResume.
     */
    private val pageName by lazy {
        resources.getString(R.string.page_my)
    }

    /**
     * Mini-program QR value from the agent QR request. It stays empty until a non-empty response
     * arrives, and is passed to the follow dialog as is.
     */
    private var qrCodeMini = ""
    /**
     * Set only when the saved account's status is not 0. It is null for users, before the account
     * loads, or when the JSON fails to parse.
     */
    private var staffInfo: StaffInfoResponse? = null
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) = ScrollContentBinding.inflate(layoutInflater)

    /**
     * Requests the menu list and the sale activity list. Their observers fill the adapters and
     * saleActivityList when a success result is delivered.
     */
    private fun initData() {
        val menuList = accountViewModel.personalMenuList()
        val menuCallbacks = CallbackPair<ResponseListResult<PersonalMenulistResponse>>()
        menuCallbacks.onSuccess {
            val mainList = ArrayList<PersonalMenulistResponse>()
            val mainInfoList = ArrayList<MenuCell>()
            val serviceList = ArrayList<PersonalMenulistResponse>()
            val serviceInfoList = ArrayList<MenuCell>()
            // Zero means no group was found. A top-level entry (null pid) with sort 0 marks the
            // main group and one with sort 1 marks the service group. If several entries match,
            // the last one in the list wins.
            var guidId = 0
            var serviceId = 0
            it.data?.forEach { res ->
                if (res.sort != null && res.pid == null && res.sort == 0) {
                    guidId = res.id
                }
                if (res.sort != null && res.pid == null && res.sort == 1) {
                    serviceId = res.id
                }
            }

            // Collects the main group's children, meaning entries whose pid equals the group id.
            // Top-level entries and other groups' children are skipped.
            if (guidId != 0) {
                it.data?.forEach { res ->
                    if (res.pid != null && res.pid == guidId) {
                        mainList.add(res)
                    }
                }
            }

            if (mainList.isNotEmpty()){
                mainList.forEach { res->
                    if (res.sort==null) res.sort = 0
                }
                if (mainList.size>1) {
                    // The sort is ascending and stable. Sorts of 2, null and 1 become 0 (the
                    // former null), 1 and 2, and equal sorts keep their response order.
                    mainList.sortWith(compareBy { res -> res.sort })
                }
                mainList.forEach { res->
                    mainInfoList.add(MenuCell(res))
                }
            }
            if (mainInfoList.isNotEmpty()) {
                // Type 0 sends the main group to the user grid. Any other value, including the
                // default -1 when nothing is stored, sends it to the staff grid.
                val userType = KvStore.getInt("USER_TYPE", -1)
                when (userType) {
                    0 -> {
                        genericAdapter.appendCells(mainInfoList)
                    }
                    else -> {
                        genericAdapterStaff.appendCells(mainInfoList)
                    }
                }
            }

            // Gathers the service group's children the same way as the main group, by matching pid
            // against serviceId.
            if (serviceId != 0) {
                it.data?.forEach { res ->
                    if (res.pid != null && res.pid == serviceId) {
                        serviceList.add(res)
                    }
                }
            }
            if (serviceList.isNotEmpty()){
                serviceList.forEach { res->
                    if (res.sort==null) res.sort = 0
                }
                if (serviceList.size>1) {
                    serviceList.sortWith(compareBy { res -> res.sort })
                }
                serviceList.forEach { res->
                    serviceInfoList.add(MenuCell(res))
                }
            }

            if (serviceInfoList.isNotEmpty()) {
                // The service group always goes to the service grid, whatever the user type. That
                // grid is hidden in the staff layout.
                genericAdapterService.appendCells(serviceInfoList)
            }
        }
        // Observed with the fragment as lifecycle owner. ResultForwarder passes results on to the
        // success callback above.
        menuList.observe(this, LambdaObserver(ResultForwarder(menuCallbacks)))

        val saleActivityHouse = accountViewModel.saleActivityPagedList()
        val saleActivityCallbacks = CallbackPair<ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>>()
        saleActivityCallbacks.onSuccess {
            // Each success replaces the list, which also initializes the lateinit field that
            // openMenuTarget checks.
            saleActivityList = mutableListOf()
            it.data?.result?.forEach {res ->
                saleActivityList.add(res)
            }
            // Every entry's picture is loaded into the same activityImage view, one after another
            // in list order.
            saleActivityList.forEach { res ->
                ImageLoader(this@PersonalFragment).load(bindingView.activityImage, res.pictrueUrl)
            }
        }
        saleActivityHouse.observe(this, LambdaObserver(ResultForwarder(saleActivityCallbacks)))
    }

    /**
     * Maps a menu cell's url key to a destination. Keys not listed here show a "not opened yet"
     * toast.
     */
    private fun openMenuTarget(url: String) {
        when (url) {
            "MyLove" -> startActivity(Intent(requireContext(), FavoriteListActivity::class.java))
            "MyCustomer" -> startActivity(Intent(requireContext(), CustomerInteractionActivity::class.java))
            "Invitation" -> startActivity(Intent(requireContext(), MyExtensionActivity::class.java))
            "MineCoupon" -> startActivity(Intent(requireContext(), MyCouponActivity::class.java))
            "MineProperty" -> {
                // The property page needs a mobile number. Without one, the phone edit screen is
                // launched first, and the property page opens when it returns.
                if (UserSession.mobileNumber.isEmpty()) {
                    fragmentForResultFactory.launch(Intent(requireContext(), UserPhoneModifyActivity::class.java)) {
                        onResult {
                            startActivity(Intent(requireContext(), PropertyActivity::class.java))
                        }
                    }
                } else {
                    startActivity(Intent(requireContext(), PropertyActivity::class.java))
                }
            }
            "BrowsingHistory" -> startActivity(Intent(requireContext(), HistoryActivity::class.java))
            "PrivateDomainHousing" -> startActivity(Intent(requireContext(), PrivateDomainHousingActivity::class.java))
            "Valuation" -> startActivity(Intent(requireContext(), EvaluationActivity::class.java))
            "StaffInteractive" -> startActivity(Intent(requireContext(), AldaVioActivity::class.java))
            "Shooting360" -> startActivity(Intent(requireContext(), Take360Activity::class.java))
            "Scan" -> {
                // Asks for storage and camera permissions. Only once they are granted does it
                // start the HMS scan on the host activity with REQUEST_CODE.
                permissionForFragmentResultFactory.launch(
                    requireActivity(),
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"),
                ) {
                    onGranted {
                        val options = HmsScanAnalyzerOptions.Creator().create()
                        ScanUtil.startScan(requireActivity(), REQUEST_CODE, options)
                    }
                }
            }
            "SystemMessageList" -> startActivity(Intent(requireContext(), SystemNotificationListActivity::class.java))
            "SaleActivity" -> if (this::saleActivityList.isInitialized) {
                SaleActivityDialogFragment(saleActivityList) { sa ->
                    if (sa != null) {
                        // A null selection from the dialog is ignored. A chosen activity is shown
                        // and then written to share history with this class's simple name, its
                        // title and its share URL.
                        requireActivity().showSaleActivities(sa)
                        wxShareHistoryViewModel.insertWxShareHistory(requireActivity(), this.javaClass.simpleName, sa.title.toString(), sa.shareUrl.toString(), 7, 0)
                    }
                }.show(childFragmentManager, "")
            }
            else -> ToastUtils.showShort(getString(R.string.not_opened_yet))
        }
    }

    /**
     * The staff layout hides the user cards and user settings icon, and shows the staff grid, the
     * agent info button and the follow icon. showUserLayout below toggles exactly the opposite six
     * views.
     */
    private fun showStaffLayout() {
        with(bindingView) {
            cvMine.setGone()
            cvUserService.setGone()
            imgUserInfo.setGone()
            cvStaff.setVisible()
            mbPersonalInfo.setVisible()
            imgStaffFollow.setVisible()
        }
    }

    private fun showUserLayout() {
        bindingView.cvMine.setVisible()
        bindingView.cvUserService.setVisible()
        bindingView.imgUserInfo.setVisible()
        bindingView.cvStaff.setGone()
        bindingView.mbPersonalInfo.setGone()
        bindingView.imgStaffFollow.setGone()
    }

    /**
     * Assigned by the first successful sale activity response. openMenuTarget guards on
     * isInitialized before reading it.
     */
    private lateinit var saleActivityList: MutableList<SaleActivitylistResponse>

    /**
     * Launches an activity and runs the onResult block when it returns. The MineProperty branch
     * uses it.
     */
    @Inject lateinit var fragmentForResultFactory: FragmentForResultFactory

    /**
     * Used by the Scan branch to request runtime permissions before scanning.
     */
    @Inject lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory
    /**
     * Ends the StatService page span that onResume started, under the same page name.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(activity, pageName)
    }

    /**
     * Starts the page span and reloads menu and sale activity data on every return to the page,
     * not only the first.
     */
    override fun onResume() {
        super.onResume()
        StatService.onPageStart(activity, pageName)
        initData()
    }

    /**
     * The layout is first chosen from the stored type. The savedAccounts observer below may switch
     * it once the account loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userType = KvStore.getInt("USER_TYPE", -1)
        when (userType) {
            0 -> showUserLayout()
            else -> showStaffLayout()
        }
        genericAdapter = CellListAdapter(
            CellCallbacks(ImageLoader(this)).apply {
                // Looks the tapped cell up by position in the adapter's current list. Cells that
                // are not a MenuCell, or have a null or empty url, are ignored.
                onPositionSelected { position ->
                    (genericAdapter.currentList[position] as? MenuCell)?.let {
                        val url = it.homeTab.url
                        if (url != null && url.isNotEmpty()) openMenuTarget(url)
                    }
                }
            },
        )
        bindingView.listFirst.apply {
            // Three columns per row. The service and staff grids below use the same layout.
            layoutManager = GridLayoutManager(context, 3)
            adapter = genericAdapter
        }

        genericAdapterService = CellListAdapter(
            CellCallbacks(ImageLoader(this)).apply {
                onPositionSelected { position ->
                    (genericAdapterService.currentList[position] as? MenuCell)?.let {
                        val url = it.homeTab.url
                        if (url != null && url.isNotEmpty()) openMenuTarget(url)
                    }
                }
            },
        )
        bindingView.listSecond.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = genericAdapterService
        }
//staff信息模块
        genericAdapterStaff = CellListAdapter(
            CellCallbacks(ImageLoader(this)).apply {
                onPositionSelected { position ->
                    (genericAdapterStaff.currentList[position] as? MenuCell)?.let {
                        val url = it.homeTab.url
                        if (url != null && url.isNotEmpty()) openMenuTarget(url)
                    }
                }
            },
        )
        bindingView.listThird.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = genericAdapterStaff
        }
        // First load for this view. onResume calls initData again when the fragment resumes.
        initData()

        // Only the first saved account counts. Status 0 shows the user layout and parses the info
        // JSON as a user, and any other status parses it as staff.
        accountViewModel.savedAccounts.observe(
            viewLifecycleOwner,
        ) { userInfo ->
            if (userInfo.isNotEmpty()) {
                val json = userInfo[0]
                if (json.status == 0) {
                    showUserLayout()
                    val userAdapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                    // A parse failure gives null, so the name, avatar and tag end up null and the
                    // avatar loader gets a null URL.
                    val account = try {
                        userAdapter.fromJson(json.info)
                    } catch (ex: Exception) {
                        null
                    }
                    with(bindingView) {
                        titleText.text = account?.name
                        atvNameEN.setGone()
                        ImageLoader(this@PersonalFragment).loadAvatar(imgAvatar, account?.headerImg, R.drawable.ic_account_photo_placeholder, R.drawable.ic_account_photo_placeholder)
                        // The avatar URL is stored in the view's tag next to the loaded image.
                        imgAvatar.tag = account?.headerImg
                    }
                } else {
                    showStaffLayout()
                    val staffAdapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                    staffInfo = try {
                        staffAdapter.fromJson(json.info)
                    } catch (ex: Exception) {
                        null
                    }
                    with(bindingView) {
                        titleText.text = staffInfo?.name
                        atvNameEN.setVisible()
                        atvNameEN.text = staffInfo?.englishName
                        ImageLoader(this@PersonalFragment).loadAvatar(imgAvatar, staffInfo?.headerImage, R.drawable.ic_account_photo_placeholder, R.drawable.ic_account_photo_placeholder)
                        imgAvatar.tag = staffInfo?.headerImage
                    }
                    // The staff mobile number is written to KvStore under MOBILE_NUMBER, and only
                    // when present.
                    staffInfo?.mobilePhone?.let { mobilePhone ->
                        KvStore.put("MOBILE_NUMBER", mobilePhone)
                    }
                    // The QR request runs only when the staff record has a keyId. An empty or
                    // missing value leaves qrCodeMini unchanged.
                    staffInfo?.keyId?.let { keyId ->
                        val qrCode = agentViewModel.getUnlimitedQRCode(keyId)
                        val qrCodeCallbacks = CallbackPair<ResponseResult<CommonResponse>>()
                        qrCodeCallbacks.onSuccess { response ->
                            if (response.data?.value?.isNotEmpty() == true) {
                                qrCodeMini = response.data?.value.toString()
                            }
                        }
                        // Each account emission with a keyId starts another request and adds
                        // another observer, owned by the fragment's lifecycle.
                        qrCode.observe(this, LambdaObserver(ResultForwarder(qrCodeCallbacks)))
                    }
                }
            }
        }

        // Users open user settings, and staff open agent settings from the info button.
        bindingView.imgUserInfo.setOnDebouncedClickListener {
            startActivity(Intent(requireContext(), SettingUserActivity::class.java))
        }
        bindingView.mbPersonalInfo.setOnDebouncedClickListener {
            startActivity(Intent(requireContext(), SettingAgentActivity::class.java))
        }
        bindingView.imgStaffFollow.setOnDebouncedClickListener {
            // The follow dialog opens only after staff info has parsed. phone_number is taken from
            // extTitleCh, and qr_code_mini may still be empty if the QR request has not returned.
            if (staffInfo != null) {
                AgentScanDialogFragment().apply {
                    arguments = bundleOf(
                        "agent_name_cn" to staffInfo!!.name,
                        "agent_name_en" to staffInfo!!.englishName,
                        "phone_number" to staffInfo!!.extTitleCh,
                        "qr_code" to staffInfo!!.qRCodeImg,
                        "agent_avatar" to staffInfo!!.headerImage,
                        "qr_code_mini" to qrCodeMini,
                    )
                }.show(childFragmentManager, "")
            }
        }
    }

    companion object {
        /**
         * Request code passed to ScanUtil.startScan when the Scan menu starts a scan.
         */
        const val REQUEST_CODE = 200
    }
}
