/*
 * Describes the photo gallery loading screen, whose only action is closing, and supplies a view
 * factory that inflates the loading layout and wires back press and the close button to the close
 * callback.
 */
package com.squareup.messages.ui.photogallery.view

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.photogallery.impl.databinding.PhotoGalleryLoadingBinding
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

data class PhotoGalleryLoadingRendering(
  val onCloseButtonTapped: () -> Unit
) : LayerViewRendering<PhotoGalleryLoadingRendering> {

  override val viewFactory: ViewFactory<PhotoGalleryLoadingRendering> =
    LayoutRunner.bind(
        PhotoGalleryLoadingBinding::inflate
    ) { rendering, _ ->
      // Back is bound to the rendering that built this factory, the button to the shown one.
      root.setBackHandler(onCloseButtonTapped)
      // This listener is set again on every update, so a tap reaches the close callback of the
      // most recently shown rendering.
      photoGalleryCloseButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onCloseButtonTapped()
        }
      })
    }
}
