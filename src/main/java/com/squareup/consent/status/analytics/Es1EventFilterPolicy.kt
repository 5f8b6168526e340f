package com.squareup.consent.status.analytics

import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.v1.EventStreamEvent

/** Decides, from the user's consent, which ES1 events may be logged. */
interface Es1EventFilterPolicy : EventFilterPolicy<EventStreamEvent>
