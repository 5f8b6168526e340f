/*
 * Builds the invoice detail view builder by combining four feature view builders with one base
 * builder of layout runner and dialog bindings. It is bound as InvoiceDetailViewBuilder in
 * activity scope.
 */
package com.squareup.invoices.detail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.contracts.preview.ContractsPreviewViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsViewBuilder
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceLayoutRunner
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationViewBuilder
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountViewBuilder
import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderLayoutRunner
import com.squareup.invoices.ui.timeline.InvoiceTimelineLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * boundType is required here because the class has two supertypes, the interface and
 * CompoundPosViewBuilder, and Anvil must know which one to bind.
 */
@ContributesBinding(
    scope = ActivityScope::class,
    boundType = InvoiceDetailViewBuilder::class
)
/**
 * No parameter is kept as a property; all are only handed to the superclass constructor.
 */
class RealInvoiceDetailViewBuilder @Inject constructor(
  cancelInvoiceLayoutRunnerBinding: CancelInvoiceLayoutRunner.Binding,
  contractsPreviewViewFactory: ContractsPreviewViewBuilder,
  fileAttachmentsViewFactory: FileAttachmentsViewBuilder,
  invoiceDetailLayoutRunnerFactory: InvoiceDetailLayoutRunner.Factory,
  invoiceDetailMoreBottomSheetDialogFactoryBinding: InvoiceDetailMoreBottomSheetDialogFactory.Binding,
  invoicePaymentAmountViewFactory: InvoicePaymentAmountViewBuilder,
  invoiceTimelineLayoutRunnerBinding: InvoiceTimelineLayoutRunner.Binding,
  invoicesAppletConfirmationViewFactory: InvoicesAppletConfirmationViewBuilder
) : InvoiceDetailViewBuilder, CompoundPosViewBuilder(
  contractsPreviewViewFactory,
  fileAttachmentsViewFactory,
  invoicesAppletConfirmationViewFactory,
  invoicePaymentAmountViewFactory,
  BasePosViewBuilder(
      cancelInvoiceLayoutRunnerBinding,
      InvoiceDetailLayoutRunner.Binding(invoiceDetailLayoutRunnerFactory),
      invoiceDetailMoreBottomSheetDialogFactoryBinding,
      invoiceTimelineLayoutRunnerBinding,
      SendInvoiceReminderLayoutRunner
  )
)
