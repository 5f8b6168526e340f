/*
 * Rendering read by DateRangeSelectorLayoutRunner: the range to check, plus callbacks for saving a
 * chosen range and for cancelling through back or the X button.
 */
package com.squareup.loyaltyreport.daterangeselector

import com.squareup.loyaltyreport.model.LoyaltyReportDateRange
import com.squareup.workflow.pos.legacy.LayerRendering

data class DateRangeSelectorScreen(
  val selectedDateRange: LoyaltyReportDateRange,
  val onExitWithSelection: (LoyaltyReportDateRange) -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
