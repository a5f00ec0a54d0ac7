/*
 * Shows one property's detail screen. It reads the property id and number from the launching
 * intent, asks PropertyViewModel for building data by that number, and fills the header views once
 * the data arrives. Below the header, four MyPropertyFragment pages, given indexes 0 to 3 and the
 * property number, sit in a tabbed pager. onCreate runs initData before wiring the header click,
 * so the click uses the id initData stored. Page start and end are reported to StatService under
 * the localized page title.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.property.detail

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.BuildingPropertyResponse
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.property.PropertyViewModel
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import app.pager.FragmentListAdapter
import app.binding.TabbedHomeBinding
import image.ImageLoader
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.formatCount
import app.util.formatNumber
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setToolbarTitle
import app.util.setVisible
import app.util.toScaledString

@AndroidEntryPoint
class PropertyDetailsActivity : Hilt_PropertyDetailsActivity<TabbedHomeBinding>() {

    /**
     * Assigned in initData, so it must not be read before onCreate has run.
     */
    lateinit var myPropertyAdapter: FragmentListAdapter

    /**
     * Gives the base activity the binding whose views the rest of this class reads through
     * binding.
     */
    override fun inflate(): TabbedHomeBinding {
        return TabbedHomeBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until onCreate creates it; bindBuilding reaches it through a safe call.
     */
    var imageLoader: ImageLoader? = null
    /**
     * Lazy, so resources are first read when onResume reports the page start, which comes after
     * creation; onPause then reuses the same title.
     */
    val pageName: String by lazy { resources.getString(R.string.title_property_details) }
    val fragments: MutableList<Fragment> = ArrayList()
    var tabTitles: MutableList<String> = ArrayList()

    /**
     * Filled from the intent extras in initData and read by the header click handler.
     */
    var propertyId = ""
    var propertyNo = ""

    val viewModel by viewModels<PropertyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle()
        imageLoader = ImageLoader(this)
        initData()
        setupBuildingDetailClick()

    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    fun setupBuildingDetailClick() {
        // The handler does nothing when propertyId is empty; otherwise it forwards the id to
        // BuildingDetailActivity under the same PROPERTY_ID key.
        binding.container.setOnDebouncedClickListener {
            if (propertyId.isNotEmpty()) {
                val extras = bundleOf("PROPERTY_ID" to propertyId)
                val intent = Intent(this, BuildingDetailActivity::class.java)
                intent.putExtras(extras)
                startActivity(intent)
            }
        }
    }

    fun initData() {
        propertyId = "${intent.getStringExtra("PROPERTY_ID")}"
        propertyNo = "${intent.getStringExtra("PROPERTY_NO")}"

        // PROPERTY_NO must be present, because the non-null assertion throws otherwise; the
        // observer is bound to this activity's lifecycle, so results arrive only while it is
        // active.
        viewModel.getRopertyBuilding(intent.getStringExtra("PROPERTY_NO")!!)
            .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<BuildingPropertyResponse>>().apply {
                setContentListener {
                    // A response with null data leaves the header views unchanged.
                    it.data?.let { it1 -> bindBuilding(it1) }
                    setErrorListener { }
                }
            })))

        // The title order must match the fragment order below, because the tab at position n takes
        // tabTitles[n].
        tabTitles.add(resources.getString(R.string.property_browse_recode))
        tabTitles.add(resources.getString(R.string.property_look_recode))
        tabTitles.add(resources.getString(R.string.property_follow_recode))
        tabTitles.add(resources.getString(R.string.property_transaction_recode))
        // The list is cleared before the four pages are added, so it holds exactly four entries.
        fragments.clear()
        fragments.add(
            MyPropertyFragment(0, propertyNo)
        )
        fragments.add(
            MyPropertyFragment(1, propertyNo)
        )
        fragments.add(
            MyPropertyFragment(2, propertyNo)
        )
        fragments.add(
            MyPropertyFragment(3, propertyNo)
        )
        myPropertyAdapter = FragmentListAdapter(this, fragments)

        val pager = binding.pager
        pager.apply {
            adapter = myPropertyAdapter
            // With four fragments this is 3, so every page except the visible one is kept alive
            // and none is rebuilt on swipe.
            offscreenPageLimit = fragments.size - 1
        }
        // Attached only after the pager has its adapter; attach throws if the ViewPager2 has no
        // adapter.
        TabLayoutMediator(
            binding.tabs,
            binding.pager,
            true,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabTitles[position]
            }).attach()
    }

    /**
     * Maps one BuildingPropertyResponse onto the header views, choosing between rental and sale
     * text and hiding labels whose values are empty or zero.
     */
    fun bindBuilding(result: BuildingPropertyResponse) {
        val building = result.building

        imageLoader?.load(
            binding.image,
            building.imgs?.firstOrNull()?.path,
            R.mipmap.ic_photo_default,
            R.mipmap.ic_photo_default
        )

        binding.textHeader.text = building.building
        if (building.isHot == true) {
            binding.imageAvatar.setVisible()
        } else {
            binding.imageAvatar.setGone()
        }

        // A price that formats to "0" marks a rental listing: labels three and four then show rent
        // and monthly rent. An empty formatted value is written as-is, and this branch does not
        // change visibility.
        var formatStr = building.price.toString().formatNumber()
        if ("0" == formatStr) {

            formatStr = building.rent.toString().formatNumber()
            binding.textLabelThree.text =
                if (formatStr.isNotEmpty()) resources.getString(R.string.label_sale_price_rental, formatStr) else formatStr
            formatStr = building.moRent.toString().formatNumber()
            binding.textLabelFour.text =
                if (formatStr.isNotEmpty()) resources.getString(R.string.label_sale_price_monthly, formatStr) else formatStr
        } else {
            // For sale listings, a count that formats to "0萬" hides its label instead of showing a
            // zero price.
            formatStr = building.price.toString().formatCount()
            if (formatStr == "0萬") {
                binding.textLabelThree.setGone()
            } else {
                binding.textLabelThree.setVisible()
                binding.textLabelThree.text = resources.getString(R.string.label_sale_price, formatStr)
            }
            formatStr = building.moPrice.toString().formatCount()
            if (formatStr == "0萬") {
                binding.textLabelFour.setGone()
            } else {
                binding.textLabelFour.text = resources.getString(R.string.label_sale_price_mo, formatStr)
                binding.textLabelFour.setVisible()
            }
        }
        // When propertyNo is null or empty, label ten keeps whatever text it already had.
        if (building.propertyNo != null && building.propertyNo!!.isNotEmpty())
            binding.textLabelTen.text = resources.getString(R.string.label_item_number, building.propertyNo)
        // The average price takes precedence over the average rent; the label hides only when both
        // are null or 0.0.
        if (building.avgPrice != null && building.avgPrice != 0.0) {
            binding.textLabelNine.setVisible()
            val priceStr = (building.avgPrice.toString().toScaledString()).formatNumber()
            binding.textLabelNine.text =
                resources.getString(R.string.label_property_detail_price_reference, priceStr)
        } else if (building.avgRent != null && building.avgRent != 0.0) {
            binding.textLabelNine.setVisible()
            val priceStr = (building.avgRent.toString().toScaledString()).formatNumber()
            binding.textLabelNine.text =
                resources.getString(R.string.label_property_detail_price_reference, priceStr)

        } else {
            binding.textLabelNine.setGone()
        }

        binding.textLabelTwo.text = resources.getString(
            R.string.label_rental_area,
            (building.grossArea.toString().toScaledString()).formatNumber()
        )

        // For example, countF 3 and countT 2 build "3房2廳"; a null or zero count contributes
        // nothing.
        val houseLayout = StringBuffer()
        if (building.countF != null && building.countF != 0) {
            houseLayout.append("${building.countF}房")
        }
        if (building.countT != null && building.countT != 0) {
            houseLayout.append("${building.countT}廳")
        }
        binding.textLabelFive.text = ""
        if (houseLayout.isEmpty()) {// 只要有一个不是0就显示
            binding.textLabelFive.setGone()
        } else {
            binding.textLabelFive.setVisible()
            binding.textLabelFive.text = houseLayout.toString()
        }

        // "其他" is treated like no value, both for the text and for visibility.
        binding.textLabelSix.text =
            if ("其他" == building.decorationSituation) null else building.decorationSituation
        if (building.decorationSituation != null && building.decorationSituation!!.isNotEmpty() && "其他" != building.decorationSituation) {
            binding.textLabelSix.setVisible()
        } else {
            binding.textLabelSix.setGone()
        }
        // The text is always set, but the options row visibility below decides whether it is seen.
        binding.textLabelEight.text = resources.getString(
            R.string.label_sale_property_addition, (building.monthlyPrice.toString().toScaledString()).formatNumber()
        )
        // 租、放租、R 类型不显示
        if (building.monthlyPrice.toString().toScaledString()
                .isNotEmpty() && building.buildingType != "租" && building.buildingType != "放租" && building.buildingType != "R"
        ) {
            binding.optionsLayout.setVisible()
        } else {
            binding.optionsLayout.setGone()
        }
        // This runs after the layout label block, so for parking-space usage it hides label five
        // even when a room layout was built.
        if (building.propertyUsage == "車位") {
            binding.iconArrow.setVisible()
            binding.textLabelFive.setGone()
        } else {
            binding.iconArrow.setGone()
        }
        // Any parking value other than null, empty or "無" shows the fixed "連車位" text.
        if (building.parking != null && building.parking != "無" && building.parking!!.isNotEmpty()) {
            binding.textLabelSeven.text = "連車位"
            binding.textLabelSeven.setVisible()
        } else {
            binding.textLabelSeven.setGone()
        }

    }

}
