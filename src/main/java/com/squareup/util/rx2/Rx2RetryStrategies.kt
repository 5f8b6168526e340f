package com.squareup.util.rx2

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * Handlers for `retryWhen`: each error that [shouldRetry] accepts is retried after a delay, up to
 * a number of retries; then, or for an error not accepted, the error goes downstream.
 */
object Rx2RetryStrategies {
  /** Retry n waits [delay] times 2^(n-1): 1, 2, 4... times [delay]. For an Observable. */
  @JvmStatic @JvmOverloads fun exponentialBackoffThenError(
    numRetries: Int,
    delay: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler,
    shouldRetry: (Throwable) -> Boolean = { true }
  ): Function<Observable<Throwable>, ObservableSource<*>> = Function { errors ->
    errors.retries(numRetries, shouldRetry) { retry -> delay shl (retry - 1) }
        .flatMap { wait -> Observable.timer(wait, timeUnit, scheduler) }
  }

  /** As [exponentialBackoffThenError], for a Single or Flowable. */
  @JvmStatic @JvmOverloads fun exponentialBackoffThenErrorFlowable(
    numRetries: Int,
    delay: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler,
    shouldRetry: (Throwable) -> Boolean = { true }
  ): Function<Flowable<Throwable>, Publisher<*>> = Function { errors ->
    errors.toObservable()
        .retries(numRetries, shouldRetry) { retry -> delay shl (retry - 1) }
        .flatMap { wait -> Observable.timer(wait, timeUnit, scheduler) }
        .toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
  }

  /** Every retry waits the same [delay]. For an Observable. */
  @JvmStatic @JvmOverloads fun noBackoffThenError(
    numRetries: Int,
    delay: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler,
    shouldRetry: (Throwable) -> Boolean = { true }
  ): Function<Observable<Throwable>, ObservableSource<*>> = Function { errors ->
    errors.retries(numRetries, shouldRetry) { delay }
        .flatMap { wait -> Observable.timer(wait, timeUnit, scheduler) }
  }

  /** The wait before each retry; the error itself once retries are used up or not wanted. */
  private fun Observable<Throwable>.retries(
    numRetries: Int,
    shouldRetry: (Throwable) -> Boolean,
    waitFor: (retry: Int) -> Long
  ): Observable<Long> {
    var retry = 0
    return flatMap { error ->
      retry++
      if (retry > numRetries || !shouldRetry(error)) {
        Observable.error<Long>(error)
      } else {
        Observable.just(waitFor(retry))
      }
    }
  }
}
