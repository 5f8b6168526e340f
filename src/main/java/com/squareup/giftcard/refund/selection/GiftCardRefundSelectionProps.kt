/*
 * Carries the amount to refund, the email collection strategy, and the tender and bill tokens of
 * the original payment.
 */
package com.squareup.giftcard.refund.selection

import com.squareup.giftcard.refund.email.EmailCollectionStrategy
import com.squareup.protos.common.Money

data class GiftCardRefundSelectionProps(
  val refundAmount: Money,
  val emailCollectionStrategy: EmailCollectionStrategy,
  val sourceTenderToken: String,
  val sourceBillServerToken: String,
  val sourceBillClientToken: String
)
