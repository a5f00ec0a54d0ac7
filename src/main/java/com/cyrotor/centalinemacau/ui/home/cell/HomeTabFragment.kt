/*
 * Shows one page of home shortcut tabs in a five-column grid and routes taps on them. Page 0 takes
 * the first ten tabs and page 1 the rest. A tab whose jumpUrl is "ClinchDeal" sets a pending flag
 * and passes a login check, then reads the first saved account to choose between opening
 * TransactionActivity and asking the user to bind an inviter. Every other tab goes to
 * DeepLinkRouter. The click handler, the account observers and the dialog share the pending flag,
 * so only the first account result after a tap acts.
 */
package com.cyrotor.centalinemacau.ui.home.cell

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RecyclerListBinding
import app.permission.FragmentForResultFactory
import app.home.TabCell
import image.ImageLoader
import app.navigation.DeepLinkRouter
import app.session.UserSession
import app.util.applyButtonColors
import com.cyrotor.centalinemacau.data.response.HomeTabResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionActivity
import com.cyrotor.centalinemacau.ui.transaction.TransactionActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The defaults are for the framework's re-creation (rotation, process restore): such a page shows
 * no tabs, and the home's tab row builds its pages again.
 */
@AndroidEntryPoint
class HomeTabFragment(val list: List<HomeTabResponse> = emptyList(),
                      private val pagerIndex: Int = 0) : Hilt_HomeTabFragment<RecyclerListBinding>() {

    /**
     * Created in onViewCreated; the tap callback reads its current list to turn a position into a
     * cell.
     */
    private lateinit var genericAdapter: CellListAdapter

    @Inject
    lateinit var fragmentFactory: FragmentForResultFactory

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding {
        return RecyclerListBinding.inflate(layoutInflater)
    }

    private val accountViewModel by activityViewModels<AccountViewModel>()

    /**
     * Set true by a ClinchDeal tap and cleared after the first non-empty account list. While it is
     * false, the observers and the dialog do nothing, so later savedAccounts emissions don't open
     * screens again.
     */
    private var clinchDealPending = false

    /**
     * With a user key the saved accounts are checked at once. Without one, LoginActivity is
     * launched through the result factory and the same check runs on its result.
     */
    private fun onClinchDealClick() {
        if (UserSession.hasUserKeyId) {
            if (!clinchDealPending) {
                return
            }
            // Tied to the view lifecycle, so observing stops when the view is destroyed. A null or
            // empty list leaves the flag set and waits for the next emission.
            accountViewModel.savedAccounts.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    // For status 0 the stored info JSON is parsed and its superiorCode decides the
                    // outcome. Any other status opens the deal screen directly.
                    if (it.first().status == 0) {
                        val accountInfoStr = it.first().info
                        val jsonAdapter: JsonAdapter<UserInfoResponse> =
                            Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                        // A malformed info string yields null instead of throwing. Then neither a
                        // screen nor the dialog opens, but the flag is still cleared below.
                        val accountInfoObj = try {
                            jsonAdapter.fromJson(accountInfoStr)
                        } catch (e: Exception) {
                            null
                        }
                        if (accountInfoObj != null) {
                            val superCode = accountInfoObj.superiorCode
                            if (!superCode.isNullOrEmpty() && clinchDealPending) {
                                val intent = Intent(requireContext(), TransactionActivity::class.java)
                                startActivity(intent)
                            } else {
                                showBindInviterDialog()
                            }
                        }
                    } else {
                        if (clinchDealPending) {
                            val intent = Intent(
                                requireContext(),
                                TransactionActivity::class.java
                            )
                            startActivity(intent)
                        }
                    }
                    // Cleared for any non-empty list, so a later emission cannot act on the old
                    // tap.
                    clinchDealPending = false
                }
            }
        } else {
            val intent = Intent(activity, LoginActivity::class.java)
            fragmentFactory.launch(intent) {
                onResult {
                    if (!clinchDealPending) {
                        return@onResult
                    }
                    // Same decision as the branch with a user key, run once the login screen has
                    // returned.
                    accountViewModel.savedAccounts.observe(viewLifecycleOwner) {
                        if (!it.isNullOrEmpty()) {
                            if (it.first().status == 0) {
                                val accountInfoStr = it.first().info
                                val jsonAdapter: JsonAdapter<UserInfoResponse> =
                                    Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                                val accountInfoObj = try {
                                    jsonAdapter.fromJson(accountInfoStr)
                                } catch (e: Exception) {
                                    null
                                }
                                if (accountInfoObj != null) {
                                    val superCode = accountInfoObj.superiorCode
                                    if (!superCode.isNullOrEmpty() && clinchDealPending) {
                                        val intent = Intent(requireContext(), TransactionActivity::class.java)
                                        startActivity(intent)
                                    } else {
                                        showBindInviterDialog()
                                    }
                                }
                            } else {
                                if (clinchDealPending) {
                                    val intent = Intent(requireContext(), TransactionActivity::class.java)
                                    startActivity(intent)
                                }
                            }
                            clinchDealPending = false
                        }
                    }
                }
            }
        }
    }

    private fun showBindInviterDialog() {
        // Checked again because the caller also lands here when the flag is already false, and
        // then no dialog should appear.
        if (!clinchDealPending) {
            return
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("綁定邀請人後才可以查看更多成交哦！")
            .setNegativeButton("知道了") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("去綁定") { dialog, _ ->
                dialog.dismiss()
                // The positive button opens MyExtensionActivity; the negative one only dismisses.
                val intent = Intent(requireContext(), MyExtensionActivity::class.java)
                startActivity(intent)
            }
            .create()
        dialog.applyButtonColors().show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingView

        val imageLoader = ImageLoader(this)
        val listener = CellCallbacks(imageLoader)
        listener.onPositionSelected {
            // The callback gets an adapter position, so it indexes the list currently shown. Cells
            // that are not TabCell are ignored.
            val cell = genericAdapter.currentList[it]

            if (cell is TabCell) {
                val tabCell = cell
                // Only the exact jumpUrl "ClinchDeal" takes the in-app path. A null or empty
                // jumpUrl goes to the router with empty data, and isLogin defaults to false.
                if (!tabCell.tab.jumpUrl.isNullOrEmpty() && tabCell.tab.jumpUrl == "ClinchDeal") {
                    clinchDealPending = true
                    onClinchDealClick()
                } else {
                    DeepLinkRouter.openWithLoginCheck(requireActivity(), tabCell.tab.jumpUrl, tabCell.tab.jumpData ?: "", tabCell.tab.isLogin ?: false)
                }
            }
        }
        genericAdapter = CellListAdapter(listener)

        val recyclerView = binding.listView
        // Five columns, so the ten tabs of page 0 fill two rows.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = genericAdapter

        // With 13 tabs, page 0 shows indexes 0–9 and page 1 shows 10–12. Any other pagerIndex
        // submits nothing and the grid stays empty.
        when(pagerIndex) {
            0 -> {
                var cells = arrayListOf<TabCell>()
                list.forEachIndexed { index: Int, homeTabResponse: HomeTabResponse ->
                    if (index < 10) {
                        cells.add(TabCell(homeTabResponse))
                    }
                }
                genericAdapter.submit(cells)
            }
            1 -> {
                var cells = arrayListOf<TabCell>()
                list.forEachIndexed { index: Int, homeTabResponse: HomeTabResponse ->
                    if (index >= 10) {
                        cells.add(TabCell(homeTabResponse))
                    }
                }
                genericAdapter.submit(cells)
            }
        }
    }
}
