/*
 * Builds the timeline section data for an invoice's details. It pairs this screen's two timeline
 * events with the invoice's timeline, its event list, and the color from timelineBackgroundColor.
 */
package com.squareup.invoices.ui

import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import javax.inject.Inject

class InvoiceDetailTimelineDataFactory @Inject constructor() {

  fun create(
    invoice: InvoiceDisplayDetails,
    minify: Boolean
  ): SectionElement.TimelineData {
    // Named and positional arguments are mixed, so the color and minify must stay in their current
    // third and last positions.
    return SectionElement.TimelineData(
        ctaEvent = InvoiceDetailScreen.Event.TIMELINE_CTA,
        viewAllEvent = InvoiceDetailScreen.Event.TIMELINE_VIEW_ALL_ACTIVITY,
        invoice.timelineBackgroundColor(),
        timeline = invoice.invoice_timeline,
        events = invoice.event,
        minify
    )
  }
}
