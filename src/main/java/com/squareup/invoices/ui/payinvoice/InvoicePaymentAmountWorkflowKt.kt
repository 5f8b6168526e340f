package com.squareup.invoices.ui.payinvoice

/**
 * Returns the option [PaymentAmountType.OtherAmount] from [PaymentAmountType] list
 * and its index in the list.
 */
internal fun List<PaymentAmountType>.getOtherAmountAndIndex(): Pair<PaymentAmountType.OtherAmount, Int> {
  // The list must contain an OtherAmount; otherwise index is -1 and get throws.
  val index = indexOfFirst { it is PaymentAmountType.OtherAmount }
  return get(index) as PaymentAmountType.OtherAmount to index
}
