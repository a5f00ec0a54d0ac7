/*
 * Hosts EventFragment in a container with its back button enabled, and reports page start and end
 * to StatService under the localized event title. onResume and onPause pair these calls so that
 * each visible period is tracked.
 */
package com.cyrotor.centalinemacau.ui.event

import android.os.Bundle
import androidx.core.os.bundleOf
import app.binding.FragmentContainerBinding2
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventListActivity : Hilt_EventListActivity<FragmentContainerBinding2>() {

    // Page name reported to StatService
    private val pageTitle by lazy {
        resources.getString(R.string.event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, EventFragment().apply {
                // This flag makes the fragment show a back icon that forwards to the activity's
                // back dispatcher.
                arguments = bundleOf(
                    "SHOW_NAV_BUTTON" to true
                )
            })
        }.commit()
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageTitle)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageTitle)
    }

    override fun inflate(): FragmentContainerBinding2 = FragmentContainerBinding2.inflate(layoutInflater)

}
