/*
 * Wraps the bills-based authenticator. prepare turns a payment into a prepared payment holding the
 * bill's tender. authorize adds that tender and relays each successful result to subscribers of
 * authorizeResults. Because there is one instance per logged-in scope, its subject is shared by
 * every caller.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Prepares and authorizes Cash App payments through [BillsCashAppPaymentAuthenticator],
 * publishing every authorization result to [authorizeResults].
 */
@ContributesBinding(scope = LoggedInScope::class)
@SingleIn(LoggedInScope::class)
internal class RealCashAppPaymentAuthenticator @Inject constructor(
  private val billsCashAppPaymentAuthenticator: BillsCashAppPaymentAuthenticator
) : CashAppPaymentAuthenticator {

  /**
   * PublishSubject replays nothing, so subscribers see only results emitted after they subscribe.
   */
  private val authResultsSubject =
      PublishSubject.create<CashAppPaymentAuthorizeResult>()

  override fun prepare(paymentToAuth: CashAppPaymentToAuthorize): PreparedCashAppPayment {
    return BillsPreparedCashAppPayment(
        billsCashAppPaymentAuthenticator.prepareTenderAndBill(paymentToAuth)
    )
  }

  override fun authorizeResults(): Observable<CashAppPaymentAuthorizeResult> {
    // hide() keeps callers from casting back to the subject and pushing their own results.
    return authResultsSubject.hide()
  }

  override fun authorize(preparedPayment: PreparedCashAppPayment): Single<CashAppPaymentAuthorizeResult> {
    // The cast requires a BillsPreparedCashAppPayment, and any other type throws
    // ClassCastException. Results are published only when the Single is subscribed and succeeds.
    // Errors are not forwarded.
    return billsCashAppPaymentAuthenticator.addTenders((preparedPayment as BillsPreparedCashAppPayment).tender)
        .doOnSuccess {
          authResultsSubject.onNext(it)
        }
  }
}
