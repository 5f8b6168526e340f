package com.squareup.refund

import com.squareup.protos.client.bills.CardTender.AccountType
import com.squareup.protos.common.Money

/**
 * What the card-present refund workflow needs: the [refundMoney] to return to the card, the card's
 * [cardBrand] and [cardLastFour] to show, and the [accountType] the original payment used.
 */
data class CardPresentRefundProps(
  val refundMoney: Money,
  val cardBrand: String?,
  val cardLastFour: String?,
  val accountType: AccountType?
)
