/*
 * Input for the change-option-values step. Its two helpers only ask the shared assignment engine
 * about pending variation deletes and whether combinations can be generated.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine

data class ChangeOptionValuesProps(
  val itemName: String,
  val assignmentEngine: ItemOptionAssignmentEngine,
  val optionValueToExtend: ItemOptionValue? = null
) {
  fun hasDeletes() = assignmentEngine.needsToDeleteVariations()

  /**
   * When optionValueToExtend is null, the engine receives a null id pair.
   */
  fun hasSelectionsToMake() =
      assignmentEngine.canGenerateCombinations(optionValueToExtend?.idPair)
}
