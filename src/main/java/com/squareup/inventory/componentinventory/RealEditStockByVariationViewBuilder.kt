/*
 * Combines the view builders for editing stock by variation into one compound builder. An injected
 * builder for assigning units to variations is joined by a BasePosViewBuilder with five bindings.
 * One maps the edit-stock screen key to a full-screen layout driven by a layout runner
 * coordinator, and four map error and warning screens to dialog factories. The array from the
 * private helper is spread into the vararg constructor of CompoundPosViewBuilder.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.impl.R
import com.squareup.ui.items.unit.AssignUnitToVariationViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Adds no members of its own; it exposes the compound builder through the
 * EditStockByVariationViewBuilder interface for injection.
 */
class RealEditStockByVariationViewBuilder @Inject constructor(
  assignUnitToVariationViewFactory: AssignUnitToVariationViewBuilder,
  editStockByVariationLayoutRunner: EditStockByVariationLayoutRunner.Factory
) : CompoundPosViewBuilder(
  *buildViewBuilders(
      assignUnitToVariationViewFactory,
      editStockByVariationLayoutRunner
  )
), EditStockByVariationViewBuilder

/**
 * A top-level function because the superclass call needs the builders before the instance exists;
 * it returns exactly two entries.
 */
private fun buildViewBuilders(
  assignUnitToVariationViewFactory: AssignUnitToVariationViewBuilder,
  editStockByVariationLayoutRunner: EditStockByVariationLayoutRunner.Factory
): Array<PosViewBuilder> {
  // The runner factory's create is passed as a function reference, so this code only hands it to
  // the coordinator and never creates a runner itself.
  return arrayOf(
      assignUnitToVariationViewFactory,
      BasePosViewBuilder(
          // Full screen layout whose coordinator drives an EditStockByVariationLayoutRunner.
          BasePosViewBuilder.RealLayoutBinding(
              EditStockByVariationScreen::class.asLegacyScreenKey(),
              R.layout.edit_stock_by_variation,
              ScreenHint(),
              InflaterDelegate.Real
          ) { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
            LayoutRunnerCoordinator(
                screens,
                editStockByVariationLayoutRunner::create,
                viewEnvironment
            )
          },
          BasePosViewBuilder.bindDialog(
              GtinValidationErrorScreen::class,
              ::GtinValidationErrorDialogFactory
          ),
          BasePosViewBuilder.bindDialog(
              SkuGenerationErrorScreen::class,
              ::SkuGenerationErrorDialogFactory
          ),
          BasePosViewBuilder.bindDialog(
              OngoingSkuGenerationWarningScreen::class,
              ::OngoingSkuGenerationWarningDialogFactory
          ),
          BasePosViewBuilder.bindDialog(
              DisallowUnitUpdateAlertDialog::class,
              ::DisallowUnitUpdateAlertDialogFactory
          )
      )
  )
}
