package com.squareup.experiments

import com.squareup.experiments.ExperimentsLoadResult.Failure
import com.squareup.experiments.ExperimentsLoadResult.Success
import com.squareup.experiments.PeriodicRefreshPolicy.Disabled
import com.squareup.experiments.PeriodicRefreshPolicy.WithInterval
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.math.log2
import kotlin.math.min

/**
 * A loader for experiments that, when subscribed to, fetches the latest experiments periodically,
 * as defined by the [refreshPolicyProvider]. A fetch only starts once the [refreshCondition] emits true,
 * and failed requests are retried until one succeeds. The retries are backed off exponentially,
 * until they reach the limits established by the current [PeriodicRefreshPolicy].
 *
 * [loadLatestExperiments] is a potentially long executing task, that runs until the unsubscription of the returned
 * [Completable]. Calling [loadLatestExperiments] multiple times results in multiple refresh tasks, which may lead to
 * undesired behavior.
 */
internal class RefreshPolicyAwareRetriableExperimentsLoader(
  private val repository: LatestExperimentsRepository,
  private val refreshPolicyProvider: PeriodicRefreshPolicyProvider,
  private val refreshCondition: RefreshCondition,
  private val waitingScheduler: Scheduler
) : ExperimentsLoader {

  override fun loadLatestExperiments(
    anonymousCustomer: CurrentCustomer.Anonymous,
    maybeAuthenticated: CurrentCustomer.Authenticated?
  ): Completable =
    refreshRetryingUntilSuccess(anonymousCustomer, maybeAuthenticated)
      .repeatWhen { result ->
        result.flatMap {
          // The policy is read again after every successful refresh, so a changed policy takes
          // effect on the next cycle. Disabled schedules no further refresh.
          when (val refreshPolicy = refreshPolicyProvider.getPolicy()) {
            Disabled -> Flowable.empty<Long>()
            is WithInterval -> Flowable.timer(refreshPolicy.duration, refreshPolicy.unit, waitingScheduler)
          }
        }
      }
      .ignoreElements()

  private fun refreshRetryingUntilSuccess(
    anonymousCustomer: CurrentCustomer.Anonymous,
    maybeAuthenticated: CurrentCustomer.Authenticated?
  ): Single<Unit> =
    conditionAwareRefresh(anonymousCustomer, maybeAuthenticated)
      .map {
        when (it) {
          Success -> it
          // Failure becomes an error so retryWhen can resubscribe. Any other error is not retried.
          Failure -> throw RetryableError
        }
      }
      .retryWhen { retries ->
        val policy = refreshPolicyProvider.getPolicy()
        // The retry handler runs on each resubscription, so the limit is looked up per refresh
        // cycle but computed only once per policy.
        val backOffLimit = backOffLimitForPolicy.getOrPut(policy) { calculateMaxBackoffForCurrentPolicy() }
        // scan emits its seed 0 first. skip(1) drops it so the first retry is numbered 1 and waits
        // the initial 30 s.
        retries
          .flatMap { throwable ->
            when (throwable) {
              is RetryableError -> Flowable.just(Unit)
              else -> Flowable.error<Unit>(throwable)
            }
          }
          .scan(0) { currentNumberOfRetries, _ -> currentNumberOfRetries + 1 }
          .skip(1)
          .map { currentRetry -> calculateBackoffForRetry(currentRetry, backOffLimit) }
          .flatMap { retryInterval -> Flowable.timer(retryInterval, TimeUnit.MILLISECONDS, waitingScheduler) }
      }
      .map { Unit }

  /**
   * Calculates the max backoff, in milliseconds, and the number of retries needed to reach it for the
   * current policy.
   */
  private fun calculateMaxBackoffForCurrentPolicy(): BackoffLimit {
    val maxBackoffMillis = when (val refreshPolicy = refreshPolicyProvider.getPolicy()) {
      Disabled -> defaultMaxBackoffMillis
      is WithInterval -> refreshPolicy.unit.toMillis(refreshPolicy.duration)
    }

    val maxRetryAttemptForMaxMillis = calculateMaxRetryAttemptForMaxMillis(maxBackoffMillis)
    return BackoffLimit(maxBackoffMillis, maxRetryAttemptForMaxMillis)
  }

  /**
   * Calculates the new retry interval as given by the next attempt and backoff values. If the next attempt is
   * bigger than the max attempts, the max backoff is returned.
   */
  private fun calculateBackoffForRetry(
    currentRetryAttempt: Int,
    maxBackoffValues: BackoffLimit
  ): Long {
    // Example with a 30 s start and 1 h limit: maxRetries is 6 (log2 of 120 is 6.9, truncated).
    // Retry 1 waits 30 s, retry 6 waits 960 s, and retry 7 onward waits 3600 s.
    if (currentRetryAttempt > maxBackoffValues.maxRetries) {
      return maxBackoffValues.maxBackoffMillis
    }

    // Exponential Backoff.
    val backoffValue = StrictMath.scalb(initialBackoffMillis.toDouble(), currentRetryAttempt - 1).toLong()

    // Apply upper limit.
    return min(backoffValue, maxBackoffValues.maxBackoffMillis)
  }

  /**
   * Truncating keeps every attempt up to this count at or below the max before clamping.
   */
  private fun calculateMaxRetryAttemptForMaxMillis(maxBackoffMillis: Long): Int =
    log2(maxBackoffMillis.toDouble() / initialBackoffMillis).toInt()

  /**
   * Waits for the first true from shouldRefresh. If the stream completes without one, firstOrError
   * errors and that error is not retried.
   */
  private fun conditionAwareRefresh(
    anonymousCustomer: CurrentCustomer.Anonymous,
    maybeAuthenticated: CurrentCustomer.Authenticated?
  ): Single<ExperimentsLoadResult> =
    refreshCondition.shouldRefresh
      .filter { it }
      .firstOrError()
      .flatMap { repository.loadLatestExperiments(anonymousCustomer, maybeAuthenticated) }

  /**
   * Used only to mark Failure as retryable, which is how the retry handler tells it from real
   * errors.
   */
  private object RetryableError : Error()

  private data class BackoffLimit(val maxBackoffMillis: Long, val maxRetries: Int)

  private val initialBackoffMillis = TimeUnit.SECONDS.toMillis(30)
  private val defaultMaxBackoffMillis = TimeUnit.HOURS.toMillis(1)

  // Backoff limits, cached per policy.
  private val backOffLimitForPolicy = mutableMapOf<PeriodicRefreshPolicy, BackoffLimit>()
}
