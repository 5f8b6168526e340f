@file:JvmName("DiscountKt")

package com.squareup.discounts

/**
 * Determines if the discount is complete.
 *
 * Notes: discounts that have a type of [AmountType.VariableAmount] or
 * [AmountType.VariablePercentage] are complete without an amount or percentage.
 *
 * A fixed dollar amount or fixed percentage made up of only 0's still counts as complete.
 */
internal fun Discount.isComplete() =
  when {
    // Checked first, so even a variable discount without a name is incomplete.
    name.isBlank() -> false
    // If discount type is variable, no amount/percent is required since it's not set at take time
    amountType == AmountType.None -> false
    amountType == AmountType.VariableAmount -> true
    amountType == AmountType.VariablePercentage -> true
    // Only blankness is tested, so "0" or "000" passes as complete.
    amountType == AmountType.FixedAmount && amount.isBlank() -> false
    amountType == AmountType.FixedPercentage && percentage.isBlank() -> false
    else -> true
  }

/**
 * Returns a version of this [Discount] suitable for saving back to the catalog, clearing the
 * field that doesn't apply to its amount type.
 */
internal fun Discount.toSavableDiscount(): Discount = when (amountType) {
  // Clears the unused field so only the amount is saved.
  AmountType.FixedAmount -> copy(percentage = "")

  AmountType.FixedPercentage -> copy(amount = "")

  // These amount types do not require amount or percentage
  AmountType.VariableAmount -> this

  AmountType.VariablePercentage -> this

  // This when is exhaustive over the sealed type, so adding a subtype stops compilation until it
  // is handled here.
  AmountType.None -> this
}
