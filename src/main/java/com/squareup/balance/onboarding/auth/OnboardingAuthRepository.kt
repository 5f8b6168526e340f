package com.squareup.balance.onboarding.auth

/**
 * Loading is a suspend call, so callers must run it inside a coroutine.
 */
interface OnboardingAuthRepository {
  /**
   * Loads the [OnboardingAuthSettings] that determine what authorization checks to perform.
   */
  suspend fun onboardingAuthSettings(): OnboardingAuthSettings?
}
