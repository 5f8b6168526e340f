/*
 * Runs the queued sales report email task through real Retrofit and OkHttp against a local fake
 * back end, then reads back what that server stored. A session is signed in first, every request
 * carries its token, and the service created from that Retrofit reaches the task by injection.
 * Trampoline schedulers and the Unconfined dispatcher keep the work on the calling thread, so the
 * callback has already run when the asserts check it.
 */
package com.squareup.reports.applet.ui.report.sales

import com.google.gson.Gson
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.ReportEmailEndpoints
import com.squareup.http.Server
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import com.squareup.server.reporting.ReportEmailService
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The queued sales report email task, injected and run against the local back end. */
class SalesReportEmailTest {
  /**
   * A new back end for each test method, since JUnit makes a fresh instance per test; stop()
   * closes it afterwards.
   */
  private val backEnd = FakeServer(0).start()

  @After fun stop() {
    backEnd.close()
  }

  @Test fun emailTaskSendsTheReportRequestToTheBackEnd() {
    val session = backEnd.sessions.signIn("owner@example.com")
    // The interceptor copies each outgoing request with the signed-in session's token added as an
    // Authorization header.
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
          chain.proceed(
              chain.request().newBuilder().header("Authorization", "Session ${session.token}").build()
          )
        }
        .build()
    val retrofit = RetrofitModule.provideAuthenticatedRetrofit(
        Server(backEnd.url), client, Schedulers.trampoline(), Schedulers.trampoline(),
        Dispatchers.Unconfined, Gson(), SessionExpiredHandler()
    )
    val service = retrofit.create(ReportEmailService::class.java)

    val task = SalesReportEmail("2026-01-01T00:00:00Z", "2026-01-02T00:00:00Z", "me@example.com", true)
    // The component passed to inject() does nothing but set the task's service field; the Mortar
    // scope is a bare root scope built just for this call.
    task.inject(object : ReportLoggedInComponent {
      override fun inject(task: SalesReportEmail) {
        task.reportEmailService = service
      }
    }, mortar.MortarScope.buildRootScope().build("test"))

    val answers = mutableListOf<SimpleResponse>()
    // Every non-success path fails the test at once, so only call() can record a result, and
    // single() below then demands exactly one.
    task.execute(object : SquareCallback<SimpleResponse>() {
      override fun call(response: SimpleResponse) {
        answers += response
      }
      override fun sessionExpired() = fail("session expired")
      override fun networkError() = fail("network error")
      override fun clientError(response: SimpleResponse?, statusCode: Int) = fail("client error $statusCode")
      override fun serverError(statusCode: Int) = fail("server error $statusCode")
    })

    assertTrue(answers.single().isSuccessful)
    // The stored request must carry the address, start time and item-details option given to the
    // task's constructor; the end time is not checked.
    val emailed = ReportEmailEndpoints.store(backEnd).emailed().single()
    assertEquals("me@example.com", emailed.to_address)
    assertEquals("2026-01-01T00:00:00Z", emailed.begin_time)
    assertEquals(true, emailed.display_options?.show_item_details)
  }
}
