package com.squareup.sdk.orders.converter

import com.squareup.money.MoneyBuilder
import com.squareup.payment.Order
import com.squareup.protos.common.Money

/** No money, in the order's currency. */
internal fun Order.zeroMoney(): Money = MoneyBuilder.of(0, currencyCode)
