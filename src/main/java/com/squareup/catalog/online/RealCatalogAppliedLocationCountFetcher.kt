/*
 * Works out, once per instance, how many of the merchant's active locations a catalog object
 * applies to and whether it applies to the current location, and publishes the answer through a
 * behavior relay. fetchAppliedLocationCount records the id and starts doFetchAppliedLocationCount,
 * which loads the object from the local catalog and either decides locally or asks the server with
 * retries. A failure publishes Error and ends the stream without a value. onEnterScope watches the
 * internet state and the last result, and refetches the recorded id when connected after an Error.
 * At most one fetch subscription lives at a time, since starting, finishing or exiting the scope
 * disposes the previous one.
 */
package com.squareup.catalog.online

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.catalog.online.CatalogAppliedLocationCount.Data
import com.squareup.catalog.online.CatalogAppliedLocationCount.Error
import com.squareup.cogs.Cogs
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.mortar.disposeOnExit
import com.squareup.server.account.status.MerchantUnit
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object
import com.squareup.shared.catalog.data.models.CatalogModelObject
import com.squareup.thread.Main
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.Rx2RetryStrategies
import io.reactivex.Observable
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mortar.MortarScope

/*
 Fetches how many active locations a catalog object is available at, and whether it is available
 at the current location. Server lookups are retried with exponential backoff, and a fetch that
 ended in [CatalogAppliedLocationCount.Error] is repeated once the internet connection is back.
 */
