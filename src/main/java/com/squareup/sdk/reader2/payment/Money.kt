package com.squareup.sdk.reader2.payment

/** An amount of money in the smallest unit of its currency (cents for USD). */
data class Money(
  val amount: Long,
  val currencyCode: CurrencyCode
)
