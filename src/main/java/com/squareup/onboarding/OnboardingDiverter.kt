/*
 * Defines how the app sends the user into onboarding, either outright or only when a check says it
 * is needed. NoOp never diverts and reports that no divert is needed.
 */
package com.squareup.onboarding

import mortar.MortarScope
import mortar.Scoped

/**
 * Diverts to onboarding.
 */
interface OnboardingDiverter : Scoped {
  fun divertToOnboarding(launchMode: OnboardingStarter.ActivationLaunchMode)

  /** Diverts to onboarding only when it is needed. */
  fun maybeDivertToOnboarding(launchMode: OnboardingStarter.ActivationLaunchMode)

  fun shouldDivertToOnboarding(): Boolean

  class NoOp : OnboardingDiverter {
    override fun divertToOnboarding(
      launchMode: OnboardingStarter.ActivationLaunchMode
    ) = Unit

    override fun maybeDivertToOnboarding(
      launchMode: OnboardingStarter.ActivationLaunchMode
    ) = Unit
    override fun shouldDivertToOnboarding(): Boolean = false

    /**
     * Scoped requires handling Mortar scope entry and exit, and NoOp keeps no state, so both do
     * nothing.
     */
    override fun onEnterScope(scope: MortarScope) = Unit
    override fun onExitScope() = Unit
  }
}
