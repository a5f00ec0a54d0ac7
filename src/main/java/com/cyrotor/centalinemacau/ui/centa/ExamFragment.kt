/*
 * Fills the exam page of CentaActivity's pager with a single action layout whose start button
 * launches AgentExamActivity. The button uses setOnDebouncedClickListener rather than a plain
 * click listener, and the activity is started from the fragment's own context.
 */
package com.cyrotor.centalinemacau.ui.centa

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ActionBinding
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.ui.base.BindingFragment
import com.cyrotor.centalinemacau.ui.centa.exam.AgentExamActivity

class ExamFragment : BindingFragment<ActionBinding>() {

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): ActionBinding {
        return ActionBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingView.startExam.setOnDebouncedClickListener {
            startActivity(Intent(requireContext(),AgentExamActivity::class.java))
        }
    }
}
