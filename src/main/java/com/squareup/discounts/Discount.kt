/*
 * Holds the discount under edit, keeping amount and percentage as text.
 */
package com.squareup.discounts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Model object that contains all edited discount data. */
@Parcelize
data class Discount(
  val id: String = "",
  val name: String = "",
  val amountType: AmountType = AmountType.None,
  val amount: String = 0.toString(),
  val percentage: String = 0.toString()
): Parcelable {
  /**
   * An empty percentage reads as "0"; whitespace stays unchanged.
   */
  val percentageOrDefault: String get() = percentage.ifEmpty { "0" }
}
