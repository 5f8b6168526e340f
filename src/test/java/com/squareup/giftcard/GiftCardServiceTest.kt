/*
 * Calls the gift card service as the app builds it, through RetrofitModule and
 * GiftCardServiceModule, against a new FakeServer for each test instance. Every request passes
 * through an interceptor that adds the current session's token, so reassigning session switches
 * the signed-in account for later calls. Trampoline schedulers and the unconfined dispatcher keep
 * each call on the test thread. blockingSuccessOrFailure yields HandleSuccess or ShowFailure,
 * which the tests cast to read the response.
 */
package com.squareup.giftcard

import anvil.register.service.com.squareup.giftcard.GiftCardServiceModule
import com.google.gson.Gson
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.GiftCardEndpoints
import com.squareup.http.Server
import com.squareup.protos.client.giftcards.ClearBalanceRequest
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenRequest
import com.squareup.protos.client.giftcards.ListHistoryEventsRequest
import com.squareup.protos.client.giftcards.RegisterGiftCardV2Request
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A gift card's balance is checked, cleared and activated through the gift card service; another
 * account on the same back end doesn't find the card.
 */
class GiftCardServiceTest {
  private val backEnd = FakeServer(0).start()
  private var session = backEnd.sessions.signIn("owner@example.com")
  private val service = GiftCardServiceModule.provideGiftCardService(
      RetrofitModule.provideAuthenticatedServiceCreator(
          RetrofitModule.provideAuthenticatedRetrofit(
              Server(backEnd.url),
              OkHttpClient.Builder()
                  .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("Authorization", "Session ${session.token}").build()
                    )
                  }
                  .build(),
              Schedulers.trampoline(), Schedulers.trampoline(), Dispatchers.Unconfined, Gson(),
              SessionExpiredHandler()
          )
      )
  )

  @After fun stop() {
    backEnd.close()
  }

  private fun balanceOf(serverToken: String) =
    service.checkBalanceByServerToken(
        GetGiftCardByServerTokenRequest.Builder().gift_card_server_token(serverToken).build()
    ).blockingSuccessOrFailure()

  @Test fun balanceIsCheckedAndCleared() {
    val token = GiftCardEndpoints.store(backEnd, "owner@example.com").addCard("7783320000001234", 2_500)

    val card = (balanceOf(token) as SuccessOrFailure.HandleSuccess).response.gift_card
    assertEquals(2_500L, card.balance_money.amount)
    // pan_suffix is the last four digits of the number added above.
    assertEquals("1234", card.pan_suffix)

    service.clearBalance(
        ClearBalanceRequest.Builder().gift_card_server_token(token)
            .reason(ClearBalanceRequest.Reason.CASH_OUT).notes("Cashed out").build()
    ).blockingSuccessOrFailure()
    assertEquals(0L, (balanceOf(token) as SuccessOrFailure.HandleSuccess).response.gift_card.balance_money.amount)

    val history = (service.getGiftCardHistory(
        ListHistoryEventsRequest.Builder().gift_card_token(token).build()
    ).blockingSuccessOrFailure() as SuccessOrFailure.HandleSuccess).response
    // Events come newest first: the clearing of -2_500, then the 2_500 the card started with. The
    // clearing's notes become its description.
    assertEquals(listOf(-2_500L, 2_500L), history.history_events.map { it.amount.amount })
    assertEquals("Cashed out", history.history_events.first().description)

    // Another account signed in to the same back end has no such card.
    session = backEnd.sessions.signIn("other@example.com")
    assertTrue(balanceOf(token) is SuccessOrFailure.ShowFailure)
  }

  @Test fun unknownCardsAndNumbersAreRefused() {
    // An unknown token still gets an answer: the back end rejects it, and the test checks the
    // localized title of that rejection.
    val unknown = balanceOf("no-such-card") as SuccessOrFailure.ShowFailure
    assertEquals(
        "Gift card not found",
        (unknown.received as ReceivedResponse.Okay.Rejected).response.status.localized_title
    )

    fun register(gan: String) = service.registerGiftCardV2(
        RegisterGiftCardV2Request.Builder().gan(gan).idempotence_key(gan).build()
    ).blockingSuccessOrFailure()
    // A malformed number is refused. A well-formed new one is activated with a zero balance and
    // can be looked up by its server_id.
    assert(register("12-34") is SuccessOrFailure.ShowFailure)
    val activated = (register("7783320000005678") as SuccessOrFailure.HandleSuccess).response.gift_card
    assertEquals(0L, (balanceOf(activated.server_id) as SuccessOrFailure.HandleSuccess)
        .response.gift_card.balance_money.amount)
  }
}
