/*
 * Shows the user's evaluation records as a vertical list. On view creation it attaches a
 * CellListAdapter to the RecyclerView and then observes the record list LiveData from the
 * activity-scoped EvaluationViewModel. Results pass through LambdaObserver and ResultForwarder
 * into a CallbackPair. Its content listener turns each record into an EvaluationRecordCell, while
 * failures append an ErrorCell instead. The adapter must be assigned before observing starts,
 * because both listeners read the lateinit recordAdapter.
 */
package com.cyrotor.centalinemacau.ui.personal.evaluation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RecyclerListBinding2
import app.buildinglist.ErrorCell
import evaluation.ui.EvaluationRecordCell
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.EvaluationRecordResponse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EvaluationRecordFragment : Hilt_EvaluationRecordFragment<RecyclerListBinding2>() {
    /**
     * activityViewModels shares one ViewModel instance with the host activity and any other
     * fragment that requests it the same way.
     */
    private val viewModel: EvaluationViewModel by activityViewModels()
    private lateinit var recordAdapter: CellListAdapter

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding2 {
        return RecyclerListBinding2.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingView.apply {
            recordAdapter = CellListAdapter(CellCallbacks(null))
            with(recyclerView) {
                layoutManager = LinearLayoutManager(activity)
                adapter = recordAdapter
            }
        }
        // Called with no arguments, this requests page 1 with 20 records. Each call builds a new
        // LiveData, so every view creation triggers a fresh request.
        viewModel.getEvaluationRecordList().observe(
            viewLifecycleOwner,
            LambdaObserver(
                ResultForwarder(
                    CallbackPair<ResponseResult<ResponseResultHeader<EvaluationRecordResponse>>>().apply {
                        setContentListener {
                            // success is nullable, so both null and false take the error branch.
                            if (it.success != true) {
                                // appendCells adds to the adapter's existing cells; nothing here
                                // clears earlier ones.
                                recordAdapter.appendCells(listOf(ErrorCell()))
                            } else {
                                // A missing or empty record list shows the placeholder cell
                                val list = it.data?.result?.map { data -> EvaluationRecordCell(data) }
                                if (!list.isNullOrEmpty()) {
                                    recordAdapter.appendCells(list)
                                } else {
                                    recordAdapter.appendCells(listOf(ErrorCell()))
                                }
                            }
                        }
                        setErrorListener {
                            recordAdapter.appendCells(listOf(ErrorCell()))
                        }
                        }
                )
            )
        )
    }
}
