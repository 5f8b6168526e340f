/*
 * Dagger module that binds three interfaces to their Real implementations, so any injection of an
 * interface receives the matching Real class.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflowRunner
import com.squareup.invoices.edit.EditInvoiceGateway
import com.squareup.invoices.edit.RealEditInvoiceGateway
import com.squareup.invoices.edit.RealTemplateSelectionWorkflowRunner
import dagger.Binds
import dagger.Module

@Module
abstract class RealEditInvoiceModule {
  @Binds
  abstract fun provideEditWorkflowRunner(
    editInvoiceWorkflowRunner: RealEditInvoiceWorkflowRunner
  ): EditInvoiceWorkflowRunner

  @Binds
  abstract fun bindTemplateSelectionWorkflowRunner(
    realTemplateSelectionWorkflowRunner: RealTemplateSelectionWorkflowRunner
  ): TemplateSelectionWorkflowRunner

  @Binds
  abstract fun bindEditInvoiceGateway(
    realEditInvoiceGateway: RealEditInvoiceGateway
  ): EditInvoiceGateway
}
