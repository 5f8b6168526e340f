/*
 * Props that pick which child flow the estimate detail workflow starts: file attachments,
 * convert-or-accept, or contract preview. Each variant wraps that flow's own input, and all of
 * them can be written to a Parcel.
 */
package com.squareup.invoices.estimates.detail

import android.os.Parcelable
import com.squareup.contracts.preview.ContractsPreviewWorkflow
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptProps
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import kotlinx.parcelize.Parcelize

sealed class EstimateDetailProps : Parcelable {
  @Parcelize
  data class FileAttachments(
    val attachmentInfo: StartAttachmentInfo
  ) : EstimateDetailProps()

  @Parcelize
  data class ConvertOrAccept(
    val props: ConvertOrAcceptProps
  ) : EstimateDetailProps()

  @Parcelize
  data class ContractPreview(
    val props: ContractsPreviewWorkflow.Props
  ) : EstimateDetailProps()
}
