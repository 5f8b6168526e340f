package com.squareup.payment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.Discount
import com.squareup.checkout.HoldsCoupons
import com.squareup.dagger.LoggedInScope
import com.squareup.payment.OrderEntryEvents.ChangeSource
import com.squareup.protos.client.coupons.Coupon
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The current transaction's cart as a holder of coupons. A coupon in the cart is the discount it
 * gave, known by its coupon token; a coupon definition's coupons are those whose catalog discount
 * is that definition. A coupon's discount carries an application id while the merchant may apply
 * several coupons to one sale (the flag the available discounts store reads too).
 */
@ContributesBinding(LoggedInScope::class)
class TransactionDiscountAdapter @Inject constructor(
  private val transaction: Transaction,
  private val features: Features
) : HoldsCoupons {
  override fun apply(coupon: Coupon) {
    transaction.addCoupon(coupon, discountApplicationIdEnabled())
  }

  override fun remove(coupon: Coupon) {
    transaction.removeDiscountsFromAllItems(idsOfCoupon(coupon.coupon_id), ChangeSource.MANUAL)
  }

  override fun removeCoupon(couponToken: String, maybeQueueReturnCouponTask: Boolean) {
    transaction.removeDiscountsFromAllItems(
        idsOfCoupon(couponToken), ChangeSource.MANUAL, maybeQueueReturnCouponTask
    )
  }

  override fun isCouponAddedToCart(couponId: String?): Boolean =
    couponId != null && addedCoupons().any { it.couponToken == couponId }

  /** An item that isn't the empty keypad line and that the coupon's discount may go on. */
  override fun hasQualifyingItem(coupon: Coupon): Boolean {
    val discount = Discount.Builder(coupon, discountApplicationIdEnabled()).build()
    return transaction.items.any { it.isInteresting() && discount.isItemEligible(it) }
  }

  override fun getAllAddedCoupons(couponDefinitionToken: String): List<Discount> =
    addedCoupons().filter { it.catalogId == couponDefinitionToken }

  override fun discountsChanged(): Observable<Unit> =
    transaction.cartChanges().filter { it.discountsChanged }.map { }

  private fun discountApplicationIdEnabled(): Boolean =
    features.isEnabled(DISCOUNT_APPLY_MULTIPLE_COUPONS)

  private fun addedCoupons(): List<Discount> =
    transaction.getAddedCouponsAndCartScopeDiscounts().values.filter { it.isCoupon }

  private fun idsOfCoupon(couponToken: String?): List<String> =
    addedCoupons().filter { it.couponToken == couponToken }.map { it.id() }
}
