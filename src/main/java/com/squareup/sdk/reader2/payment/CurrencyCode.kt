package com.squareup.sdk.reader2.payment

/** The currencies that payments can be taken in, by their ISO 4217 code. */
enum class CurrencyCode {
  AUD,
  CAD,
  EUR,
  GBP,
  JPY,
  USD,
}
