/*
 * Retrofit interface of POSTs under /1.0/loyalty, each sending one request message in the body.
 * Thirteen of the fifteen calls return a StatusResponse typed to their own response message. The
 * remaining two, sendLoyaltyStatus and recordMissedLoyaltyOpportunity, return
 * SimpleStandardResponse over a plain SimpleResponse, so they carry no payload beyond it.
 */
package com.squareup.server.loyalty

import com.squareup.protos.client.loyalty.AdjustPunchesRequest
import com.squareup.protos.client.loyalty.AdjustPunchesResponse
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsRequest
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsResponse
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusRequest
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactRequest
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest
import com.squareup.protos.client.loyalty.RedeemPointsRequest
import com.squareup.protos.client.loyalty.RedeemPointsResponse
import com.squareup.protos.client.loyalty.ReturnRewardRequest
import com.squareup.protos.client.loyalty.ReturnRewardResponse
import com.squareup.protos.client.loyalty.SendBuyerLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingRequest
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse
import com.squareup.protos.client.loyalty.VoidCouponsRequest
import com.squareup.protos.client.loyalty.VoidCouponsResponse
import com.squareup.protos.client.loyalty.GetLoyaltyReportRequest
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The loyalty program's calls: a customer's status and account, rewards redeemed and returned,
 * balances set by hand, and the texts and records sent after a sale. Made by the logged-in
 * service module.
 */
interface LoyaltyService {
  /**
   * Reads a single contact's status; batchGetLoyaltyAccounts instead fetches several accounts in
   * one request.
   */
  @POST("/1.0/loyalty/get-loyalty-status-for-contact")
  fun getLoyaltyStatusForContact(
    @Body request: GetLoyaltyStatusForContactRequest
  ): StatusResponse<GetLoyaltyStatusForContactResponse>

  /**
   * Opens an account through its own endpoint; accumulateLoyaltyStatus can also enroll a buyer who
   * has none.
   */
  @POST("/1.0/loyalty/create-loyalty-account")
  fun createLoyaltyAccount(
    @Body request: CreateLoyaltyAccountRequest
  ): StatusResponse<CreateLoyaltyAccountResponse>

  /**
   * Changes an existing account's mapping without creating or deleting the account.
   */
  @POST("/1.0/loyalty/update-loyalty-account-mapping")
  fun updateLoyaltyAccountMapping(
    @Body request: UpdateLoyaltyAccountMappingRequest
  ): StatusResponse<UpdateLoyaltyAccountMappingResponse>

  /**
   * A read of points due to expire, alongside the status and report reads.
   */
  @POST("/1.0/loyalty/get-expiring-points-status")
  fun getExpiringPointsStatus(
    @Body request: GetExpiringPointsStatusRequest
  ): StatusResponse<GetExpiringPointsStatusResponse>

  /**
   * Fetches several accounts in one round trip rather than one status call per contact.
   */
  @POST("/1.0/loyalty/batch-get-loyalty-accounts")
  fun batchGetLoyaltyAccounts(
    @Body request: BatchGetLoyaltyAccountsRequest
  ): StatusResponse<BatchGetLoyaltyAccountsResponse>

  /**
   * Spends points on a reward; returnReward is the call that gives a redeemed reward back.
   */
  @POST("/1.0/loyalty/redeem-points")
  fun redeemPoints(@Body request: RedeemPointsRequest): StatusResponse<RedeemPointsResponse>

  /**
   * Undoes a redemption made through redeemPoints.
   */
  @POST("/1.0/loyalty/return-reward")
  fun returnReward(@Body request: ReturnRewardRequest): StatusResponse<ReturnRewardResponse>

  /**
   * Changes a punch balance directly, not through a sale's accrual by accumulateLoyaltyStatus.
   */
  @POST("/1.0/loyalty/adjust-punches")
  fun adjustPunches(@Body request: AdjustPunchesRequest): StatusResponse<AdjustPunchesResponse>

  /**
   * Voids coupons in one request; the outcome is reported in its own response type.
   */
  @POST("/1.0/loyalty/void-coupons")
  fun voidCoupons(@Body request: VoidCouponsRequest): StatusResponse<VoidCouponsResponse>

  /**
   * Fetches the program report, wrapped in a StatusResponse like the account calls.
   */
  @POST("/1.0/loyalty/get-loyalty-report")
  fun getLoyaltyReport(
    @Body request: GetLoyaltyReportRequest
  ): StatusResponse<GetLoyaltyReportResponse>

  /**
   * Removes an account; transferLoyaltyAccount below moves one instead.
   */
  @POST("/1.0/loyalty/delete-loyalty-account")
  fun deleteLoyaltyAccount(
    @Body request: DeleteLoyaltyAccountRequest
  ): StatusResponse<DeleteLoyaltyAccountResponse>

  /**
   * Moves an account, with request and response types kept separate from deletion.
   */
  @POST("/1.0/loyalty/transfer-loyalty-account")
  fun transferLoyaltyAccount(
    @Body request: TransferLoyaltyAccountRequest
  ): StatusResponse<TransferLoyaltyAccountResponse>

  /** Texts the buyer of a phone their balance. */
  @POST("/1.0/loyalty/send-buyer-loyalty-status")
  fun sendLoyaltyStatus(
    @Body request: SendBuyerLoyaltyStatusRequest
  ): SimpleStandardResponse<SimpleResponse>

  /** Records a payment whose buyer was not given points. */
  @POST("/1.0/loyalty/record-missed-loyalty-opportunity")
  fun recordMissedLoyaltyOpportunity(
    @Body request: RecordMissedLoyaltyOpportunityRequest
  ): SimpleStandardResponse<SimpleResponse>

  /** Accrues a tender's points to the buyer of a phone, enrolling them when they have no account. */
  @POST("/1.0/loyalty/accumulate-loyalty-status")
  fun accumulateLoyaltyStatus(
    @Body request: AccumulateLoyaltyStatusRequest
  ): StatusResponse<AccumulateLoyaltyStatusResponse>
}
