/*
 * Outcome of a push payment status lookup: not supported, a buyer found, or a failure with a
 * title.
 */
package com.squareup.externalpayments.paywithsquarecash.state

internal sealed class PushPaymentStatusResult {
  object NotSupported : PushPaymentStatusResult()

  data class Success(val buyer: CashAppBuyer) : PushPaymentStatusResult()

  data class Failed(val failureTitle: String) : PushPaymentStatusResult()
}
