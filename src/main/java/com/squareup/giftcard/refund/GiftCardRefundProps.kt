/*
 * Refund workflow input: the amount to refund plus the source tender and bill tokens.
 */
package com.squareup.giftcard.refund

import com.squareup.protos.common.Money

data class GiftCardRefundProps(
  val refundAmount: Money,
  val sourceTenderToken: String,
  val sourceBillServerToken: String,
  val sourceBillClientToken: String
)
