/*
 * Holds the category rows and the selected category id the filter works on.
 */
package com.squareup.rulebasedtaxes.list.filter

import com.squareup.rulebasedtaxes.list.select.Row

data class FilterByCategoryState(
  val allCategories: List<Row.Category>,
  val filteredCategoryId: String
)
