/*
 * An error dialog described as plain data. The dialog layer turns it into a themed alert whose two
 * buttons each call back into the workflow that rendered it.
 */
package com.squareup.invoice.edit.workflows.templates

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.ui.model.resources.TextModel
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.LayerDialogRendering

data class ErrorScreen(
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val onContinue: () -> Unit,
  val onCancel: () -> Unit
) : LayerDialogRendering<ErrorScreen> {
  /**
   * Reads the text and callbacks from the screen argument rather than from this, so they come from
   * whichever rendering the lambda is handed.
   */
  override val dialogForScreen: (ErrorScreen, Context) -> Dialog = { screen, context ->
    ThemedAlertDialog.Builder(context)
        .setTitle(screen.title.evaluate(context))
        .setMessage(screen.message.evaluate(context))
        .setPositiveButton(R.string.continue_label) { _, _ -> screen.onContinue() }
        .setNegativeButton(R.string.cancel) { _, _ -> screen.onCancel() }
        .create()
  }
}
