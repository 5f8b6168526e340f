/*
 * Reads the onboarding flow type string from account status settings and turns it into an
 * OnboardingType variant through fromString. Anvil binds it as OnboardingType in activity scope.
 */
package com.squareup.onboarding

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.AccountStatusSettings

import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealOnboardingType @Inject constructor(
  private val settings: AccountStatusSettings
) : OnboardingType {

  override fun variant(): OnboardingType.Variant {
    return OnboardingType.fromString(settings.onboardingSettings.onboardingFlowTypeString())
  }
}
