package com.squareup.onboarding

import com.squareup.protos.client.onboard.TerminalEvent

/** How an onboarding workflow ended. */
enum class OnboardingWorkflowResult {
  /** The flow ran to its end. */
  Finished,

  /** The flow stopped on an error. */
  Errored,

  /** The merchant left the flow. */
  Cancelled,

  /** The server asked for a flow this client can't run. */
  Unsupported,
  ;

  companion object {
    /**
     * The outcome a flow's terminal event names (case aside); an event naming none of them ends a
     * flow that ran to its end.
     */
    fun fromTerminalEvent(event: TerminalEvent): OnboardingWorkflowResult =
      entries.firstOrNull { it.name.equals(event.result, ignoreCase = true) } ?: Finished
  }
}
