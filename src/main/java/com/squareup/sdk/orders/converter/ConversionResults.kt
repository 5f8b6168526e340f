package com.squareup.sdk.orders.converter

/** Splits converted parts into their values, in order, and all the cart fields they lost. */
fun <T> List<ConversionResult<T>>.decompose(): Pair<List<T>, List<BillToOrderLostData>> =
  map { it.value } to flatMap { it.billToOrderLostData }
