package com.squareup.messages.ui.photogallery

/** What the photo gallery tells its parent. */
sealed class PhotoGalleryOutput {
  /** The gallery was closed. */
  object PhotoGalleryDismissed : PhotoGalleryOutput()
}
