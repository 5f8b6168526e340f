/*
 * Pairs the screen's display state with the verification data being submitted.
 */
package com.squareup.balance.onboarding.auth.submit

import com.squareup.balance.onboarding.auth.OnboardingAuthSettings

data class SubmitState(
  val screenState: SubmitScreenState,
  val submitData: OnboardingAuthSettings.RequiresAuthVerification
)
