/*
 * Home screen fragment that builds a scrolling list of cells from the server's module
 * configuration, with three pager tabs below it, and routes taps on those cells to screens or
 * links. The cell adapter reports taps through three callbacks that carry a list position, an
 * optional inner index and a type code from the companion object. Each handler looks up the cell
 * at that position in homeAdapter.currentList and opens an activity, a web page or a deep link.
 * Data comes from LiveData in the activity-scoped view models: module config on refresh, then a
 * coupon dialog followed by an advert dialog once the view is created. Transaction taps pass a
 * login check and then observe the saved accounts, gated by pending flags so that only one
 * navigation happens per tap.
 */
package com.cyrotor.centalinemacau.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.cyrotor.centalinemacau.data.response.CouponListResponse
import com.cyrotor.centalinemacau.data.response.HomeBannerResponse
import com.cyrotor.centalinemacau.data.response.HomeDiamondResponse
import com.cyrotor.centalinemacau.data.response.HomeLiveInfo
import com.cyrotor.centalinemacau.data.response.HomeModuleResponse
import com.cyrotor.centalinemacau.data.response.HomeTabResponse
import com.cyrotor.centalinemacau.data.response.HomeTransactionItemResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.HomeCouponDialogFragment
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.home.homebottom.HomeLatestFragment
import com.cyrotor.centalinemacau.ui.home.homebottom.HomePriceCutFragment
import com.cyrotor.centalinemacau.ui.home.homebottom.HomeRecommendFragment
import com.cyrotor.centalinemacau.ui.home.search.BuildingSearchActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionActivity
import com.cyrotor.centalinemacau.ui.transaction.TransactionActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.widgets.HomeAdDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.moshi.Moshi

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.binding.CollapsingHomeBinding

import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.applyButtonColors
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage

import image.ImageLoader

import app.permission.FragmentForResultFactory

import app.home.HomeADBannerCellFactory
import app.home.HomeTabRootCell
import app.home.AdvertiseCell
import app.home.TransactionCellFactory
import app.home.HomeBannerCell
import app.home.LiveBroadcastCell
import app.home.DiamondListCell
import app.home.SearchCell

import app.adapter.CellListAdapter
import app.adapter.CellCallbacks
import app.adapter.TransactionAdapter
import app.adapter.Cell

import app.pager.FragmentListAdapter

import app.session.UserSession

import app.navigation.DeepLinkRouter

/**
 * 首页
 */
