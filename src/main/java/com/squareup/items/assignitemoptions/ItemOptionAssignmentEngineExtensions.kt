/*
 * Counts variations with option values, minus those the engine plans to delete; for example, 5
 * with values and 2 to delete gives 3.
 */
package com.squareup.items.assignitemoptions

import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine

fun ItemOptionAssignmentEngine.getNumberOfExistingVariations(): Int {
  val existingVariations = allVariations.filter { it.allItemOptionValues.isNotEmpty() }
  if (existingVariations.size == 0) {
    // No variation has option values assigned.
    return 0
  }

  val variationsToBeDeleted = findAllVariationsToDelete()

  return existingVariations.size - variationsToBeDeleted.size
}
