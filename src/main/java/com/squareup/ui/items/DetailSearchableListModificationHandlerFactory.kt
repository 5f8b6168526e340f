/*
 * Maps a list data type to the handler that creates or edits its objects, building a new handler
 * from injected dependencies on every call. Options, units and resources each use one handler
 * class for both create and edit, and any other type is rejected.
 */
package com.squareup.ui.items

import com.squareup.cogs.Cogs
import com.squareup.items.editoption.GlobalEditOptionWorkflow
import com.squareup.items.unit.EditUnitWorkflow
import com.squareup.resourcemanagement.ManageResourceWorkflow
import com.squareup.ui.items.DetailSearchableListDataType.Options
import com.squareup.ui.items.DetailSearchableListDataType.Resources
import com.squareup.ui.items.DetailSearchableListDataType.Units
import com.squareup.util.Res
import javax.inject.Inject

class DetailSearchableListModificationHandlerFactory @Inject constructor(
  private val res: Res,
  private val cogs: Cogs,
  private val globalEditOptionWorkflow: GlobalEditOptionWorkflow,
  private val editUnitWorkflow: EditUnitWorkflow,
  private val manageResourceWorkflow: ManageResourceWorkflow
) {
  /**
   * Returns a fresh handler on each call, so no handler state is shared between calls; any type
   * other than Options, Units or Resources throws IllegalArgumentException.
   */
  fun createHandler(type: DetailSearchableListDataType): DetailSearchableListCreateHandler {
    return when (type) {
      Options -> OptionListObjectModificationHandler(cogs, globalEditOptionWorkflow)
      Units -> UnitListObjectModificationHandler.of(res, editUnitWorkflow)
      Resources -> ResourceListObjectModificationHandler(manageResourceWorkflow)
      else -> throw IllegalArgumentException("No handler exists for type")
    }
  }
  /**
   * Matches createHandler branch for branch; adding a type to only one of the two when blocks
   * would make that type creatable but not editable, or the reverse.
   */
  fun editHandler(type: DetailSearchableListDataType):
      DetailSearchableListEditHandler {
    return when (type) {
      Options -> OptionListObjectModificationHandler(cogs, globalEditOptionWorkflow)
      Units -> UnitListObjectModificationHandler.of(res, editUnitWorkflow)
      Resources -> ResourceListObjectModificationHandler(manageResourceWorkflow)
      else -> throw IllegalArgumentException("No handler exists for type")
    }
  }
}
