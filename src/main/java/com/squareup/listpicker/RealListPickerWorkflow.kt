/*
 * Each props value supplies a stream of models, which runs as a worker whose results land in
 * state.model, and render turns the latest model into a ListPickerScreen. Until the first model
 * arrives, a bare screen offering only cancel is shown; an Empty model shows three text rows.
 * Multiple selection keeps the user's checks in state across searches and outputs every checked
 * item on confirm. Single selection outputs the tapped item at once. Cancel and back both output
 * Cancel.
 */
package com.squareup.listpicker

import com.squareup.listpicker.ListPickerOutput.Cancel
import com.squareup.listpicker.ListPickerOutput.ListItemSelected
import com.squareup.listpicker.ListPickerOutput.MultipleListItemsSelected
import com.squareup.listpicker.ListPickerViewModel.Data.MultipleSelection
import com.squareup.listpicker.ListPickerViewModel.Data.SingleSelection
import com.squareup.listpicker.ListPickerViewModel.Empty
import com.squareup.listpicker.ListPickerViewModel.SearchViewModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.Observable

/**
 * Shows the latest model of the props' provider. In a [MultipleSelection] the user checks items
 * (a search narrows the rows to the items whose query text holds it) and confirms them with the
 * action bar's button.
 */
object RealListPickerWorkflow :
    StatefulWorkflow<ListPickerModelProvider, RealListPickerWorkflow.State, ListPickerOutput, Screen<*, *>>(),
    ListPickerWorkflow {

  /**
   * [models] is the props' stream, asked of the provider once per props. [checked] holds the
   * user's own choices by item object; an item the user never touched keeps the check it came
   * with.
   */
  data class State(
    val models: Observable<ListPickerViewModel>,
    val model: ListPickerViewModel? = null,
    val checked: Map<Any, Boolean> = emptyMap(),
    val searchText: String = ""
  )

  override fun initialState(
    props: ListPickerModelProvider,
    snapshot: Snapshot?
  ): State = State(props.provide())

  /**
   * A different provider instance starts over with its own stream, dropping the model, checks and
   * search text. The same instance keeps all of them.
   */
  override fun onPropsChanged(
    old: ListPickerModelProvider,
    new: ListPickerModelProvider,
    state: State
  ): State = if (old === new) state else State(new.provide())

  override fun render(
    renderProps: ListPickerModelProvider,
    renderState: State,
    context: RenderContext
  ): Screen<*, *> {
    /**
     * Keyed by the stream's identity, so the worker keeps running across renders and restarts only
     * when onPropsChanged puts in a new stream.
     */
    context.runningWorker(renderState.models.asWorker(), System.identityHashCode(renderState.models).toString()) { model ->
      action { state = state.copy(model = model) }
    }
    val onCancel = context.eventHandler { setOutput(Cancel) }

    val screen = when (val model = renderState.model) {
      // No model has arrived yet.
      null -> ListPickerScreen(
          actionBarTitle = null,
          showCancelButton = true,
          selectionMode = SelectionMode.None,
          searchModel = SearchViewModel.Disabled,
          searchText = null,
          helpText = FixedText(""),
          rows = emptyList(),
          onCancel = onCancel,
          onBack = onCancel
      )
      is Empty -> ListPickerScreen(
          actionBarTitle = model.title,
          showCancelButton = true,
          selectionMode = SelectionMode.None,
          searchModel = SearchViewModel.Disabled,
          searchText = null,
          helpText = FixedText(""),
          rows = listOf(
              ListPickerRowViewModel.ListHeader(0, model.text),
              ListPickerRowViewModel.ListHeader(1, model.viewAllItemsDescription),
              ListPickerRowViewModel.ListHeader(2, model.addItemDescription)
          ),
          onCancel = onCancel,
          onBack = onCancel
      )
      is MultipleSelection -> renderMultipleSelection(model, renderState, context, onCancel)
      is SingleSelection -> renderSingleSelection(model, renderState, context, onCancel)
    }
    return ListPickerDataScreen(screen).asLegacyScreen()
  }

  private fun renderMultipleSelection(
    model: MultipleSelection,
    state: State,
    context: RenderContext,
    onCancel: () -> Unit
  ): ListPickerScreen {
    // Taken from every section regardless of the search, so the help text and the confirmed output
    // include items hidden by the current query.
    val allItems = model.sections.flatMap { it.items }
    val selected = allItems.filter { state.isChecked(it) }
    // Trimmed and matched case-insensitively. An empty query is contained in every text, so all
    // items show.
    val query = state.searchText.trim()

    // Ids run from zero in row order within this rendering only.
    var nextId = 0L
    val rows = mutableListOf<ListPickerRowViewModel>()
    model.sections.forEach { section ->
      val matching = section.items.filter { it.queryText.contains(query, ignoreCase = true) }
      // A section with no matches is left out, header included.
      if (matching.isEmpty()) return@forEach
      if (section.title != null) rows += ListPickerRowViewModel.SectionHeader(nextId++, section)
      matching.forEach { item ->
        rows += ListPickerRowViewModel.Checkable(
            id = nextId++,
            label = item.label,
            isChecked = state.isChecked(item),
            onClick = context.eventHandler {
              // Stores the opposite of the item's current check under its object, overriding the
              // check it came with. For example, an item that opened checked and is tapped once is
              // stored as false.
              this.state = this.state.copy(
                  checked = this.state.checked + (item.listItem to !this.state.isChecked(item))
              )
            }
        )
      }
    }
    // When no section matched, nextId is still zero, so the single no-items row gets id 0.
    if (rows.isEmpty()) rows += ListPickerRowViewModel.NoItems(nextId, model.emptyPickerSearchRowTextModel)

    return ListPickerScreen(
        actionBarTitle = model.title,
        showCancelButton = true,
        selectionMode = SelectionMode.ConfirmButton(
            confirmButtonLabel = model.rightButtonTextModel,
            confirmButtonEnabled = true,
            onConfirm = context.eventHandler {
              // Reads the state when tapped, not when rendered, and keeps the list's order across
              // sections.
              setOutput(MultipleListItemsSelected(allItems.filter { this.state.isChecked(it) }))
            }
        ),
        searchModel = model.searchEditText,
        searchText = if (model.searchEditText is SearchViewModel.Enabled) {
          // Edits only change searchText; the next render refilters the rows, and checks are kept.
          context.renderEditText1(state.searchText, "search") { text ->
            action { this.state = this.state.copy(searchText = text) }
          }
        } else {
          null
        },
        helpText = model.selectedOptionHelpRenderer?.render(allItems, selected) ?: FixedText(""),
        rows = rows,
        onCancel = onCancel,
        onBack = onCancel
    )
  }

  private fun renderSingleSelection(
    model: SingleSelection,
    state: State,
    context: RenderContext,
    onCancel: () -> Unit
  ): ListPickerScreen {
    // Filters the same way as multiple selection, but a tap outputs the item at once and no
    // choices are kept.
    val query = state.searchText.trim()
    var nextId = 0L
    val rows = mutableListOf<ListPickerRowViewModel>()
    model.rows.forEach { section ->
      val matching = section.items.filter { it.queryText.contains(query, ignoreCase = true) }
      if (matching.isEmpty()) return@forEach
      if (section.title != null) rows += ListPickerRowViewModel.SectionHeader(nextId++, section)
      matching.forEach { item ->
        rows += ListPickerRowViewModel.Checkable(
            id = nextId++,
            label = item.label,
            isChecked = state.isChecked(item),
            onClick = context.eventHandler { setOutput(ListItemSelected(item)) }
        )
      }
    }
    if (rows.isEmpty()) rows += ListPickerRowViewModel.NoItems(nextId, model.emptyLabel)

    return ListPickerScreen(
        actionBarTitle = model.title,
        showCancelButton = true,
        selectionMode = SelectionMode.None,
        searchModel = model.searchViewModel,
        searchText = if (model.searchViewModel is SearchViewModel.Enabled) {
          context.renderEditText1(state.searchText, "search") { text ->
            action { this.state = this.state.copy(searchText = text) }
          }
        } else {
          null
        },
        helpText = FixedText(""),
        rows = rows,
        onCancel = onCancel,
        onBack = onCancel
    )
  }

  /**
   * A stored choice wins, then a Checkable's starting check; any other item counts as unchecked.
   */
  private fun State.isChecked(item: ListPickerItem): Boolean =
    checked[item.listItem] ?: (item as? ListPickerItem.Checkable)?.checked ?: false

  /**
   * Nothing is snapshotted, so a restored picker starts again from its props with no checks or
   * search text.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
