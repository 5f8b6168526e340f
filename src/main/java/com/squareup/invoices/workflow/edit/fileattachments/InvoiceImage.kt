/*
 * Defines the image screen key, named by this object's class name.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.workflow.pos.legacy.Screen

internal object InvoiceImage {
  val KEY =
    Screen.Key<InvoiceImageScreenData, InvoiceAttachmentEvent>(InvoiceImage::class.java.name)
}
