/*
 * Drives the logged-in catalog load as a state machine published through a behavior relay. Logging
 * in triggers a foreground sync, which asks Cogs whether a full sync is needed, runs it if so,
 * then preloads every additional service before moving to READY. Each state change is both stored
 * in the relay and posted on the event sink. Once READY, background syncs and catalog push
 * messages refresh data through reloadAll without changing the state. All sync and load
 * subscriptions go into one composite that is disposed when the Mortar scope exits.
 */
package com.squareup.jailkeeper

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.LoggedInScopeNotifier
import com.squareup.account.LoggedInStatusProvider
import com.squareup.badbus.BadEventSink
import com.squareup.cogs.Cogs
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.jailkeeper.JailKeeper.State
import com.squareup.jailkeeper.JailKeeper.State.FAILED
import com.squareup.jailkeeper.JailKeeper.State.FAILED.Reason.CatalogNotReadyAfterSync
import com.squareup.jailkeeper.JailKeeper.State.FAILED.Reason.CatalogSyncError
import com.squareup.jailkeeper.JailKeeper.State.FAILED.Reason.ServiceError
import com.squareup.jailkeeper.JailKeeper.State.INITIALIZING
import com.squareup.jailkeeper.JailKeeper.State.READY
import com.squareup.jailkeeper.JailKeeper.State.SYNCING
import com.squareup.jailkeeper.JailKeeper.State.UNKNOWN
import com.squareup.jailkeeper.services.JailKeeperService
import com.squareup.jailkeeper.services.preloadAll
import com.squareup.jailkeeper.services.reloadAll
import com.squareup.logging.RemoteLog
import com.squareup.mortar.disposeOnExit
import com.squareup.mortar.subscribeWith
import com.squareup.pushmessages.PushMessage.CogsSyncPushMessage
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.server.SessionExpiredHandler
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.CatalogException
import com.squareup.shared.catalog.sync.SyncError
import com.squareup.shared.catalog.sync.SyncError.ErrorType.CATALOG_CLIENT
import com.squareup.shared.catalog.sync.SyncError.ErrorType.CATALOG_SERVER
import com.squareup.shared.catalog.sync.SyncError.ErrorType.CATALOG_UNKNOWN
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_CLIENT
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_NETWORK
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_SERVER
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_SESSION_EXPIRED
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_TOO_MANY_REQUESTS
import com.squareup.shared.catalog.utils.ElapsedTime
import com.squareup.shared.catalog.utils.ElapsedTime.Interval.DAYS
import com.squareup.thread.Main
import com.squareup.util.rx2.plusAssign
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import javax.inject.Inject
import javax.inject.Provider
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * Ten-day limit handed to Cogs in both the should-sync check and the foreground sync call.
 */
internal val MAX_AGE = ElapsedTime(10L, DAYS)

/**
 * The real JailKeeper implementation. Sequences the [additionalServices] and exposes the overall
 * load state.
 *
 * Syncs whenever you [foregroundSync].
 */
