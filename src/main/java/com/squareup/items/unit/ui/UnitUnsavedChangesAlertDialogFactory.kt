/*
 * Shows the shared confirm-discard-changes alert for a unit, built from the first screen on the
 * stream. Its two callbacks send Discard and Resume to that screen.
 */
package com.squareup.items.unit.ui

import android.app.Dialog
import android.content.Context
import com.squareup.items.unit.UnitUnsavedChangesAlertScreen
import com.squareup.items.unit.UnitUnsavedChangesAlertScreen.Event.Discard
import com.squareup.items.unit.UnitUnsavedChangesAlertScreen.Event.Resume
import com.squareup.ui.ConfirmDiscardChangesAlertDialogFactory
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class UnitUnsavedChangesAlertDialogFactory(private val screens: Observable<out Screen<*, *>>) :
    DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    return screens
        .take(1)
        .singleOrError()
        .map { screen ->
          ConfirmDiscardChangesAlertDialogFactory.createConfirmDiscardChangesAlertDialog(context,
              { (screen.unwrapLayerRendering as UnitUnsavedChangesAlertScreen).onEvent(Discard) },
              { (screen.unwrapLayerRendering as UnitUnsavedChangesAlertScreen).onEvent(Resume) })
        }
  }
}
