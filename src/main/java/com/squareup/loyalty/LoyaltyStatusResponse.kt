package com.squareup.loyalty

import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.receiving.SuccessOrFailure

/** A customer's loyalty as the screens use it. */
sealed class LoyaltyStatusResponse {
  /** The customer's loyalty could not be fetched. */
  object ErrorRetrievingLoyalty : LoyaltyStatusResponse()

  /** The customer's loyalty was fetched; they hold [coupons]. */
  sealed class GotStatus : LoyaltyStatusResponse() {
    abstract val coupons: List<Coupon>

    /** The customer is not enrolled in the loyalty program. */
    data class NoLoyalty(override val coupons: List<Coupon>) : GotStatus()

    /**
     * The customer is enrolled: they have [currentPoints], are known by the phone of [phoneToken],
     * and [response] is the whole answer.
     */
    data class HasLoyalty(
      override val coupons: List<Coupon>,
      val currentPoints: Int,
      val phoneToken: String,
      val response: GetLoyaltyStatusForContactResponse
    ) : GotStatus()
  }
}

/**
 * The loyalty of a fetched status: enrolled when the answer has an account and a status, not
 * enrolled otherwise, and an error when the fetch failed.
 */
fun SuccessOrFailure<GetLoyaltyStatusForContactResponse>.toPointsResponse(): LoyaltyStatusResponse =
  when (this) {
    is SuccessOrFailure.HandleSuccess -> {
      val status = response.loyalty_status.firstOrNull()
      if (LoyaltyServiceHelper.hasLoyaltyAccount(response) && status != null) {
        LoyaltyStatusResponse.GotStatus.HasLoyalty(
          coupons = response.coupon,
          currentPoints = status.balance ?: 0,
          phoneToken = status.customer_identifier?.phone_token.orEmpty(),
          response = response
        )
      } else {
        LoyaltyStatusResponse.GotStatus.NoLoyalty(response.coupon)
      }
    }
    is SuccessOrFailure.ShowFailure -> LoyaltyStatusResponse.ErrorRetrievingLoyalty
  }
