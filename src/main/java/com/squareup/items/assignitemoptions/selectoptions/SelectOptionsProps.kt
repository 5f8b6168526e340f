/*
 * Input for option selection: item name, assignment mode, engine, and per-item option limit.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine

data class SelectOptionsProps(
  val itemName: String,
  val isIncrementalAssignment: Boolean,
  val assignmentEngine: ItemOptionAssignmentEngine,
  val maxOptionsPerItem: Int = 6
)
