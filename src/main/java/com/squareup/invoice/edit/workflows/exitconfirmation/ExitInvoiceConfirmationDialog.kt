/*
 * Builds a cancelable themed alert with a title, a message and two buttons. The positive button
 * calls onDiscard, and the negative button, set through setNegativeButtonAndCancel, calls
 * onCancel.
 */
package com.squareup.invoice.edit.workflows.exitconfirmation

import android.app.Dialog
import android.content.Context
import com.squareup.invoice.edit.workflows.R
import com.squareup.invoice.edit.workflows.send.setNegativeButtonAndCancel
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.common.strings.R as CommonR

internal class ExitInvoiceConfirmationDialog(
  val onDiscard: () -> Unit,
  val onCancel: () -> Unit
) : LayerDialogRendering<ExitInvoiceConfirmationDialog> {

  /**
   * The screen argument is ignored. The lambda captures onDiscard and onCancel from this instance,
   * so the dialog always reports to the callbacks it was constructed with.
   */
  override val dialogForScreen: (ExitInvoiceConfirmationDialog, Context) -> Dialog = { _, context ->
    ThemedAlertDialog.Builder(context)
        .setTitle(R.string.exit_confirmation_title)
        .setMessage(R.string.exit_confirmation_message)
        .setPositiveButton(R.string.exit_confirmation_positive) { _, _ -> onDiscard() }
        .setNegativeButtonAndCancel(CommonR.string.cancel) { onCancel() }
        .setCancelable(true)
        .create()
  }
}
