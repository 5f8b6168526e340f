package com.squareup.onboardingv2

/**
 * The onboarding v2 workflow, run by [OnboardingV2WorkflowRunner]. The runner emits an [Output]
 * when the flow ends.
 */
interface OnboardingWorkflow {
  /** How an onboarding v2 run ended. */
  sealed interface Output
}
