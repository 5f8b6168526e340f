package com.squareup.experiments

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** Moves the client's state from one customer to the next and loads the new one's experiments. */
internal interface CustomerTypeStatusChanger {
  fun changeCustomers(previousCustomer: CurrentCustomer?, newCustomer: CurrentCustomer): Completable
}

/** Fetches the latest experiments from the server while subscribed. */
internal interface ExperimentsLoader {
  fun loadLatestExperiments(
    anonymousCustomer: CurrentCustomer.Anonymous,
    authenticatedCustomer: CurrentCustomer.Authenticated?
  ): Completable
}

/** The experiments last fetched for a customer. */
internal interface LatestExperimentsRepository {
  /** Fetches the customers' latest experiments and stores them; [ExperimentsLoadResult.Failure] when the network failed. */
  fun loadLatestExperiments(
    anonymousCustomer: CurrentCustomer.Anonymous,
    maybeAuthenticated: CurrentCustomer.Authenticated?
  ): Single<ExperimentsLoadResult>

  fun latestExperiments(currentCustomer: CurrentCustomer): Observable<List<RawExperiment>>
}

/** How a fetch of the latest experiments ended. */
internal sealed class ExperimentsLoadResult {
  object Success : ExperimentsLoadResult()

  /** The network failed; fetching again may succeed. */
  object Failure : ExperimentsLoadResult()
}

/** Each customer's experiments state, by the customer's token. */
internal interface ExperimentsSnapshotHistory {
  fun write(token: String, snapshot: ExperimentsSnapshot)

  /** The state last written for [token]. */
  fun recall(token: String): ExperimentsSnapshot
}
