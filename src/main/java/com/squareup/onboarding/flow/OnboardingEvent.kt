/*
 * Events that drive the onboarding workflow: one starts a flow, and the rest are panel events
 * carrying an action name plus outputs, which default to empty.
 */
package com.squareup.onboarding.flow

import com.squareup.onboarding.OnboardingFlow
import com.squareup.protos.client.onboard.Output

sealed class OnboardingEvent {
  class StartFlow(val flow: OnboardingFlow) : OnboardingEvent()

  sealed class PanelEvent(
    open val actionName: String,
    open val outputs: List<Output> = emptyList()
  ) : OnboardingEvent() {

    object Skip : PanelEvent("skip")
    object Back : PanelEvent("back")
    object Exit : PanelEvent("exit")
    object Finish : PanelEvent("finish")
    /**
     * Wraps another panel event and copies its action name and outputs.
     */
    class Timeout(val event: PanelEvent) : PanelEvent(event.actionName, event.outputs)
    class Submit(
      override val actionName: String,
      override val outputs: List<Output>,
      val fromTimeout: Boolean = false
    ) : PanelEvent(actionName, outputs)
  }
}
