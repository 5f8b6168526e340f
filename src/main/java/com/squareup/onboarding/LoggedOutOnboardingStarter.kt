/*
 * Scoped contract for starting activation for a variant with parameters.
 */
package com.squareup.onboarding

import mortar.Scoped

interface LoggedOutOnboardingStarter : Scoped {
  fun startActivation(
    variant: OnboardingType.Variant,
    params: OnboardingStarter.OnboardingParams
  )
}
