/*
 * Three states of the Cash App authorization flow: waiting on the authorizer, authorized, or
 * failed with a message to show.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

/**
 * State machine holder for [RealCashAppPaymentAuthWorkflow].
 */
internal sealed class CashAppPaymentAuthState {
  object Loading : CashAppPaymentAuthState()
  object AuthorizeSuccess : CashAppPaymentAuthState()
  data class AuthorizeFailure(val errorMessage: String) : CashAppPaymentAuthState()
}
