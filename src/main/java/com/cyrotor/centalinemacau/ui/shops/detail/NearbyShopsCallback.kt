/*
 * Turns the nearby-listings response into list rows for the shop detail screen. For a successful,
 * non-empty response it walks the data twice for each nature. The first walk adds a single
 * NearByTitleCell if any listing has that nature, and the second adds a ShopDetailSaleCell for
 * each such listing in response order. The three natures are emitted in an order chosen by type,
 * and listings of any other nature get no row. The rows go into the activity's extraItems list,
 * which is then handed whole to listContent.appendCells.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import app.util.dpToPx
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import estate.cell.NearByTitleCell
import estate.cell.ShopDetailSaleCell

/**
 * These values are compared by exact string equality, both against type and against each listing's
 * nature.
 */
private const val NATURE_WORKSHOP = "\u5de5\u5ec8"
private const val NATURE_SHOP = "\u8216\u4f4d"
private const val NATURE_OFFICE_BUILDING = "\u5beb\u5b57\u6a13"

/**
 * type selects the section order; if it equals none of the three NATURE_ constants, the callback
 * adds and appends nothing.
 */
class NearbyShopsCallback(
    private val type: String,
    private val activity: ShopsDetailActivity
) : (ResponseListResult<ShopDetailResponse>) -> Unit {
    override fun invoke(it: ResponseListResult<ShopDetailResponse>) {
        handleNearbyShops(it)
    }

    // Groups the nearby listings by nature under a title each, the requested nature first.
    private fun handleNearbyShops(it: ResponseListResult<ShopDetailResponse>) {
        // A failed response, or null or empty data, returns without touching extraItems or the
        // list.
        if (it.success && !it.data.isNullOrEmpty()) {
            // The branches differ only in order: NATURE_WORKSHOP gives workshop, shop, office;
            // NATURE_SHOP gives shop, office, workshop; NATURE_OFFICE_BUILDING gives office, shop,
            // workshop. For example, type NATURE_SHOP with data [A office, B shop, C shop] adds
            // the shop title, B, C, the office title, then A, and no workshop title.
            when (type) {
                NATURE_WORKSHOP -> {
                    // flag records whether the current nature's title is already added; forEach
                    // cannot break, so without it a title would be added once per matching
                    // listing.
                    var flag: Boolean
                    flag = false
                    // Title pass: adds the workshop heading only if at least one listing is a
                    // workshop, so an empty section gets no heading.
                    it.data.forEach { response ->
                                val nature = response.nature
                                when {
                                    !flag && nature == NATURE_WORKSHOP -> {
                                        val title = activity.getString(R.string.nearby_shops_workshop)
                                        // getString resolves the heading text from resources, and
                                        // the title cell holds that text.
                                        activity.extraItems.add(NearByTitleCell(title))
                                        flag = true
                                    }
                                }
                    }

                    // Row pass: every workshop listing becomes a ShopDetailSaleCell in response
                    // order; the lambda's it shadows the outer response parameter here.
                    it.data.forEach {
                            val nature = it.nature
                            when {
                                nature == NATURE_WORKSHOP -> {
                                    // Each cell gets the full response plus its transactionType
                                    // converted with toString.
                                    activity.extraItems.add(
                                            ShopDetailSaleCell(it, it.transactionType.toString())
                                    )
                                }
                            }
                    }

                    // Reset before each title pass so the next nature gets its own heading check.
                    flag = false
                    it.data.forEach { response ->
                                val nature = response.nature
                                when {
                                    !flag && nature == NATURE_SHOP -> {
                                        val title = activity.getString(R.string.nearby_shops_shop)
                                        activity.extraItems.add(NearByTitleCell(title))
                                        flag = true
                                    }
                                }
                    }

                    // Shop rows follow the shop title, so whenever shop rows exist their heading
                    // sits directly above them.
                    it.data.forEach {
                            val nature = it.nature
                            when {
                                nature == NATURE_SHOP -> {
                                    activity.extraItems.add(
                                            ShopDetailSaleCell(it, it.transactionType.toString())
                                    )
                                }
                            }
                    }

                    // Office buildings come last for a workshop request; with no office listings,
                    // neither a title nor rows are added.
                    flag = false
                    it.data.forEach { response ->
                                val nature = response.nature
                                when {
                                    !flag && nature == NATURE_OFFICE_BUILDING -> {
                                        val title = activity.getString(R.string.nearby_shops_office_build)
                                        activity.extraItems.add(NearByTitleCell(title))
                                        flag = true
                                    }
                                }
                    }

                    it.data.forEach {
                            val nature = it.nature
                            when {
                                nature == NATURE_OFFICE_BUILDING -> {
                                    activity.extraItems.add(
                                            ShopDetailSaleCell(it, it.transactionType.toString())
                                    )
                                }
                            }
                    }

                    // appendCells receives the whole extraItems list, including any items it held
                    // before this response, and runs only inside a matched branch.
                    activity.binding.listContent.appendCells(activity.extraItems, 3, dpToPx(0F), true)
                }

                // Shop first, then office, then workshop; each title pass and row pass works as in
                // the workshop branch.
                NATURE_SHOP -> {
                    var flag: Boolean
                    flag = false
                    it.data.forEach { response ->
                                val nature = response.nature
                                when {
                                    !flag && nature == NATURE_SHOP -> {
                                        val title = activity.getString(R.string.nearby_shops_shop)
                                        activity.extraItems.add(NearByTitleCell(title))
                                        flag = true
                                    }
                                }
                    }

                    it.data.forEach {
                            val nature = it.nature
                            when {
                                nature == NATURE_SHOP -> {
                                    activity.extraItems.add(
                                            ShopDetailSaleCell(it, it.transactionType.toString())
                                    )
                                }
                            }
                    }

                    // Reset so the office section gets its own heading check.
                    flag = false
                    it.data.forEach { response ->
                                val nature = response.nature
                                when {
                                    !flag && nature == NATURE_OFFICE_BUILDING -> {
                                        val title = activity.getString(R.string.nearby_shops_office_build)
                                        activity.extraItems.add(NearByTitleCell(title))
                                        flag = true
                                    }
                                }
                    }

                    it.data.forEach {
                            val nature = it.nature
                            when {
                                nature == NATURE_OFFICE_BUILDING -> {
                                    activity.extraItems.add(
                                            ShopDetailSaleCell(it, it.transactionType.toString())
                                    )
                                }
                            }
                    }

                    // The workshop section comes last for a shop request.
                    flag = false
                    it.data.forEach { response ->
                                val nature = response.nature
                                when {
                                    !flag && nature == NATURE_WORKSHOP -> {
                                        val title = activity.getString(R.string.nearby_shops_workshop)
                                        activity.extraItems.add(NearByTitleCell(title))
                                        flag = true
                                    }
                                }
                    }

                    it.data.forEach {
                            val nature = it.nature
                            when {
                                nature == NATURE_WORKSHOP -> {
                                    activity.extraItems.add(
                                            ShopDetailSaleCell(it, it.transactionType.toString())
                                    )
                                }
                            }
                    }

                    // The same single append as the other branches, done after all three sections
                    // are built.
                    activity.binding.listContent.appendCells(activity.extraItems, 3, dpToPx(0F), true)
                }

                // Office first, then shop, then workshop.
                NATURE_OFFICE_BUILDING -> {
                    var flag: Boolean
                    flag = false
                    it.data.forEach { response ->
                                val nature = response.nature
                                when {
                                    !flag && nature == NATURE_OFFICE_BUILDING -> {
                                        val title = activity.getString(R.string.nearby_shops_office_build)
                                        activity.extraItems.add(NearByTitleCell(title))
                                        flag = true
                                    }
                                }
                    }

                    it.data.forEach {
                            val nature = it.nature
                            when {
                                nature == NATURE_OFFICE_BUILDING -> {
                                    activity.extraItems.add(
                                            ShopDetailSaleCell(it, it.transactionType.toString())
                                    )
                                }
                            }
                    }

                    // Reset before the shop title pass.
                    flag = false
                    it.data.forEach { response ->
                                val nature = response.nature
                                when {
                                    !flag && nature == NATURE_SHOP -> {
                                        val title = activity.getString(R.string.nearby_shops_shop)
                                        activity.extraItems.add(NearByTitleCell(title))
                                        flag = true
                                    }
                                }
                    }

                    it.data.forEach {
                            val nature = it.nature
                            when {
                                nature == NATURE_SHOP -> {
                                    activity.extraItems.add(
                                            ShopDetailSaleCell(it, it.transactionType.toString())
                                    )
                                }
                            }
                    }

                    // Reset before the workshop title pass, the last section.
                    flag = false
                    it.data.forEach { response ->
                                val nature = response.nature
                                when {
                                    !flag && nature == NATURE_WORKSHOP -> {
                                        val title = activity.getString(R.string.nearby_shops_workshop)
                                        activity.extraItems.add(NearByTitleCell(title))
                                        flag = true
                                    }
                                }
                    }

                    it.data.forEach {
                            val nature = it.nature
                            when {
                                nature == NATURE_WORKSHOP -> {
                                    activity.extraItems.add(
                                            ShopDetailSaleCell(it, it.transactionType.toString())
                                    )
                                }
                            }
                    }

                    // Appends once per response, after the three sections are built.
                    activity.binding.listContent.appendCells(activity.extraItems, 3, dpToPx(0F), true)
                }
            }
        }
    }
}
