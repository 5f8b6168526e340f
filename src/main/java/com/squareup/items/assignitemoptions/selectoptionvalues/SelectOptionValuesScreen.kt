/*
 * Describes the state and callbacks for a screen that picks which values of one item option are
 * selected. The view reads the flags, text fields and selection list, and calls the lambdas to
 * send user actions back. Two values are derived from the fields rather than passed in: whether
 * search results are showing, and whether the option's value limit is reached.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * The limit flag is set once when the object is built, so a new instance is needed when the count
 * changes; 249 values gives false and 250 gives true.
 */
data class SelectOptionValuesScreen(
  val isDoneButtonEnabled: Boolean,
  val areAllOptionsShown: Boolean,
  val removeButtonState: RemoveButtonState,
  val searchText: WorkflowEditableText,
  val optionName: String,
  val newValueInEditing: WorkflowEditableText,
  val optionValueSelections: List<OptionValueSelection>,
  val sizeOfAllOptionValuesInOption: Int,
  val shouldHighlightDuplicateNewValueName: Boolean,
  val shouldFocusOnNewValueRowAndShowKeyboard: Boolean,
  val onAllOptionsToggled: (Boolean) -> Unit,
  val onOptionToggled: (itemOptionValue: ItemOptionValue, isChecked: Boolean) -> Unit,
  val onNewOptionValuePromoted: () -> Unit,
  val onNewValueFromCreateButton: () -> Unit,
  val onConfirmRemoveOptionSet: () -> Unit,
  val onCancel: () -> Unit,
  val onDone: () -> Unit
) : LayerRendering {
  /**
   * True only when the search text is non-null and has a non-whitespace character, so "  " counts
   * as not searching.
   */
  fun showingSearchResults(): Boolean = !searchText.text.isNullOrBlank()

  // An option can hold at most 250 values.
  val hasReachedOptionValueNumberLimit: Boolean = sizeOfAllOptionValuesInOption >= 250
}
