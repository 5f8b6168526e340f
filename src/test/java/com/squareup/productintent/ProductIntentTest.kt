/*
 * Checks that each product-intent answer goes out twice: once to the onboarding service as a
 * merchant analytic and once to the analytics log as a selection event. Unanswered questions send
 * nothing. Two recording fakes capture what reaches the service and the log. test() subscribes to
 * the returned Completable and checks that it completes.
 */
package com.squareup.productintent

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterReaderName
import com.squareup.analytics.RegisterSelectName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.protos.client.onboard.MerchantAnalytic
import com.squareup.protos.client.onboard.MerchantAnalytic.MerchantAnalyticName.PAYMENT_LOCATION
import com.squareup.protos.client.onboard.MerchantAnalytic.MerchantAnalyticName.PAYMENT_TYPE
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import com.squareup.server.StandardResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ProductIntentTest {
  /**
   * Records every analytic it is given. Each call is answered with a successful response on a
   * trampoline scheduler and an unconfined dispatcher, so the call completes on the calling
   * thread.
   */
  private class RecordingService : ProductIntentService {
    val sent = mutableListOf<MerchantAnalytic>()

    override fun sendMerchantAnalytic(analytic: MerchantAnalytic): SimpleStandardResponse<SimpleResponse> {
      sent += analytic
      return SimpleStandardResponse(
          StandardResponse.Factory(
              Single.just(Response.success(SimpleResponse(true))), null, Schedulers.trampoline(),
              Dispatchers.Unconfined, SessionExpiredHandler()
          )
      )
    }
  }

  /**
   * Keeps only EventStreamEvent logs and drops every other kind, so the test sees just the
   * selection events.
   */
  private class RecordingAnalytics : Analytics {
    val events = mutableListOf<EventStreamEvent>()

    override fun logEvent(event: EventStreamEvent) {
      events += event
    }

    override fun logEvent(event: AppEvent) = Unit
    override fun logTap(tapName: RegisterTapName) = Unit
    override fun logAction(actionName: RegisterActionName) = Unit
    override fun logView(viewName: RegisterViewName) = Unit
    override fun logSelect(selectName: RegisterSelectName) = Unit
    override fun logError(errorName: RegisterErrorName) = Unit
    override fun logReaderEvent(readerName: RegisterReaderName) = Unit
  }

  @Test fun eachAnswerIsLoggedAndSentAsAMerchantAnalytic() {
    val service = RecordingService()
    val analytics = RecordingAnalytics()

    ProductIntent(service, analytics)
        .sendMerchantAnalytics(setOf(WhereToTakePayments.TABLET), HowToRingUpCustomers.ITEMIZED)
        .test()
        .assertComplete()

    // The service gets different values from the logged events: the tablet location is sent as
    // tablet_or_register, while its event keeps tablet.
    assertEquals(
        listOf(PAYMENT_LOCATION to "tablet_or_register", PAYMENT_TYPE to "itemized"),
        service.sent.map { it.name to it.value }
    )
    assertEquals(
        listOf("tablet", "itemized"),
        analytics.events.map {
          // Any event of another type fails the test, so the log must hold exactly these two
          // selections, in this order.
          when (it) {
            is WhereToTakePaymentsSelectedEvent -> it.selection
            is HowToRingUpCustomersSelectedEvent -> it.selection
            else -> error("unexpected $it")
          }
        }
    )
  }

  /**
   * An empty location set and a null ring-up answer both count as skipped, and the Completable
   * still completes.
   */
  @Test fun skippedQuestionsSendNothing() {
    val service = RecordingService()

    ProductIntent(service, RecordingAnalytics())
        .sendMerchantAnalytics(emptySet(), null)
        .test()
        .assertComplete()

    assertEquals(emptyList<MerchantAnalytic>(), service.sent)
  }
}
