package com.squareup.loyaltyreport.analytics

import com.google.gson.annotations.SerializedName
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent

/**
 * @param detail the selected date range,
 * either "last-month", "this-month", "last-year", "this-year"
 */
data class LoyaltyReportChangeDateRangeEvent(
  @SerializedName("detail") val detail: String
) : ActionEvent(RegisterActionName.LOYALTY_REPORT_CHANGE_DATE_RANGE)
