/*
 * Parcelable sealed state for the conversation's sheet: either no sheet, or a photo gallery
 * listing photos with an optional selected one.
 */
package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import com.squareup.messages.model.AttachmentSummary.PhotoAttachment
import kotlinx.parcelize.Parcelize

sealed class ConversationSheetState : Parcelable {

  @Parcelize
  object NoSheet : ConversationSheetState()

  @Parcelize
  data class PhotoGallery(
    val photos: List<PhotoAttachment>,
    val selectedPhoto: PhotoAttachment? = null
  ) : ConversationSheetState()
}
