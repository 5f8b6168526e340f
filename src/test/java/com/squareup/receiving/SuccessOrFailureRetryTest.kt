/*
 * Checks retryExponentialBackoff on a scripted Single and the conversion from ReceivedResponse to
 * SuccessOrFailure. The calls helper returns a Single whose subscriptions walk through a list of
 * responses, plus a counter of how many subscriptions ran. A TestScheduler moves virtual time
 * forward, and the counter shows when each retry fires. Retryable failures wait one base delay,
 * then twice as long. Non-retryable ones and exhausted retries are emitted as values, not errors.
 */
package com.squareup.receiving

import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.ServerError
import com.squareup.receiving.ReceivedResponse.Okay.Accepted
import com.squareup.receiving.ReceivedResponse.Okay.Rejected
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit.SECONDS

/** The committed retry and mapping rules of SuccessOrFailure.kt. */
class SuccessOrFailureRetryTest {
  private val scheduler = TestScheduler()

  /** Each subscription takes the next result; the last one repeats. */
  private fun calls(vararg results: ReceivedResponse<String>): Pair<Single<SuccessOrFailure<String>>, IntArray> {
    // A one-element array so the callable can increment it and the test can still read the shared
    // count.
    val count = intArrayOf(0)
    val single = Single.fromCallable {
      // The index is clamped at the last slot, so with three responses the fourth and later
      // subscriptions get the third again.
      results[minOf(count[0]++, results.size - 1)].toSuccessOrFailure()
    }
    return single to count
  }

  @Test fun retryableFailuresRetryWithDoublingDelaysUntilSuccess() {
    val (call, count) = calls(NetworkError, ServerError(503), Accepted("done"))
    // Three retries at most, with a base delay of 1 second.
    val observer = call.retryExponentialBackoff(3, 1, SECONDS, scheduler).test()

    // With no subscribeOn, the first call runs as soon as test() subscribes, before any time
    // passes.
    assertEquals(1, count[0])
    // At 1 s the first retry runs and gets ServerError(503). The next wait is 2 s, so at 2 s the
    // count is still 2, and at 3 s the third call gets Accepted.
    scheduler.advanceTimeBy(1, SECONDS)
    assertEquals(2, count[0])
    scheduler.advanceTimeBy(1, SECONDS)
    assertEquals("the second retry waits twice as long", 2, count[0])
    scheduler.advanceTimeBy(1, SECONDS)
    assertEquals(3, count[0])
    observer.assertValue(HandleSuccess("done"))
  }

  @Test fun rejectionsAreNotRetriedAndRetriesRunOut() {
    val (rejected, rejectedCount) = calls(Rejected("no"))
    rejected.retryExponentialBackoff(3, 1, SECONDS, scheduler).test()
        .assertValue(ShowFailure(Rejected("no")))
    // A whole minute brings no retry, so a rejection is final after one call.
    scheduler.advanceTimeBy(1, java.util.concurrent.TimeUnit.MINUTES)
    assertEquals(1, rejectedCount[0])

    val (down, downCount) = calls(NetworkError)
    // Two retries wait 1 s and then 2 s, 3 s in all. After the third NetworkError the failure is
    // emitted as a value.
    val observer = down.retryExponentialBackoff(2, 1, SECONDS, scheduler).test()
    scheduler.advanceTimeBy(3, SECONDS)
    assertEquals("one call and two retries", 3, downCount[0])
    observer.assertValue(ShowFailure(NetworkError))
  }

  @Test fun onlyAcceptedIsSuccessAndOnlyErrorsOfTheServerOrNetworkAreRetryable() {
    assertEquals(HandleSuccess(1), Accepted(1).toSuccessOrFailure())
    assertFalse((Rejected(1).toSuccessOrFailure() as ShowFailure).retryable)
    assertTrue((ServerError(500).toSuccessOrFailure() as ShowFailure).retryable)
    assertFalse(
        (ReceivedResponse.Error.ClientError(null, 404).toSuccessOrFailure() as ShowFailure).retryable
    )
    // The predicate is false for "x", so the success becomes a rejection carrying the same value.
    assertEquals(
        ShowFailure(Rejected("x")),
        SuccessOrFailure.rejectIfNot(HandleSuccess("x")) { it.isEmpty() }
    )
  }
}
