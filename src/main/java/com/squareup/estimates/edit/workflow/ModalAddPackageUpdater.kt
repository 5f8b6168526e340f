/*
 * Adds a default package when the estimate is already multi-package or its first cart is empty. In
 * that case it switches to multi-package editing, emits the updated estimate and logs add-package
 * analytics. Otherwise it shows NewPackageWarning. It runs on an action's Updater and uses the
 * workflow's package factory and loggers.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.AddPackageEvent
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.invoices.InvoiceCartUtils
import com.squareup.invoices.analytics.AddPackage
import com.squareup.invoices.estimates.getCart
import com.squareup.invoices.estimates.isMultiPackage
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:experimental:lambda-param-parentheses")
private class ModalAddPackageUpdater(
  private val workflow: EditEstimateScreen2Workflow,
) : (
  WorkflowAction<Props, State, Screen2Output>.Updater
) -> Unit {

  override fun invoke(
    action: WorkflowAction<Props, State, Screen2Output>.Updater
  ) {
    when {
      action.props.estimate.isMultiPackage ||
          InvoiceCartUtils.isEmpty(action.props.estimate.getCart(0)) -> {
        // Read before the state is replaced, since the new state needs it.
        val invoiceTemplate = action.state.invoiceTemplate
        action.state = State.EditingMultiPackageEstimate(
            invoiceTemplate
        )

        // The new package is appended after the existing ones.
        val estimate = action.props.estimate
            .withNewPackage(
                workflow.defaultPackageFactory.create(invoiceTemplate)
            )

        action.setOutput(Screen2Output.EstimateUpdated(estimate))
        workflow.analytics.logEvent(AddPackageEvent)
        // The ids come from the props estimate, not the one with the new package; the first
        // argument is true for an existing estimate.
        val addPackage = AddPackage(
            !action.props.editContext.isNew,
            action.props.estimate.id_pair.server_id,
            action.props.estimate.id_pair.client_id
        )
        workflow.analytics.logEvent(addPackage)
        workflow.invoicesCdpLogger.logInvoicesClickEvent(addPackage)
      }

      else -> {
        // A single package with items in its cart needs confirmation first.
        action.state = State.NewPackageWarning(
            action.state.invoiceTemplate
        )
      }
    }
  }
}
