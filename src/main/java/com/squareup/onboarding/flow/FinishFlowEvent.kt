/*
 * Analytics event logged when the onboarding workflow finishes, carrying the outcome as a string
 * that fromResult derives from the result.
 */
package com.squareup.onboarding.flow

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.onboarding.OnboardingWorkflowResult

class FinishFlowEvent(result: OnboardingWorkflowResult) :
    EventStreamEvent(EventStream.Name.ACTION, "Onboarding Workflow: Finished") {
  @JvmField val flow_result: String = fromResult(result)
}
