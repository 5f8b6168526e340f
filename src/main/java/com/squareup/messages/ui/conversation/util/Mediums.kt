/*
 * Converts messaging mediums into labels, input hints and overflow-menu actions for the
 * conversation screen. Only SMS, email and Facebook have labels; the label and unavailable-method
 * getters throw for any other medium, and the hint reads the label eagerly, so building a hint or
 * a send-via action for such a medium throws too.
 */
package com.squareup.messages.ui.conversation.util

import androidx.annotation.StringRes
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.toolbar.ConversationToolbarOverflowAction
import com.squareup.messages.ui.conversation.toolbar.ConversationToolbarOverflowAction.MarkAsUnread
import com.squareup.messages.ui.conversation.toolbar.ConversationToolbarOverflowAction.SendViaMedium
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel

/**
 * The mediums the getters below can label without throwing.
 */
val supportedMediums = setOf(Medium.SMS, Medium.EMAIL, Medium.FACEBOOK)

@get:StringRes
val Medium.localizedName: Int
  get() = when (this) {
    Medium.SMS -> R.string.message_medium_sms
    Medium.EMAIL -> R.string.message_medium_email
    Medium.FACEBOOK -> R.string.message_medium_facebook
    else -> error("$this medium is not supported")
  }

@get:StringRes
val Medium.asAnUnavailableContactMethod: Int
  get() = when (this) {
    Medium.SMS -> R.string.disabled_message_input_contact_method_sms
    Medium.EMAIL -> R.string.disabled_message_input_contact_method_email
    Medium.FACEBOOK -> R.string.disabled_message_input_contact_method_facebook
    else -> error("$this medium is not supported")
  }

val Medium.asMessageInputHint: TextModel<CharSequence>
  get() {
    // The medium's label resource id fills the phrase's medium argument.
    return PhraseModel(R.string.message_send_via_medium)
        .with("medium", localizedName)
  }

/**
 * Builds one send-via action per medium in the receiver except the current one, in the set's
 * iteration order, then appends mark-as-unread only when a transcript id exists and
 * isMarkAsUnreadEnabled is true; a null currentMedium excludes nothing. Example: {SMS, EMAIL,
 * FACEBOOK}, current EMAIL, id 7, enabled gives SendViaMedium(SMS), SendViaMedium(FACEBOOK),
 * MarkAsUnread(7).
 */
fun Set<Medium>.asOverflowActionsWith(
  currentMedium: Medium?,
  currentTranscriptId: Long?,
  isMarkAsUnreadEnabled: Boolean
): List<ConversationToolbarOverflowAction> {
  val sendViaMediumActions = filter { it != currentMedium }
      .map { SendViaMedium(it.asMessageInputHint, it) }

  val markAsUnread = currentTranscriptId
      ?.takeIf { isMarkAsUnreadEnabled }
      ?.let { MarkAsUnread(it) }

  return sendViaMediumActions + listOfNotNull(markAsUnread)
}
