/*
 * Holds the photo gallery pager's screen state: the photos to show and the selected one. It also
 * holds the callbacks the view invokes when a photo is chosen or close is tapped.
 */
package com.squareup.messages.ui.photogallery.view

import com.squareup.messages.model.AttachmentSummary.PhotoAttachment
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.legacy.LayerRendering

data class PhotoGalleryViewPagerRendering(
  override val displayData: DisplayData,
  val onPhotoSelected: (PhotoAttachment) -> Unit,
  val onCloseButtonTapped: () -> Unit
) : LayerRendering, DisplayDataRendering<PhotoGalleryViewPagerRendering.DisplayData> {

  /**
   * selectedPhoto is held apart from photos; this class does not check that it is in the list.
   */
  data class DisplayData(
    val photos: List<PhotoAttachment>,
    val selectedPhoto: PhotoAttachment
  )
}
