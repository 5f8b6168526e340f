/*
 * Bundles a toolbar title with auth settings, forming the props type that OnboardingAuthWorkflow
 * takes.
 */
package com.squareup.balance.onboarding.auth

import com.squareup.ui.model.resources.TextModel

data class OnboardingAuthProps(
  val toolbarTitle: TextModel<CharSequence>,
  val onboardingAuthSettings: OnboardingAuthSettings
)
