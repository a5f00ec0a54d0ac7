/*
 * Shows a two-pane picker, with areas on the left and, on the right, the books of the selected
 * area. In onViewCreated, rightList is grouped into booksByArea in leftList order, and then both
 * panes are filled. selectedLeftIndex links the panes: the left callback sets it, and refreshRight
 * reads it. Each pick sends a copy of the one unchanged queryEntity to the activity-scoped view
 * model. A copy carries only that pick's fields, so earlier picks are not kept in it.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.estate.cell.AreaCell
import app.estate.cell.BookCell
import com.cyrotor.centalinemacau.data.response.Area
import com.cyrotor.centalinemacau.data.response.Book
import app.binding.GuidelineListBinding
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.util.setOnDebouncedClickListener

class DistrictMenuFragment(private val leftList: List<Area> = emptyList(), private val rightList: List<Book> = emptyList()) : Hilt_DistrictMenuFragment<GuidelineListBinding>() {

    private lateinit var leftAdapter: CellListAdapter
    private lateinit var rightAdapter: CellListAdapter
    /**
     * Starts at 0, so the first area's books show before any tap.
     */
    private var selectedLeftIndex = 0
    private val viewModel: EstateBookDetailEventViewModel by activityViewModels()

    // Books of each area, in the same order as leftList
    private val booksByArea = arrayListOf<List<Book>>()
    private val queryEntity = MacauRepository()

    /**
     * Only the cell at selected is flagged; with selected 2, only the third AreaCell is marked.
     */
    private fun refreshLeft(selected: Int = 0) {
        leftAdapter.replaceCells(
            leftList.mapIndexed { index, a -> AreaCell(a, index == selected) },
            { })
    }

    private fun refreshRight(
        selected: Int = 0, callback: () -> Unit
    ) {
        // getOrElse gives an empty pane when selectedLeftIndex has no group, such as when leftList
        // is empty.
        rightAdapter.replaceCells(
            booksByArea.getOrElse(selectedLeftIndex) { emptyList() }.mapIndexed { index, b ->
                BookCell(b, index == selected)
            }, callback
        )
    }

    private fun buildBooksByArea() {
        leftList.forEach { area ->
            booksByArea.add(arrayListOf<Book>().apply {
                // A book goes into every area whose name equals its district, so a book that
                // matches no area is never shown.
                rightList.filter { book -> area.name == book.district }.forEach { add(it) }
            })
        }
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): GuidelineListBinding {
        return GuidelineListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leftAdapter = CellListAdapter(CellCallbacks(null).apply {
            onPositionSelected { position ->
                selectedLeftIndex = position
                // selectedLeftIndex is set first so that refreshRight reads the new area; the book
                // highlight goes back to index 0.
                refreshLeft(position)
                refreshRight {}
                leftAdapter.currentList[position].let {
                    // Only an AreaCell sends an update; it carries the area's position and the
                    // area itself.
                    when (it) {
                        is AreaCell -> viewModel.setEntity(queryEntity.copy(districtIndex = position, district = it.area))
                    }
                }
            }
        })

        rightAdapter = CellListAdapter(CellCallbacks(null).apply {
            onPositionSelected { index ->
                rightAdapter.currentList[index].let {
                    when (it) {
                        is BookCell -> refreshRight(index) {
                            viewModel.setEntity(queryEntity.copy(bookIndex = index, book = it.book))
                        }
                    }
                }
            }
        })

        bindingView.recyclerViewOne.apply {
            setLayoutManager(LinearLayoutManager(context))
            adapter = leftAdapter
        }

        bindingView.recyclerViewTwo.apply {
            setLayoutManager(LinearLayoutManager(context))
            adapter = rightAdapter
        }

        // Tapping the space sends a query with all = true and no area or book.
        bindingView.space.setOnDebouncedClickListener { viewModel.setEntity(queryEntity.copy(all = true)) }

        // Must run before refreshRight, which indexes booksByArea by selectedLeftIndex; with an
        // empty leftList (as after the framework's re-creation) the list stays empty and no book
        // shows. Each call appends, so a second view creation would duplicate the areas.
        buildBooksByArea()
        refreshLeft()
        refreshRight {}
    }

}
