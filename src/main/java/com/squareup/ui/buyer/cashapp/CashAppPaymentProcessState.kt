/*
 * Models the steps of a Cash App payment as a sealed set of states: tipping, language selection
 * and authorizing.
 */
package com.squareup.ui.buyer.cashapp

import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment

sealed class CashAppPaymentProcessState {
  /**
   * Every state carries the same prepared payment, so code can read it without checking which step
   * is current.
   */
  abstract val preparedCashAppPayment: PreparedCashAppPayment

  data class Tipping(
    override val preparedCashAppPayment: PreparedCashAppPayment
  ) : CashAppPaymentProcessState()

  data class SelectLanguage(
    override val preparedCashAppPayment: PreparedCashAppPayment
  ) : CashAppPaymentProcessState()

  data class Authorizing(
    override val preparedCashAppPayment: PreparedCashAppPayment
  ) : CashAppPaymentProcessState()
}
