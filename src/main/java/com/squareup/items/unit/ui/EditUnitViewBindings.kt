/*
 * Maps each edit-unit screen key to the view that renders it: layout keys get a layout resource
 * and a coordinator, and dialog keys get a dialog factory. The view builder passes each lambda the
 * stream of screens for that key, and the coordinators and factories read their screen from that
 * stream. The shared recycler factory and resources go only to the views that need them.
 */
package com.squareup.items.unit.ui

import android.content.Context
import com.squareup.container.spot.Spots
import com.squareup.coordinators.Coordinator
import com.squareup.dialog.GlassDialog
import com.squareup.editunit.R
import com.squareup.items.unit.CheckInternetAvailabilityScreen
import com.squareup.items.unit.CountOfAffectedVariationsAlertScreen
import com.squareup.items.unit.DuplicateCustomUnitNameScreen
import com.squareup.items.unit.EditUnitScreen
import com.squareup.items.unit.InternetNotAvailableAlertScreen
import com.squareup.items.unit.SaveInProgressScreen
import com.squareup.items.unit.StandardUnitsListScreen
import com.squareup.items.unit.UnitSaveFailedAlertScreen
import com.squareup.items.unit.UnitUnsavedChangesAlertScreen
import com.squareup.recycler.RecyclerFactory
import com.squareup.util.Res
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.ScreenHint
import io.reactivex.Single
import javax.inject.Inject

class EditUnitViewBindings @Inject constructor(
  private val recyclerFactory: RecyclerFactory,
  private val res: Res
) {

  /**
   * This is a getter, not a stored value, so each read builds a new list of bindings.
   */
  val bindings: List<BasePosViewBuilder.Binding>
    get() {
      return listOf(
          BasePosViewBuilder.bindDialog(DuplicateCustomUnitNameScreen.KEY) {
            // Among the dialog factories, only this one and the affected-variations factory need
            // string resources.
            DuplicateCustomUnitNameDialogFactory(it, res)
          },
          BasePosViewBuilder.bindLayout(StandardUnitsListScreen.KEY, R.layout.standard_units_list) {
            // This list coordinator is the only binding that receives the recycler factory.
            StandardUnitsListCoordinator(it, recyclerFactory, res)
          },
          BasePosViewBuilder.bindLayout(EditUnitScreen.KEY, R.layout.edit_unit) {
            EditUnitCoordinator(it, res)
          },
          BasePosViewBuilder.bindDialog(UnitUnsavedChangesAlertScreen.KEY) {
            UnitUnsavedChangesAlertDialogFactory(it)
          },
          BasePosViewBuilder.bindLayout(
              SaveInProgressScreen.KEY,
              R.layout.edit_unit_save_in_progress,
              ScreenHint(spot = Spots.HERE)
          ) {
            // The progress layout needs no behaviour of its own.
            object : Coordinator() {}
          },
          BasePosViewBuilder.bindDialog(UnitSaveFailedAlertScreen.KEY) {
            UnitSaveFailedAlertDialogFactory(it)
          },
          BasePosViewBuilder.bindDialog(CountOfAffectedVariationsAlertScreen.KEY) {
            CountOfAffectedVariationsAlertDialogFactory(it, res)
          },
          BasePosViewBuilder.bindDialog(InternetNotAvailableAlertScreen.KEY) {
            InternetNotAvailableAlertDialogFactory(it)
          },
          BasePosViewBuilder.bindDialog(CheckInternetAvailabilityScreen.KEY) {
            // Shows only a glass dialog that blocks input while the check runs.
            object : DialogFactory {
              /**
               * The dialog is emitted at once, and the screen stream is never subscribed to, so
               * this dialog sends no events back.
               */
              override fun create(context: Context): Single<GlassDialog> {
                return Single.just(GlassDialog(context))
              }
            }
          }
      )
    }
}
