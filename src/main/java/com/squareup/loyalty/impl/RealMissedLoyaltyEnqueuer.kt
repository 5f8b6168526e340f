package com.squareup.loyalty.impl

import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.MissedLoyaltyEnqueuer
import com.squareup.payment.BillPaymentEvents
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.util.Clock
import com.squareup.util.Res
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.inject.Inject

/**
 * Records with the loyalty service, while the merchant's loyalty program is active, a tender whose
 * buyer was given no points. The service knows the payment by the tender's server id: a tender
 * the server has not answered for yet is recorded once its added-tender response names it, or
 * dropped when none does within [WAIT_FOR_SERVER_ID_MS].
 */
class RealMissedLoyaltyEnqueuer @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val employeeManagement: EmployeeManagement,
  private val res: Res,
  private val loyaltyServiceHelper: LoyaltyServiceHelper,
  private val billPaymentEvents: BillPaymentEvents,
  private val clock: Clock
) : MissedLoyaltyEnqueuer {

  override fun enqueueMissedLoyaltyOpportunity(
    reason: ReasonForNoStars,
    tenderIdPair: IdPair
  ) {
    if (!loyaltySettings.isLoyaltyProgramActive) return
    val opportunity = reason.toMissedLoyaltyOpportunity()
    val enqueuedAt = clock.elapsedRealtime
    serverPaymentToken(tenderIdPair)
      .flatMapSingleElement { token ->
        loyaltyServiceHelper.recordMissedLoyaltyOpportunity(token, opportunity)
      }
      .subscribe(
        { response ->
          Timber.d(
            "Missed loyalty %s of tender %s recorded after %d ms: %s",
            opportunity, tenderIdPair.client_id, clock.elapsedRealtime - enqueuedAt,
            response is HandleSuccess
          )
        },
        { Timber.w(it, "Missed loyalty of tender %s not recorded", tenderIdPair.client_id) }
      )
  }

  /** The tender's server id, now or once the server's added-tender response names the tender. */
  private fun serverPaymentToken(tenderIdPair: IdPair): Maybe<String> {
    tenderIdPair.server_id?.takeUnless { it.isEmpty() }?.let { return Maybe.just(it) }
    return billPaymentEvents.onAddedTenderEvent()
      .flatMapIterable { event -> event.tenders }
      .map { added -> added.tender?.tender_id_pair ?: IdPair.Builder().build() }
      .filter { it.client_id == tenderIdPair.client_id && !it.server_id.isNullOrEmpty() }
      .map { it.server_id!! }
      .firstElement()
      .timeout(WAIT_FOR_SERVER_ID_MS, MILLISECONDS, Maybe.empty())
  }

  private fun ReasonForNoStars.toMissedLoyaltyOpportunity(): MissedLoyaltyOpportunity =
    when (this) {
      ReasonForNoStars.BUYER_DECLINED -> MissedLoyaltyOpportunity.BUYER_DECLINED
      ReasonForNoStars.SKIPPED_SCREEN -> MissedLoyaltyOpportunity.SKIPPED_SCREEN
      ReasonForNoStars.RETURNED_FROM_LOYALTY_SCREEN ->
        MissedLoyaltyOpportunity.RETURNED_FROM_LOYALTY_SCREEN
      ReasonForNoStars.OFFLINE_MODE -> MissedLoyaltyOpportunity.NETWORK_TIMEOUT
      else -> MissedLoyaltyOpportunity.UNKNOWN
    }

  private companion object {
    const val WAIT_FOR_SERVER_ID_MS = 60_000L
  }
}
