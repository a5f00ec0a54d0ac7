package com.cyrotor.centalinemacau.ui.interaction.agent

import app.binding.FragmentContainerBinding
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AldaVioActivity : Hilt_AldaVioActivity<FragmentContainerBinding>() {

    /**
     * Resolved on first access, which is after onResume, so resources are available by the time
     * the page is timed.
     */
    val pageName: String by lazy {
        resources.getString(R.string.bd_agent_interact)
    }

    /**
     * onPageEnd here pairs with onPageStart in onResume, so each visible span is counted once
     * under the same name.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    override fun inflate(): FragmentContainerBinding {
        return FragmentContainerBinding.inflate(layoutInflater)
    }
}
