/*
 * Parcelable sealed choice of whether a conversation banner is shown; only the enabled case
 * carries a customer token.
 */
package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConversationBannerState : Parcelable {
  @Parcelize
  data class BannerEnabled(val customerToken: String) : ConversationBannerState()

  @Parcelize
  object BannerDisabled : ConversationBannerState()
}
