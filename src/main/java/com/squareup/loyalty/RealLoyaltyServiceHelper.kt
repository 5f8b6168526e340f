/*
 * Turns each loyalty call into a request proto built from the arguments, hands it to
 * LoyaltyService, and runs the resulting StandardResponse through the private send extension. That
 * puts the work on the RPC scheduler and delivers the SuccessOrFailure on the main scheduler. Two
 * calls reshape that result: getLoyaltyStatusForContact maps it with toPointsResponse, and
 * accumulateLoyaltyWhenEnrolling folds it into an AccumulateLoyaltyStatusResult, filling gaps from
 * the loyalty event. returnReward is the one call that skips send and returns the StatusResponse
 * itself. The class keeps no mutable state, so one instance serves the whole logged-in scope.
 */
package com.squareup.loyalty

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.DecrementPointsReason
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.IncrementPointsReason
import com.squareup.protos.client.loyalty.AdjustPunchesRequest
import com.squareup.protos.client.loyalty.AdjustPunchesResponse
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsRequest
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsResponse
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.CustomerIdentifier
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusRequest
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactRequest
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping
import com.squareup.protos.client.loyalty.LoyaltyStatus
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity
import com.squareup.protos.client.loyalty.RedeemPointsRequest
import com.squareup.protos.client.loyalty.RedeemPointsResponse
import com.squareup.protos.client.loyalty.ReturnRewardRequest
import com.squareup.protos.client.loyalty.ReturnRewardResponse
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingRequest
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse
import com.squareup.protos.client.loyalty.VoidCouponsRequest
import com.squareup.protos.client.loyalty.VoidCouponsResponse
import com.squareup.protos.client.loyalty.GetLoyaltyReportRequest
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse
import com.squareup.protos.common.time.DateTimeInterval
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.server.StandardResponse
import com.squareup.server.StatusResponse
import com.squareup.server.loyalty.LoyaltyService
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

