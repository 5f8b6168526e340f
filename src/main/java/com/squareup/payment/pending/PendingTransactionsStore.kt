package com.squareup.payment.pending

import com.squareup.billhistory.model.BillHistory
import com.squareup.payment.NonForwardedPendingTransactionsCounter
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.pending.PendingTransaction
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single
import mortar.Scoped

/**
 * Besides the counting and streaming methods, it takes part in the mortar scope lifecycle through
 * Scoped. oldestStoredTransactionOrPendingCaptureTransactionTimestamp returns 0 when there are
 * none, so callers must read 0 as "none" and not as an epoch time.
 */
interface PendingTransactionsStore : NonForwardedPendingTransactionsCounter, Scoped {
  /**
   * Provide the current running count of transactions.
   */
  fun allPendingTransactionsCount(): Observable<Int>

  /**
   * Total number of pending transactions excluding offline transactions
   */
  fun ripenedAllPendingTransactionsCount(): Observable<Int>

  /**
   * Provide a running count of un-forwarded transactions
   * that doesn't flaps too much during network activity
   *
   * @see [allPendingTransactionsCount]
   * @see [smoothedRipenedAllPendingTransactionsCount]
   */
  fun smoothedAllPendingTransactionsCount(): Observable<Int>

  /**
   * Provide a running count of un-forwarded transactions
   * that doesn't flaps too much during network activity And offline mode
   *
   * @see [allPendingTransactionsCount]
   * @see [smoothedAllPendingTransactionsCount]
   */
  fun smoothedRipenedAllPendingTransactionsCount(): Observable<Int>

  /** True if there are any pending transactions. */
  fun hasPendingTransactions(): Observable<Boolean>

  /** Emits true when there are any pending transactions being processed. */
  fun processingOfflineTransactions(): Observable<Boolean>

  /**
   * Provide a running stream of all PendingTransactionSummary
   */
  fun allTransactionSummaries(): Observable<List<PendingTransactionSummary>>

  /**
   * Provide a running stream of all pending transactions
   * The list may be empty if all transactions have been processed by the server
   */
  fun allPendingTransactionsAsBillHistory(): Observable<List<BillHistory>>

  /**
   * Provide a running stream of the [PendingTransactionSummary]
   * Emit empty list when collect successfully forwarded transactions
   */
  fun onProcessedForwardedTransactionSummaries(): Observable<List<PendingTransactionSummary>>

  /**
   * Provide a running stream of the [BillHistory]
   * Emit empty list when collect successfully forwarded transactions
   */
  fun onProcessedForwardedTransactionsAsBillHistory(): Observable<List<BillHistory>>

  /**
   * Fetch a pending transaction matching [TransactionIds] or
   * [Optional.empty] if there is no match.
   */
  fun fetchTransaction(ids: TransactionIds): Single<Optional<PendingTransaction>>

  /**
   * Return oldest stored or pending capture transaction timestamp in epoch time (in milliseconds,
   * as the pending payment notifier adds the expiry to it and compares it with the clock).
   * Return 0 if no stored or pending capture transactions.
   */
  fun oldestStoredTransactionOrPendingCaptureTransactionTimestamp(): Long
}
