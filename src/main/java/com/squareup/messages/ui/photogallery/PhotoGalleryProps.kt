package com.squareup.messages.ui.photogallery

import com.squareup.messages.model.AttachmentSummary.PhotoAttachment

/**
 * The [photos] the gallery shows, opening on [selectedPhoto] (the first photo where null).
 */
data class PhotoGalleryProps(
  val photos: List<PhotoAttachment>,
  val selectedPhoto: PhotoAttachment? = null
)
