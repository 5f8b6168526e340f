package com.squareup.messages.ui.home.workers

import android.os.Parcelable
import com.squareup.messages.model.ConversationSummary
import kotlinx.parcelize.Parcelize

/**
 * A worker the messages applet keeps running while its key is in the state's worker keys.
 */
sealed class MessagesAppletWorkerKey : Parcelable {
  /** Marks [conversation] as unread on the server. */
  @Parcelize
  data class MarkAsUnreadWorkerKey(val conversation: ConversationSummary) : MessagesAppletWorkerKey()
}
