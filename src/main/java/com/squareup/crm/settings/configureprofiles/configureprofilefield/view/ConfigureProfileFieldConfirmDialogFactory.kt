/*
 * Builds the Android dialog for a ConfigureProfileFieldConfirmDialogScreen. It takes the first
 * screen from the stream, unwraps its layer rendering, and maps it to a themed alert with the
 * screen's title, message and confirm label. The cancel button's label is fixed, and each button
 * calls one of the screen's two callbacks.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.noho.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class ConfigureProfileFieldConfirmDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // firstOrError fails the Single if the stream completes without emitting a screen.
    return screens
        .firstOrError()
        .map {
          // The cast throws if the unwrapped rendering is any other screen type.
          createDialog(
              context, (it.unwrapLayerRendering as ConfigureProfileFieldConfirmDialogScreen)
          )
        }
  }

  private fun createDialog(
    context: Context,
    screen: ConfigureProfileFieldConfirmDialogScreen
  ): AlertDialog = context.run {
    // Because the dialog is not cancelable, it is left through its buttons. The positive button
    // uses destructive styling and calls onConfirm, and the negative button calls onCancel.
    ThemedAlertDialog.Builder(this)
        .setTitle(resources.getString(screen.titleId))
        .setMessage(resources.getString(screen.messageId))
        .setCancelable(false)
        .setNegativeButton(
            resources.getText(com.squareup.crm.settings.configureprofiles.impl.R.string.configure_field_no_exit)
        ) { _, _ ->
          screen.onCancel()
        }
        .setPositiveButton(
            resources.getText(screen.confirmButtonLabelId)
        ) { _, _ -> screen.onConfirm() }
        .setPositiveButtonBackground(R.drawable.noho_button_destructive_background_enabled)
        .setPositiveButtonTextColor(R.color.noho_text_button_destructive)
        .create()
  }
}
