package com.squareup.consent.status.analytics

import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.v2.AppEvent

/** Decides, from the user's consent, which ES2 events may be logged. */
interface Es2EventFilterPolicy : EventFilterPolicy<AppEvent>
