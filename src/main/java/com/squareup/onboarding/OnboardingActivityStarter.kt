package com.squareup.onboarding

/** Opens the onboarding activity. */
interface OnboardingActivityStarter {
  fun startOnboardingActivity(params: OnboardingStarter.OnboardingParams)
}
