/*
 * Event-stream view event for showing an onboarding panel, carrying the panel name as a field.
 */
package com.squareup.onboarding.flow

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

class PanelViewEvent(@JvmField val panel_name: String) : EventStreamEvent(
    EventStream.Name.VIEW, "Onboarding Workflow: Panel")
