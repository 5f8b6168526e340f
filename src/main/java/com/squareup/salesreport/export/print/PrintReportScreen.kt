/*
 * Immutable rendering for the print report screen: current export state, the include-items choice,
 * an optional device name, and callbacks back to the workflow.
 */
package com.squareup.salesreport.export.print

import com.squareup.salesreport.export.ExportReportState
import com.squareup.workflow.pos.legacy.LayerRendering

internal data class PrintReportScreen(
  val state: ExportReportState,
  val includeItems: Boolean,
  val deviceName: String?,
  val onIncludeItemsConfigChanged: (Boolean) -> Unit,
  val onPrintStarted: (Boolean, String?) -> Unit,
  val onClose: () -> Unit
) : LayerRendering
