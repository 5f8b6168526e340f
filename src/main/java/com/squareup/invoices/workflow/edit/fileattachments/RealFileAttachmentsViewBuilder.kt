/*
 * Maps each file-attachment screen key to whatever renders it, and passes those bindings to
 * BasePosViewBuilder while acting as the FileAttachmentsViewBuilder. Two keys open dialogs (add
 * image and upload error). The other two inflate a layout and attach a coordinator.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class RealFileAttachmentsViewBuilder @Inject constructor(
  addInvoiceImageAttachmentDialogFactoryFactory: AddInvoiceImageAttachmentDialogFactory.Factory,
  invoiceImageCoordinatorFactory: InvoiceImageCoordinator.Factory
) : BasePosViewBuilder(
  bindDialog(AddInvoiceImageAttachmentDialog.KEY, addInvoiceImageAttachmentDialogFactoryFactory::build),
  bindLayout(InvoiceImage.KEY, R.layout.invoice_attachment_view) { invoiceImageCoordinatorFactory.build(it) },
  bindDialog(ErrorDialog.KEY, ::UploadErrorDialogFactory),
  bindLayout(
      UploadSuccessConfirmation.KEY,
      R.layout.confirmation_view
  ) { UploadSuccessConfirmationCoordinator(it) }),
  FileAttachmentsViewBuilder
