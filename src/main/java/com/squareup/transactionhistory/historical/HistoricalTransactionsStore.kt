package com.squareup.transactionhistory.historical

import com.squareup.transactionhistory.TransactionIds
import io.reactivex.Single

/** Fetches the full form of one transaction of the history, pending on this device or processed. */
interface HistoricalTransactionsStore {
  /** The pending (not yet uploaded) transaction with [ids]. */
  fun fetchPendingTransaction(ids: TransactionIds): Single<FetchTransactionResult>

  /** The processed transaction with server id [transactionServerId], of unit [unitToken] if given. */
  fun fetchProcessedTransaction(
    transactionServerId: String,
    unitToken: String?
  ): Single<FetchTransactionResult>
}
