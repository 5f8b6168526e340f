/*
 * Lists the tender kinds a checkout engine accepts, grouping the card-present kinds under their
 * own sealed subclass so that code can match them together.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.Card

sealed class OrdersCheckoutEngineTender {
  /**
   * The generated equals and hashCode compare cardBytes by array identity, not by contents.
   */
  data class ManualCardTender(
    val card: Card,
    val cardBytes: ByteArray
  ) : OrdersCheckoutEngineTender()

  sealed class CardPresentTender : OrdersCheckoutEngineTender() {
    object ReaderSdkCardPresentTender : CardPresentTender()

    data class SwipedCardTender(
      val card: Card,
      val cardBytes: ByteArray
    ) : CardPresentTender()
  }

  data class CashTender(val buyerSuppliedMoney: Money) : OrdersCheckoutEngineTender()

  data class OtherTender(val note: String) : OrdersCheckoutEngineTender()
}
