/*
 * Dialog rendering that asks whether to send update emails, carrying one callback per answer. Its
 * companion binds the class to a DialogFactory that builds the dialog from the screen stream.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering

data class SendUpdatesDialog(val onDoNotSendUpdates: () -> Unit, val onSendUpdates: () -> Unit) : LayerRendering {
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(SendUpdatesDialog::class, { screens ->
    DialogFactory { context ->
      screens.firstOrError()
        .map {
          // Only the first emitted screen is used, so callbacks from later renderings never reach
          // this dialog. Cancel is disabled, so the user must pick Send or Don't send.
          getBaseDialog(context)
            .setTitle(com.squareup.common.invoices.R.string.send_updates_dialog_title)
            .setMessage(com.squareup.invoice.edit.workflows.impl.R.string.send_updates_dialog_invoice_message)
            .setPositiveButton(com.squareup.utilities.R.string.send) { _, _ ->
              it.data.onSendUpdates()
            }
            .setNegativeButton(com.squareup.common.strings.R.string.dont_send) { _, _ ->
              it.data.onDoNotSendUpdates()
            }
            .setCancelable(false)
            .create()
        }
    }
  })
}
