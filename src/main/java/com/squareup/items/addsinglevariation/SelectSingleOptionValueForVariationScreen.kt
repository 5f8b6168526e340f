/*
 * Rendering for picking one value of an item option. It holds search and new-value text fields,
 * the current selection, two display flags, and callbacks for tapping a value, creating a value
 * and going back.
 */
package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

data class SelectSingleOptionValueForVariationScreen(
  val option: ItemOption,
  val availableValues: List<ItemOptionValue>,
  val searchText: WorkflowEditableText,
  val newValueInEdit: WorkflowEditableText,
  val selectedValue: ItemOptionValue?,
  val shouldHighlightDuplicateNewValueName: Boolean,
  val shouldFocusOnNewValueRowAndShowKeyboard: Boolean,
  val onTapValue: (ItemOptionValue) -> Unit,
  val onNewOptionValuePromoted: () -> Unit,
  val onNewValueFromCreateButton: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering {

  // An option holds at most 250 values.
  val hasReachedOptionValueNumberLimit = option.allValues.size >= 250

  /**
   * True only when the search text is non-null and has a non-whitespace character, so null, "" or
   * "  " give false.
   */
  fun shouldShowSearchResults() = !searchText.text.isNullOrBlank()
}
