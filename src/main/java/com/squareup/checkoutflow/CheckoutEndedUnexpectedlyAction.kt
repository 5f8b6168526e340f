/*
 * Workflow action that logs the container key where checkout ended unexpectedly. It emits
 * CheckoutEndedUnexpectedly as the output and leaves the workflow state unchanged.
 */
package com.squareup.checkoutflow

import com.squareup.container.ContainerTreeKey
import com.squareup.workflow1.WorkflowAction
import timber.log.Timber

internal class CheckoutEndedUnexpectedlyAction(private val key: ContainerTreeKey) :
    (WorkflowAction<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult>.Updater) {
    Timber.tag("BillsCheckoutWorkflow").d("CheckoutEndedUnexpectedly: $key")
    updater.setOutput(CheckoutResult.CheckoutEndedUnexpectedly)
  }
}
