/*
 * Applies the outcome of a clone-invoice call. The invoice state's isDuplicating flag is cleared,
 * then the workflow emits either a DuplicateSuccess carrying the cloned invoice or a
 * DuplicateFailure carrying warning text.
 */
package com.squareup.invoices.detail

import com.squareup.common.strings.R
import com.squareup.protos.client.invoice.CloneInvoiceResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.widgets.warning.WarningStrings
import com.squareup.workflow1.WorkflowAction

internal class DuplicateResultUpdater(
  private val workflow: RealInvoiceDetailWorkflow,
  private val failure: SuccessOrFailure<CloneInvoiceResponse>
) : (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater
  ) {
    // This is cleared before branching, so it is reset even when the response matches neither case
    // below, in which case no output is set at all.
    action.state =
      workflow.getInvoiceState(action).copy(isDuplicating = false)
    if (failure is HandleSuccess) {
      action.setOutput(InvoiceDetailWorkflow.Output.DuplicateSuccess(failure.response.invoice))
    } else if (failure is ShowFailure) {
      // The title and body come from failureMessageFactory, given R.string.failed and
      // CloneInvoiceMessageParts, which builds the parts from the response status.
      val message =
        workflow.failureMessageFactory.get(failure, R.string.failed, CloneInvoiceMessageParts)
      // The message is repackaged as WarningStrings so the output carries plain title and body
      // text.
      val warning = WarningStrings(message.title, message.body)
      action.setOutput(InvoiceDetailWorkflow.Output.DuplicateFailure(warning))
    }
  }
}
