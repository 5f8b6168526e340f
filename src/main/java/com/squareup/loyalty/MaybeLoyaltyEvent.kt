package com.squareup.loyalty

import android.os.Parcelable
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender
import kotlinx.parcelize.Parcelize

/**
 * What a tender meant for loyalty, published once the server has answered for it. Every kind names
 * the tender it is about, [tenderIdPair].
 */
sealed class MaybeLoyaltyEvent : Parcelable {
  abstract val tenderIdPair: IdPair

  /**
   * Whether this event is about the tender of [other]: the same client id, or the same server id
   * once both have one.
   */
  fun matchesOtherTenderIdPair(other: IdPair): Boolean =
    (tenderIdPair.client_id != null && tenderIdPair.client_id == other.client_id) ||
      (tenderIdPair.server_id != null && tenderIdPair.server_id == other.server_id)

  /** The tender earns nothing and offers no enrollment; [protoBill] is its bill when known. */
  @Parcelize
  data class NonLoyaltyEvent(
    override val tenderIdPair: IdPair,
    val protoBill: Bill?
  ) : MaybeLoyaltyEvent()

  /**
   * The tender can earn points or enroll the buyer: the bill and tender it is for, what the sale
   * earns, and what is known of the buyer's loyalty account.
   */
  @Parcelize
  data class LoyaltyEvent(
    override val tenderIdPair: IdPair,
    @JvmField val billIdPair: IdPair,
    @JvmField val tenderType: Tender.Type,
    @JvmField val cart: Cart,
    @JvmField val type: Type,
    /** Whether the sale earns any points at all. */
    @JvmField val qualifyingPointsAvailable: Boolean,
    /** Whether the sale qualifies for the program's stars promotion. */
    @JvmField val qualifiedForStarsPromotion: Boolean,
    /** The buyer's balance once this sale's points are added. */
    @JvmField val newBalance: Int,
    @JvmField val numberOfStarsEarned: Int,
    /** The token of the unit the sale was made at. */
    @JvmField val unitToken: String,
    @JvmField val isNewlyEnrolled: Boolean,
    @JvmField val phoneToken: String?,
    @JvmField val loyaltyAccountToken: String?,
    /** The buyer's total of points after the sale. */
    @JvmField val pointsEarnedTotal: Int,
    @JvmField val pointsEarnedInTransaction: Int,
    /** The buyer's contact, when the sale has one. */
    @JvmField val contactToken: String?,
    /** The buyer's phone number as the receipt shows it, when known. */
    @JvmField val obfuscatedPhoneNumber: String?,
    /** The tender's server id, when the server has given one. */
    @JvmField val tenderServerToken: String?
  ) : MaybeLoyaltyEvent() {
    /** What the buyer is offered for the sale. */
    enum class Type {
      /** The sale earns points. */
      EARN_POINTS,

      /** The sale earns none, but the buyer can still enroll. */
      ENROLL_WITHOUT_EARNING_POINTS
    }
  }

  /**
   * The sale's points were accumulated already ([loyaltyEventUsedForAccumulate]), for the buyer of
   * [phoneToken] when known.
   */
  @Parcelize
  data class CompletedLoyaltyEvent(
    override val tenderIdPair: IdPair,
    val loyaltyEventUsedForAccumulate: LoyaltyEvent,
    val phoneToken: String?
  ) : MaybeLoyaltyEvent()

  /** The tender's loyalty outcome waits for card-linked redemption to end. */
  @Parcelize
  data class WaitingForCardLinkedRedemptionLoyaltyEvent(
    override val tenderIdPair: IdPair
  ) : MaybeLoyaltyEvent()
}
