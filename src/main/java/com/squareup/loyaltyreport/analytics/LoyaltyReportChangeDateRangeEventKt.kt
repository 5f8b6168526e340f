/*
 * Maps each LoyaltyReportDateRange value to the lowercase, hyphenated detail string listed on
 * LoyaltyReportChangeDateRangeEvent, with one string per value.
 */
@file:JvmName("LoyaltyReportChangeDateRangeEventKt")

package com.squareup.loyaltyreport.analytics

import com.squareup.loyaltyreport.model.LoyaltyReportDateRange

fun LoyaltyReportDateRange.analyticsDetail(): String = when (this) {
  LoyaltyReportDateRange.LAST_YEAR -> "last-year"
  LoyaltyReportDateRange.THIS_YEAR -> "this-year"
  LoyaltyReportDateRange.LAST_MONTH -> "last-month"
  LoyaltyReportDateRange.THIS_MONTH -> "this-month"
}
