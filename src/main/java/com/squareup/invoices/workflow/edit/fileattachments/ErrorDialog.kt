/*
 * Defines the key for error dialog screens, which carry ScreenData and emit only
 * ErrorDialogDismissed.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.workflow.pos.legacy.Screen

/** Marker object for [ErrorDialogScreen]. */
internal object ErrorDialog {
  val KEY = Screen.Key<ScreenData, InvoiceAttachmentEvent.ErrorDialogDismissed>(ErrorDialog::class.java.name)
}
