/*
 * Binds a merchant photos row: the timestamp, a text card shown only for non-blank text, the
 * status labels and the photo grid.
 */
package com.squareup.messages.ui.conversation.view

import android.view.ViewGroup
import com.squareup.messages.ui.common.views.components.PhotoGridLayout
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.noho.NohoLabel
import com.squareup.util.Views

class PhotosMerchantRowBinder(
  private val timestamp: NohoLabel,
  private val cardContainer: ViewGroup,
  private val textContent: NohoLabel,
  private val status: NohoLabel,
  private val statusAction: NohoLabel,
  private val photosGrid: PhotoGridLayout,
  private val factory: UtteranceListRecyclerFactory
) : Function2<Int, Any, Unit> {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    val row = item as UtteranceRowData.MerchantUtteranceRow.PhotosMerchantUtteranceRow
    timestamp.updateWith(row.timestamp)

    // Never display an empty card.
    // (If text is not visible set the card container to gone.)
    Views.setVisibleOrGone(cardContainer, row.text.isNotBlank())
    // The label is updated even while hidden; text such as "  " is blank, so its card is gone but
    // the text is still bound.
    textContent.updateTextContentWith(row)
    status.updateStatusWith(row)
    statusAction.updateStatusActionWith(row)
    // Photo taps go to the row's own callback, and images load through the factory's Picasso.
    photosGrid.setPhotos(row.photos, factory.picasso, onSelection = row.onPhotoClicked)
  }
}
