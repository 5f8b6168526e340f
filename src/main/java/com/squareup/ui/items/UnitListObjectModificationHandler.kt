/*
 * Connects the unit editing workflow to the detail searchable list, both for editing an existing
 * measurement unit and for creating a new one. Each render call builds EditUnitWorkflow input from
 * the list state, runs the workflow as a child and returns its screens. One shared result handler
 * maps saved and discarded outcomes back to the list. Both inputs gather every unit from the
 * unfiltered data source as the units in use, so that source must be present and hold only
 * measurement units, or the code throws.
 */
package com.squareup.ui.items

import com.squareup.cycler.DataSource
import com.squareup.items.unit.EditUnitEventLogger
import com.squareup.items.unit.EditUnitInput
import com.squareup.items.unit.EditUnitResult
import com.squareup.items.unit.EditUnitWorkflow
import com.squareup.items.unit.SelectableUnit
import com.squareup.items.unit.toSelectableUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Res
import com.squareup.workflow.RenderContext
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen

class UnitListObjectModificationHandler private constructor(
  private val res: Res,
  private val editUnitWorkflow: EditUnitWorkflow
) : DetailSearchableListEditHandler, DetailSearchableListCreateHandler {

  override fun renderEdit(
    context: RenderContext<DetailSearchableListState, in DetailSearchableListResult>,
    state: DetailSearchableListState.Edit
  ): Map<MainAndModal, Screen<*, *>> = context.renderChild(editUnitWorkflow,
      input = editInput(state),
      handler = resultHandler(state)
  )

  override fun renderCreate(
    context: RenderContext<DetailSearchableListState, in DetailSearchableListResult>,
    state: DetailSearchableListState.Create
  ): Map<MainAndModal, Screen<*, *>> = context.renderChild(editUnitWorkflow,
      input = createInput(state),
      handler = resultHandler(state)
  )

  // Either result returns to the list with the search term cleared.
  private fun resultHandler(
    state: DetailSearchableListState
  ): (EditUnitResult) -> WorkflowAction<DetailSearchableListState, DetailSearchableListResult> = {
    when (it) {
      is EditUnitResult.EditSaved,
      is EditUnitResult.EditDiscarded -> action {
        // Builds the next state from the list data captured when the handler was created, not from
        // any later state.
        nextState = DetailSearchableListState.ShowList(
            state.listData.copy(searchTerm = "")
        )
      }
    }
  }

  private fun createInput(state: DetailSearchableListState.Create): EditUnitInput.CreateUnit {
    // The !! throws when the Create state has no unfiltered data source.
    val dataSource = state.unfilteredListDataSource!!
    // The current search term becomes the prefilled name, so searching "box" and then creating
    // starts a unit named "box".
    return EditUnitInput.CreateUnit(
        unitsInUse = toSelectableUnitSet(dataSource),
        unitCreationSource = EditUnitEventLogger.UnitCreationSource.GLOBAL,
        prepopulatedName = state.searchTerm
    )
  }

  private fun editInput(state: DetailSearchableListState.Edit): EditUnitInput.ModifyExistingUnit {
    // selectedObject must be a MeasurementUnit, or the conversion throws IllegalArgumentException.
    val modifiedUnit = toCatalogMeasurementUnit(state.selectedObject)
    val dataSource = state.unfilteredListDataSource!!
    return EditUnitInput.ModifyExistingUnit(
        unitToEdit = modifiedUnit,
        unitsInUse = toSelectableUnitSet(dataSource)
    )
  }

  private fun toSelectableUnitSet(
    dataSource: DataSource<DetailSearchableObject>
  ): Set<SelectableUnit> = buildSet {
    // Reads by index from 0 until size. Equal selectable units collapse into one set entry, and an
    // empty source yields an empty set.
    repeat(dataSource.size) { index ->
      add(toCatalogMeasurementUnit(dataSource[index]).toSelectableUnit(res))
    }
  }

  /**
   * Throws on the first object that is not a measurement unit, which aborts building the whole
   * set.
   */
  private fun toCatalogMeasurementUnit(obj: DetailSearchableObject): CatalogMeasurementUnit =
    when {
      obj is DetailSearchableObject.MeasurementUnit -> obj.measurementUnit
      else -> throw IllegalArgumentException("Found non unit in unit data source")
    }

  companion object {
    /**
     * Returns a new handler on each call, holding the given resources and workflow.
     */
    fun of(
      res: Res,
      editUnitWorkflow: EditUnitWorkflow
    ): UnitListObjectModificationHandler =
      UnitListObjectModificationHandler(res, editUnitWorkflow)
  }
}
