package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.protos.common.Money

/** The amount a Cash App buyer linking to this checkout is to pay. */
data class CashAppBuyerLinkProps(
  val tenderAmountDue: Money
)
