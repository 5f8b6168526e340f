/*
 * Drives EstimateDetailWorkflow through a runner that owns its props: each start method selects
 * the props case for one child flow and then makes sure the workflow is running. The runner is
 * registered under the interface's class name with the container's next history, and its screens
 * come from the injected view builder.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.contracts.preview.ContractsPreviewWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptProps
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.ui.main.PosContainer
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, EstimateDetailWorkflowRunner::class)
class RealEstimateDetailWorkflowRunner @Inject constructor(
  posContainer: PosContainer,
  viewFactory: EstimateDetailViewBuilder,
  override val workflow1: EstimateDetailWorkflow
) : DynamicPropsWorkflowV2Runner<EstimateDetailProps, EstimateDetailOutput>(
  EstimateDetailWorkflowRunner::class.java.name,
  posContainer.nextHistory(),
  viewFactory,
), EstimateDetailWorkflowRunner {

  override fun startConvertOrAccept(props: ConvertOrAcceptProps) {
    // Props are set before ensureWorkflow so that the workflow, once ensured, renders the
    // requested child.
    setProps(EstimateDetailProps.ConvertOrAccept(props))
    ensureWorkflow()
  }

  override fun startFileAttachments(attachmentInfo: StartAttachmentInfo) {
    setProps(EstimateDetailProps.FileAttachments(attachmentInfo))
    ensureWorkflow()
  }

  override fun startContractPreview(props: ContractsPreviewWorkflow.Props) {
    setProps(EstimateDetailProps.ContractPreview(props))
    ensureWorkflow()
  }

  /**
   * After stopping, a later start call sets new props and ensures the workflow again.
   */
  override fun stopWorkflow() {
    stop()
  }
}
