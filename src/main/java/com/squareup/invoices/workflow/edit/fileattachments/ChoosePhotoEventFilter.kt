/*
 * Narrows any event to ChoosePhoto with as?, returning null for every other type.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.invoices.workflow.edit.fileattachments.InvoiceAttachmentEvent.ChoosePhoto

internal object ChoosePhotoEventFilter : (Any) -> ChoosePhoto? {

  override fun invoke(it: Any): ChoosePhoto? = it as? ChoosePhoto
}
