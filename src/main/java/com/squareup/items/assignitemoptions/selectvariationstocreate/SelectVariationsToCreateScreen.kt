/*
 * Layer rendering that holds an item's option value combinations, whether each is selected, and
 * the screen's callbacks, and derives flags that cap how many combinations can be selected.
 * Construction throws if more are already selected than the cap.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import com.squareup.workflow.pos.legacy.LayerRendering

data class SelectVariationsToCreateScreen(
  val itemName: String,
  val nameOfValueUsedToExtendExistingVariations: String?,
  val optionValueCombinationSelections: List<OptionValueCombinationSelection>,
  val showBackArrowInActionBar: Boolean,
  val onCancel: () -> Unit,
  val onDone: () -> Unit,
  val onCombinationSelectionChanged: (variationName: String, isChecked: Boolean) -> Unit,
  val onAllCombinationsSelectionChanged: (isChecked: Boolean) -> Unit,
  val onExtendVariationValueTapped: () -> Unit,
  val maxNumberOfCombinationsToSelect: Int
) : LayerRendering {
  /**
   * Selecting all would break the cap, e.g. 12 combinations with a maximum of 10.
   */
  val shouldDisableAllCombinationsCheckableRow: Boolean =
    optionValueCombinationSelections.size > maxNumberOfCombinationsToSelect

  private val numberOfSelectedVariations: Int =
    optionValueCombinationSelections.filter { it.isSelected }.size

  /**
   * An empty list counts as all selected, since zero equals zero.
   */
  val areAllCombinationsSelected: Boolean =
    optionValueCombinationSelections.size == numberOfSelectedVariations

  /**
   * Reaching the cap blocks checking further rows.
   */
  val shouldDisableUnselectedVariations: Boolean =
    numberOfSelectedVariations >= maxNumberOfCombinationsToSelect

  init {
    require(numberOfSelectedVariations <= maxNumberOfCombinationsToSelect)
  }
}
