package com.squareup.estimates.edit

import com.squareup.estimates.edit.EditEstimateContext.EditEstimate
import com.squareup.estimates.edit.EditEstimateContext.NewEstimate
import com.squareup.invoices.yearMonthDay
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.UNDELIVERED
import com.squareup.time.CurrentTime
import com.squareup.util.isBefore
import javax.inject.Inject

/**
 *  Sets the scheduled date to the current date when it is missing, or when it is
 *  in the past and the estimate is new, a draft or undelivered.
 *
 *  "Today: 1/2/2019
 *  if creating estimate && scheduled on 11/8/2016
 *    - set scheduled on to 1/2/2019"
 */
class EditEstimateDateSanitizer @Inject constructor(private val currentTime: CurrentTime) {

  /**
   * A getter, so each read asks currentTime again instead of holding one day.
   */
  private val today get() = currentTime.yearMonthDay()

  fun sanitize(estimate: Estimate, editEstimateContext: EditEstimateContext): Estimate {
    val estimateBuilder = estimate.newBuilder()

    // && binds tighter than ||, so a missing date is set to today in any context, while a past
    // date moves only when shouldUpdateDates allows it.
    if (estimateBuilder.scheduled_on == null ||
        estimateBuilder.scheduled_on!!.isBefore(today) &&
        shouldUpdateDates(editEstimateContext)) {
      estimateBuilder.scheduled_on = today
    }
    return estimateBuilder.build()
  }

  private fun shouldUpdateDates(
    editEstimateContext: EditEstimateContext
  ) =
    editEstimateContext is NewEstimate ||
        editEstimateContext.isDraft ||
        editEstimateContext is EditEstimate &&
        editEstimateContext.estimateDisplayDetails.display_state == UNDELIVERED
}
