/*
 * Binds the edit-details view builder and workflow interfaces, drawing both implementations from
 * the invoicedetailv2 package.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsWorkflow
import com.squareup.invoices.workflow.edit.invoicedetailv2.EditInvoiceDetailsWorkflow
import com.squareup.invoices.workflow.edit.invoicedetailv2.RealEditDetailsViewBuilder
import dagger.Binds
import dagger.Module

@Module
abstract class EditDetailsModule {

  /**
   * Requests for EditDetailsViewBuilder resolve to RealEditDetailsViewBuilder.
   */
  @Binds
  abstract fun bindViewFactory(
    real: RealEditDetailsViewBuilder
  ): EditDetailsViewBuilder

  /**
   * Unlike the other modules, the workflow binds to EditInvoiceDetailsWorkflow.
   */
  @Binds
  abstract fun bindWorkflow(
    real: EditInvoiceDetailsWorkflow
  ): EditDetailsWorkflow
}
