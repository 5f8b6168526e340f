package com.squareup.rulebasedtaxes

import com.squareup.rulebasedtaxes.list.DiningOption
import com.squareup.rulebasedtaxes.list.Tax
import com.squareup.rulebasedtaxes.list.cogs.CogsAction

/**
 * States for the Rule-based Taxes feature.
 */
sealed class RuleBasedTaxesState {
  /**
   * Running the given cogs action.
   */
  data class Cogs(val cogsAction: CogsAction) : RuleBasedTaxesState()

  /**
   * Show list of taxes together with the dining options and category ids.
   */
  data class DisplayingTaxes(
    val taxes: List<Tax>,
    val diningOptions: List<DiningOption>,
    val itemCategoryIds: Set<String>,
    val serviceCategoryIds: Set<String>
  ) : RuleBasedTaxesState()

  /**
   * Edit a tax.
   */
  data class EditingTax(val tax: Tax) : RuleBasedTaxesState()

  /**
   * Displays an error.
   */
  object DisplayingError : RuleBasedTaxesState()
}
