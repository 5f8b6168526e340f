package com.squareup.transactionhistory.processed

import com.squareup.transactionhistory.Configuration
import io.reactivex.Single

/**
 * The server's processed transactions: pages of summaries matching the [Configuration] set with
 * [configureWith], each page after the last one fetched, and the full form of one transaction.
 */
interface ProcessedTransactionsStore {
  /** Returns whether the configuration changed; a change starts the pages over. */
  fun configureWith(configuration: Configuration): Boolean

  /** The next fetch asks for the first page again. */
  fun restartPaginationSequence()

  fun fetchTransaction(transactionServerId: String, transactionUnitToken: String?): Single<FetchTransactionResult>

  fun fetchNextSummaries(): Single<FetchNextSummariesResult>
}
