package com.squareup.checkoutflow.core.orderpayment

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.Card

sealed class PaymentType {
  /**
   * Represents the given payment type always starts at the Tender step,
   * or the Authorization step.
   */
  sealed class StartAtStep {
    /**
     * For a given payment type, or for a new tender flow,
     * [skipCart] indicates whether the activity should
     * start at the TENDER or CART step.
     */
    data class TenderSelection(
      val skipCart: Boolean,
      val displayItems: List<DisplayItem> = listOf(),
    ) : StartAtStep()

    /**
     * For a given payment type, starts the checkout authorization step
     */
    data class Authorization(
      val paymentType: PaymentType,
    ) : StartAtStep()
  }

  data class ManualCardEntry(
    val card: Card,
    val cardBytes: ByteArray
  ) : PaymentType() {
    /**
     * Computed once from card at construction. As a body property it is left out of equals,
     * hashCode and copy parameters.
     */
    val isGiftCard = card.brand == Card.Brand.SQUARE_GIFT_CARD
  }

  data class Swipe(
    val card: Card,
    val cardBytes: ByteArray
  ) : PaymentType() {
    /**
     * Same rule as ManualCardEntry: fixed at construction and not part of equality.
     */
    val isGiftCard = card.brand == Card.Brand.SQUARE_GIFT_CARD
  }
  data class Cash(val buyerSuppliedMoney: Money) : PaymentType()
  data class Other(val note: String) : PaymentType()
  object CardPresent : PaymentType()
}
