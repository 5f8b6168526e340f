/*
 * Builds an alert telling the user permission was denied, with a single OK button that runs the
 * supplied callback.
 */
package com.squareup.invoices.subscription.modal

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.invoices.subscription.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.LayerDialogRendering

data class PermissionDeniedDialog(
  val onOkay: () -> Unit
) : LayerDialogRendering<PermissionDeniedDialog> {
  /**
   * Because setCancelable(false) stops back presses from dismissing it, the OK button, and
   * therefore onOkay, is the only way out.
   */
  override val dialogForScreen: (PermissionDeniedDialog, Context) -> Dialog = { _, context ->
    ThemedAlertDialog.Builder(context)
        .setTitle(R.string.permission_denied_modal_title)
        .setMessage(R.string.permission_denied_modal_message)
        .setCancelable(false)
        .setPositiveButton(com.squareup.common.strings.R.string.okay) { _, _ ->
          onOkay()
        }
        .create()
  }
}
