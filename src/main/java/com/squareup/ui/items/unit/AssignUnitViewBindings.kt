/*
 * Builds the view bindings for unit selection: one layout binding for UnitSelectionScreen and two
 * dialog bindings for the alert screens. The injected layout configuration picks the sheet or card
 * layout, and the recycler factory and resources go to each UnitSelectionCoordinator.
 */
package com.squareup.ui.items.unit

import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration.CARD_OVER_SHEET
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration.FULL_SHEET
import com.squareup.ui.items.unit.impl.R
import com.squareup.util.Res
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

internal class AssignUnitViewBindings @Inject constructor(
  private val recyclerFactory: RecyclerFactory,
  private val res: Res,
  private val assignUnitLayoutConfig: AssignUnitLayoutConfiguration
) {
  fun getBindings(): List<BasePosViewBuilder.Binding> {
    return listOf(
        BasePosViewBuilder.bindLayout(
            UnitSelectionScreen.KEY,
            when (assignUnitLayoutConfig) {
              FULL_SHEET -> R.layout.edit_item_unit_selection_sheet
              CARD_OVER_SHEET -> R.layout.edit_item_unit_selection_card
            }
        ) {
          // A coordinator is created from the lambda's argument each time this layout binding is
          // used.
          UnitSelectionCoordinator(
              it,
              recyclerFactory,
              res
          )
        },
        BasePosViewBuilder.bindDialog(
            InventoryCountUpdateAlertScreen.KEY,
            ::InventoryCountUpdateAlertDialogFactory
        ),
        BasePosViewBuilder.bindDialog(
            WarnUnsavedUnitSelectionChangeAlertScreen.KEY,
            ::WarnUnsavedUnitSelectionChangeAlertDialogFactory
        )
    )
  }
}
