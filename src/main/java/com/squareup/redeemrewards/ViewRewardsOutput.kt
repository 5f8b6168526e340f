/*
 * Lists what the view-rewards screen can emit: apply or remove a coupon with an optional updated
 * points balance, go back to contact selection, or close, alone or with a customer or coupon
 * action.
 */
package com.squareup.redeemrewards

import com.squareup.protos.client.coupons.Coupon

sealed class ViewRewardsOutput {
  data class ApplyCoupon(val coupon: Coupon, val maybeUpdatedCurrentPoints: Int?) : ViewRewardsOutput()
  data class RemoveCoupon(val couponToken: String, val maybeUpdatedCurrentPoints: Int? = null) : ViewRewardsOutput()
  object BackToChooseContact : ViewRewardsOutput()
  object Close : ViewRewardsOutput()
  object AddCustomerAndClose : ViewRewardsOutput()
  object RemoveCustomerAndClose : ViewRewardsOutput()
  object StartCouponFlowAndClose : ViewRewardsOutput()
}
