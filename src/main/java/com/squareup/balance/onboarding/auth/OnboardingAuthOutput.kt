package com.squareup.balance.onboarding.auth

/**
 * Results of onboarding authorization screens
 */
sealed interface OnboardingAuthOutput {
  /** User is approved */
  object Approved : OnboardingAuthOutput
  /** User chooses to try authorization later */
  object TryAuthLater : OnboardingAuthOutput
  /** User cancels the authorization workflow */
  object Cancelled : OnboardingAuthOutput
}
