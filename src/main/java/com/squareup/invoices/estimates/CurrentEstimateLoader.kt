/*
 * Loads one estimate by token and keeps the latest result in a relay that screens in the estimates
 * applet observe. A load fetches the estimate, maps failure to Failed and success to Loaded, and
 * may then fetch metadata for attached contracts before publishing. set and clear push a state
 * directly without any network call, and state exposes the relay.
 */
package com.squareup.invoices.estimates

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.contracts.service.ContractsServiceHelper
import com.squareup.dagger.SingleIn
import com.squareup.invoices.estimates.LoadedState.Empty
import com.squareup.invoices.estimates.LoadedState.Failed
import com.squareup.invoices.estimates.LoadedState.Loaded
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_ATTACH_CONTRACTS
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * One instance per EstimatesAppletScope, so every holder within that scope reads and writes the
 * same current state.
 */
@SingleIn(EstimatesAppletScope::class)
class CurrentEstimateLoader @Inject constructor(
  private val clientEstimateServiceHelper: ClientEstimateServiceHelper,
  private val contractsServiceHelper: ContractsServiceHelper,
  private val failureMessageFactory: FailureMessageFactory,
  private val features: Features
) {

  /**
   * As a BehaviorRelay it replays its latest value to each new subscriber, starting with Empty
   * until something is loaded or set.
   */
  private val currentEstimate = BehaviorRelay.createDefault<LoadedState>(Empty)

  /**
   * Failures become Failed values rather than errors, so doOnSuccess also publishes them. Only an
   * error signalled by the Single itself leaves the relay unchanged.
   */
  fun load(estimateToken: String): Single<LoadedState> {
    return clientEstimateServiceHelper.getEstimate(estimateToken)
        .map { success ->
          when (success) {
            is ShowFailure -> Failed(
                failureMessageFactory.get(
                    success,
                    R.string.estimate_failed_to_load,
                    {
                      // The failure message parts are built from the response's status.
                      FailureMessage.Parts(it.status)
                    }
                ))
            is HandleSuccess -> Loaded(success.response.estimate_display_details!!)
          }
        }
        .flatMap { result ->
          augmentWithContracts(result)
        }
        .doOnSuccess {
          currentEstimate.accept(it)
        }
  }

  /**
   * Failed and Empty pass through untouched; only a Loaded result can gain contract metadata.
   */
  private fun augmentWithContracts(result: LoadedState): Single<LoadedState> {
    return if (result !is Loaded) {
      Single.just(result)
    } else {
      val associatedContracts = result.estimate.estimate.associated_contracts
      // Skips the contract lookup when the estimate has no associated contracts, its token list is
      // null or empty, or the attach-contracts feature is off.
      if (associatedContracts == null ||
          associatedContracts.contract_tokens.isNullOrEmpty() ||
          features.isEnabled(INVOICES_ATTACH_CONTRACTS).not()
      ) {
        // Publishes the estimate with null contracts in place of the metadata list.
        Single.just(Loaded(result.estimate, null))
      } else {
        // A failed metadata lookup turns the whole load into Failed, even though the estimate
        // itself loaded.
        contractsServiceHelper.bulkGetContractMetadata(associatedContracts.contract_tokens)
            .map { success ->
              when (success) {
                is HandleSuccess -> Loaded(result.estimate, success.response.contracts)
                is ShowFailure -> Failed(
                    failureMessageFactory.get(
                        success,
                        R.string.estimate_failed_to_load,
                        {
                          // Here the parts are null followed by the status's error message, which
                          // may itself be null.
                          FailureMessage.Parts(null, it.status?.error_message)
                        }
                    ))
              }
            }
      }
    }
  }

  /**
   * Publishes details already held, such as a server response, with no fetch and no contract
   * lookup.
   */
  fun set(estimateDisplayDetails: EstimateDisplayDetails) {
    currentEstimate.accept(Loaded(estimateDisplayDetails))
  }

  fun state(): Observable<LoadedState> {
    return currentEstimate
  }

  /**
   * Resets to Empty, the same value new subscribers see before any load.
   */
  fun clear() {
    currentEstimate.accept(Empty)
  }
}
