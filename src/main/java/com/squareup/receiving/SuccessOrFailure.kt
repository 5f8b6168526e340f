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

/**
 * What the code that made a call does next: [HandleSuccess] with the accepted response, or
 * [ShowFailure] of anything else that was received (a rejection or an error).
 */
sealed class SuccessOrFailure<out T> {
  /** The accepted response; null for a failure, or its response when it was rejected. */
  abstract val okayResponse: T?

  /** Calls [onSuccess] with the response or [onFailure] with the failure. */
  fun handle(
    onSuccess: java.util.function.Consumer<in T>,
    onFailure: java.util.function.Consumer<in ShowFailure<T>>
  ) {
    when (this) {
      is HandleSuccess -> onSuccess.accept(response)
      is ShowFailure -> onFailure.accept(this)
    }
  }

  /** The same outcome, with the response (where there is one) passed through [transform]. */
  fun <R> map(transform: (T) -> R): SuccessOrFailure<R> = when (this) {
    is HandleSuccess -> HandleSuccess(transform(response))
    is ShowFailure -> ShowFailure(received.map(transform))
  }

  data class HandleSuccess<out T>(val response: T) : SuccessOrFailure<T>() {
    override val okayResponse: T get() = response
  }

  data class ShowFailure<out T>(val received: ReceivedResponse<T>) : SuccessOrFailure<T>() {
    override val okayResponse: T? get() = received.okayResponse

    /** Whether trying again may help: see [ReceivedResponse.Error.retryable]. */
    val retryable: Boolean get() = (received as? ReceivedResponse.Error<*>)?.retryable ?: false
  }

  companion object {
    /** A success whose response fails [isAccepted] becomes a failure showing it as rejected. */
    @JvmStatic fun <T> rejectIfNot(
      successOrFailure: SuccessOrFailure<T>,
      isAccepted: (T) -> Boolean
    ): SuccessOrFailure<T> =
      if (successOrFailure is HandleSuccess && !isAccepted(successOrFailure.response)) {
        ShowFailure(ReceivedResponse.Okay.Rejected(successOrFailure.response))
      } else {
        successOrFailure
      }

    /** The responses of the successes; failures are dropped. */
    @JvmStatic fun <T> filterSuccess(): io.reactivex.ObservableTransformer<SuccessOrFailure<T>, T> =
      io.reactivex.ObservableTransformer { upstream ->
        upstream.ofType(HandleSuccess::class.java).map {
          @Suppress("UNCHECKED_CAST")
          (it as HandleSuccess<T>).response
        }
      }
  }
}
