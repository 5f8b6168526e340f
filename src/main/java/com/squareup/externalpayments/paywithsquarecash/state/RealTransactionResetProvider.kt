/*
 * Merges Cash App authorization results and transaction resets into one reset signal, offered as
 * the logged-in-scope TransactionResetProvider.
 */
package com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthenticator
import com.squareup.payment.Transaction
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
internal class RealTransactionResetProvider @Inject constructor(
  transaction: Transaction,
  cashAppAuthenticator: CashAppPaymentAuthenticator
) : TransactionResetProvider {

  /**
   * Any authorization result, whatever its content, counts as a reset.
   */
  private val authResultReceived: Observable<Unit> = cashAppAuthenticator.authorizeResults()
    .map { }

  /**
   * share keeps one upstream subscription for all current subscribers and drops it when the last
   * one leaves.
   */
  private val resets: Observable<Unit> = Observable.merge(
      authResultReceived,
      transaction.transactionReset().map { }
    )
    .share()

  override fun onReset(): Observable<Unit> = resets
}
