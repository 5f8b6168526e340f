package com.squareup.loyalty.enrollment

import com.squareup.loyalty.AccumulateLoyaltyStatusResult
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.protos.client.loyalty.LoyaltyStatus
import com.squareup.thread.Main
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/**
 * Worker that call the accumulate API to get the status. If can not get status in
 * 5 seconds, cancel the API call and do not show any status and an hard-code "All done!".
 */
class LoyaltyAccumulateStatusWorker(
  val state: LoyaltyEnrollmentState.Accumulating,
  @Main private val mainScheduler: Scheduler,
  private val loyaltyServiceHelper: LoyaltyServiceHelper
) : PublisherWorker<AccumulateLoyaltyStatusResult>() {
  override fun runPublisher(): Publisher<out AccumulateLoyaltyStatusResult> {
    // if get accumulate status is very slow, show the hard code "all done!" after 5 seconds
    val showAllDoneAfterDelay =
        Single.timer(5, TimeUnit.SECONDS, /* scheduler*/mainScheduler)
            .map { AccumulateLoyaltyStatusResult.ShowAllDone(state.loyaltyEvent) }

    val accumulateStatus = when (val phoneDetail = state.phoneType) {
      is PhoneType.PrefilledPhone -> {
        loyaltyServiceHelper.accumulateLoyaltyWhenEnrolling(
            state.loyaltyEvent,
            phoneDetail.phone,
            phoneDetail.phoneToken,
            phoneDetail.prefillSource,
            state.termsOfServiceWithCopy.consent
        )
      }
      is PhoneType.ManualPhone -> {
        // Keyed-in numbers have no phone token and always record the phone-keyed-in accrual
        // reason.
        loyaltyServiceHelper.accumulateLoyaltyWhenEnrolling(
            state.loyaltyEvent,
            phoneDetail.phone,
            null,
            LoyaltyStatus.ReasonForPointAccrual.ACCRUAL_REASON_PHONE_KEYED_IN,
            state.termsOfServiceWithCopy.consent
        )
      }
    }

    // ambArray disposes the losing source, so a response that arrives after the timer is
    // discarded. Either result is delivered on the main scheduler.
    return Single.ambArray(showAllDoneAfterDelay, accumulateStatus)
        .observeOn(mainScheduler)
        .toFlowable()
  }

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    // Equal state lets the running call continue instead of restarting it; a changed state starts
    // a new accumulate call.
    return otherWorker is LoyaltyAccumulateStatusWorker && state == otherWorker.state
  }
}
