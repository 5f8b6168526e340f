/*
 * Switches experiment state from one customer to another and returns a Completable for the
 * follow-up reloads. It saves the outgoing customer's in-memory snapshot under that customer's
 * token, then restores the incoming customer's recalled snapshot. It then merges the loader call
 * with a stream that copies the new customer's latest experiments into the in-memory store. When
 * the new customer is authenticated, it also merges a stream that keeps the anonymous customer's
 * stored snapshot current. The snapshot swap runs when this method is called, while the work
 * inside the merged Completables runs only on subscription.
 */
package com.squareup.experiments

import com.squareup.experiments.CurrentCustomer.Authenticated
import io.reactivex.Completable

internal class RealCustomerTypeStatusChanger(
  private val inMemoryExperimentsStore: InMemoryExperimentsStore,
  private val experimentsLoader: ExperimentsLoader,
  private val latestExperimentsRepository: LatestExperimentsRepository,
  private val experimentsSnapshotHistory: ExperimentsSnapshotHistory,
  private val anonymousCustomer: CurrentCustomer.Anonymous
) : CustomerTypeStatusChanger {
  override fun changeCustomers(currentCustomer: CurrentCustomer?, newCustomer: CurrentCustomer): Completable {
    // A null currentCustomer means there is no outgoing customer, so nothing is saved.
    if (currentCustomer != null) {
      experimentsSnapshotHistory.write(currentCustomer.token, inMemoryExperimentsStore.snapshot())
    }

    // The restore happens synchronously, before any reload, so the store shows the new customer's
    // last known experiments while the reloads run.
    inMemoryExperimentsStore.restore(experimentsSnapshotHistory.recall(newCustomer.token))

    // Completable.merge subscribes to all parts at once and completes when all complete. It errors
    // as soon as any part errors.
    return mutableListOf<Completable>()
        .apply {
          // The loader always receives the anonymous customer. The as? cast passes null for
          // authenticatedCustomer when the new customer is anonymous.
          add(
              experimentsLoader.loadLatestExperiments(
                  anonymousCustomer = anonymousCustomer,
                  authenticatedCustomer = newCustomer as? Authenticated
              )
          )

          // Each emission replaces the latest experiments held in memory. ignoreElements keeps
          // only completion or error for the merge.
          latestExperimentsRepository.latestExperiments(newCustomer)
              .doOnNext { latestExperiments ->
                inMemoryExperimentsStore.replaceLatestExperiments(latestExperiments)
              }
              .ignoreElements()
              .also { add(it) }

          // When the new customer is authenticated, also keep the anonymous
          // customer's stored snapshot updated with its latest experiments.
          this@RealCustomerTypeStatusChanger.takeIf { newCustomer is Authenticated }
              ?.latestExperimentsRepository
              ?.latestExperiments(anonymousCustomer)
              ?.doOnNext { latestExperiments ->
                val recalled = experimentsSnapshotHistory.recall(anonymousCustomer.token)
                // copy keeps every other field of the recalled anonymous snapshot and replaces
                // only latestExperiments.
                val updated = recalled.copy(latestExperiments = latestExperiments)
                experimentsSnapshotHistory.write(anonymousCustomer.token, updated)
              }
              ?.ignoreElements()
              ?.also { add(it) }
        }
        .let { Completable.merge(it) }
  }
}
