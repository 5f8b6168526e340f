/*
 * Maps each OnboardingWorkflowResult to a fixed label string; for example Unsupported becomes
 * "Unsupported Client" and Finished becomes "Completed".
 */
package com.squareup.onboarding.flow

import com.squareup.onboarding.OnboardingWorkflowResult

internal fun fromResult(result: OnboardingWorkflowResult): String = when (result) {
  OnboardingWorkflowResult.Finished -> "Completed"
  OnboardingWorkflowResult.Errored -> "Error"
  OnboardingWorkflowResult.Cancelled -> "Cancelled"
  OnboardingWorkflowResult.Unsupported -> "Unsupported Client"
}
