/*
 * Appends one default package, built from the current invoice template, to the estimate from
 * props. It emits the result as EstimateUpdated, moves state to EditingMultiPackageEstimate, and
 * logs the add in analytics and the CDP logger.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.AddPackageEvent
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingMultiPackageEstimate
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EstimateUpdated
import com.squareup.invoices.analytics.AddPackage
import com.squareup.workflow1.WorkflowAction

internal class AddPackageUpdater(
  private val workflow: EditEstimateScreen2Workflow
) : (WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater
  ) {
    // State holds only the invoice template, not the estimate, so the changed estimate leaves this
    // updater only through output.
    updater.setOutput(
      EstimateUpdated(
        updater.props.estimate.withNewPackage(
            workflow.defaultPackageFactory.create(
              updater.state.invoiceTemplate
            )
          )
      )
    )
    // Any previous state subtype is replaced, and only the invoice template carries over.
    updater.state =
      EditingMultiPackageEstimate(
        updater.state.invoiceTemplate
      )
    workflow.analytics.logEvent(
      AddPackageEvent
    )
    val props = updater.props
    // The first argument is true when the edit context is not new. The ids come from the props
    // estimate, not from the one with the added package.
    val ap =
      AddPackage(
            !props.editContext.isNew,
            props.estimate.id_pair.server_id,
            props.estimate.id_pair.client_id
          )
    workflow.analytics.logEvent(
      ap
    )
    // The same AddPackage event object goes to both analytics and the CDP logger.
    workflow.invoicesCdpLogger.logInvoicesClickEvent(ap)
  }
}
