/*
 * Defines the key, typed for Unit data and attachment events, that the add-attachment dialog
 * screen carries.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.workflow.pos.legacy.Screen

/** Marker object for [AddInvoiceImageAttachmentDialogScreen]. */
internal object AddInvoiceImageAttachmentDialog {
  val KEY = Screen.Key<Unit, InvoiceAttachmentEvent>(AddInvoiceImageAttachmentDialog::class.java.name)
}
