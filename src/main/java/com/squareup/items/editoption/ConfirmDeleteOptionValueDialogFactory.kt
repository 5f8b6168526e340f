/*
 * Builds a non-cancelable Android alert dialog that asks the user to confirm deleting one option
 * value. The factory waits for the first screen from its stream, unwraps the layer rendering and
 * casts it to ConfirmDeleteOptionValueScreen. The positive button then calls that screen's
 * onConfirm and the negative button calls its onCancel.
 */
package com.squareup.items.editoption

import android.app.Dialog
import android.content.Context
import com.squareup.items.editoption.impl.R.string.edit_option_confirm_delete_value_dialog_button_text
import com.squareup.items.editoption.impl.R.string.edit_option_confirm_delete_value_dialog_message
import com.squareup.items.editoption.impl.R.string.edit_option_confirm_delete_value_dialog_title
import com.squareup.phrase.Phrase
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class ConfirmDeleteOptionValueDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // take(1) followed by singleOrError emits only the first screen, and the Single fails if the
    // stream completes empty. The cast in map also fails it when the unwrapped rendering is some
    // other type.
    return screens.take(1)
        .singleOrError()
        .map { screen ->
          createDialog(context, screen.unwrapLayerRendering as ConfirmDeleteOptionValueScreen)
        }
  }

  /**
   * Phrase fills the message template's option_value_name key with the screen's value name.
   * setCancelable(false) means the two buttons are the only way to close the dialog.
   */
  private fun createDialog(
    context: Context,
    renderingScreen: ConfirmDeleteOptionValueScreen
  ) = ThemedAlertDialog.Builder(context)
      .setVerticalButtonOrientation()
      .setPositiveButtonBackground(com.squareup.marin.R.color.marin_blue)
      .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
      .setPositiveButton(edit_option_confirm_delete_value_dialog_button_text) { _, _ ->
        renderingScreen.onConfirm()
      }
      .setNegativeButton(com.squareup.common.strings.R.string.cancel) { _, _ -> renderingScreen.onCancel() }
      .setTitle(edit_option_confirm_delete_value_dialog_title)
      .setMessage(
          Phrase.from(
              context.resources.getString(edit_option_confirm_delete_value_dialog_message)
          )
              .put("option_value_name", renderingScreen.optionValueName)
              .format()
      )
      .setCancelable(false)
      .create()
}
