/*
 * Shows a vote prompt for the current year and season and offers three choices. Each choice opens
 * VoteResultActivity with its own VOTE_REQUEST_TAG and then closes this screen. Page start and end
 * are reported to Baidu statistics on resume and pause.
 */
package com.cyrotor.centalinemacau.ui.vote

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.binding.AppBarBinding
import app.util.getSeason
import app.util.getYear
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingActivity

class VoteActivity : BindingActivity<AppBarBinding>() {

    val pageName: String by lazy { resources.getString(R.string.baidu_statistic_page_vote) }

    override fun inflate(): AppBarBinding {
        return AppBarBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        // The string resource receives the year and season as its two format arguments.
        binding.infoView.text = getString(R.string.string_vote_info, getYear(this), getSeason(this))
        // Up sends tag 2, down sends 3 and balance sends 1. Calling finish after startActivity
        // removes this screen from the back stack, so going back from the result screen does not
        // return to the prompt.
        binding.tvUp.setOnDebouncedClickListener {
            val bundle: Bundle? = bundleOf("VOTE_REQUEST_TAG" to 2)
            val intent = Intent(this, VoteResultActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
            finish()
        }

        binding.tvDown.setOnDebouncedClickListener {
            val bundle: Bundle? = bundleOf("VOTE_REQUEST_TAG" to 3)
            val intent = Intent(this, VoteResultActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
            finish()
        }

        binding.tvBalance.setOnDebouncedClickListener {
            val bundle: Bundle? = bundleOf("VOTE_REQUEST_TAG" to 1)
            val intent = Intent(this, VoteResultActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
            finish()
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
}
