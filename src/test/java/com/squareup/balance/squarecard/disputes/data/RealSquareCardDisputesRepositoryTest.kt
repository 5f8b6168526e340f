/*
 * Runs RealSquareCardDisputesRepository against a FakeServer through a real Retrofit and OkHttp
 * stack. Each test files disputes and their events in the fake back end's store for one seller. It
 * then reads them back through the repository: the latest dispute, lists split by type with paging
 * through batchToken, and each dispute's event history. An interceptor adds a session
 * Authorization header, so every call is made as the signed-in owner. Trampoline schedulers and
 * the Unconfined dispatcher keep the calls on the test thread, and stop closes the server after
 * each test.
 */
package com.squareup.balance.squarecard.disputes.data

import com.google.gson.Gson
import com.squareup.balance.squarecard.disputes.service.SquareCardDisputesService
import com.squareup.fakeserver.BizbankDisputesEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.http.Server
import com.squareup.protos.bizbank.Event
import com.squareup.protos.bizbank.PublicStatus
import com.squareup.protos.bizbank.TransactionDispute
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The seller's Square card disputes are listed by state, page by page, with each one's events. */
class RealSquareCardDisputesRepositoryTest {
  /**
   * JUnit creates a new instance for each test, so each test gets its own server and starts with
   * no disputes.
   */
  private val backEnd = FakeServer(0).start()
  private val session = backEnd.sessions.signIn("owner@example.com")
  private val repository = RealSquareCardDisputesRepository(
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
      ).create(SquareCardDisputesService::class.java)
  )

  @After fun stop() {
    backEnd.close()
  }

  /**
   * Every dispute has the same 25.00 USD amount; only the id, the status and the event history
   * vary between calls.
   */
  private fun file(id: Long, status: PublicStatus, vararg history: Event) =
    BizbankDisputesEndpoints.store(backEnd, "owner@example.com").file(
        TransactionDispute(
            id = id,
            dispute_amount = Money(2500L, CurrencyCode.USD),
            public_status = status
        ),
        history.toList()
    )

  @Test fun disputesAreListedByStateAndPaged() = runBlocking {
    file(1, PublicStatus.SELLER_WON)
    file(2, PublicStatus.IN_PROGRESS)
    file(3, PublicStatus.INFORMATION_NEEDED)
    file(4, PublicStatus.PENDING_REVIEW)

    // Dispute 4 was filed last and has the highest id, and it comes back as the latest dispute.
    assertEquals(4L, repository.getLatestTransactionDispute()!!.id)

    // Three disputes count as in progress. With a page size of 2, newest first, the first page is
    // 4 and 3 plus a token, and the second page is just 2.
    val firstPage = repository.listTransactionDisputes(SquareCardDisputeType.IN_PROGRESS, null, 2)
        as SquareCardDisputesListResult.Success
    assertEquals(listOf(4L, 3L), firstPage.disputes.map { it.id })
    val nextPage = repository.listTransactionDisputes(
        SquareCardDisputeType.IN_PROGRESS, firstPage.batchToken, 2
    ) as SquareCardDisputesListResult.Success
    assertEquals(listOf(2L), nextPage.disputes.map { it.id })
    // A null token on the last page means there are no more pages.
    assertNull(nextPage.batchToken)

    // Called without a token or page size, so the defaults apply; SELLER_WON is the only status
    // listed as resolved.
    val resolved = repository.listTransactionDisputes(SquareCardDisputeType.RESOLVED)
        as SquareCardDisputesListResult.Success
    assertEquals(listOf(1L), resolved.disputes.map { it.id })
    assertEquals(SquareCardDisputeType.RESOLVED, resolved.type)
  }

  @Test fun aDisputesEventsAreFetchedAndAnUnknownOneFails() = runBlocking {
    val filed = Event(
        status_change_event = Event.StatusChangeEvent(public_status = PublicStatus.PENDING_REVIEW)
    )
    val credited = Event(credit_issued_event = Event.CreditIssuedEvent(Money(2500L, CurrencyCode.USD)))
    file(7, PublicStatus.IN_PROGRESS, filed, credited)

    val activity = repository.getTransactionDisputeActivity(7)
        as SquareCardDisputeActivityResult.Success
    assertEquals(listOf(filed, credited), activity.events)
    // Dispute 8 was never filed, so the repository returns an Error result instead of throwing.
    assertTrue(repository.getTransactionDisputeActivity(8) is SquareCardDisputeActivityResult.Error)
  }

  @Test fun noDisputeMeansNoLatestOne() = runBlocking {
    // The fresh server holds no disputes, so the latest dispute is null rather than an error.
    assertNull(repository.getLatestTransactionDispute())
  }
}
