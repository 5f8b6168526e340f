/*
 * Builds the warning dialog for unsaved unit-selection changes. It takes the first emitted screen,
 * unwraps it as a WarnUnsavedUnitSelectionChangeAlertScreen and builds a confirm-discard alert.
 * The alert's callbacks send Discard or Resume back through that screen's onEvent.
 */
package com.squareup.ui.items.unit

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.ui.ConfirmDiscardChangesAlertDialogFactory.createConfirmDiscardChangesAlertDialog
import com.squareup.ui.items.unit.WarnUnsavedUnitSelectionChangeAlertScreen.Event.Discard
import com.squareup.ui.items.unit.WarnUnsavedUnitSelectionChangeAlertScreen.Event.Resume
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class WarnUnsavedUnitSelectionChangeAlertDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<Dialog> {
    return screens
        .take(1)
        .singleOrError()
        .map {
      createDialog(context,
          it.unwrapLayerRendering as WarnUnsavedUnitSelectionChangeAlertScreen
        )
        as Dialog
    }
  }

  private fun createDialog(
      context: Context,
      screen: WarnUnsavedUnitSelectionChangeAlertScreen
  ): AlertDialog {
    // The first callback sends Discard and the second sends Resume, so swapping them would swap
    // what the two choices do.
    return createConfirmDiscardChangesAlertDialog(
        context,
        { screen.onEvent(Discard) },
        { screen.onEvent(Resume) }
    )
  }
}
