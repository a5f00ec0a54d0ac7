/*
 * Creates a fresh, default SearchState on every invocation.
 */
package com.cyrotor.centalinemacau.ui.building.List

import search.SearchState

object NewObjectProvider : () -> SearchState {
    override fun invoke(): SearchState = SearchState()
}
