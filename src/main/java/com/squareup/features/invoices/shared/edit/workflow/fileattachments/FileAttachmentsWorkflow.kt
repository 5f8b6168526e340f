/*
 * Declares a workflow whose props are an InvoiceAttachmentState and whose output is an
 * InvoiceAttachmentResult, rendering through a legacy adapter around screens keyed by POS layer.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import com.squareup.container.PosLayering
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacyintegration.LegacyWorkflowAdapter
import com.squareup.workflow1.Workflow

interface FileAttachmentsWorkflow :
    Workflow<
        InvoiceAttachmentState,
        InvoiceAttachmentResult,
        LegacyWorkflowAdapter.LegacyRendering<*, Map<PosLayering, Screen<*, *>>>
        > {
  companion object {
    /**
     * Constant props set to the Idle state.
     */
    val IGNORED_PROPS = InvoiceAttachmentState.Idle
  }
}
