package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import com.squareup.common.toolbar.dialog.model.PopoverAnchor
import kotlinx.parcelize.Parcelize

/**
 * State of the dialog currently shown on a conversation screen, carrying the inputs the
 * dialog needs.
 */
sealed class ConversationDialogState : Parcelable {
  /**
   * A single value of this type, so at most one dialog is described at a time.
   */
  @Parcelize
  object NoDialog : ConversationDialogState()

  /**
   * Only Overflow carries input: the anchor the popover is placed against.
   */
  @Parcelize
  data class Overflow(val anchor: PopoverAnchor) : ConversationDialogState()

  @Parcelize
  object ConfirmSMSConsent : ConversationDialogState()

  @Parcelize
  object ConfirmRequestSMSMarketingConsent : ConversationDialogState()

  @Parcelize
  object SendMessageRateLimitedError : ConversationDialogState()

  @Parcelize
  object SendMessageBlockedBySellerError : ConversationDialogState()

  @Parcelize
  object MessageActions : ConversationDialogState()
}
