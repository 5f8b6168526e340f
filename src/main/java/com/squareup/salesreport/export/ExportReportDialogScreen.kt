package com.squareup.salesreport.export

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * A screen for the Export and Print Report dialog.
 */
data class ExportReportDialogScreen(
  val onClose: () -> Unit,
  val onEmailOptionSelected: () -> Unit,
  val onPrintOptionSelected: () -> Unit,
  val showPrint: Boolean
) : LayerRendering
