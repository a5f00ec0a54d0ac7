/*
 * Each test puts MenuTypePriceFragment into a bare AppCompatActivity with one sale node holding
 * two options, types into its two price fields and taps OK. It then reads the result from the
 * activity's MenuViewModel: primaryMap holds the range under the node's parameter key, and flagMap
 * marks the menu's title as set.
 */
package com.cyrotor.centalinemacau.ui.generic.filter

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import menu.MenuViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The building list's price menu: a typed range is sent as "low,high" under the menu's parameter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuTypePriceFragmentTest {

    /**
     * Only id and name vary, and the parameter key is "Price" plus the id, so node(11) reports
     * under Price11.
     */
    private fun node(id: Int, name: String, children: List<NavigationAndFilterResponse>? = null) =
        NavigationAndFilterResponse(id, null, null, null, "k$id", 1, name, 1, "Price$id", id, "Price", children)

    private fun openMenu(): Pair<MenuTypePriceFragment, MenuViewModel> {
        // The OK button ignores a tap within a second of the last one, so each menu starts later.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sale = node(11, "售價", listOf(node(20, "不限"), node(21, "300-500萬")))
        val fragment = MenuTypePriceFragment("價錢", listOf(sale), "售")
        // commitNow makes the view exist on return, so bindingView can be written to at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment to ViewModelProvider(activity)[MenuViewModel::class.java]
    }

    @Test
    fun aReversedRangeIsSentLowestFirst() {
        val (menu, viewModel) = openMenu()
        menu.bindingView.input2.setText("800")
        menu.bindingView.input1.setText("300")
        menu.bindingView.btnOk.performClick()

        // Whichever field gets which number, 800 and 300 come out smaller first.
        assertEquals("300,800", viewModel.primaryMap.value!!["Price11"])
        assertEquals(true, viewModel.flagMap.value!!["價錢"])
    }

    @Test
    fun aRangeTypedWithThousandsSeparatorsIsSentPlainLowestFirst() {
        val (menu, viewModel) = openMenu()
        menu.bindingView.input2.setText("1,200")
        menu.bindingView.input1.setText("800")
        menu.bindingView.btnOk.performClick()

        // The separator is stripped from 1,200 before ordering, giving 800 then 1200.
        assertEquals("800,1200", viewModel.primaryMap.value!!["Price11"])
    }

    @Test
    fun anOpenTopGoesUpToAMillionAndAnOpenBottomStartsAtNought() {
        val (menu, viewModel) = openMenu()
        menu.bindingView.input2.setText("500")
        menu.bindingView.btnOk.performClick()
        // With input2 alone, its 500 is the low end and the top becomes 1000000; with input1
        // alone, below, the low end becomes 0.
        assertEquals("500,1000000", viewModel.primaryMap.value!!["Price11"])

        val (other, otherModel) = openMenu()
        other.bindingView.input1.setText("5,000")
        other.bindingView.btnOk.performClick()
        assertEquals("0,5000", otherModel.primaryMap.value!!["Price11"])
    }
}
