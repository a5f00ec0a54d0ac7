package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

/**
 * Every member defaults to null, so an implementer overrides only what it can supply.
 */
interface FragmentHost {

    val fragment: Fragment?
        get() = null

    val activity2: FragmentActivity?
        get() = null

    val viewModelStore: ViewModel?
        get() = null
}
