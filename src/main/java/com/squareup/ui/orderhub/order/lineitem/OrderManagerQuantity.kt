package com.squareup.ui.orderhub.order.lineitem

import com.squareup.quantity.ItemQuantities
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.ui.orderhub.util.modelextensions.isUnitPriced
import java.math.BigDecimal

/**
 * An [OrderManagerQuantity] represents the quantity of an item in an order.
 *
 * For unit-priced items, this will be a decimal value String (ie "3.5")
 * For quantity-priced items, this will be an integer value String (ie "3")
 *
 * The meaning of "1" may differ depending on whether or not an item is quantity or unit priced.
 * A quantity-priced item will have a default quantity of 1. However, a unit-priced item will not
 * as it's quantity is based on its quantity unit and may be a weight or volume.
 *
 * To resolve this discrepancy, we have the val numberOfIndividualUnits which represents the
 * concept that a quantity could represent the "number of units of this product" rather than the
 * quantity of this product. For example, Diet Cokes may be unit-priced, but each individual unit is
 * one Diet Coke.
 *
 * To express this quantity as a number that doesn't resolve to 0 when dealing with unit-priced
 * items, one can use asBigDecimal().
 */
data class OrderManagerQuantity(
  val isUnitPriced: Boolean,
  val precision: Int,
  val quantityString: String
) {
  /**
   * A quantity-priced "3" gives 3. A non-integer or unparseable string such as "3.5" falls back to
   * 1, and unit-priced quantities always count as 1.
   */
  val numberOfIndividualUnits: Int = if (!isUnitPriced) quantityString.toIntOrNull() ?: 1 else 1

  /**
   * An unparseable quantity string counts as zero before the precision is applied.
   */
  fun asBigDecimal(): BigDecimal {
    return ItemQuantities.applyQuantityPrecision(
        quantityString.toBigDecimalOrNull() ?: BigDecimal.ZERO,
        precision
    )
  }

  companion object {
    fun create(
      quantity: String?,
      isUnitPriced: Boolean,
      precision: Int
    ): OrderManagerQuantity {
      // A null quantity defaults to "1" whether or not the item is unit priced.
      return OrderManagerQuantity(
          quantityString = quantity ?: "1",
          isUnitPriced = isUnitPriced,
          precision = precision
      )
    }

    fun create(
      quantity: String?,
      lineItem: LineItem
    ): OrderManagerQuantity {
      // A line item with no quantity unit gets precision 0.
      return create(
          quantity = quantity,
          isUnitPriced = lineItem.isUnitPriced,
          precision = lineItem.quantityUnit?.precision ?: 0
      )
    }
  }
}
