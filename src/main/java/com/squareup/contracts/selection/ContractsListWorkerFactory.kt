/*
 * Builds a workflow worker that fetches contracts for a query and cursor and turns the service
 * reply into a ListResult. A flow that emits once, optionally after a delay, triggers one
 * listContracts call. A success becomes Success with the contract metadata and the response
 * cursor, and a failure becomes ListError with a title and body from the failure message factory.
 */
package com.squareup.contracts.selection

import com.squareup.common.strings.R
import com.squareup.contracts.service.ContractsServiceHelper
import com.squareup.protos.contracts.v2.merchant.api.ListContractsResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.TypedWorker
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Half-second wait, used only when the caller asks for debouncing.
 */
private const val DEBOUNCE_TIME_MILLIS = 500L

class ContractsListWorkerFactory @Inject constructor(
  private val contractsServiceHelper: ContractsServiceHelper,
  private val failureMessageFactory: FailureMessageFactory,
) {
  internal fun create(
    query: String?,
    cursor: String? = null,
    shouldDebounce: Boolean = false
  ): Worker<ListResult> {
    return flow {
      if (shouldDebounce) {
        // Wait before requesting so that rapid successive queries are debounced.
        delay(DEBOUNCE_TIME_MILLIS)
      }
      // This single Unit is what makes the map below run once, after any delay.
      emit(Unit)
    }
      .map {
        contractsServiceHelper.listContracts(
          query,
          cursor
        )
          .let { listContractResponse ->
            when (listContractResponse) {
              is SuccessOrFailure.HandleSuccess -> {
                ListResult.Success(
                  listContractResponse.response.contract_metadatas,
                  listContractResponse.response.cursor
                )
              }
              is SuccessOrFailure.ShowFailure -> {
                // Uses R.string.error_default as the fallback; the lambda gives no title and takes
                // the body from the response status error message, which may be null.
                val failureMessage = failureMessageFactory.get(
                  listContractResponse,
                  R.string.error_default,
                ) { response: ListContractsResponse ->
                  FailureMessage.Parts(
                    null,
                    response.status?.error_message
                  )
                }

                // The failure is emitted as a value rather than thrown, so the worker still
                // outputs a ListResult.
                ListResult.ListError(
                  failureMessage.title,
                  failureMessage.body,
                )
              }
            }
          }
      }
      .let { TypedWorker(typeOf<ListResult>(), it) }
  }
}
