/*
 * Drives the photo gallery screen from workflow renderings. Each update submits the photos to the
 * pager adapter, moves the pager to the selected photo, fills the thumbnail grid and scrolls it so
 * the selected thumbnail is in view. Swiping the pager and tapping a thumbnail both report through
 * onPhotoSelected, while back and the close button report through onCloseButtonTapped. The
 * immediateSelection flag, shared by the update and the thumbnail tap, decides whether the next
 * pager move is animated.
 */
package com.squareup.messages.ui.photogallery.view

import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.photogallery.impl.databinding.PhotoGalleryDisplayingBinding
import com.squareup.messages.ui.photogallery.view.PhotoGalleryViewPagerRendering.DisplayData
import com.squareup.picasso.Picasso
import com.squareup.ui.main.NoThumbor
import com.squareup.workflow.pos.DisplayDataLayoutRunner
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.ViewEnvironment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class PhotoGalleryViewPagerLayoutRunner
@AssistedInject constructor(
  @Assisted private val binding: PhotoGalleryDisplayingBinding,
  @NoThumbor private val picasso: Picasso
) : DisplayDataLayoutRunner<DisplayData, PhotoGalleryViewPagerRendering>() {
  private val viewPagerAdapter: PhotoGalleryViewPagerAdapter
  // True for the first update and after a thumbnail tap, so the pager jumps to the page without
  // animation; any other update smooth-scrolls.
  private var immediateSelection = true

  @AssistedFactory interface Factory {
    fun create(binding: PhotoGalleryDisplayingBinding): PhotoGalleryViewPagerLayoutRunner
  }

  init {
    val context = binding.root.context
    viewPagerAdapter = PhotoGalleryViewPagerAdapter(context, picasso)

    binding.photoGalleryViewPager.apply {
      adapter = viewPagerAdapter

      registerOnPageChangeCallback(
          NoDuplicatesPageChangeCallback {
        // Looks up the page index in the latest rendering's photos, so the callback stays correct
        // after the list changes.
        currentRendering.onPhotoSelected(currentRendering.displayData.photos[it])
      })
    }
  }

  override fun showUpdatedDisplayDataRendering(viewEnvironment: ViewEnvironment) {
    binding.run {
      root.setBackHandler { currentRendering.onCloseButtonTapped() }
      photoGalleryCloseButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          currentRendering.onCloseButtonTapped()
        }
      })

      viewPagerAdapter.submitList(currentDisplayData.photos)
      photoGalleryViewPager.setCurrentItem(
          currentDisplayData.photos.indexOf(currentDisplayData.selectedPhoto),
          !immediateSelection.also { immediateSelection = false }
      )

      photoGalleryThumbnailGrid.setPhotos(
          currentDisplayData.photos, picasso, currentDisplayData.selectedPhoto
      ) {
        immediateSelection = true
        currentRendering.onPhotoSelected(it)
      }

      // This needs to be after it is laid out
      photoGalleryThumbnailScroll.doOnLayout {
        ensureSelectedPhotoIsVisible()
      }
    }
  }

  private fun ensureSelectedPhotoIsVisible() {
    val visibleBounds = Rect()
    binding.photoGalleryThumbnailScroll.getDrawingRect(visibleBounds)
    // first throws if no thumbnail child is selected, so this relies on setPhotos marking the
    // selected photo's view.
    val selectedPhoto = binding.photoGalleryThumbnailGrid.children.first { it.isSelected }

    // A null result means no scroll is needed; otherwise the grid smooth-scrolls horizontally by
    // the returned offset.
    getSelectedPhotoScrollBy(visibleBounds, selectedPhoto)?.let { scrollBy ->
      binding.photoGalleryThumbnailScroll.smoothScrollBy(scrollBy, 0)
    }
  }

  private class NoDuplicatesPageChangeCallback(private val pageSelected: (Int) -> Unit) :
    OnPageChangeCallback() {

    /**
     * Starts at -1 so that the first selected page is always reported.
     */
    private var selectedPosition: Int = -1

    override fun onPageSelected(position: Int) {
      // Only a change of position reaches pageSelected; a repeated onPageSelected for the position
      // last reported is dropped.
      if (position != selectedPosition) {
        selectedPosition = position
        pageSelected(position)
      }
    }
  }

  private val currentDisplayData: DisplayData
    get() = currentRendering.displayData
}
