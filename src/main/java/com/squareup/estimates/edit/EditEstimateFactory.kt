package com.squareup.estimates.edit

import com.squareup.invoices.InvoiceDateUtility
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.DRAFT
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock
import javax.inject.Inject

class EditEstimateFactory @Inject constructor(
  private val clock: Clock
) {

  /**
   * By default, returns the estimate held by the display details's estimate field.
   *
   * If the estimate is a draft, it is checked for outdated dates.
   * In this case dates are considered outdated if they are prior to today.
   * Outdated dates are replaced with today's date.
   */
  fun createEstimateTemplate(estimateDisplayDetails: EstimateDisplayDetails): Estimate {
    // Non-draft estimates come back untouched, past dates included.
    if (estimateDisplayDetails.display_state != DRAFT) {
      return estimateDisplayDetails.estimate
    }
    val estimateBuilder = estimateDisplayDetails.estimate.newBuilder()
    // Missing dates stay null. Only a set date before today moves: with today 1/2/2019, 11/8/2016
    // becomes 1/2/2019 and 3/1/2019 is kept.
    estimateBuilder.scheduled_on = estimateBuilder.scheduled_on.todayIfInPast()
    estimateBuilder.expires_on = estimateBuilder.expires_on.todayIfInPast()
    return estimateBuilder.build()
  }

  private fun YearMonthDay?.todayIfInPast(): YearMonthDay? =
    if (this != null) {
      if (InvoiceDateUtility.beforeToday(this, clock)) {
        InvoiceDateUtility.getToday(clock)
      } else {
        this
      }
    } else {
      this
    }
}
