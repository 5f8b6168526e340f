/*
 * Parcelable sealed choice of the card on a conversation screen: none, or coupon creation.
 */
package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConversationCardState : Parcelable {
  @Parcelize
  object NoCard : ConversationCardState()

  @Parcelize
  object CreateCoupon : ConversationCardState()
}
