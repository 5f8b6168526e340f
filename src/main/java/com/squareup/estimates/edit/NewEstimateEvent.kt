/*
 * Event-stream view events named "Estimates: New Estimate". There is one singleton per flow type,
 * recorded in flow_type as single_page, multi_step or multi_package.
 */
package com.squareup.estimates.edit

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

sealed class NewEstimateEvent private constructor(
  val flow_type: String
) : EventStreamEvent(EventStream.Name.VIEW, "Estimates: New Estimate") {

  object NewSinglePageEstimateEvent : NewEstimateEvent("single_page")

  object NewMultiStepEstimateEvent : NewEstimateEvent("multi_step")

  object NewMultiPackageCapableEstimateEvent : NewEstimateEvent("multi_package")
}
