package com.squareup.externalpayments.paywithsquarecash.paymentauth

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Prepares Cash App payments for the buyer to authorize, authorizes them, and tells of every
 * authorization's result.
 */
interface CashAppPaymentAuthenticator {
  /** Puts [paymentToAuth] on the current bill, ready to be authorized. */
  fun prepare(paymentToAuth: CashAppPaymentToAuthorize): PreparedCashAppPayment

  /** The results of the authorizations from now on. */
  fun authorizeResults(): Observable<CashAppPaymentAuthorizeResult>

  /** Authorizes [preparedPayment]: the server's answer, success or failure. */
  fun authorize(preparedPayment: PreparedCashAppPayment): Single<CashAppPaymentAuthorizeResult>
}
