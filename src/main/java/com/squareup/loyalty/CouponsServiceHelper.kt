package com.squareup.loyalty

import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.coupons.LookupCouponsRequest
import com.squareup.protos.client.coupons.LookupCouponsResponse
import com.squareup.protos.client.coupons.Scope
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.coupons.CouponsService
import io.reactivex.Single
import javax.inject.Inject

/** Looks up coupons by the code the buyer gives. */
class CouponsServiceHelper @Inject constructor(
  private val coupons: CouponsService
) {
  fun lookupV2(code: String): Single<SuccessOrFailure<LookupCouponsResponse>> =
    coupons.lookupV2(LookupCouponsRequest.Builder().code(code).build())
        .successOrFailure()

  companion object {
    /**
     * The coupons the register can apply: those with a discount, rewarding the whole cart or one
     * item (a coupon without a reward counts as a cart coupon).
     */
    @JvmStatic
    fun getSupportedCoupons(coupons: List<Coupon>): List<Coupon> =
      coupons.filter { coupon ->
        coupon.discount != null &&
            (coupon.reward == null || coupon.reward.scope == Scope.CART ||
                coupon.reward.scope == Scope.ITEM)
      }
  }
}
