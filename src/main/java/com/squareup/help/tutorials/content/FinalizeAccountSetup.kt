/*
 * Help-applet entry asking the user to finish account setup; a tap restarts activation and returns
 * home afterward, and the entry always carries the "pending" badge.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.RegisterTapName
import com.squareup.onboarding.OnboardingStarter
import com.squareup.onboarding.OnboardingStarter.ActivationLaunchMode
import com.squareup.onboarding.OnboardingStarter.DestinationAfterOnboarding
import com.squareup.onboardingv1legacy.R
import com.squareup.ui.help.HelpAppletContent
import javax.inject.Inject

/**
 * Its name comes from the onboarding legacy resources while the badge string comes from the help
 * impl resources; it does not override shouldDisplay.
 */
@SuppressWarnings("ForbidJavaLang")
class FinalizeAccountSetup @Inject constructor(
  private val onboardingStarter: OnboardingStarter
) : HelpAppletContent(
  name = R.string.finalize_account_setup,
  tap = RegisterTapName.SUPPORT_ONBOARDING,
  badgeStringId = com.squareup.help.impl.R.string.pending
) {
  override fun onClick() {
    onboardingStarter.startActivation(
      OnboardingStarter.OnboardingParams(
        activationLaunchMode = ActivationLaunchMode.RESTART,
        destinationAfterOnboarding = DestinationAfterOnboarding.HOME
      )
    )
  }
}
