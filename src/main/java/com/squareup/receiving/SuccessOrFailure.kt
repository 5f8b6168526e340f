package com.squareup.receiving

import com.squareup.util.rx2.Rx2RetryStrategies
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Retries with exponential backoff while the result is a retryable [SuccessOrFailure.ShowFailure].
 * Once the retries are used up, the last failure is emitted.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<out SuccessOrFailure<T>>.retryExponentialBackoff(
  numRetries: Int,
  delay: Long,
  timeUnit: TimeUnit,
  scheduler: Scheduler
): Single<SuccessOrFailure<T>> =
    map {
      // Successes and non-retryable failures pass through unchanged and are never retried.
      if (it is SuccessOrFailure.ShowFailure && it.retryable) {
        // Throwing turns the failure into an error so retryWhen resubscribes. The exception
        // carries the failure so onErrorReturn can emit it once retries run out.
        throw ShowFailureRetryException(it)
      }
      return@map it
    }.retryWhen(
        Rx2RetryStrategies.exponentialBackoffThenErrorFlowable(
            numRetries,
            delay,
            timeUnit,
            scheduler
        ) { it is ShowFailureRetryException }
    ).onErrorReturn { when (it) {
      is ShowFailureRetryException -> it.showFailure
      else -> throw it
    } as SuccessOrFailure<T> }

/**
 * Only Okay.Accepted counts as success; every other response becomes ShowFailure.
 */
fun <T : Any> ReceivedResponse<T>.toSuccessOrFailure(): SuccessOrFailure<T> {
  return when (this) {
    is ReceivedResponse.Okay.Accepted -> SuccessOrFailure.HandleSuccess(response)
    else -> SuccessOrFailure.ShowFailure(this)
  }
}
