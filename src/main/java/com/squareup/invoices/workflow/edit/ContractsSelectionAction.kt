/*
 * Turns a contracts selection output into EditInvoiceResult.ContractsSelectionResult and emits it
 * upward as output, leaving the workflow state as it was.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.workflow1.WorkflowAction

internal class ContractsSelectionAction(
  private val result: ContractsSelectionWorkflow.Output
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.ContractsSelectionResult(result))
  }
}
