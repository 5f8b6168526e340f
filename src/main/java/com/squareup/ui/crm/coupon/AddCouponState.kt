package com.squareup.ui.crm.coupon

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.api.items.Discount
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The coupon chosen to send with a message to a customer, shared by the message and coupon
 * screens; [NO_DISCOUNT] while none is chosen.
 */
@SingleIn(ActivityScope::class)
class AddCouponState @Inject constructor() {
  private val discount = BehaviorRelay.createDefault(NO_DISCOUNT)

  /** The chosen coupon, now and at each change. */
  fun discount(): Observable<Discount> = discount

  fun setDiscount(value: Discount) {
    discount.accept(value)
  }

  companion object {
    /** Stands for no coupon chosen. */
    @JvmField
    val NO_DISCOUNT: Discount = Discount.Builder().build()
  }
}
