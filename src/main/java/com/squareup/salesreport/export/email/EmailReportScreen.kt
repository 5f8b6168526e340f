/*
 * Immutable rendering carrying export state, the include-items flag, editable email text, and
 * callbacks that the coordinator binds to its views.
 */
package com.squareup.salesreport.export.email

import com.squareup.salesreport.export.ExportReportState
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

data class EmailReportScreen(
  val state: ExportReportState,
  val includeItems: Boolean,
  val onIncludeItemsConfigChanged: (Boolean) -> Unit,
  val email: WorkflowEditableText,
  val onClose: () -> Unit,
  val onSendEmail: () -> Unit
) : LayerRendering
