/*
 * Persists raw experiments and their probments through SqlDelight, picking the database through
 * the provider from the customer's storage directory. Storing and clearing are wrapped in
 * Completables and reading in a query Observable, all subscribed on the injected scheduler, so the
 * database work runs there. Reads filter rows by a customer type taken from the CurrentCustomer
 * subtype. Writes tag each experiment with a type inferred from its first probment key, so the two
 * must agree for stored rows to be returned.
 */
package com.squareup.experiments.db

import com.squareup.experiments.CurrentCustomer
import com.squareup.experiments.CustomerType
import com.squareup.experiments.PersistentExperimentsDataStore
import com.squareup.experiments.RawExperiment
import com.squareup.experiments.impl.Database
import com.squareup.sqldelight.runtime.rx.mapToList
import com.squareup.sqldelight.runtime.rx.toObservable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Keeps experiments in a separate database per [CurrentCustomer] storage directory.
 *
 * [storeExperiments] call adds all experiments for a customer.
 * [retrieveExperiments] call retrieves all experiments for a customer.
 */
class SqlDelightExperimentsStore(
  private val databaseProvider: ExperimentsDatabaseProvider,
  private val scheduler: Scheduler
) : PersistentExperimentsDataStore {
  override fun storeExperiments(
    experiments: List<RawExperiment>,
    customer: CurrentCustomer
  ): Completable {
    // The database is looked up when this method is called, not when the Completable is
    // subscribed; only the inserts are deferred to the scheduler.
    val experimentsStorage = databaseProvider.get(customer.storageDirectory)
    return Completable.fromAction {
      insertExperiments(experimentsStorage, experiments)
    }.subscribeOn(scheduler)
  }

  /**
   * The query observable emits the whole mapped list again each time the query is notified of a
   * change, such as a store or clear on the same database.
   */
  override fun retrieveExperiments(customer: CurrentCustomer): Observable<List<RawExperiment>> {
    return databaseProvider.get(customer.storageDirectory)
        .experimentsQueries
        .retrieveExperiments(mapper(customer.toCustomerType()))
        .toObservable(scheduler)
        .subscribeOn(scheduler)
        .mapToList()
  }

  /**
   * The when has no else and must be exhaustive over CurrentCustomer, so a new subtype fails to
   * compile here.
   */
  private fun CurrentCustomer.toCustomerType(): CustomerType = when (this) {
    is CurrentCustomer.Anonymous -> CustomerType.Anonymous
    is CurrentCustomer.Authenticated -> CustomerType.Authenticated
  }

  override fun clear(customer: CurrentCustomer): Completable {
    val experimentsStorage = databaseProvider.get(customer.storageDirectory)
    // As in storeExperiments, the database is chosen at call time and the clear runs on the
    // scheduler.
    return Completable.fromAction { experimentsStorage.experimentsQueries.clearExperiments() }
        .subscribeOn(scheduler)
  }

  private fun insertExperiments(
    storageDatabase: Database,
    experiments: List<RawExperiment>
  ) {
    // One transaction covers the whole batch, so if any insert throws, none of the experiments or
    // probments are kept.
    storageDatabase.experimentsQueries.transaction {
      val queries = storageDatabase.experimentsQueries
      for (experiment in experiments) {
        // first() throws on an experiment with no probments, which aborts the transaction and
        // errors the Completable.
        queries.insertExperiment(
            id = experiment.id,
            experiment_name = experiment.experimentName.value,
            remote_name = experiment.remoteName,
            local_name = experiment.localName,
            start_date = experiment.startDate,
            end_date = experiment.endDate,
            first_seen_time_millis = experiment.firstSeenTimeMillis,
            variant_name = experiment.variantName,
            // An experiment whose first probment is keyed by [ExperimentsCustomer.TOKEN_KEY] is for
            // authenticated customers; any other is for anonymous customers.
            customer_type = if (experiment.probments.first().key == ExperimentsCustomer.TOKEN_KEY)
              CustomerType.Authenticated
            else CustomerType.Anonymous
        )
        // Each probment row refers back to its experiment through experiment_id.
        for (probment in experiment.probments) {
          queries.insertProbment(
              id = probment.id,
              experiment_id = experiment.id,
              key = probment.key,
              value = probment.value
          )
        }
      }
    }
  }
}
