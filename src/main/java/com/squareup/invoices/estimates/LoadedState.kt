/*
 * Outcome of loading one estimate: display details with optional attached contracts, a failure
 * message, or Empty with neither.
 */
package com.squareup.invoices.estimates

import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.receiving.FailureMessage

sealed class LoadedState {
  data class Loaded(
    val estimate: EstimateDisplayDetails,
    val attachedContracts: List<ContractMetadata>? = null
  ) : LoadedState()

  data class Failed(val failure: FailureMessage) : LoadedState()

  object Empty : LoadedState()
}
