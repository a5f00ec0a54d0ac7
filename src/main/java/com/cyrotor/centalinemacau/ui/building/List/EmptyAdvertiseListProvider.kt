/*
 * Supplies a new, empty mutable list of advertisements every time it is invoked.
 */
package com.cyrotor.centalinemacau.ui.building.List

import com.cyrotor.centalinemacau.data.response.AdvertiseResponse

object EmptyAdvertiseListProvider : () -> List<AdvertiseResponse> {
    override fun invoke(): List<AdvertiseResponse> = mutableListOf()
}
