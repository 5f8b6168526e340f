/*
 * Shows the screen for choosing which values of one option are selected, mapping each workflow
 * rendering onto an action bar, a search field and a Cycler list. Every showRendering call updates
 * the action bar, then the search hint and text, then rebuilds the whole row list and hands it to
 * the recycler, and last re-registers the back handler. The list has one of two shapes: search
 * results while the rendering reports a search, or the full screen with a header, an optional
 * select-all row, the value rows, either an add row or a limit note, and an optional remove
 * button. Row callbacks capture the rendering that built them, so taps reach that rendering's
 * handlers.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.noho.CanShowEdges
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.edges
import com.squareup.phrase.Phrase
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class SelectOptionValuesLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<SelectOptionValuesScreen> {

  /**
   * Lets injection supply the RecyclerFactory while the view is passed in once it has been
   * inflated.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View) = SelectOptionValuesLayoutRunner(view, recyclerFactory)
  }

  private val actionBar: NohoActionBar =
    view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
  private val searchBar: NohoEditRow = view.findViewById(R.id.option_value_search_bar)
  private val recyclerView =
    view.findViewById<RecyclerView>(R.id.select_option_value_recycler)

  /**
   * Adopts the RecyclerView that already exists in the layout, with the dispatchers taken from the
   * shared factory.
   */
  private val recycler: Recycler<SelectOptionValuesRow> =
    Recycler.adopt<SelectOptionValuesRow>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      // Ids are hashes of the stableId string, so a value row's id follows its label: a value
      // named "Red" gets the hash of "option_value_Red".
      stableId { rowData -> rowData.stableId.hashCode().toLong() }

      row<SelectOptionValuesRow.SectionHeader, NohoLabel> {
        create { context ->
          view = NohoLabel(context)
          bind { _, item -> view.text = item.optionName }
        }
      }
      row<SelectOptionValuesRow.OptionValueSelectionRow, NohoCheckableRow> {
        create { context ->
          view = NohoCheckableRow(context)
          bind { _, item ->
            view.label = item.label
            view.isChecked = item.isSelected
            // The handler is given the opposite of the bound state, so the rendering decides the
            // new state, which shows up on the next rendering.
            view.setOnClickListener { item.onTapped(!item.isSelected) }
          }
        }
        // Gives these rows a bottom edge, overriding the list-wide default of no edges.
        edges { CanShowEdges.BOTTOM }
      }
      row<SelectOptionValuesRow.AllOptionValuesSelectionRow, NohoCheckableRow> {
        create { context ->
          view = NohoCheckableRow(context)
          bind { _, item ->
            view.isChecked = item.isSelected
            view.setOnClickListener { item.onTapped(!item.isSelected) }
          }
        }
        edges { CanShowEdges.BOTTOM }
      }
      row<SelectOptionValuesRow.AddNewOptionValueRow, LinearLayout> {
        create(AddNewOptionValueRowCreator(R.layout.select_option_values_add_option_row))
      }
      row<SelectOptionValuesRow.RemoveOptionSetButtonRow, LinearLayout> {
        // The remove-button creator is invoked here with this scope and the context, rather than
        // being handed to create as the add row's creator is.
        create { context ->
          RemoveOptionSetButtonRowCreator(R.layout.select_option_values_confirm_delete_button_row)
            .invoke(this, context)
        }
      }
      // Nothing is bound per item because this row is a singleton object with no data.
      row<SelectOptionValuesRow.NoSearchResultsRow, NohoLabel> {
        create { context ->
          view = NohoLabel(context)
        }
      }
      row<SelectOptionValuesRow.CreateFromSearchButtonRow, NohoRow> {
        create { context ->
          view = NohoRow(context)
          bind { _, item ->
            view.label = item.searchText
            view.setOnClickListener { item.onTapped() }
          }
        }
      }
      row<SelectOptionValuesRow.OptionValueNumberLimitHelpTextRow, NohoLabel> {
        create(OptionValueNumberLimitHelpTextRowCreator)
      }

      // Row types with no edges block of their own show no edges.
      edges { default = 0 }
    }

  override fun showRendering(
    rendering: SelectOptionValuesScreen,
    viewEnvironment: ViewEnvironment
  ) {
    updateActionBar(rendering)
    updateSearchBar(rendering)
    updateOptionValueList(rendering)

    // Registered again on each rendering so that back calls the current rendering's onCancel.
    view.setBackHandler { rendering.onCancel() }
  }

  private fun updateActionBar(rendering: SelectOptionValuesScreen) {
    // The Done button's enabled state comes from the rendering; both the X button and back call
    // onCancel.
    actionBar.setConfig(
      NohoActionBar.Config.Builder()
        .setTitle(FixedText(rendering.optionName))
        .setUpButton(UpIcon.X) { rendering.onCancel() }
        .setActionButton(
          NohoActionButtonStyle.PRIMARY,
          ResourceString(R.string.select_option_values_action_bar_primary_button_text),
          rendering.isDoneButtonEnabled
        ) { rendering.onDone() }
        .build()
    )
  }

  private fun updateSearchBar(rendering: SelectOptionValuesScreen) {
    // The hint is built from a format string whose "option" key is filled with the option name.
    searchBar.setHint(
      Phrase.from(view, R.string.select_option_values_search_bar_hint_format)
        .put("option", rendering.optionName)
        .format()
        .toString()
    )
    searchBar.setWorkflowText(rendering.searchText)
  }

  private fun updateOptionValueList(rendering: SelectOptionValuesScreen) {
    // Value rows are built once and used by both list shapes; a row is flagged for duplicate
    // highlighting only when its value is a duplicate and the rendering asks for highlighting.
    val optionValueRows = rendering.optionValueSelections
      .map { selection ->
        SelectOptionValuesRow.OptionValueSelectionRow(
          selection.name,
          selection.isSelected,
          selection.isDuplicate && rendering.shouldHighlightDuplicateNewValueName
        ) { isChecked -> rendering.onOptionToggled(selection.optionValue, isChecked) }
      }

    val rows = if (rendering.showingSearchResults()) {
      getSearchResultRows(rendering, optionValueRows)
    } else {
      getFullScreenRows(rendering, optionValueRows)
    }

    // The whole data set is replaced on every rendering.
    recycler.update { data = rows.toDataSource() }
  }

  private fun getSearchResultRows(
    rendering: SelectOptionValuesScreen,
    optionValueRows: List<SelectOptionValuesRow.OptionValueSelectionRow>
  ): List<SelectOptionValuesRow> {
    // With no matches and room for more values, the list shows a no-results note and a button to
    // create the searched text. With no matches but the limit reached, the empty list is returned,
    // so nothing can be created.
    return if (optionValueRows.isEmpty() && !rendering.hasReachedOptionValueNumberLimit) {
      // An empty result is only expected while searching for some text.
      check(!rendering.searchText.text.isNullOrBlank())
      // The check above rules out null, so this assertion cannot throw; blank search text fails
      // the check with an IllegalStateException instead.
      val searchText = rendering.searchText.text!!
      listOf(
        SelectOptionValuesRow.NoSearchResultsRow,
        SelectOptionValuesRow.CreateFromSearchButtonRow(
          searchText,
          rendering.onNewValueFromCreateButton
        )
      )
    } else {
      optionValueRows
    }
  }

  private fun getFullScreenRows(
    rendering: SelectOptionValuesScreen,
    optionValueRows: List<SelectOptionValuesRow.OptionValueSelectionRow>
  ): List<SelectOptionValuesRow> {
    return buildList {
      add(SelectOptionValuesRow.SectionHeader(rendering.optionName))
      if (rendering.areAllOptionsShown) {
        // Because all returns true on an empty list, no selections means the select-all row shows
        // as checked; tapping it asks for the opposite state.
        val allSelected = rendering.optionValueSelections.all { it.isSelected }
        add(
          SelectOptionValuesRow.AllOptionValuesSelectionRow(allSelected) {
            rendering.onAllOptionsToggled(!allSelected)
          }
        )
      }
      addAll(optionValueRows)
      // Once the value limit is reached, the help text takes the place of the add row.
      if (rendering.hasReachedOptionValueNumberLimit) {
        add(SelectOptionValuesRow.OptionValueNumberLimitHelpTextRow)
      } else {
        add(
          SelectOptionValuesRow.AddNewOptionValueRow(
            value = rendering.newValueInEditing,
            shouldHighlightDuplicateNewValueName =
            rendering.shouldHighlightDuplicateNewValueName,
            shouldFocusAndShowKeyboard =
            rendering.shouldFocusOnNewValueRowAndShowKeyboard,
            onValuePromoted = rendering.onNewOptionValuePromoted
          )
        )
      }
      // The remove button appears for every state other than HIDE_DELETE_BUTTON.
      if (rendering.removeButtonState != RemoveButtonState.HIDE_DELETE_BUTTON) {
        add(SelectOptionValuesRow.RemoveOptionSetButtonRow(rendering.onConfirmRemoveOptionSet))
      }
    }
  }

  /**
   * Every row carries a string id for the recycler. The object rows and the fixed-id rows use one
   * constant id each, so at most one of each belongs in a list.
   */
  internal sealed class SelectOptionValuesRow(val stableId: String) {

    object NoSearchResultsRow : SelectOptionValuesRow("no_search_result_row")

    object OptionValueNumberLimitHelpTextRow :
      SelectOptionValuesRow("option-value-number-limit-help-text")

    data class SectionHeader(val optionName: String) : SelectOptionValuesRow("section_header")

    data class AllOptionValuesSelectionRow(
      val isSelected: Boolean,
      val onTapped: (Boolean) -> Unit
    ) : SelectOptionValuesRow("all_option_values")

    /**
     * The id includes the label, so the recycler tells value rows apart by their names.
     */
    data class OptionValueSelectionRow(
      val label: String,
      val isSelected: Boolean,
      val shouldHighlightDuplicateNewValueName: Boolean,
      val onTapped: (Boolean) -> Unit
    ) : SelectOptionValuesRow("option_value_$label")

    data class AddNewOptionValueRow(
      val value: WorkflowEditableText,
      val shouldHighlightDuplicateNewValueName: Boolean,
      val shouldFocusAndShowKeyboard: Boolean,
      val onValuePromoted: () -> Unit
    ) : SelectOptionValuesRow("add_new_option")

    data class RemoveOptionSetButtonRow(
      val onConfirmTapped: () -> Unit
    ) : SelectOptionValuesRow("remove_option_set")

    /**
     * Holds the searched text to show as the label and the handler that creates a value from it.
     */
    data class CreateFromSearchButtonRow(
      val searchText: String,
      val onTapped: () -> Unit
    ) : SelectOptionValuesRow("create_from_search_row")
  }
}
