/*
 * Computes line-item amounts as Long values: the item price times a possibly fractional quantity,
 * plus each applied modifier's total for the same quantity, with every price product rounded
 * half-up. itemBaseAmount adds itemPriceTimesItemQuantity to the sum that aggregateModifierPrice
 * folds from every modifier's totalPrice.
 */
package com.squareup.calculator.kmp.util

import com.squareup.calculator.kmp.order.Item
import com.squareup.calculator.kmp.order.Modifier
import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.core.RoundingMode
import com.squareup.order.models.kmp.util.BigDecimalHelper

object CalculationHelper {
  /**
   * Returns the multiplied product of [itemQuantity] by [modifierQuantity].
   */
  fun modifierQuantityTimesItemQuantity(modifierQuantity: Int, itemQuantity: BigDeci): BigDeci {
    val modifierQuantityBigDeci = BigDecimalHelper.newBigDeci(modifierQuantity.toLong())
    // Example: a modifier quantity of 2 on an item quantity of 1.5 gives a total modifier quantity
    // of 3.
    val modifierTotalQuantity = modifierQuantityBigDeci * itemQuantity
    return modifierTotalQuantity
  }

  /**
   * Multiplies the price by the combined quantity and rounds once, so a price of 250 with modifier
   * quantity 1 and item quantity 0.5 yields 125.
   */
  fun totalModifierPrice(
    modifierPrice: Long,
    modifierQuantity: Int,
    itemQuantity: BigDeci
  ): Long {
    val modifierTotalQuantity = modifierQuantityTimesItemQuantity(modifierQuantity, itemQuantity)
    val totalModifierPrice =
      BigDecimalHelper.multiply(modifierPrice, modifierTotalQuantity, RoundingMode.HALF_UP)
    return totalModifierPrice
  }

  fun itemPriceTimesItemQuantity(item: Item): Long = itemPriceTimesItemQuantity(item.price(), item.quantity())

  fun itemPriceTimesItemQuantity(itemPrice: Long, itemQuantity: BigDeci): Long =
    BigDecimalHelper.multiply(itemPrice, itemQuantity, RoundingMode.HALF_UP)

  fun itemBaseAmount(item: Item): Long = itemBaseAmount(item.price(), item.quantity(), item.appliedModifiers())

  fun itemBaseAmount(
    itemPrice: Long,
    itemQuantity: BigDeci,
    appliedModifiers: Map<String, Modifier>
  ): Long =
    itemPriceTimesItemQuantity(itemPrice, itemQuantity) +
        aggregateModifierPrice(appliedModifiers, itemQuantity)

  private fun aggregateModifierPrice(appliedModifiers: Map<String, Modifier>, itemQuantity: BigDeci): Long {
    // Folds from 0, so an empty modifier map adds nothing and the base amount equals price times
    // quantity.
    return appliedModifiers.values.fold(0L) { acc, modifier ->
      val result = acc + modifier.totalPrice(itemQuantity)
      result
    }
  }
}
