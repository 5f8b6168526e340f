/*
 * Binds the same image, error and success keys as RealFileAttachmentsViewBuilder but leaves out
 * the add-image dialog. The result is exposed as an InvoiceFileAttachmentViewBuilder.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceFileAttachmentViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Anvil contributes this class as the binding for InvoiceFileAttachmentViewBuilder in
 * ActivityScope, so code that injects that interface gets this builder.
 */
@ContributesBinding(
  scope = ActivityScope::class,
  boundType = InvoiceFileAttachmentViewBuilder::class
)
class RealInvoiceFileAttachmentViewBuilder @Inject constructor(
  invoiceImageCoordinatorFactory: InvoiceImageCoordinator.Factory
) : BasePosViewBuilder(
  bindLayout(InvoiceImage.KEY, R.layout.invoice_attachment_view) { invoiceImageCoordinatorFactory.build(it) },
  bindDialog(ErrorDialog.KEY, ::UploadErrorDialogFactory),
  bindLayout(
      UploadSuccessConfirmation.KEY,
      R.layout.confirmation_view
  ) { UploadSuccessConfirmationCoordinator(it) }),
  InvoiceFileAttachmentViewBuilder
