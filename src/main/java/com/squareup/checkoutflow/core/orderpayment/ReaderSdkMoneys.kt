package com.squareup.checkoutflow.core.orderpayment

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

/** The reader SDK's money as the bills money proto; currencies are matched by name. */
fun com.squareup.sdk.reader2.payment.Money.toMoneyV1(): Money =
  Money(amount, CurrencyCode.valueOf(currencyCode.name))
