@file:JvmName("FetchTransactionResults")

package com.squareup.transactionhistory.mappings.historical

import com.squareup.common.strings.R
import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.historical.FetchTransactionResult
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.pending.PendingTransaction
import com.squareup.transactionhistory.processed.FetchTransactionResult as ProcessedFetchTransactionResult
import com.squareup.util.Optional
import com.squareup.util.Res

/**
 * A pending transaction found on the device, or a failure when it is no longer there (it was
 * forwarded meanwhile); no retry is offered, as the server has it now.
 */
fun Optional<PendingTransaction>.toFetchTransactionResult(res: Res): FetchTransactionResult {
  val transaction = valueOrNull
  return if (transaction != null) {
    FetchTransactionResult.Success(HistoricalTransaction(transaction.billHistory))
  } else {
    FetchTransactionResult.Failure(
      FailureMessage(res.getString(R.string.failed), res.getString(R.string.server_error_message), false)
    )
  }
}

/** A processed transaction's fetch as the history's. */
fun ProcessedFetchTransactionResult.toFetchTransactionResult(): FetchTransactionResult = when (this) {
  is ProcessedFetchTransactionResult.Success ->
    FetchTransactionResult.Success(HistoricalTransaction(transaction.billHistory))
  is ProcessedFetchTransactionResult.Failure -> FetchTransactionResult.Failure(failureMessage)
}
