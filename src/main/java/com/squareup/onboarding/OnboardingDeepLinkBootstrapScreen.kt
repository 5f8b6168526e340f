/*
 * Bootstrap screen under the main activity scope that, when its scope registers, asks the diverter
 * to maybe divert to onboarding in START mode.
 */
package com.squareup.onboarding

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.main.MainActivityScope
import mortar.MortarScope

class OnboardingDeepLinkBootstrapScreen(
  private val onboardingDiverter: OnboardingDiverter
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): MainActivityScope = MainActivityScope.INSTANCE

  override fun doRegister(scope: MortarScope) {
    onboardingDiverter.maybeDivertToOnboarding(OnboardingStarter.ActivationLaunchMode.START)
  }
}
