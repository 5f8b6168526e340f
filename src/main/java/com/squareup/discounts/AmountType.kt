/*
 * Defines the fixed set of ways a discount's value can be expressed, each as a parcelable
 * singleton. Every selectable type carries a title and description string resource plus a click
 * handler that reports that same type to the edit screen model through onSelectAmountType. Two
 * computed properties map a type to a zero-value hint string and to the catalog's discount type.
 */
package com.squareup.discounts

import android.os.Parcelable
import androidx.annotation.StringRes
import com.squareup.api.items.Discount.DiscountType
import com.squareup.discounts.edit.EditDiscountScreenModel
import com.squareup.discounts.impl.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A resource value of 0 means no string; None relies on these defaults and on the no-op click
 * handler.
 */
sealed class AmountType(
  @StringRes val title: Int = 0,
  @StringRes val secondaryText: Int = 0,
  val onClick: (EditDiscountScreenModel) -> Unit = { }
): Parcelable {
  @Parcelize object None: AmountType()

  @Parcelize object FixedAmount:
    AmountType(
        R.string.discount_amount_type_fixed_dollar,
        R.string.discount_amount_type_fixed_dollar_description,
        { screen -> screen.onSelectAmountType(fixedAmount()) }
    )

  @Parcelize object FixedPercentage:
    AmountType(
        R.string.discount_amount_type_fixed_percentage,
        R.string.discount_amount_type_fixed_percentage_description,
        { screen -> screen.onSelectAmountType(fixedPercentage()) }
    )

  @Parcelize object VariableAmount:
    AmountType(
        R.string.discount_amount_type_variable_amount,
        R.string.discount_amount_type_variable_amount_description,
        { screen -> screen.onSelectAmountType(variableAmount()) }
    )

  @Parcelize object VariablePercentage:
    AmountType(
        R.string.discount_amount_type_variable_percentage,
        R.string.discount_amount_type_variable_percentage_description,
        { screen -> screen.onSelectAmountType(variablePercentage()) }
    )

  // Only the two fixed types have a zero placeholder, so the variable types and None return 0.
  // Computed on each read, so it is kept out of the parcel.
  @IgnoredOnParcel val hint @StringRes get() = when (this) {
    FixedAmount -> R.string.discount_amount_dollar_zero
    FixedPercentage -> R.string.discount_amount_percentage_zero
    else -> 0
  }

  // Only the variable types get their own catalog type; FixedAmount, FixedPercentage and None all
  // fall through to FIXED.
  @IgnoredOnParcel val cogsDiscountType get() = when (this) {
    VariableAmount -> DiscountType.VARIABLE_AMOUNT
    VariablePercentage -> DiscountType.VARIABLE_PERCENTAGE
    else -> DiscountType.FIXED
  }
}

// An object can't name itself in its own constructor call, so the click handlers above reach the
// objects through these.
private fun fixedAmount(): AmountType = AmountType.FixedAmount

private fun fixedPercentage(): AmountType = AmountType.FixedPercentage

private fun variableAmount(): AmountType = AmountType.VariableAmount

private fun variablePercentage(): AmountType = AmountType.VariablePercentage
