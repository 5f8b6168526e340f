/*
 * Contract for asking for consent first, then continuing into onboarding with the given variant
 * and params.
 */
package com.squareup.consent.loggedout

import com.squareup.onboarding.OnboardingStarter
import com.squareup.onboarding.OnboardingType

interface OnboardingConsentLauncher {
  fun promptForConsentBeforeOnboarding(
    variant: OnboardingType.Variant,
    onboardingParams: OnboardingStarter.OnboardingParams
  )
}
