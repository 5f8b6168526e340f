/*
 * Wraps the initial LoyaltyReportDateRange passed into the date range selector.
 */
package com.squareup.loyaltyreport.daterangeselector

import com.squareup.loyaltyreport.model.LoyaltyReportDateRange

data class DateRangeSelectorProps(val initialDateRange: LoyaltyReportDateRange)
