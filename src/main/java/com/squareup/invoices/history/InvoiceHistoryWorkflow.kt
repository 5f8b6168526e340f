/*
 * Contract for the invoice history workflow. It takes no props, renders screens keyed by POS
 * layer, and emits either a new-invoice request or a wrapped detail-workflow output.
 */
package com.squareup.invoices.history

import com.squareup.container.PosLayering
import com.squareup.invoices.detail.InvoiceDetailWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface InvoiceHistoryWorkflow :
    Workflow<Unit, InvoiceHistoryWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  sealed class Output {
    data class CreateNewInvoice(val isRecurring: Boolean) : Output()
    data class DetailResult(val output: InvoiceDetailWorkflow.Output) : Output()
  }
}
