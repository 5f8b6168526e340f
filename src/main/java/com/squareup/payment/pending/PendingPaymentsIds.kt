package com.squareup.payment.pending

import io.reactivex.Observable
import javax.inject.Inject

/**
 * Gets a [PendingTransactionsStore.allPendingTransactionsAsBillHistory] stream and maps that to a stream of the payment ids.
 */
internal class PendingPaymentsIds @Inject constructor(
  private val pendingTransactionsStore: PendingTransactionsStore
) {

  /**
   * Each bill history becomes one payment id. distinctUntilChanged drops repeated identical lists,
   * so downstream only sees emissions where the ids actually differ.
   */
  fun pendingPaymentsIds(): Observable<List<String>> {
    return pendingTransactionsStore.allPendingTransactionsAsBillHistory()
        .map { billHistories -> billHistories.map { it.id.getPaymentId(false) } }
        .distinctUntilChanged()
  }
}
