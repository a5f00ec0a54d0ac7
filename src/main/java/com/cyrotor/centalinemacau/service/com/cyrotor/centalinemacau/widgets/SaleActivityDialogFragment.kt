package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse
import image.ImageLoader
import ui.promo.SaleActivityCell

/**
 * Lists the sale activities, one row each (title, description, expiry and a share button); a row's
 * share button hands its activity to the callback and closes the dialog. Closing it any other way
 * hands nothing on. Re-created by the framework (rotation, process restore) it has neither list nor
 * callback and closes.
 */
class SaleActivityDialogFragment(
    val data: List<SaleActivitylistResponse> = emptyList(),
    val callback: (SaleActivitylistResponse?) -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) dismiss()
        val rows = CellListAdapter(CellCallbacks(ImageLoader(this)).apply {
            onPositionSelected { position ->
                callback(data.getOrNull(position))
                dismiss()
            }
        })
        rows.submit(data.map { SaleActivityCell(it) })
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rows
        }
    }
}
