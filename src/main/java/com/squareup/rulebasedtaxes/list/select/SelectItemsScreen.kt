/*
 * Immutable layer rendering of the selection screen: a row data source, search text, checked
 * category and item ids, the all-items state, and callbacks for check changes and toolbar actions.
 */
package com.squareup.rulebasedtaxes.list.select

import com.squareup.cycler.DataSource
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Check-change callbacks take an id and the new checked state; as a data class, two renderings are
 * equal only if their lambdas are equal too.
 */
data class SelectItemsScreen(
  val dataSource: DataSource<Row>,

  val searchBarRendering: WorkflowEditableText,

  // Filter by category
  val selectedCategories: Set<String>,
  val categoryOnCheckedChange: (String, Boolean) -> Unit,

  // Top inner screen
  val allItemsChecked: Boolean,
  val allItemsOnCheckedChange: (Boolean) -> Unit,

  // Item list in recycler view
  val selectedItems: Set<String>,
  val itemOnCheckedChange: (String, Boolean) -> Unit,

  // Tool bar actions
  val onFilter: () -> Unit,
  val onDone: () -> Unit,
  val onBack: () -> Unit,

  val legacy: Boolean,
  val showServices: Boolean
) : LayerRendering
