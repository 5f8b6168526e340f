/*
 * Adds to the activity component the parent interfaces for template selection and invoice detail
 * runners, and the entry point for building the invoices applet subcomponent.
 */
package com.squareup.invoices

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflowRunner
import com.squareup.invoices.detail.InvoiceDetailWorkflowRunner

@ContributesTo(ActivityScope::class)
internal interface ParentComponent : TemplateSelectionWorkflowRunner.ParentComponent,
    InvoiceDetailWorkflowRunner.ParentComponent {

  /**
   * Each call creates a new applet-scope component with its own SingleIn instances.
   */
  fun invoicesAppletScope(): InvoicesAppletScopeComponent
}
