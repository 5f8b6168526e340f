/*
 * Renders a SelectOptionsScreen into an action bar, a search field and a single recycler list,
 * rebuilding all three on every showRendering call. The recycler shows one of three row layouts:
 * an empty state, search results, or the full list of assigned options followed by available
 * options. The row types are the SelectOptionsRow cases, each with a string stable id. Assigned
 * options can be dragged to reorder them. Move positions are shifted by the count of rows above
 * the assigned list before the screen's move callback gets them, so that count must match what
 * getFullScreenRows builds.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.enableMutations
import com.squareup.cycler.toDataSource
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.noho.CanShowEdges.Companion.BOTTOM
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Finds its views once at construction; each showRendering call then rebinds them and replaces the
 * row list.
 */
class SelectOptionsLayoutRunner(private val view: View, recyclerFactory: RecyclerFactory) :
  LayoutRunner<SelectOptionsScreen> {

  private val actionBar =
    view.findViewById<NohoActionBar>(com.squareup.containerconstants.R.id.stable_action_bar)
  private val searchBar = view.findViewById<NohoEditRow>(R.id.available_options_search_bar)
  private val recyclerView = view.findViewById<RecyclerView>(R.id.select_options_recycler)

  /**
   * The string stableId is hashed to a Long adapter id, so a row such as "assigned_option_Size"
   * keeps the same id from one update to the next.
   */
  private val recycler: Recycler<SelectOptionsRow> = Recycler.adopt(recyclerView) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    stableId { it.stableId.hashCode().toLong() }

    // Rows may be dropped only onto assigned option rows, so drags stay within the assigned block.
    enableMutations {
      dragAndDropEnabled = true
      // Only assigned options can be reordered.
      canDropOverItem { it is SelectOptionsRow.AssignedOptionRow }
      // moveHandler and the offset are read when the move happens, so they reflect the latest
      // rendering. With the create button shown the offset is 1, so a drag from adapter position 1
      // to 3 reports 0 to 2.
      onMove { from, to ->
        // Adapter positions include the static rows above the assigned options.
        moveHandler?.invoke(
            from - staticRowsAboveAssignedOptions,
            to - staticRowsAboveAssignedOptions
        )
      }
    }

    // The text is set once at creation, but the click listener is rebound on each bind so it calls
    // the current item's lambda.
    row<SelectOptionsRow.CreateOptionButtonRow, NohoButton> {
      create { context ->
        view = NohoButton(context)
        view.setText(R.string.assign_option_to_item_select_options_create_option_button_text)
        bind { _, item -> view.setOnClickListener { item.onClick() } }
      }
    }
    // The description is the comma-joined list of selected value names built in getFullScreenRows.
    row<SelectOptionsRow.AssignedOptionRow, NohoRow> {
      create { context ->
        view = NohoRow(context)
        bind { _, item ->
          view.label = item.name
          view.description = item.description
          view.setOnClickListener { item.onTapped() }
        }
      }
      // Only assigned and available rows declare a bottom edge; the extension default of 0 applies
      // to every other row type.
      edges { BOTTOM }
    }
    row<SelectOptionsRow.AvailableOptionsSectionHeader, NohoLabel> {
      create { context ->
        view = NohoLabel(context)
        view.setText(R.string.assign_option_to_item_select_options_available_options_section_header)
      }
    }
    row<SelectOptionsRow.AvailableOptionRow, NohoCheckableRow> {
      create { context ->
        view = NohoCheckableRow(context)
        bind { _, item ->
          view.label = item.name
          view.isChecked = item.isSelected
          view.setOnClickListener { item.onChecked() }
        }
      }
      edges { BOTTOM }
    }
    row<SelectOptionsRow.NoOptionsMessage, NohoLabel> {
      create { context ->
        view = NohoLabel(context)
        view.setText(R.string.select_options_null_state_content)
      }
    }
    row<SelectOptionsRow.NoOptionsCreateButtonHelpText, NohoLabel> {
      // This row type gets its view from the shared NoOptionsHelpTextRowCreator instead of an
      // inline create block.
      create(NoOptionsHelpTextRowCreator)
    }
    row<SelectOptionsRow.NoSearchResultsRow, NohoLabel> {
      create { context ->
        view = NohoLabel(context)
        view.setText(R.string.no_search_results_when_searching_options_or_values)
      }
    }
    // The button label is the trimmed search text that tapping passes to onCreateOptionTapped.
    row<SelectOptionsRow.CreateFromSearchButtonRow, NohoButton> {
      create { context ->
        view = NohoButton(context)
        bind { _, item ->
          view.text = item.searchText
          view.setOnClickListener { item.onTapped() }
        }
      }
    }

    extension(EdgesExtensionSpec<SelectOptionsRow>().apply { default = 0 })
  }

  /**
   * updateRecycler sets the move handler and offset before it pushes the new rows, so later drags
   * use this rendering's layout.
   */
  override fun showRendering(
    rendering: SelectOptionsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    updateActionBar(rendering)
    updateSearchBar(rendering)
    updateRecycler(rendering)
  }

  /**
   * The config is rebuilt each time so its commands capture the current rendering. Next is enabled
   * only when isNextEnabled is true.
   */
  private fun updateActionBar(rendering: SelectOptionsScreen) {
    actionBar.setConfig(NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.assign_option_to_item_select_options_action_bar_title))
        .setUpButton(
            icon = UpIcon.X,
            command = { rendering.onCancelTapped() }
        )
        .setActionButton(
            style = NohoActionButtonStyle.PRIMARY,
            label = ResourceString(
                R.string.assign_option_to_item_select_options_action_bar_primary_button_text
            ),
            isEnabled = rendering.isNextEnabled,
            command = { rendering.onNextTapped() }
        )
        .build()
    )
  }

  /**
   * In the empty state there is nothing to search, so the field is hidden. Otherwise its text is
   * kept in step with the rendering's searchText.
   */
  private fun updateSearchBar(rendering: SelectOptionsScreen) {
    if (rendering.inNullState()) {
      searchBar.visibility = View.GONE
    } else {
      searchBar.visibility = View.VISIBLE
      searchBar.setWorkflowText(rendering.searchText)
    }
  }

  private fun updateRecycler(rendering: SelectOptionsScreen) {
    // The offset is 1 only when canCreateNewOption is true, because getFullScreenRows adds the
    // create button only in that case.
    moveHandler = { from, to -> rendering.onAssignedOptionMoved(from, to) }
    staticRowsAboveAssignedOptions =
      if (rendering.canCreateNewOption) numStaticRowsAboveAssignedOptionList else 0

    // The empty state is checked first, so it takes priority over search results.
    val rows = when {
      rendering.inNullState() -> getNullStateRows(rendering)
      rendering.showingSearchResults() -> getSearchResultRows(rendering)
      else -> getFullScreenRows(rendering)
    }

    recycler.update { data = rows.toDataSource() }

    // The back handler is replaced on each rendering so back always cancels through the current
    // rendering.
    view.setBackHandler { rendering.onCancelTapped() }
  }

  /**
   * The empty state has no assigned or available rows. Its create button passes null rather than a
   * search string.
   */
  private fun getNullStateRows(rendering: SelectOptionsScreen): List<SelectOptionsRow> {
    return listOf(
        SelectOptionsRow.NoOptionsMessage,
        SelectOptionsRow.CreateOptionButtonRow(
            hasAssignedOptions = false,
            onClick = { rendering.onCreateOptionTapped(null) }
        ),
        SelectOptionsRow.NoOptionsCreateButtonHelpText(
            onLinkClicked = rendering.onLearnMoreOnItemOptionsClicked
        )
    )
  }

  /**
   * Matching options become checkable rows. One is checked when its id equals
   * selectedAvailableOptionId.
   */
  private fun getSearchResultRows(rendering: SelectOptionsScreen): List<SelectOptionsRow> {
    return when {
      rendering.availableOptionsMatchingSearchText.isNotEmpty() -> {
        rendering.availableOptionsMatchingSearchText.map { availableOption ->
          SelectOptionsRow.AvailableOptionRow(
              name = availableOption.name,
              isSelected = availableOption.id == rendering.selectedAvailableOptionId,
              onChecked = { rendering.onOptionTapped(availableOption) }
          )
        }
      }

      // This branch is reached only with no matches. It needs both flags set to offer creating an
      // option named after the search.
      rendering.canCreateNewOption && rendering.canCreateFromSearch -> {
        // Precondition: the search text must be non-null and non-blank once trimmed, or this
        // throws. For example, "  Color " becomes "Color".
        val trimmedSearch = rendering.searchText.text!!.trim()
        check(trimmedSearch.isNotBlank())

        listOf(
            SelectOptionsRow.NoSearchResultsRow,
            SelectOptionsRow.CreateFromSearchButtonRow(
                searchText = trimmedSearch,
                onTapped = { rendering.onCreateOptionTapped(trimmedSearch) }
            )
        )
      }

      else -> listOf(SelectOptionsRow.NoSearchResultsRow)
    }
  }

  /**
   * The row order is the optional create button, then the assigned options, then a header and the
   * available options.
   */
  private fun getFullScreenRows(rendering: SelectOptionsScreen): List<SelectOptionsRow> {
    val rows = mutableListOf<SelectOptionsRow>()

    // Create the row for every assigned option.
    val assignedOptionRows = rendering.assignedOptions.map { assignedOption ->
      // Get the names of the item option's possible values that are currently selected.
      val allItemOptionValueNames = assignedOption.option.allValues.map { it.name }
      // Filtering allValues keeps the option's own value order. With values [S, M, L] and selected
      // {L, S}, the description is "S, L".
      val selectedValueNames = allItemOptionValueNames.filter {
        assignedOption.selectedValues.contains(it)
      }
      SelectOptionsRow.AssignedOptionRow(
          name = assignedOption.option.name,
          description = selectedValueNames.joinToString(),
          onTapped = { rendering.onOptionTapped(assignedOption.option) }
      )
    }

    // Create the row for every item option that could be assigned.
    val availableOptionRows = rendering.availableOptionsMatchingSearchText.map { availableOption ->
      SelectOptionsRow.AvailableOptionRow(
          name = availableOption.name,
          isSelected = availableOption.id == rendering.selectedAvailableOptionId,
          onChecked = { rendering.onOptionTapped(availableOption) }
      )
    }

    // The create button must stay the only row before the assigned options, because onMove
    // subtracts staticRowsAboveAssignedOptions from adapter positions.
    if (rendering.canCreateNewOption) {
      rows.add(SelectOptionsRow.CreateOptionButtonRow(
          hasAssignedOptions = assignedOptionRows.isNotEmpty(),
          onClick = { rendering.onCreateOptionTapped(null) }
      ))
    }
    rows.addAll(assignedOptionRows)
    // The header is added only with at least one available row, so an empty section never shows a
    // header.
    if (availableOptionRows.isNotEmpty()) {
      rows.addAll(listOf(SelectOptionsRow.AvailableOptionsSectionHeader) + availableOptionRows)
    }

    return rows
  }

  /**
   * Responds to a reorder action on the Recycler.
   */
  var moveHandler: ((Int, Int) -> Unit)? = null

  /**
   * How many rows currently appear in the recycler above the assigned options.
   */
  private var staticRowsAboveAssignedOptions = numStaticRowsAboveAssignedOptionList

  /**
   * Injected with the RecyclerFactory so callers supply only the inflated view.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): SelectOptionsLayoutRunner {
      return SelectOptionsLayoutRunner(view, recyclerFactory)
    }
  }

  /**
   * Option row ids come from the name plus a type prefix. An assigned "Size" and an available
   * "Size" therefore get different ids.
   */
  internal sealed class SelectOptionsRow(val stableId: String) {
    data class AssignedOptionRow(
      val name: String,
      val description: String,
      val onTapped: () -> Unit
    ) : SelectOptionsRow("assigned_option_$name")

    data class AvailableOptionRow(
      val name: String,
      val isSelected: Boolean,
      val onChecked: () -> Unit
    ) : SelectOptionsRow("available_option_$name")

    data class CreateOptionButtonRow(
      val hasAssignedOptions: Boolean,
      val onClick: () -> Unit
    ) : SelectOptionsRow("create_option_button")

    data class CreateFromSearchButtonRow(
      val searchText: String,
      val onTapped: () -> Unit
    ) : SelectOptionsRow("create_from_search_row")

    /**
     * These singleton rows carry no data and have fixed ids, so updates never treat them as new
     * rows.
     */
    object NoOptionsMessage : SelectOptionsRow("no_options_content")
    object NoSearchResultsRow : SelectOptionsRow("no_search_result_row")
    object AvailableOptionsSectionHeader : SelectOptionsRow("available_options_section_header")
    data class NoOptionsCreateButtonHelpText(
      val onLinkClicked: () -> Unit
    ) : SelectOptionsRow("no_options_help_text")
  }

  /**
   * The value 1 counts only the create button, and it is used only when canCreateNewOption is
   * true.
   */
  companion object {
    /**
     * How many rows appear in the recycler above the list of assigned item options,
     * so we know at which adapter index to start our reordered list. This should be kept
     * up-to-date with the getFullScreenRows method above.
     */
    private const val numStaticRowsAboveAssignedOptionList = 1 // Create option button
  }
}
