/*
 * Describes the category filter screen: the rows to show, the selected category id, and callbacks
 * for checking a category, clearing and going back.
 */
package com.squareup.rulebasedtaxes.list.filter

import com.squareup.cycler.DataSource
import com.squareup.rulebasedtaxes.list.select.Row
import com.squareup.workflow.pos.legacy.LayerRendering

data class FilterByCategoryScreen(
  val allCategories: DataSource<Row.Category>,
  val filteredCategoryId: String,
  val categoryOnCheckedChange: (String) -> Unit,
  val clearFilters: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering
