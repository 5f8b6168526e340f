package com.squareup.loyalty.vaspayment

import com.squareup.loyalty.analytics.LoyaltyAppleVasAnalytics
import com.squareup.passes.AnonymousPassProvider
import com.squareup.passes.PassesServiceHelper
import com.squareup.payment.AddedTenderEvent
import com.squareup.payment.CrmBillPaymentListener
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Links the buyer's loyalty pass to each bill whose tender the server added: the pass read over
 * VAS during the payment when the passes service can decrypt it, else the last anonymous pass
 * pushed to the buyer's phone. The added tender events pass on once their pass is linked.
 */
class AppleVasAndAddedTendersWorkflow @Inject constructor(
  private val anonymousPassProvider: AnonymousPassProvider,
  private val appleVasPaymentModeCheckInEvents: AppleVasPaymentModeCheckInEvents,
  private val crmBillPaymentListener: CrmBillPaymentListener,
  private val loyaltyAppleVasAnalytics: LoyaltyAppleVasAnalytics,
  private val passesServiceHelper: PassesServiceHelper
) {
  /** The added tender events that count for loyalty, each after its bill's pass is linked. */
  fun addedTenderEvents(): Observable<AddedTenderEvent> =
    crmBillPaymentListener.addedTenderEventsForLoyalty()
      .concatMapSingle { event -> linkPass(event).toSingleDefault(event) }

  private fun linkPass(event: AddedTenderEvent) = Single.just(event.billIdPair.server_id)
    .flatMapCompletable { billServerToken ->
      val payload = appleVasPaymentModeCheckInEvents.takePendingCheckIn()
      if (payload == null) {
        anonymousPassProvider.maybeRegisterAnonymousPass(billServerToken)
        io.reactivex.Completable.complete()
      } else {
        passesServiceHelper.decryptLoyaltyPass(payload)
          .doOnSuccess { result ->
            if (result is HandleSuccess) {
              anonymousPassProvider.registerAnonymousPassFromVasPaymentCheckin(billServerToken, payload)
              loyaltyAppleVasAnalytics.logPaymentModePassLinked(billServerToken)
            } else {
              loyaltyAppleVasAnalytics.logPaymentModePassUnreadable(billServerToken)
              anonymousPassProvider.maybeRegisterAnonymousPass(billServerToken)
            }
          }
          .ignoreElement()
          .onErrorComplete()
      }
    }
}
