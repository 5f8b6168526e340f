/*
 * Its key carries Unit data, so its screens hold only a workflow input.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.workflow.pos.legacy.Screen
import kotlin.Unit

object UploadSuccessConfirmation {
  val KEY: Screen.Key<Unit, InvoiceAttachmentEvent> = Screen.Key(UploadSuccessConfirmation::class.java.name)
}
