/*
 * Checks how RealCardPresentRefundWorkflowResults passes results on: a subscriber gets each
 * handled result in order, and a result handled before anyone subscribes is not replayed. Also
 * checks the default error state of a FatalError event.
 */
package com.squareup.refund

import com.squareup.protos.client.bills.CardData
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card-present refund workflow hands its result to the issue-refund flow that started it. */
class CardPresentRefundWorkflowResultsTest {
  private val results = RealCardPresentRefundWorkflowResults()

  @Test fun handledResultReachesTheSubscribedFlow() {
    // Subscribes before any result is handled, so both results below can reach it.
    val seen = results.cardPresentRefundResult().test()
    val success = CardPresentRefundResult.Success(
      readerType = CardData.ReaderType.R12,
      authorizationData = ByteString.of(1, 2, 3),
      accountType = null
    )

    results.handleCardPresentResult(success)
    results.handleCardPresentResult(CardPresentRefundResult.Canceled)

    seen.assertValues(success, CardPresentRefundResult.Canceled)
  }

  @Test fun resultHandledBeforeSubscribingIsNotReplayed() {
    results.handleCardPresentResult(CardPresentRefundResult.Canceled)

    // The late subscriber gets nothing, so results are not kept for later subscribers.
    results.cardPresentRefundResult().test().assertNoValues()
  }

  @Test fun fatalErrorEventEndsTheAttemptByDefault() {
    val event = CardPresentRefundEvent.FatalError()

    // With no arguments, FatalError's resources carry the FATAL state.
    assertEquals(CardPresentRefundErrorState.FATAL, event.messageResources.errorState)
  }
}
