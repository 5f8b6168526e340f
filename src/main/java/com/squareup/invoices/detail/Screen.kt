package com.squareup.invoices.detail

import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Equality follows screenData alone, since Events is nested rather than a property.
 */
data class Screen(val screenData: ScreenData) : LayerRendering {
  /**
   * Lambdas compare by reference, so two Events are equal only when every field holds the same
   * function instance.
   */
  data class Events(
    val onAddPayment: () -> Unit,
    val onArchiveInvoice: () -> Unit,
    val onAttachmentClicked: (String) -> Unit,
    val onCancelInvoice: () -> Unit,
    val onContractClicked: (ContractMetadata) -> Unit,
    val onDeleteDraft: () -> Unit,
    val onDisplayMore: () -> Unit,
    val onDownloadInvoice: () -> Unit,
    val onDuplicateInvoice: () -> Unit,
    val onEditInvoice: () -> Unit,
    val onEndSeries: () -> Unit,
    val onIssueRefund: () -> Unit,
    val onSendReminder: () -> Unit,
    val onShare: () -> Unit,
    val onViewCustomer: () -> Unit,
    val onViewFullInvoice: (String) -> Unit,
    val onViewInSeries: () -> Unit,
    val onViewTimeline: () -> Unit,
    val onViewTransaction: () -> Unit,
    val onUnarchiveInvoice: () -> Unit
  )
}