class RealCatalogAppliedLocationCountFetcher @Inject constructor(
  settings: AccountStatusSettings,
  private val connectivityMonitor: ConnectivityMonitor,
  private val cogs: Cogs,
  @Main private val mainScheduler: Scheduler
) : CatalogAppliedLocationCountFetcher {

  /**
   * Replays the latest result to new subscribers and also feeds the refetch watcher in
   * onEnterScope.
   */
  private val appliedLocationCountRelay = BehaviorRelay.create<CatalogAppliedLocationCount>()
  private val currentLocationToken = settings.merchantLocationSettings.token
  /**
   * Null when the settings carry no merchant units; a unit whose active flag is null falls back to
   * MerchantUnit.DEFAULT_ACTIVE.
   */
  private val activeLocations = settings.merchantUnits?.filter {
    it.active ?: MerchantUnit.DEFAULT_ACTIVE
  }
  private var fetchAppliedLocationDisposable: Disposable? = null
  /**
   * Set once by fetchAppliedLocationCount and never cleared, so it both blocks a second fetch and
   * supplies the id for refetching after an Error.
   */
  private var fetchedObjectCogsId: String? = null

  override val activeLocationCount: Int
    get() = activeLocations?.size ?: 0

  override val appliedLocationCount: Observable<CatalogAppliedLocationCount>
    get() = appliedLocationCountRelay

  override fun onEnterScope(scope: MortarScope) {
    val onInternetStateChanged = connectivityMonitor.internetState()
    // combineLatest fires when either source changes, so a refetch starts both when the connection
    // returns after an Error and when an Error is published while already connected.
    val resubscribe = Observables.combineLatest(onInternetStateChanged, appliedLocationCountRelay)
      .subscribe { (netState, lastResult) ->
        if (netState == InternetState.CONNECTED && lastResult == Error) {
          fetchedObjectCogsId?.let {
            doFetchAppliedLocationCount(it)
          }
        }
      }

    // Ties the watcher to the Mortar scope so it is disposed on scope exit.
    resubscribe.disposeOnExit(scope)
  }

  override fun onExitScope() {
    clearFetchAppliedLocationCountSubscription()
  }

  /*
  fetchAppliedLocationCount may be called only once per fetcher; fetching another object
  afterwards is rejected.
   */
  override fun fetchAppliedLocationCount(objectCogsId: String) {
      // Throws IllegalArgumentException on any second call, even with the same id.
      require(fetchedObjectCogsId == null) {
        "objectCogsId $fetchedObjectCogsId has been fetched." +
          " Fetching $objectCogsId is not allowed."
      }
      // Throws IllegalStateException when there are zero or one active locations, including when
      // activeLocations is null.
      check(activeLocationCount > 1) {
        "fetchAppliedLocationCount should be called only when the seller has more than one active location."
      }
      fetchedObjectCogsId = objectCogsId
      doFetchAppliedLocationCount(objectCogsId)
  }

  private fun doFetchAppliedLocationCount(objectCogsId: String) {
    // Disposes any in-flight fetch first, which matters when a refetch after an Error overlaps an
    // earlier attempt.
    clearFetchAppliedLocationCountSubscription()
    fetchAppliedLocationDisposable = cogs.asSingle<CatalogModelObject<*>> {
      it.findModelObjectsByIds(mutableSetOf(objectCogsId))[objectCogsId]
    }.flatMapObservable { catalogObject ->
      when {
        !catalogObject.isPersistedToServer -> {
          /*
           Not yet persisted to the server: treat it as available at the current location only.
           */
          just(
            Data(activeAtCurrentLocation = true, appliedLocationCount = 1)
          )
        }
        /*
         Connect V2 object: check availability locally.
         */
        catalogObject is CatalogConnectV2Object -> {
          val availableAtCurrentLocation = catalogObject.isAvailableAtLocation(currentLocationToken)
          // Counts active locations whose token the object accepts; for example, three active
          // locations with the object available at two of them gives 2.
          val appliedLocationCount =
            activeLocations?.filter { catalogObject.isAvailableAtLocation(it.token) }?.size ?: 0
          just(
            Data(
              activeAtCurrentLocation = availableAtCurrentLocation,
              appliedLocationCount = appliedLocationCount
            )
          )
        }
        /*
         Otherwise, retrieve the object from the server to check its availability.
         */
        else -> retrieveCatalogObject(catalogObject.merchantCatalogObjectToken)
          .map { connectV2Object ->
            val availableAtCurrentLocation = connectV2Object.isAvailableAtLocation(currentLocationToken)
            val appliedLocationCount =
              activeLocations?.filter { connectV2Object.isAvailableAtLocation(it.token) }?.size ?: 0
            Data(
              activeAtCurrentLocation = availableAtCurrentLocation,
              appliedLocationCount = appliedLocationCount
            )
          }
      }
    }.doOnError {
      // Error is published before the error is swallowed so the onEnterScope watcher can retry;
      // onErrorResumeNext(empty()) then completes the stream without calling the subscribe
      // consumer.
      appliedLocationCountRelay.accept(Error)
      clearFetchAppliedLocationCountSubscription()
    }.onErrorResumeNext(empty())
      .subscribe {
        // Publishes the single Data result, then drops the finished subscription.
        appliedLocationCountRelay.accept(it)
        clearFetchAppliedLocationCountSubscription()
      }
  }

  private fun retrieveCatalogObject(objectToken: String): Observable<CatalogConnectV2Object> {
    return cogs.asSingleOnline {
      it.retrieveCatalogConnectV2Object(objectToken)
    }.toObservable()
      .map {
        // Turns an error response into an exception so retryWhen below retries it like a network
        // failure.
        if (it.error != null) {
          throw IllegalStateException()
        }
        it.get() as CatalogConnectV2Object
      }
      .retryWhen(
        Rx2RetryStrategies.exponentialBackoffThenError(
          NUMBER_OF_RETRIES,
          RETRY_DELAY_SECONDS,
          TimeUnit.SECONDS,
          mainScheduler
        )
      )
  }

  /**
   * Does nothing when no fetch is active, so every caller may invoke it unconditionally.
   */
  private fun clearFetchAppliedLocationCountSubscription() {
    fetchAppliedLocationDisposable?.dispose()
    fetchAppliedLocationDisposable = null
  }

  companion object {
    /**
     * Both values go to Rx2RetryStrategies.exponentialBackoffThenError, which sets the actual
     * delay schedule before the final error.
     */
    private const val NUMBER_OF_RETRIES = 2
    private const val RETRY_DELAY_SECONDS = 2L
  }
}
