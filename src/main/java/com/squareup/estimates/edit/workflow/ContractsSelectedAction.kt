/*
 * Folds the result of contract selection into the edited estimate, returns to Editing and emits
 * EstimateUpdated. It then logs two analytics events built from the new estimate's server and
 * client ids and its count of linked contracts, and also sends the click event to the invoices CDP
 * logger.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.Editing
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.EstimateUpdated
import com.squareup.invoices.analytics.EstimatesAssociateContract
import com.squareup.workflow1.WorkflowAction

internal class ContractsSelectedAction(
  private val workflow: EditEstimateScreen1Workflow,
  private val output: ContractsSelectionWorkflow.Output
) :
  (WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater) -> Unit {
  override fun invoke(
    workflowAction: WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater
  ) {
    val newEstimate = with(workflow) { workflowAction.state.estimate.update(output) }
    workflowAction.state = Editing(newEstimate, workflowAction.state.dismissedMessages)
    workflowAction.setOutput(EstimateUpdated(newEstimate))

    val estimateId = newEstimate.id_pair.server_id
    val clientEstimateId = newEstimate.id_pair.client_id
    // A null associated_contracts or a null token list both count as 0; for example, three tokens
    // give 3.
    val associatedContractCount = newEstimate.associated_contracts?.contract_tokens?.size ?: 0
    workflow.analytics.logEvent(
        EstimateAssociateContractsEvent(
            estimateId,
            clientEstimateId,
            associatedContractCount
        )
    )
    // The first argument is true when the edit context is not new, that is, when an existing
    // estimate is being edited.
    val contractsClickEvent = EstimatesAssociateContract(
        !workflowAction.props.editContext.isNew,
        estimateId,
        clientEstimateId,
        associatedContractCount
    )
    workflow.analytics.logEvent(contractsClickEvent)
    workflow.invoicesCdpLogger.logInvoicesClickEvent(contractsClickEvent)
  }
}