@SingleIn(LoggedInScope::class)
class CogsJailKeeper @Inject constructor(
  private val loggedInStatusProvider: Provider<LoggedInStatusProvider>,
  private val sessionExpiredHandler: SessionExpiredHandler,
  private val eventSink: BadEventSink,
  private val lazyLoggedInScopeNotifier: Lazy<LoggedInScopeNotifier>,
  private val cogsProvider: Provider<Cogs>,
  private val accountStatusSettings: AccountStatusSettings,
  @Main private val mainScheduler: Scheduler,
  private val additionalServices: Set<@JvmSuppressWildcards JailKeeperService>,
  private val pushMessageDelegate: PushMessageDelegate
) : Scoped, JailKeeper {
  // Set once all additional services finish preloading; lets a later foreground sync go straight
  // to READY when no Cogs sync is needed.
  private var dataLoaded = false
  // The non-null assertion holds because the relay is created with UNKNOWN as its default value.
  override val state: State
    get() { return stateRelay.value!! }

  // Replays the latest state to new subscribers, so isJailUnlocked emits the current lock status
  // immediately.
  private var stateRelay = BehaviorRelay.createDefault<State>(UNKNOWN)

  private fun setState(state: State) {
    stateRelay.accept(state)
  }

  private val serviceDisposables = CompositeDisposable()
  // Starts true so the first foreground sync asks Cogs whether a sync is needed; afterwards it
  // holds that answer, and it is cleared after a successful Cogs sync or by doNotRequireCogsSync.
  private var requireCogsSync = true

  override fun onEnterScope(scope: MortarScope) {
    serviceDisposables.clear()

    // Ties disposal of every subscription collected here to this scope's exit.
    serviceDisposables.disposeOnExit(scope)

    // Runs a foreground sync each time the logged-in notifier emits, for as long as the scope
    // lives.
    lazyLoggedInScopeNotifier.get()
        .onLoggedIn()
        .subscribeWith(scope) {
          doForegroundSync()
        }

    // Catalog push messages trigger a background sync only while READY; switchMapSingle drops a
    // pending local version read when a newer push arrives.
    val disposable = pushMessageDelegate.observe(CogsSyncPushMessage::class.java)
        .observeOn(mainScheduler)
        .map { it.serverVersion }
        .switchMapSingle { pushMessageServerVersion ->
          if (state == State.READY) {
            // Example: the push carries version 42 and the local applied version is 42. With
            // sold-out marking enabled the result is false and no sync runs; with it disabled the
            // result is true.
            readLocalVersion().map { localVersion ->
              !accountStatusSettings.canMarkVariationAsSoldOut() || pushMessageServerVersion != localVersion
            }
          } else {
            Single.just(false)
          }
        }
        .subscribe { shouldPerformSync ->
          if (shouldPerformSync) backgroundSync()
        }

    disposable.disposeOnExit(scope)
  }

  override fun onExitScope() {
  }

  // distinctUntilChanged suppresses repeats, so subscribers see only changes in lock status.
  override val isJailUnlocked: Observable<Boolean>
    get() {
      return stateRelay
          .map { !it.isLocked }
          .distinctUntilChanged()
    }

  // The returned state may still be INITIALIZING or SYNCING because the work continues
  // asynchronously; on the fast path with data already loaded it is already READY.
  override fun foregroundSync(): State {
    doForegroundSync()
    return state
  }

  override fun backgroundSync() {
    // Only acts when READY. It syncs Cogs, handles any error by type, then refreshes settings and
    // reloads services without changing the state.
    if (state != READY) {
      Timber.tag("CogsJailKeeper").d("Ignoring background sync request in state %s", state)
      return
    }

    // If the user has logged out by the time the sync completes, the result is dropped before any
    // error handling or reload.
    val disposable = cogsProvider.get().syncAsSingle().subscribe { result ->
      if (!loggedInStatusProvider.get().isLoggedIn) {
        Timber.tag("CogsJailKeeper").d("JailKeeper aborting fees read. No user is logged in!")
        return@subscribe
      }

      // The result value itself is unused; only its error is inspected.
      result.get()

      // When logOrThrowSyncError throws, the callback ends here and reloadData is skipped; ignored
      // and logged error types fall through to the reload.
      result.error?.let { error -> logOrThrowSyncError(error) }

      reloadData()
    }

    serviceDisposables += disposable
  }

  private fun doForegroundSync() {
    // Makes overlapping calls no-ops while an initialization or sync is already under way.
    if (state == SYNCING || state == INITIALIZING) return
    setState(INITIALIZING)
    eventSink.post(state)

    val cogs = cogsProvider.get()

    // Fast path when no sync is required and Cogs is ready. In the not-loaded case it preloads
    // and skips the freshness check below.
    if (!requireCogsSync && cogs.isReady) {
      if (dataLoaded) {
        finishCogsSync(READY)
        backgroundSync() // If Cogs is ready, we'll still try to sync with the server.
        return
      } else {
        preloadData(backgroundSyncAfterLoad = true)
        return
      }
    }

    // Cogs judges against MAX_AGE whether local data needs a sync. The answer is stored, so once
    // it turns false a later call can take the fast path.
    val disposable = cogs.shouldForegroundSyncAsSingle(MAX_AGE)
        .subscribe { result ->
          requireCogsSync = result.get()!!
          if (requireCogsSync) doCogsForegroundSync()
          else preloadData(backgroundSyncAfterLoad = false)
        }
    serviceDisposables += disposable
  }

  private fun doCogsForegroundSync() {
    // Returns without touching the state when Cogs has a close enqueued, leaving whatever state
    // was set before.
    if (cogsProvider.get().isCloseEnqueued) return
    setState(SYNCING)
    eventSink.post(state)

    val cogs = cogsProvider.get()
    val disposable = cogs.foregroundSyncAsSingle(MAX_AGE, accountStatusSettings.itemBatchSize)
        .subscribe { result ->
          // The result value itself is unused; only its error is inspected.
          result.get()

          // FAILED is published before the error is logged or thrown, so observers see the failure
          // even when logOrThrowSyncError throws.
          result.error?.let { error ->
            val reason = CatalogSyncError(error)
            finishCogsSync(FAILED(reason))
            logOrThrowSyncError(error)
            return@subscribe
          }
          if (!cogs.isReady) {
            // Cogs should always be ready after a sync; log rather than crash.
            val reason = CatalogNotReadyAfterSync
            finishCogsSync(FAILED(reason))
            RemoteLog.w(IllegalStateException("Catalog is not ready after foreground sync."))
          } else {
            // Cleared only after Cogs reports ready, so a failed or incomplete sync is checked
            // again on the next foreground sync.
            requireCogsSync = false
            preloadData(backgroundSyncAfterLoad = false)
          }
          // Exceptions are deliberately not handled here.
        }

    serviceDisposables += disposable
  }

  // Reload errors are rethrown, unwrapped to a nested CatalogException when there is one. Unlike
  // preloadData, this path never moves the state to FAILED.
  private fun reloadData() {
    accountStatusSettings.refresh()
    val disposable = additionalServices.reloadAll()
        .observeOn(mainScheduler)
        .subscribe({},
            { error -> throw unwrapCatalogExceptionIfWrapped(error) })

    serviceDisposables += disposable
  }

  private fun preloadData(backgroundSyncAfterLoad: Boolean) {
    if (cogsProvider.get().isCloseEnqueued) return
    // Avoids posting SYNCING a second time when arriving from doCogsForegroundSync, which has
    // already set it.
    if (state != SYNCING) {
      setState(SYNCING)
      eventSink.post(state)
    }

    val disposable = additionalServices.preloadAll()
        .observeOn(mainScheduler)
        .subscribe(
            { dataLoaded(backgroundSyncAfterLoad) },
            { error ->
              val realError = unwrapCatalogExceptionIfWrapped(error)
              // FAILED is published before the error is rethrown, so the state reflects the
              // failure.
              setState(FAILED(ServiceError(realError)))
              eventSink.post(state)
              throw realError
            })

    serviceDisposables += disposable
  }

  private fun dataLoaded(backgroundSyncAfterLoad: Boolean) {
    dataLoaded = true
    finishCogsSync(READY)
    if (backgroundSyncAfterLoad) backgroundSync()
  }

  private fun unwrapCatalogExceptionIfWrapped(caught: Throwable): Throwable {
    // Walks from the caught error down its cause chain and returns the first CatalogException
    // found; otherwise it wraps the original in OnErrorNotImplementedException. Example: a
    // RuntimeException caused by a CatalogException yields that CatalogException.
    val rxError = generateSequence(caught) { it.cause }
        .mapNotNull { it as? CatalogException }
        .firstOrNull()
    return rxError ?: OnErrorNotImplementedException("Caught by JailKeeper", caught)
  }

  private fun logOrThrowSyncError(error: SyncError) {
    // Server, network and rate-limit errors are ignored, client HTTP errors are logged remotely,
    // session expiry goes to the handler, and catalog client or unknown errors are thrown; any
    // other type throws IllegalStateException.
    when (error.errorType) {
      CATALOG_SERVER -> {
        // ignore this error
      }
      HTTP_SERVER -> {
        // ignore this error
      }
      HTTP_SESSION_EXPIRED -> sessionExpiredHandler.postSessionExpired()
      HTTP_CLIENT -> RemoteLog.w(CatalogException(error.errorMessage))
      HTTP_NETWORK -> {
        // ignore this error
      }
      HTTP_TOO_MANY_REQUESTS -> {
        // ignore this error
      }
      CATALOG_CLIENT, CATALOG_UNKNOWN ->
        throw CatalogException(error.errorMessage)
      else ->
        throw IllegalStateException("Did not expect error type ${error.errorType} with message ${error.errorMessage}")
    }
  }

  private fun finishCogsSync(state: State) {
    setState(state)
    // Posts this.state, the value just stored in the relay, rather than the parameter.
    eventSink.post(this.state)
  }

  private fun readLocalVersion(): Single<Long> {
    // Reads the server version last applied to the local catalog, which push messages are compared
    // against.
    return cogsProvider.get().asSingle { cogs -> cogs.readAppliedServerVersion() }
  }

  // Lets callers make the next foreground sync skip the should-sync check whenever Cogs is already
  // ready.
  fun doNotRequireCogsSync() {
    requireCogsSync = false
  }
}
