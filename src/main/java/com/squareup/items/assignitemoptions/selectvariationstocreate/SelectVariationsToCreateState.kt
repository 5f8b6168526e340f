package com.squareup.items.assignitemoptions.selectvariationstocreate

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOptionValue
import kotlinx.android.parcel.Parcelize

/** States of the workflow that lets the user select which variations to create. */
sealed class SelectVariationsToCreateState : Parcelable {

  /**
   * @param [optionValueToExtend] the existing [ItemOptionValue], if any, which will be extended to
   * form new combinations.
   * @param [optionValueCombinationSelections] the option value combinations, each with whether it
   * is selected.
   */
  @Parcelize
  data class SelectVariations(
    val optionValueToExtend: ItemOptionValue?,
    val optionValueCombinationSelections: List<OptionValueCombinationSelection>
  ) : SelectVariationsToCreateState()

  /**
   * This state happens when the workflow is showing list of value to select which value to use
   * as extend option value.
   */
  @Parcelize
  data class ExtendValueSelection(
    val optionValueToExtend: ItemOptionValue?,
    val optionValueCombinationSelections: List<OptionValueCombinationSelection>
  ) : SelectVariationsToCreateState()

  /**
   * This state happens when the workflow warns user of hitting the limit, but still allows them
   * to continue. This state contains all the info about user selected combinations to go back to
   * [SelectVariations] when they press edit.
   */

  @Parcelize
  data class WarnVariationNumberLimit(val selectVariations: SelectVariations) :
    SelectVariationsToCreateState()

  /**
   * These are extensions declared in the companion, so callers need them in scope through an
   * import or the companion.
   */
  companion object {
    /**
     * Changes the [OptionValueCombinationSelection.isSelected] of the combination whose name is
     * [combinationName] to [isSelected].
     */
    fun SelectVariations.changeCombinationSelection(
      combinationName: String,
      isSelected: Boolean
    ): SelectVariations {
      // Works on a copy, so the receiver's list is left unchanged and its order is kept.
      val optionValueCombinationSelectionsUpdated =
          optionValueCombinationSelections.toMutableList().also {
            // Assigning by index only replaces elements, so writing into the same mutable list
            // while iterating it is allowed. Every selection with a matching name is updated, and
            // none is when no name matches.
            it.forEachIndexed { index, selection ->
              if (selection.name == combinationName) {
                it[index] = selection.copy(isSelected = isSelected)
              }
            }
          }
      // optionValueToExtend carries over unchanged through copy.
      return copy(optionValueCombinationSelections = optionValueCombinationSelectionsUpdated)
    }

    /**
     * Changes the [OptionValueCombinationSelection.isSelected] of all combinations to
     * [isSelected].
     */
    fun SelectVariations.changeAllCombinationSelection(
      isSelected: Boolean
    ): SelectVariations {
      // An empty list stays empty; only isSelected differs in each copied selection.
      val optionValueCombinationSelectionUpdated =
          optionValueCombinationSelections.map {
            it.copy(isSelected = isSelected)
          }
      return copy(optionValueCombinationSelections = optionValueCombinationSelectionUpdated)
    }

    /**
     * Triggers to select a new extend option value.
     */
    fun SelectVariations.chooseNewExtendValue(): ExtendValueSelection =
        ExtendValueSelection(
            optionValueToExtend, optionValueCombinationSelections
        )
  }
}
