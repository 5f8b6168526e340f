package com.squareup.payment.transform

import com.squareup.checkout.Cart
import com.squareup.checkout.Discount
import com.squareup.checkout.util.ItemizationEvents
import com.squareup.payment.Order
import com.squareup.protos.client.Employee
import java.math.BigDecimal

/**
 * Puts a discount that can only be applied to one item on the most expensive eligible line: the
 * discount is taken off every line first, then the best line gets it, one unit being split off a
 * bulk line.
 */
object GreedyItemBasedCouponMatcher {
  @JvmStatic @JvmOverloads
  fun applyItemBasedCouponGreedily(
    discount: Discount,
    order: Order,
    cartBuilder: Cart.Builder,
    employee: Employee? = null
  ) {
    check(discount.canOnlyBeAppliedToOneItem()) {
      "GreedyItemBasedCouponMatcher discount cannot be applied to only one item"
    }
    val discountId = discount.id()
    cartBuilder.itemsView().forEachIndexed { index, item ->
      if (item.appliedDiscounts().containsKey(discountId)) {
        cartBuilder.replaceItem(index) {
          it.removeAppliedDiscount(discountId).removeDiscountAddEvents(discountId)
        }
      }
    }

    var bestIndex = -1
    cartBuilder.itemsView().forEachIndexed { index, item ->
      if (!discount.isItemEligible(item)) return@forEachIndexed
      if (bestIndex < 0 || cartBuilder.itemsView()[bestIndex].isLessExpensiveThan(item)) {
        bestIndex = index
      }
    }
    if (bestIndex < 0) return

    if (cartBuilder.itemsView()[bestIndex].quantity > BigDecimal.ONE) {
      order.splitItem(bestIndex, employee, BigDecimal.ONE)
    }
    cartBuilder.replaceItem(bestIndex) { builder ->
      builder.addAppliedDiscount(discount)
      if (employee != null) builder.addEvent(ItemizationEvents.discountAddEvent(employee, discountId))
      builder
    }
  }
}
