package com.squareup.messages.ui.photogallery.view

import android.graphics.Rect
import android.view.View

/**
 * Returns the number of pixels to scroll by so that the [selectedPhoto] view is visible, or null
 * if it already lies within [drawingRect].
 *
 * @param drawingRect - The currently visible rect of the scrolling view.
 * @param selectedPhoto - The selected photo view.
 */
fun getSelectedPhotoScrollBy(
  drawingRect: Rect,
  selectedPhoto: View
): Int? {
  // The left edge is checked first, so a photo wider than the rect that overflows both sides
  // scrolls left.
  return when {

    // We need to scroll to the left by more than the width of the selected photo
    // so that it is always visible
    selectedPhoto.left < drawingRect.left -> {
      // Example: left 100, rect left 150, width 80 gives 100 - 150 - 80 = -130, a negative
      // (leftward) scroll.
      selectedPhoto.left - drawingRect.left - selectedPhoto.measuredWidth
    }

    // We need to scroll to the right by more than the width of the selected photo
    // so that it is always visible
    selectedPhoto.right > drawingRect.right -> {
      // Example: right 500, rect right 450, width 80 gives 50 + 80 = 130.
      selectedPhoto.right - drawingRect.right + selectedPhoto.measuredWidth
    }

    else -> null
  }
}
