/*
 * Names the four calendar periods, relative to now, that a loyalty report can cover.
 */
package com.squareup.loyaltyreport.model

enum class LoyaltyReportDateRange {
  LAST_YEAR,
  THIS_YEAR,
  LAST_MONTH,
  THIS_MONTH,
}
