/*
 * Builds PaymentSignatureService the way the app does, through RetrofitModule and
 * ReleasePaymentSignatureServiceModule, and calls it against a FakeServer running in the test.
 * Each server started through started is kept in servers and closed after the test. Calls run on
 * the test thread with trampoline schedulers, and the blocking helpers read the results as
 * SuccessOrFailure or ReceivedResponse. The tests cover success, a rejected body, an expired
 * session, a server error and an unreachable server.
 */
package com.squareup.checkoutflow.core.signature.services

import com.google.gson.Gson
import com.squareup.fakeserver.Endpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.PaymentSignatureEndpoints
import com.squareup.http.Server
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.SimpleResponse
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The payment signature service, made by the app's RetrofitModule and its StandardResponse glue,
 * called against the local back end.
 */
class PaymentSignatureServiceTest {
  private val servers = mutableListOf<FakeServer>()
  /**
   * Shared with every service built here, so a test can subscribe to sessionExpired() and see what
   * any call reported.
   */
  private val sessionExpiredHandler = SessionExpiredHandler()
  private val textPlain = "text/plain".toMediaType()

  @After fun stopServers() {
    servers.forEach { it.close() }
  }

  /** The service as the app makes it, sending [sessionToken] with each call. */
  private fun serviceAt(backEnd: FakeServer, sessionToken: String = "none"): PaymentSignatureService {
    // Each request carries "Session <token>"; with the default token the back end has no matching
    // session.
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
          chain.proceed(
              chain.request().newBuilder().header("Authorization", "Session $sessionToken").build()
          )
        }
        .build()
    // Trampoline schedulers run work on the calling thread, so the blocking calls below finish
    // before the assertions.
    val retrofit = RetrofitModule.provideAuthenticatedRetrofit(
        Server(backEnd.url), client, Schedulers.trampoline(), Schedulers.trampoline(),
        Dispatchers.Unconfined, Gson(), sessionExpiredHandler
    )
    return ReleasePaymentSignatureServiceModule.provideService(retrofit)
  }

  private fun started(backEnd: FakeServer = FakeServer(0)): FakeServer =
    backEnd.start().also { servers += it }

  /**
   * Both strings go as text/plain request bodies, in the order the service takes them.
   */
  private fun PaymentSignatureService.sign(paymentId: String, signature: String) =
    sign(RequestBody.create(textPlain, paymentId), RequestBody.create(textPlain, signature))

  @Test fun signatureIsAcceptedAndKeptByTheBackEnd() {
    val backEnd = started()
    val session = backEnd.sessions.signIn("owner@example.com")

    val result = serviceAt(backEnd, session.token).sign("payment-1", "M 0 0 L 10 10")
        .blockingSuccessOrFailure()

    assertTrue((result as SuccessOrFailure.HandleSuccess).response.isSuccessful)
    assertEquals("M 0 0 L 10 10", PaymentSignatureEndpoints.store(backEnd).signature("payment-1"))
  }

  @Test fun rejectedBodyAndExpiredSessionBecomeFailures() {
    val backEnd = started()
    val session = backEnd.sessions.signIn("owner@example.com")
    // Subscribed before any call, so an expiry from either request below is counted.
    val expirations = sessionExpiredHandler.sessionExpired().test()

    // A 2xx body that reports failure is Rejected, and carries the server's reason.
    val rejected = serviceAt(backEnd, session.token).sign("payment-1", "").successOrFailure()
        .blockingGet() as SuccessOrFailure.ShowFailure<SimpleResponse>
    val response = (rejected.received as ReceivedResponse.Okay.Rejected).response
    assertEquals("Missing signature", response.title)
    assertFalse(rejected.retryable)
    expirations.assertNoValues()

    // Without a valid session the back end answers 401: the session has expired, and the
    // handler hears of it.
    backEnd.sessions.signOut(session.token)
    // The same token is used after sign-out, so the back end answers 401 and the signature must
    // not be stored.
    val expired = serviceAt(backEnd, session.token).sign("payment-1", "M 0 0").successOrFailure()
        .blockingGet() as SuccessOrFailure.ShowFailure<SimpleResponse>
    assertTrue(expired.received is ReceivedResponse.Error.SessionExpired)
    expirations.assertValueCount(1)
    assertEquals(null, PaymentSignatureEndpoints.store(backEnd).signature("payment-1"))
  }

  @Test fun serverAndNetworkErrorsAreRetryableErrors() {
    val failing = started(FakeServer(0, listOf(Endpoints { server ->
      server.route("POST", "/1.0/payments/sign") { throw IllegalStateException("database down") }
    })))
    val service = serviceAt(failing)

    assertEquals(ReceivedResponse.Error.ServerError(500), service.sign("payment-1", "M 0 0").blocking())

    // Closing the server makes the next call fail to connect, which comes back as a retryable
    // NetworkError.
    failing.close()
    val unreachable = service.sign("payment-1", "M 0 0").blockingSuccessOrFailure()
        as SuccessOrFailure.ShowFailure<SimpleResponse>
    assertEquals(ReceivedResponse.Error.NetworkError, unreachable.received)
    assertTrue(unreachable.retryable)
  }
}
