/*
 * Turns a bulk contract-metadata lookup for a list of contract tokens into a workflow Worker that
 * emits MetadataResult values. The service result is converted to a Flowable and then a coroutine
 * Flow, and each SuccessOrFailure it yields is mapped to either Success or MetadataError.
 */
package com.squareup.contracts.selection

import com.squareup.common.strings.R
import com.squareup.contracts.selection.MetadataResult.MetadataError
import com.squareup.contracts.selection.MetadataResult.Success
import com.squareup.contracts.service.ContractsServiceHelper
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

class ContractsMetadataWorkerFactory @Inject constructor(
  private val contractsServiceHelper: ContractsServiceHelper,
  private val failureMessageFactory: FailureMessageFactory
) {

  /**
   * Each emitted service result becomes one MetadataResult, so the worker emits as many results as
   * the service stream yields.
   */
  internal fun create(contractTokens: List<String>): Worker<MetadataResult> =
    contractsServiceHelper.bulkGetContractMetadata(contractTokens)
      .toFlowable()
      .asFlow()
      .map { successOrFailure ->
        when (successOrFailure) {
          is HandleSuccess -> Success(successOrFailure.response.contracts)
          is ShowFailure -> {
            // The title part is null and the body comes from the response status, which may itself
            // be null; the factory receives the generic default error string to use as its
            // fallback.
            val message = failureMessageFactory.get(successOrFailure, R.string.error_default) { response ->
              FailureMessage.Parts(null, response.status?.error_message)
            }
            MetadataError(errorTitle = message.title, errorMessage = message.body)
          }
        }
      }
      .asWorker()
}
