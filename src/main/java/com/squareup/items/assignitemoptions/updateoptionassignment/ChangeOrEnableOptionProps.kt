/*
 * Holds the inputs for one item and one option id; option and currentSelectedValues are not stored
 * but read from assignmentEngine each time they are accessed.
 */
package com.squareup.items.assignitemoptions.updateoptionassignment

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.cogs.itemoptions.toItemOption
import com.squareup.cogs.itemoptions.toItemOptionValue
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine

data class ChangeOrEnableOptionProps(
  val itemName: String,
  val optionId: String,
  val originalSelectedValues: List<ItemOptionValue>,
  val isIncrementalUpdate: Boolean,
  val assignmentEngine: ItemOptionAssignmentEngine,
  val isChange: Boolean
) {

  /**
   * Finds the option whose id equals optionId in the engine's full option list; the !! throws a
   * NullPointerException when none matches.
   */
  val option: ItemOption
    get() = assignmentEngine.allItemOptions
        .firstOrNull { it.id == optionId }!!
        .toItemOption()

  /**
   * Missing map entries become an empty list, so an unknown optionId yields no values rather than
   * null.
   */
  val currentSelectedValues: List<ItemOptionValue>
    get() =
      assignmentEngine.itemOptionValuesInUseByOptionIds[optionId].orEmpty()
        .map { it.toItemOptionValue() }
}
