/*
 * Chooses the timeline background color resource from the estimate's display state. It uses that
 * state's display color, except for the one gray that is remapped below.
 */
@file:JvmName("EstimatesTimelineDataFactoryKt")

package com.squareup.invoices.estimates.detail

import com.squareup.invoices.estimates.EstimateDisplayState
import com.squareup.marin.R
import com.squareup.protos.client.estimate.EstimateDisplayDetails

fun EstimateDisplayDetails.timelineBackgroundColor(): Int {
  val color = EstimateDisplayState.forEstimateDisplayState(display_state).displayColor

  // Medium gray is shown as dark gray on the timeline.
  return if (color == R.color.marin_medium_gray) {
    R.color.marin_dark_gray
  } else {
    color
  }
}
