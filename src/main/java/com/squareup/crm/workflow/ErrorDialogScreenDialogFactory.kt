/*
 * Builds a non-cancelable themed AlertDialog from an ErrorDialogScreen. Title and message text are
 * resolved against the given context, and each button forwards its click to the matching screen
 * callback.
 */
package com.squareup.crm.workflow

import android.app.AlertDialog
import android.content.Context
import com.squareup.common.strings.R as StringsR
import com.squareup.noho.R as NohoR
import com.squareup.widgets.dialog.ThemedAlertDialog

/** Building a dialog from an [ErrorDialogScreen]. */
internal object ErrorDialogScreenDialogFactory : (ErrorDialogScreen, Context) -> AlertDialog {

  override fun invoke(
    screen: ErrorDialogScreen,
    context: Context
  ): AlertDialog {
    val builder = ThemedAlertDialog.Builder(context)
      .setTitle(screen.displayData.title.evaluate(context))
      .setMessage(screen.displayData.message.evaluate(context))

    // The Retry button, styled as a primary button, is added only when the display data asks for
    // it. Cancel is always present.
    if (screen.displayData.showRetry) {
      builder.setPositiveButton(StringsR.string.retry) { _, _ ->
        screen.onRetry()
      }

      builder.setPositiveButtonBackground(NohoR.drawable.noho_selector_primary_button_background)
      builder.setPositiveButtonTextColor(NohoR.color.noho_color_selector_primary_button_text)
    }

    // With setCancelable(false), back presses and outside taps do not dismiss the dialog, so the
    // user must choose a button.
    return builder.setNegativeButton(StringsR.string.cancel) { _, _ ->
      screen.onCancel()
    }
      .setCancelable(false)
      .create()
  }
}
