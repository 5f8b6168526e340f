/*
 * Creates the FeatureSuggestionService interface through Retrofit against a FakeServer and checks
 * both outcomes of one call. A success returns a successful Response whose body says success, and
 * the back end records the exact request. A back end without the endpoint yields a 404 Response
 * rather than an error. Every started server is kept in a list so the After method closes it.
 */
package com.squareup.featuresuggestion

import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.SellerFeedbackEndpoints
import com.squareup.http.Server
import com.squareup.protos.sellerfeedback.external.SubmitFeedbackRequest
import com.squareup.protos.sellerfeedback.models.Feedback
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.wire.WireConverterFactory

/** The feature-suggestion service, called through Retrofit and OkHttp against the local back end. */
class FeatureSuggestionServiceTest {
  private val servers = mutableListOf<FakeServer>()

  @After fun stopServers() {
    servers.forEach { it.close() }
  }

  private fun serviceAt(backEnd: FakeServer): FeatureSuggestionService {
    // The server is recorded here so stopServers closes it even when the test fails.
    servers += backEnd.start()
    // As the app does: the base URL is the Server's URL, bodies are protos, calls are RxJava.
    val server = Server(backEnd.url)
    return Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient())
        .addConverterFactory(WireConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.trampoline()))
        .build()
        .create(FeatureSuggestionService::class.java)
  }

  @Test fun suggestionIsSentAndKeptByTheBackEnd() {
    val backEnd = FakeServer(0)
    val service = serviceAt(backEnd)
    val request = SubmitFeedbackRequest.Builder()
        .unit_token("unit-1")
        .idempotence_token("token-1")
        .employee_token("employee-1")
        .feedback("Let me split an invoice")
        .suggestion_type(Feedback.SuggestionType.NEW_FEATURE)
        .build()

    val response = service.submitFeatureSuggestion(request).blockingGet()

    assertTrue(response.isSuccessful)
    assertEquals(true, response.body()!!.success)
    // The back end recorded exactly one submission, equal field for field to the one sent.
    assertEquals(listOf(request), SellerFeedbackEndpoints.store(backEnd).submitted())
  }

  @Test fun failureStatusArrivesAsResponseNotError() {
    // A back end without the endpoint answers 404; the Response carries it instead of an error.
    val service = serviceAt(FakeServer(0, emptyList()))

    val response = service.submitFeatureSuggestion(SubmitFeedbackRequest.Builder().build()).blockingGet()

    assertFalse(response.isSuccessful)
    assertEquals(404, response.code())
    // With a failure status, Retrofit leaves body() null and puts the response bytes in
    // errorBody().
    assertNull(response.body())
    assertNotNull(response.errorBody())
  }
}
