package com.squareup.onboarding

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
}
