/*
 * Converts between checkout engine tenders and payment types in both directions, one branch per
 * variant, so each tender maps to the matching payment type and back. Card, card bytes, cash
 * amount and note are passed through unchanged, and the card-present case carries no data either
 * way.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.CardPresentTender.ReaderSdkCardPresentTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.CardPresentTender.SwipedCardTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.CashTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.ManualCardTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineTender.OtherTender
import com.squareup.checkoutflow.core.orderpayment.PaymentType.CardPresent
import com.squareup.checkoutflow.core.orderpayment.PaymentType.Cash
import com.squareup.checkoutflow.core.orderpayment.PaymentType.ManualCardEntry
import com.squareup.checkoutflow.core.orderpayment.PaymentType.Other
import com.squareup.checkoutflow.core.orderpayment.PaymentType.Swipe

/**
 * The when is an expression with no else branch, so it must cover every tender subtype; adding a
 * subtype requires a new branch here.
 */
fun OrdersCheckoutEngineTender.asPaymentType(): PaymentType = when (this) {
  is ManualCardTender -> ManualCardEntry(this.card, this.cardBytes)
  // Matched by equality rather than is, since this tender is a single object; it maps to
  // CardPresent with no card data.
  ReaderSdkCardPresentTender -> CardPresent
  is SwipedCardTender -> Swipe(this.card, this.cardBytes)
  is CashTender -> Cash(this.buyerSuppliedMoney)
  is OtherTender -> Other(this.note)
}

/**
 * Inverse of asPaymentType, so a round trip such as Cash(money) to CashTender(money) and back
 * yields an equal Cash with the same money.
 */
fun PaymentType.toCheckoutEngineTender(): OrdersCheckoutEngineTender = when (this) {
  is ManualCardEntry -> ManualCardTender(this.card, this.cardBytes)
  is CardPresent -> ReaderSdkCardPresentTender
  is Swipe -> SwipedCardTender(this.card, this.cardBytes)
  is Cash -> CashTender(this.buyerSuppliedMoney)
  is Other -> OtherTender(this.note)
}
