/*
 * Lets the searchable item-option list hand both editing an existing option and creating a new one
 * to the global edit-option workflow. Both render paths pass the child the names of every option
 * in the unfiltered list. They also share one output handler and one conversion of the child's
 * layered renderings into a main screen with an optional modal. Any child output returns the
 * parent to its list with the search cleared; a save also starts a catalog sync.
 */
package com.squareup.ui.items

import com.squareup.cogs.Cogs
import com.squareup.container.PosLayering
import com.squareup.cycler.DataSource
import com.squareup.items.editoption.GlobalEditOptionOutput
import com.squareup.items.editoption.GlobalEditOptionProps
import com.squareup.items.editoption.GlobalEditOptionWorkflow
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.workflow.RenderContext
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.legacy.Screen

class OptionListObjectModificationHandler(
  private val cogs: Cogs,
  private val globalEditOptionWorkflow: GlobalEditOptionWorkflow
) : DetailSearchableListEditHandler, DetailSearchableListCreateHandler {

  override fun renderEdit(
    context: RenderContext<DetailSearchableListState, DetailSearchableListResult>,
    state: DetailSearchableListState.Edit
  ): Map<MainAndModal, Screen<*, *>> {
    // The !! throws if the state has no unfiltered data source. The names cover every row, not
    // just the rows the search left visible.
    val renderings = context.renderChild(
        globalEditOptionWorkflow.asWorkflow0(),
        GlobalEditOptionProps.EditExistingOption(
            state.selectedObject.toCatalogItemOption(),
            state.unfilteredListDataSource!!.toItemOptionNames()
        ),
        handler = state.resultHandler()
    )

    return renderings.mapToMainAndModal()
  }

  override fun renderCreate(
    context: RenderContext<DetailSearchableListState, DetailSearchableListResult>,
    state: DetailSearchableListState.Create
  ): Map<MainAndModal, Screen<*, *>> {
    // The current search term is handed to the create props along with the existing option names.
    val renderings = context.renderChild(
        globalEditOptionWorkflow.asWorkflow0(),
        GlobalEditOptionProps.CreateNewOption(
            state.searchTerm, state.unfilteredListDataSource!!.toItemOptionNames()
        ),
        handler = state.resultHandler()
    )
    return renderings.mapToMainAndModal()
  }

  private fun DetailSearchableListState.resultHandler(): (GlobalEditOptionOutput) -> WorkflowAction<DetailSearchableListState, DetailSearchableListResult> =
    { output ->
      if (output is GlobalEditOptionOutput.Saved) {
        // The sync is started and its subscription is not kept, so the list is shown again without
        // waiting for it to finish.
        cogs.syncAsSingle().subscribe()
      }
      action {
        // This runs for every output, saved or not, so both cancel and save end on the list with
        // an empty search term.
        nextState = DetailSearchableListState.ShowList(listData.copy(searchTerm = ""))
      }
    }

  private fun DetailSearchableObject.toCatalogItemOption(): CatalogItemOption {
    // Throws IllegalArgumentException for any object that is not an Option; the smart cast then
    // exposes option.
    require(this is DetailSearchableObject.Option)
    return option
  }

  /**
   * Extracts the set of item option names from this [DataSource].
   */
  private fun DataSource<DetailSearchableObject>.toItemOptionNames(): Set<String> {
    // Equal names collapse into one entry, an empty source gives an empty set, and any non-Option
    // row makes the require above throw.
    val names = mutableSetOf<String>()
    (0 until size).forEach { index ->
      names.add(get(index).toCatalogItemOption().name)
    }
    return names.toSet()
  }

  private fun Map<PosLayering, Screen<*, *>>.mapToMainAndModal(): Map<MainAndModal, Screen<*, *>> {
    // The main screen is always expected in this Workflow hierarchy; the dialog is optional.
    val main = get(PosLayering.CARD_OVER_SHEET)!!
    // For example, with a dialog present the result is the main screen stacked under that dialog;
    // without one it is the main screen alone.
    val modal = get(PosLayering.DIALOG)

    return if (modal != null) {
      MainAndModal.stack(main, modal)
    } else {
      MainAndModal.onlyScreen(main)
    }
  }
}
