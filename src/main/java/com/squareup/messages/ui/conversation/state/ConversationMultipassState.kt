package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The extension properties read both fields as null in the idle state.
 */
sealed class ConversationMultipassState : Parcelable {
  @Parcelize
  object MultipassIdle : ConversationMultipassState()

  /**
   * An authenticated [url] being launched, optionally together with a [paymentToken].
   */
  @Parcelize
  data class LaunchingAuthenticatedUrl(
    val url: String,
    val paymentToken: String? = null
  ) : ConversationMultipassState()
}
