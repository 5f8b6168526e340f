/*
 * Fetches a single transaction from either the pending or the processed store, chosen by which
 * method the caller uses. Each method maps that store's own result to the common
 * FetchTransactionResult.
 */
package com.squareup.transactionhistory.historical

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.mappings.historical.toFetchTransactionResult
import com.squareup.transactionhistory.processed.ProcessedTransactionsStore
import com.squareup.util.Res
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealHistoricalTransactionsStore @Inject constructor(
  private val res: Res,
  private val pendingTransactionsStore: PendingTransactionsStore,
  private val processedTransactionsStore: ProcessedTransactionsStore
) : HistoricalTransactionsStore {

  override fun fetchPendingTransaction(ids: TransactionIds): Single<FetchTransactionResult> {
    // The pending mapping needs Res to build its result, while the processed one does not.
    return pendingTransactionsStore.fetchTransaction(ids).map { result ->
      result.toFetchTransactionResult(res)
    }
  }

  override fun fetchProcessedTransaction(
    transactionServerId: String,
    unitToken: String?
  ): Single<FetchTransactionResult> {
    // unitToken is passed through as given, including null.
    return processedTransactionsStore.fetchTransaction(transactionServerId, unitToken).map { result ->
      result.toFetchTransactionResult()
    }
  }

}
