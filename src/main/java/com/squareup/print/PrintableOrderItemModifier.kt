package com.squareup.print

import com.squareup.protos.common.Money
import com.squareup.util.Res

/** Represents a modifier for the given item. */
interface PrintableOrderItemModifier {
  fun getDisplayName(res: Res): String
  val freeModifier: Boolean
  /**
   * For example, 50 cents with a modifier quantity of 3 gives 150 cents.
   */
  val basePriceTimesModifierQuantity: Money?
  val hideFromCustomer: Boolean
}
