package com.squareup.loyalty

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.loyalty.LoyaltyCardLinkedRedemptionFinished.Bypassed
import com.squareup.loyalty.LoyaltyCardLinkedRedemptionFinished.RewardRedeemed
import com.squareup.loyalty.MaybeLoyaltyEvent.CompletedLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.NonLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.WaitingForCardLinkedRedemptionLoyaltyEvent
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption
import com.squareup.loyalty.vaspayment.AppleVasAndAddedTendersWorkflow
import com.squareup.loyalty.vaspayment.AppleVasPaymentModeCheckInEvents
import com.squareup.mortar.MortarScopes
import com.squareup.passes.AppleVasSettings
import com.squareup.payment.AddedTenderEvent
import com.squareup.payment.CrmBillPaymentListener
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.AddedTender
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.MISSING_LOYALTY_INFO
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.PURCHASE_DID_NOT_QUALIFY
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.LOYALTY_CARD_LINKED_REDEMPTION
import com.squareup.user.UserToken
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Publishes, for each tender the server adds to a bill that counts for loyalty, what it means for
 * loyalty: nothing, points to earn or an enrollment to offer, or points the server accumulated
 * already for an enrolled buyer. A tender whose buyer is offered card-linked redemption is first
 * published as waiting, and again once [cardLinkedRedemptionFinished] tells how redemption ended.
 * The latest event of each of the last tenders is replayed, so a screen that asks after the server
 * answered still learns it, and learns no stale waiting event once redemption has ended.
 */
