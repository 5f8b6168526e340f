package com.squareup.invoices.detail

import com.squareup.container.PosWorkflowRunner

/** Runs the invoice detail workflow outside the Invoices applet, read only. */
interface InvoiceDetailWorkflowRunner : PosWorkflowRunner<InvoiceDetailWorkflow.Output> {
  /** Shows the invoice in [props], starting the workflow if it isn't running. */
  fun startReadOnly(props: InvoiceDetailWorkflow.Props.Invoice)

  /** What a scope that hosts the runner provides. */
  interface ParentComponent {
    fun invoiceDetailWorkflowRunner(): InvoiceDetailWorkflowRunner
  }
}
