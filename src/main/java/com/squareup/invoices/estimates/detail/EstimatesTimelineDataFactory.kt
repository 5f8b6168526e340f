/*
 * Builds the timeline section for an estimate. It combines the estimate's timeline entries and
 * events with a background color derived from its state. It adds fixed event keys for the
 * call-to-action tap and the view-all tap, and passes the minify flag through.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.invoices.estimates.detail.EstimateDetailScreenEventKey.TIMELINE_CTA
import com.squareup.invoices.estimates.detail.EstimateDetailScreenEventKey.VIEW_ALL_ACTIVITY
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import javax.inject.Inject

class EstimatesTimelineDataFactory @Inject constructor() {

  fun create(
    estimate: EstimateDisplayDetails,
    minify: Boolean
  ): SectionElement.TimelineData =
    SectionElement.TimelineData(
        TIMELINE_CTA,
        VIEW_ALL_ACTIVITY,
        estimate.timelineBackgroundColor(),
        estimate.estimate_timeline,
        estimate.event,
        minify
    )
}
