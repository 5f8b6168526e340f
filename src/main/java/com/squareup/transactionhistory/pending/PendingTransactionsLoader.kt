package com.squareup.transactionhistory.pending

import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.util.Optional
import io.reactivex.Observable
import mortar.Scoped

/**
 * The transactions still pending on this device (stored and forwarded payments not yet processed),
 * loaded at once from the pending transactions store and kept up to date with it.
 */
interface PendingTransactionsLoader : Scoped {
  /** Starts the load; only the first call after a start or [restart] counts. */
  fun loadNext()

  /** The pending summaries, in the order [setSortOrder] gave. */
  fun cumulativeSummaries(): Observable<List<PendingTransactionSummary>>

  fun setSortOrder(comparator: Comparator<PendingTransactionSummary>)

  /** Clears the list and lets [loadNext] start again. */
  fun restart()

  fun loadingSequenceState(): Observable<LoadingSequenceState>

  fun loadingState(): Observable<TransactionsLoaderState>

  /** The last error, empty when there is none. */
  fun error(): Observable<Optional<FailureMessage>>
}

/** What the pending loader was last asked to do. */
internal enum class RequestType {
  NONE,
  LOAD_NEXT,
  RESTART
}
