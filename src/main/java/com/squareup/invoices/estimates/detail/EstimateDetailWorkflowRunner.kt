/*
 * Starts and stops the estimate detail workflow. Each start method takes the input of one
 * EstimateDetailProps variant. ParentComponent lets a Dagger component hand out the runner.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.container.PosWorkflowRunner
import com.squareup.contracts.preview.ContractsPreviewWorkflow
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptProps
import com.squareup.invoices.workflow.edit.StartAttachmentInfo

interface EstimateDetailWorkflowRunner : PosWorkflowRunner<EstimateDetailOutput> {
  fun startFileAttachments(attachmentInfo: StartAttachmentInfo)
  fun startConvertOrAccept(props: ConvertOrAcceptProps)
  fun startContractPreview(props: ContractsPreviewWorkflow.Props)
  fun stopWorkflow()
  interface ParentComponent {
    fun estimateDetailWorkflowRunner(): EstimateDetailWorkflowRunner
  }
}
