package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.items.assignitemoptions.models.AssignedItemOption
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Rendering used to select which item options should be added to an item.
 *
 * @param isNextEnabled Whether the next action is enabled.
 * @param canCreateNewOption Whether to allow creating the item option.
 * @param canCreateFromSearch Whether the search term can be used to create a new option.
 * @param searchText The editable text of the search.
 * @param assignedOptions The item options that are currently assigned to the item.
 * @param availableOptionsMatchingSearchText The item options that are currently available
 * to be assigned to the item. They must match the [searchText] if there is one.
 * @param selectedAvailableOptionId The id of the selected available item option. Set
 * [NO_SELECTED_AVAILABLE_OPTION_ID] if there is no available option selected.
 * @param onOptionTapped Called when an available option is tapped.
 */
data class SelectOptionsScreen(
  val isNextEnabled: Boolean,
  val canCreateNewOption: Boolean,
  val canCreateFromSearch: Boolean,
  val searchText: WorkflowEditableText,
  val assignedOptions: List<AssignedItemOption>,
  val availableOptionsMatchingSearchText: List<ItemOption>,
  val selectedAvailableOptionId: String,
  val onOptionTapped: (ItemOption) -> Unit,
  val onCreateOptionTapped: (String?) -> Unit,
  val onAssignedOptionMoved: (Int, Int) -> Unit,
  val onCancelTapped: () -> Unit,
  val onNextTapped: () -> Unit,
  val onLearnMoreOnItemOptionsClicked: () -> Unit
) : LayerRendering {
  /**
   * The screen is in the null state if there are no available options to be selected, no assigned options
   * and no text to search for them.
   */
  fun inNullState(): Boolean {
    // Whitespace-only or null search text counts as no search, so a field holding only spaces,
    // with no assigned or available options, still counts as the null state.
    return searchText.text.isNullOrBlank() && assignedOptions.isEmpty() &&
      availableOptionsMatchingSearchText.isEmpty()
  }

  /**
   * Whether there is an active search string in [searchText].
   */
  fun showingSearchResults(): Boolean {
    // This uses the same blank check as inNullState, so a whitespace-only search never shows
    // results. Both methods can be false at once, as with blank text and some options.
    return !searchText.text.isNullOrBlank()
  }

  companion object {
    /**
     * Real option ids must never equal this value, or a real option would read as no selection.
     */
    const val NO_SELECTED_AVAILABLE_OPTION_ID = ""
  }
}
