/*
 * Fetches the registered experiments from the backend for an anonymous customer and an optional
 * authenticated one, and saves the results in a persistent store that callers read back. A load
 * builds one request entry per applicable experiment, each tagged with the matching customer's
 * token, and sends them in a single call. It then splits the mapped response by customer type and
 * writes each part under its customer. When no experiment applies, nothing is sent and the stored
 * data for both customers is cleared instead.
 */
package com.squareup.experiments

import com.squareup.experiments.CustomerType.Anonymous
import com.squareup.experiments.CustomerType.Authenticated
import com.squareup.experiments.ExperimentsLoadResult.Failure
import com.squareup.experiments.ExperimentsLoadResult.Success
import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.UserAttributes
import com.squareup.protos.feature.relay.experiments.message.GetExperimentRequest
import com.squareup.protos.feature.relay.experiments.message.GetExperimentsRequest
import com.squareup.protos.feature.relay.experiments.message.GetExperimentsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException

/**
 * An implementation that communicates with the backend and stores the retrieved experiments in the [store]. Depends on
 * the set of experiments, from the [registeredExperiments], that should be requested from the server.
 */
internal class RealLatestExperimentsRepository(
  private val experimentsService: LatestExperimentsService,
  private val rawExperimentMapper: RawExperimentMapper,
  private val store: PersistentExperimentsDataStore,
  private val registeredExperiments: Set<ExperimentMetadata>
) : LatestExperimentsRepository {

  override fun loadLatestExperiments(
    anonymousCustomer: CurrentCustomer.Anonymous,
    maybeAuthenticated: CurrentCustomer.Authenticated?
  ): Single<ExperimentsLoadResult> {
    // Example: if only authenticated experiments are registered and there is no authenticated
    // customer, every entry is filtered out and this list is empty.
    val experimentRequests = toExperimentRequests(registeredExperiments, anonymousCustomer, maybeAuthenticated)
    if (experimentRequests.isEmpty()) {
      return clearStorage(anonymousCustomer, maybeAuthenticated).andThen(Single.just(Success))
    }

    // Attributes come from the authenticated customer when present, otherwise from the anonymous
    // one; the two sets are not combined.
    val userAttributes = (maybeAuthenticated ?: anonymousCustomer).attributes
    val getExperimentsRequest = GetExperimentsRequest.Builder()
      .experiment_requests(experimentRequests)
      .user_attributes(UserAttributes.Builder().user_attributes(userAttributes).build())
      .build()

    return experimentsService.getLatestExperiments(getExperimentsRequest)
      .flatMap { response ->
        if (!response.isSuccessful) {
          // An unsuccessful HTTP response is reported as a failure.
          return@flatMap Single.just(Failure)
        }

        // A successful response without a body fails the Single, and onErrorReturn below rethrows
        // that error instead of turning it into Failure.
        val responseBody = requireNotNull(response.body()) {
          "Network response is successful, but does not have body"
        }
        // Success is emitted only after the store writes complete; a failed write surfaces as an
        // error.
        persistResponse(responseBody, anonymousCustomer, maybeAuthenticated).andThen(Single.just(Success))
      }
      .onErrorReturn {
        // Only an IOException becomes Failure, which callers can retry; any other error, including
        // a failed store write, is rethrown so the Single ends in error.
        when (it) {
          // IOExceptions, meaning network is not available, recoverable by retrying.
          is IOException -> Failure
          // Other errors should be propagated.
          else -> throw it
        }
      }
  }

  private fun clearStorage(
    anonymousCustomer: CurrentCustomer.Anonymous,
    maybeAuthenticated: CurrentCustomer.Authenticated?
  ): Completable {
    val clearAnonymous = store.clear(anonymousCustomer)
    // A missing authenticated customer contributes a no-op, so the merge always has two sources.
    val clearAuthenticated = if (maybeAuthenticated != null) store.clear(maybeAuthenticated) else Completable.complete()
    return Completable.mergeArray(clearAnonymous, clearAuthenticated)
  }

  private fun persistResponse(
    responseBody: GetExperimentsResponse,
    anonymousCustomer: CurrentCustomer.Anonymous,
    maybeAuthenticated: CurrentCustomer.Authenticated?
  ): Completable {
    val rawExperiments = responseBody.experiment_responses.map(rawExperimentMapper::fromNetworkResponse)

    val parallelTasks: MutableList<Completable> = mutableListOf()
    if (maybeAuthenticated != null) {
      // Only experiments typed Authenticated are stored for the authenticated customer; without
      // one, those experiments are dropped.
      val (authenticatedExperiments, _) = rawExperiments.partition { it.customerType == Authenticated }
      parallelTasks += store.storeExperiments(authenticatedExperiments, maybeAuthenticated)
    }

    val (anonymousExperiments, _) = rawExperiments.partition { it.customerType == Anonymous }
    // Anonymous experiments are stored even when the filtered list is empty.
    parallelTasks += store.storeExperiments(anonymousExperiments, anonymousCustomer)

    // The writes run concurrently; the result completes when all of them do and fails if any one
    // fails.
    return Completable.merge(parallelTasks)
  }

  /**
   * Reads only the store, so the results reflect whatever the last load persisted.
   */
  override fun latestExperiments(currentCustomer: CurrentCustomer): Observable<List<RawExperiment>> =
    store.retrieveExperiments(currentCustomer)

  private fun toExperimentRequests(
    metadataSet: Set<ExperimentMetadata>,
    anonymous: CurrentCustomer.Anonymous,
    maybeAuthenticated: CurrentCustomer.Authenticated?
  ): List<GetExperimentRequest> {
    val anonymousToken = Token(token = anonymous.token, token_type = Token.Type.DEVICE_ID)
    val authenticatedToken = maybeAuthenticated?.let { Token(token = it.token, token_type = Token.Type.MERCHANT) }
    return metadataSet
      .filter { it.customerType == Anonymous || (it.customerType == Authenticated && maybeAuthenticated != null) }
      .map {
        val token = when (it.customerType) {
          // The filter above keeps authenticated entries only when that customer exists, so this
          // check holds; anonymous entries use the device-id token.
          Authenticated -> requireNotNull(authenticatedToken) {
            "Missing identity, but authenticated experiment is being requested"
          }
          else -> anonymousToken
        }

        GetExperimentRequest.Builder()
          .experiment_name(it.experimentName)
          .user_token(token)
          .build()
      }
  }
}
