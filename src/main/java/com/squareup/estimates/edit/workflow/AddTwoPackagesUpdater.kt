/*
 * Rebuilds the props estimate with a package list of exactly two default packages, both built from
 * the current invoice template. It emits the rebuilt estimate as EstimateUpdated and switches
 * state to EditingMultiPackageEstimate. It then logs the same AddPackageEvent and AddPackage
 * analytics as the single-package path.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.AddPackageEvent
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingMultiPackageEstimate
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EstimateUpdated
import com.squareup.invoices.analytics.AddPackage
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint")
internal class AddTwoPackagesUpdater(
  private val workflow: EditEstimateScreen2Workflow
) : (WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater
  ) {
    val estimate =
      updater.props.estimate.newBuilder().apply {
          // Assigning the whole list drops every existing package, not just adds to it. For
          // example, an estimate with three packages ends up with two.
          packages =
            listOf(
              workflow.defaultPackageFactory.create(
                updater.state.invoiceTemplate
              ),
              workflow.defaultPackageFactory.create(
                updater.state.invoiceTemplate
              )
            )
        }
        .build()

    updater.setOutput(
      EstimateUpdated(
        estimate
      )
    )
    // Only the invoice template carries over into the new state, whatever subtype was current.
    updater.state =
      EditingMultiPackageEstimate(
        updater.state.invoiceTemplate
      )
    workflow.analytics.logEvent(
      AddPackageEvent
    )
    val props = updater.props
    // The ids are read from the props estimate, not the rebuilt one. The builder changed only
    // packages, so the ids match.
    val ap =
      AddPackage(
            !props.editContext.isNew,
            props.estimate.id_pair.server_id,
            props.estimate.id_pair.client_id
          )
    workflow.analytics.logEvent(ap)
    workflow.invoicesCdpLogger.logInvoicesClickEvent(ap)
  }
}
