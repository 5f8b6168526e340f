package com.squareup.loyalty.enrollment

import com.squareup.loyalty.LoyaltyEventPublisher
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.MaybeLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.NonLoyaltyEvent
import com.squareup.payment.OfflineModeMonitor
import com.squareup.thread.Main
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/**
 * Emits one MaybeLoyaltyEvent for props: at once when offline, otherwise a matching published
 * event or a fallback after five seconds.
 */
internal class LoyaltyEventWorker(
  @Main private val mainScheduler: Scheduler,
  private val loyaltySettings: LoyaltySettings,
  private val loyaltyEventPublisher: LoyaltyEventPublisher,
  private val props: LoyaltyEnrollmentProps,
  private val offlineModeMonitor: OfflineModeMonitor
) : PublisherWorker<MaybeLoyaltyEvent>() {

  override fun runPublisher(): Publisher<out MaybeLoyaltyEvent> {
    // In offline mode no loyalty event is awaited from the server; emit a non-loyalty event.
    if (offlineModeMonitor.isInOfflineMode) {
      return Flowable.just(MaybeLoyaltyEvent.NonLoyaltyEvent(props.tenderIdPair, protoBill = null))
    }
    val timeoutFallback = Observable
        .timer(LOYALTY_EVENT_TIMEOUT_FALLBACK_SECONDS, TimeUnit.SECONDS, mainScheduler)
        .map { timeoutFallback(props.pointEstimateFallback) }
    // Only events passing matchesOtherTenderIdPair reach the race, so filtered-out events can
    // never beat the timer.
    val loyaltyEventObservable =
      loyaltyEventPublisher.maybeLoyaltyEvent.filter { it.matchesOtherTenderIdPair(props.tenderIdPair) }
    // If the event stream completes before emitting and before the timer fires, it wins amb and
    // firstOrError signals an error.
    return Observable
        // Whichever of timeoutFallback or loyaltyEventObservable emits first, return it.
        .ambArray(timeoutFallback, loyaltyEventObservable)
        .firstOrError() // Only care about the first event we get.
        .observeOn(mainScheduler) // Always publish on main thread.
        .toFlowable()
  }

  private fun timeoutFallback(pointEstimateFallback: LoyaltyEnrollmentProps.PointEstimateFallback): MaybeLoyaltyEvent {
    // Estimates only with bill data, loyalty screens on, and either non-qualifying events shown or
    // points above zero. Example: 12 points gives EARN_POINTS with newBalance and stars 12; 0
    // points gives ENROLL_WITHOUT_EARNING_POINTS.
    if (pointEstimateFallback is LoyaltyEnrollmentProps.PointEstimateFallback.EstimateBill &&
      loyaltySettings.isLoyaltyScreensEnabled &&
      (loyaltySettings.showNonQualifyingLoyaltyEvents || pointEstimateFallback.claimablePoints > 0)
    ) {
      // Event estimated from the bill; remaining fields are left empty.
      return LoyaltyEvent(
          props.tenderIdPair, pointEstimateFallback.billIdPair,
          pointEstimateFallback.tenderType, pointEstimateFallback.cart,
          type = if (pointEstimateFallback.claimablePoints > 0)
            LoyaltyEvent.Type.EARN_POINTS
          else
            LoyaltyEvent.Type.ENROLL_WITHOUT_EARNING_POINTS,
          qualifyingPointsAvailable = false, qualifiedForStarsPromotion = false,
          newBalance = pointEstimateFallback.claimablePoints,
          numberOfStarsEarned = pointEstimateFallback.claimablePoints,
          "TODO(LOYALTY-4114)", false, null, null, 0, 0, null, null, null
      )
    } else {
      return NonLoyaltyEvent(props.tenderIdPair, protoBill = null)
    }
  }

  /**
   * Equal props keep the running worker, so re-rendering does not restart the five-second timer.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    // We don't need to handle updated props because [runPublisher] only ever reads from [props] at launch.
    return otherWorker is LoyaltyEventWorker && props == otherWorker.props
  }

  private companion object {
    private const val LOYALTY_EVENT_TIMEOUT_FALLBACK_SECONDS = 5L
  }
}
