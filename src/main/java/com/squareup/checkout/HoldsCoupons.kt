package com.squareup.checkout

import com.squareup.protos.client.coupons.Coupon
import io.reactivex.Observable

/** A cart that coupons can be added to and removed from. */
interface HoldsCoupons {
  /** Adds the discount that [coupon] gives. */
  fun apply(coupon: Coupon)

  fun remove(coupon: Coupon)

  /**
   * Removes the coupon with [couponToken]. With [maybeQueueReturnCouponTask] the coupon is also
   * queued to be handed back to the server.
   */
  fun removeCoupon(couponToken: String, maybeQueueReturnCouponTask: Boolean)

  fun isCouponAddedToCart(couponId: String?): Boolean

  /** Whether the cart has an item that [coupon] can go on. */
  fun hasQualifyingItem(coupon: Coupon): Boolean

  /** The coupon discounts in the cart made from the coupon definition [couponDefinitionToken]. */
  fun getAllAddedCoupons(couponDefinitionToken: String): List<Discount>

  /** Emits each time the cart's discounts change. */
  fun discountsChanged(): Observable<Unit>
}
