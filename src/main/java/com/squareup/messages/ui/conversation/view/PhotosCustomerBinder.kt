/*
 * Binds a customer message that carries photos: the timestamp, the avatar, an optional text card
 * and a photo grid. The avatar and grid images are both loaded through the factory's Picasso
 * instance.
 */
package com.squareup.messages.ui.conversation.view

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.messages.ui.common.views.components.PhotoGridLayout
import com.squareup.messages.ui.conversation.data.UtteranceRowData.CustomerUtteranceRow.PhotosCustomerUtteranceRow
import com.squareup.noho.NohoLabel
import com.squareup.util.setVisibleOrGone

/**
 * Binder for [PhotosCustomerUtteranceRow] rows.
 */
internal class PhotosCustomerBinder(
  private val timestamp: NohoLabel,
  private val customerCircle: ConstraintLayout,
  private val factory: UtteranceListRecyclerFactory,
  private val cardContainer: ViewGroup,
  private val textContent: NohoLabel,
  private val photosGrid: PhotoGridLayout
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    item as PhotosCustomerUtteranceRow
    timestamp.updateWith(item.timestamp)
    customerCircle.updateCustomerAvatar(
        item.customerAvatar,
        item.medium,
        factory.picasso
    )
    // Passes true only when the text has a character that is not whitespace. For text "" or "  "
    // it passes false, so a photo-only message shows just the grid.
    cardContainer.setVisibleOrGone(item.text.isNotBlank())
    textContent.updateTextContentWith(item)
    // Tapping a photo in the grid invokes the row's onPhotoClicked.
    photosGrid.setPhotos(item.photos, factory.picasso, onSelection = item.onPhotoClicked)
  }
}
