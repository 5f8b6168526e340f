/*
 * Describes the photo gallery error screen as a retry callback and a close callback, and supplies
 * a view factory that inflates the error layout and wires back press and both buttons to those
 * callbacks.
 */
package com.squareup.messages.ui.photogallery.view

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.photogallery.impl.databinding.PhotoGalleryErrorBinding
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

data class PhotoGalleryErrorRendering(
    val onRetryButtonTapped: () -> Unit,
    val onCloseButtonTapped: () -> Unit,
) : LayerViewRendering<PhotoGalleryErrorRendering> {
  /**
   * The lambda runs with the binding as receiver each time a rendering is shown in this view, so
   * both button listeners are replaced on every update and call the latest rendering's callbacks.
   */
  override val viewFactory: ViewFactory<PhotoGalleryErrorRendering> = LayoutRunner.bind(
      PhotoGalleryErrorBinding::inflate
  ) { rendering, _ ->
    // Back is bound to the rendering that built this factory, the buttons to the shown one.
    root.setBackHandler(onCloseButtonTapped)
    photoGalleryCloseButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onCloseButtonTapped()
      }
    })
    photoGalleryRetryButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onRetryButtonTapped()
      }
    })
  }
}
