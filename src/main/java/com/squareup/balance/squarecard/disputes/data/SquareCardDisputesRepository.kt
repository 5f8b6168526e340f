/*
 * Declares suspending calls to fetch card disputes in pages, the activity of one dispute by id,
 * and the latest dispute, which may be absent.
 */
package com.squareup.balance.squarecard.disputes.data

import com.squareup.protos.bizbank.TransactionDispute

interface SquareCardDisputesRepository {
  suspend fun listTransactionDisputes(
    type: SquareCardDisputeType,
    batchToken: String? = null,
    batchSize: Int = DEFAULT_BATCH_SIZE
  ): SquareCardDisputesListResult

  suspend fun getTransactionDisputeActivity(
    transactionDisputeId: Long,
  ): SquareCardDisputeActivityResult

  suspend fun getLatestTransactionDispute(): TransactionDispute?

  companion object {
    // Batch size used when a caller of listTransactionDisputes passes none.
    const val DEFAULT_BATCH_SIZE = 10
  }
}
