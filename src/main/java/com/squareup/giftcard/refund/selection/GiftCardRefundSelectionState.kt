/*
 * Models each step of choosing a gift card to refund to: the eGift and physical tabs,
 * physical-only entry, loading steps that carry the data their requests need, and an error dialog.
 */
package com.squareup.giftcard.refund.selection

import com.squareup.Card
import com.squareup.protos.client.giftcards.GiftCard

internal sealed class GiftCardRefundSelectionState {

  sealed class Tabbed : GiftCardRefundSelectionState() {
    object EGiftCard : Tabbed()

    object PhysicalGiftCard : Tabbed()
  }

  object PhysicalGiftCardOnly : GiftCardRefundSelectionState()

  object FetchingIsEGiftCardSupported : GiftCardRefundSelectionState()

  data class CreatingEGiftCard(
    val email: String,
  ) : GiftCardRefundSelectionState()

  data class RegisteringGiftCard(
    val gan: String,
  ) : GiftCardRefundSelectionState()

  /**
   * email is null when an existing electronic card was registered rather than created.
   */
  data class SendingEmailRequest(
    val email: String?,
    val giftCard: GiftCard,
    val card: Card,
    val isNewlyCreatedDigitalGiftCard: Boolean
  ) : GiftCardRefundSelectionState()

  object ErrorDialog : GiftCardRefundSelectionState()
}
