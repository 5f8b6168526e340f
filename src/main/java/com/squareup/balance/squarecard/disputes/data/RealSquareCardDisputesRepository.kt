/*
 * Builds bizbank dispute requests, sends them through the injected service and awaits each as a
 * success-or-failure outcome. Successes are unwrapped into one dispute, a page of disputes or a
 * list of activity events, and failures become null or an Error value. A single instance serves
 * the whole app scope.
 */
package com.squareup.balance.squarecard.disputes.data

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.squarecard.disputes.service.SquareCardDisputesService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.bizbank.BatchRequest
import com.squareup.protos.bizbank.GetTransactionDisputeActivityRequest
import com.squareup.protos.bizbank.ListTransactionDisputesRequest
import com.squareup.protos.bizbank.TransactionDispute
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import javax.inject.Inject

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class RealSquareCardDisputesRepository @Inject constructor(
  private val squareCardDisputesService: SquareCardDisputesService
) : SquareCardDisputesRepository {

  override suspend fun getLatestTransactionDispute(): TransactionDispute? {
    // Asking for a batch of one means only the first dispute the server returns is used.
    val listTransactionDisputesRequest = ListTransactionDisputesRequest(
      batch_request = BatchRequest(batch_size = 1)
    )
    val result = squareCardDisputesService.listTransactionDisputes(listTransactionDisputesRequest)
      .awaitSuccessOrFailure()
    // An empty dispute list and a failed call both yield null, so callers cannot tell them apart.
    return when (result) {
      is HandleSuccess -> result.response.transaction_disputes.firstOrNull()
      is ShowFailure -> null
    }
  }

  override suspend fun listTransactionDisputes(
    type: SquareCardDisputeType,
    batchToken: String?,
    batchSize: Int
  ): SquareCardDisputesListResult {
    // A null batchToken leaves the pagination token unset on the request.
    val result = squareCardDisputesService.listTransactionDisputes(
      ListTransactionDisputesRequest.Builder()
        .batch_request(
          BatchRequest.Builder()
            .batch_size(batchSize)
            .pagination_token(batchToken)
            .build()
        ).apply {
          // IN_PROGRESS and RESOLVED each set only their own flag, so a request never carries both
          // filters.
          when (type) {
            SquareCardDisputeType.IN_PROGRESS -> in_progress_only(true)
            SquareCardDisputeType.RESOLVED -> resolved_only(true)
            // ALL sets no filter
            SquareCardDisputeType.ALL -> Unit
          }
        }.build()
    )
      .awaitSuccessOrFailure()
    // Success passes on the server's next token. Error returns the token that was sent, along with
    // the type, so the same page can be requested again.
    return when (result) {
      is HandleSuccess -> SquareCardDisputesListResult.Success(
        result.response.transaction_disputes,
        result.response.pagination_token,
        type
      )
      is ShowFailure -> SquareCardDisputesListResult.Error(
        batchToken,
        type
      )
    }
  }

  override suspend fun getTransactionDisputeActivity(transactionDisputeId: Long):
    SquareCardDisputeActivityResult {
    val request = GetTransactionDisputeActivityRequest.Builder()
      .transaction_dispute_id(transactionDisputeId)
      .build()
    val result = squareCardDisputesService.getTransactionDisputeActivity(request)
      .awaitSuccessOrFailure()
    // Activity failures carry no details, only the shared Error object.
    return when (result) {
      is HandleSuccess -> SquareCardDisputeActivityResult.Success(result.response.events)
      is ShowFailure -> SquareCardDisputeActivityResult.Error
    }
  }
}
