/*
 * Shows one listing's article. The FOCUS_CODE extra goes to the view model, and the result sets
 * the toolbar title and fills the text view with the article's content blocks.
 */
package com.cyrotor.centalinemacau.ui.onehand.detail

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ListScreenBinding
import app.util.observeResult
import app.util.setupToolbar
import app.util.showActivityToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.onehand.OneHandViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One one-hand listing's article, found by its focus code (FOCUS_CODE): its title in the toolbar
 * and its text below.
 */
@AndroidEntryPoint
class OneHandDetailActivity : Hilt_OneHandDetailActivity<ListScreenBinding>() {

    private val viewModel: OneHandViewModel by viewModels()

    override fun inflate(): ListScreenBinding = ListScreenBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(navigationSetAction = { onBackPressedDispatcher.onBackPressed() })
        // Without a code, no request is made and the screen stays empty.
        val code = intent.getStringExtra("FOCUS_CODE") ?: return
        viewModel.getFocusOneHandDetail(code).observeResult(this) {
            contentListener { detail ->
                supportActionBar?.title = detail.title
                binding.textEmpty.text =
                    detail.innerContent.joinToString("\n\n") { it.values.joinToString("\n") }
            }
            errorListener {
                this@OneHandDetailActivity.showActivityToastMessage(getString(R.string.command_service_error))
            }
        }
    }
}
