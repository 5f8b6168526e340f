/*
 * Checks that a stamp fetch which was cancelled does not keep a later subscriber from getting
 * stamps. The BizbankService is a dynamic proxy that answers only getAllStamps, with one stamp.
 * Its response is delivered on a TestScheduler, so nothing arrives until triggerActions runs. The
 * feature flags all report enabled, and the subscriber must see exactly one Success carrying the
 * served list.
 */
package com.squareup.balance.squarecard.customization.stamps

import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.customization.stamps.OrderSquareCardStampRequester.StampsStatus
import com.squareup.protos.client.bizbank.GetAllStampsResponse
import com.squareup.protos.client.bizbank.Stamp
import com.squareup.server.AcceptedResponse
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.StandardResponse
import com.squareup.settings.server.Features
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import retrofit2.Response

class RealOrderSquareCardStampRequesterTest {
  private val main = TestScheduler()
  private val stamps = listOf(Stamp(name = "star", svg = "<svg/>", min_scale = 1f))

  private val service = Proxy.newProxyInstance(
    BizbankService::class.java.classLoader, arrayOf(BizbankService::class.java)
  ) { _, method, _ ->
    check(method.name == "getAllStamps") { "unused: ${method.name}" }
    AcceptedResponse(
      StandardResponse.Factory(
        Single.just(Response.success(GetAllStampsResponse(stamps))), null, main,
        Dispatchers.Unconfined, SessionExpiredHandler()
      )
    )
  } as BizbankService

  private val features = object : Features {
    override fun enabled(feature: Features.Feature) = Observable.just(true)
    override fun isEnabled(feature: Features.Feature) = true
  }

  @Test fun stampsArriveAfterAnEarlierFetchWasCancelled() {
    val requester = RealOrderSquareCardStampRequester(service, features)

    // The prefetch stops before its answer arrives, as when the ordering flow leaves that step.
    requester.fetchStamps()
    requester.cancelRequests()

    // The observer subscribes before triggerActions releases the queued answer, so the emitted
    // value must come after the cancellation.
    val observer = requester.stamps().test()
    main.triggerActions()

    observer.assertValue(StampsStatus.Success(stamps))
  }
}
