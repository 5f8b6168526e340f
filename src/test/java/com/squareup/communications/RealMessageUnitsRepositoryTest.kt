/*
 * Checks that the message units repository turns a remote store's answers into its own Result
 * type, both for a single fetch and for polling. A fake store replays a fixed list of answers and
 * records each placement id it is asked for. The tests can then check the mapped results and also
 * what reached the store.
 */
package com.squareup.communications

import com.squareup.communications.MessageUnitsRepository.Result
import com.squareup.communications.service.RemoteMessageUnitsStore
import com.squareup.protos.messageservice.service.MessageUnit
import com.squareup.protos.messageservice.service.State
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Duration

class RealMessageUnitsRepositoryTest {
  private val unit = MessageUnit("unit-token", "message-id", State.UNREAD, "request-token")

  /**
   * Each call adds its placement to placements and ignores the poll frequency. The polled stream
   * therefore emits every answer at once and then completes, while a single fetch answers with
   * only the first entry (first() throws on an empty list).
   */
  private class FakeStore(
    private val answers: List<SuccessOrFailure<List<MessageUnit>>>
  ) : RemoteMessageUnitsStore {
    val placements = mutableListOf<String>()

    override fun periodicMessageUnits(
      placementId: String,
      pollFrequency: Duration
    ): Observable<SuccessOrFailure<List<MessageUnit>>> {
      placements += placementId
      return Observable.fromIterable(answers)
    }

    override fun messageUnits(placementId: String): Single<SuccessOrFailure<List<MessageUnit>>> {
      placements += placementId
      return Single.just(answers.first())
    }
  }

  @Test fun fetchedUnitsComeBackAsSuccess() {
    val store = FakeStore(listOf(SuccessOrFailure.HandleSuccess(listOf(unit))))

    val result = RealMessageUnitsRepository(store).messageUnits("home-banner").blockingGet()

    assertEquals(Result.Success(listOf(unit)), result)
    // Exactly one placement is recorded, so one fetch asks the store once.
    assertEquals(listOf("home-banner"), store.placements)
  }

  /**
   * Three answers in gives three results out, in the same order. A ShowFailure in the middle
   * becomes Result.Failure without ending the stream, and an empty success stays a success with an
   * empty list.
   */
  @Test fun eachPollIsMappedAndAFailedPollBecomesFailure() {
    val store = FakeStore(
      listOf(
        SuccessOrFailure.HandleSuccess(listOf(unit)),
        SuccessOrFailure.ShowFailure(ReceivedResponse.Error.NetworkError),
        SuccessOrFailure.HandleSuccess(emptyList())
      )
    )

    val results = RealMessageUnitsRepository(store)
      .periodicMessageUnits("carousel", Duration.ofMinutes(5))
      .toList()
      .blockingGet()

    assertEquals(3, results.size)
    assertEquals(Result.Success(listOf(unit)), results[0])
    assertTrue(results[1] is Result.Failure)
    assertEquals(Result.Success(emptyList<MessageUnit>()), results[2])
  }
}
