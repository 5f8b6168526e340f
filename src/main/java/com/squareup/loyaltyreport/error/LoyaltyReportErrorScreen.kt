/*
 * Error rendering holding callbacks for retrying and for leaving the report.
 */
package com.squareup.loyaltyreport.error

import com.squareup.workflow.pos.legacy.LayerRendering

data class LoyaltyReportErrorScreen(
  val onRetryPressed: () -> Unit,
  val onExit: () -> Unit
) : LayerRendering
