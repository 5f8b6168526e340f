package com.squareup.loyalty

import com.squareup.protos.client.loyalty.AdjustPunchesResponse
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsResponse
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.CustomerIdentifier
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping
import com.squareup.protos.client.loyalty.LoyaltyStatus
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity
import com.squareup.protos.client.loyalty.RedeemPointsResponse
import com.squareup.protos.client.loyalty.ReturnRewardResponse
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse
import com.squareup.protos.client.loyalty.VoidCouponsResponse
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse
import com.squareup.protos.common.time.DateTimeInterval
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.server.StatusResponse
import io.reactivex.Single

/**
 * The loyalty program's calls as the screens make them: a customer's status, enrolling them,
 * changing their phone number or balance, redeeming and returning rewards, and moving or deleting
 * their account.
 */
interface LoyaltyServiceHelper {
  /** The loyalty of the customer of [contactToken]. */
  fun getLoyaltyStatusForContactToken(
    contactToken: String
  ): Single<SuccessOrFailure<GetLoyaltyStatusForContactResponse>>

  /** The loyalty of [contact], as enrolled, not enrolled or not fetched. */
  fun getLoyaltyStatusForContact(contact: Contact): Single<LoyaltyStatusResponse>

  /** Enrolls the customer of [contactToken] under the phone number of [mapping]. */
  fun createLoyaltyAccount(
    mapping: LoyaltyAccountMapping,
    contactToken: String
  ): Single<SuccessOrFailure<CreateLoyaltyAccountResponse>>

  /** Replaces the account's mapping of [mappingToken] by [mapping]. */
  fun updateLoyaltyAccountMappings(
    mappingToken: String,
    mapping: LoyaltyAccountMapping
  ): Single<SuccessOrFailure<UpdateLoyaltyAccountMappingResponse>>

  /** The points due to expire on the account of [loyaltyAccountToken]. */
  fun getExpiringPoints(
    loyaltyAccountToken: String
  ): Single<SuccessOrFailure<GetExpiringPointsStatusResponse>>

  fun batchGetLoyaltyAccounts(
    loyaltyAccountTokens: List<String>
  ): Single<SuccessOrFailure<BatchGetLoyaltyAccountsResponse>>

  /** Spends points on the reward of [couponDefinitionToken], for the phone of [phoneToken]. */
  fun redeemPoints(
    couponDefinitionToken: String,
    phoneToken: String
  ): Single<SuccessOrFailure<RedeemPointsResponse>>

  /** As the two-argument [redeemPoints], made once however often [requestToken] is sent. */
  fun redeemPoints(
    couponDefinitionToken: String,
    phoneToken: String,
    requestToken: String?
  ): Single<SuccessOrFailure<RedeemPointsResponse>>

  /** Gives back the reward that became the coupon of [couponToken], returning its points. */
  fun returnReward(couponToken: String): StatusResponse<ReturnRewardResponse>

  /** Sets a balance by hand from [beforeBalance] to [afterBalance], for [reason]. */
  fun adjustPunches(
    customerIdentifier: CustomerIdentifier,
    beforeBalance: Int,
    afterBalance: Int,
    reason: AdjustPointsReason
  ): Single<SuccessOrFailure<AdjustPunchesResponse>>

  fun voidCoupons(couponTokens: List<String>): Single<SuccessOrFailure<VoidCouponsResponse>>

  /** The loyalty report over [dateRange]. */
  fun getLoyaltyReport(dateRange: DateTimeInterval): Single<SuccessOrFailure<GetLoyaltyReportResponse>>

  fun deleteLoyaltyAccount(
    loyaltyAccountToken: String
  ): Single<SuccessOrFailure<DeleteLoyaltyAccountResponse>>

  /** Moves the account of [sourceLoyaltyAccountToken] to the customer of [targetContactToken]. */
  fun transferLoyaltyAccount(
    sourceLoyaltyAccountToken: String,
    targetContactToken: String
  ): Single<SuccessOrFailure<TransferLoyaltyAccountResponse>>

  /** Records that the buyer of the payment [serverPaymentToken] was given no points, and why. */
  fun recordMissedLoyaltyOpportunity(
    serverPaymentToken: String,
    missedLoyaltyOpportunity: MissedLoyaltyOpportunity
  ): Single<SuccessOrFailure<SimpleResponse>>

  /**
   * Accrues the points of [loyaltyEvent]'s sale to the buyer of [phoneNumber] (or [phoneToken]),
   * enrolling them under the terms of [consent] when they have no account; [reasonForPointAccrual]
   * tells how the phone came to the sale.
   */
  fun accumulateLoyaltyWhenEnrolling(
    loyaltyEvent: MaybeLoyaltyEvent.LoyaltyEvent,
    phoneNumber: String,
    phoneToken: String?,
    reasonForPointAccrual: LoyaltyStatus.ReasonForPointAccrual,
    consent: LoyaltyTermsOfServiceResolver.Consent
  ): Single<AccumulateLoyaltyStatusResult>

  /** Why a balance was changed by hand. */
  sealed class AdjustPointsReason {
    /** Why points were added. */
    sealed class IncrementPointsReason : AdjustPointsReason() {
      object ComplimentaryPoints : IncrementPointsReason()
      object MissedPointsInTransaction : IncrementPointsReason()
    }

    /** Why points were taken away. */
    sealed class DecrementPointsReason : AdjustPointsReason() {
      object PointsAccidentallyAwarded : DecrementPointsReason()
      object SuspiciousActivity : DecrementPointsReason()
      object TransactionRefunded : DecrementPointsReason()
    }
  }

  companion object {
    /** Whether [response] shows an enrolled customer. */
    @JvmStatic
    fun hasLoyaltyAccount(response: GetLoyaltyStatusForContactResponse?): Boolean =
      response?.loyalty_account != null

    /** The customer's balance: that of their first loyalty status, 0 without one. */
    @JvmStatic
    fun getPointsFromGetLoyaltyStatus(response: GetLoyaltyStatusForContactResponse?): Int =
      response?.loyalty_status?.firstOrNull()?.balance ?: 0
  }
}