@SingleIn(LoggedInScope::class)
class RealLoyaltyEventPublisher @Inject constructor(
  private val appleVasPaymentModeCheckInEvents: AppleVasPaymentModeCheckInEvents,
  private val appleVasAndAddedTendersWorkflow: AppleVasAndAddedTendersWorkflow,
  private val appleVasSettings: AppleVasSettings,
  private val crmBillPaymentListener: CrmBillPaymentListener,
  private val features: Features,
  private val loyaltyCardLinkedRedemption: LoyaltyCardLinkedRedemption,
  private val loyaltyServiceHelper: LoyaltyServiceHelper,
  private val loyaltySettings: LoyaltySettings,
  private val missedLoyaltyEnqueuer: MissedLoyaltyEnqueuer,
  @UserToken private val unitToken: String
) : LoyaltyEventPublisher, Scoped {
  /** The latest event of each of the last tenders, by tender, oldest first. */
  private val latestEvents = LinkedHashMap<IdPair, MaybeLoyaltyEvent>()
  private val liveEvents = PublishRelay.create<MaybeLoyaltyEvent>()
  private val cardLinkedResults = PublishRelay.create<LoyaltyCardLinkedRedemptionFinished>()

  override val maybeLoyaltyEvent: Observable<MaybeLoyaltyEvent> = Observable.defer {
    val latest = synchronized(latestEvents) { latestEvents.values.toList() }
    liveEvents.startWith(latest)
  }

  override fun onEnterScope(scope: MortarScope) {
    MortarScopes.disposeOnExit(
      scope,
      addedTenderEvents()
        .flatMap { event -> Observable.fromIterable(event.tenders).concatMap { publish(event, it) } }
        .subscribe(::onEvent)
    )
  }

  private fun onEvent(event: MaybeLoyaltyEvent) {
    synchronized(latestEvents) {
      latestEvents.remove(event.tenderIdPair)
      latestEvents[event.tenderIdPair] = event
      if (latestEvents.size > REPLAYED_TENDERS) latestEvents.remove(latestEvents.keys.first())
    }
    liveEvents.accept(event)
  }

  override fun onExitScope() = Unit

  override fun cardLinkedRedemptionFinished(result: LoyaltyCardLinkedRedemptionFinished) {
    cardLinkedResults.accept(result)
  }

  /** The pass read over VAS is linked first when the merchant uses loyalty passes. */
  private fun addedTenderEvents(): Observable<AddedTenderEvent> =
    if (appleVasSettings.isFeatureEnabled) {
      appleVasAndAddedTendersWorkflow.addedTenderEvents()
    } else {
      crmBillPaymentListener.addedTenderEventsForLoyalty()
        .doOnNext { appleVasPaymentModeCheckInEvents.clear() }
    }

  private fun publish(event: AddedTenderEvent, addedTender: AddedTender): Observable<MaybeLoyaltyEvent> {
    val tenderIdPair = addedTender.tender.tender_id_pair
    if (!loyaltySettings.isLoyaltyProgramActive || !loyaltySettings.isLoyaltyScreensEnabled) {
      return Observable.just(NonLoyaltyEvent(tenderIdPair, protoBill = null))
    }
    if (!shouldWaitForCardLinkedRedemption()) {
      return Observable.just(toMaybeLoyaltyEvent(event, addedTender, event.cart, earnedOverride = null, pointsSpent = 0))
    }
    val waiting: MaybeLoyaltyEvent = WaitingForCardLinkedRedemptionLoyaltyEvent(tenderIdPair)
    val finished = cardLinkedResults.take(1).map { result ->
      when (result) {
        is Bypassed -> toMaybeLoyaltyEvent(event, addedTender, event.cart, earnedOverride = null, pointsSpent = 0)
        is RewardRedeemed ->
          toMaybeLoyaltyEvent(event, addedTender, result.cart, result.pointsEarned, result.pointsSpent)
      }
    }
    return finished.startWith(waiting)
  }

  private fun shouldWaitForCardLinkedRedemption(): Boolean =
    features.isEnabled(LOYALTY_CARD_LINKED_REDEMPTION) &&
      loyaltySettings.isLoyaltyCardLinkedRedemptionEnabled &&
      loyaltyCardLinkedRedemption.shouldGoToCardLinkedRedemption()

  /**
   * The tender's loyalty outcome from the status its response carries; [earnedOverride] and
   * [pointsSpent] are the points the cart earns and the reward cost after card-linked redemption.
   */
  private fun toMaybeLoyaltyEvent(
    event: AddedTenderEvent,
    addedTender: AddedTender,
    cart: Cart,
    earnedOverride: Int?,
    pointsSpent: Int
  ): MaybeLoyaltyEvent {
    val tender = addedTender.tender
    val tenderIdPair = tender.tender_id_pair
    val status = getLoyaltyStatus(addedTender.loyalty_status)
    val punchStatus = status?.punch_status
    if (punchStatus == null) {
      missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(MISSING_LOYALTY_INFO, tenderIdPair)
      return NonLoyaltyEvent(tenderIdPair, protoBill = null)
    }
    val earned = earnedOverride ?: punchStatus.earned_points ?: 0
    if (earned <= 0 && !loyaltySettings.showNonQualifyingLoyaltyEvents) {
      missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(PURCHASE_DID_NOT_QUALIFY, tenderIdPair)
      return NonLoyaltyEvent(tenderIdPair, protoBill = null)
    }
    val enrolled = status.is_enrolled == true
    val balance = punchStatus.balance ?: 0
    // An enrolled buyer's balance already holds this sale's points; anyone else's gains them.
    val newBalance = (if (enrolled) balance else balance + earned) - pointsSpent
    val loyaltyEvent = LoyaltyEvent(
      tenderIdPair = tenderIdPair,
      billIdPair = event.billIdPair,
      tenderType = tender.type,
      cart = cart,
      type = if (earned > 0) LoyaltyEvent.Type.EARN_POINTS else LoyaltyEvent.Type.ENROLL_WITHOUT_EARNING_POINTS,
      qualifyingPointsAvailable = earned > 0,
      qualifiedForStarsPromotion = earned > 0,
      newBalance = newBalance,
      numberOfStarsEarned = earned,
      unitToken = unitToken,
      isNewlyEnrolled = false,
      phoneToken = punchStatus.phone_token,
      loyaltyAccountToken = punchStatus.loyalty_account_token,
      pointsEarnedTotal = newBalance,
      pointsEarnedInTransaction = earned,
      contactToken = tender.read_only_contact_token,
      obfuscatedPhoneNumber = addedTender.receipt_details?.phone?.obfuscated_phone,
      tenderServerToken = tenderIdPair.server_id
    )
    return if (enrolled) {
      CompletedLoyaltyEvent(tenderIdPair, loyaltyEvent, punchStatus.phone_token)
    } else {
      loyaltyEvent
    }
  }

  private companion object {
    /** Enough for the tenders of a split payment. */
    const val REPLAYED_TENDERS = 16
  }
}
