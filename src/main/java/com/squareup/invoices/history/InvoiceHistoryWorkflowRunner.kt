package com.squareup.invoices.history

import com.squareup.container.PosWorkflowRunner

/** Runs the invoice history workflow of the Invoices applet. */
interface InvoiceHistoryWorkflowRunner : PosWorkflowRunner<InvoiceHistoryWorkflow.Output> {
  /** Starts the workflow if it isn't running. */
  fun start()

  /** What a scope that hosts the runner provides. */
  interface ParentComponent {
    fun invoiceHistoryWorkflowRunner(): InvoiceHistoryWorkflowRunner
  }
}
