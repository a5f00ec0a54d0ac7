/*
 * Walks from the launcher to a shop's share card over BackendRule's served data. It starts
 * ShopsListActivity from home tool 5, waits for a ShopDetailCell, and taps that row's share
 * button. It then checks that WxShareShowImageShopDialog names the shop and shows its three
 * channels and cancel at a real size. Finally it taps count_text and expects
 * ShareChangeImageShopDialog among the card's child fragments. The waiting, tapping and layout
 * helpers come from HomeTabTest and PersonalFragmentTest.
 */
package com.cyrotor.centalinemacau.widgets

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.home.HomeTabTest
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest
import com.cyrotor.centalinemacau.ui.shops.ShopsListActivity
import com.cyrotor.centalinemacau.widgets.share.ShareChangeImageShopDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageShopDialog
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shop.detail.ShopDetailCell

/** The share cards' dialogs, reached from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogsTest {
    @get:Rule val backend = BackendRule()

    /** Home's shops entry -> a shop's Share: its card shows the shop, the channels and "Change picture", which opens the picker. */
    @Test
    fun shopsShareCardShowsItsChannelsAndChangesItsPicture() {
        val main = MainActivityTest.launch()
        // tapTool gives back the intent that tapping tool 5 started, and the list activity is
        // built from it.
        val shops = Robolectric.buildActivity(ShopsListActivity::class.java, HomeTabTest.tapTool(main, 5, ShopsListActivity::class.java)).setup().get()
        val list: RecyclerView = shops.binding.recyclerView
        HomeTabTest.await("the shops") { HomeTabTest.cells(list).any { it is ShopDetailCell } }
        // The share button is taken from the first row whose cell is a ShopDetailCell, found again
        // after the wait so the index matches the loaded list.
        PersonalFragmentTest.tap(HomeTabTest.holder(list, HomeTabTest.cells(list).indexOfFirst { it is ShopDetailCell }).findViewById(R.id.button_share))
        // The dialog is committed after the tap, so this waits until it is added and its view
        // exists.
        HomeTabTest.await("the share card") { shops.supportFragmentManager.fragments.any { it is WxShareShowImageShopDialog && it.view != null } }
        val card = shops.supportFragmentManager.fragments.filterIsInstance<WxShareShowImageShopDialog>().single()
        val root = card.requireView()
        HomeTabTest.await("the card shows the shop") { root.findViewById<TextView>(R.id.detail_text).text.toString() == "Senado Arcade G/F Shop 3" }
        // The channels a user picks from, and the close.
        PersonalFragmentTest.relayout(root)
        listOf(R.id.shareFriend, R.id.shareCircle, R.id.shareFacebook, R.id.cancel).map { root.findViewById<TextView>(it) }.forEach {
            assertTrue("${it.text} can be seen", it.isShown && it.text.isNotEmpty() && it.width > 0 && it.height > 0)
        }
        PersonalFragmentTest.tap(root.findViewById(R.id.count_text))
        // The picker is looked for in the card's own child fragments, not the activity's.
        HomeTabTest.await("the picture picker") { card.childFragmentManager.fragments.any { it is ShareChangeImageShopDialog } }
    }
}
