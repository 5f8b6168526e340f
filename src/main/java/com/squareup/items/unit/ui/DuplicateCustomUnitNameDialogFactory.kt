/*
 * Builds the alert for a duplicate custom unit name. create takes the first emitted screen, casts
 * it to DuplicateCustomUnitNameScreen and passes it to createDialog, which puts the custom unit's
 * name in the message and adds a single button that sends Confirm.
 */
package com.squareup.items.unit.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.editunit.R
import com.squareup.items.unit.DuplicateCustomUnitNameScreen
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class DuplicateCustomUnitNameDialogFactory(
  private val screens: Observable<out Screen<*, *>>,
  private val res: Res
) : DialogFactory {

  override fun create(context: Context): Single<Dialog> {
    // If the stream completes with no screen the Single fails; a screen of another kind fails the
    // cast.
    return screens.take(1).singleOrError().map { screen ->
      createDialog(context, screen.unwrapLayerRendering as DuplicateCustomUnitNameScreen)
    }
  }

  private fun createDialog(
    context: Context,
    screen: DuplicateCustomUnitNameScreen
  ): AlertDialog {
    // Only a positive button is set and the dialog can't be cancelled, so Confirm is the only way
    // to close it.
    return ThemedAlertDialog.Builder(context)
        .setVerticalButtonOrientation()
        .setPositiveButtonBackground(com.squareup.marin.R.color.marin_blue)
        .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
        .setPositiveButton(com.squareup.common.strings.R.string.confirm) { _, _ ->
          screen.onEvent(DuplicateCustomUnitNameScreen.Event.Confirm)
        }
        .setMessage(res.phrase(R.string.edit_unit_duplicate_custom_unit_name_message)
            .put("unit_name", screen.state.updatedUnit.measurementUnit.custom_unit.name)
            .format())
        .setTitle(R.string.edit_unit_duplicate_custom_unit_name_title)
        .setCancelable(false)
        .create()
  }
}
