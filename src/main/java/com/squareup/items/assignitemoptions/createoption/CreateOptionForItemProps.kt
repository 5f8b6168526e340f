/*
 * Input for the create-option flow: the item, an optional option name, and the assignment engine
 * supplying every existing option.
 */
package com.squareup.items.assignitemoptions.createoption

import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine

data class CreateOptionForItemProps(
  val optionName: String?,

  val itemName: String,

  val isIncrementAssignment: Boolean,

  val assignmentEngine: ItemOptionAssignmentEngine
) {
  /**
   * Duplicate names across options collapse into one entry.
   */
  fun allItemOptionNames(): Set<String> {
    return assignmentEngine.allItemOptions.map { it.name }.toSet()
  }
}
