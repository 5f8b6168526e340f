/*
 * Builds the alert that tells the user how many variations a unit save or deletion will affect.
 * create takes the first screen the shared stream emits, casts its layer rendering to
 * CountOfAffectedVariationsAlertScreen and hands it to createDialog. That method picks the title,
 * button text, message and button colour by whether the pending action is DELETE. It then sends
 * the two button presses back to the screen as Confirm or Cancel events.
 */
package com.squareup.items.unit.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.editunit.R
import com.squareup.items.unit.CountOfAffectedVariationsAlertScreen
import com.squareup.items.unit.SaveUnitAction
import com.squareup.quantity.getUnitDisplayData
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class CountOfAffectedVariationsAlertDialogFactory(
  private val screens: Observable<out Screen<*, *>>,
  private val res: Res
) : DialogFactory {

  override fun create(context: Context): Single<Dialog> {
    // Only the first emission is used; if the stream completes without one the Single fails, and a
    // screen of another kind fails the cast.
    return screens.take(1).singleOrError().map { screen ->
      createDialog(context, screen.unwrapLayerRendering as CountOfAffectedVariationsAlertScreen)
    }
  }

  private fun createDialog(
    context: Context,
    screen: CountOfAffectedVariationsAlertScreen
  ): AlertDialog {
    // Any action other than DELETE gets the editing texts and the blue button.
    val isDeleting = screen.state.incomingSaving.saveUnitAction == SaveUnitAction.DELETE
    val count = screen.state.count
    val unitName =
      screen.state.incomingSaving.unitToSave.getUnitDisplayData(res).unitName

    val confirmText = if (isDeleting) {
      R.string.count_of_affected_variations_alert_confirm_button_text_for_deletion
    } else {
      R.string.count_of_affected_variations_alert_confirm_button_text_for_editing
    }

    val title = if (isDeleting) {
      R.string.count_of_affected_variations_alert_title_for_deletion
    } else {
      R.string.count_of_affected_variations_alert_title_for_editing
    }

    val message = if (isDeleting) {
      // Only a count of exactly 1 uses the singular string; 0 and every larger count take the
      // plural one.
      if (count == 1) {
        res.phrase(R.string.count_of_affected_variations_alert_message_for_deletion_singular)
            .put("unit_name", unitName)
            .format()
      } else {
        res.phrase(R.string.count_of_affected_variations_alert_message_for_deletion_plural)
            .put("unit_name", unitName)
            .put("count", if (count > 100) "$count+" else "$count")
            .format()
      }
    } else {
      if (count == 1) {
        res.getString(R.string.count_of_affected_variations_alert_message_for_editing_singular)
      } else {
        res.phrase(R.string.count_of_affected_variations_alert_message_for_editing_plural)
            .put("count", if (count > 100) "$count+" else "$count")
            .format()
      }
    }

    val buttonColor = if (isDeleting) {
      com.squareup.marin.R.color.marin_red
    } else {
      com.squareup.marin.R.color.marin_blue
    }

    // The dialog is not cancelable, so only the two buttons close it, and each of them sends an
    // event.
    return ThemedAlertDialog.Builder(context)
        .setPositiveButtonBackground(buttonColor)
        .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
        .setPositiveButton(confirmText) { _, _ ->
          screen.onEvent(CountOfAffectedVariationsAlertScreen.Event.Confirm)
        }
        .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ ->
          screen.onEvent(CountOfAffectedVariationsAlertScreen.Event.Cancel)
        }
        .setMessage(message)
        .setTitle(title)
        .setCancelable(false)
        .create()
  }
}