/**
 * The loyalty calls through [LoyaltyService]: each request is built from the caller's values,
 * sent on the RPC scheduler, and its outcome delivered on the main thread.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealLoyaltyServiceHelper @Inject constructor(
  private val loyaltyService: LoyaltyService,
  @Main private val mainScheduler: Scheduler,
  @Rpc private val rpcScheduler: Scheduler
) : LoyaltyServiceHelper {

  /**
   * Shared tail of the calls. successOrFailure turns the response into a Single, subscribeOn moves
   * the request onto rpcScheduler, and observeOn delivers the outcome on mainScheduler, so
   * subscribers can touch UI state directly. Without observeOn, results would come back on the RPC
   * thread.
   */
  private fun <T> StandardResponse<T>.send(): Single<SuccessOrFailure<T>> =
    successOrFailure().subscribeOn(rpcScheduler).observeOn(mainScheduler)

  /**
   * Returns the SuccessOrFailure as is, so callers see failures as values rather than errors;
   * getLoyaltyStatusForContact builds on it.
   */
  override fun getLoyaltyStatusForContactToken(
    contactToken: String
  ): Single<SuccessOrFailure<GetLoyaltyStatusForContactResponse>> =
    loyaltyService.getLoyaltyStatusForContact(
      GetLoyaltyStatusForContactRequest.Builder().contact_token(contactToken).build()
    ).send()

  /**
   * A contact whose contact_token is null is looked up with an empty token rather than rejected
   * here. Either outcome is then mapped by toPointsResponse, still on the main scheduler, because
   * map runs after observeOn.
   */
  override fun getLoyaltyStatusForContact(contact: Contact): Single<LoyaltyStatusResponse> =
    getLoyaltyStatusForContactToken(contact.contact_token.orEmpty()).map { it.toPointsResponse() }

  override fun createLoyaltyAccount(
    mapping: LoyaltyAccountMapping,
    contactToken: String
  ): Single<SuccessOrFailure<CreateLoyaltyAccountResponse>> =
    loyaltyService.createLoyaltyAccount(
      CreateLoyaltyAccountRequest.Builder()
        .contact_token(contactToken)
        .loyalty_account_mapping(mapping)
        .build()
    ).send()

  /**
   * mappingToken names the mapping to update; mapping carries its new value.
   */
  override fun updateLoyaltyAccountMappings(
    mappingToken: String,
    mapping: LoyaltyAccountMapping
  ): Single<SuccessOrFailure<UpdateLoyaltyAccountMappingResponse>> =
    loyaltyService.updateLoyaltyAccountMapping(
      UpdateLoyaltyAccountMappingRequest.Builder()
        .loyalty_account_mapping_token(mappingToken)
        .loyalty_account_mapping(mapping)
        .build()
    ).send()

  override fun getExpiringPoints(
    loyaltyAccountToken: String
  ): Single<SuccessOrFailure<GetExpiringPointsStatusResponse>> =
    loyaltyService.getExpiringPointsStatus(
      GetExpiringPointsStatusRequest.Builder().loyalty_account_token(loyaltyAccountToken).build()
    ).send()

  /**
   * All tokens go in one request, so an empty list still makes a server call.
   */
  override fun batchGetLoyaltyAccounts(
    loyaltyAccountTokens: List<String>
  ): Single<SuccessOrFailure<BatchGetLoyaltyAccountsResponse>> =
    loyaltyService.batchGetLoyaltyAccounts(
      BatchGetLoyaltyAccountsRequest.Builder().loyalty_account_tokens(loyaltyAccountTokens).build()
    ).send()

  /**
   * Same as the three-argument form with no request token, so the request's request_token is left
   * unset.
   */
  override fun redeemPoints(
    couponDefinitionToken: String,
    phoneToken: String
  ): Single<SuccessOrFailure<RedeemPointsResponse>> =
    redeemPoints(couponDefinitionToken, phoneToken, null)

  /**
   * requestToken is copied as given; a null leaves request_token unset on the proto.
   */
  override fun redeemPoints(
    couponDefinitionToken: String,
    phoneToken: String,
    requestToken: String?
  ): Single<SuccessOrFailure<RedeemPointsResponse>> =
    loyaltyService.redeemPoints(
      RedeemPointsRequest.Builder()
        .coupon_definition_token(couponDefinitionToken)
        .phone_token(phoneToken)
        .request_token(requestToken)
        .build()
    ).send()

  /**
   * Unlike the other calls, this neither goes through send nor converts to a Single, so the caller
   * decides the threading and how to read the StatusResponse.
   */
  override fun returnReward(couponToken: String): StatusResponse<ReturnRewardResponse> =
    loyaltyService.returnReward(ReturnRewardRequest.Builder().coupon_token(couponToken).build())

  /**
   * The server receives the starting balance and the change, not the target. For example,
   * beforeBalance 10 and afterBalance 7 send current_stars 10 and adjustment -3, while equal
   * balances send an adjustment of 0. reason is mapped to its proto enum by toProto.
   */
  override fun adjustPunches(
    customerIdentifier: CustomerIdentifier,
    beforeBalance: Int,
    afterBalance: Int,
    reason: AdjustPointsReason
  ): Single<SuccessOrFailure<AdjustPunchesResponse>> =
    loyaltyService.adjustPunches(
      AdjustPunchesRequest.Builder()
        .customer_identifier(customerIdentifier)
        .current_stars(beforeBalance)
        .adjustment(afterBalance - beforeBalance)
        .reason(reason.toProto())
        .build()
    ).send()

  /**
   * All coupons are voided through a single request.
   */
  override fun voidCoupons(
    couponTokens: List<String>
  ): Single<SuccessOrFailure<VoidCouponsResponse>> =
    loyaltyService.voidCoupons(VoidCouponsRequest.Builder().coupon_tokens(couponTokens).build())
      .send()

  override fun getLoyaltyReport(
    dateRange: DateTimeInterval
  ): Single<SuccessOrFailure<GetLoyaltyReportResponse>> =
    loyaltyService.getLoyaltyReport(GetLoyaltyReportRequest.Builder().date_range(dateRange).build())
      .send()

  override fun deleteLoyaltyAccount(
    loyaltyAccountToken: String
  ): Single<SuccessOrFailure<DeleteLoyaltyAccountResponse>> =
    loyaltyService.deleteLoyaltyAccount(
      DeleteLoyaltyAccountRequest.Builder().loyalty_account_token(loyaltyAccountToken).build()
    ).send()

  override fun transferLoyaltyAccount(
    sourceLoyaltyAccountToken: String,
    targetContactToken: String
  ): Single<SuccessOrFailure<TransferLoyaltyAccountResponse>> =
    loyaltyService.transferLoyaltyAccount(
      TransferLoyaltyAccountRequest.Builder()
        .source_loyalty_account_token(sourceLoyaltyAccountToken)
        .target_contact_token(targetContactToken)
        .build()
    ).send()

  /**
   * Only success or failure comes back, as a SimpleResponse.
   */
  override fun recordMissedLoyaltyOpportunity(
    serverPaymentToken: String,
    missedLoyaltyOpportunity: MissedLoyaltyOpportunity
  ): Single<SuccessOrFailure<SimpleResponse>> =
    loyaltyService.recordMissedLoyaltyOpportunity(
      RecordMissedLoyaltyOpportunityRequest.Builder()
        .server_payment_token(serverPaymentToken)
        .missed_loyalty_opportunity(missedLoyaltyOpportunity)
        .build()
    ).send()

  /**
   * The phone goes out in one form only. With a phoneToken, takeIf nulls phone_number and only the
   * token is sent; with none, the raw phoneNumber is sent. For example, phoneToken "t1" sends
   * phone_token t1 and no number. The request token is a fresh random UUID drawn each time this
   * method runs, and the terms version comes from the buyer's consent. A failure becomes
   * AccumulateLoyaltyStatusFailed carrying the original event.
   */
  override fun accumulateLoyaltyWhenEnrolling(
    loyaltyEvent: MaybeLoyaltyEvent.LoyaltyEvent,
    phoneNumber: String,
    phoneToken: String?,
    reasonForPointAccrual: LoyaltyStatus.ReasonForPointAccrual,
    consent: LoyaltyTermsOfServiceResolver.Consent
  ): Single<AccumulateLoyaltyStatusResult> =
    loyaltyService.accumulateLoyaltyStatus(
      AccumulateLoyaltyStatusRequest(
        bill_id_pair = loyaltyEvent.billIdPair,
        tender_id_pair = loyaltyEvent.tenderIdPair,
        tender_type = loyaltyEvent.tenderType,
        cart = loyaltyEvent.cart,
        phone_number = phoneNumber.takeIf { phoneToken == null },
        phone_token = phoneToken,
        reason_for_point_accrual = reasonForPointAccrual,
        terms_of_service_version = consent.version,
        request_token = UUID.randomUUID().toString()
      )
    ).send().map { result ->
      when (result) {
        is SuccessOrFailure.HandleSuccess -> {
          // loyalty_status may be absent on a success. Each field below then falls back to what
          // the caller already knew, except currentPoints, which stays null.
          val status = result.response.loyalty_status
          // Earned points fall back to the event's pointsEarnedInTransaction, the account token to
          // the event's, and the phone token to the argument. A bill with no server_id yields an
          // empty billServerToken. isNewlyEnrolled is true only when the flag is exactly true, so
          // null counts as false.
          AccumulateLoyaltyStatusResult.AccumulateLoyaltyStatusSucceeded(
            currentPoints = status?.balance,
            pointsEarned = status?.earned_points ?: loyaltyEvent.pointsEarnedInTransaction,
            loyaltyAccountToken = status?.loyalty_account_token ?: loyaltyEvent.loyaltyAccountToken,
            phoneToken = status?.phone_token ?: phoneToken,
            billServerToken = loyaltyEvent.billIdPair.server_id.orEmpty(),
            isNewlyEnrolled = result.response.is_newly_enrolled == true
          )
        }
        is SuccessOrFailure.ShowFailure -> AccumulateLoyaltyStatusResult.AccumulateLoyaltyStatusFailed(loyaltyEvent)
      }
    }

  /**
   * The when is an expression, so it must cover every reason. A new AdjustPointsReason without a
   * branch here stops the build rather than sending a wrong reason.
   */
  private fun AdjustPointsReason.toProto(): AdjustPunchesRequest.Reason = when (this) {
    IncrementPointsReason.ComplimentaryPoints -> AdjustPunchesRequest.Reason.COMPLIMENTARY_POINTS
    IncrementPointsReason.MissedPointsInTransaction ->
      AdjustPunchesRequest.Reason.MISSED_POINTS_IN_TRANSACTION
    DecrementPointsReason.PointsAccidentallyAwarded ->
      AdjustPunchesRequest.Reason.POINTS_ACCIDENTALLY_AWARDED
    DecrementPointsReason.SuspiciousActivity -> AdjustPunchesRequest.Reason.SUSPICIOUS_ACTIVITY
    DecrementPointsReason.TransactionRefunded -> AdjustPunchesRequest.Reason.TRANSACTION_REFUNDED
  }
}
