/*
 * The outcome of loading one page of disputes of one type. `Success` carries the disputes and
 * `Error` carries none. Both keep the batch token and the type, so either outcome can be matched
 * to its request.
 */
package com.squareup.balance.squarecard.disputes.data

import com.squareup.protos.bizbank.TransactionDispute

sealed class SquareCardDisputesListResult {
  abstract val batchToken: String?
  abstract val type: SquareCardDisputeType

  data class Success(
    val disputes: List<TransactionDispute>,
    override val batchToken: String?,
    override val type: SquareCardDisputeType
  ) : SquareCardDisputesListResult()

  data class Error(
    override val batchToken: String?,
    override val type: SquareCardDisputeType
  ) : SquareCardDisputesListResult()
}
