/*
 * Shows an estate's photos as a horizontal, page-snapping carousel with a position counter, a tab
 * indicator and video, share and favorite buttons. Binding a BookImageCell turns its path entities
 * into TitledPhotoCell items and submits them to a nested CellListAdapter. Button clicks and
 * nested range changes go out through the parent CellCallbacks, each tagged with an integer code.
 * Scroll and tab events act only inside the holder.
 */
package app.estate.cell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import image.ImageLoader
import app.photo.cell.KidPhotoCell
import app.photo.cell.TitledPhotoCell
import app.util.KvStore
import app.util.getThemedDrawable
import app.util.gone
import app.util.setOnDebouncedClickListener
import app.util.visible
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.VideoAndImageIndicatorView

class EstateImageViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    /**
     * Set in the first init block, which runs before the view lookups below, so the later init
     * block can rely on it.
     */
    private var adapter: CellListAdapter

    init {
        val imageLoader = ImageLoader(itemView.context)
        val callbacks = CellCallbacks(imageLoader).apply {
            // Nested range changes are passed on with 0 as the first argument, not this holder's
            // adapter position.
            onRangeChanged { start, count ->
                support.dispatchTripleChanged(
                    0, start, count
                )
            }
        }
        adapter = CellListAdapter(callbacks)
    }

    private val videoButton: AppCompatImageView = itemView.findViewById(R.id.book_detail_video)

    private val shareButton: AppCompatImageView = itemView.findViewById(R.id.book_detail_share)

    private val favoriteButton: AppCompatImageView = itemView.findViewById(R.id.book_detail_star)

    private val newHouseIcon: AppCompatImageView = itemView.findViewById(R.id.estate_flat_new_icon)

    private val indicator = itemView.findViewById<VideoAndImageIndicatorView>(R.id.indicator)

    private val imageList = itemView.findViewById<RecyclerView>(R.id.list)

    private val countView = itemView.findViewById<AppCompatTextView>(R.id.book_detail_num)

    init {
        // Each button reports this row's position plus a code: 0 for video, 1 for share and 2 for
        // favorite; share keeps the listener's default debounce.
        videoButton.setOnDebouncedClickListener(debounce = 100) {
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }

        shareButton.setOnDebouncedClickListener() {
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }

        favoriteButton.setOnDebouncedClickListener(debounce = 100) {
            support.dispatchRangeChanged(absoluteAdapterPosition, 2)
        }

        indicator.setOnTabClickListener { index ->
            when (index) {
                // Tab 4 scrolls to the first TitledPhotoCell, and the labelled return stops the
                // search there; other tab indices do nothing in this listener.
                4 -> {
                    adapter.currentList.let {
                        it.forEachIndexed { position, item ->
                            if (item is TitledPhotoCell) {
                                imageList.smoothScrollToPosition(position)
                                return@setOnTabClickListener
                            }
                        }
                    }
                }
            }
        }

        imageList.layoutManager = LinearLayoutManager(imageList.context, LinearLayoutManager.HORIZONTAL, false)
        imageList.adapter = adapter
        // Snapping makes each settled scroll rest on a single page, which the counter below relies
        // on when it reads the first visible item.
        androidx.recyclerview.widget.PagerSnapHelper().apply {
            attachToRecyclerView(imageList)
        }
        imageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.layoutManager?.run {
                        if (this is LinearLayoutManager) {
                            val total = adapter.currentList.size
                            val position = this.findFirstVisibleItemPosition()
                            // The counter is one-based: with 5 items and position 2 settled, it
                            // reads 3/5.
                            countView.text = "${(position%total)+1}/${total}"
                            // The range check guards the list lookup, since the first visible
                            // position can be RecyclerView.NO_POSITION, which is -1; a
                            // KidPhotoCell in view highlights tab 0.
                            if (position in 0 until total && adapter.currentList[position] is KidPhotoCell) {
                                indicator.highlightTab(0)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is BookImageCell) {
            val context = itemView.context
            if (cell.isNewHouse) {
                newHouseIcon.visible()
            } else {
                newHouseIcon.gone()
            }
            if (cell.isVs) {
                videoButton.setImageResource(R.drawable.btn_book_vs)
            } else {
                videoButton.setImageResource(R.drawable.btn_book_video)
            }

            getThemedDrawable(context, R.drawable.btn_book_share, R.style.b2b_nav_icon)
                ?.let { d ->
                    shareButton.setImageDrawable(d)
                }

            // Only a stored USER_TYPE of 0 shows the star state; any other value hides the button.
            if (KvStore.getInt("USER_TYPE") == 0) {
                if (cell.isFavorite) {
                    favoriteButton.setImageResource(R.drawable.btn_book_star_on)
                } else {
                    favoriteButton.setImageResource(R.drawable.btn_book_star_off)
                }
            } else {
                favoriteButton.gone()
            }

            val imageCells = mutableListOf<Cell>()
            cell.pathEntities.let {
                for (e in it) {
                    // Entities with a null or empty path are skipped, and the caption falls back
                    // from label to type to an empty string.
                    if (e.path?.isNotEmpty() == true) {
                        imageCells.add(
                            TitledPhotoCell(
                                e.path,
                                true,
                                e.label ?: e.type ?: ""
                            )
                        )
                    }
                }
            }
            // The placeholder depends on cell.paths, while the count uses the cells built from
            // pathEntities: 3 entities with one empty path give 1/2.
            if (cell.paths.isEmpty()) {
                imageCells.add(TitledPhotoCell("", true))
                countView.gone()
            } else {
                countView.visible()
                countView.text = "1/${imageCells.size}"
            }
            adapter.submit(imageCells) {}
        }
    }
}
