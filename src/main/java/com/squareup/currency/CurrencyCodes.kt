package com.squareup.currency

import com.squareup.payment.SwedishRounding
import com.squareup.protos.common.CurrencyCode

/** Whether cash amounts in this currency are rounded to a coin larger than its smallest unit. */
val CurrencyCode.doesSwedishRounding: Boolean
  get() = SwedishRounding.increment(this) > 1L
