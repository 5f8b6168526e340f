package com.squareup.api.multipassauth

import anvil.register.service.com.squareup.api.multipassauth.MultipassServiceModule
import com.google.gson.Gson
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.MultipassEndpoints
import com.squareup.http.Server
import com.squareup.protos.client.multipass.CheckPasswordRequest
import com.squareup.protos.client.multipass.CheckPasswordResponse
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
 * The password check, a StatusResponse call: the proto's Status decides between accepted and
 * rejected.
 */
class MultipassServiceTest {
  private val backEnd = FakeServer(0).start()

  @After fun stop() {
    backEnd.close()
  }

  @Test fun statusOfTheResponseDecidesSuccess() {
    val session = backEnd.sessions.signIn("owner@example.com")
    MultipassEndpoints.store(backEnd).setPassword("owner@example.com", "correct horse")
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
          chain.proceed(
              chain.request().newBuilder().header("Authorization", "Session ${session.token}").build()
          )
        }
        .build()
    // Trampoline schedulers and the unconfined dispatcher keep the work on the calling thread, so
    // the blocking call below returns with its result.
    val service = MultipassServiceModule.provideMultipassService(
        RetrofitModule.provideAuthenticatedServiceCreator(
            RetrofitModule.provideAuthenticatedRetrofit(
                Server(backEnd.url), client, Schedulers.trampoline(), Schedulers.trampoline(),
                Dispatchers.Unconfined, Gson(), SessionExpiredHandler()
            )
        )
    )
    fun check(password: String) =
      service.checkPassword(CheckPasswordRequest.Builder().password(password).build())
          .blockingSuccessOrFailure()

    assertTrue(check("correct horse") is SuccessOrFailure.HandleSuccess)

    // The HTTP call succeeds, but the response's Status marks it as rejected.
    val wrong = check("wrong") as SuccessOrFailure.ShowFailure<CheckPasswordResponse>
    val rejected = wrong.received as ReceivedResponse.Okay.Rejected
    assertEquals("Incorrect password", rejected.response.status.localized_title)
  }
}
