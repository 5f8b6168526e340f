package com.squareup.discounts.edit

import com.squareup.discounts.Discount

/**
 * Outcomes of the [EditDiscountsWorkflow]: ultimately to either Create or Update a discount, or to
 * route back to the parent workflow.
 */
sealed class EditDiscountsOutput {
  /**
   * Chosen when the edited discount has an empty id.
   */
  data class CreateFromEditDiscount(val discount: Discount) : EditDiscountsOutput()
  data class UpdateFromEditDiscount(val discount: Discount) : EditDiscountsOutput()
  /**
   * Carries no discount, so unsaved edits are not passed on.
   */
  object BackFromEditDiscounts : EditDiscountsOutput()
}