@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment<CollapsingHomeBinding>() {
    /**
     * Lazy because resources need an attached context; it is resolved on first use, which is the
     * first onResume.
     */
    private val lazyTitle = lazy { resources.getString(R.string.nav_name_home) }

    //页面名称
    private fun getPageName(): String {
        return lazyTitle.value
    }

    /**
     * Ends the analytics page that onResume started, under the same page name, so each visible
     * period is recorded between resume and pause.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(activity, getPageName())
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(activity, getPageName())
    }

    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments in that activity and outlives this fragment's view.
     */
    private val accountViewModel by activityViewModels<AccountViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /*获取原始数据源*/
    private var moduleItems: MutableList<Cell> = arrayListOf()

    /**
     * Assigned in onViewCreated after the callbacks are registered; the callbacks read it only
     * when a tap happens, by which time it is set.
     */
    private lateinit var homeAdapter: CellListAdapter

    private val tabTitles: MutableList<String> = arrayListOf()

    /**
     * Injected by Hilt and used to start LoginActivity and receive its result in requireLoginThen
     * and openTransactionList.
     */
    @Inject
    lateinit var fragmentFactory: FragmentForResultFactory

    /**
     * Holds -1 until loadModules meets a live module, then the index of that module in the
     * server's module list; onRefresh skips the live-card update while it is -1.
     */
    private var liveItemPosition =
        -1 //LiveBroadCastCell所在位置

    /**
     * Ignores the container argument and inflates with the fragment's own layoutInflater.
     */
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CollapsingHomeBinding {
        return CollapsingHomeBinding.inflate(layoutInflater)
    }

    /**
     * Callback holder handed to CellListAdapter; it exposes the hosting activity through
     * activity2, and onViewCreated registers the tap handlers on it.
     */
    class ActivityHomeAdapter(val activity1: FragmentActivity, imageLoader: ImageLoader) :
        CellCallbacks(imageLoader) {
        override val activity2: FragmentActivity?
            get() = activity1
    }

    /**
     * Order matters here: the handlers are registered before the adapter is wrapped in
     * CellListAdapter, and the list and pager are set up before loadCoupons starts the dialog
     * chain.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the refresh layout by the status-bar height so the list starts below the status
        // bar; the insets are returned unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(bindingView.refreshLayout) { _, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            bindingView.refreshLayout.setPadding(0, statusBars.top, 0, 0)
            insets
        }
        val adapter = ActivityHomeAdapter(requireActivity(), ImageLoader(this))
        // The argument is a position in homeAdapter.currentList; only search and small-advert
        // cells react, and taps on any other cell type are ignored.
        adapter.onPositionSelected {
            when (val cell = homeAdapter.currentList[it]) {
                is SearchCell -> {
                    startActivity(
                        Intent(
                            requireContext(),
                            BuildingSearchActivity::class.java
                        )
                    )
                }

                is AdvertiseCell -> {
                    // If the cell has no advertise data, this passes an empty URL, a null key and
                    // no login requirement.
                    openUrl(
                        cell.getData().advertise?.appJumpUrl ?: "",
                        cell.getData().advertise?.keyId,
                        cell.getData().advertise?.isLogin ?: false
                    )
                }
            }
        }
        // The pos argument is a list position for every type except TYPE_COPYRIGHT, where it
        // selects one of three legal links.
        adapter.onRangeChanged { pos, type ->
            when (type) {
                TYPE_LIVE_BROAD_CAST -> {
                    when (val cell = homeAdapter.currentList[pos]) {
                        is LiveBroadcastCell -> {
                            // Live taps pass an empty param, so openUrl forwards no H5 argument.
                            openUrl(cell.liveInfo.appJumpUrl, "", cell.liveInfo.isLogin ?: false)
                        }
                    }
                }

                TYPE_LIVE_BROAD_CAST_CLOSE -> {
                    when (homeAdapter.currentList[pos]) {
                        is LiveBroadcastCell -> {
                            // Passes the type code as a change payload, so the live cell's binder
                            // can react to it without a full rebind; only a LiveBroadcastCell at
                            // that position is notified.
                            homeAdapter.notifyItemChanged(pos, TYPE_LIVE_BROAD_CAST_CLOSE)
                        }
                    }
                }

                TYPE_LIVE_BROAD_CAST_START -> {
                    when (homeAdapter.currentList[pos]) {
                        is LiveBroadcastCell -> {
                            homeAdapter.notifyItemChanged(pos, TYPE_LIVE_BROAD_CAST_START)
                        }
                    }
                }

                // Positions 0, 1 and 2 each open a fixed page in WebActivity under the WEB_URL
                // key; any other value does nothing.
                TYPE_COPYRIGHT -> {
                    when (pos) {
                        0 -> {
                            val bundle = bundleOf("WEB_URL" to "https://mo.property-app.example/app/yszc.htm")
                            val intent = Intent(requireContext(), WebActivity::class.java)
                            if (bundle != null) {
                                intent.putExtras(bundle)
                            }
                            startActivity(intent)
                        }

                        1 -> {
                            val bundle = bundleOf("WEB_URL" to "https://mo.property-app.example/Other/AppOther?type=Other_Terms")
                            val intent = Intent(requireContext(), WebActivity::class.java)
                            if (bundle != null) {
                                intent.putExtras(bundle)
                            }
                            startActivity(intent)
                        }

                        2 -> {
                            val bundle = bundleOf("WEB_URL" to "https://beian.miit.gov.cn/")
                            val intent = Intent(requireContext(), WebActivity::class.java)
                            if (bundle != null) {
                                intent.putExtras(bundle)
                            }
                            startActivity(intent)
                        }
                    }
                }

                // Arms the flag before the login check and passes an empty estate, so the
                // transaction screen opens with an empty SEARCH_TITLE.
                TYPE_TRANSACTION -> {
                    pendingNavigation = true
                    requireLoginThen("")
                }
            }
        }
        // Receives the list position of the cell, the index of the tapped item inside that cell's
        // own list, and the type code.
        adapter.onTripleChanged { pos, index, type ->
            when (type) {
                TYPE_AD -> {
                    when (val cell = homeAdapter.currentList[pos]) {
                        is HomeBannerCell -> {
                            // Opens the tapped banner entry with that entry's own key and login
                            // requirement.
                            openUrl(
                                cell.list[index].appUrl,
                                cell.list[index].keyId,
                                cell.list[index].isLogin
                            )
                        }
                    }
                }

                // For an advert banner entry, a linked building takes precedence over a linked
                // estate; if both are null the tap does nothing.
                TYPE_OTHER_AD -> {
                    when (val cell = homeAdapter.currentList[pos]) {
                        is HomeADBannerCellFactory -> {
                            val rentalType: String
                            val building = cell.banners[index].building
                            if (building != null) {
                                // Maps sellType to "S" when it equals one of the three listed
                                // values and to "R" otherwise, including when sellType is null;
                                // for example, a null sellType gives "R".
                                rentalType =
                                    if (building.sellType?.equals("放售") == true || building.sellType?.equals(
                                            "售"
                                        ) == true || building.sellType?.equals("S") == true
                                    ) "S" else "R"
                                val bundle = bundleOf(
                                    "RENTAL_TYPE" to rentalType,
                                    "PROPERTY_ID" to building.id.toString(),
                                    "SALE_TYPE" to ""
                                )
                                val intent =
                                    Intent(requireContext(), BuildingDetailActivity::class.java)
                                if (bundle != null) {
                                    intent.putExtras(bundle)
                                }
                                startActivity(intent)
                                // Returns so that an entry with both a building and an estate
                                // opens only the building detail.
                                return@onTripleChanged
                            }
                            val adEstate = cell.banners[index].adEstate
                            if (adEstate != null) {
                                val bundle = bundleOf("KEY_ID" to adEstate.keyId)
                                val intent =
                                    Intent(requireContext(), EstateBookDetailActivity::class.java)
                                if (bundle != null) {
                                    intent.putExtras(bundle)
                                }
                                startActivity(intent)
                            }
                        }
                    }
                }

                //diamond数据
                TYPE_DIAMOND_N -> {
                    when (val cell = homeAdapter.currentList[pos]) {
                        is DiamondListCell -> {
                            val _adapterData = cell.diamonds
                            val adapterData = _adapterData[index]
                            // True only when topCke is present and non-empty; for example, a
                            // topCke of "" takes the else branch, which passes null, and openUrl
                            // then sends "" as the param.
                            val jump =
                                !adapterData.htmlDesign?.topCke.isNullOrEmpty()

                            if (jump) {
                                openUrl(
                                    adapterData.appUrl,
                                    adapterData.htmlDesign?.topCke,
                                    adapterData.isLogin
                                )
                            } else {
                                openUrl(
                                    adapterData.appUrl,
                                    null,
                                    adapterData.isLogin
                                )
                            }
                        }
                    }

                }
            }
        }
        // Wraps the callback holder; the handlers above index into this adapter's currentList, so
        // positions refer to the list last submitted by loadModules.
        homeAdapter = CellListAdapter(adapter)
        bindingView.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = homeAdapter
        }
        bindingView.refreshLayout.autoRefresh()
        // onRefresh is the only caller of loadModules, so the module list is filled only through
        // this listener.
        bindingView.refreshLayout.setOnRefreshListener { onRefresh() }
        // The debounced listener prevents rapid repeat taps from opening the web page more than
        // once.
        bindingView.imageFloat.setOnDebouncedClickListener {
            val bundle = bundleOf(
                "WEB_TITLE" to "示例大灣區指數",
                "WEB_URL" to "http://hk.property-app.example/greater-bay-area/?lang=zh"
            )
            val intent = Intent(requireContext(), WebActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
        }
        // The fragment order must match the order of tabTitles below, because the mediator and
        // setTabTitles both work by position.
        val fragments: MutableList<Fragment> = arrayListOf()
        fragments.add(HomeRecommendFragment())
        fragments.add(HomeLatestFragment())
        fragments.add(HomePriceCutFragment())

        val pagerAdapter = FragmentListAdapter(requireActivity(), fragments)
        bindingView.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            this.adapter = pagerAdapter
        }
        tabTitles.add(resources.getString(R.string.title_home_building_selected_promotions))
        tabTitles.add(resources.getString(R.string.title_home_building_newest))
        tabTitles.add(resources.getString(R.string.title_home_building_lately))
        // Links tab selection with pager paging; configureTab is called once for each page
        // position.
        TabLayoutMediator(
            bindingView.tabLayout,
            bindingView.pager
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()
        bindingView.tabLayout.setTabTitles(tabTitles)
        // Starts the dialog chain: coupons first, then the advert dialog.
        loadCoupons()
    }

    /**
     * Shows the coupon dialog when the coupon list is non-empty and hands it loadAdvertise as its
     * first callback; an empty list or a failed request goes straight to loadAdvertise.
     */
    private fun loadCoupons() {
        val callbacks = CallbackPair<ResponseResult<ResponseResultHeader<CouponListResponse>>>()
        callbacks.onSuccess { value ->
            if (value.data?.result?.isNotEmpty() == true) {
                HomeCouponDialogFragment(
                    value.data?.result.orEmpty(),
                    { loadAdvertise() },
                    { DeepLinkRouter.openWithLoginCheck(requireActivity(), "MineCoupon") }).show(
                    parentFragmentManager,
                    ""
                )
            } else {
                loadAdvertise()
            }
        }
        callbacks.onFailure {
            loadAdvertise()
        }
        // ResultForwarder sends each emitted result to the onSuccess or onFailure callback; the
        // observer is bound to the fragment's lifecycle, not to the view's.
        homeViewModel.getCouponAdvertise().observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    /**
     * Called by TabLayoutMediator for each tab; the tab titles come from setTabTitles, not from
     * here.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {

    }

    /**
     * Shows only the first advert in the result, with a click handler that opens its URL without
     * requiring login; a null or empty result shows nothing, and a failed request shows a toast.
     */
    private fun loadAdvertise() {
        val callbacks = CallbackPair<ResponseResult<ResponseResultHeader<AdvertiseResponse>>>()
        callbacks.onSuccess {
            it.data?.result?.let { adList ->
                if (adList.isNotEmpty())
                    HomeAdDialogFragment(
                        adList[0]
                    ) { jumpUrl, keyId ->
                        openUrl(jumpUrl, keyId, false)
                    }.show(parentFragmentManager, "")
            }
        }
        callbacks.onFailure {
            showFragmentToastMessage(resources.getString(R.string.command_service_error))
        }
        homeViewModel.getAdvertise(2).observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    /**
     * Converts each server module, in server order, into zero or more cells keyed by its numeric
     * module code, then submits the whole list at once; null models and unknown codes add nothing.
     */
    private fun loadModules() {
        val callbacks = CallbackPair<ResponseListResult<HomeModuleResponse?>>()
        callbacks.onSuccess { value ->
            //更新成功/失败
            bindingView.refreshLayout.finishRefresh()
            // A null data list returns early, so the cells from the last successful load stay on
            // screen.
            val modules = value.data ?: return@onSuccess
            // A new list is built on each load instead of clearing the old one, so the list
            // already submitted to the adapter is not changed in place.
            moduleItems = arrayListOf()
            // mapIndexed is used only to walk the modules with their index; its result is not
            // used.
            modules.mapIndexed { index, model ->
                val realData = model?.getRealData()
                when (model?.module) {
                    // 1 首页banner
                    1 -> {
                        val cells = arrayListOf<Cell>()
                        // Only the outer List type is checked at runtime; the element type in the
                        // cast is not checked, because of type erasure.
                        if (realData is List<*>) {
                            cells.add(HomeBannerCell(realData as List<HomeBannerResponse>))
                        }
                        moduleItems.addAll(cells)
                    }
                    // 首页搜索栏
                    2 -> {
                        moduleItems.add(SearchCell())
                    }
                    //tab
                    3 -> {
                        // A tab module is added only when its list is non-empty, whereas the
                        // banner, diamond and advert banner modules are added even when empty.
                        if (realData is List<*> && realData.isNotEmpty())
                            moduleItems.add(HomeTabRootCell(realData as List<HomeTabResponse>))
                    }
                    4 -> {
                        if (realData is List<*>) {
                            moduleItems.add(DiamondListCell(realData as List<HomeDiamondResponse>))
                        }
                    }
                    //广告
                    5 -> {
                        val cells = arrayListOf<Cell>()
                        if (realData is List<*>) {
                            cells.add(HomeADBannerCellFactory(realData as List<AdvertiseResponse>))
                        }
                        moduleItems.addAll(cells)
                    }
                    //小广告
                    6 -> {
                        // A small advert must arrive as a single AdvertiseResponse, not a list;
                        // anything else is skipped.
                        if (realData is AdvertiseResponse) {
                            moduleItems.add(AdvertiseCell(realData))
                        }
                    }
                    //最新成交案例list
                    7 -> {
                        if (realData is List<*> && realData.isNotEmpty()) {
                            // The whole transaction list becomes at most one cell, built by
                            // buildTransactionItems.
                            moduleItems.addAll(buildTransactionItems(realData as List<HomeTransactionItemResponse>))
                        }
                    }
                    //直播
                    8 -> {
                        if (realData is HomeLiveInfo) {
                            // Records the module's index in the server list, which is the value
                            // onRefresh later passes to notifyItemChanged.
                            liveItemPosition = index
                            moduleItems.add(LiveBroadcastCell(realData))
                        }
                    }

                    else -> Unit
                }
            }
            // Replaces the adapter's contents with the new cells; the tap handlers then resolve
            // positions against this list.
            homeAdapter.submit(moduleItems)
        }
        callbacks.onFailure {
            bindingView.refreshLayout.finishRefresh()
        }
        homeViewModel.getAppHomeModuleConfig().observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    /**
     * Wraps the transactions in a single TransactionCellFactory whose inner adapter reports taps
     * by position; it returns an empty list when the fragment has no context.
     */
    private fun buildTransactionItems(
        transactionList: List<HomeTransactionItemResponse>
    ): List<Cell> {
        val cells = mutableListOf<Cell>()
        context?.let {
            val adapter = TransactionAdapter(it, transactionList) { transactionPosition ->
                transactionItemClick(transactionList, transactionPosition)
            }
            cells.add(TransactionCellFactory(it, adapter))
        }

        return cells
    }

    /**
     * Set to true by every transaction tap and reset by the observer in openTransactionSearch
     * after it handles an emission, so later emissions of savedAccounts do nothing.
     */
    private var pendingNavigation = false
    // The estate of the pending tap, so that an observer left by an earlier tap does not open its own.
    private var pendingEstate: String? = null

    /**
     * The modulo maps any reported position into the list: with 5 items, position 7 selects item
     * 2. The list is never empty here, because loadModules builds this cell only from non-empty
     * lists.
     */
    private fun transactionItemClick(items: List<HomeTransactionItemResponse>, position: Int) {
        val item = items[position % items.size]
        pendingNavigation = true
        requireLoginThen(item.estatesName)
    }

    /**
     * Shown when the account has status 0 and no superiorCode; the positive button opens
     * MyExtensionActivity.
     */
    private fun showInviteRequiredDialog() {
        AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("綁定邀請人後才可以查看更多成交哦！")
            .setNegativeButton("知道了") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("去綁定") { _, _ ->
                startActivity(Intent(requireContext(), MyExtensionActivity::class.java))
            }.create().applyButtonColors().show()
    }

    /**
     * Records the tapped estate before navigating. A logged-in user goes straight on; otherwise
     * LoginActivity is launched and the same estate is opened from its result callback.
     */
    private fun requireLoginThen(estate: String?) {
        pendingEstate = estate
        if (UserSession.hasUserKeyId) {
            openTransactionSearch(estate)
        } else {
            fragmentFactory.launch(Intent(activity, LoginActivity::class.java)) {
                onResult {
                    openTransactionSearch(estate)
                }
            }
        }
    }

    /**
     * Each call adds a new observer for the view's lifetime. The check against pendingEstate means
     * only the latest tap acts: if estate A is tapped and then estate B, A's observer sees B
     * pending and returns, while B's observer navigates and clears the flag.
     */
    private fun openTransactionSearch(estate: String?) {
        accountViewModel.savedAccounts
            .observe(viewLifecycleOwner) { orders ->
                if (!orders.isNullOrEmpty()) {
                    // This flag limits navigation to one per tap, made by the observer of the tapped
                    // estate. Emissions without a pending request are ignored.
                    if (pendingNavigation.not() || estate != pendingEstate) return@observe
                    // Only the first saved account is checked; status 0 requires an invite code,
                    // parsed from its info JSON, before transactions can be opened.
                    if (orders.first().status == 0) {
                        val buildingData = orders.first().info
                        val jsonAdapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                        // A parse failure yields null, which skips both the navigation and the
                        // dialog.
                        val userInfo = try {
                            jsonAdapter.fromJson(buildingData)
                        } catch (e: Exception) {
                            null
                        }
                        userInfo?.let {
                            if (!it.superiorCode.isNullOrEmpty()) {
                                // Non-empty superiorCode opens the transaction screen titled with
                                // the estate; empty superiorCode shows the invite dialog instead.
                                val bundle = bundleOf("SEARCH_TITLE" to estate)
                                val intent =
                                    Intent(requireContext(), TransactionActivity::class.java)
                                if (bundle != null) {
                                    intent.putExtras(bundle)
                                }
                                startActivity(intent)
                            } else {
                                showInviteRequiredDialog()
                            }
                        }

                    } else {
                        // Any status other than 0 opens the transaction screen without checking an
                        // invite code.
                        val bundle = bundleOf(
                            "SEARCH_TITLE" to estate
                        )
                        val intent = Intent(requireContext(), TransactionActivity::class.java)
                        if (bundle != null) {
                            intent.putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                    // Cleared after every handled emission, including one whose JSON could not be
                    // parsed, so that tap ends without navigating.
                    pendingNavigation = false
                }
            }

    }

    // Limits openTransactionList to one navigation per tap, as pendingNavigation does for search.
    private var pendingListNavigation = false

    /**
     * Applies the same account rules as openTransactionSearch, but without a search title and
     * with its own pending flag, so a later emission does not navigate again.
     */
    private fun openTransactionList() {
        // The flag is armed before either branch, so the first emission that has accounts, whether
        // now or after login, navigates once and clears it.
        pendingListNavigation = true
        if (UserSession.hasUserKeyId) {
            // Unlike openTransactionSearch, there is no estate check here; only the flag stops
            // older observers from navigating again.
            accountViewModel.savedAccounts
                .observe(viewLifecycleOwner) { orders ->
                    if (!orders.isNullOrEmpty() && pendingListNavigation) {
                        if (orders.first().status == 0) {
                            val buildingData = orders.first().info
                            val jsonAdapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                            val userInfo = try {
                                jsonAdapter.fromJson(buildingData)
                            } catch (e: Exception) {
                                null
                            }
                            userInfo?.let {
                                if (!it.superiorCode.isNullOrEmpty()) {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            TransactionActivity::class.java
                                        )
                                    )
                                } else {
                                    showInviteRequiredDialog()
                                }
                            }

                        } else {
                            startActivity(Intent(requireContext(), TransactionActivity::class.java))
                        }
                        pendingListNavigation = false
                    }
                }
        } else {
            // When the user is not logged in, the observer is registered only from the login
            // result callback, so nothing happens if login gives no result.
            fragmentFactory.launch(Intent(activity, LoginActivity::class.java)) {
                onResult {
                    accountViewModel.savedAccounts
                        .observe(viewLifecycleOwner) { orders ->
                            if (!orders.isNullOrEmpty() && pendingListNavigation) {
                                if (orders.first().status == 0) {
                                    val buildingData = orders.first().info
                                    val jsonAdapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                                    val userInfo = try {
                                        jsonAdapter.fromJson(buildingData)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    userInfo?.let {
                                        if (!it.superiorCode.isNullOrEmpty()) {
                                            startActivity(
                                                Intent(
                                                    requireContext(),
                                                    TransactionActivity::class.java
                                                )
                                            )
                                        } else {
                                            showInviteRequiredDialog()
                                        }
                                    }
                                } else {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            TransactionActivity::class.java
                                        )
                                    )
                                }
                                // Reset inside the post-login observer as well, so a later
                                // emission from the same observer is ignored.
                                pendingListNavigation = false
                            }
                        }
                }
            }
        }

    }

    /**
     * 打开跳转地址
     * @param url 跳转地址
     * @param param H5传参
     * @param isLogin 是否需要登录
     */
    private fun openUrl(url: String?, param: String?, isLogin: Boolean) {

        // The "ClinchDeal" URL is handled here and opens the transaction list, ignoring param and
        // isLogin; every other URL, including null, goes to the router with a null param turned
        // into "".
        if (url.isNullOrEmpty().not() && url == "ClinchDeal") {
            openTransactionList()
            return
        }
        DeepLinkRouter.openWithLoginCheck(requireActivity(), url, param ?: "", isLogin)
    }

    /**
     * Reloads the modules and sends the START payload to the recorded live-card position from the
     * last load, if there is one.
     */
    private fun onRefresh() {
        loadModules()
        // 刷新直播卡片
        if (liveItemPosition != -1) {
            homeAdapter.notifyItemChanged(liveItemPosition, TYPE_LIVE_BROAD_CAST_START)
        }
    }


    /**
     * Type codes shared with the cell adapter's callbacks; 81 and 82 also serve as
     * notifyItemChanged payloads for the live card, and TYPE_HEADER_TITLE is not matched by any
     * handler here.
     */
    companion object {
        const val TYPE_AD = 0
        const val TYPE_TRANSACTION = 2
        const val TYPE_COPYRIGHT = 3
        const val TYPE_OTHER_AD = 5
        const val TYPE_HEADER_TITLE = 4
        const val TYPE_LIVE_BROAD_CAST = 8 //Live Broadcast
        const val TYPE_LIVE_BROAD_CAST_CLOSE = 81 //Live Broadcast close
        const val TYPE_LIVE_BROAD_CAST_START = 82 //Live Broadcast start
        const val TYPE_DIAMOND_N = 9 //Diamond
    }
}
