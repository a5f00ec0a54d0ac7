/*
 * Hosts the browsing-history list in a plain fragment container and reports the screen to
 * StatService as a named page, starting it on resume and ending it on pause.
 */
package com.cyrotor.centalinemacau.ui.history

import android.os.Bundle
import app.binding.FragmentContainerBinding
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity<FragmentContainerBinding>() {

    /**
     * Lazy, so the resources are read only when a lifecycle callback first needs the name.
     */
    private val pageName: String by lazy {
        resources.getString(R.string.history)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The history list is the screen's content; the container holds no fragment of its own.
        if (savedInstanceState == null) {
            // Only on a fresh start, because after re-creation the fragment manager restores the
            // existing fragment and adding again would stack a second list.
            supportFragmentManager.beginTransaction().add(R.id.container, HistoryFragment()).commit()
        }
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    override fun inflate() =
            FragmentContainerBinding.inflate(layoutInflater)
}
