/*
 * Analytics action event, named "Onboarding Workflow: Started", carrying the flow name and spec
 * version.
 */
package com.squareup.onboarding.flow

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

public class StartFlowEvent(
  public val flow_name: String,
  public val spec_version: Int,
) : EventStreamEvent(EventStream.Name.ACTION, "Onboarding Workflow: Started")
