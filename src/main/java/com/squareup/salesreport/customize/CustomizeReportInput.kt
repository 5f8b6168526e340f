/*
 * Pairs a report configuration with a UI display state as one value.
 */
package com.squareup.salesreport.customize

import com.squareup.customreport.data.ReportConfig
import com.squareup.salesreport.UiDisplayState

data class CustomizeReportInput(
  val reportConfig: ReportConfig,
  val uiDisplayState: UiDisplayState
)
