/*
 * Analytics event that records one onboarding workflow action, by name, on the action stream.
 */
package com.squareup.onboarding.flow

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

class ActionEvent(@JvmField val action: String) :
    EventStreamEvent(EventStream.Name.ACTION, "Onboarding Workflow: Action")
