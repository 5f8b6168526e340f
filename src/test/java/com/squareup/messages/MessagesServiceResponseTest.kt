/*
 * Passes a successful HTTP response with a given messenger body through
 * MessagesServiceStandardResponse and checks how its status code is classified. Only a status with
 * code SUCCESS gives HandleSuccess. A RATE_LIMITED code and an absent status both give
 * ShowFailure, so a successful transport alone is not enough.
 */
package com.squareup.messages

import com.squareup.messages.MessagesService.MessagesServiceStandardResponse
import com.squareup.protos.messenger.v2.GetConversationsResponse
import com.squareup.protos.messenger.v2.SendMessageResponse
import com.squareup.protos.messenger.v2.Status
import com.squareup.protos.messenger.v2.Status.Code
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.StandardResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class MessagesServiceResponseTest {
  /**
   * The trampoline scheduler and the Unconfined dispatcher keep the work on the calling thread, so
   * the blocking call gets its result without a second thread.
   */
  private fun <T : Any> received(body: T) = MessagesServiceStandardResponse(
      StandardResponse.Factory(
          Single.just(Response.success(body)), null, Schedulers.trampoline(),
          Dispatchers.Unconfined, SessionExpiredHandler()
      )
  ).blockingSuccessOrFailure()

  @Test fun onlyASuccessCodeIsASuccess() {
    val ok = GetConversationsResponse(status = Status(code = Code.SUCCESS))
    assertTrue(received(ok) is HandleSuccess)

    val limited = SendMessageResponse(status = Status(code = Code.RATE_LIMITED))
    assertTrue(received(limited) is ShowFailure)
  }

  @Test fun aMissingStatusIsAFailure() {
    assertTrue(received(GetConversationsResponse()) is ShowFailure)
  }
}
