/*
 * Narrows any event to ViewExternal with as?, returning null for every other type.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.ViewExternal

internal object ViewExternalEventFilter : (Any) -> ViewExternal? {

  override fun invoke(it: Any): ViewExternal? = it as? ViewExternal
}
