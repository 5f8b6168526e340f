/*
 * Carries the date range the selector exits with when the user saves.
 */
package com.squareup.loyaltyreport.daterangeselector

import com.squareup.loyaltyreport.model.LoyaltyReportDateRange

data class DateRangeSelectorOutput(val selectedDateRange: LoyaltyReportDateRange)
