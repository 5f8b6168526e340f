/*
 * Input for the variation selection workflow, including how many more combinations may still be
 * chosen.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine

private const val MAX_NUMBER_ALLOW_FOR_COMBINATIONS_TO_SELECT = 250

data class SelectVariationsToCreateProps(
  val itemName: String,
  val assignmentEngine: ItemOptionAssignmentEngine,
  val numberOfExistingVariations: Int,
  val optionValueToExtend: ItemOptionValue? = null,
  val isIncremental: Boolean = false
) {
  /**
   * This is the room left under the cap of 250. For example, 240 existing variations leave 10,
   * while 250 or more leave zero or less, which the init check rejects with
   * IllegalArgumentException.
   */
  val maxNumberOfCombinationsToSelect = MAX_NUMBER_ALLOW_FOR_COMBINATIONS_TO_SELECT - numberOfExistingVariations

  init {
    require(maxNumberOfCombinationsToSelect > 0) {
      "maxNumberOfCombinationsToSelect must be larger than 0 " +
          "when starting SelectVariationsToCreateWorkflow"
    }
  }
}
