package app.adapter

import androidx.fragment.app.c_2
import androidx.lifecycle.m0_2

/**
 * Both members default to null, so an implementer overrides only what it can supply.
 */
interface FragmentHost {

    val fragment: c_2?
        get() = null

    val viewModelStore: m0_2?
        get() = null
}
