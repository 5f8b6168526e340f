/*
 * Holds the loyalty report layer's rendering: what to show, plus callbacks for exiting, opening
 * the date picker and viewing in the dashboard.
 */
package com.squareup.loyaltyreport

import com.squareup.loyaltyreport.ui.LoyaltyReport
import com.squareup.workflow.pos.legacy.LayerRendering

internal data class LoyaltyReportScreen(
    val content: Content,
    val onExit: () -> Unit,
    val onDatePickerSelected: () -> Unit,
    val onViewInDashboardSelected: () -> Unit
) : LayerRendering {
  /**
   * Content is sealed, so a when over it covers Loading and Loaded without an else branch.
   */
  sealed class Content {
    object Loading : Content()
    data class Loaded(
        val loyaltyReport: LoyaltyReport
    ) : Content()
  }
}
