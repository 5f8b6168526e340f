/*
 * Immutable input for selecting option values: the option, an assignment engine, the originally
 * selected values, the current per-value selections, and two boolean flags.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine

data class SelectOptionValuesProps(
  val option: ItemOption,
  val assignmentEngine: ItemOptionAssignmentEngine,
  val originalSelectValues: List<ItemOptionValue>,
  val optionValueSelections: List<OptionValueSelection>,
  val alreadyAssigned: Boolean,
  val isIncrementalUpdate: Boolean
)
