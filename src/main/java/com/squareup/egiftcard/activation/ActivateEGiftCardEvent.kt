package com.squareup.egiftcard.activation

import com.squareup.protos.common.Money

/** What the merchant does on the screens of the e-gift card activation flow. */
sealed class ActivateEGiftCardEvent {
  /** The start of the flow in its legacy form; the workflow never receives it. */
  object InitEvent : ActivateEGiftCardEvent()

  /** The design of [designId] (its theme's read-only token) was chosen. */
  data class DesignSelected(val designId: String) : ActivateEGiftCardEvent()

  /** A preset or custom [amount] was chosen. */
  data class AmountSelected(val amount: Money) : ActivateEGiftCardEvent()

  /** The merchant asked to type an amount of their own. */
  object CustomAmount : ActivateEGiftCardEvent()

  /** The buyer's [email] was entered. */
  data class EmailSelected(val email: String) : ActivateEGiftCardEvent()

  object BackPressed : ActivateEGiftCardEvent()

  object ExitEntireFlow : ActivateEGiftCardEvent()

  /** The registered card is done with; back to the sale. */
  object ReturnToSale : ActivateEGiftCardEvent()
}
