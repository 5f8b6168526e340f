package com.squareup.permissions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.jailkeeper.services.JailKeeperService
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.server.employees.EmployeesService
import com.squareup.thread.Computation
import com.squareup.thread.Main
import com.squareup.thread.executor.MainThread
import com.squareup.util.rx2.repeatWhen
import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * [EmployeeCacheUpdater] is responsible for managing a cached copy
 * of the employees data that is returned from the server.
 *
 * It periodically updates the cache in the background,
 * and can be manually refreshed with a call to [refresh].
 */
@SingleIn(LoggedInScope::class)
class EmployeeCacheUpdater @Inject constructor(
  private val employeeManagementModeDecider: EmployeeManagementModeDecider,
  private val employees: Employees,
  private val service: EmployeesService,
  private val employeesStore: EmployeesStore,
  @Main private val mainScheduler: Scheduler,
  @Computation private val computationScheduler: Scheduler,
  private val mainThread: MainThread
) : Scoped, JailKeeperService {
  private val refreshRequested: BehaviorRelay<Boolean> = BehaviorRelay.create()
  private val forceRefreshRequested: BehaviorRelay<Unit> = BehaviorRelay.create()
  private var modeSupportsCache = false
  private var timedRefreshDisposable: Disposable? = null
  private var forcedRefreshDisposable: Disposable? = null

  /**
   * Request the cache be refreshed with the latest data from the server.
   */
  fun refresh() {
    refreshRequested.accept(true)
  }

  /**
   * Request the cache be refreshed with the latest data from the server without checking
   * the mode.
   */
  fun forceRefresh() {
    forceRefreshRequested.accept(Unit)
  }

  /**
   * Completes once the set of active employees in the cache is not empty.
   */
  fun cacheHasActiveEmployees(): Completable {
    // This never completes while the active set stays empty.
    return employees
        .activeEmployees()
        .filter { !it.isEmpty() }
        .take(1)
        .ignoreElements()
  }

  override fun preload(): Completable {
    employeeManagementModeDecider.updateMode()
    return if (modeSupportsCache) {
      cacheHasActiveEmployees() // ensures cache is ready
    } else {
      Completable.complete()
    }
  }

  override fun reload(): Completable = Completable.complete()

  override fun onEnterScope(scope: MortarScope) {
    // Updates happen periodically and whenever a refresh is requested.
    val updateCompletable = fetchAndUpdateEmployees().doOnSubscribe {
      // Each update run resets the flag to false when it starts, so the relay's replayed value is
      // true only if a refresh was requested after that run began.
      refreshRequested.accept(false)
    }
    // LATEST keeps only the newest request while an update is still running.
    val refreshInputObs = refreshRequested.toFlowable(LATEST)
    timedRefreshDisposable = updateCompletable
        .repeatWhen(
            refreshInputObs,
            0L,
            UPDATE_INTERVAL_IN_MILLISECONDS,
            MILLISECONDS,
            mainScheduler
        )
        .subscribe()

    // switchMap cancels a forced fetch still in flight when a newer force request arrives.
    forcedRefreshDisposable = forceRefreshRequested.switchMapCompletable {
      fetchAndUpdateEmployees(force = true)
    }.subscribe()
  }

  override fun onExitScope() {
    // Disposing before closing the store stops further updates from reaching the closed store.
    timedRefreshDisposable?.dispose()
    forcedRefreshDisposable?.dispose()
    employeesStore.close()
  }

  fun fetchAndUpdateEmployees(
    force: Boolean = false
  ): Completable {
    return fetchEmployees(force)
        .map { employees -> employees.toSet() }
        .flatMapCompletable { fetched -> employees.updateStore(fetched) }
        .onErrorComplete { e ->
          when (e) {
            is FetchEmployeesException -> {
              Timber.tag(TAG)
                  .d("Network error updating employee cache: ${e.receivedResponse}")
              // Only network failures are swallowed, leaving the cache unchanged. Any other error
              // is rethrown.
              true
            }

            else -> throw OnErrorNotImplementedException(e)
          }
        }
  }

  /**
   * Fetches employees from the server.
   * Because the list of employees can be quite long, we fetch them across multiple pages
   * using the cursor in each response.
   *
   * Only fetches employees if the current mode supports the employee cache,
   * unless [force] is true which will force the fetch.
   *
   * @return the full list of synced employees.
   */
  private fun fetchEmployees(force: Boolean = false): Single<List<Employee>> {
    return employeeManagementModeDecider
        .modeSupportsEmployeeCache()
        .flatMap { shouldCache ->
          modeSupportsCache = shouldCache
          // An unforced fetch in an unsupported mode yields an empty list, which still flows on to
          // updateStore.
          if (!force && !shouldCache) {
            return@flatMap Single.just(listOf())
          }

          // Each page's response supplies the cursor for the next request, and concatMap keeps the
          // requests strictly one after another. START and END stand in for a first page with no
          // cursor and for the end of the paging.
          val cursorRelay = PublishRelay.create<String>()

          // We need Sentinel values for the first and last page.
          cursorRelay.startWith(START)
              .takeWhile { cursor -> cursor != END }
              .concatMap { cursor ->
                val requestCursor = when (cursor) {
                  START -> null
                  else -> cursor
                }
                // A ShowFailure left after the retries throws FetchEmployeesException. That aborts
                // the whole fetch, and pages already received are dropped.
                service.getEmployees(requestCursor, PAGE_SIZE)
                    .successOrFailure()
                    .retryExponentialBackoff(
                        numRetries = RETRY_ATTEMPTS,
                        delay = INITIAL_RETRY_INTERVAL,
                        timeUnit = SECONDS,
                        scheduler = mainScheduler
                    )
                    .doOnSuccess { response ->
                      if (response is HandleSuccess) {
                        // A null cursor marks the last page. END ends takeWhile, which completes
                        // the stream so toList can emit every page at once.
                        val newCursor = response.response.cursor ?: END
                        // The next cursor is posted to a later main-thread turn rather than
                        // emitted from inside this response callback.
                        mainThread.post { cursorRelay.accept(newCursor) }
                      }
                    }
                    .observeOn(computationScheduler)
                    .map { response ->
                      when (response) {
                        is HandleSuccess -> response.response.employees
                        is ShowFailure -> throw FetchEmployeesException(response.received)
                      }
                    }
                    .flattenAsObservable { it }
                    .map { entity ->
                      Employee.fromEmployeesEntity(entity.populateDefaults())
                    }
              }
              .toList()
        }
        .observeOn(mainScheduler)
  }
}

/**
 * 300_000 ms is 5 minutes between periodic updates.
 */
private const val UPDATE_INTERVAL_IN_MILLISECONDS = 300_000L
private const val PAGE_SIZE = 10_000
private const val RETRY_ATTEMPTS = 3
private const val INITIAL_RETRY_INTERVAL = 2L
private const val START = "sentinel_start_value"
private const val END = "sentinel_end_value"
private const val TAG = "EmployeeCacheUpdater"
