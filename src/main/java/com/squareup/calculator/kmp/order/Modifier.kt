package com.squareup.calculator.kmp.order

import com.squareup.order.models.kmp.core.BigDeci

/**
 * Modifier quantity is a whole number, but item quantity can be fractional. For example, price
 * 200, quantity 2 and item quantity 1.5 give a total price of 600.
 */
interface Modifier {
  /**
   * The id of the item's modifier.
   */
  fun id(): String

  /**
   * The unit price of the modifier before it is applied to the item quantity.
   */
  fun price(): Long

  /**
   * The quantity of the modifier applied to the item.
   */
  fun quantity(): Int

  /**
   * The quantity of the modifier times the underlying item's quantity as a [BigDeci].
   */
  fun quantityTimesItemQuantity(itemQuantity: BigDeci): BigDeci

  /**
   * The total price of the modifier, that is, the [Modifier.price] times the quantity of the
   * modifier, times the item's quantity.
   */
  fun totalPrice(itemQuantity: BigDeci): Long
}
