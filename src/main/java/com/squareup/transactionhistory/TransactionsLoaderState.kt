@file:JvmName("TransactionsLoaderStateKt")

package com.squareup.transactionhistory

import com.squareup.receiving.FailureMessage
import com.squareup.util.Optional

/**
 * Where a paging loader of transactions stands: not started, waiting for its first page, waiting
 * for a further page, idle with what it has, or stopped by a failed request.
 */
enum class TransactionsLoaderState {
  START,
  LOADING_INITIAL_REQUEST,
  LOADING_NEXT_REQUEST,
  LOADED,
  ERROR,
}

/** Whether a request is under way, the first or a further one. */
fun TransactionsLoaderState.isLoading(): Boolean =
  this == TransactionsLoaderState.LOADING_INITIAL_REQUEST ||
    this == TransactionsLoaderState.LOADING_NEXT_REQUEST

/** The last error of a loader that has had none. */
@JvmField
val NO_ERROR: Optional<FailureMessage> = Optional.empty()
