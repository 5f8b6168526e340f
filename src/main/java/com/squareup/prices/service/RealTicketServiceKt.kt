@file:JvmName("RealTicketServiceKt")

package com.squareup.prices.service

import com.squareup.checkout.CartItem
import com.squareup.payment.ApplyAutomaticDiscountsResult
import com.squareup.payment.Orders

/**
 * Returns a [FosterStateData] for this order updated by the automatic discounts in [applyResult].
 *
 * If no item was split, returns a fresh [FosterStateData] with the same order. Otherwise the
 * replacement items, each rebuilt through [CartItem.buildUpon], are appended to the order's items
 * and the result is sorted with [Orders.withSortedItems].
 */
internal infix fun FosterStateData.update(applyResult: ApplyAutomaticDiscountsResult): FosterStateData {
  // If no foster items were replaced, then there's no work to be done.
  if (applyResult.split == 0) return FosterStateData(order)

  val original = order.items
  // Replacements are flattened in the map's iteration order; the sort below sets the final order.
  val update = applyResult.replacements.entries
    .map { it.value }
    .flatten()
    .map {
      // Each item gets "buildUpon"-d so that no mutable reference is shared.
      it.buildUpon().build()
    }
  // Original items stay; replacement items are added after them, not swapped in.
  val newOrder = Orders.buildUpon(order).items(original + update).build()

  // Sorting happens *after* the order items have been updated.
  val sortedOrder = Orders.withSortedItems(newOrder)

  // The result never shares an order instance with the receiver.
  return FosterStateData(sortedOrder)
}
