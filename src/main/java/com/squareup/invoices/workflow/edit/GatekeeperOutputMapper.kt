/*
 * Turns the two outputs of InvoicesPlusGatekeeperWorkflow into workflow actions: a child's output
 * goes to one callback, a permission denial to another. The private mapper works on untyped
 * actions, and outputHandler wraps it with casts so that callers get back actions typed to their
 * own props, state and output.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow
import com.squareup.workflow1.WorkflowAction

/**
 * Handles Output types from [InvoicesPlusGatekeeperWorkflow], mapping them to
 * workflow actions.
 */
private class GatekeeperOutputMapper(
  private val onChildOutput: (Any?) -> WorkflowAction<*, *, *>,
  private val onNoAccess: () -> WorkflowAction<*, *, *>
) : (InvoicesPlusGatekeeperWorkflow.Output<*>) -> WorkflowAction<*, *, *> {
  /**
   * The when has no else branch, so these two cases cover every Output.
   */
  override fun invoke(output: InvoicesPlusGatekeeperWorkflow.Output<*>): WorkflowAction<*, *, *> {
    return when (output) {
      is InvoicesPlusGatekeeperWorkflow.Output.ChildOutput -> onChildOutput(output.output)

      is InvoicesPlusGatekeeperWorkflow.Output.PermissionDenied -> onNoAccess()
    }
  }
}

/**
 * The gatekeeper's output handler: a child output goes to [onChildOutput], a denial to
 * [onNoAccess].
 */
@Suppress("UNCHECKED_CAST")
internal fun <ChildOutputT, PropsT, StateT, OutputT> outputHandler(
  onChildOutput: (ChildOutputT) -> WorkflowAction<PropsT, StateT, OutputT>,
  onNoAccess: () -> WorkflowAction<PropsT, StateT, OutputT>
): (InvoicesPlusGatekeeperWorkflow.Output<ChildOutputT>) -> WorkflowAction<PropsT, StateT, OutputT> {
  // The untyped mapper hands over Any?, so the value is cast back to ChildOutputT before reaching
  // onChildOutput.
  val mapper = GatekeeperOutputMapper({ onChildOutput(it as ChildOutputT) }, onNoAccess)
  return { output -> mapper(output) as WorkflowAction<PropsT, StateT, OutputT> }
}
