package com.squareup.invoices.onboarding.ui

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Track Invoice onboarding experiment events: Sign-up no-IDV experiment.
 */
internal object IposNoIDVExperimentEvent : EventStreamEvent(
    EventStream.Name.ACTION,
    "Invoices: Sign-up no-IDV Experiment"
)
