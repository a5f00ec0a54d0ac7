/*
 * Shows a property's photos in a three-column grid and sends the photo count back to the caller as
 * the result. The photos list holds the last loaded response. The tap handler uses the same list
 * to pass every photo's path, plus the tapped position, to ImageBrowserActivity.
 */
package com.cyrotor.centalinemacau.ui.look.notes

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.ListToolbarBinding
import app.photo.cell.CoverPhotoCell
import app.util.observeResult
import app.util.setupToolbar
import com.cyrotor.centalinemacau.data.response.PhotoResponse
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader

/**
 * 我的照片: the photos and videos kept for one property (extra PROPERTY_ID), opened from the
 * building detail pages. A tap shows them in the image browser; the count goes back as FILES.
 */
@AndroidEntryPoint
class MyPhotoActivity : Hilt_MyPhotoActivity<ListToolbarBinding>() {

    private val viewModel by viewModels<LookNotesViewModel>()
    private val photos = ArrayList<PhotoResponse>()
    private lateinit var adapter: CellListAdapter

    override fun inflate(): ListToolbarBinding = ListToolbarBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        val callbacks = CellCallbacks(ImageLoader(this))
        callbacks.onRangeChanged { position, _ ->
            val intent = Intent(this, ImageBrowserActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "PROPERTY_IMAGES" to ArrayList(photos.map { it.path.orEmpty() }),
                    "PROPERTY_IMAGES_INDEX" to position
                )
            )
            startActivity(intent)
        }
        adapter = CellListAdapter(callbacks)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // A count of 0 is set up front, so the caller gets a result even if the load never
        // succeeds; the real count replaces it once photos arrive.
        setResult(RESULT_OK, Intent().putExtra("FILES", 0))
        viewModel.queryPhotos(intent.getStringExtra("PROPERTY_ID").orEmpty()).observeResult(this) {
            onSuccess { result ->
                photos.clear()
                // Null data leaves the list empty and the count at 0.
                result.data?.let { photos.addAll(it) }
                // Missing paths and keys become empty strings in the cells.
                adapter.submit(photos.map { CoverPhotoCell(it.path.orEmpty(), it.keyId?.toString().orEmpty(), false, it.title) })
                setResult(RESULT_OK, Intent().putExtra("FILES", photos.size))
            }
        }
    }
}
